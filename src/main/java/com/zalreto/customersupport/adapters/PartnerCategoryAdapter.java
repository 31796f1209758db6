/*
 * Lists partner categories as single-title rows. Batches are appended through addCategories, which
 * refreshes the whole list. A row click emits a (category, position) pair on categorySelections
 * through PartnerCategoryClickListener. The list starts empty.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.customersupport.entities.PartnerCategoryData;
import com.zalreto.utilities.rx.ViewObservables;

import java.util.ArrayList;
import java.util.List;

public class PartnerCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Only grows: addCategories appends, so passing the same batch twice shows each category
     * twice.
     */
    private List<PartnerCategoryData> categories = new ArrayList<>();
    public rx.subjects.PublishSubject<Pair<PartnerCategoryData, Integer>> categorySelections;

    public PartnerCategoryAdapter() {
        categorySelections = rx.subjects.PublishSubject.create();
    }

    public PartnerCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same listing layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.tz_cust_support_listing_item, parent, false);
        return new PartnerCategoryViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PartnerCategoryViewHolder) holder, position);
    }

    public void addCategories(List<PartnerCategoryData> categories) {
        this.categories.addAll(categories);
        // Rebinds every row, since the appended range is not reported separately.
        notifyDataSetChanged();
    }

    public void bindItem(PartnerCategoryViewHolder holder, int position) {
        PartnerCategoryData category = categories.get(position);

        holder.titleView.setText(category.title);

        // The listener captures the category bound at this position; the position it emits is read
        // when the click happens.
        ViewObservables.throttledClicks(holder.rootView).subscribe(PartnerCategoryClickListener.create(this, category, holder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class PartnerCategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are private to the holder, but the enclosing adapter reads them directly.
         */
        private TextView titleView;

        private View rootView;

        PartnerCategoryViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(IdRes.cust_item_title);
            rootView = v;
        }
    }
}
