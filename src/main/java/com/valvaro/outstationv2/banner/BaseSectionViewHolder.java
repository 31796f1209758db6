/*
 * Defines the common base for trip-details section rows in a RecyclerView: each subclass is built
 * from a Context and an item view, then filled by bind with its section data and list position.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public abstract class BaseSectionViewHolder<T extends OutstationV2TripDetailsBaseSectionData> extends RecyclerView.ViewHolder {

    private Context context;

    public BaseSectionViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public abstract void bind(final T data,int position);

}
