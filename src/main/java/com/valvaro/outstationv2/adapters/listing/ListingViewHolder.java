/*
 * Common base for the listing holders, typed by the data each one binds. The package-private
 * constructor limits subclasses to this package. bind receives the item, its adapter position and
 * the symbol placed before each price.
 */
package com.valvaro.outstationv2.adapters.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.outstationv2.mvp.model.Outstationv2ListingData;

public abstract class ListingViewHolder<T extends Outstationv2ListingData> extends RecyclerView.ViewHolder {

    ListingViewHolder(View root) {
        super(root);
    }

    public abstract void bind(T listingData, int position , String rupeeSymbol);
}
