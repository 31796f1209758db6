/*
 * Shows a product detail entry as a title and a description, both set through ViewUtils.setText.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionProductDetailModel;

public class ProductDetailViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView descView;

    public ProductDetailViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.tv_product_detail_title);
        descView = (TextView) v.findViewById(R.id.tv_product_detail_desc);
    }

    public void bind(BullionProductDetailModel.ProductDetail detail) {
        // When StringUtils.isNull flags the detail, bind returns before touching the views, so
        // they keep whatever text they showed before.
        if (StringUtils.isNull(detail)) {
            return;
        }
        ViewUtils.setText(titleView, detail.title);
        ViewUtils.setText(descView, detail.description);
    }
}
