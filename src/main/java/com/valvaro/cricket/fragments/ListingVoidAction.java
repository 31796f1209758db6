/*
 * Action1 bound to one CricketListingFragment that casts each emitted value to Void and passes it
 * to that fragment's updateData.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class ListingVoidAction implements Action1 {
    private final CricketListingFragment fragment;

    private ListingVoidAction(final CricketListingFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketListingFragment fragment) {
      return new ListingVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.updateData((java.lang.Void) arg1);
    }
}
