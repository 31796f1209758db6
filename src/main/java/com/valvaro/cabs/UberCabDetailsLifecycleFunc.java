/*
 * Not shared: newInstance builds a new function for each fragment, and call casts its argument to
 * FragmentEvent, throwing ClassCastException for any other type, before returning the activity
 * method's result.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.UberCabDetailsFragment;

/**
 * Maps lifecycle events through CabsActivity.bindUberCabDetailsLifecycle, with the Uber details
 * fragment captured at creation.
 */
final class UberCabDetailsLifecycleFunc implements rx.functions.Func1
{
  private final UberCabDetailsFragment fragment;

  private UberCabDetailsLifecycleFunc(UberCabDetailsFragment fragment)
  {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 newInstance(UberCabDetailsFragment fragment)
  {
    return new UberCabDetailsLifecycleFunc(fragment);
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bindUberCabDetailsLifecycle(fragment, (com.trello.rxlifecycle.FragmentEvent) o);
  }
}
