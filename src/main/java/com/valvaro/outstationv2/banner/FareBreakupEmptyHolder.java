/*
 * Placeholder holder for collapsible-section rows with no views of its own. bind ignores the item
 * and position and only writes a fixed log line.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

public class FareBreakupEmptyHolder extends BaseHolder<OutstationV2CollapsibleSection>{

    public FareBreakupEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        Logger.log("testing : ", " OutstationV2FareBreakupEmptyViewHolder -> populate");
    }
}
