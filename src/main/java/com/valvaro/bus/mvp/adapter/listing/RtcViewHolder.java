/*
 * Binds one Rtc operator summary row: name, formatted bus and seat counts, a minimum price and a
 * logo. Clicks on the show/hide button or on the container go through the Rtc click actions into
 * expand. expand switches the button to its hide label and emits the row's data on the
 * expansionSubject supplied by the caller. Before that, the data is stamped with the transition
 * name and position captured at bind time, so subscribers can read both from it.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

import rx.subjects.PublishSubject;

public class RtcViewHolder extends BusListingViewHolder<BusListingRtcMetaData> {
    /**
     * bind appends the position to this prefix, so position 3 gives transition_name_3.
     */
    private static final String TRANSITION_NAME_PREFIX = "transition_name_";
    private static final String TAG = RtcViewHolder.class.getSimpleName();
    private TextView operatorName, busesAndSeats, minPriceFrom, minPrice;
    private ImageView logo;
    private RelativeLayout container;
    private Button showHideButton;
    private boolean expanded;
    /**
     * Supplied by the creator and shared with its subscribers; this holder only calls onNext on
     * it.
     */
    private PublishSubject<BusListingRtcMetaData> expansionSubject;

    public RtcViewHolder(View view, PublishSubject<BusListingRtcMetaData> expansionSubject, boolean expanded) {
        super(view);
        this.expansionSubject = expansionSubject;
        this.expanded = expanded;
        // Must come after expanded is assigned, because bindViews reads that flag to choose the
        // button's starting label.
        bindViews(view);
    }

    private void bindViews(View view) {
        container = (RelativeLayout) view.findViewById(AppResources.IdRes.rl_rtc);
        operatorName = (TextView) view.findViewById(AppResources.IdRes.tz_rtc_operator_name);
        busesAndSeats = (TextView) view.findViewById(AppResources.IdRes.tz_rtc_buses_and_seats);
        minPriceFrom = (TextView) view.findViewById(AppResources.IdRes.tz_rtc_operator_min_price_from);
        minPrice = (TextView) view.findViewById(AppResources.IdRes.tz_rtc_operator_min_price);
        logo = (ImageView) view.findViewById(AppResources.IdRes.tz_rtc_logo);
        showHideButton = (Button) view.findViewById(AppResources.IdRes.tz_rtc_show_hide_button);

        // The constructor flag only sets the starting label. Clicks can switch it to hide, but
        // nothing here switches it back to show.
        if (expanded) {
            showHideButton.setText(itemView.getContext().getString(AppResources.StringRes.tz_rtc_button_hide));
        } else {
            showHideButton.setText(itemView.getContext().getString(AppResources.StringRes.tz_rtc_button_show));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setTransitionName(TRANSITION_NAME_PREFIX);
        }
    }

    /**
     * The transition name is built by appending the position to the fixed prefix, so a rebind of a
     * recycled holder gets the name for its new position. Below Lollipop the name stays empty.
     */
    @Override
    public void bind(BusListingRtcMetaData data, int position) {
        String transitionName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transitionName = TRANSITION_NAME_PREFIX + position;
            itemView.setTransitionName(transitionName);
        }

        // Operator name
        ViewUtils.setTextOrVisibility(operatorName, data.rtcOperatorName, View.INVISIBLE);

        // Buses and seats
        ViewUtils.setTextOrVisibility(busesAndSeats, BusHelper.formatBusAndSeatCount(data), View.INVISIBLE);

        // Min price
        if (data.minSeatPrice == 0) {
            // A minimum price of zero is treated as unknown, so both the label and the value are
            // hidden. They are shown again when the row is rebound with a real price.
            ViewUtils.hide(minPriceFrom, minPrice);
        } else {
            minPriceFrom.setVisibility(View.VISIBLE);
            minPrice.setVisibility(View.VISIBLE);
            // Formats the rupee string resource followed by the price, so a minSeatPrice of 350
            // shows that symbol and then 350.
            ViewUtils.setText(minPrice, String.format("%s%s", itemView.getContext().getString(AppResources.StringRes.tz_rupees_unicode), data.minSeatPrice));
        }

        // Passes the logo URL, the target view and the generic Rtc drawable id to the image
        // loader.
        ImageLoader.loadImage(itemView.getContext(), data.rtcLogoUrl, logo, AppResources.BusDrawableIds.tz_rtc_generic);

        // Each bind subscribes again, and the action keeps this bind's position and transition
        // name instead of asking the holder at click time.
        ViewObservables.throttledClicks(showHideButton)
                .subscribe(RtcButtonClickAction.create(this, data, transitionName, position), RtcButtonErrorAction.getInstance());

        ViewObservables.throttledClicks(container)
                .subscribe(RtcLayoutClickAction.create(this, data, transitionName, position), RtcLayoutErrorAction.getInstance());
    }

    /**
     * Writes onto the data object itself, so the item that expand emits carries this click's
     * values. It is static and package-private so the action classes can call it with their
     * captured holder.
     */
    static void onShowHideClicked(RtcViewHolder viewHolder, BusListingRtcMetaData data, String transitionName, int position) {
        data.transitionName = transitionName;
        data.position = position;
        viewHolder.expand(data);
    }

    static void logButtonError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /**
     * Same steps as onShowHideClicked, so a container tap and a button tap produce identical
     * emissions.
     */
    static void onContainerClicked(RtcViewHolder viewHolder, BusListingRtcMetaData data, String transitionName, int position) {
        data.transitionName = transitionName;
        data.position = position;
        viewHolder.expand(data);
    }

    static void logLayoutError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /**
     * Sets the hide label before emitting, so the button already reads hide when subscribers
     * react.
     */
    private void expand(BusListingRtcMetaData data) {
        showHideButton.setText(itemView.getContext().getString(AppResources.StringRes.tz_rtc_button_hide));
        expansionSubject.onNext(data);
    }
}
