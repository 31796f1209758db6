/*
 * Captures a CabsActivity and OlaAutoFragment once through newInstance and, on each call, passes
 * that fragment with the untyped item to the activity's progress-hiding method.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaAutoFragment;

/**
 * Like OlaAutoActivityAction, but calls CabsActivity.hideOlaAutoBookingProgress.
 */
final class OlaAutoFragmentAction implements rx.functions.Action1
{
  private final CabsActivity activity;
  private final OlaAutoFragment fragment;

  private OlaAutoFragmentAction(CabsActivity activity, OlaAutoFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 newInstance(CabsActivity activity, OlaAutoFragment fragment)
  {
    return new OlaAutoFragmentAction(activity, fragment);
  }

  @Override
  public void call(Object o)
  {
    activity.hideOlaAutoBookingProgress(fragment, o);
  }
}
