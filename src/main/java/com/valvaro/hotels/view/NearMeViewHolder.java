/*
 * Renders the near-me entry of the hotel landing list. The constructor finds the title, icon and
 * arrow views and tints both images with the theme's primary color. bind sets the title and a
 * fixed icon. A click logs an event and pushes true into the shared subject for whoever subscribes
 * to it.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.models.FindRoomsItem;

public class NearMeViewHolder extends HotelBaseViewHolder<FindRoomsItem> {

  private TextView titleView;
  private ImageView iconView, arrowView;

  rx.subscriptions.CompositeSubscription callback;
  private rx.subjects.PublishSubject<Boolean> clickObserver;

  Context context;

  public NearMeViewHolder(Context context, View view, rx.subscriptions.CompositeSubscription callback, rx.subjects.PublishSubject<Boolean> clickObserver) {
    super(view);
    this.context = context;
    this.callback = callback;
    titleView = (TextView) view.findViewById(R.id.tv_title);
    iconView = (ImageView) view.findViewById(R.id.iv_icon);
    arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
    this.clickObserver = clickObserver;
    // Tinting is done once in the constructor, so rebinding never has to repeat it.
    AppUtils.setTint(iconView, ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, context));
    AppUtils.setTint(arrowView, ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, context));
  }

  @Override
  public void bind(FindRoomsItem findRoomsItem) {
    String title = findRoomsItem.getTitle();
    titleView.setText(title);

    // Every item gets the same drawable; only the title comes from the model.
    iconView.setImageResource(R.drawable.tz_deals_near_me);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // The event is reported with the hotel_landing source and empty extra fields.
    HotelErrorReporter.logError(R.string.tz_hotel_rooms_near_me_clicked, "hotel_landing", "", "", "", "");
    // PublishSubject delivers onNext synchronously to its subscribers unless they observe on
    // another scheduler, so this handler returns only after they have run.
    clickObserver.onNext(true);
  }
}
