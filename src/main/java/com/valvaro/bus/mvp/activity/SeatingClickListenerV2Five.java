/*
 * Forwards every click on the view it is attached to into BusSeatingActivityV2.onInfoClicked,
 * passing the activity captured by create and the clicked view.
 */
package com.valvaro.bus.mvp.activity;

import android.view.View;

final class SeatingClickListenerV2Five implements View.OnClickListener {
   private final BusSeatingActivityV2 activity;

   private SeatingClickListenerV2Five(BusSeatingActivityV2 activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(BusSeatingActivityV2 activity) {
      return new SeatingClickListenerV2Five(activity);
   }

   @Override
   public void onClick(View view) {
      BusSeatingActivityV2.onInfoClicked(this.activity, view);
   }
}
