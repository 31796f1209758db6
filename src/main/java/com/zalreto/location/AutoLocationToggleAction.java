package com.zalreto.location;

/**
 * Adapts a fragment callback to i.d.o, forwarding each emitted Boolean to
 * AutoLocationFragment.onToggleAction.
 */
final class AutoLocationToggleAction implements i.d.o {
    private final AutoLocationFragment fragment;

    private AutoLocationToggleAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(AutoLocationFragment fragment) {
        return new AutoLocationToggleAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean item throws ClassCastException here.
        return AutoLocationFragment.onToggleAction(this.fragment, (Boolean) obj);
    }
}
