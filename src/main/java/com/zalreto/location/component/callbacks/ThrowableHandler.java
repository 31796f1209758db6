/*
 * RxJava Action1 for error paths: each Throwable it receives is passed with the held presenter to
 * LocationSearchActivity.onRecentSearchFailed, and nothing else is done here.
 */
package com.zalreto.location.component.callbacks;

final class ThrowableHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private ThrowableHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new ThrowableHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onRecentSearchFailed(presenter, (Throwable)value);
    }
}
