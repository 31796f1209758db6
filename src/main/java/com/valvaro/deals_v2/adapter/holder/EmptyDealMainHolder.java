/*
 * Placeholder row for the deals main list; bind does nothing, so the row shows only its inflated
 * layout.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import com.valvaro.deals_v2.model.DealMainData;

public class EmptyDealMainHolder extends BaseDealMainHolder<DealMainData> {

    public EmptyDealMainHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DealMainData data, int pos) {

    }
}
