/*
 * Binds a home service item row with a title, a description, a price or an upon-inspection label,
 * a price message and an image loaded by Glide. On each bind the row's clicks are subscribed to
 * ItemViewHolderClickAction, which calls trackClick and then opens the deeplink; errors on that
 * stream go through ItemViewHolderErrorLogger to logError. Every view is shown or hidden on each
 * bind, so recycled rows keep no state from earlier data.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;

public class ServiceItemViewHolder extends BaseViewHolder<ValueHolder> {
  private static final String TAG = ServiceItemViewHolder.class.getSimpleName();
  private ImageView imageView;
  private TextView titleView;
  private TextView descriptionView;
  private TextView priceView;
  private TextView priceMessageView;
  private TextView inspectionView;

  public ServiceItemViewHolder(View itemView) {
    super(itemView);
    imageView = (ImageView) itemView.findViewById(R.id.image);
    titleView = (TextView) itemView.findViewById(R.id.title);
    descriptionView = (TextView) itemView.findViewById(R.id.description);
    priceView = (TextView) itemView.findViewById(R.id.price);
    priceMessageView = (TextView) itemView.findViewById(R.id.price_message);
    inspectionView = (TextView) itemView.findViewById(R.id.upon_inspection);
  }

  /**
   * The entry point that ItemViewHolderErrorLogger uses for errors on the click stream.
   */
  static void logError(Throwable error) {
    Logger.logException(TAG, error);
  }

  @Override public void bind(ValueHolder viewModel, int type) {
    HomeServicesItemListModel model = (HomeServicesItemListModel) viewModel.payload;

    // TextUtils.isEmpty treats both null and "" as empty, but a title made only of spaces is still
    // shown.
    if (TextUtils.isEmpty(model.title)) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(model.title);
      titleView.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(model.description)) {
      descriptionView.setVisibility(View.VISIBLE);
      descriptionView.setText(model.description);
    } else {
      descriptionView.setVisibility(View.GONE);
    }

    // Only an exact price of 0.0 switches to the inspection label.
    if (model.price == 0.0) {
      priceView.setVisibility(View.GONE);
      inspectionView.setVisibility(View.VISIBLE);
      priceMessageView.setVisibility(View.GONE);
    } else {
      priceView.setVisibility(View.VISIBLE);
      // The price is cast to int, so it is truncated rather than rounded: 499.99 shows as the
      // tz_rupees_unicode string followed by 499.
      priceView.setText(itemView.getContext().getString(R.string.tz_rupees_unicode) + (int) model.price);
      // The price message text is set and shown here, and hidden in the zero price branch.
      priceMessageView.setText(model.priceMessageText);
      priceMessageView.setVisibility(View.VISIBLE);
      inspectionView.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(model.imageUrl)) {
      imageView.setVisibility(View.VISIBLE);
      // The image is centre-cropped to fill the view.
      Glide.with(itemView.getContext()).load(model.imageUrl).centerCrop().into(imageView);
    } else {
      imageView.setVisibility(View.GONE);
    }

    ViewObservables.throttledClicks(itemView).subscribe(
        ItemViewHolderClickAction.create(this, model), ItemViewHolderErrorLogger.getInstance());
  }


  /**
   * Package-visible so ItemViewHolderClickAction can call it. It logs under "home_services" with
   * the price text as content, then the item ID, the deeplink type and the title.
   */
  final void trackClick(String value, String itemId, String deeplinkType, String itemTitle) {
    ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(itemView.getContext());
    builder.setEventCategory("home_services")
        .setEventDescFromResource(R.string.tz_homeservices_item_clicked).setContent(value)
        .setDesc1(itemId).setDesc2(deeplinkType).setDesc3(itemTitle);
    ClickEvents.sendBasicClick(builder);
  }
}
