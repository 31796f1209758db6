/*
 * RxJava Func1 that casts each input to Boolean and returns whatever
 * LocationSearchActivity.access$3900 gives for the held presenter and that value.
 */
package com.zalreto.location.component.callbacks;

final class BooleanMapper implements rx.functions.Func1 {
    private final LocationSearchActivity presenter;

    private BooleanMapper(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(LocationSearchActivity presenter) {
        return new BooleanMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        return LocationSearchActivity.access$3900(presenter, (Boolean)value);
    }
}
