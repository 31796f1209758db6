/*
 * Base RecyclerView holder for landing list rows; each subclass fills its views from one
 * ViewTypeItem subtype in bind.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class GenericItemViewHolder<T extends ViewTypeItem> extends RecyclerView.ViewHolder{

    public GenericItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

}
