/*
 * Routes each emission of an RxJava stream, cast to Void, to onFirstButtonClicked on the captured
 * OutstationV2OrderReviewConfirmationDialog. It is the counterpart of the Retry consumer, which
 * drives the second button.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewConfirmationDialogVoidConsumer implements Action1 {
  private final OutstationV2OrderReviewConfirmationDialog dialog;

  private OutstationV2OrderReviewConfirmationDialogVoidConsumer(
      OutstationV2OrderReviewConfirmationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2OrderReviewConfirmationDialog dialog) {
    return new OutstationV2OrderReviewConfirmationDialogVoidConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    dialog.onFirstButtonClicked((Void) o);
  }
}
