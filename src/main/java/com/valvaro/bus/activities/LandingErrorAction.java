package com.valvaro.bus.activities;

/**
 * Stateless singleton that passes a Throwable to BusLandingActivity.logFailure.
 */
final class LandingErrorAction implements i.d.c_2 {
  private static final LandingErrorAction INSTANCE = new LandingErrorAction();

  private LandingErrorAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object obj) {
    BusLandingActivity.logFailure((Throwable) obj);
  }
}
