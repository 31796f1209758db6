/*
 * Placeholder holder for empty listing entries. It keeps only the root view, and its bind sets
 * nothing, so the row shows its layout as inflated.
 */
package com.valvaro.outstationv2.adapters.listing;

import android.view.View;

import com.valvaro.outstationv2.mvp.model.OutstationV2EmptyData;

public class EmptyViewHolder extends ListingViewHolder<OutstationV2EmptyData>{

    public EmptyViewHolder(View root) {
        super(root);
    }

    @Override public void bind(OutstationV2EmptyData emptyData, int position , String rupeeSymbol) {

    }
}
