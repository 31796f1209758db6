/*
 * Calls the static onForgotPasswordClicked with the captured OutstationV2RetryAuthenticationDialog
 * and the item cast to Void, once per emission of an RxJava stream. Retry clicks go through the
 * Void consumer, which calls onRetryClicked.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2RetryAuthenticationDialogRetryConsumer implements Action1 {
  private final OutstationV2RetryAuthenticationDialog dialog;

  private OutstationV2RetryAuthenticationDialogRetryConsumer(
      OutstationV2RetryAuthenticationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2RetryAuthenticationDialog dialog) {
    return new OutstationV2RetryAuthenticationDialogRetryConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    OutstationV2RetryAuthenticationDialog.onForgotPasswordClicked(dialog, (Void) o);
  }
}
