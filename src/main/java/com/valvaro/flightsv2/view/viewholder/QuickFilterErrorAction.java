/*
 * One shared error handler for quick filter click streams; it casts the error to Throwable and
 * passes it to QuickFilterViewHolder.logError.
 */
package com.valvaro.flightsv2.view.viewholder;

final class QuickFilterErrorAction implements rx.functions.Action1 {
    private static final QuickFilterErrorAction INSTANCE = new QuickFilterErrorAction();

    private QuickFilterErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object error) {
        QuickFilterViewHolder.logError((Throwable) error);
    }
}
