/*
 * Rx Action1 bound to one JugnooDetailsFragment; it casts each emitted value to Void, which can
 * only be null, and calls JugnooDetailsFragment.handleVoidEvent2.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
final class JugnooDetailsVoidAction2 implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsVoidAction2(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsVoidAction2(fragment);
    }

    @Override
    public void call(Object o) {
        JugnooDetailsFragment.handleVoidEvent2(fragment, (Void) o);
    }
}
