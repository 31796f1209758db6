/*
 * Runs when the view-all card is clicked. It opens the list's further link, tagged with the
 * furtherLinkEvent footer as the src parameter, then sends furtherLinkEvent as a click event.
 */
package com.valvaro.deals_v2.adapter;

import com.zalreto.activity.deeplink.DeepLinkRouter;

import rx.functions.Action1;

final class ViewAllClickAction implements Action1
{
  private final DealListAdapter2 adapter;

  private ViewAllClickAction(DealListAdapter2 adapter)
  {
    this.adapter = adapter;
  }

  public static Action1 create(DealListAdapter2 adapter)
  {
    return new ViewAllClickAction(adapter);
  }

  @Override public void call(Object v)
  {
    if(adapter.linkHandler != null) {
      // Plain concatenation: a furtherLink of L and a footerText of F give L&src=F, with nothing
      // encoded. The same string goes to the link handler or to DeepLinkRouter.
      adapter.linkHandler.onItemSelected(adapter.dealList.furtherLink + "&src=" + adapter.furtherLinkEvent.footerText);
    } else {
      DeepLinkRouter.resolveUrlIntent(adapter.dealList.furtherLink + "&src=" + adapter.furtherLinkEvent.footerText).performAction(adapter.context);
    }
    adapter.trackDealClick(adapter.furtherLinkEvent);
  }
}
