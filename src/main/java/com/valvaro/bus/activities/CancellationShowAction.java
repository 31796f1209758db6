/*
 * create wraps one activity, and the private constructor leaves create as the only way to build
 * one. Each emission is cast to Void, which can only be null, and passed with that activity to the
 * static handler.
 */
package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Void emission to the activity's onConfirmCancelClicked method.
 */
final class CancellationShowAction implements rx.functions.Action1 {
  private final BusCancellationReviewActivity activity;

  private CancellationShowAction(BusCancellationReviewActivity busCancellationReviewActivity) {
    this.activity = busCancellationReviewActivity;
  }

  public static rx.functions.Action1 create(BusCancellationReviewActivity busCancellationReviewActivity) {
    return new CancellationShowAction(busCancellationReviewActivity);
  }

  public void call(Object obj) {
    BusCancellationReviewActivity.onConfirmCancelClicked(this.activity, (Void) obj);
  }
}
