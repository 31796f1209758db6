/*
 * Header row whose title gets 20dp of space above and 8dp below, and a text size from the font_17
 * dimension. Binding is inherited unchanged from HeaderViewHolder.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.utilities.AppUtils;
import com.valvaro.resources.AppResources.DimensionResources;

public class HeaderWithMarginViewHolder extends HeaderViewHolder {

    public HeaderWithMarginViewHolder(View itemView) {
        super(itemView);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, AppUtils.dpToPxSystem(20), 0, AppUtils.dpToPxSystem(8));
        titleView.setLayoutParams(containerParams);
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(DimensionResources.font_17));
    }
}
