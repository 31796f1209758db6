package com.valvaro.bus.activities;

/**
 * Stateless singleton that passes a Throwable to BusCancellationReviewActivity.logError.
 */
final class CancellationFailureAction implements i.d.c_2 {
  private static final CancellationFailureAction INSTANCE = new CancellationFailureAction();

  private CancellationFailureAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  public void call(Object obj) {
    BusCancellationReviewActivity.logError((Throwable) obj);
  }
}
