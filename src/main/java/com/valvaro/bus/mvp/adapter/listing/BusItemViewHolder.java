/*
 * Renders one bus row of the listing from a BusListingBusItemData: operator, type, facilities,
 * prices and discount, times, duration, nudge text, free-cancellation tag and seat or sold-out
 * state. The views are looked up once in the constructor and rewritten on every bind. The host
 * adapter provides the Context and a subscription collection. Each bind adds a throttled-click
 * subscription on the root view to that collection, handled by BusItemClickAction, which reads
 * host and getAdapterPosition back from this holder, and by BusItemErrorAction.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.adapter.BusListingAdapter;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemData;

import java.text.DecimalFormat;

public class BusItemViewHolder extends BusListingViewHolder<BusListingBusItemData> {
    /**
     * Used by logError, so click-stream exceptions from these rows are tagged with this class's
     * simple name.
     */
    private static final String TAG = BusItemViewHolder.class.getSimpleName();
    /**
     * Full opacity for bookable rows; the sold-out branch switches the item layout to
     * DISABLED_ALPHA and the other branch sets this value back.
     */
    private static final float ENABLED_ALPHA = 1f;
    private static final float DISABLED_ALPHA = 0.5f;

    private TextView operatorName, busType, features, originalPrice, discountPercent, priceAfterDiscount;
    private TextView startTime, endTime, duration, remainingSeats, soldOutView, nudgeView, freeCancellationTag;
    private View rootView;
    private LinearLayout tagLayout, itemLayout;
    /**
     * Package-private because BusItemClickAction reaches itemClicks through it; bind uses it for
     * the Context and the subscription collection.
     */
    BusListingAdapter host;

    public BusItemViewHolder(View itemView, BusListingAdapter adapter) {
        super(itemView);
        rootView = itemView;
        host = adapter;
        bindViews(itemView);
    }

    /**
     * Called once from the constructor. Each cast needs the matching widget type under its id, or
     * construction throws a ClassCastException.
     */
    private void bindViews(View view) {
        itemLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tz_ll_bus_listing_item);
        freeCancellationTag = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_tag_free_cancellation);
        operatorName = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_operator_name);
        features = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_features);
        busType = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_type);
        originalPrice = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_original_price);
        discountPercent = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_discount_percent);
        priceAfterDiscount = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_price_after_discount);
        startTime = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_start_time);
        endTime = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_end_time);
        duration = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_duration);
        remainingSeats = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_remaining_seats);
        soldOutView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_sold_out);
        nudgeView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_nudge);
        tagLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tz_bus_listing_tag_layout);
    }

    @Override
    public void bind(BusListingBusItemData data, int position) {
        // When the item or its busItem is null nothing is rewritten. A reused holder therefore
        // still shows its old row and gets no new click subscription.
        if (data != null && data.busItem != null) {

            // Operator name
            ViewUtils.setTextOrVisibility(operatorName, data.busItem.operator.trim(), View.INVISIBLE);

            // Bus type
            ViewUtils.setTextOrVisibility(busType, data.busItem.busType, View.INVISIBLE);

            // Bus features
            ViewUtils.setTextOrVisibility(features, data.busItem.facilitiesString, View.INVISIBLE);

            // Discounted price
            String discountedPrice = host.context.getString(AppResources.StringRes.tz_rupees_unicode) + data.busItem.discountedPrice;
            // Built as the rupee string resource followed by the price, so a discountedPrice of
            // 1200 reads as that symbol and then 1200.
            ViewUtils.setTextOrVisibility(priceAfterDiscount, discountedPrice, View.INVISIBLE);

            // Discount and struck-through original price, shown only when there is a discount
            if (data.busItem.discountPercent > 0) {
                // Keeps at most one fraction digit, drops a trailing zero and rounds half-even. So
                // 25.0 shows as -25% and 7.25 shows as -7.2%.
                DecimalFormat df = new DecimalFormat("##.#");
                String formattedDiscount = df.format(data.busItem.discountPercent);
                String percentDiscount = "-" + formattedDiscount + "%";
                ViewUtils.setTextOrVisibility(discountPercent, percentDiscount, View.INVISIBLE);
                String originalPriceString = host.context.getString(AppResources.StringRes.tz_rupees_unicode) + data.busItem.originalPrice;
                ViewUtils.setTextOrVisibility(originalPrice, originalPriceString, View.INVISIBLE);
                // ORs the strike-through bit into the existing paint flags, keeping any other
                // flags; bind never clears it.
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // With no positive discount both views are collapsed and only the discounted price
                // remains.
                originalPrice.setVisibility(View.GONE);
                discountPercent.setVisibility(View.GONE);
            }

            // Bus start time
            ViewUtils.setTextOrVisibility(startTime, data.busItem.formattedArrivalTime, View.INVISIBLE);

            // Bus end time
            ViewUtils.setTextOrVisibility(endTime, data.busItem.formattedDepartureTime, View.INVISIBLE);

            // Bus journey duration
            ViewUtils.setTextOrVisibility(duration, data.busItem.timeDuration, View.INVISIBLE);

            // Special message (if any)
            ViewUtils.setTextOrVisibility(nudgeView, data.busItem.nudges, View.GONE);

            // Both the tag layout and the free-cancellation tag are shown only when tags and its
            // freeCancellation value pass the StringUtils checks. Without tags only the layout is
            // hidden.
            if (!StringUtils.isNull(data.busItem.tags)) {
                if (StringUtils.isNotNull(data.busItem.tags.freeCancellation)) {
                    tagLayout.setVisibility(View.VISIBLE);
                    freeCancellationTag.setVisibility(View.VISIBLE);
                } else {
                    tagLayout.setVisibility(View.GONE);
                    freeCancellationTag.setVisibility(View.GONE);
                }
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // A soldOut flag other than 0 counts as sold out. The row is greyed with a darker name
            // and half alpha, and the seat count is swapped for the sold-out label.
            if (data.busItem.soldOut != 0) {
                operatorName.setTextColor(ContextCompat.getColor(host.context, AppResources.PlaceholderColorRes.gray_dark));
                remainingSeats.setVisibility(View.GONE);
                // The row still gets a click subscription below; BusItemClickAction is what
                // ignores taps on sold-out buses.
                soldOutView.setVisibility(View.VISIBLE);
                itemLayout.setAlpha(DISABLED_ALPHA);
            } else {
                // Puts back the black name colour that a sold-out bind may have left on a recycled
                // holder.
                operatorName.setTextColor(ContextCompat.getColor(host.context, AppResources.PlaceholderColorRes.text_black));
                // Number of remaining seats
                ViewUtils.setTextOrVisibility(remainingSeats, data.busItem.numberOfSeats, View.INVISIBLE);
                soldOutView.setVisibility(View.GONE);
                itemLayout.setAlpha(ENABLED_ALPHA);
            }

            // Handle clicks on each item
            host.subscriptions.add(ViewObservables.throttledClicks(rootView)
                    .subscribe(BusItemClickAction.create(this, data), BusItemErrorAction.getInstance()));
        }
    }

    /**
     * Static and package-private so BusItemErrorAction can log through this class's TAG without an
     * instance.
     */
    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}
