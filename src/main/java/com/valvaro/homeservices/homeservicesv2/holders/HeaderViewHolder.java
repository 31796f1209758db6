/*
 * Header row whose title and subtitle come from a HomeServicesV2HeaderItemModel in viewData. Each
 * text uses GONE as its fallback, so a missing subtitle collapses its space. A null model hides
 * both views.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2HeaderItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class HeaderViewHolder extends BaseHolder<ViewItemModel> {

    /**
     * Protected so HeaderWithMarginViewHolder can change the title's margins and text size.
     */
    protected TextView titleView;
    private TextView subtitleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(IdResources.tz_tv_title);
        subtitleView = (TextView) itemView.findViewById(IdResources.tz_tv_sub_title);
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        HomeServicesV2HeaderItemModel headerItemModel = (HomeServicesV2HeaderItemModel) viewItemModel.viewData;
        if (headerItemModel != null) {
            ViewUtils.setTextOrVisibility(titleView, headerItemModel.headerTitle, View.GONE);
            ViewUtils.setTextOrVisibility(subtitleView, headerItemModel.headerSubTitle, View.GONE);
        } else {
            // Both views are hidden together, so no text from an earlier bind stays visible when
            // the holder is reused for an item without a model.
            ViewUtils.hide(titleView, subtitleView);
        }
    }
}
