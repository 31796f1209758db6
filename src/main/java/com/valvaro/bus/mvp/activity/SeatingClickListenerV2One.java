package com.valvaro.bus.mvp.activity;

import android.view.View;

/**
 * Delegates a click to the activity's click handler, keeping the handling logic inside the activity.
 */
final class SeatingClickListenerV2One implements View.OnClickListener {
   private final BusSeatingActivityV2 activity;

   private SeatingClickListenerV2One(BusSeatingActivityV2 activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(BusSeatingActivityV2 activity) {
      return new SeatingClickListenerV2One(activity);
   }

   @Override
   public void onClick(View view) {
      // Holds a strong reference to the activity for as long as the view keeps this listener.
      BusSeatingActivityV2.onBackClicked(this.activity, view);
   }
}
