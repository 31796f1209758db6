package com.zalreto.tapzocash.fragment;

/**
 * Binds one upgrade alert dialog; each emitted value is cast to Void and handed to the static
 * onVoidEvent.
 */
final class ValvaroCashUpgradeAlertDialogVoidSubscriber implements i.d.c_2 {
  private final ValvaroCashUpgradeAlertDialog dialog;

  private ValvaroCashUpgradeAlertDialogVoidSubscriber(ValvaroCashUpgradeAlertDialog dialog) {
    this.dialog = dialog;
  }

  public static i.d.c_2 create(ValvaroCashUpgradeAlertDialog dialog) {
    return new ValvaroCashUpgradeAlertDialogVoidSubscriber(dialog);
  }

  @Override
  public void call(Object value) {
    ValvaroCashUpgradeAlertDialog.onVoidEvent(dialog, (Void) value);
  }
}
