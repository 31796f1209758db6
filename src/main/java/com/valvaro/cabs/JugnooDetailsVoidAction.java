package com.valvaro.cabs;

/**
 * Callback bound to one fragment; each emitted Void, normally null, goes to the first static void
 * handler.
 */
final class JugnooDetailsVoidAction implements i.d.c_2 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsVoidAction(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        JugnooDetailsFragment.handleVoidEvent(fragment, (Void) o);
    }
}
