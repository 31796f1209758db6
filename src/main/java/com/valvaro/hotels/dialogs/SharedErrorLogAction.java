/*
 * Stateless Action1 that sends each Throwable to HotelListingFilterFragment.logFailure. Because it
 * holds no fragment, it exposes one shared instance.
 */
package com.valvaro.hotels.dialogs;

final class SharedErrorLogAction implements rx.functions.Action1 {

  /**
   * Single instance built at class initialisation; the private constructor prevents others.
   */
  private static final SharedErrorLogAction INSTANCE = new SharedErrorLogAction();

  private SharedErrorLogAction() {
  }

  public static rx.functions.Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object p1) {
    HotelListingFilterFragment.logFailure((java.lang.Throwable) p1);
  }
}
