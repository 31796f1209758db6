/*
 * Titled collection section that wraps a HorizontalDealsView and a view-all link. bind inflates
 * the section and hides it for an empty list. Otherwise it builds a view-all event and a
 * card-click event from the offer id, title and layout type, and passes them and the overlay
 * listener to the inner list before binding it. The view-all link shows only for more than four
 * items. Tapping it sends the further link, tagged with a source parameter, to the overlay
 * listener or the deep-link router, and logs the view-all event.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.AnyRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.callbacks.StringCallback;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealGenericList;

import deals.config.R;

public class SimilarDealsView extends LinearLayout {
    private TextView titleText;
    private TextView viewAllText;
    private HorizontalDealsView dealsView;
    StringCallback overlayListener;
    DealBadge viewAllEvent;
    private DealBadge cardClickEvent;

    public SimilarDealsView(Context context) {
        super(context);
    }

    public SimilarDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOverlayListener(StringCallback overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void bind(String offerId, DealGenericList genericList, String titleMessage) {
        // Clearing first keeps repeated binds from stacking inflated layouts.
        removeAllViews();
        View contentView = inflate(getContext(), R.layout.tz_deals_similar, this);
        // A null list, null data or zero items hides the section.
        if (genericList == null || genericList.data == null || genericList.data.length == 0) {
            super.setVisibility(GONE);
        } else {
            String layoutName;
            // Layout type 1 is reported as "carousel_horizontal"; null or any other value as
            // "carousel_vertical".
            if (genericList.layoutType != null && genericList.layoutType == 1) {
                layoutName = "carousel_horizontal";
            } else {
                layoutName = "carousel_vertical";
            }

            // The view-all event carries the title as content, with "1", the layout name and
            // "deal_detail" as its three descriptions.
            viewAllEvent = buildSegmentEvent(R.string.tz_deal_collection_view_all,
                    titleMessage,
                    "1",
                    layoutName,
                    "deal_detail");

            // The card-click event ends in a collection tag built from the title and layout; for
            // example, title "Top Picks" with layout type 1 gives "collection_Top
            // Picks_carousel_horizontal".
            cardClickEvent = buildSegmentEvent(R.string.tz_deal_list_deal_click,
                    offerId,
                    "deal_detail_collection",
                    "",
                    "collection_" + titleMessage + "_" + layoutName);

            titleText = (TextView)contentView.findViewById(R.id.title_text);
            titleText.setText(titleMessage);
            viewAllText = (TextView)contentView.findViewById(R.id.view_all_text);
            setViewAllCtaAttributes(viewAllText);
            dealsView = (HorizontalDealsView) contentView.findViewById(R.id.horizontal_deals_view);
            if (overlayListener != null) {
                dealsView.setOverlayListener(overlayListener);
            }
            // Both events and the listener are set before dealsView.bind, since the inner view
            // reads them only while binding.
            dealsView.setViewAllSegmentEvent(viewAllEvent);
            dealsView.setCardClickSegmentEvent(cardClickEvent);
            dealsView.bind(genericList);
            // Four or fewer items hide the link; for example, 4 items hide it and 5 show it.
            if (genericList.data.length <= 4) {
                viewAllText.setVisibility(GONE);
            } else  {
                viewAllText.setVisibility(VISIBLE);
                viewAllText.setOnClickListener(clickedView -> {
                    if (overlayListener != null) {
                        // The source parameter is appended as is: a link "deals?id=7" becomes
                        // "deals?id=7&src=deal_detail".
                        overlayListener.onItemSelected(genericList.furtherLink + "&src=deal_detail");
                    } else {
                        DeepLinkRouter.resolveUrlIntent(genericList.furtherLink + "&src=deal_detail").performAction(getContext());
                    }
                    trackSegmentEvent(viewAllEvent);
                });
            }
        }
    }

    /**
     * Colors the text with the theme's primary color and sets a 1 dp outline in that color on the
     * first state of the background. The casts require a StateListDrawable background whose first
     * child is a GradientDrawable.
     */
    private void setViewAllCtaAttributes(final TextView viewAllText) {
        viewAllText.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                ZalretoApplication.getInstance().getThemeContext()));
        viewAllText.setBackgroundResource(R.drawable.tz_purple_curved_rectangle);

        StateListDrawable background = (StateListDrawable) viewAllText.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =
                (DrawableContainer.DrawableContainerState) background.getConstantState();
        if (drawableContainerState != null) {
            GradientDrawable drawable = (GradientDrawable) drawableContainerState.getChildren()[0];
            drawable.setStroke(com.zalreto.utilities.AppUtils.dpToPxSystem(1), AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                    ZalretoApplication.getInstance().getThemeContext()));
        }
    }

    /**
     * Sends a basic click in the "deal" category on the deal detail screen, reading the
     * description resource from iconRes and the content and descriptions from the text fields.
     */
    public void trackSegmentEvent(DealBadge event) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("deal")
                .setEventDescFromResource(event.iconRes)
                .setScreen("screen_deal_detail")
                .setContent(event.primaryText)
                .setDesc1(event.secondaryText)
                .setDesc2(event.tertiaryText)
                .setDesc3(event.footerText);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    public DealBadge buildSegmentEvent(@AnyRes int eventDesc, String content, String desc1, String desc2, String desc3) {
        DealBadge event = new DealBadge();
        event.primaryText = content;
        event.iconRes = eventDesc;
        event.secondaryText = desc1;
        event.tertiaryText = desc2;
        event.footerText = desc3;
        return event;

    }
}
