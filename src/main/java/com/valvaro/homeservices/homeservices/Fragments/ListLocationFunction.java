/*
 * Func1 that maps an Android Location to whatever HomeServicesListFragment.access$4300 returns for
 * the bound fragment. The result is returned as a raw Object.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.location.Location;

import rx.functions.Func1;

final class ListLocationFunction implements Func1 {
  private final HomeServicesListFragment fragment;

  private ListLocationFunction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeServicesListFragment fragment) {
    return new ListLocationFunction(fragment);
  }

  @Override
  public Object call(Object input) {
    // A non-Location input throws ClassCastException before the fragment is reached.
    return HomeServicesListFragment.access$4300(fragment, (Location) input);
  }
}
