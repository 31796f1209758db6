/*
 * Binds a restaurant card that can offer two vendors, each with its own sub-card showing ETA and
 * offer text. When a vendor is not servicable, its sub-card is replaced by a grey-out panel with a
 * closed message. bind takes one of three paths: the restaurant is not servicable, both vendors
 * are present, or only one is. Clicks lead to tracking calls on the landing adapter and to
 * emissions on its subjects: swiggyFoodpandaCardClicks for the whole card when both vendors exist,
 * and animatedRestaurantSubject once a single vendor is chosen. The static handlers take the
 * holder as their first argument and reach its adapter and context through it.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.utils.FoodUtils;

public class SwiggyFoodpandaCardViewHolder extends RestaurantViewHolder3 {

    private static final String TAG = SwiggyFoodpandaCardViewHolder.class.getSimpleName();

    /**
     * The swiggy* views are the sub-card with its ETA row and offer text, plus the grey-out view
     * and text that setSwiggyClosed shows in the card's place.
     */
    private final View swiggyCard;
    private final View swiggyEtaLayout;
    private final TextView swiggyEtaText;
    private final TextView swiggyOffer;
    private final View swiggyGreyOutView;
    private final TextView swiggyGreyOutText;
    /**
     * Logo for a swiggy vendor. Every path through bind sets its visibility, so a recycled holder
     * never keeps a stale logo.
     */
    private final ImageView collapsedSwiggyLogo;

    /**
     * The foodpanda* counterparts of the views above, toggled by setFoodpandaClosed.
     */
    private final View foodpandaCard;
    private final View foodpandaEtaLayout;
    private final TextView foodpandaEtaText;
    private final TextView foodpandaOffer;
    private final View foodpandaGreyOutView;
    private final TextView foodpandaGreyOutText;
    private final ImageView collapsedFoodpandaLogo;

    /**
     * Resolves every view once. findViewById returns null for an id the inflated layout lacks, and
     * a later setText call on that view would then throw NullPointerException.
     */
    public SwiggyFoodpandaCardViewHolder(View itemView, FoodLandingAdapter adapter) {
        super(itemView, adapter);

        swiggyCard = itemView.findViewById(R.id.swiggy_card);
        swiggyEtaLayout = itemView.findViewById(R.id.swiggy_eta_layout);
        swiggyEtaText = (TextView) itemView.findViewById(R.id.swiggy_eta_text);
        swiggyOffer = (TextView) itemView.findViewById(R.id.swiggy_offer);
        swiggyGreyOutView = itemView.findViewById(R.id.swiggy_grey_out_view);
        swiggyGreyOutText = (TextView) itemView.findViewById(R.id.swiggy_grey_out_text);
        collapsedSwiggyLogo = (ImageView) itemView.findViewById(R.id.food_collapsed_swiggy_logo);

        foodpandaCard = itemView.findViewById(R.id.foodpanda_card);
        foodpandaEtaLayout = itemView.findViewById(R.id.foodpanda_eta_layout);
        foodpandaEtaText = (TextView) itemView.findViewById(R.id.foodpanda_eta_text);
        foodpandaOffer = (TextView) itemView.findViewById(R.id.foodpanda_offer);
        foodpandaGreyOutView = itemView.findViewById(R.id.foodpanda_grey_out_view);
        foodpandaGreyOutText = (TextView) itemView.findViewById(R.id.foodpanda_grey_out_text);
        collapsedFoodpandaLogo = (ImageView) itemView.findViewById(R.id.food_collapsed_foodpanda_logo);
    }

    /**
     * Calls super.bind first. It then reads data, context, position, parentLayout and innerLayout,
     * which this class does not declare, and sets up the vendor parts of the card.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        super.bind(holder, position, item);
        // The holder argument must be this class or the cast throws. Views are read through h,
        // while handlers and tracking use this holder's inherited fields.
        final SwiggyFoodpandaCardViewHolder h = (SwiggyFoodpandaCardViewHolder) holder;

        // A tap on a card with no servicable vendor is tracked as non-clickable, with a vendor
        // count of 0.
        if (!FoodUtils.isServicable(data)) {
            // applyLayoutState gets true here and false in the servicable branch, with the same
            // data and views in both calls.
            applyLayoutState(true, data, innerLayout, foodpandaCard, swiggyCard, foodpandaGreyOutView, swiggyGreyOutView);
            // A plain listener is set here, so a later setOnClickListener call on parentLayout
            // replaces it. The servicable paths instead add throttled subscriptions to
            // adapter.requestSubscriptions.
            parentLayout.setOnClickListener(v -> {
                adapter.trackRestaurantCard(this.position, context, "no_vendor",
                        "expanded_non_clickable",
                        0,
                        data.favourite,
                        data.restaurantBannerType,
                        data.offerText,
                        data.restaurantId);
                adapter.logLocation("food_restaurant_card_clicked");
            });

            // Both logos are hidden first so a recycled holder drops the ones from its last item.
            // Each logo whose vendor is present is then shown, even though the restaurant is not
            // servicable.
            ViewUtils.hide(h.collapsedFoodpandaLogo, h.collapsedSwiggyLogo);
            if (hasFoodpandaVendor(data)) {
                ViewUtils.show(h.collapsedFoodpandaLogo);
            }
            if (hasSwiggyVendor(data)) {
                ViewUtils.show(h.collapsedSwiggyLogo);
            }
        } else {
            applyLayoutState(false, data, innerLayout, foodpandaCard, swiggyCard, foodpandaGreyOutView, swiggyGreyOutView);

            // Each lookup is compared with null below. A null result means the item lacks that
            // vendor, which selects the single-vendor or no-vendor path.
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors foodpanda = getFoodpandaVendor(data);
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors swiggy = getSwiggyVendor(data);
            final boolean bothVendorsAvailable = foodpanda != null && swiggy != null;

            // vendorCount stays 0 when StringUtils.isEmptyList reports the vendor list empty. A
            // list of two vendors gives 2, and that number is passed to the click handlers below.
            int vendorCount = 0;
            if (!StringUtils.isEmptyList(data.servicableVendors)) {
                vendorCount = data.servicableVendors.size();
            }

            if (bothVendorsAvailable) {

                // This copy of vendorCount exists for the lambda, which can capture only
                // effectively final locals; vendorCount is reassigned above.
                int finalVendorCount = vendorCount;
                // For a whole-card click, toAnimate true tracks it as a collapsed card and false
                // as an expanded one. getAdapterPosition() is read at click time, so it reflects
                // moves since bind and is RecyclerView.NO_POSITION when the holder is not bound.
                adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                        .subscribe(v -> {
                            if (item.data.toAnimate) {
                                adapter.trackCollapsedRestaurantCard(this.position, context, finalVendorCount, data.favourite, data.restaurantBannerType, data.offerText, data.restaurantId);
                            } else {
                                adapter.trackExpandedRestaurantCard(this.position, context, finalVendorCount, data.favourite, data.restaurantBannerType, data.offerText, data.restaurantId);
                            }
                            adapter.swiggyFoodpandaCardClicks.onNext(new android.support.v4.util.Pair(item.data, getAdapterPosition()));

                            adapter.logLocation("food_restaurant_card_clicked");
                        }));

                // Setup Foodpanda
                bindFoodpandaDetails(foodpanda, h);
                // For each vendor, the details call sets ETA and offer visibility. The vendor call
                // then picks the open or closed state and subscribes to the sub-card's own clicks,
                // separate from the whole-card click above.
                bindFoodpandaVendor(foodpanda, h, finalVendorCount, context, this.position, item);

                // Setup Swiggy
                bindSwiggyDetails(swiggy, h);
                bindSwiggyVendor(swiggy, h, finalVendorCount, context, this.position, item);

                // Both logos are shown here without hiding them first, because both vendors are
                // present.
                ViewUtils.show(h.collapsedFoodpandaLogo, h.collapsedSwiggyLogo);

            } else {
                // The getFoodpandaVendor result is checked first. If neither vendor is found, no
                // click subscription is added and both logos stay hidden.
                ViewUtils.hide(h.collapsedFoodpandaLogo, h.collapsedSwiggyLogo);
                if (foodpanda != null) {
                    ViewUtils.show(h.collapsedFoodpandaLogo);
                    // A single-vendor card subscribes the whole card rather than a sub-card,
                    // passing this holder, vendorCount, the item and that vendor to the action.
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                            .subscribe(ZomatoVendorSelectAction.create(this, vendorCount, item, foodpanda)));

                } else if (swiggy != null) {
                    ViewUtils.show(h.collapsedSwiggyLogo);
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                            .subscribe(SwiggyVendorSelectAction.create(this, vendorCount, item, swiggy)));
                }
            }
        }
    }

    // Card click when Foodpanda is the only vendor
    static void onFoodpandaCardSelected(SwiggyFoodpandaCardViewHolder holder,
                                        int vendorCount,
                                        FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors,
                                        Void v) {
        // Uses the holder's own position and context and tracks the card as expanded with the
        // FOODPANDA label. It then emits the item data paired with the chosen vendor and logs the
        // location; v is unused.
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "FOODPANDA",
                holder.context.getString(R.string.tz_food_expanded), vendorCount,
                item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new android.support.v4.util.Pair(item.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    // Card click when Swiggy is the only vendor
    static void onSwiggyCardSelected(SwiggyFoodpandaCardViewHolder holder,
                                     int vendorCount,
                                     FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                     FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors,
                                     Void v) {
        // Same steps as onFoodpandaCardSelected but with the SWIGGY label; vendors is the entry
        // passed in.
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "SWIGGY",
                holder.context.getString(R.string.tz_food_expanded), vendorCount, item.data.favourite,
                item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new android.support.v4.util.Pair(item.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Each branch sets visibility in both directions, so a recycled holder never keeps an ETA or
     * offer from a previous item. The ETA row and its text always move together.
     */
    private void bindFoodpandaDetails(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data, SwiggyFoodpandaCardViewHolder h) {
        if (!StringUtils.isBlank(data.eta)) {
            ViewUtils.show(h.foodpandaEtaLayout, h.foodpandaEtaText);
            h.foodpandaEtaText.setText(data.eta);
        } else {
            ViewUtils.hide(h.foodpandaEtaLayout, h.foodpandaEtaText);
        }

        if (!StringUtils.isBlank(data.offerText)) {
            ViewUtils.show(h.foodpandaOffer);
            h.foodpandaOffer.setText(data.offerText);
        } else {
            ViewUtils.hide(h.foodpandaOffer);
        }
    }

    private void bindFoodpandaVendor(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data,
                                     SwiggyFoodpandaCardViewHolder h,
                                     int finalVendorCount,
                                     Context context,
                                     int position,
                                     FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        // servicable is read through StringUtils.isTrue. Otherwise the sub-card is greyed out, and
        // its clicks go to a different action that receives only this holder.
        if (StringUtils.isTrue(data.servicable)) {
            setFoodpandaClosed(false, h, data);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(h.foodpandaCard)
                    .subscribe(FoodpandaContextSelectAction.create(this, position, context, finalVendorCount, item, data)));
        } else {
            setFoodpandaClosed(true, h, data);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(h.foodpandaCard)
                    .subscribe(ZomatoClickTrackAction.create(this)));
        }
    }

    /**
     * Unlike onFoodpandaCardSelected, this takes position and context as arguments instead of
     * reading them from the holder, and it does not log the location.
     */
    static void onFoodpandaVendorClicked(SwiggyFoodpandaCardViewHolder holder,
                                         int position,
                                         Context context,
                                         int vendorCount,
                                         FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                         FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors,
                                         Void v) {
        holder.adapter.trackRestaurantCard(position, context, "FOODPANDA", context.getString(R.string.tz_food_expanded), vendorCount,
                item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new android.support.v4.util.Pair(item.data, vendors));
    }

    /**
     * Only logs the location; nothing is tracked or emitted.
     */
    static void onFoodpandaClosedClicked(SwiggyFoodpandaCardViewHolder holder, Void v) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * true hides the sub-card and shows the grey-out panel at 12sp. Its text is the vendor's eta,
     * or the default closed string when eta is blank. false only reverses the visibility.
     */
    private void setFoodpandaClosed(boolean state, SwiggyFoodpandaCardViewHolder h, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data) {
        if (state) {
            ViewUtils.hide(h.foodpandaCard);
            ViewUtils.show(h.foodpandaGreyOutView, h.foodpandaGreyOutText);
            String closedText = StringUtils.defaultIfBlank(data.eta, adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            h.foodpandaGreyOutText.setText(closedText);
            h.foodpandaGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            ViewUtils.show(h.foodpandaCard);
            ViewUtils.hide(h.foodpandaGreyOutView, h.foodpandaGreyOutText);
        }
    }

    /**
     * Copy of bindFoodpandaDetails for the swiggy* views, with the same show/hide pairing.
     */
    private void bindSwiggyDetails(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data, SwiggyFoodpandaCardViewHolder h) {
        if (!StringUtils.isBlank(data.eta)) {
            ViewUtils.show(h.swiggyEtaLayout, h.swiggyEtaText);
            h.swiggyEtaText.setText(data.eta);
        } else {
            ViewUtils.hide(h.swiggyEtaLayout, h.swiggyEtaText);
        }

        if (!StringUtils.isBlank(data.offerText)) {
            ViewUtils.show(h.swiggyOffer);
            h.swiggyOffer.setText(data.offerText);
        } else {
            ViewUtils.hide(h.swiggyOffer);
        }
    }

    /**
     * Same open/closed choice as bindFoodpandaVendor, applied to swiggyCard.
     */
    private void bindSwiggyVendor(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data,
                                  SwiggyFoodpandaCardViewHolder h,
                                  int vendorCount,
                                  Context context,
                                  int position,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        if (StringUtils.isTrue(data.servicable)) {
            setSwiggyClosed(false, h, data);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(h.swiggyCard)
                    .subscribe(SwiggyContextSelectAction.create(this, position, context, vendorCount, item, data)));
        } else {
            setSwiggyClosed(true, h, data);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(h.swiggyCard)
                    .subscribe(SwiggyClickTrackAction.create(this)));
        }
    }

    /**
     * Like onFoodpandaVendorClicked but with the SWIGGY label; no location is logged here.
     */
    static void onSwiggyVendorClicked(SwiggyFoodpandaCardViewHolder holder,
                                      int position,
                                      Context context,
                                      int vendorCount,
                                      FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                      FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors,
                                      Void v) {
        holder.adapter.trackRestaurantCard(position, context, "SWIGGY", context.getString(R.string.tz_food_expanded), vendorCount,
                item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new android.support.v4.util.Pair(item.data, vendors));
    }

    /**
     * Only logs the location, as onFoodpandaClosedClicked does.
     */
    static void onSwiggyClosedClicked(SwiggyFoodpandaCardViewHolder holder, Void v) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Example: a blank eta gives the default closed text, while a non-blank eta is shown as the
     * closed message itself.
     */
    private void setSwiggyClosed(boolean state, SwiggyFoodpandaCardViewHolder h, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors data) {
        if (state) {
            ViewUtils.hide(h.swiggyCard);
            ViewUtils.show(h.swiggyGreyOutView, h.swiggyGreyOutText);
            String closedText = StringUtils.defaultIfBlank(data.eta, adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            h.swiggyGreyOutText.setText(closedText);
            h.swiggyGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            ViewUtils.show(h.swiggyCard);
            ViewUtils.hide(h.swiggyGreyOutView, h.swiggyGreyOutText);
        }
    }

}
