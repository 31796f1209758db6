/*
 * Rx Action1 bound to one JugnooDetailsFragment that casts each emitted value to LocationEvent and
 * passes both to JugnooDetailsFragment.handleLocationEvent.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.zalreto.utilities.rx.eventbus.events.LocationEvent;

final class JugnooDetailsEventAction implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsEventAction(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        JugnooDetailsFragment.handleLocationEvent(fragment, (LocationEvent) o);
    }
}
