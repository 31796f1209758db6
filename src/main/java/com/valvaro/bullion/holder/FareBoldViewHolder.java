/*
 * A fare row style with a bold label and a bold amount in text_black. It fills the texts through
 * FareViewHolder.bind first and then applies these styles over them.
 */
package com.valvaro.bullion.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionFareListItem;

public class FareBoldViewHolder extends FareViewHolder {

    public FareBoldViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(BullionFareListItem item) {
        super.bind(item);
        labelView.setTypeface(ZalretoApplication.boldTypeface);
        amountView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        amountView.setTypeface(ZalretoApplication.boldTypeface);
    }
}
