/*
 * Hands each error from an RxJava stream, cast to Throwable, to the static onRetryClickError
 * together with the captured OutstationV2RetryAuthenticationDialog. The CancelError consumer
 * covers the forgot-password error path.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2RetryAuthenticationDialogErrorConsumer implements Action1 {
  private final OutstationV2RetryAuthenticationDialog dialog;

  private OutstationV2RetryAuthenticationDialogErrorConsumer(
      OutstationV2RetryAuthenticationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2RetryAuthenticationDialog dialog) {
    return new OutstationV2RetryAuthenticationDialogErrorConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    OutstationV2RetryAuthenticationDialog.onRetryClickError(dialog, (Throwable) o);
  }
}
