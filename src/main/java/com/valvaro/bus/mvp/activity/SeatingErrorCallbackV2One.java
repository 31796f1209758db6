/*
 * Stateless Rx error action, exposed through one shared instance, that casts each value to
 * Throwable and routes it to BusSeatingActivityV2.onSeatSelectionError.
 */
package com.valvaro.bus.mvp.activity;

final class SeatingErrorCallbackV2One implements rx.functions.Action1 {
   private static final SeatingErrorCallbackV2One instance = new SeatingErrorCallbackV2One();

   private SeatingErrorCallbackV2One() {
   }

   public static rx.functions.Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object error) {
      BusSeatingActivityV2.onSeatSelectionError((Throwable)error);
   }
}
