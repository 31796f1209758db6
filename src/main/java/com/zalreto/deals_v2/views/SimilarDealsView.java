/*
 * Shows a titled collection of similar deals inside a HorizontalDealsView, with a "view all" link
 * when the collection is large, and builds the analytics events for it. bind creates the view-all
 * and card-click events, hands both to the inner view before binding it, and tracks the view-all
 * event itself when the link is tapped. createSegment packs its arguments into a
 * DealAnalyticsEvent and trackSegment sends one under the deal category on the deal detail screen.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.deals_v2.model.Deal;
import com.zalreto.deals_v2.model.DealAnalyticsEvent;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.view.TextView;

public class SimilarDealsView extends LinearLayout {
    private TextView titleText;
    private TextView viewAllText;
    private HorizontalDealsView horizontalDealsView;

    private DealAnalyticsEvent viewAllSegment;
    private DealAnalyticsEvent cardClickSegment;

    public SimilarDealsView(Context context) {
        super(context);
    }

    public SimilarDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final String dealName, final Deal response, String collectionTitle) {
        removeAllViews();
        View view = inflate(getContext(), R.layout.deals_similar, this);
        if ((response == null) || (response.items == null) || (response.items.length == 0)) {
            setVisibility(GONE);
        } else {
            // Compares displayType without unboxing, like HorizontalDealsView, so a null value
            // takes the vertical layout.
            if (Integer.valueOf(1).equals(response.displayType))
                viewAllSegment = createSegment(R.string.deal_collection_view_all, collectionTitle, "1", "carousel_horizontal", "deal_detail");
            else
                viewAllSegment = createSegment(R.string.deal_collection_view_all, collectionTitle, "1", "carousel_vertical", "deal_detail");

            // The card-click event puts the source in count and builds extra2 from the title and
            // layout, e.g. title "Food" with displayType 1 gives
            // "collection_Food_carousel_horizontal"; the view-all event above instead carries the
            // layout in extra1 and "deal_detail" in extra2.
            cardClickSegment = createSegment(R.string.deal_list_deal_click, dealName, "deal_detail_collection", "", "collection_" + collectionTitle + "_" + (Integer.valueOf(1).equals(response.displayType) ? "carousel_horizontal" : "carousel_vertical"));
            titleText = (TextView) view.findViewById(R.id.title_text);
            titleText.setText(collectionTitle);
            viewAllText = (TextView) view.findViewById(R.id.view_all_text);
            horizontalDealsView = (HorizontalDealsView) view.findViewById(R.id.horizontal_deals_view);

            // The segments must reach the inner view before its bind, which is where it hands them
            // to its adapter.
            horizontalDealsView.setViewAllSegmentEvent(viewAllSegment);
            horizontalDealsView.setCardClickSegmentEvent(cardClickSegment);

            horizontalDealsView.bind(response);

            // The link appears only for more than four items: four hide it, five show it. Both
            // branches set visibility, so the result does not depend on the layout's default.
            if (response.items.length <= 4) {
                viewAllText.setVisibility(GONE);
            } else {
                viewAllText.setVisibility(VISIBLE);
                viewAllText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The source parameter is joined with "&", so response.url is expected to
                        // already carry a query string, e.g. "...?id=7" becomes
                        // "...?id=7&src=deal_detail".
                        DeepLinkRouter.of(response.url + "&" + "src=deal_detail").open(getContext());
                        trackSegment(viewAllSegment);
                    }
                });
            }
        }
    }

    /**
     * dealAnalyticsEvent must not be null; its stringId becomes the action and its strings fill
     * dealName, count, extra1 and extra2.
     */
    public void trackSegment(DealAnalyticsEvent dealAnalyticsEvent) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.category("deal")
                .action(dealAnalyticsEvent.stringId)
                .screen("screen_deal_detail")
                .dealName(dealAnalyticsEvent.dealName)
                .count(dealAnalyticsEvent.count)
                .extra1(dealAnalyticsEvent.extra1)
                .extra2(dealAnalyticsEvent.extra2);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * cardPos is stored as extra1 and cardType as extra2; each call makes a new event, so events
     * already handed out are not changed by later calls.
     */
    public DealAnalyticsEvent createSegment(@StringRes int resId, String dealName, String count, String cardPos, String cardType) {
        DealAnalyticsEvent dealDetailAnalyticsEvent = new DealAnalyticsEvent();
        dealDetailAnalyticsEvent.dealName = dealName;
        dealDetailAnalyticsEvent.stringId = resId;
        dealDetailAnalyticsEvent.count = count;
        dealDetailAnalyticsEvent.extra1 = cardPos;
        dealDetailAnalyticsEvent.extra2 = cardType;
        return dealDetailAnalyticsEvent;
    }
}
