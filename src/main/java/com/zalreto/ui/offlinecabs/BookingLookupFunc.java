/*
 * Turns a fragment and a chosen StepResult into an RxJava 1 callback, so that each value the
 * source emits starts the fragment's booking lookup for that same selection.
 */
package com.zalreto.ui.offlinecabs;

import com.zalreto.ui.offlinecabs.data.StepResult;

import rx.functions.Action1;

// Hands the emitted string, together with the captured selection, back to the fragment.
final class BookingLookupFunc implements Action1 {

    private final OfflineCabsListFragment fragment;
    private final StepResult selection;

    private BookingLookupFunc(OfflineCabsListFragment fragment, StepResult selection) {
        this.fragment = fragment;
        this.selection = selection;
    }

    /**
     * The constructor is private, so this static factory is the only way to get an instance, and
     * it hands it back as a raw Action1.
     */
    public static Action1 create(OfflineCabsListFragment fragment, StepResult selection) {
        return new BookingLookupFunc(fragment, selection);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the source emits anything other than a String,
        // while a null value passes through to the fragment.
        fragment.onBookingLookup(selection, (String) o);
    }
}
