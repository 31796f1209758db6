/*
 * Single shared Rx action with no state that casts its argument to Throwable for
 * BusSeatingActivityV2.onSeatingError; a non-Throwable argument throws ClassCastException.
 */
package com.valvaro.bus.mvp.activity;

final class SeatingErrorCallbackV2 implements rx.functions.Action1 {
   private static final SeatingErrorCallbackV2 instance = new SeatingErrorCallbackV2();

   private SeatingErrorCallbackV2() {
   }

   public static rx.functions.Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object error) {
      BusSeatingActivityV2.onSeatingError((Throwable)error);
   }
}
