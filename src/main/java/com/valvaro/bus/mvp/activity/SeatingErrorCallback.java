/*
 * Shared, stateless Rx action that casts each received value to Throwable and hands it to the
 * static BusSeatingActivity.onSeatingError.
 */
package com.valvaro.bus.mvp.activity;

final class SeatingErrorCallback implements rx.functions.Action1 {
   private static final SeatingErrorCallback instance = new SeatingErrorCallback();

   private SeatingErrorCallback() {
   }

   public static rx.functions.Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object error) {
      BusSeatingActivity.onSeatingError((Throwable)error);
   }
}
