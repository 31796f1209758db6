/*
 * Rx action that pairs a BusSeatingActivityV2 with a BusSeatingModelV2, both set once by create,
 * and forwards each emission to the static onSeatingReady along with both.
 */
package com.valvaro.bus.mvp.activity;

import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

final class SeatingResultCallbackV2Model implements rx.functions.Action1 {
   private final BusSeatingActivityV2 activity;
   private final BusSeatingModelV2 model;

   private SeatingResultCallbackV2Model(BusSeatingActivityV2 activity, BusSeatingModelV2 model) {
      this.activity = activity;
      this.model = model;
   }

   public static rx.functions.Action1 create(BusSeatingActivityV2 activity, BusSeatingModelV2 model) {
      return new SeatingResultCallbackV2Model(activity, model);
   }

   @Override
   public void call(Object value) {
      // The emitted value must be null or of type Void, or the cast throws ClassCastException.
      BusSeatingActivityV2.onSeatingReady(this.activity, this.model, (Void)value);
   }
}
