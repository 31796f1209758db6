/*
 * Lists feature panel items under one title, which each holder receives at creation along with its
 * view; binding then sets only the item.
 */
package com.valvaro.bullion.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.LockerFeatureTextViewHolder;
import com.valvaro.bullion.model.BullionFeaturePanelItem;

import java.util.List;

public class FeaturePanelAdapter extends RecyclerView.Adapter<LockerFeatureTextViewHolder> {
    private final List<BullionFeaturePanelItem> items;
    private final String title;

    public FeaturePanelAdapter(String title, @NonNull List<BullionFeaturePanelItem> panelItems) {
        this.items = panelItems;
        this.title = title;
    }

    @Override
    public LockerFeatureTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_bullion_landing_feature_item_view, parent, false);
        return new LockerFeatureTextViewHolder(title, v);
    }

    @Override
    public void onBindViewHolder(LockerFeatureTextViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, but RecyclerView uses it only when stable ids are
        // on, and this class does not turn them on.
        return position;
    }

    @Override
    public int getItemCount() {
        // There are zero rows when isEmptyList reports the list empty.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
