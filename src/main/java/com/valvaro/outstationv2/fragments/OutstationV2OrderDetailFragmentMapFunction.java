/*
 * Maps each Integer from an RxJava stream to whatever resolveStatusLabel on the captured
 * OutstationV2OrderDetailFragment returns for it, along with the HashMap captured at creation.
 */
package com.valvaro.outstationv2.fragments;

import java.util.HashMap;

import rx.functions.Func1;

final class OutstationV2OrderDetailFragmentMapFunction implements Func1 {
  private final OutstationV2OrderDetailFragment fragment;

  /**
   * Only the reference is stored, so changes made to the map after create are seen by later calls.
   */
  private final HashMap map;

  private OutstationV2OrderDetailFragmentMapFunction(OutstationV2OrderDetailFragment fragment,
      HashMap map) {
    this.fragment = fragment;
    this.map = map;
  }

  public static Func1 create(OutstationV2OrderDetailFragment fragment, HashMap map) {
    return new OutstationV2OrderDetailFragmentMapFunction(fragment, map);
  }

  @Override
  public Object call(Object o) {
    return fragment.resolveStatusLabel(map, (Integer) o);
  }
}
