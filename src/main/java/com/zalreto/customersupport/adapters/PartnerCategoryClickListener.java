/*
 * Turns a row click into an emission on the adapter's categorySelections. It pairs the category
 * captured at bind time with the holder's adapter position read when the click arrives. The click
 * value itself is ignored.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;

import com.zalreto.customersupport.entities.PartnerCategoryData;

final class PartnerCategoryClickListener implements rx.functions.Action1
{
    private final PartnerCategoryAdapter adapter;
    private final PartnerCategoryData category;
    private final PartnerCategoryAdapter.PartnerCategoryViewHolder holder;

    private PartnerCategoryClickListener(PartnerCategoryAdapter adapter, PartnerCategoryData category, PartnerCategoryAdapter.PartnerCategoryViewHolder holder)
    {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(PartnerCategoryAdapter adapter, PartnerCategoryData category, PartnerCategoryAdapter.PartnerCategoryViewHolder holder)
    {
        return new PartnerCategoryClickListener(adapter, category, holder);
    }

    @Override
    public void call(Object value)
    {
        // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is no longer laid
        // out, so the position can be -1 while the category is still the bound one.
        adapter.categorySelections.onNext(Pair.create(category, holder.getAdapterPosition()));
    }
}
