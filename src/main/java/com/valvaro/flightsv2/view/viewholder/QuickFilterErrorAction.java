package com.valvaro.flightsv2.view.viewholder;

/**
 * Shared handler that logs quick-filter click errors.
 */
final class QuickFilterErrorAction implements i.d.c_2 {
    private static final QuickFilterErrorAction INSTANCE = new QuickFilterErrorAction();

    private QuickFilterErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object error) {
        QuickFilterViewHolder.logError((Throwable) error);
    }
}
