/*
 * Routes each emission of an RxJava stream, cast to Void, to onSecondButtonClicked on the captured
 * OutstationV2OrderReviewConfirmationDialog. The dialog's first button is driven by the companion
 * Void consumer.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewConfirmationDialogRetryConsumer implements Action1 {
  private final OutstationV2OrderReviewConfirmationDialog dialog;

  private OutstationV2OrderReviewConfirmationDialogRetryConsumer(
      OutstationV2OrderReviewConfirmationDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(OutstationV2OrderReviewConfirmationDialog dialog) {
    return new OutstationV2OrderReviewConfirmationDialogRetryConsumer(dialog);
  }

  @Override
  public void call(Object o) {
    dialog.onSecondButtonClicked((Void) o);
  }
}
