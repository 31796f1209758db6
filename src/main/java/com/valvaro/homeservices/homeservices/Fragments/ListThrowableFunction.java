/*
 * Func1 bound to a HomeServicesListFragment. It takes a Throwable and returns whatever
 * HomeServicesListFragment.access$4200 yields for that fragment and error.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Func1;

final class ListThrowableFunction implements Func1 {
  private final HomeServicesListFragment fragment;

  private ListThrowableFunction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeServicesListFragment fragment) {
    return new ListThrowableFunction(fragment);
  }

  @Override
  public Object call(Object input) {
    // The input must be a Throwable; anything else fails this cast.
    return HomeServicesListFragment.access$4200(fragment, (Throwable) input);
  }
}
