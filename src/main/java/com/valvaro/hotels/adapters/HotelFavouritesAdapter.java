/*
 * Extends the section adapter with one extra view type for the empty favourites placeholder, and
 * leaves every other type to the parent's holder creation.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.hotels.R;
import com.valvaro.hotels.models.BaseItem;
import com.valvaro.hotels.view.HotelBaseViewHolder;
import com.valvaro.hotels.view.HotelItemViewHolder;

import java.util.List;

public class HotelFavouritesAdapter extends HotelSectionAdapter {

    public HotelFavouritesAdapter(Context context, String searchKey, rx.subscriptions.CompositeSubscription subscriptions, List<BaseItem> items) {
        super(context, searchKey, subscriptions, items);
    }

    /**
     * View type 10 inflates the placeholder layout into a plain HotelItemViewHolder. Other types
     * go to the parent's onCreateViewHolder, which is called through super so that the call does
     * not loop back into this class's override.
     */
    public HotelBaseViewHolder createHolder(ViewGroup parent, int viewType) {
        HotelBaseViewHolder holder;
        // view type 10 is the empty favourites placeholder
        if (viewType == 10) {
            View view = inflater.inflate(R.layout.tz_empty_favourite_hotel_view, parent, false);
            holder = new HotelItemViewHolder(context, view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public HotelBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
