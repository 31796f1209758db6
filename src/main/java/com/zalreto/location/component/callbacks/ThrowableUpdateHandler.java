/*
 * RxJava Action1 for error paths that casts each received value to Throwable and hands it, with
 * the held presenter, to LocationSearchActivity.onSuggestedCityFailed.
 */
package com.zalreto.location.component.callbacks;

final class ThrowableUpdateHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private ThrowableUpdateHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new ThrowableUpdateHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onSuggestedCityFailed(presenter, (Throwable)value);
    }
}
