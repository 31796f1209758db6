package com.valvaro.food.adapter.holders;

import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * {@link Action1} to handle the call CTA click on the order status card.
 */
final class CallClickAction implements Action1 {

    /**
     * The parent {@link OrderStatusViewHolder}
     */
    private final OrderStatusViewHolder owner;

    /**
     * Subject item from which the data is extracted
     */
    private final FoodRestaurantListingData.OrderStatusListingItem item;

    /**
     * Creates a call click handler.
     * @param owner The {@link OrderStatusViewHolder} that owns it
     * @param item Item from which the data is extracted
     * @return a new instance of {@link Action1}
     */
    public static Action1 create(final OrderStatusViewHolder owner, final FoodRestaurantListingData.OrderStatusListingItem item) {
        return new CallClickAction(owner, item);
    }

    /**
     * Private constructor
     * @param owner The {@link OrderStatusViewHolder} that owns it
     * @param item Item from which the data is extracted
     */
    private CallClickAction(OrderStatusViewHolder owner, FoodRestaurantListingData.OrderStatusListingItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * The click is ignored when there is no primary CTA or its deep link is empty. Such clicks are
     * not tracked either.
     */
    @Override
    public void call(Object aVoid) {
        if (item.primaryCta == null || TextUtils.isEmpty(item.primaryCta.deeplink))
            return;

        owner.trackEvent( "call_click" );

        // Links containing the live-tracking path are tracked but not routed anywhere, so the
        // click ends after analytics.
        if (item.primaryCta.deeplink.contains("garmefen://garmefen/orderDeatils/food/livetracking"))
            return;

        // Uses the owner's context captured at construction to perform the resolved deep link
        // action.
        DeepLinkRouter.resolveUrlIntent(item.primaryCta.deeplink)
                .performAction(owner.context);
    }
}
