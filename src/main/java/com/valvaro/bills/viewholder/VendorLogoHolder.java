/*
 * Shows a logo row: bind hands the string in item.value to ImageLoader, with a light gray
 * placeholder drawable, and ignores the position, subscriptions and position subject it is given.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ImageLoader;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerDetail;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class VendorLogoHolder
    extends BillHolder<BillerDetail<String>> {
  private Context context;
  private ImageView logoView;

  public VendorLogoHolder(View itemView) {
    super(itemView);
    // The context is taken from the row's own view, so callers do not pass one in.
    this.context = itemView.getContext();
    logoView = (ImageView) itemView.findViewById(R.id.tz_bill_payment_vendor_logo);
  }

  @Override
  public void bind(BillerDetail<String> item, int position, CompositeSubscription subscriptions,
      PublishSubject<Integer> positionSubject) {
    ImageLoader.loadImage(context, item.value, logoView, R.drawable.tz_light_gray_placeholder);
  }
}
