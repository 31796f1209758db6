/*
 * Base for cart-list holders: it takes the owning adapter at construction and declares a bind
 * method that receives an item and its position.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseFoodViewHolder<T> extends RecyclerView.ViewHolder {
    protected RecyclerView.Adapter adapter;

    public BaseFoodViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
    }

    public abstract void bind(T object, int position);
}
