/*
 * Maps each Boolean from an Rx stream to the result of a static fragment toggle handler, using the
 * fragment captured when create was called.
 */
package com.zalreto.location;

/**
 * Adapts a fragment callback to rx.functions.Func1, forwarding each emitted Boolean to
 * AutoLocationFragment.onToggleAction.
 */
final class AutoLocationToggleAction implements rx.functions.Func1 {
    private final AutoLocationFragment fragment;

    private AutoLocationToggleAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AutoLocationFragment fragment) {
        return new AutoLocationToggleAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // A non-Boolean emission fails this cast with ClassCastException, while a null emission
        // passes the cast and reaches the handler as null.
        return AutoLocationFragment.onToggleAction(this.fragment, (Boolean) obj);
    }
}
