/*
 * Rx callback that hands each emitted value, seen as a raw List, to the filter fragment's
 * handleListAction.
 */
package com.valvaro.flightsv2.mvp.fragments;

import java.util.List;

final class FlightListingFilterListAction implements rx.functions.Action1 {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterListAction(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterListAction(fragment);
     }

     @Override
     public void call(Object o) {
          // The Action1 is raw, so the value arrives as Object; anything that is neither null nor
          // a List throws ClassCastException here.
          fragment.handleListAction((List) o);
     }
}
