/*
 * Rx action bound to one BusSeatingActivityV2 that turns each emission, cast to Void, into a call
 * to the static onContinueClicked with that activity.
 */
package com.valvaro.bus.mvp.activity;

final class SeatingResultCallbackV2 implements rx.functions.Action1 {
   private final BusSeatingActivityV2 activity;

   private SeatingResultCallbackV2(BusSeatingActivityV2 activity) {
      this.activity = activity;
   }

   public static rx.functions.Action1 create(BusSeatingActivityV2 activity) {
      return new SeatingResultCallbackV2(activity);
   }

   @Override
   public void call(Object value) {
      BusSeatingActivityV2.onContinueClicked(this.activity, (Void)value);
   }
}
