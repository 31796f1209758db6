/*
 * Action1 bound to a HomeServicesListFragment. It casts each emitted value to
 * ProductLongDescriptionData and forwards it, with the fragment, to
 * HomeServicesListFragment.access$4700.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;

import rx.functions.Action1;

final class ListProductDescriptionAction implements Action1 {
  private final HomeServicesListFragment fragment;

  private ListProductDescriptionAction(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesListFragment fragment) {
    return new ListProductDescriptionAction(fragment);
  }

  @Override
  public void call(Object value) {
    // A value of any other type throws ClassCastException before the fragment is reached.
    HomeServicesListFragment.access$4700(fragment, (ProductLongDescriptionData) value);
  }
}
