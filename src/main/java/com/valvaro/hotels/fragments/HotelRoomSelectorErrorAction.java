/*
 * Stateless action that logs a Throwable through HotelRoomSelectorFragment.logError.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelRoomSelectorErrorAction implements Action1 {

  /**
   * It captures nothing, so a single instance is shared by every caller of getInstance.
   */
  private static final HotelRoomSelectorErrorAction INSTANCE = new HotelRoomSelectorErrorAction();

  private HotelRoomSelectorErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    HotelRoomSelectorFragment.logError((Throwable) o);
  }
}
