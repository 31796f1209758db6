/*
 * Shows a list of banner and coupon rows, and each row's own viewType picks its holder. setItems
 * replaces the whole list and triggers a full redraw. The two subjects come from the caller and
 * are handed to the holders, so taps reach whoever created the subjects rather than this adapter.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.banner.BannerViewHolder;
import com.valvaro.outstationv2.banner.BaseHolder;
import com.valvaro.outstationv2.banner.TappableHolder;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class BannerCouponAdapter extends RecyclerView.Adapter<BaseHolder<OutstationV2ListItem>>{

    private static final String TAG = BannerCouponAdapter.class.getSimpleName();

    /**
     * The adapter's own list, created once and refilled in place; the caller's list is copied in
     * and never held.
     */
    private List<OutstationV2ListItem> items;
    private Context context;
    private PublishSubject<Boolean> couponSubject;
    private PublishSubject<OutstationV2DfpBannerWrapper> bannerSubject;

    public BannerCouponAdapter(Context context, PublishSubject<Boolean> couponSubject, PublishSubject<OutstationV2DfpBannerWrapper> bannerSubject) {
        this.context = context;
        this.items = new ArrayList<>();

        this.couponSubject = couponSubject;
        this.bannerSubject = bannerSubject;
    }

    /**
     * A null or empty argument leaves the adapter empty; either way a full refresh is signalled.
     */
    public void setItems(List<OutstationV2ListItem> items) {
        this.items.clear();
        if (!StringUtils.isEmptyList(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<OutstationV2ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<OutstationV2ListItem> holder;
        // View type 1 builds a banner row that reports through bannerSubject, and 2 builds a
        // coupon row that reports through couponSubject.
        switch (viewType) {
            case 1:
                View bannerLineItemView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_banner_line_item, parent, false);
                holder = new BannerViewHolder(bannerLineItemView, bannerSubject);
                break;

            case 2:
                View couponsView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_coupon_line_item, parent, false);
                holder = new TappableHolder(couponsView, couponSubject);
                break;

            // Any other view type only logs an error and produces no holder, so every item handed
            // to setItems must carry type 1 or 2.
            default:
                Logger.error(TAG, new Throwable("Invalid view type found"));
                holder = null;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<OutstationV2ListItem> holder, int position) {
        // The holder receives the item and its position; what it shows depends on the holder class
        // chosen in onCreateViewHolder.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read straight from the item, so the code that builds the items decides the
        // layout, not this adapter.
        return items.get(position).viewType;
    }
}
