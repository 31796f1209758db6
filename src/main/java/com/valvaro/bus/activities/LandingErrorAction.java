/*
 * A single stateless shared instance casts each emission to Throwable and passes it to the static
 * BusLandingActivity.logFailure.
 */
package com.valvaro.bus.activities;

final class LandingErrorAction implements rx.functions.Action1 {
  private static final LandingErrorAction INSTANCE = new LandingErrorAction();

  private LandingErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object obj) {
    BusLandingActivity.logFailure((Throwable) obj);
  }
}
