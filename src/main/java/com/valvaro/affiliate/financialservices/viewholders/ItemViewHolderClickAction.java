/*
 * Handles a click on a ServiceItemViewHolder row. It first sends the analytics event through the
 * holder, then resolves the model's deeplink and runs it in the context of the row's view.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.affiliate.financialservices.utils.FinancialServicesUtils;

import rx.functions.Action1;

final class ItemViewHolderClickAction implements Action1 {
  private final ServiceItemViewHolder holder;
  private final HomeServicesItemListModel model;

  private ItemViewHolderClickAction(ServiceItemViewHolder holder, HomeServicesItemListModel model) {
    this.holder = holder;
    this.model = model;
  }

  public static Action1 create(ServiceItemViewHolder holder, HomeServicesItemListModel model) {
    return new ItemViewHolderClickAction(holder, model);
  }

  /**
   * The emitted click value is ignored; tracking runs before navigation, so the event is recorded
   * even if the deeplink starts another screen.
   */
  @Override public void call(Object o) {
    holder.trackClick(FinancialServicesUtils.getPriceText(model), String.valueOf(model.itemId),
        FinancialServicesUtils.getTypeParam(model.deeplink), model.title);
    DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(holder.itemView.getContext());
  }
}
