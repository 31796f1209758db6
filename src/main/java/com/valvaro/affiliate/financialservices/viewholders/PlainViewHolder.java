/*
 * Holder for rows that show only their layout; bind ignores its data and position, so nothing
 * changes when the row is reused.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;

import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class PlainViewHolder extends BaseViewHolder<ValueHolder>{

    public PlainViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ValueHolder data, int position) {
    }
}
