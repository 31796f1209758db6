/*
 * Click listener that sends every click on the view it is attached to into
 * CabsActivity.onCancelRide, passing the clicked view through unchanged.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsActivityClickAction implements View.OnClickListener {
  private final CabsActivity activity;

  private CabsActivityClickAction( CabsActivity activity ) {
    this.activity = activity;
  }

  public static View.OnClickListener create( CabsActivity activity ) {
    return new CabsActivityClickAction( activity );
  }

  @Override
  public void onClick( View view ) {
    activity.onCancelRide( view );
  }
}
