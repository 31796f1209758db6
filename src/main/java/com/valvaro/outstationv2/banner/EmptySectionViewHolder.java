/*
 * Placeholder section row whose bind fills in no view: it only writes a log line, so the item view
 * keeps whatever its layout shows by default.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public class EmptySectionViewHolder extends BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData> {

    public EmptySectionViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {
        Logger.log("testing : "," OutstationV2TripSectionEmptyViewHolder -> populate");
    }
}
