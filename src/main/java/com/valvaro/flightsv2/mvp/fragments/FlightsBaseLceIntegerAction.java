/*
 * Rx callback that passes each emitted value, cast to Integer, to the base LCE fragment's
 * actionit.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class FlightsBaseLceIntegerAction implements rx.functions.Action1 {
     private final FlightsBaseMvpLceFragment fragment;

     private FlightsBaseLceIntegerAction(FlightsBaseMvpLceFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightsBaseMvpLceFragment fragment) {
          return new FlightsBaseLceIntegerAction(fragment);
     }

     @Override
     public void call(Object flightAction) {
          // A non-null value that is not an Integer makes this cast throw ClassCastException.
          fragment.actionit((Integer) flightAction);
     }
}
