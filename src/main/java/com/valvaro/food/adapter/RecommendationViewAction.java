/*
 * An RxJava Action1 built at bind time with a row position. On a click it pairs that position with
 * the adapter's current recommendation at that position and emits the pair on the cart adapter's
 * recommendationClicks. It then records a similar-items click event with the position as text.
 */
package com.valvaro.food.adapter;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RecommendationViewAction implements Action1 {
    private final RecommendationAdapter adapter;
    private final int position;

    private RecommendationViewAction(RecommendationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Action1 create(RecommendationAdapter adapter, int position) {
        return new RecommendationViewAction(adapter, position);
    }

    @Override
    public void call(Object object) {
        adapter.listener.recommendationClicks.onNext(new Pair(position,adapter.recommendations.get(position)));
        adapter.trackSimilarItemsView(position + "");
    }
}
