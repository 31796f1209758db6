/*
 * Section listing other offers next to a parent offer, with a title, a horizontal list and an
 * optional view-all link. bind inflates the section and hides it when the list is empty. Otherwise
 * it fills the title, styles the view-all link, and passes the overlay listener and the list to a
 * HorizontalDealsView. It then wires the link to either the overlay listener or the deep-link
 * router, logging an analytics click on each tap.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.AnyRes;
import android.text.TextUtils;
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

public class DealSameStoreOfferView extends LinearLayout {
    /**
     * Read at bind and again at tap time; when null, links open through the deep-link router
     * instead.
     */
    StringCallback overlayListener;

    public DealSameStoreOfferView(Context context) {
        super(context);
    }

    public DealSameStoreOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayListener(StringCallback overlayListener) {
        this.overlayListener = overlayListener;
    }

    /**
     * Inflates on every call, after removing the layout an earlier bind added.
     */
    public void bind(String parentOfferId, DealGenericList dealGenericList) {
        removeAllViews();
        View contentView = inflate(getContext(), R.layout.tz_deals_similar, this);
        // A null list, null data or zero items hides the whole section; the layout inflated above
        // stays attached.
        if (dealGenericList == null || dealGenericList.data == null || dealGenericList.data.length == 0) {
            setVisibility(GONE);
        } else {
            TextView titleTextView = (TextView) contentView.findViewById(R.id.title_text);
            titleTextView.setText(dealGenericList.title);
            TextView viewAllTextView = (TextView) contentView.findViewById(R.id.view_all_text);
            setViewAllCtaAttributes(viewAllTextView);
            HorizontalDealsView horizontalDealsView = (HorizontalDealsView) contentView.findViewById(R.id.horizontal_deals_view);
            if (overlayListener != null) {
                horizontalDealsView.setOverlayListener(overlayListener);
            }

            // Writes the parent offer id into the caller's list object before the child view reads
            // it.
            dealGenericList.parentOfferId = parentOfferId;
            horizontalDealsView.bind(dealGenericList);

            // The view-all link is hidden when there is no further link or when a known count is
            // at most 2. For example, count 2 hides it, count 3 shows it, and a null count with a
            // link shows it.
            if (TextUtils.isEmpty(dealGenericList.furtherLink) || (dealGenericList.count != null && dealGenericList.count <= 2)) {
                viewAllTextView.setVisibility(GONE);
            } else {
                viewAllTextView.setVisibility(VISIBLE);
                // The listener is chosen when tapped, not when bound, so calling
                // setOverlayListener after bind still takes effect.
                viewAllTextView.setOnClickListener(clickedView -> {
                    if (overlayListener != null) {
                        overlayListener.onItemSelected(dealGenericList.furtherLink);
                    } else {
                        DeepLinkRouter.resolveUrlIntent(dealGenericList.furtherLink).performAction(getContext());
                    }
                    // The parent offer id goes in as the event content, with the three
                    // descriptions empty.
                    trackSegmentEvent(buildSegmentEvent(R.string.tz_deal_deal_detail_other_deals_view_all, parentOfferId, "", "", ""));
                });
            }
        }
    }

    /**
     * Colors the text with the theme's primary color, then sets a 1 dp outline in the same color
     * on the first state of the background. The background resource must be a StateListDrawable
     * whose first child is a GradientDrawable, or the casts throw.
     */
    private void setViewAllCtaAttributes(final TextView viewAllText) {
        viewAllText.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                ZalretoApplication.getInstance().getThemeContext()));
        viewAllText.setBackgroundResource(R.drawable.tz_purple_curved_rectangle);

        StateListDrawable background = (StateListDrawable) viewAllText.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =
                (DrawableContainer.DrawableContainerState) background.getConstantState();
        // With no constant state, the outline is left as the resource defines it.
        if (drawableContainerState != null) {
            GradientDrawable drawable = (GradientDrawable) drawableContainerState.getChildren()[0];
            drawable.setStroke(com.zalreto.utilities.AppUtils.dpToPxSystem(1), AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                    ZalretoApplication.getInstance().getThemeContext()));
        }
    }

    /**
     * Maps the badge fields onto the event: iconRes is the description resource, primaryText the
     * content, and the secondary, tertiary and footer text the three descriptions.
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

    /**
     * Packs the event arguments into a DealBadge in the layout that trackSegmentEvent reads.
     */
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
