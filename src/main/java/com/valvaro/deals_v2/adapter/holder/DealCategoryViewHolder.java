/*
 * Shows a row of deal categories. It reuses the landing-holder layout with its header and
 * call-to-action click removed. Each bind hides the whole row when there are no categories, and
 * otherwise installs a fresh DealCategoryAdapter.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import app.deals.res.R.id;
import com.valvaro.deals_v2.adapter.DealCategoryAdapter;
import com.valvaro.deals_v2.model.DealCategory;
import com.valvaro.deals_v2.model.DealMainData;

public class DealCategoryViewHolder extends DealMainLandingHolder
{
  public DealCategoryViewHolder(View itemView)
  {
    super(itemView, null);
    // header and ctaText are fields inherited from DealMainLandingHolder.
    header.setVisibility(View.GONE);
    ctaText.setOnClickListener(null);
    itemView.findViewById(id.view_separator).setVisibility(View.VISIBLE);
  }

  @Override public void bind(DealMainData data, int position)
  {
    DealCategory[] categories = (DealCategory[]) data.data;
    // A null or empty array hides the whole row rather than showing an empty strip.
    if (categories == null || categories.length == 0) {
      itemView.setVisibility(View.GONE);
    } else {
      itemView.setVisibility(View.VISIBLE);
      // Builds a new adapter on every bind instead of updating the existing one.
      categoriesAdapter = new DealCategoryAdapter(itemView.getContext(), categories, data.source, false);
      categoriesRecycler.setAdapter(categoriesAdapter);
      categoriesAdapter.notifyDataSetChanged();
    }
  }
}
