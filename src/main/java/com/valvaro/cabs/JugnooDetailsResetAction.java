/*
 * Rx Action0 bound to one JugnooDetailsFragment; each time it is invoked it calls
 * JugnooDetailsFragment.resetDetails on that fragment and takes no value.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
final class JugnooDetailsResetAction implements rx.functions.Action0 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsResetAction(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsResetAction(fragment);
    }

    @Override
    public void call() {
        JugnooDetailsFragment.resetDetails(fragment);
    }
}
