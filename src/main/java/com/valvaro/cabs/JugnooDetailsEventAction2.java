/*
 * Rx Action1 bound to one JugnooDetailsFragment; it casts each value to LocationEvent and sends it
 * to handleLocationEvent2, which is a separate handler from the one JugnooDetailsEventAction
 * calls.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.zalreto.utilities.rx.eventbus.events.LocationEvent;

final class JugnooDetailsEventAction2 implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsEventAction2(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsEventAction2(fragment);
    }

    @Override
    public void call(Object o) {
        JugnooDetailsFragment.handleLocationEvent2(fragment, (LocationEvent) o);
    }
}
