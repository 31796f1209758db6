/*
 * Generic RecyclerView holder for items that report a view type; subclasses bind one item of type
 * T.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.flightsv2.model.ViewTypedItem;

public abstract class BaseItemViewHolder<T extends ViewTypedItem> extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }



    public abstract void bind(T item);


}
