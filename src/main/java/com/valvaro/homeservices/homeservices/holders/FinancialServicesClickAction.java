/*
 * Click handler for a financial service card. When the card's click observable emits, it records
 * an analytics click with the holder's stored position, the item id and the title. It then opens
 * the item's deeplink through DeepLinkRouter, using the card view's context.
 */
package com.valvaro.homeservices.homeservices.holders;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

final class FinancialServicesClickAction implements rx.functions.Action1 {

    private final FinancialServicesHolder holder;

    private final HomeServicesItemListModel model;

    private FinancialServicesClickAction(FinancialServicesHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static rx.functions.Action1 create(FinancialServicesHolder holder, HomeServicesItemListModel model) {
        return new FinancialServicesClickAction(holder, model);
    }

    @Override
    public void call(final Object ignored) {
        // holder.position is the value given to the holder's constructor, not the position passed
        // to bind.
        holder.trackFinancialServiceClick(String.valueOf(holder.position), String.valueOf(model.itemId), model.title);
        DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(holder.itemView.getContext());
    }

}
