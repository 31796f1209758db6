/*
 * RxJava Func1 over Boolean inputs that returns the result of LocationSearchActivity.access$4000
 * for the held presenter; a non-Boolean input fails the cast with ClassCastException.
 */
package com.zalreto.location.component.callbacks;

final class BooleanResultMapper implements rx.functions.Func1 {
    private final LocationSearchActivity presenter;

    private BooleanResultMapper(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(LocationSearchActivity presenter) {
        return new BooleanResultMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        return LocationSearchActivity.access$4000(presenter, (Boolean)value);
    }
}
