/*
 * Holder for a plain news row whose binding and click handling come from BaseViewHolder unchanged.
 */
package com.valvaro.news.view;

import android.view.View;

import com.valvaro.news.model.SourceResponse;

public class SimpleNewsViewHolder extends BaseViewHolder<SourceResponse> {
    public SimpleNewsViewHolder(View itemView, int type) {
        super(itemView, type);
    }
}
