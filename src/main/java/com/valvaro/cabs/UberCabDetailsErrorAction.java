/*
 * Rx callback holding a CabsActivity and UberCabDetailsFragment from newInstance; every item it
 * receives goes, with that fragment, to CabsActivity.lambda$initUberCabDetailsFragment$6.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.UberCabDetailsFragment;

final class UberCabDetailsErrorAction implements rx.functions.Action1
{
  private final CabsActivity activity;
  private final UberCabDetailsFragment fragment;

  private UberCabDetailsErrorAction(CabsActivity activity, UberCabDetailsFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 newInstance(CabsActivity activity, UberCabDetailsFragment fragment)
  {
    return new UberCabDetailsErrorAction(activity, fragment);
  }

  @Override
  public void call(Object o)
  {
    // The item is passed on untyped, so its expected type is set by the activity method.
    activity.lambda$initUberCabDetailsFragment$6(fragment, o);
  }
}
