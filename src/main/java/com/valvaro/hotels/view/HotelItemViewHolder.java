/*
 * RecyclerView holder for TextItem rows built on HotelBaseViewHolder; the constructor hands only
 * the item view to the base class.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;

import com.valvaro.hotels.models.TextItem;

public class HotelItemViewHolder extends HotelBaseViewHolder<TextItem> {

    public HotelItemViewHolder(Context mContext, View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TextItem textItem) {

    }
}
