/*
 * Func1 that maps each RxEvents.RxEvent through HomeServicesListFragment.access$3800 for its bound
 * fragment. The result is returned as a raw Object.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.components.rx.RxEvents;

import rx.functions.Func1;

final class ListRxEventFunction implements Func1 {
  private final HomeServicesListFragment fragment;

  private ListRxEventFunction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeServicesListFragment fragment) {
    return new ListRxEventFunction(fragment);
  }

  @Override
  public Object call(Object input) {
    // Input that is not an RxEvents.RxEvent fails this cast with ClassCastException.
    return HomeServicesListFragment.access$3800(fragment, (RxEvents.RxEvent) input);
  }
}
