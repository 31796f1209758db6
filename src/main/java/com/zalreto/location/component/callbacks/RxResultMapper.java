/*
 * RxJava Func1 that casts each input to RxResults.Result and returns what
 * LocationSearchActivity.access$3800 yields for it and the held presenter, so that static method
 * can serve as a map step.
 */
package com.zalreto.location.component.callbacks;

import com.zalreto.components.rx.RxResults;

final class RxResultMapper implements rx.functions.Func1 {
    private final LocationSearchActivity presenter;

    private RxResultMapper(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(LocationSearchActivity presenter) {
        return new RxResultMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        return LocationSearchActivity.access$3800(presenter, (RxResults.Result)value);
    }
}
