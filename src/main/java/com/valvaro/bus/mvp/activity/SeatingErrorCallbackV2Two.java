/*
 * Holds no state, so one instance is shared through getInstance; each call casts its argument to
 * Throwable and forwards it to BusSeatingActivityV2.onPriceFilterError.
 */
package com.valvaro.bus.mvp.activity;

final class SeatingErrorCallbackV2Two implements rx.functions.Action1 {
   private static final SeatingErrorCallbackV2Two instance = new SeatingErrorCallbackV2Two();

   private SeatingErrorCallbackV2Two() {
   }

   public static rx.functions.Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object error) {
      BusSeatingActivityV2.onPriceFilterError((Throwable)error);
   }
}
