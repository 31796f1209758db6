/*
 * A fare row style with regular label and amount typefaces and the amount in text_black. The style
 * is applied after FareViewHolder.bind has set the label and value texts.
 */
package com.valvaro.bullion.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionFareListItem;

public class FareRegularViewHolder extends FareViewHolder {

    public FareRegularViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(BullionFareListItem item) {
        super.bind(item);
        labelView.setTypeface(ZalretoApplication.regularTypeface);
        amountView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        amountView.setTypeface(ZalretoApplication.regularTypeface);
    }
}
