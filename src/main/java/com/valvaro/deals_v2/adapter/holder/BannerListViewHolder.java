/*
 * Puts banners into a horizontal nested RecyclerView. The constructor wires the layout manager and
 * a BannerAdapter once per holder. bind only hands the row's Banners array to that adapter as a
 * list.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.deals.res.R.id;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.adapter.BannerAdapter;
import com.valvaro.deals_v2.model.Banners;
import com.valvaro.deals_v2.model.DealMainData;

import java.util.Arrays;
import java.util.List;

public class BannerListViewHolder extends BaseDealMainHolder<DealMainData>
{
  private BannerAdapter bannerAdapter;

  public BannerListViewHolder(View itemView)
  {
    super(itemView);
    RecyclerView mainLandingRecycler =
      (RecyclerView) itemView.findViewById(id.rec_banner_list_deals);
    // Hides both bottom divider lines for banner rows.
    itemView.findViewById(id.bottom_thick_line).setVisibility(View.GONE);
    itemView.findViewById(id.bottom_thin_line).setVisibility(View.GONE);

    LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    bannerAdapter = new BannerAdapter(itemView.getContext());

    mainLandingRecycler.setLayoutManager(layoutManager);
    mainLandingRecycler.setAdapter(bannerAdapter);
  }

  @Override public void bind(DealMainData data, int position)
  {
    // data.data must hold a Banners array, or this cast throws.
    Banners[] banners = (Banners[]) data.data;
    // An empty array leaves the adapter untouched, so it keeps whatever banners it had before.
    if (!StringUtils.isEmptyArray(banners)) {
      List<Banners> occasions = Arrays.asList(banners);
      bannerAdapter.setBanners(occasions);
    }
  }
}
