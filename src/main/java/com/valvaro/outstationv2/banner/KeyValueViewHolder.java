/*
 * Fills a key/value row from an OutstationV2CollapsibleSection whose viewData holds base section
 * data: the title goes to the key view and the help text to the value view. Both views get the
 * bold typeface once at construction.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public class KeyValueViewHolder extends BaseHolder<OutstationV2CollapsibleSection>{

    private TextView keyView;
    private TextView valueView;

    public KeyValueViewHolder(View itemView) {
        super(itemView);

        keyView =  (TextView) itemView.findViewById(AppResources.Id.tv_key);
        valueView =  (TextView) itemView.findViewById(AppResources.Id.tv_value);

        keyView.setTypeface(ZalretoApplication.boldTypeface);
        valueView.setTypeface(ZalretoApplication.boldTypeface);
    }

    @Override
    public void bind(final OutstationV2CollapsibleSection listData, int pos) {

        // viewData is cast without a check, so a section carrying another type throws
        // ClassCastException here.
        OutstationV2TripDetailsBaseSectionData dataItem = (OutstationV2TripDetailsBaseSectionData) listData.viewData;

        // Missing data makes both views invisible rather than gone, so the row keeps its height.
        // show runs first because a recycled row may have been made invisible by an earlier bind.
        if (dataItem != null) {
            ViewUtils.show(keyView, valueView);

            ViewUtils.setTextOrVisibility(keyView,dataItem.title, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(valueView,dataItem.helptext,View.INVISIBLE);
        } else {
            ViewUtils.makeInvisible(keyView, valueView);
        }
    }
}
