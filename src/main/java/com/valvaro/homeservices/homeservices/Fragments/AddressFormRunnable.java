/*
 * Runnable bound to one HomeAddressFormFragment that calls HomeAddressFormFragment.access$4100
 * with that fragment each time it runs. The static create method is the only way to build one.
 */
package com.valvaro.homeservices.homeservices.Fragments;

final class AddressFormRunnable implements Runnable {
  private final HomeAddressFormFragment fragment;

  private AddressFormRunnable(HomeAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(HomeAddressFormFragment fragment) {
    return new AddressFormRunnable(fragment);
  }

  @Override
  public void run() {
    HomeAddressFormFragment.access$4100(fragment);
  }
}
