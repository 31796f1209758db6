/*
 * A single stateless shared instance casts each emitted item to Throwable and passes it to the
 * static BusCancellationReviewActivity.logFailure.
 */
package com.valvaro.bus.activities;

final class CancellationErrorAction implements rx.functions.Action1 {
  private static final CancellationErrorAction INSTANCE = new CancellationErrorAction();

  private CancellationErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  public void call(Object obj) {
    BusCancellationReviewActivity.logFailure((Throwable) obj);
  }
}
