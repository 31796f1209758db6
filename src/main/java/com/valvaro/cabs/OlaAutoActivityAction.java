/*
 * Built only through newInstance, which captures the activity and Ola auto fragment once; each
 * item is passed on untyped, so its expected type is left to the activity method.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaAutoFragment;

/**
 * Passes each emitted item, with the captured Ola auto fragment, to
 * CabsActivity.onOlaAutoBookingFailed.
 */
final class OlaAutoActivityAction implements rx.functions.Action1
{
  private final CabsActivity activity;
  private final OlaAutoFragment fragment;

  private OlaAutoActivityAction(CabsActivity activity, OlaAutoFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 newInstance(CabsActivity activity, OlaAutoFragment fragment)
  {
    return new OlaAutoActivityAction(activity, fragment);
  }

  @Override
  public void call(Object o)
  {
    activity.onOlaAutoBookingFailed(fragment, o);
  }
}
