/*
 * RxJava Func1 bound to one HomeServicesListFragment. It casts each input to Boolean and returns
 * what HomeServicesListFragment.access$4000 produces for that fragment and value.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Func1;

final class ListBooleanFunction implements Func1 {
  private final HomeServicesListFragment fragment;

  private ListBooleanFunction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(HomeServicesListFragment fragment) {
    return new ListBooleanFunction(fragment);
  }

  @Override
  public Object call(Object input) {
    return HomeServicesListFragment.access$4000(fragment, (Boolean) input);
  }
}
