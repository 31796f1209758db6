/*
 * Base for the list holders here: subclasses find views once, then fill them from an item of type
 * T in bind.
 */
package com.valvaro.outstationv2.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T item, int position);

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
