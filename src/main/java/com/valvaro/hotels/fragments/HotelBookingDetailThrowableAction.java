/*
 * Stateless error action that logs a Throwable under HotelBookingDetailFragment.TAG through the
 * app Logger.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelBookingDetailThrowableAction implements Action1 {

  /**
   * The class holds no state, so this one instance serves every subscriber and getInstance always
   * returns it.
   */
  private static final HotelBookingDetailThrowableAction INSTANCE = new HotelBookingDetailThrowableAction();

  private HotelBookingDetailThrowableAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    com.zalreto.utilities.Logger.logThrowable(HotelBookingDetailFragment.TAG, (Throwable) o);
  }
}
