/*
 * Turns a HomeServicesAvailabilityFragment into an RxJava Action1. It forwards each emitted value,
 * cast to Void, to HomeServicesAvailabilityFragment.access$3200 together with the fragment.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AvailabilityVoidAction implements Action1 {
  private final HomeServicesAvailabilityFragment fragment;

  private AvailabilityVoidAction(HomeServicesAvailabilityFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesAvailabilityFragment fragment) {
    return new AvailabilityVoidAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Only null survives the Void cast, because Void cannot be instantiated.
    HomeServicesAvailabilityFragment.access$3200(fragment, (Void) value);
  }
}
