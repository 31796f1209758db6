/*
 * Handles a click on a ServiceCardViewHolder card. It sends the card's stored position, item ID
 * and title as an analytics event, then resolves and runs the model's deeplink in the context of
 * the card's view.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

import rx.functions.Action1;

final class ServiceCardClickAction implements Action1 {
  private final ServiceCardViewHolder holder;
  private final HomeServicesItemListModel model;

  private ServiceCardClickAction(ServiceCardViewHolder holder, HomeServicesItemListModel model) {
    this.holder = holder;
    this.model = model;
  }

  public static Action1 create(ServiceCardViewHolder holder, HomeServicesItemListModel model) {
    return new ServiceCardClickAction(holder, model);
  }

  @Override public void call(Object o) {
    // The position sent is the value fixed when the holder was built, not the adapter position at
    // the time of the click.
    holder.trackClick(String.valueOf(holder.position), String.valueOf(model.itemId), model.title);
    DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(holder.itemView.getContext());
  }
}
