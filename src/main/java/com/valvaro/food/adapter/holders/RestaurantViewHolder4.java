/*
 * Binds one restaurant listing item to a recycled card row, picking one of several layouts from
 * the item's vendor list and selection flag. bind first resets and fills the shared parts through
 * bindCommon, then marks the whole card enabled or disabled. It then shows either an expanded
 * section per listed vendor or a collapsed strip of vendor logos. Each click stream it creates is
 * added to the adapter's requestSubscriptions, and its events go into the adapter's subjects.
 * Every view is found once in the constructor and kept in final fields, so each bind has to set or
 * hide every view whose state can differ between items.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem;
import com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors;

/**
 * Holds a single card view and the adapter whose subjects, tracking calls, image loader and
 * context every binding path uses.
 */
public class RestaurantViewHolder4 extends RecyclerView.ViewHolder {

    /**
     * Tag passed to Logger when the favourite-click stream reports an error.
     */
    private static final String TAG = RestaurantViewHolder4.class.getSimpleName();
    /**
     * Package-private and shared with the adapter. It provides requestSubscriptions, which
     * collects every click subscription made here, and the subjects that receive card, vendor and
     * favourite clicks.
     */
    final FoodLandingAdapter adapter;

    /* common views */


    private final RelativeLayout parentLayout;
    /**
     * These views are filled on every bind, whatever the vendor state, so a recycled card never
     * shows the previous item's values.
     */
    private final ImageView restaurantImage;
    private final TextView titleText;
    private final ImageView favouriteIcon;
    private final TextView ratingText;
    private final TextView subtitleText;
    private final TextView priceLabel;
    private final TextView overallTimeText;
    /**
     * Divider under the first vendor's expanded section. It is shown only when both vendor sources
     * are present on a selected card.
     */
    private final View zomatoBottomBorder;

    /**
     * collapsed selection state views
     */
    private final RelativeLayout collapsedParent;
    /**
     * Collapsed-state views are used only when the card is not selected and both vendor sources
     * are present.
     */
    private final ImageView collapsedZomatoLogo;
    private final ImageView collapsedSwiggyLogo;
    private final TextView collapsedOfferText;
    private final ImageView collapsedDownArrow;
    /**
     * expanded or selected state buttons****
     */
    private final RelativeLayout expandedParentWrapper;
    /**
     * Expanded-state views, one section per vendor. Each section has address, order string,
     * delivery-time and offer text views.
     */
    private final RelativeLayout expandedZomatoParent;
    private final TextView expandedAddressZomato;
    private final TextView expandedOtherText;
    private final TextView expandedSlaZomato;
    private final TextView expandedOfferZomato;
    private final RelativeLayout expandedSwiggyParent;
    private final TextView expandedAddressSwiggy;
    private final TextView expandedOtherSwiggy;
    private final TextView expandedSlaSwiggy;
    private final TextView expandedOfferSwiggy;

    /**
     * Labels that replace the delivery time when the whole restaurant, or one vendor, is not
     * servicable. bindCommon hides all three at the start of every bind.
     */
    private final TextView restNotServicableLabel;
    private final TextView zomatoNotServicableLabel;
    private final TextView swiggyNotServicableLabel;

    /**
     * Shown only when at least one vendor passes the servicable check.
     */
    private final View alignDivider;

    /**
     * Overlays made visible over a vendor section when that vendor is not servicable, and set to
     * GONE otherwise.
     */
    private final View zomatoGreyOutView;
    private final View swiggyGreyOutView;
    /**
     * Shows the restaurant banner message, or is hidden when that message is empty.
     */
    private final TextView freqMessageText;

    /**
     * Looks up each child view once by id. The casts assume the layout types match the declared
     * field types, or the cast throws at construction.
     */
    public RestaurantViewHolder4(View view, FoodLandingAdapter adapter) {
        super(view);
        this.adapter = adapter;
        parentLayout = (RelativeLayout) view.findViewById(R.id.food_rest_parent_layout);
        restaurantImage = (ImageView) view.findViewById(R.id.food_rest_iv);
        titleText = (TextView) view.findViewById(R.id.food_rest_title);
        favouriteIcon = (ImageView) view.findViewById(R.id.food_rest_favourate_heart_iv);
        ratingText = (TextView) view.findViewById(R.id.food_rest_rating);
        subtitleText = (TextView) view.findViewById(R.id.food_rest_subtitle);
        priceLabel = (TextView) view.findViewById(R.id.food_rest_price_label);
        overallTimeText = (TextView) view.findViewById(R.id.food_rest_overall_time);
        zomatoBottomBorder = view.findViewById(R.id.food_rest_zomato_bottomborder);

        collapsedParent = (RelativeLayout) view.findViewById(R.id.food_collapsed_parent);
        collapsedZomatoLogo = (ImageView) view.findViewById(R.id.food_collapsed_zomato_logo);
        collapsedSwiggyLogo = (ImageView) view.findViewById(R.id.food_collapsed_swiggy_logo);
        collapsedOfferText = (TextView) view.findViewById(R.id.food_collapsed_offer);
        collapsedDownArrow = (ImageView) view.findViewById(R.id.food_collapsed_downarrow);

        expandedParentWrapper = (RelativeLayout) view.findViewById(R.id.food_expanded_parent_wrapper);
        expandedZomatoParent = (RelativeLayout) view.findViewById(R.id.food_expanded_zomato_parent);
        expandedAddressZomato = (TextView) view.findViewById(R.id.food_expanded_address_tv_zomato);
        expandedOtherText = (TextView) view.findViewById(R.id.food_expanded_other_tv);
        expandedSlaZomato = (TextView) view.findViewById(R.id.food_expanded_sla_zomato);
        expandedOfferZomato = (TextView) view.findViewById(R.id.food_expanded_offer_zomato);
        expandedSwiggyParent = (RelativeLayout) view.findViewById(R.id.food_expanded_swiggy_parent);
        expandedAddressSwiggy = (TextView) view.findViewById(R.id.food_expanded_address_tv_swiggy);
        expandedOtherSwiggy = (TextView) view.findViewById(R.id.food_expanded_other_tv_swiggy);
        expandedSlaSwiggy = (TextView) view.findViewById(R.id.food_expanded_sla_swiggy);
        expandedOfferSwiggy = (TextView) view.findViewById(R.id.food_expanded_offer_swiggy);


        restNotServicableLabel = (TextView) view.findViewById(R.id.food_rest_notservicable_label);
        zomatoNotServicableLabel = (TextView) view.findViewById(R.id.food_zomato_notservicable_label);
        swiggyNotServicableLabel = (TextView) view.findViewById(R.id.food_swiggy_notservicable_label);

        alignDivider = view.findViewById(R.id.align_divider);
        zomatoGreyOutView = view.findViewById(R.id.zomato_logo_grey_out_view);
        swiggyGreyOutView = view.findViewById(R.id.swiggy_logo_grey_out_view);

        freqMessageText = (TextView) view.findViewById(R.id.food_rest_freq_msg);

    }

    /**
     * The holder argument is cast back to this class, and position is not read. The adapter
     * position is read here once and captured by every click lambda created during this bind.
     */
    public void bind(RecyclerView.ViewHolder holder, int position, NormalRestaurantTypeItem item) {

        RestaurantViewHolder4 holder2 = (RestaurantViewHolder4) holder;
        // getAdapterPosition can return RecyclerView.NO_POSITION when the holder is not attached
        // to a position, and that value would then be sent with every click event.
        final int adapterPosition = getAdapterPosition();
        NormalRestaurantTypeItem.Data data = item.data;
        Context context = holder2.parentLayout.getContext();
        // bindCommon must run before setCardState. It hides the not-servicable labels and both
        // state containers, and setCardState and the branches below then show only what applies.
        bindCommon(holder2, item, adapterPosition);


        // With no vendor passing the servicable check, for example an empty or null list, the card
        // goes to the disabled state and no vendor section or collapsed strip is shown.
        if (!hasServicableVendor(data)) {
            setCardState(true, holder2, data);
            ViewUtils.hide(holder2.alignDivider);
        } else {
            ViewUtils.show(holder2.alignDivider);
            setCardState(false, holder2, data);
            // Both lookups return null when no vendor is servicable, so they are only made in this
            // branch. A returned vendor may itself be non-servicable, and the binders then grey it
            // out.
            ServicableVendors zomato = findZomatoVendor(data);
            ServicableVendors swiggy = findSwiggyVendor(data);
            final boolean hasZomatoAndSwiggy = (zomato != null) && (swiggy != null);

            // Counts every listed vendor, servicable or not. For example, two vendors with only
            // one servicable gives 2, and a null or empty list gives 0.
            final int servicableVendorCount = StringUtils.isEmptyList(data.servicableVendors) ? 0 : data.servicableVendors.size();
            // Selected cards show an expanded section for each present vendor. setCardState has
            // just shown the overall time, so it is hidden again here because each vendor section
            // shows its own time.
            if (data.isSelected) {
                /**
                 *  vendor icons should not be shown instead their cards
                 */
                ViewUtils.show(holder2.expandedParentWrapper);
                // Both sections start hidden so that a recycled holder does not keep a section for
                // a vendor this item lacks. The null checks below show only the present ones.
                ViewUtils.hide(holder2.expandedZomatoParent, holder2.expandedSwiggyParent);
                ViewUtils.hide(holder2.overallTimeText);
                // A click on the card body here sends the item and position to
                // normalRestaurantClicks and tracks it as an expanded card with no vendor chosen.
                adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.parentLayout).subscribe(aVoid -> {
                    adapter.normalRestaurantClicks.onNext(new Pair<>(item.data, adapterPosition));
                    adapter.trackRestaurantCard(adapterPosition, context, "no_vendor", "expanded_non_clickable", servicableVendorCount,
                            data.favourite, data.restaurantBannerType, data.offerText, data.restaurantId);
                    adapter.logLocation("food_restaurant_card_clicked");
                }));
                /**
                 *  check if zomato is listed and show or hide accordingly
                 */
                if (zomato != null) {
                    ViewUtils.show(holder2.expandedZomatoParent);
                    holder2.expandedAddressZomato.setText(zomato.address);
                    holder2.expandedOtherText.setText(zomato.orderString);
                    holder2.expandedSlaZomato.setText(zomato.eta);
                    bindZomatoVendor(zomato, holder2, item, adapterPosition, servicableVendorCount);
                    // The divider separates the two sections, so it is only needed when the second
                    // vendor's section follows.
                    if (hasZomatoAndSwiggy)
                        ViewUtils.show(holder2.zomatoBottomBorder);
                    else
                        ViewUtils.hide(holder2.zomatoBottomBorder);
                }
                if (swiggy != null) {
                    ViewUtils.show(holder2.expandedSwiggyParent);
                    holder2.expandedAddressSwiggy.setText(swiggy.address);
                    holder2.expandedOtherSwiggy.setText(swiggy.orderString);
                    holder2.expandedSlaSwiggy.setText(swiggy.eta);
                    bindSwiggyVendor(swiggy, holder2, item, adapterPosition, servicableVendorCount);
                }

            } else {
                /**
                 *  show vendor icons and clicking on them should select the card.
                 *  If only one vendor is listed, this state should behave
                 *  the same as selected state UI.
                 */
                if (!hasZomatoAndSwiggy) {
                    // With a single vendor, the unselected card uses the expanded layout, as the
                    // comment above says. The body click is wired through the single-vendor
                    // binders, so it opens that vendor directly.
                    ViewUtils.hide(holder2.overallTimeText);
                    ViewUtils.show(holder2.expandedParentWrapper);
                    ViewUtils.hide(holder2.expandedZomatoParent, holder2.expandedSwiggyParent, holder2.zomatoBottomBorder);
                    if (zomato != null) {
                        ViewUtils.show(holder2.expandedZomatoParent);
                        holder2.expandedAddressZomato.setText(zomato.address);
                        holder2.expandedOtherText.setText(zomato.orderString);
                        holder2.expandedSlaZomato.setText(zomato.eta);
                        bindZomatoOnly(zomato, holder2, item, adapterPosition, servicableVendorCount);
                    }
                    if (swiggy != null) {
                        ViewUtils.show(holder2.expandedSwiggyParent);
                        holder2.expandedAddressSwiggy.setText(swiggy.address);
                        holder2.expandedOtherSwiggy.setText(swiggy.orderString);
                        holder2.expandedSlaSwiggy.setText(swiggy.eta);
                        bindSwiggyOnly(swiggy, holder2, item, adapterPosition, servicableVendorCount);
                    }
                } else {
                    // Both vendors are present here, so both null checks pass and both logos are
                    // shown. Hiding them first keeps the show calls tied to this item.
                    ViewUtils.show(holder2.collapsedParent);
                    ViewUtils.hide(holder2.collapsedZomatoLogo, holder2.collapsedSwiggyLogo);
                    if (zomato != null)
                        ViewUtils.show(holder2.collapsedZomatoLogo);
                    if (swiggy != null)
                        ViewUtils.show(holder2.collapsedSwiggyLogo);

                    // Clicks on the logo strip and clicks on the card body do the same thing:
                    // track a collapsed-card click and send the item to normalRestaurantClicks.
                    // The receiver of that subject is expected to select the card and rebind.
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.collapsedParent).subscribe(aVoid -> {
                        adapter.trackCollapsedRestaurantCard(adapterPosition, context, servicableVendorCount, data.favourite,
                                data.restaurantBannerType, data.offerText, data.restaurantId);
                        adapter.normalRestaurantClicks.onNext(new Pair<>(item.data, adapterPosition));
                        adapter.logLocation("food_restaurant_card_clicked");
                    }));
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.parentLayout).subscribe(aVoid -> {
                        adapter.trackCollapsedRestaurantCard(adapterPosition, context, servicableVendorCount, data.favourite,
                                data.restaurantBannerType, data.offerText, data.restaurantId);
                        adapter.normalRestaurantClicks.onNext(new Pair<>(item.data, adapterPosition));
                        adapter.logLocation("food_restaurant_card_clicked");
                    }));
                }
            }
        }

    }

    /**
     * Fills the parts shared by every card state and resets the state-specific containers and
     * labels to hidden. Callers then show what the current state needs.
     */
    private void bindCommon(RestaurantViewHolder4 holder2, NormalRestaurantTypeItem item, int adapterPosition) {
        /**
         * image loading code
         */
        adapter.loadImage(holder2.restaurantImage, item.data.imageUrl, false);

        holder2.titleText.setText(item.data.title);


        // A favourite value that passes StringUtils.isNotNull selects the active heart, and any
        // other value selects the inactive one.
        if (StringUtils.isNotNull(item.data.favourite)) {
            holder2.favouriteIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_like_active_icon));
        } else {
            holder2.favouriteIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_like_inactive_icon));
        }

        /**
         * rating logic
         */
        setRating(item.data, holder2);

        // TextUtils.isEmpty treats both null and "" as empty, so the banner view is hidden in both
        // cases.
        if (!TextUtils.isEmpty(item.data.restaurantBannerMessage)) {
            ViewUtils.show(holder2.freqMessageText);
            holder2.freqMessageText.setText(item.data.restaurantBannerMessage);
        } else {
            ViewUtils.hide(holder2.freqMessageText);
        }
        holder2.subtitleText.setText(item.data.subTitle);
        holder2.priceLabel.setText(item.data.costString);


        /**
         *
         * offer section logic(which is common for all parent data.)
         */
        if (!StringUtils.isBlank(item.data.offerText)) {

            ViewUtils.show(holder2.collapsedOfferText);
            // Offers longer than 50 characters are cut to 47 characters plus "...", which keeps
            // the result at 50. A 60-character offer becomes 47 + 3 = 50 characters, and an offer
            // of exactly 50 is shown unchanged.
            if (item.data.offerText.length() > 50) {
                holder2.collapsedOfferText.setText(item.data.offerText.substring(0, 47).concat("..."));
            } else {
                holder2.collapsedOfferText.setText(item.data.offerText);
            }
        } else {
            ViewUtils.hide(holder2.collapsedOfferText);
        }

        // Both state containers are hidden here and only the chosen branch in bind shows one
        // again. Without this, a recycled card could show both the collapsed and expanded layouts.
        ViewUtils.hide(holder2.collapsedParent, holder2.expandedParentWrapper);
        // Favourite clicks send the item and position to normalFavouriteClicks. Errors on that
        // stream are logged through logError instead of reaching RxJava's default error handling.
        adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.favouriteIcon).subscribe(
                aVoid -> adapter.normalFavouriteClicks.onNext(new Pair<>(item.data, adapterPosition)),
                RestaurantViewHolder4::logError));
        // This body-click subscription only logs the click location. The state branches in bind
        // and the single-vendor binders add further body-click subscriptions that also emit or
        // track.
        adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.parentLayout).subscribe(
                aVoid -> adapter.logLocation("food_restaurant_card_clicked")));

        /**
         * we need to reset the UI for common parts too.
         */
        ViewUtils.hide(holder2.restNotServicableLabel, holder2.zomatoNotServicableLabel, holder2.swiggyNotServicableLabel);

    }

    /**
     * binds zomato specific views when the card is selected
     */
    private void bindZomatoVendor(ServicableVendors zomato, RestaurantViewHolder4 holder2, NormalRestaurantTypeItem item, int adapterPosition, int servicableVendorCount) {

        /**
         * offer section if some offer is available, we need to show this offer
         */
        if (!StringUtils.isBlank(zomato.offerText)) {

            // Applies the same 50-character cut as the card-level offer, to this vendor's own
            // offer text.
            ViewUtils.show(holder2.expandedOfferZomato);
            if (zomato.offerText.length() > 50) {
                holder2.expandedOfferZomato.setText(zomato.offerText.substring(0, 47).concat("..."));
            } else {
                holder2.expandedOfferZomato.setText(zomato.offerText);
            }
        } else {
            ViewUtils.hide(holder2.expandedOfferZomato);
        }

        // A servicable vendor gets normal styling and a click that tracks the choice and sends the
        // item and vendor pair to normalRestaurantSubject.
        if (StringUtils.isNotNull(zomato.servicable)) {
            setVendorState(false, holder2, zomato);
            // The tracking label is read from resources on each click. The servicable count is the
            // value bind computed, captured for the life of the subscription.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.expandedZomatoParent).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "ZOMATO", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, zomato));
            }));
        } else {
            setVendorState(true, holder2, zomato);
            // A non-servicable vendor still gets a click subscription, but its onNext is a no-op,
            // so taps on the greyed section do nothing.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.expandedZomatoParent).subscribe(RestaurantViewHolder4::onVoidComplete));
        }
    }

    /**
     * binds swiggy specific views when the card is selected
     */
    private void bindSwiggyVendor(ServicableVendors swiggy, RestaurantViewHolder4 holder2, NormalRestaurantTypeItem item, int adapterPosition, int servicableVendorCount) {
        /**
         * offer section if some offer is available, we need to show this offer
         */
        if (!StringUtils.isBlank(swiggy.offerText)) {
            // Same 50-character limit as the other offer texts: 47 characters plus "..." when
            // longer.
            ViewUtils.show(holder2.expandedOfferSwiggy);
            if (swiggy.offerText.length() > 50) {
                holder2.expandedOfferSwiggy.setText(swiggy.offerText.substring(0, 47).concat("..."));
            } else {
                holder2.expandedOfferSwiggy.setText(swiggy.offerText);
            }
        } else {
            ViewUtils.hide(holder2.expandedOfferSwiggy);
        }

        // The second vendor section follows the same rule: if servicable, its click emits the item
        // and vendor pair; if not, the section is greyed out.
        if (StringUtils.isNotNull(swiggy.servicable)) {
            setSwiggyVendorState(false, holder2, swiggy);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.expandedSwiggyParent).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "SWIGGY", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, swiggy));
            }));
        } else {
            setSwiggyVendorState(true, holder2, swiggy);
            // No-op consumer, so clicks on a non-servicable section are absorbed without emitting
            // anything.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder2.expandedSwiggyParent).subscribe(RestaurantViewHolder4::onVoidDone));
        }
    }

    /**
     * binds zomato specific views when the card is not selected and only one vendor is listed
     */
    private void bindZomatoOnly(ServicableVendors zomato, RestaurantViewHolder4 holder, NormalRestaurantTypeItem item, int adapterPosition, int servicableVendorCount) {
        /**
         * offer section if some offer is available, we need to show this offer
         */
        if (!StringUtils.isBlank(zomato.offerText)) {

            // Offer handling matches the selected-state binder for this vendor, because the
            // single-vendor unselected card reuses the expanded section.
            ViewUtils.show(holder.expandedOfferZomato);
            if (zomato.offerText.length() > 50) {
                holder.expandedOfferZomato.setText(zomato.offerText.substring(0, 47).concat("..."));
            } else {
                holder.expandedOfferZomato.setText(zomato.offerText);
            }
        } else {
            ViewUtils.hide(holder.expandedOfferZomato);
        }

        // Unlike the selected-state binder, a servicable single vendor also takes over the
        // card-body click. Tapping anywhere on the card goes straight to this vendor.
        if (StringUtils.isNotNull(zomato.servicable)) {
            setVendorState(false, holder, zomato);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.expandedZomatoParent).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "ZOMATO", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, zomato));
            }));
            // The body click also logs the location, which the vendor-section click does not.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.parentLayout).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "ZOMATO", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, zomato));
                adapter.logLocation("food_restaurant_card_clicked");
            }));
        } else {
            setVendorState(true, holder, zomato);
            // When the only vendor is not servicable, a tap on its section only logs the location,
            // and no item is emitted.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.expandedZomatoParent).subscribe(
                    aVoid -> adapter.logLocation("food_restaurant_card_clicked")));
        }
    }

    /**
     * binds swiggy specific views when the card is not selected and only one vendor is listed
     */
    private void bindSwiggyOnly(ServicableVendors swiggy, RestaurantViewHolder4 holder, NormalRestaurantTypeItem item, int adapterPosition, int servicableVendorCount) {
        /**
         * offer section if some offer is available, we need to show this offer
         */
        if (!StringUtils.isBlank(swiggy.offerText)) {
            // Same 50-character offer cut: 47 characters plus "...".
            ViewUtils.show(holder.expandedOfferSwiggy);
            if (swiggy.offerText.length() > 50) {
                holder.expandedOfferSwiggy.setText(swiggy.offerText.substring(0, 47).concat("..."));
            } else {
                holder.expandedOfferSwiggy.setText(swiggy.offerText);
            }
        } else {
            ViewUtils.hide(holder.expandedOfferSwiggy);
        }

        // A servicable single vendor takes both its section click and the card-body click. Both
        // track and send the item and vendor pair to normalRestaurantSubject.
        if (StringUtils.isNotNull(swiggy.servicable)) {
            setSwiggyVendorState(false, holder, swiggy);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.expandedSwiggyParent).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "SWIGGY", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, swiggy));
            }));
            // The body click logs the location in addition to the tracking and emit that the
            // section click does.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.parentLayout).subscribe(aVoid -> {
                adapter.trackRestaurantCard(adapterPosition, adapter.context, "SWIGGY", adapter.context.getString(R.string.tz_food_expanded),
                        servicableVendorCount, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                adapter.normalRestaurantSubject.onNext(new Pair<>(item.data, swiggy));
                adapter.logLocation("food_restaurant_card_clicked");
            }));
        } else {
            setSwiggyVendorState(true, holder, swiggy);
            // A non-servicable only vendor just logs the location when its section is tapped.
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.expandedSwiggyParent).subscribe(
                    aVoid -> adapter.logLocation("food_restaurant_card_clicked")));
        }
    }

    /**
     * Used as onNext for a non-servicable vendor section, so the click is consumed without effect.
     */
    static void onVoidComplete(Void aVoid) {
        //Empty action
    }

    /**
     * Same no-op consumer, used for the second vendor's non-servicable section.
     */
    static void onVoidDone(Void aVoid) {
        //Empty action
    }

    /**
     * onError handler for the favourite-click stream. It sends the throwable to Logger under this
     * class's tag.
     */
    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    /**
     * shows the disabled or enabled state for the card views
     */
    private void setCardState(boolean setDisabledState, RestaurantViewHolder4 holder2, NormalRestaurantTypeItem.Data data) {
        // The overall time is shown in both states, so callers that use vendor sections must hide
        // it after this call, as bind does.
        ViewUtils.show(holder2.overallTimeText);
        if (setDisabledState) {
            // Reloads the image with the flag set to true in the disabled state and false in the
            // enabled one. The one loaded in bindCommon with false is replaced.
            adapter.loadImage(holder2.restaurantImage, data.imageUrl, true);
            holder2.titleText.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            holder2.ratingText.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_grey_drawable));

            /**
             *  in disabled state the overall time is cleared and the not servicable label is shown
             */
            holder2.overallTimeText.setText("");
            // This label was hidden by bindCommon earlier in the same bind, so it is visible only
            // on disabled cards.
            ViewUtils.show(holder2.restNotServicableLabel);
            // The restaurant eta is used as the label text. If it is blank, the default
            // closed-for-delivery string is used.
            String text = StringUtils.defaultIfBlank(data.eta, adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            holder2.restNotServicableLabel.setText(text);
            // Changes this holder's own parentLayout, which is the same view as
            // holder2.parentLayout when bind passes itself in.
            parentLayout.setClickable(false);
        } else {
            ViewUtils.hide(holder2.restNotServicableLabel);
            // In the enabled state the restaurant eta fills the overall time and the rating is
            // re-applied, because the disabled branch replaced its background with the grey
            // drawable.
            holder2.overallTimeText.setText(data.eta);
            adapter.loadImage(holder2.restaurantImage, data.imageUrl, false);
            holder2.titleText.setTextColor(adapter.context.getResources().getColor(R.color.black));
            holder2.overallTimeText.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            setRating(data, holder2);
            parentLayout.setClickable(true);
        }
    }

    /**
     * Styles the first vendor's expanded section as disabled or enabled. In the disabled state,
     * that vendor's eta moves from the delivery-time view into the not-servicable label.
     */
    private void setVendorState(boolean isDisabledState, RestaurantViewHolder4 holder2, ServicableVendors data) {
        if (isDisabledState) {
            // The delivery-time view is not recoloured here because it is cleared below. The
            // enabled branch sets its colour again when it fills it.
            holder2.expandedAddressZomato.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            holder2.expandedOtherText.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            holder2.expandedOfferZomato.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            // The grey-out overlay is toggled with setVisibility directly. The enabled branch uses
            // GONE, so the overlay takes no layout space.
            holder2.zomatoGreyOutView.setVisibility(View.VISIBLE);

            /**
             *  zomato sla shall only be visible when vendor is servicable.
             */
            holder2.expandedSlaZomato.setText("");
            // The label shows the vendor's own eta, not a default, so a blank eta gives an empty
            // label.
            ViewUtils.show(holder2.zomatoNotServicableLabel);
            holder2.zomatoNotServicableLabel.setText(data.eta);
        } else {
            // The enabled branch undoes everything the disabled branch does. A recycled section
            // shown enabled after being disabled keeps no grey styling.
            ViewUtils.hide(holder2.zomatoNotServicableLabel);
            holder2.expandedAddressZomato.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedOtherText.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedSlaZomato.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedOfferZomato.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.zomatoGreyOutView.setVisibility(View.GONE);

            // The delivery time is written last, after the label is hidden, so only one of the two
            // ever shows the eta.
            holder2.expandedSlaZomato.setText(data.eta);
        }
    }

    /**
     * Mirrors setVendorState for the second vendor's section: the same colours, overlay, cleared
     * delivery time and label rules.
     */
    private void setSwiggyVendorState(boolean isDisabledState, RestaurantViewHolder4 holder2, ServicableVendors data) {
        if (isDisabledState) {
            holder2.expandedAddressSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            holder2.expandedOtherSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            holder2.expandedOfferSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
            // The overlay is made visible over the disabled section, and the enabled branch sets
            // it to GONE.
            holder2.swiggyGreyOutView.setVisibility(View.VISIBLE);

            /**
             *  swiggy sla shall only be visible when vendor is servicable.
             */
            holder2.expandedSlaSwiggy.setText("");
            ViewUtils.show(holder2.swiggyNotServicableLabel);
            // In the disabled state the vendor's eta is shown in its not-servicable label, and the
            // delivery-time view is left empty.
            holder2.swiggyNotServicableLabel.setText(data.eta);
        } else {
            ViewUtils.hide(holder2.swiggyNotServicableLabel);
            holder2.expandedAddressSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedOtherSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedSlaSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.expandedOfferSwiggy.setTextColor(adapter.context.getResources().getColor(R.color.text_black));
            holder2.swiggyGreyOutView.setVisibility(View.GONE);

            holder2.expandedSlaSwiggy.setText(data.eta);
        }
    }

    /**
     * Picks the rating badge colour from fixed bands and shows the raw value as text. A rating of
     * zero or below hides the badge.
     */
    private void setRating(NormalRestaurantTypeItem.Data data, RestaurantViewHolder4 holder2) {
        // For example, 3.5 skips the first band, matches 3 to under 4, gets the light green
        // background and shows "3.5".
        if (data.rating > 0) {
            ViewUtils.show(holder2.ratingText);
            // The bands are 4 and up, 3 to under 4, 2 to under 3, and anything above 0 but under
            // 2, which falls to the red else branch.
            if (data.rating >= 4) {
                holder2.ratingText.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_green_drawable));
            } else if ((data.rating >= 3) && (data.rating < 4)) {
                holder2.ratingText.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_light_green_drawable));
            } else if (data.rating >= 2 && data.rating < 3) {
                holder2.ratingText.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_orange_drawable));
            } else {
                holder2.ratingText.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_red_drawable));
            }
            // String.valueOf shows the value as stored, with no rounding or formatting applied
            // here.
            holder2.ratingText.setText(String.valueOf(data.rating));
        } else {
            // Uses setGone where other paths use hide. ViewUtils.show brings the badge back on the
            // next positive rating.
            ViewUtils.setGone(holder2.ratingText);
        }
    }

    /**
     * Looks up the vendor by its source string. Returns null when no vendor is servicable or none
     * matches.
     */
    private ServicableVendors findSwiggyVendor(NormalRestaurantTypeItem.Data data) {
        return findVendorBySource(data, "SWIGGY");
    }

    /**
     * Looks up the first vendor by its source string. Returns null under the same conditions.
     */
    private ServicableVendors findZomatoVendor(NormalRestaurantTypeItem.Data data) {
        return findVendorBySource(data, "ZOMATO");
    }

    /**
     * True as soon as one vendor's servicable value passes StringUtils.isNotNull. A null or empty
     * list gives false without entering the loop.
     */
    private boolean hasServicableVendor(NormalRestaurantTypeItem.Data data) {
        if (!StringUtils.isEmptyList(data.servicableVendors)) {
            for (ServicableVendors s : data.servicableVendors) {
                // Stops at the first match, so the remaining vendors are not checked.
                if (StringUtils.isNotNull(s.servicable))
                    return true;
            }
        }
        // Reached for an empty list, or when no vendor passes the check.
        return false;
    }

    /**
     * Returns the first vendor whose foodOrderSource equals the source, ignoring case. The
     * vendor's own servicable value is not checked. Calling equalsIgnoreCase on the constant
     * source keeps a null foodOrderSource from throwing.
     */
    private ServicableVendors findVendorBySource(NormalRestaurantTypeItem.Data data, String source) {
        ServicableVendors zomato = null;
        // The gate checks the whole list, not the matched vendor. If any vendor is servicable, a
        // non-servicable vendor can still be returned, and it is then shown greyed out.
        if (hasServicableVendor(data)) {
            for (ServicableVendors s : data.servicableVendors) {
                // Only the first match is kept, so a duplicate entry for the same source is never
                // used.
                if (source.equalsIgnoreCase(s.foodOrderSource)) {
                    zomato = s;
                    break;
                }
            }
        }
        // Null here means that source's section stays hidden, and it counts against the two-vendor
        // case in bind.
        return zomato;
    }

}
