package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaAutoFragment;

/**
 * Maps lifecycle events through the bridge function, with the Ola auto fragment captured at
 * creation.
 */
final class OlaAutoLifecycleFunc implements i.d.o
{
  private final OlaAutoFragment fragment;

  private OlaAutoLifecycleFunc(OlaAutoFragment fragment)
  {
    this.fragment = fragment;
  }

  public static i.d.o newInstance(OlaAutoFragment fragment)
  {
    return new OlaAutoLifecycleFunc(fragment);
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bridge$lambda$1$CabsActivity(fragment, (com.trello.rxlifecycle.b_2) o);
  }
}
