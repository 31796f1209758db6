/*
 * Binds a HomeAddressFormFragment into an RxJava Action1. Its call casts the emitted value to Void
 * and forwards it, with the fragment, to HomeAddressFormFragment.access$3700.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AddressFormSubmitAction implements Action1 {
  private final HomeAddressFormFragment fragment;

  private AddressFormSubmitAction(HomeAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressFormFragment fragment) {
    return new AddressFormSubmitAction(fragment);
  }

  @Override
  public void call(Object value) {
    HomeAddressFormFragment.access$3700(fragment, (Void) value);
  }
}
