package com.zalreto.utilities.rx;

import android.view.View;

import rx.Observable;

/**
 * Throttled click streams of views (see RxViews).
 */
public final class RxViewUtils {

    private RxViewUtils() {
    }

    public static Observable<Void> clicks(View view) {
        return RxViews.clicks(view);
    }
}
