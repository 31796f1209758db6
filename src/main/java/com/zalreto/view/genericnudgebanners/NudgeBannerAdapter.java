/*
 * Feeds a list of banner models into a RecyclerView, inflating the same banner layout for each row
 * and binding its data. Each bind wires a click handler for that position and reports the first
 * display of each model through the listener.
 */
package com.zalreto.view.genericnudgebanners;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.AppResources;

import java.util.List;

public class NudgeBannerAdapter extends RecyclerView.Adapter<NudgeBannerViewHolder> {

    private final List<NudgeBannerItemModel> items;
    final NudgeBannerClickListener clickListener;

    public NudgeBannerAdapter(List<NudgeBannerItemModel> items, NudgeBannerClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public NudgeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The second argument receives the view type, not a position, and is not used, since each row
     * inflates the same layout.
     */
    public NudgeBannerViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new NudgeBannerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.tz_nudge_banner_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NudgeBannerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(NudgeBannerViewHolder holder, int position) {
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(ItemClickHandler.create(this, position));

        // Single banners get full-width layout
        if (items.size() < 2) {
            holder.applyLayoutParams();
        }

        // The flag lives on the model, not on the holder, so scrolling a banner out and back
        // reports it once for as long as that model object is kept.
        if (!items.get(position).isTracked) {
            items.get(position).isTracked = true;
            clickListener.onBannerShown(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
