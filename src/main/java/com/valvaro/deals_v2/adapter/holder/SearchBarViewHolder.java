/*
 * Shows the deal search bar. A click anywhere on the row opens the deal search deep link and sends
 * a click event. bind records the row's source, which that event reports as desc1.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import app.deals.res.R.id;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.model.DealMainData;

import static app.deals.res.R.string.tz_deal_search_bar;

public class SearchBarViewHolder extends BaseDealMainHolder<DealMainData> implements View.OnClickListener
{
  private View searchBar;
  private String searchSource;

  public SearchBarViewHolder(View itemView)
  {
    super(itemView);
    searchBar = itemView.findViewById(id.deal_search_bar);
    // The listener is on the whole item view, not just searchBar, so any tap on the row opens
    // search.
    itemView.setOnClickListener(this);
  }

  @Override public void bind(DealMainData data, int position)
  {
    searchBar.setVisibility(View.VISIBLE);
    // Stored for trackSearchClick; a click before any bind reports null here.
    this.searchSource = data.source;
  }

  @Override
  public void onClick(View v) {
    // Always opens the same fixed search URL; the row's data does not change the target.
    DeepLinkRouter.resolveUrlIntent("dealsapp://app.example/deals/search").performAction(v.getContext());
    trackSearchClick();
  }

  /**
   * Sends the deal category, the search-bar resource, the landing screen name and the stored
   * source.
   */
  private void trackSearchClick() {
    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("deal")
            .setEventDescFromResource(tz_deal_search_bar)
            .setScreen("screen_deal_landing").setDesc1(searchSource);
    ClickEvents.sendBasicClick(builder);
  }

}
