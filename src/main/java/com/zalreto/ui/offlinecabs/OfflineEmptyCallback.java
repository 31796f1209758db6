/*
 * Rx Action1 that casts each emitted item to String and passes it to
 * OfflineEmptyFragment.handleFooterText for its fragment. An item that is not a String fails with
 * ClassCastException.
 */
package com.zalreto.ui.offlinecabs;

final class OfflineEmptyCallback implements rx.functions.Action1 {
    private final OfflineEmptyFragment fragment;

    private OfflineEmptyCallback(OfflineEmptyFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OfflineEmptyFragment fragment) {
        return new OfflineEmptyCallback(fragment);
    }

    @Override
    public void call(Object o) {
        OfflineEmptyFragment.handleFooterText(fragment, (String) o);
    }
}
