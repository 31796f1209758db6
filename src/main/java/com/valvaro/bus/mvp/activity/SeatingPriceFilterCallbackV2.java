/*
 * Rx action bound to one BusSeatingActivityV2, created through create, that receives the price
 * filter chosen by the user and passes it with that activity to the static onPriceFilterSelected.
 */
package com.valvaro.bus.mvp.activity;

import com.valvaro.bus.models.BusSeatPriceFilterModel;

final class SeatingPriceFilterCallbackV2 implements rx.functions.Action1 {
   private final BusSeatingActivityV2 activity;

   private SeatingPriceFilterCallbackV2(BusSeatingActivityV2 activity) {
      this.activity = activity;
   }

   public static rx.functions.Action1 create(BusSeatingActivityV2 activity) {
      return new SeatingPriceFilterCallbackV2(activity);
   }

   @Override
   public void call(Object value) {
      // Any value that is not a BusSeatPriceFilterModel fails this cast with ClassCastException.
      BusSeatingActivityV2.onPriceFilterSelected(this.activity, (BusSeatPriceFilterModel)value);
   }
}
