/*
 * RxJava Action1 for error paths that casts each received value to Throwable and hands it, with
 * the held presenter, to LocationSearchActivity.onSearchResultFailed.
 */
package com.zalreto.location.component.callbacks;

final class ThrowableSelectHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private ThrowableSelectHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new ThrowableSelectHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onSearchResultFailed(presenter, (Throwable)value);
    }
}
