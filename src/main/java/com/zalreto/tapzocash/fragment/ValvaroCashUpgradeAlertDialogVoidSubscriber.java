/*
 * Forwards each Void-typed Rx emission to ValvaroCashUpgradeAlertDialog.onCtaClicked with the
 * dialog stored at creation. Only null passes the Void cast, so the emission itself is the signal.
 */
package com.zalreto.tapzocash.fragment;

final class ValvaroCashUpgradeAlertDialogVoidSubscriber implements rx.functions.Action1 {
  private final ValvaroCashUpgradeAlertDialog dialog;

  private ValvaroCashUpgradeAlertDialogVoidSubscriber(ValvaroCashUpgradeAlertDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(ValvaroCashUpgradeAlertDialog dialog) {
    return new ValvaroCashUpgradeAlertDialogVoidSubscriber(dialog);
  }

  @Override
  public void call(Object value) {
    ValvaroCashUpgradeAlertDialog.onCtaClicked(dialog, (Void) value);
  }
}
