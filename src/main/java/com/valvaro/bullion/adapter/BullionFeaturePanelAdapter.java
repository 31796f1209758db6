/*
 * Shows a list of feature panel items in a RecyclerView; each row is inflated from the locker
 * feature layout and filled by LockerFeatureViewHolder. The public create and bind helpers simply
 * carry out the adapter callbacks, and the list passed to the constructor is kept as given.
 */
package com.valvaro.bullion.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.LockerFeatureViewHolder;
import com.valvaro.bullion.model.BullionFeaturePanelItem;

import java.util.List;

public class BullionFeaturePanelAdapter extends RecyclerView.Adapter<LockerFeatureViewHolder>
{
    private final List<BullionFeaturePanelItem> items;

    public BullionFeaturePanelAdapter ( @NonNull List<BullionFeaturePanelItem> items )
    {
        this.items = items;
    }

    @Override
    public LockerFeatureViewHolder onCreateViewHolder ( ViewGroup parent, int viewType )
    {
        return createItemViewHolder(parent, viewType);
    }

    public LockerFeatureViewHolder createItemViewHolder ( ViewGroup parent, int viewType )
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_locker_feature_item_view, parent, false);
        // Every holder gets the fixed "bullion_locker" label along with its inflated row.
        return new LockerFeatureViewHolder("bullion_locker", view);
    }

    @Override
    public void onBindViewHolder ( LockerFeatureViewHolder holder, int position )
    {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder ( LockerFeatureViewHolder holder, int position )
    {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId ( int position )
    {
        // The id is just the adapter position, so it names a slot in the list rather than a
        // particular item.
        return position;
    }

    @Override
    public int getItemCount ()
    {
        // Reports zero rows whenever StringUtils.isEmptyList says the list is empty; otherwise the
        // count is the list size.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
