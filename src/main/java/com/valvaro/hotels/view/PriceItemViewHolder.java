/*
 * Caches the label, amount and subtext views of one price row so callers can fill them without
 * repeated lookups.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.TextView;

import com.valvaro.hotels.ResourceIds;

public class PriceItemViewHolder {
    public TextView labelView;
    public TextView amountView;
    public TextView subtextView;

    public PriceItemViewHolder(View itemView) {
        labelView = (TextView) itemView.findViewById(ResourceIds.IdRes.item_label);
        amountView = (TextView) itemView.findViewById(ResourceIds.IdRes.item_amount);
        subtextView = (TextView) itemView.findViewById(ResourceIds.IdRes.item_subtext);
    }
}
