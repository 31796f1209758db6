package com.zalreto.utilities.rx;

import android.view.View;

import rx.Observable;

/**
 * Throttled click stream of a view (see RxViews).
 */
public final class ClickObservable {

    private ClickObservable() {
    }

    public static Observable<Void> from(View view) {
        return RxViews.clicks(view);
    }
}
