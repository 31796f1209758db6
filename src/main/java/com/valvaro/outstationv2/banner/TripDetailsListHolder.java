/*
 * Shows one trip-detail key and value pair from an OutstationV2TripDetailsListItemData, or calls
 * makeInvisible on both views when the data is null.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsListItemData;

public class TripDetailsListHolder extends BaseHolder<OutstationV2CollapsibleSection> {
    private TextView keyView;
    private TextView valueView;

    public TripDetailsListHolder(View itemView) {
        super(itemView);
        keyView = (TextView) itemView.findViewById(R.id.tv_key);
        valueView = (TextView) itemView.findViewById(R.id.tv_value);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        OutstationV2TripDetailsListItemData data = (OutstationV2TripDetailsListItemData) item.viewData;
        if (data != null) {
            // Both views are shown again before their text is set, since an earlier bind with null
            // data may have made them invisible in this recycled holder.
            ViewUtils.show(keyView, valueView);
            ViewUtils.setTextOrVisibility(keyView, data.key, 4);
            ViewUtils.setTextOrVisibility(valueView, data.value, 4);
            return;
        }
        ViewUtils.makeInvisible(keyView, valueView);
    }
}
