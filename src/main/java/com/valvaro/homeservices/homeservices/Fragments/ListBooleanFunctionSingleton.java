/*
 * Stateless RxJava Func1 shared through one static instance. It maps each Boolean input through
 * the static HomeServicesListFragment.access$3900, which takes no fragment.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Func1;

final class ListBooleanFunctionSingleton implements Func1 {
  /**
   * Created once, eagerly, when the class loads, so getInstance always returns the same object.
   */
  private static final ListBooleanFunctionSingleton INSTANCE = new ListBooleanFunctionSingleton();

  private ListBooleanFunctionSingleton() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object input) {
    return HomeServicesListFragment.access$3900((Boolean) input);
  }
}
