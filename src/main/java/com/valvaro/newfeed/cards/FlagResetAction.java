/*
 * Rx callback that clears a card's pending flag whatever value arrives. scheduleDotBlink creates
 * one on each call and runs it on the main thread after the delay.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class FlagResetAction implements Action1 {

    private final FeedCardView card;


    private FlagResetAction(final FeedCardView card) {
        this.card = card;
    }

    public static Action1 create(final FeedCardView feedCardView) {
        return new FlagResetAction(feedCardView);
    }

    @Override
    public void call(final Object o) {
        card.pending = false;
    }
}
