/*
 * Passes each Integer emission to HotelRoomSelectorFragment.updateRoomCount with the fragment
 * captured at create.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelRoomSelectorIntegerAction implements Action1 {

  private final HotelRoomSelectorFragment fragment;

  private HotelRoomSelectorIntegerAction(HotelRoomSelectorFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelRoomSelectorFragment fragment) {
    return new HotelRoomSelectorIntegerAction(fragment);
  }

  @Override
  public void call(Object o) {
    // An emission that is not an Integer throws ClassCastException here, before updateRoomCount
    // runs.
    HotelRoomSelectorFragment.updateRoomCount(fragment, (Integer) o);
  }
}
