/*
 * Base holder for hotel listing rows: the constructor stores the context and registers the holder
 * as its row's click listener. Subclasses fill the row in bind from the item, its position and the
 * image URL data.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelListingItemData;

public abstract class ListingViewHolder<T extends HotelListingItemData> extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    Context context;

    public ListingViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    public abstract void bind(T hotelListingItemData, int position, HotelImageUrlMeta
            imageUrlMeta);
}
