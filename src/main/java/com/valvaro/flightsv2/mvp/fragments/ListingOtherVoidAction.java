/*
 * Rx callback that passes each emitted value to the listing fragment's handleOtherVoidAction,
 * keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class ListingOtherVoidAction implements rx.functions.Action1 {
     private final FlightsListingFragment fragment;

     private ListingOtherVoidAction(FlightsListingFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightsListingFragment fragment) {
          return new ListingOtherVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          // Void has no instances, so only null gets past this cast.
          fragment.handleOtherVoidAction((Void) aVoid);
     }
}
