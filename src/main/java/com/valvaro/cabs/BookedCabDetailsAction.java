/*
 * Adapts an RxJava Action1 onto CabsActivity.scheduleCabInfoFetch, capturing the booked-cab
 * details and the driver-details fragment at creation so each emitted value is forwarded together
 * with them.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.BookedCabDetails;

final class BookedCabDetailsAction implements rx.functions.Action1 {

    private final BookedCabDetails details;
    private final DriverDetailsFragment fragment;
    private final CabsActivity activity;

    private BookedCabDetailsAction(CabsActivity activity, BookedCabDetails details, DriverDetailsFragment fragment) {
        this.activity = activity;
        this.details = details;
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * returns a new instance bound to the three given references.
     */
    public static rx.functions.Action1 create(CabsActivity activity, BookedCabDetails details, DriverDetailsFragment fragment) {
        return new BookedCabDetailsAction(activity, details,fragment);
    }

    @Override
    public void call(Object o) {
        activity.scheduleCabInfoFetch( details, fragment, o );
    }
}
