/*
 * Shows similar deals with the online item layout. After DealListAdapter2 binds a deal card, it
 * always hides the card's save block.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.deals_v2.model.DealGenericList;

import static app.deals.res.R.drawable.tz_deal_placeholder_offline;
import static app.deals.res.R.layout.tz_deal_similiar_item_online;

public class SimilarOnlineAdapter extends DealListAdapter2
{
  public SimilarOnlineAdapter(Context context, DealGenericList dealGenericList)
  {
    super(context, dealGenericList);
  }

  @Override
  public View createItemView(ViewGroup parent) {
    View view = inflater.inflate(tz_deal_similiar_item_online, parent, false);
    return view;
  }

  @Override
  @DrawableRes
  public int getPlaceholderRes() {
    return tz_deal_placeholder_offline;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base bind shows the save block whenever a save value exists, so this call must come
    // first for the hide below to win.
    super.onBindViewHolder(holder, position);
    switch (holder.getItemViewType()) {
      case TYPE_DEAL:
        final DealListAdapter2.DealViewHolder dealHolder = (DealListAdapter2.DealViewHolder) holder;
        // Overrides the base visibility unconditionally on deal cards.
        dealHolder.saveLayout.setVisibility(View.GONE);
        break;
    }
  }
}
