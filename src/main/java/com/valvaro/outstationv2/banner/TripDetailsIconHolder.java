/*
 * Shows one trip-detail row of icon, key and value from an OutstationV2TripDetailsIconItemData.
 * The image loader is given a default deals drawable. When the data is null, all three views go
 * through makeInvisible instead.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsIconItemData;

public class TripDetailsIconHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    private ImageView icon;
    private TextView keyView;
    private TextView valueView;

    public TripDetailsIconHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.tz_iv_outstation_v2_icon);
        keyView = (TextView) itemView.findViewById(R.id.tz_tv_outstation_key);
        valueView = (TextView) itemView.findViewById(R.id.tz_tv_outstation_value);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        OutstationV2TripDetailsIconItemData data = (OutstationV2TripDetailsIconItemData) item.viewData;
        if (data != null) {
            // Shows all three views first, because a bind with null data may earlier have made
            // them invisible in this recycled holder.
            ViewUtils.show(icon, keyView, valueView);
            ViewUtils.loadImageSafely(itemView.getContext(), icon, data.iconUrl, R.drawable.tz_deals_default_img);
            ViewUtils.setTextOrVisibility(keyView, data.key, 4);
            ViewUtils.setTextOrVisibility(valueView, data.value, 4);
            return;
        }
        ViewUtils.makeInvisible(icon, keyView, valueView);
    }
}
