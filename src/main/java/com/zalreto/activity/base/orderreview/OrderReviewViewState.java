/*
 * Holds the last order model that renderOrder passed in, so apply can push it back into a view
 * through setModel.
 */
package com.zalreto.activity.base.orderreview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class OrderReviewViewState
        implements RestorableViewState<OrderReviewView> {

    private static final String TAG = OrderReviewViewState.class.getName();
    private static final String RESPONSE_KEY = "order_review_response";

    public CategoryOrderData model;

    /**
     * Called from renderOrder on each render, so the field follows the newest rendered model.
     */
    public void setModel(CategoryOrderData model) {
        this.model = model;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<OrderReviewView> restoreInstanceState(Bundle in) {
        return null;
    }


    @Override
    public void apply(OrderReviewView view, boolean retained) {
        // Before the first render there is no model to re-apply.
        if (model != null) {
            // On the activity this goes through setModel to renderOrder, which stores the same
            // model here again and redraws the page.
            view.setModel(model);
        }
    }
}
