/*
 * Holder for an empty result; binding does only what BaseViewHolder.bind does with the response.
 */
package com.valvaro.news.view;

import android.view.View;

import com.valvaro.news.model.EmptyResponse;

public class EmptyCardHolder extends BaseViewHolder<EmptyResponse>  {


    public EmptyCardHolder(View itemView, int type) {
        super(itemView,type);
    }

    @Override
    public void bind(EmptyResponse response) {
        super.bind(response);
    }
}
