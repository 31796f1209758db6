/*
 * Shows delivery catalog items, one row each, and gathers row clicks on one PublishSubject. Each
 * created holder is given the adapter's itemClicks subject, and callers subscribe to it through
 * getItemClicks.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.DeliveryCatalogViewHolder;
import com.valvaro.bullion.model.BullionDeliveryItemCatalog;

import java.util.List;

import rx.subjects.PublishSubject;

public class DeliveryItemAdapter extends RecyclerView.Adapter<DeliveryCatalogViewHolder> {
    private PublishSubject<BullionDeliveryItemCatalog> itemClicks;

    /**
     * Held by reference and never changed here, so the caller owns updates and notifications.
     */
    private final List<BullionDeliveryItemCatalog> items;

    public DeliveryItemAdapter(List<BullionDeliveryItemCatalog> items) {
        this.items = items;
        this.itemClicks = PublishSubject.create();
    }

    public PublishSubject<BullionDeliveryItemCatalog> getItemClicks() {
        return itemClicks;
    }

    @Override
    public DeliveryCatalogViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_bullion_delivery_item_view, parent, false);

        // The subject goes to the holder once, at creation, because it is the same for every
        // position; binding only swaps the item.
        return new DeliveryCatalogViewHolder(v, itemClicks);
    }

    @Override
    public void onBindViewHolder(DeliveryCatalogViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
