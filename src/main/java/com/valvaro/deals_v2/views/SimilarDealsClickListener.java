/*
 * Click listener that captures a SimilarDealsView and its deal list when built, and on each click
 * passes both, plus the clicked View, to SimilarDealsView.handleDealClick.
 */
package com.valvaro.deals_v2.views;

import android.view.View;

import com.valvaro.deals_v2.model.DealGenericList;

final class SimilarDealsClickListener implements View.OnClickListener {
    private final SimilarDealsView view;
    private final DealGenericList list;

    private SimilarDealsClickListener(SimilarDealsView view, DealGenericList list) {
        this.view = view;
        this.list = list;
    }

    public static View.OnClickListener create(SimilarDealsView view, DealGenericList list) {
        return new SimilarDealsClickListener(view, list);
    }

    @Override
    public void onClick(View v) {
        SimilarDealsView.handleDealClick(view, list, v);
    }

}
