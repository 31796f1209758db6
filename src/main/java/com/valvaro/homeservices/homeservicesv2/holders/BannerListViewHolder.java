/*
 * Row that holds a horizontal list of banners. The constructor hides the container's bottom lines,
 * sets 10dp vertical margins on the row and a 10dp right padding on the inner list, and creates
 * one BannerAdapter with the caller's composite subscription. bind only hands the item's list to
 * that adapter, which is reused across binds.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.adapter.BannerAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.List;

public class BannerListViewHolder extends BaseHolder<ViewItemModel> {

    private BannerAdapter bannerAdapter;

    public BannerListViewHolder(View itemView, rx.subscriptions.CompositeSubscription currencyCompositeSubscription) {
        super(itemView);

        // hide the bottom lines of the container
        View thickLine = itemView.findViewById(IdResources.bottom_thick_line);
        View thinLine = itemView.findViewById(IdResources.bottom_thin_line);
        ViewUtils.hide(thickLine, thinLine);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // dpToPxSystem converts density-independent units to pixels, so the 10dp gap above and
        // below the row scales with screen density.
        containerParams.setMargins(0,
                AppUtils.dpToPxSystem(10),
                0,
                AppUtils.dpToPxSystem(10));
        // Replaces the row's layout params outright, so margins declared for the row elsewhere no
        // longer apply.
        itemView.setLayoutParams(containerParams);


        RecyclerView bannerListRecyclerView = (RecyclerView) itemView.findViewById(IdResources.rec_banner_list);
        LinearLayout.LayoutParams bannerListParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT); // height
        bannerListParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
        bannerListRecyclerView.setLayoutParams(bannerListParams);
        // Padding is set on the right only, leaving a gap after the last banner while the list
        // starts flush at the left edge.
        bannerListRecyclerView.setPadding(0, 0, AppUtils.dpToPxSystem(10), 0);

        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        bannerAdapter = new BannerAdapter(itemView.getContext(), currencyCompositeSubscription);

        bannerListRecyclerView.setLayoutManager(llm);
        bannerListRecyclerView.setAdapter(bannerAdapter);

        // Nested scrolling is turned off so this sideways list does not take part in nested
        // scrolling with its scrolling parent.
        ViewCompat.setNestedScrollingEnabled(bannerListRecyclerView, false);
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        List bannerList = (List) viewItemModel.viewData;
        // viewData must be a List. The raw cast does not check element types, so a wrong element
        // type shows up only inside the adapter.
        bannerAdapter.setItems(bannerList);
    }
}
