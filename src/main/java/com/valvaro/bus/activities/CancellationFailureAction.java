/*
 * A single stateless shared instance casts each emitted item to Throwable and passes it to the
 * static BusCancellationReviewActivity.logError.
 */
package com.valvaro.bus.activities;

final class CancellationFailureAction implements rx.functions.Action1 {
  private static final CancellationFailureAction INSTANCE = new CancellationFailureAction();

  private CancellationFailureAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  public void call(Object obj) {
    BusCancellationReviewActivity.logError((Throwable) obj);
  }
}
