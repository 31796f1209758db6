/*
 * Rx Action1 holding a JugnooDetailsFragment and a CabsActivity; each emitted value is cast to a
 * raw List and passed with both to JugnooDetailsFragment.handleBookingOptions.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import java.util.List;

final class JugnooDetailsListAction implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;
    private final CabsActivity activity;

    private JugnooDetailsListAction(JugnooDetailsFragment fragment, CabsActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment, CabsActivity activity) {
        return new JugnooDetailsListAction(fragment, activity);
    }

    @Override
    public void call(Object o) {
        // The raw List cast checks nothing about the element type, so a mismatch shows up only
        // inside handleBookingOptions.
        JugnooDetailsFragment.handleBookingOptions(fragment, activity, (List) o);
    }
}
