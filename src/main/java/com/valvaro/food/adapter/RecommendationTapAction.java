/*
 * An RxJava Action1 that captures a recommendation adapter, an item and the item's row position at
 * bind time. On each click it writes the position into the item's index and emits the (position,
 * item) pair on the adapter's selectionSubject.
 */
package com.valvaro.food.adapter;

import android.support.v4.util.Pair;

import com.valvaro.food.data.ParentFoodItem;

import rx.functions.Action1;

final class RecommendationTapAction implements Action1 {
    private final RecommendationAdapter adapter;
    private final ParentFoodItem item;
    private final int position;

    private RecommendationTapAction(RecommendationAdapter adapter, ParentFoodItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static Action1 create(RecommendationAdapter adapter, ParentFoodItem item, int position) {
        return new RecommendationTapAction(adapter, item, position);
    }

    @Override
    public void call(Object object) {
        item.index = position;
        adapter.selectionSubject.onNext(Pair.create(position, item));
    }
}
