/*
 * Generic RecyclerView view holder base: subclasses look up their views in the constructor and
 * fill them for each item in bind.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View view) {
        super(view);
    }

    public abstract void bind(T model, int position);
}
