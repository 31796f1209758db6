/*
 * Forwards a Void emission to HotelRoomSelectorFragment.handleVoid for the fragment captured at
 * create.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelRoomSelectorVoidAction implements Action1 {

  private final HotelRoomSelectorFragment fragment;

  private HotelRoomSelectorVoidAction(HotelRoomSelectorFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelRoomSelectorFragment fragment) {
    return new HotelRoomSelectorVoidAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A Void value can only be null, so handleVoid learns only that an event occurred.
    HotelRoomSelectorFragment.handleVoid(fragment, (Void) o);
  }
}
