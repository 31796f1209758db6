/*
 * Shows a search item's text as the bold header of a coupon row: the constructor looks up the text
 * view once, and bind refills it each time the row is reused.
 */
package com.valvaro.hotels.view;

import android.graphics.Typeface;
import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.SearchItem;

public class CouponHeaderHolder extends HotelBaseViewHolder<SearchItem>{

    private TextView couponHeaderView;
    public CouponHeaderHolder(View itemView) {
        super(itemView);
        couponHeaderView = (TextView) itemView.findViewById(ResourceIds.IdRes.header_coupon_textview);
    }

    @Override
    public void bind(SearchItem item) {
        String couponHeaderText= item.getText();
        couponHeaderView.setText(couponHeaderText);
        // Passing the current typeface keeps its family and only adds the bold style.
        couponHeaderView.setTypeface(couponHeaderView.getTypeface(), Typeface.BOLD);
    }
}
