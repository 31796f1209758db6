/*
 * Generic RecyclerView holder base whose subclasses bind an item given its position and an adapter
 * offset.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class AbstractViewHolder<T> extends RecyclerView.ViewHolder {


    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bind(T item, int position, int adapterOffset);

}
