package com.valvaro.deals_v2.adapter;

import com.zalreto.activity.deeplink.DeepLinkRouter;

import rx.functions.Action1;

final class ItemClickAction implements Action1
{
  private final DealListAdapter2 adapter;
  private final int position;

  private ItemClickAction(DealListAdapter2 adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public static Action1 create(DealListAdapter2 adapter, int position)
  {
    return new ItemClickAction(adapter, position);
  }

  @Override public void call(Object v)
  {
    // Position goes into tertiaryText and the deal id into primaryText, both as strings, before
    // tracking sends the badge.
    adapter.dealClickEvent.tertiaryText = position + "";
    adapter.dealClickEvent.primaryText = adapter.dealList.data[position].id + "";
    if(adapter.linkHandler != null) {
      adapter.linkHandler.onItemSelected(adapter.dealList.data[position].offerLink);
    } else {
      DeepLinkRouter.resolveUrlIntent(adapter.dealList.data[position].offerLink).performAction(adapter.context);
    }
    adapter.trackDealClick(adapter.dealClickEvent);
  }
}
