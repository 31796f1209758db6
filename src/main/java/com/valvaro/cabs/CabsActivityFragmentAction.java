/*
 * Rx callback holding the CabsActivity and Uber cab details fragment given to newInstance; each
 * call hands the untyped item and that same fragment to the activity, leaving any check of the
 * item's type to onUberBookingFailed.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.UberCabDetailsFragment;

/**
 * Passes each emitted item, together with the captured fragment, on to
 * CabsActivity.onUberBookingFailed.
 */
final class CabsActivityFragmentAction implements rx.functions.Action1
{
  /**
   * Both references are final and set once, so every call reaches the same activity and fragment.
   */
  private final CabsActivity activity;
  private final UberCabDetailsFragment fragment;

  private CabsActivityFragmentAction(CabsActivity activity, UberCabDetailsFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 newInstance(CabsActivity activity, UberCabDetailsFragment fragment)
  {
    return new CabsActivityFragmentAction(activity, fragment);
  }

  @Override
  public void call(Object o)
  {
    activity.onUberBookingFailed(fragment, o);
  }
}
