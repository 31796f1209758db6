package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaAutoFragment;

/**
 * Maps lifecycle events through CabsActivity.bindOlaAutoLifecycle, with the Ola auto fragment
 * captured at creation.
 */
final class OlaAutoLifecycleFunc implements rx.functions.Func1
{
  private final OlaAutoFragment fragment;

  private OlaAutoLifecycleFunc(OlaAutoFragment fragment)
  {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 newInstance(OlaAutoFragment fragment)
  {
    return new OlaAutoLifecycleFunc(fragment);
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bindOlaAutoLifecycle(fragment, (com.trello.rxlifecycle.FragmentEvent) o);
  }
}
