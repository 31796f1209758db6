/*
 * Shows the title of a trip-details section from an OutstationV2TripDetailsBaseSectionData, and
 * hides the title view when the data is null.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public class TripDetailsSectionHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    private TextView titleView;

    public TripDetailsSectionHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tz_tv_info_text);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        OutstationV2TripDetailsBaseSectionData data = (OutstationV2TripDetailsBaseSectionData) item.viewData;
        if (data != null) {
            // Unlike the key and value rows, this passes 8 rather than 4 to setTextOrVisibility,
            // and uses hide rather than makeInvisible when the data is null.
            ViewUtils.setTextOrVisibility(titleView, data.title, 8);
        } else {
            ViewUtils.hide(titleView);
        }
    }
}
