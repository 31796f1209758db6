/*
 * Passes clicks to BusSeatingActivityV2.onRetryClicked with the activity captured by create; the
 * listener keeps a strong reference to that activity for as long as it stays attached.
 */
package com.valvaro.bus.mvp.activity;

import android.view.View;

final class SeatingClickListenerV2Two implements View.OnClickListener {
   private final BusSeatingActivityV2 activity;

   private SeatingClickListenerV2Two(BusSeatingActivityV2 activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(BusSeatingActivityV2 activity) {
      return new SeatingClickListenerV2Two(activity);
   }

   @Override
   public void onClick(View view) {
      BusSeatingActivityV2.onRetryClicked(this.activity, view);
   }
}
