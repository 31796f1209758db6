/*
 * Item click listener for a LinearListView. It is bound to a HotelUserReviewsAdapter rather than
 * to a fragment, and forwards the adapter, list view, clicked row view, position and row id to
 * HotelDetailReviewFragment.lambda$onViewCreated$8.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.hotels.adapters.HotelUserReviewsAdapter;

final class HotelDetailReviewItemClickListener implements LinearListView.OnItemClickListener {
    /**
     * Only the adapter is captured, so the handler gets no fragment reference from this listener.
     */
    private final HotelUserReviewsAdapter adapter;

    private HotelDetailReviewItemClickListener(HotelUserReviewsAdapter hotelUserReviewsAdapter) {
        this.adapter = hotelUserReviewsAdapter;
    }

    public static LinearListView.OnItemClickListener create(HotelUserReviewsAdapter hotelUserReviewsAdapter) {
        return new HotelDetailReviewItemClickListener(hotelUserReviewsAdapter);
    }

    @Override // com.linearlistview.LinearListView.OnItemClickListener
    public void onItemClick(LinearListView linearListView, View view, int i, long j) {
        HotelDetailReviewFragment.lambda$onViewCreated$8(this.adapter, linearListView, view, i, j);
    }
}
