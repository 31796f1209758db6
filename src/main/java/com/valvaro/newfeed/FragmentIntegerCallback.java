/*
 * Rx action bound to one FeedFragment that scrolls it to each emitted position by calling
 * scrollToCard; instances are built through create.
 */
package com.valvaro.newfeed;

import rx.functions.Action1;

final class FragmentIntegerCallback implements Action1<Integer> {

    private final FeedFragment fragment;

    private FragmentIntegerCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Integer> create(FeedFragment fragment) {
        return new FragmentIntegerCallback(fragment);
    }

    @Override
    public void call(final Integer position) {
        fragment.scrollToCard(position);
    }
}
