/*
 * Calls the static onRetryClicked with the captured OutstationV2RetryAuthenticationDialog and the
 * item cast to Void, once per emission of an RxJava stream. The dialog is passed explicitly
 * because the handler is static.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2RetryAuthenticationDialogVoidConsumer implements Action1 {
  private final OutstationV2RetryAuthenticationDialog dialog;

  private OutstationV2RetryAuthenticationDialogVoidConsumer(
      OutstationV2RetryAuthenticationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2RetryAuthenticationDialog dialog) {
    return new OutstationV2RetryAuthenticationDialogVoidConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    OutstationV2RetryAuthenticationDialog.onRetryClicked(dialog, (Void) o);
  }
}
