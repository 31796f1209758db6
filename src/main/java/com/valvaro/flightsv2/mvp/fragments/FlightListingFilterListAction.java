package com.valvaro.flightsv2.mvp.fragments;

import java.util.List;

/**
 * Casts the emitted value to a raw List for handleListAction; element types are not checked here,
 * so a bad element fails later, not at this cast.
 */
final class FlightListingFilterListAction implements i.d.c_2 {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterListAction(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterListAction(fragment);
     }

     @Override
     public void call(Object o) {
          fragment.handleListAction((List) o);
     }
}
