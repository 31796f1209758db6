/*
 * Shows one deal collection: a title, a HorizontalDealsView of its deals, and a view-all link.
 * Each bind builds two tracking badges from the list and the row position and hands them to the
 * deals view. The view-all link appears only for more than four deals. An empty or missing list
 * hides the whole row.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.annotation.AnyRes;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.views.HorizontalDealsView;

import static app.deals.res.R.id.horizontal_deals_view;
import static app.deals.res.R.id.title_text;
import static app.deals.res.R.id.view_all_text;
import static app.deals.res.R.string.tz_deal_collection_view_all;
import static app.deals.res.R.string.tz_deal_list_deal_click;

public class DealCollectionViewHolder extends BaseDealMainHolder<DealMainData>
{

  private TextView title;
  private HorizontalDealsView dealsView;
  private TextView viewAllText;
  /**
   * Rebuilt on every bind; the view-all click listener reads viewAllEvent at click time.
   */
  private DealBadge viewAllEvent, cardClickEvent;

  public DealCollectionViewHolder(View itemView)
  {
    super(itemView);
    title = (TextView) itemView.findViewById(title_text);
    viewAllText = (TextView) itemView.findViewById(view_all_text);
    dealsView = (HorizontalDealsView) itemView.findViewById(horizontal_deals_view);
  }

  @Override public void bind(final DealMainData data, final int position)
  {
    final DealGenericList list = (DealGenericList) data.data;
    // Null list, null data or zero deals all take the hidden branch below.
    if (list != null && list.data != null && list.data.length != 0) {
      String layout;
      // layoutType 1 names the layout "carousel_horizontal"; any other value names it
      // "carousel_vertical". The name is only used in tracking text.
      if (list.layoutType == 1) {
        layout = "carousel_horizontal";
      } else {
        layout = "carousel_vertical";
      }
      // Example: position 5 gives secondaryText "3", because the adapter position is shifted by 2.
      // With a source of "online", the footer becomes "online_landing".
      viewAllEvent = createTrackingEvent(tz_deal_collection_view_all, list.title, position-2 +"", layout, data.source + "_landing");
      // Example: title "Food" with layoutType 1 gives the footer
      // "collection_Food_carousel_horizontal".
      cardClickEvent = createTrackingEvent(tz_deal_list_deal_click, "", data.source +"_collection", "", "collection_" + list.title + "_" + layout);
      dealsView.setViewAllSegmentEvent(viewAllEvent);
      dealsView.setCardClickSegmentEvent(cardClickEvent);
      itemView.setVisibility(View.VISIBLE);
      title.setText(list.title);
      dealsView.bind(list);
      // Uses the same four-deal threshold as DealListAdapter2's extra view-all slot.
      if (list.data.length <= 4) {
        viewAllText.setVisibility(View.GONE);
      } else {
        viewAllText.setVisibility(View.VISIBLE);
        // A new listener replaces the previous one on each bind, capturing this bind's list and
        // data.
        viewAllText.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Appends the row's source as src, unencoded, to the list's further link.
            DeepLinkRouter.resolveUrlIntent(list.furtherLink + "&src=" + data.source).performAction(itemView.getContext());
            trackViewAll(viewAllEvent);
          }
        });
      }
    } else {
      itemView.setVisibility(View.GONE);

    }
  }

  /**
   * Same field mapping as DealListAdapter2.trackDealClick, but reported under a different screen
   * name.
   */
  public void trackViewAll(DealBadge dealClickEvent) {
    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setEventCategory("deal")
    .setEventDescFromResource(dealClickEvent.iconRes).setScreen("deal_online_offline_screen")
    .setContent(dealClickEvent.primaryText).setDesc1(dealClickEvent.secondaryText)
    .setDesc2(dealClickEvent.tertiaryText).setDesc3(dealClickEvent.footerText);
    ClickEvents.sendBasicClick(builder);
  }

  /**
   * Maps the arguments one to one onto the badge's fields: title, then three descriptions.
   */
  public DealBadge createTrackingEvent(@AnyRes int iconRes, String title, String desc1, String desc2, String desc3) {
    DealBadge badge = new DealBadge();
    badge.iconRes = iconRes;
    badge.primaryText = title;
    badge.secondaryText = desc1;
    badge.tertiaryText = desc2;
    badge.footerText = desc3;
    return badge;
  }
}
