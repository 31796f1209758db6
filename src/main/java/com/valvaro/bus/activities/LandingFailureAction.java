/*
 * A single stateless shared instance casts each emission to Throwable and passes it to the static
 * BusLandingActivity.logError.
 */
package com.valvaro.bus.activities;

final class LandingFailureAction implements rx.functions.Action1 {
  private static final LandingFailureAction INSTANCE = new LandingFailureAction();

  private LandingFailureAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object obj) {
    BusLandingActivity.logError((Throwable) obj);
  }
}
