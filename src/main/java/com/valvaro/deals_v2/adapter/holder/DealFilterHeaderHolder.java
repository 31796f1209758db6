/*
 * Binds a filter section header by putting the item's title into the header text view through
 * ViewUtils.setText. It has no click handling and keeps no state.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;
import android.widget.TextView;

import app.generated.res.R;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.deals_v2.model.DealFilterHeaderItem;

public class DealFilterHeaderHolder extends DealFilterBaseHolder<DealFilterHeaderItem> {
    private TextView couponText;
    public DealFilterHeaderHolder(View itemView) {
        super(itemView);
        couponText = (TextView) itemView.findViewById(R.id.header_coupon_textview);
    }

    @Override
    public void bind(DealFilterHeaderItem data, int position) {
        ViewUtils.setText(couponText, data.title);
    }
}
