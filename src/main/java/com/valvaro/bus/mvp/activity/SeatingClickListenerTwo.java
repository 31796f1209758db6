package com.valvaro.bus.mvp.activity;

import android.view.View;

/**
 * Delegates a click to the activity's click handler, keeping the handling logic inside the activity.
 */
final class SeatingClickListenerTwo implements View.OnClickListener {
   private final BusSeatingActivity activity;

   private SeatingClickListenerTwo(BusSeatingActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(BusSeatingActivity activity) {
      return new SeatingClickListenerTwo(activity);
   }

   @Override
   public void onClick(View view) {
      // Holds a strong reference to the activity for as long as the view keeps this listener.
      BusSeatingActivity.onRetryClicked(this.activity, view);
   }
}
