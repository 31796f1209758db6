package com.valvaro.food.adapter.holders;

import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * {@link Action1} to handle the details CTA click on the order status card.
 */
final class DetailsClickAction implements Action1 {

    /**
     * The parent {@link OrderStatusViewHolder}
     */
    private final OrderStatusViewHolder owner;

    /**
     * Subject item from which the data is extracted
     */
    private final FoodRestaurantListingData.OrderStatusListingItem item;

    /**
     * Creates a details click handler.
     * @param owner The {@link OrderStatusViewHolder} that owns it
     * @param item Item from which the data is extracted
     * @return a new instance of {@link Action1}
     */
    public static Action1 create(final OrderStatusViewHolder owner, final FoodRestaurantListingData.OrderStatusListingItem item) {
        return new DetailsClickAction(owner, item);
    }

    /**
     * Private constructor
     * @param owner The {@link OrderStatusViewHolder} that owns it
     * @param item Item from which the data is extracted
     */
    private DetailsClickAction(OrderStatusViewHolder owner, FoodRestaurantListingData.OrderStatusListingItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Same flow as the call CTA but reads secondaryCta. A missing or empty deep link returns
     * before tracking.
     */
    @Override
    public void call(Object aVoid) {
        if (item.secondaryCta == null || TextUtils.isEmpty(item.secondaryCta.deeplink))
            return;

        owner.trackEvent( "details_click" );

        // Live-tracking links are recorded as "details_click" and then dropped without navigation.
        if (item.secondaryCta.deeplink.contains("garmefen://garmefen/orderDeatils/food/livetracking"))
            return;

        DeepLinkRouter.resolveUrlIntent(item.secondaryCta.deeplink)
                .performAction(owner.context);
    }
}
