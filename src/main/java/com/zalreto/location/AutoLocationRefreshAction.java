/*
 * Maps each Boolean from an Rx stream to the result of a static fragment handler, passing along
 * the fragment captured when create was called.
 */
package com.zalreto.location;

/**
 * Adapts a fragment callback to rx.functions.Func1, forwarding each emitted Boolean to
 * AutoLocationFragment.onRefreshAction.
 */
final class AutoLocationRefreshAction implements rx.functions.Func1 {
    private final AutoLocationFragment fragment;

    private AutoLocationRefreshAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AutoLocationFragment fragment) {
        return new AutoLocationRefreshAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean emission fails this cast with ClassCastException, while a null emission
        // passes the cast and reaches the handler as null.
        return AutoLocationFragment.onRefreshAction(this.fragment, (Boolean) obj);
    }
}
