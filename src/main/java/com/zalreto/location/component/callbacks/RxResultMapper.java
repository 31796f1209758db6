package com.zalreto.location.component.callbacks;

import com.zalreto.components.rx.RxResults;

final class RxResultMapper implements i.d.o {
    private final LocationSearchActivity presenter;

    private RxResultMapper(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static i.d.o create(LocationSearchActivity presenter) {
        return new RxResultMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        // Maps an RxResults.Result through the activity; a value of another type fails the cast
        // before the activity sees it.
        return LocationSearchActivity.access$3800(presenter, (RxResults.Result)value);
    }
}
