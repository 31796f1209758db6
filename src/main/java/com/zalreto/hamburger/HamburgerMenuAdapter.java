/*
 * Shows a HamburgerMenu's items in a RecyclerView, one inflated text row per item, and sends row
 * clicks back to the menu's onItemClick. The item count and the bound labels are read from
 * menu.getItems() on every call. If that list changes, the adapter must be notified, as
 * RecyclerView requires.
 */
package com.zalreto.hamburger;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources;

public class HamburgerMenuAdapter extends RecyclerView.Adapter {
    private HamburgerMenu menu;

    public HamburgerMenuAdapter(HamburgerMenu menu) {
        this.menu = menu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder, whatever the
        // viewType.
        bindItem((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.tz_frag_hamburger_sub_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Sets only the label; the item id stays in the menu's list and is looked up again on click.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        HamburgerMenuItem item = menu.getItems().get(position);
        holder.label.setText(item.getLabel());
    }

    @Override
    public int getItemCount() {
        return menu.getItems().size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView label;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            label = (TextView)itemView.findViewById(AppResources.IdRes.hamburger_sub_item);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind time, so it follows
            // the holder's current place in the adapter.
            int position = getAdapterPosition();
            HamburgerMenuItem item = menu.getItems().get(position);
            menu.onItemClick(item);
        }
    }
}
