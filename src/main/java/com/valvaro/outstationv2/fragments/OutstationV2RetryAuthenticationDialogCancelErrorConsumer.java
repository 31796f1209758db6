/*
 * Hands each error from an RxJava stream, cast to Throwable, to the static
 * onForgotPasswordClickError together with the captured OutstationV2RetryAuthenticationDialog,
 * which the static method receives as an explicit argument.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2RetryAuthenticationDialogCancelErrorConsumer implements Action1 {
  private final OutstationV2RetryAuthenticationDialog dialog;

  private OutstationV2RetryAuthenticationDialogCancelErrorConsumer(
      OutstationV2RetryAuthenticationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2RetryAuthenticationDialog dialog) {
    return new OutstationV2RetryAuthenticationDialogCancelErrorConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    OutstationV2RetryAuthenticationDialog.onForgotPasswordClickError(dialog, (Throwable) o);
  }
}
