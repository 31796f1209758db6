/*
 * Holds the icon, key and value views of one icon row and fills them from an
 * OutstationV2TripDetailsIconItemData: key and value go in as text, and the icon is loaded from
 * its URL through ImageLoader, with a default deals drawable also passed to the loader.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsIconItemData;

public class IconItemViewHolder {

    public ImageView iconView;
    public TextView keyView;
    public TextView valueView;

    /**
     * Looks up the three views once, so each bind reuses them instead of searching the view tree
     * again.
     */
    public IconItemViewHolder(View itemView) {
        iconView=  (ImageView) itemView.findViewById(AppResources.Id.tz_iv_outstation_v2_icon);
        keyView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_outstation_key);
        valueView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_outstation_value);
    }

    public void bind(OutstationV2TripDetailsIconItemData listData, Context context) {

        OutstationV2TripDetailsIconItemData dataItem = listData;
        ViewUtils.setText(keyView, dataItem.key);
        ViewUtils.setText(valueView, dataItem.value);

        ImageLoader.loadImage(context, dataItem.iconUrl, iconView, AppResources.Drawable2.tz_deals_default_img);
    }
}
