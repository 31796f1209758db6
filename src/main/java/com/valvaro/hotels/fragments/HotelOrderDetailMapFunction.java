/*
 * Func1 that maps each Integer, together with a fixed fragment and HashMap, to whatever
 * HotelOrderDetailFragment.pollOrderStatus returns.
 */
package com.valvaro.hotels.fragments;

import java.util.HashMap;

import rx.functions.Func1;

final class HotelOrderDetailMapFunction implements Func1 {

  private final HotelOrderDetailFragment fragment;

  /**
   * The map reference is stored as given, so later changes the caller makes to that map are seen
   * by the calls that follow.
   */
  private final HashMap map;

  private HotelOrderDetailMapFunction(HotelOrderDetailFragment fragment, HashMap map) {
    this.fragment = fragment;
    this.map = map;
  }

  public static Func1 create(HotelOrderDetailFragment fragment, HashMap map) {
    return new HotelOrderDetailMapFunction(fragment, map);
  }

  @Override public Object call(Object o) {
    return HotelOrderDetailFragment.pollOrderStatus(fragment, map, (Integer) o);
    }
  }
