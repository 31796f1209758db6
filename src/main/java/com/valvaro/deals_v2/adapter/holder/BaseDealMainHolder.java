/*
 * Base class for the deals main-list view holders. Each subclass looks up its views in the
 * constructor and fills them for a row through bind.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseDealMainHolder<T> extends RecyclerView.ViewHolder {
    public BaseDealMainHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int pos);
}
