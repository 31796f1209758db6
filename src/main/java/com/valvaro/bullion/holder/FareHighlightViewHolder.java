/*
 * A fare row style with regular label and amount typefaces and the amount coloured
 * data_meter_green. The parent bind fills the texts before this style is applied.
 */
package com.valvaro.bullion.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionFareListItem;

public class FareHighlightViewHolder extends FareViewHolder {

    public FareHighlightViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(BullionFareListItem item) {
        super.bind(item);
        labelView.setTypeface(ZalretoApplication.regularTypeface);
        amountView.setTypeface(ZalretoApplication.regularTypeface);
        amountView.setTextColor(ContextCompat.getColor(context, R.color.data_meter_green));
    }
}
