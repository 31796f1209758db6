/*
 * Click handler for a home service card. It sends analytics with the price text and deeplink type
 * worked out by HomeServicesHelper, plus the item id and title. It then opens the model's deeplink
 * in the card's context.
 */
package com.valvaro.homeservices.homeservices.holders;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;

final class HomeServicesClickAction implements rx.functions.Action1 {

    private final HomeServicesHolder holder;

    private final HomeServicesItemListModel model;

    private HomeServicesClickAction(HomeServicesHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static rx.functions.Action1 create(HomeServicesHolder holder, HomeServicesItemListModel item) {
        return new HomeServicesClickAction(holder, item);
    }

    @Override
    public void call(final Object ignored) {
        // model.itemId + "" turns the id into its string form for the event.
        holder.trackHomeServicesClick(HomeServicesHelper.getPriceText(model), model.itemId + "", HomeServicesHelper.getDeeplinkType(model.deeplink), model.title);
        DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(holder.itemView.getContext());
    }

}
