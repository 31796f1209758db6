/*
 * Rx action that binds a FeedFragment to a fixed index and passes each emitted boolean to
 * setForwardFlag for that index; create is the only way to build one.
 */
package com.valvaro.newfeed;

import rx.functions.Action1;

final class ForwardBooleanCallback implements Action1<Boolean> {

    private final FeedFragment fragment;

    private final int index;

    private ForwardBooleanCallback(FeedFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Action1<Boolean> create(FeedFragment fragment, int index) {
        return new ForwardBooleanCallback(fragment, index);
    }

    @Override
    public void call(final Boolean isForward) {
        fragment.setForwardFlag(index, isForward);
    }
}
