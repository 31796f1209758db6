/*
 * Rx Action1 bound to one JugnooDetailsFragment that casts each emitted value to Integer and
 * passes both to JugnooDetailsFragment.handleIntegerEvent.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
final class JugnooDetailsIntegerAction implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsIntegerAction(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        JugnooDetailsFragment.handleIntegerEvent(fragment, (Integer) o);
    }
}
