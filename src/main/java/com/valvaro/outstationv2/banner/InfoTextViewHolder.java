/*
 * Shows a single informational line: the section's title goes into the info text view, and the
 * view is hidden when the data object itself is null.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public class InfoTextViewHolder extends  BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData>{

    private TextView infoView;

    public InfoTextViewHolder(Context context, View itemView) {
        super(context, itemView);
        infoView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_info_text);
    }

    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {
        // A null data object hides the view outright; otherwise setTextOrVisibility gets the title
        // together with View.GONE as its visibility argument.
        if(data != null) {
            ViewUtils.setTextOrVisibility(infoView, data.title, View.GONE);
        } else {
            ViewUtils.hide(infoView);
        }
    }
}
