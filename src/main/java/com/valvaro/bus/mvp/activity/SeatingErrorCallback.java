package com.valvaro.bus.mvp.activity;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class SeatingErrorCallback implements i.d.c_2 {
   private static final SeatingErrorCallback instance = new SeatingErrorCallback();

   private SeatingErrorCallback() {
   }

   public static i.d.c_2 getInstance() {
      return instance;
   }

   @Override
   public void call(Object error) {
      // Throws ClassCastException if the error value is not a Throwable.
      BusSeatingActivity.onSeatingError((Throwable)error);
   }
}
