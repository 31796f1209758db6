/*
 * create wraps one activity and keeps it for the action's lifetime. call casts the emitted object
 * to Boolean, so a non-Boolean item throws ClassCastException before the static handler runs; a
 * null item is passed on unchanged.
 */
package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Boolean emission to BusCancellationReviewActivity.onCancelBookingConfirmed
 * for the held activity.
 */
final class CancellationToggleAction implements rx.functions.Action1 {
  private final BusCancellationReviewActivity activity;

  private CancellationToggleAction(BusCancellationReviewActivity busCancellationReviewActivity) {
    this.activity = busCancellationReviewActivity;
  }

  public static rx.functions.Action1 create(BusCancellationReviewActivity busCancellationReviewActivity) {
    return new CancellationToggleAction(busCancellationReviewActivity);
  }

  public void call(Object obj) {
    BusCancellationReviewActivity.onCancelBookingConfirmed(this.activity, (Boolean) obj);
  }
}
