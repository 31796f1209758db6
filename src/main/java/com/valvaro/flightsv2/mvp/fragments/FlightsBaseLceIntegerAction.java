package com.valvaro.flightsv2.mvp.fragments;

/**
 * Casts the emitted value to Integer for actionit; a null value reaches actionit as null, and any
 * other type throws ClassCastException.
 */
final class FlightsBaseLceIntegerAction implements i.d.c_2 {
     private final FlightsBaseMvpLceFragment fragment;

     private FlightsBaseLceIntegerAction(FlightsBaseMvpLceFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsBaseMvpLceFragment fragment) {
          return new FlightsBaseLceIntegerAction(fragment);
     }

     @Override
     public void call(Object flightAction) {
          fragment.actionit((Integer) flightAction);
     }
}
