/*
 * RxJava Action1 tied to one HomeServicesAvailabilityFragment. Each Integer it receives is
 * forwarded, with that fragment, to HomeServicesAvailabilityFragment.access$3300.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AvailabilityIntegerActionOne implements Action1 {
  private final HomeServicesAvailabilityFragment fragment;

  private AvailabilityIntegerActionOne(HomeServicesAvailabilityFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesAvailabilityFragment fragment) {
    return new AvailabilityIntegerActionOne(fragment);
  }

  @Override
  public void call(Object value) {
    // A non-Integer value throws ClassCastException here; a null value is passed through
    // unchanged.
    HomeServicesAvailabilityFragment.access$3300(fragment, (Integer) value);
  }
}
