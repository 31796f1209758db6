package com.valvaro.bus.mvp.activity;

import android.view.View;

/**
 * Delegates a click to the activity's click handler, keeping the handling logic inside the activity.
 */
final class SeatingClickListenerOne implements View.OnClickListener {
   private final BusSeatingActivity activity;

   private SeatingClickListenerOne(BusSeatingActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(BusSeatingActivity activity) {
      return new SeatingClickListenerOne(activity);
   }

   @Override
   public void onClick(View view) {
      // Holds a strong reference to the activity for as long as the view keeps this listener.
      BusSeatingActivity.onBackClicked(this.activity, view);
   }
}
