/*
 * Holds a single divider view, looked up by id from the given root view.
 */
package com.valvaro.bus.mvp.adapter.holder;

import android.view.View;

import com.valvaro.bus.AppResources;

public class DividerViewHolder {

    public View divider;

    public DividerViewHolder(View view) {
        divider = view.findViewById(AppResources.IdRes.divider);
    }
}
