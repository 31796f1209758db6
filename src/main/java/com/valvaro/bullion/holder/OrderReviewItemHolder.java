/*
 * Fills one line of an order review section with a title, a value, a subtext and a description.
 * Title and value go through ViewUtils.setHtmlTextOrVisibility with INVISIBLE as the fallback,
 * which in Android still reserves their space. Subtext and description use plain text with GONE,
 * which frees that space.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionOrderReviewChildItemModel;

/**
 * A plain object, not a RecyclerView holder, that keeps the four views looked up once in its
 * constructor.
 */
public class OrderReviewItemHolder {

    private TextView titleView;
    private TextView valueView;
    private TextView subtextView;
    private TextView descView;

    public OrderReviewItemHolder(View v) {
        titleView = (TextView) v.findViewById(R.id.tv_order_detail_item_title);
        valueView = (TextView) v.findViewById(R.id.tv_order_detail_item_value);
        subtextView = (TextView) v.findViewById(R.id.tv_order_detail_item_subtext);
        descView = (TextView) v.findViewById(R.id.tv_order_detail_item_desc);
    }

    public void bind(BullionOrderReviewChildItemModel child) {
        ViewUtils.setHtmlTextOrVisibility(titleView, child.title, View.INVISIBLE);
        ViewUtils.setHtmlTextOrVisibility(valueView, child.value, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(subtextView, child.subtext, View.GONE);
        ViewUtils.setTextOrVisibility(descView, child.description, View.GONE);
    }
}
