/*
 * Base RecyclerView holder; each subclass fills its item view from a typed data value in bind.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int position);

}
