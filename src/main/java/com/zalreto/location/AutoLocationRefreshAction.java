package com.zalreto.location;

/**
 * Adapts a fragment callback to i.d.o, forwarding each emitted Boolean to
 * AutoLocationFragment.onRefreshAction.
 */
final class AutoLocationRefreshAction implements i.d.o {
    private final AutoLocationFragment fragment;

    private AutoLocationRefreshAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(AutoLocationFragment fragment) {
        return new AutoLocationRefreshAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean item throws ClassCastException here.
        return AutoLocationFragment.onRefreshAction(this.fragment, (Boolean) obj);
    }
}
