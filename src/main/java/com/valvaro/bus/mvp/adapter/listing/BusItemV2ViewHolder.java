/*
 * Renders one bus row of the listing from a BusListingBusItemDataV2, including prices, discount,
 * times, rating, review count, tags and seat or sold-out state. The constructor caches every child
 * view once, so bind only writes values into them. The adapter passed in as host supplies the
 * Context for strings and colours, and also the subscription collection. Each bind adds one
 * throttled-click subscription on the root view to that collection, wired to BusItemV2ClickAction
 * and BusItemV2ErrorAction. The click action reads host and the adapter position back from this
 * holder, and it drops clicks on sold-out buses.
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
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.adapter.BusListingAdapter;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemDataV2;

import java.text.DecimalFormat;

public class BusItemV2ViewHolder extends BusListingViewHolder<BusListingBusItemDataV2> {
    /**
     * Uses BusItemViewHolder's simple name, so exceptions logged here carry the same tag as those
     * from the non-V2 holder.
     */
    private static final String TAG = BusItemViewHolder.class.getSimpleName();
    /**
     * Alpha of the item layout for a bookable bus; sold-out rows use DISABLED_ALPHA instead, so
     * their content is drawn at half opacity.
     */
    private static final float ENABLED_ALPHA = 1f;
    private static final float DISABLED_ALPHA = 0.5f;

    private TextView operatorName, busType, features, originalPrice, discountPercent, priceAfterDiscount;
    private TextView startTime, endTime, duration, remainingSeats, soldOutView, nudgeView, freeCancellationTag, ratingView,
            reviewCountView;
    private View rootView;
    private LinearLayout tagLayout, itemLayout;
    /**
     * Package-private so BusItemV2ClickAction can reach the adapter's itemClicks; bind also relies
     * on it for the Context and the subscription collection.
     */
    BusListingAdapter host;

    public BusItemV2ViewHolder(View itemView, BusListingAdapter adapter) {
        super(itemView);
        rootView = itemView;
        host = adapter;
        bindViews(itemView);
    }

    /**
     * Runs once from the constructor. The casts require a TextView or LinearLayout under each id,
     * or construction fails with a ClassCastException.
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
        ratingView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_rating);
        reviewCountView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_review_count);
        tagLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tz_bus_listing_tag_layout);
    }

    @Override
    public void bind(BusListingBusItemDataV2 data, int position) {
        // A null item or null busItem skips everything. A recycled holder then keeps the previous
        // row's values and gets no new click subscription.
        if (data != null && data.busItem != null) {

            // Operator name
            ViewUtils.setTextOrVisibility(operatorName, data.busItem.operator.trim(), View.INVISIBLE);

            // Bus type
            ViewUtils.setTextOrVisibility(busType, data.busItem.busType, View.INVISIBLE);

            // Bus features
            ViewUtils.setTextOrVisibility(features, data.busItem.facilitiesString, View.INVISIBLE);

            // Discounted price
            String discountedPrice = host.context.getString(AppResources.StringRes.tz_rupees_unicode) + data.busItem.discountedPrice;
            // The text is the rupee string resource followed by the price; for example, a
            // discountedPrice of 450 gives that symbol and then 450.
            ViewUtils.setTextOrVisibility(priceAfterDiscount, discountedPrice, View.INVISIBLE);

            // Discount and struck-through original price, shown only when there is a discount
            if (data.busItem.discountPercent > 0) {
                // The pattern keeps at most one fraction digit, drops a trailing zero and rounds
                // half-even. So 10.0 shows as -10% and 7.25 shows as -7.2%.
                DecimalFormat df = new DecimalFormat("##.#");
                String formattedDiscount = df.format(data.busItem.discountPercent);
                String percentDiscount = "-" + formattedDiscount + "%";
                ViewUtils.setTextOrVisibility(discountPercent, percentDiscount, View.INVISIBLE);
                String originalPriceString = host.context.getString(AppResources.StringRes.tz_rupees_unicode) + data.busItem.originalPrice;
                ViewUtils.setTextOrVisibility(originalPrice, originalPriceString, View.INVISIBLE);
                // The strike-through bit is ORed onto the existing paint flags so the other flags
                // survive; nothing in bind clears it again.
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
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

            BusHelper.showRating(ratingView,data.busItem.rating);

            // A positive count shows the number followed by a suffix resource, so 12 ratings gives
            // 12 and then that suffix. Zero or a negative count shows the no-ratings string
            // instead.
            if(data.busItem.ratingsCount > 0){
                ViewUtils.setText(reviewCountView,data.busItem.ratingsCount + host.context.getString(AppResources.StringRes.tz_bus_ratings_count));
            } else {
                ViewUtils.setText(reviewCountView,host.context.getString(AppResources.StringRes.tz_bus_no_ratings_yet));
            }

            // The free-cancellation tag and its layout are shown only when tags and its
            // freeCancellation value both pass the StringUtils checks. With no tags, only the
            // layout is hidden and freeCancellationTag keeps its earlier visibility.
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

            // A soldOut flag other than 0 greys the row and replaces the seat count with the
            // sold-out label.
            if (data.busItem.soldOut != 0) {
                operatorName.setTextColor(ContextCompat.getColor(host.context, AppResources.PlaceholderColorRes.gray_dark));
                remainingSeats.setVisibility(View.GONE);
                soldOutView.setVisibility(View.VISIBLE);
                remainingSeats.setVisibility(View.GONE);
                itemLayout.setAlpha(DISABLED_ALPHA);
            } else {
                // Restores the black name colour; recycled holders need this because a sold-out
                // bind leaves the grey colour and half alpha in place.
                operatorName.setTextColor(ContextCompat.getColor(host.context, AppResources.PlaceholderColorRes.text_black));
                // Number of remaining seats
                ViewUtils.setTextOrVisibility(remainingSeats, data.busItem.numberOfSeats, View.INVISIBLE);
                soldOutView.setVisibility(View.GONE);
                itemLayout.setAlpha(ENABLED_ALPHA);
            }


            // Handle clicks on each item
            host.subscriptions.add(ViewObservables.throttledClicks(rootView)
                    .subscribe(BusItemV2ClickAction.create(this, data), BusItemV2ErrorAction.getInstance()));
        }
    }

    /**
     * Static and package-private so BusItemV2ErrorAction can log click-stream errors under this
     * class's TAG without holding an instance.
     */
    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}
