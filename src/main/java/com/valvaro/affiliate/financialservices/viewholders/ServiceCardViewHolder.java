/*
 * Binds a financial service card with a title, a description and an optional icon, and subscribes
 * card clicks to ServiceCardClickAction, which records the event and opens the deeplink. Errors
 * from the click stream reach logError through ServiceErrorLogger. The position given to the
 * constructor is only used as an analytics field.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class ServiceCardViewHolder extends BaseViewHolder<ValueHolder> {
  private static final String TAG = ServiceCardViewHolder.class.getSimpleName();
  private TextView titleView;
  private TextView descriptionView;
  private ImageView iconView;
  /**
   * Set once in the constructor and never updated in bind, so a holder keeps it even after being
   * rebound to other data; ServiceCardClickAction reads it directly.
   */
  int position;

  public ServiceCardViewHolder(View itemView, int position) {
    super(itemView);
    iconView = (ImageView) itemView.findViewById(R.id.tz_financial_service_icon);
    titleView = (TextView) itemView.findViewById(R.id.tz_financial_service_title);
    descriptionView = (TextView) itemView.findViewById(R.id.tz_financial_service_description);
    this.position = position;
  }

  static void logError(Throwable error) {
    Logger.logException(TAG, error);
  }

  @Override public void bind(ValueHolder model, int type) {
    // The payload must be a HomeServicesItemListModel, otherwise this cast fails.
    HomeServicesItemListModel homeServicesPayload = (HomeServicesItemListModel) model.payload;
    ViewUtils.setTextOrVisibility(titleView, homeServicesPayload.title, View.GONE);
    ViewUtils.setTextOrVisibility(descriptionView, homeServicesPayload.description, View.GONE);
    // A blank image URL hides the icon. Otherwise the image is loaded with tz_deals_default_img
    // passed as the default drawable.
    if (!StringUtils.isBlank(homeServicesPayload.imageUrl)) {
      ViewUtils.loadImageSafely(itemView.getContext(), iconView, homeServicesPayload.imageUrl, R.drawable.tz_deals_default_img);
      ViewUtils.show(iconView);
    } else {
      ViewUtils.hide(iconView);
    }

    // A click subscription is made on each bind with the payload being bound.
    ViewObservables.throttledClicks(itemView).subscribe(
        ServiceCardClickAction.create(this, homeServicesPayload), ServiceErrorLogger.getInstance());
  }

  /**
   * Logs under "financial_services", with position, service ID and title as descriptions one to
   * three; position 2, for example, is sent as "2".
   */
  final void trackClick(String position, String serviceId, String serviceTitle) {
    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(itemView.getContext());
    builder.setEventCategory("financial_services")
        .setEventDescFromResource(R.string.tz_financial_services_category_click).setDesc1(position).setDesc2(serviceId).setDesc3(serviceTitle);
    ClickEvents.sendBasicClick(builder);
  }
}
