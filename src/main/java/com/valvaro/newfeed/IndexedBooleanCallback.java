/*
 * Rx action bound to a FeedFragment and a fixed index that forwards each emitted boolean, the
 * dismiss message visibility, to setIndexedFlag for that index.
 */
package com.valvaro.newfeed;

import rx.functions.Action1;

final class IndexedBooleanCallback implements Action1<Boolean> {

    private final FeedFragment fragment;

    private final int index;

    private IndexedBooleanCallback(FeedFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Action1<Boolean> create(FeedFragment fragment, int index) {
        return new IndexedBooleanCallback(fragment, index);
    }

    @Override
    public void call(final Boolean isDismissMessageVisible) {
        fragment.setIndexedFlag(index, isDismissMessageVisible);
    }
}
