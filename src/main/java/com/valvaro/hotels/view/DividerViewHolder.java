/*
 * Looks up the divider view once from a row so callers can reach it directly.
 */
package com.valvaro.hotels.view;

import android.view.View;

import com.valvaro.hotels.ResourceIds;

public class DividerViewHolder {
    public View dividerView;

    public DividerViewHolder(View itemView) {
        dividerView = itemView.findViewById(ResourceIds.IdRes.divider);
    }
}
