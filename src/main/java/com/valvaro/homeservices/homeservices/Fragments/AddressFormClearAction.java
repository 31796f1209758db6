/*
 * Wraps a HomeAddressFormFragment as an RxJava Action1, so each emitted value is cast to Void and
 * forwarded to HomeAddressFormFragment.access$3800 for that fragment.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AddressFormClearAction implements Action1 {
  private final HomeAddressFormFragment fragment;

  private AddressFormClearAction(HomeAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressFormFragment fragment) {
    return new AddressFormClearAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Void has no instances, so only a null value gets past this cast.
    HomeAddressFormFragment.access$3800(fragment, (Void) value);
  }
}
