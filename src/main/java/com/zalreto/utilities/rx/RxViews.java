package com.zalreto.utilities.rx;

import android.view.View;

import rx.Observable;

/**
 * Click streams for views, throttled to one click a second and delivered on the main thread.
 */
public final class RxViews {

    private RxViews() {
    }

    public static Observable<Void> clicks(View view) {
        return ViewObservables.throttledClicks(view);
    }

    /** Clicks on an error view, each one a request to retry. */
    public static Observable<Void> retryClicks(View errorView) {
        return ViewObservables.throttledClicks(errorView);
    }
}
