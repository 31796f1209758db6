/*
 * Shows similar deals with the offline item layout. It reuses all of DealListAdapter2's binding
 * and then fills each deal card's distance field. The distance is shown only when non-empty, so a
 * recycled card never keeps a stale distance.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.deals_v2.model.DealGenericList;

import static app.deals.res.R.drawable.tz_deal_placeholder_online;
import static app.deals.res.R.layout.tz_deal_similar_item_offline;

public class SimilarDealsAdapter extends DealListAdapter2
{
  public SimilarDealsAdapter(Context context, DealGenericList dealGenericList)
  {
    super(context, dealGenericList);
  }

  @Override
  public View createItemView(ViewGroup parent) {
    // The inflated layout is used for both deal and similar rows.
    View view = inflater.inflate(tz_deal_similar_item_offline, parent, false);
    return view;
  }

  @Override
  @DrawableRes
  public int getPlaceholderRes() {
    return tz_deal_placeholder_online;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Base binding runs first, so the distance handling below sees a fully bound deal card.
    super.onBindViewHolder(holder, position);
    switch (holder.getItemViewType()) {
      case TYPE_DEAL:
        final DealListAdapter2.DealViewHolder dealHolder = (DealListAdapter2.DealViewHolder) holder;
        // Hides the view when distance is empty, clearing any value left from the holder's
        // previous row.
        if (!TextUtils.isEmpty(dealList.data[position].distance)) {
          dealHolder.distance.setText(dealList.data[position].distance + "");
          dealHolder.distance.setVisibility(View.VISIBLE);
        } else {
          dealHolder.distance.setVisibility(View.GONE);
        }
        break;
    }
  }
}
