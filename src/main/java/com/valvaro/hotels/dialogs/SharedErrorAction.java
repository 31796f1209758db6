/*
 * Stateless Action1 that passes each Throwable to HotelListingFilterFragment.logError. It holds no
 * fragment, so a single shared instance serves every caller.
 */
package com.valvaro.hotels.dialogs;

final class SharedErrorAction implements rx.functions.Action1 {

  /**
   * Created once when the class loads and returned by every instance() call.
   */
  private static final SharedErrorAction INSTANCE = new SharedErrorAction();

  private SharedErrorAction() {
  }

  public static rx.functions.Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object p1) {
    HotelListingFilterFragment.logError((java.lang.Throwable) p1);
  }
}
