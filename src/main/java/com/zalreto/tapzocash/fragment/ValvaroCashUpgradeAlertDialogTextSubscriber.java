/*
 * Passes each CharSequence emitted by an Rx stream to
 * ValvaroCashUpgradeAlertDialog.onInputTextChanged along with the dialog bound in create. Items of
 * any other type throw a ClassCastException at the cast.
 */
package com.zalreto.tapzocash.fragment;

final class ValvaroCashUpgradeAlertDialogTextSubscriber implements rx.functions.Action1 {
  private final ValvaroCashUpgradeAlertDialog dialog;

  private ValvaroCashUpgradeAlertDialogTextSubscriber(ValvaroCashUpgradeAlertDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(ValvaroCashUpgradeAlertDialog dialog) {
    return new ValvaroCashUpgradeAlertDialogTextSubscriber(dialog);
  }

  @Override
  public void call(Object value) {
    ValvaroCashUpgradeAlertDialog.onInputTextChanged(dialog, (CharSequence) value);
  }
}
