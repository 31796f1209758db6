/*
 * Holds the key and value text views of one list row and copies the key and value of an
 * OutstationV2TripDetailsListItemData into them on bind.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsListItemData;

public class ListItemViewHolder {

    public TextView keyView;
    public TextView valueView;

    /**
     * The views are found once here, so repeated bind calls only set text.
     */
    public ListItemViewHolder(View itemView) {
        keyView =  (TextView) itemView.findViewById(AppResources.Id.tv_key);
        valueView =  (TextView) itemView.findViewById(AppResources.Id.tv_value);
    }

    public void bind(OutstationV2TripDetailsListItemData listData) {

        OutstationV2TripDetailsListItemData dataItem = listData;
        ViewUtils.setText(keyView, dataItem.key);
        ViewUtils.setText(valueView, dataItem.value);
    }
}
