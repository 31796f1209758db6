/*
 * Shows one order review section: a bold header from the section title and a LinearListView of its
 * items. bind creates a new BullionOrderReviewChildAdapter from detail.items each time, so the
 * list shows the section just bound rather than an earlier one.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.BullionOrderReviewChildAdapter;
import com.valvaro.bullion.model.BullionOrderReviewSection;

public class OrderReviewHolder extends RecyclerView.ViewHolder {

    private TextView headerView;
    private LinearListView detailList;

    public OrderReviewHolder(View v) {
        super(v);
        bindViews(v);
    }

    private void bindViews(View v) {
        headerView = (TextView) v.findViewById(R.id.tv_bullion_order_review_header);
        detailList = (LinearListView) v.findViewById(R.id.llv_order_review_order_detail);
    }

    public void bind(BullionOrderReviewSection detail) {
        headerView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setTextOrVisibility(headerView, detail.title, View.GONE);
        detailList.setAdapter(new BullionOrderReviewChildAdapter(detail.items));
    }
}
