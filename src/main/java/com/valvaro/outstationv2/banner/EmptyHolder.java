/*
 * Placeholder row holder with no views of its own. bind shows nothing and only writes a fixed log
 * line, ignoring the item and position.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.valvaro.outstationv2.models.OutstationV2ListItem;

public class EmptyHolder extends BaseHolder<OutstationV2ListItem> {
    public EmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
        Logger.log("testing : ", " OutstationV2EmptyViewHolder -> populate");
    }
}
