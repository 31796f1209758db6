/*
 * Adapts a HomeAddressFormFragment into an RxJava Action1. Each value it receives is cast to Void
 * and passed, with the fragment, to HomeAddressFormFragment.access$4000.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class AddressFormDismissAction implements Action1 {
  private final HomeAddressFormFragment fragment;

  private AddressFormDismissAction(HomeAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeAddressFormFragment fragment) {
    return new AddressFormDismissAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Only null can pass this cast, since Void has no instances.
    HomeAddressFormFragment.access$4000(fragment, (Void) value);
  }
}
