/*
 * Action1 that forwards each emitted value, together with the CabsFragment fixed at creation, to
 * CabsActivity.toggleCabsFragments.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.CabsFragment;

final class CabsActivityCallAction implements rx.functions.Action1 {
  private final CabsActivity activity;
  private final CabsFragment fragment;

  private CabsActivityCallAction( CabsActivity activity, CabsFragment fragment ) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create( CabsActivity activity, CabsFragment fragment ) {
    return new CabsActivityCallAction( activity, fragment );
  }

  @Override
  public void call( Object o ) {
    // The emitted value is passed on untyped, so whatever it means is decided inside the activity.
    activity.toggleCabsFragments( fragment, o );
  }
}
