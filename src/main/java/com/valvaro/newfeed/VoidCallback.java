/*
 * Shared stateless action that forwards each Void emission, which carries no value, to
 * FeedFragment.handleVoidSignal.
 */
package com.valvaro.newfeed;

import rx.functions.Action1;

final class VoidCallback implements Action1<Void> {

    private static final VoidCallback INSTANCE = new VoidCallback();

    private VoidCallback() {
        // Singleton
    }

    public static Action1<Void> get() {
        return INSTANCE;
    }

    @Override
    public void call(final Void aVoid) {
        FeedFragment.handleVoidSignal(aVoid);
    }
}
