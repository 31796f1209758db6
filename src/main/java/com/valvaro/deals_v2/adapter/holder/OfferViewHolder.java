/*
 * Shows one card's title with its selling and struck-through actual prices, each prefixed by the
 * rupee string. The strike flag is set once in the constructor because this view only ever shows
 * the actual price.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.res.main.R;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.deals_v2.model.DealCardData;

public class OfferViewHolder extends RecyclerView.ViewHolder {
    private TextView storeView, sellingPriceView, actualPriceView;

    public OfferViewHolder(View itemView) {
        super(itemView);
        storeView = (TextView) itemView.findViewById(R.id.text_offer_store);
        sellingPriceView = (TextView) itemView.findViewById(R.id.text_selling_price);
        actualPriceView = (TextView) itemView.findViewById(R.id.text_actual_price);
        actualPriceView.setPaintFlags(actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bindPrices(DealCardData card) {
        ViewUtils.setText(storeView, card.title);
        // card.dealPrice must not be null. A null price leaves that view's text from an earlier
        // bind.
        if (card.dealPrice.selling != null)
            ViewUtils.setText(sellingPriceView, sellingPriceView.getContext().getString(R.string
                    .tz_rupees_unicode) + card.dealPrice.selling);
        if (card.dealPrice.actual != null)
            ViewUtils.setText(actualPriceView, actualPriceView.getContext().getString(R.string
                    .tz_rupees_unicode) + card.dealPrice.actual);

        // When both prices are null, the selling view shows the activate-offer label instead.
        if (card.dealPrice.selling == null && card.dealPrice.actual == null) {
            ViewUtils.setText(sellingPriceView, sellingPriceView.getContext().getString(R.string
                    .tz_deal_activate_offer));
        }
    }
}
