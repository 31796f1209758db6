/*
 * RxJava Action1 bound to one HomeServicesAvailabilityFragment. It forwards each received Integer,
 * together with the fragment, to HomeServicesAvailabilityFragment.access$3400.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AvailabilityIntegerActionTwo implements Action1 {
  private final HomeServicesAvailabilityFragment fragment;

  private AvailabilityIntegerActionTwo(HomeServicesAvailabilityFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesAvailabilityFragment fragment) {
    return new AvailabilityIntegerActionTwo(fragment);
  }

  @Override
  public void call(Object value) {
    // A value of any other type fails this cast with ClassCastException; a null value is passed on
    // unchanged.
    HomeServicesAvailabilityFragment.access$3400(fragment, (Integer) value);
  }
}
