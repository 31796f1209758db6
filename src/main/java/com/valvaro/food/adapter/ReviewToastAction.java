/*
 * An RxJava Action1 that holds an order review adapter and one cart summary line. Each click shows
 * that line's note as a short toast, using the adapter's context; the emitted click value itself
 * is ignored.
 */
package com.valvaro.food.adapter;

import android.widget.Toast;

import com.valvaro.food.data.CartSummary;

import rx.functions.Action1;

final class ReviewToastAction implements Action1 {
    private final OrderReviewAdapter adapter;
    private final CartSummary item;

    private ReviewToastAction(OrderReviewAdapter adapter, CartSummary item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static Action1 create(OrderReviewAdapter adapter, CartSummary item) {
        return new ReviewToastAction(adapter, item);
    }

    @Override
    public void call(Object object) {
        Toast.makeText(adapter.context, item.note, Toast.LENGTH_SHORT).show();
    }
}
