/*
 * Binds a restaurant row that can offer up to three vendors, Zomato, Swiggy and Foodpanda, each
 * with a card, ETA, offer text, grey overlay for a closed vendor and a logo for the collapsed row.
 * bind lets the base class bind, then takes one of three paths. A row FoodUtils.isServicable
 * rejects shows logos and gets a plain click listener. A row with two or more vendors routes its
 * tap to RestaurantExpandAction and binds each vendor card. A row with one vendor subscribes that
 * vendor's action to its tap. Subscriptions go into the adapter's requestSubscriptions, and
 * results leave through tracking calls, animatedRestaurantSubject, allVendorsCardClicks and
 * logLocation.
 */
package com.valvaro.food.adapter.holders;

import static com.zalreto.utilities.CommonUtils.defaultIfBlank;
import static com.zalreto.utilities.CommonUtils.isBlank;
import static com.zalreto.utilities.CommonUtils.isEmptyList;
import static com.zalreto.utilities.CommonUtils.isTrue;
import static com.zalreto.utilities.ViewUtils.show;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.utils.FoodUtils;

/**
 * Uses data, position, context, adapter, innerLayout and parentLayout from RestaurantViewHolder3;
 * bind reads them only after it has called super.bind.
 */
public class RestaurantViewHolder
        extends RestaurantViewHolder3 {

    private static final String TAG = RestaurantViewHolder.class.getSimpleName();
    /**
     * Swiggy views: the tappable card, the ETA row and its text, the offer text, the grey overlay
     * and its text for a closed vendor, and the logo shown in the collapsed row.
     */
    private final View swiggyCard;
    private final View swiggyEtaLayout;
    private final TextView swiggyEtaText;
    private final TextView swiggyOffer;
    private final View swiggyGreyOutView;
    private final TextView swiggyGreyOutText;
    private final ImageView foodCollapsedSwiggyLogo;
    /**
     * The same set of views for Zomato.
     */
    private final View zomatoCard;
    private final View zomatoEtaLayout;
    private final TextView zomatoEtaText;
    private final TextView zomatoOffer;
    private final View zomatoGreyOutView;
    private final TextView zomatoGreyOutText;
    private final ImageView foodCollapsedZomatoLogo;
    /**
     * The same set of views for Foodpanda.
     */
    private final View foodpandaCard;
    private final View foodpandaEtaLayout;
    private final TextView foodpandaEtaText;
    private final TextView foodpandaOffer;
    private final View foodpandaGreyOutView;
    private final TextView foodpandaGreyOutText;
    private final ImageView foodCollapsedFoodpandaLogo;

    /**
     * Looks up every vendor view once from itemView. The casts assume the layout uses a TextView
     * or ImageView for those ids, and findViewById gives null for an id the layout lacks.
     */
    public RestaurantViewHolder(final View itemView, final FoodLandingAdapter adapter) {
        super(itemView, adapter);
        this.swiggyCard = itemView.findViewById(R.id.swiggy_card);
        this.swiggyEtaLayout = itemView.findViewById(R.id.swiggy_eta_layout);
        this.swiggyEtaText = (TextView) itemView.findViewById(R.id.swiggy_eta_text);
        this.swiggyOffer = (TextView) itemView.findViewById(R.id.swiggy_offer);
        this.swiggyGreyOutView = itemView.findViewById(R.id.swiggy_grey_out_view);
        this.swiggyGreyOutText = (TextView) itemView.findViewById(R.id.swiggy_grey_out_text);
        this.foodCollapsedSwiggyLogo = (ImageView) itemView.findViewById(R.id.food_collapsed_swiggy_logo);
        this.zomatoCard = itemView.findViewById(R.id.zomato_card);
        this.zomatoEtaLayout = itemView.findViewById(R.id.zomato_eta_layout);
        this.zomatoEtaText = (TextView) itemView.findViewById(R.id.zomato_eta_text);
        this.zomatoOffer = (TextView) itemView.findViewById(R.id.zomato_offer);
        this.zomatoGreyOutView = itemView.findViewById(R.id.zomato_grey_out_view);
        this.zomatoGreyOutText = (TextView) itemView.findViewById(R.id.zomato_grey_out_text);
        this.foodCollapsedZomatoLogo = (ImageView) itemView.findViewById(R.id.food_collapsed_zomato_logo);
        this.foodpandaCard = itemView.findViewById(R.id.foodpanda_card);
        this.foodpandaEtaLayout = itemView.findViewById(R.id.foodpanda_eta_layout);
        this.foodpandaEtaText = (TextView) itemView.findViewById(R.id.foodpanda_eta_text);
        this.foodpandaOffer = (TextView) itemView.findViewById(R.id.foodpanda_offer);
        this.foodpandaGreyOutView = itemView.findViewById(R.id.foodpanda_grey_out_view);
        this.foodpandaGreyOutText = (TextView) itemView.findViewById(R.id.foodpanda_grey_out_text);
        this.foodCollapsedFoodpandaLogo = (ImageView) itemView.findViewById(R.id.food_collapsed_foodpanda_logo);
    }

    /**
     * RecyclerView reuses holders, so each path below sets the visibility of every logo, and of
     * every card or overlay it touches, instead of relying on what a previous bind left.
     */
    @Override
    public void bind(final RecyclerView.ViewHolder viewHolder, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        super.bind(viewHolder, position, item);
        // Vendor views are read through holder, while data, adapter, context and position come
        // from this instance.
        final RestaurantViewHolder holder = (RestaurantViewHolder) viewHolder;
        // applyLayoutState gets true here and false in the servicable path, with the same inner
        // layout, three cards and three overlays both times. The non-servicable path uses a plain
        // click listener instead of a throttled subscription.
        if (!FoodUtils.isServicable(data)) {
            applyLayoutState(true, this.data, super.innerLayout, zomatoCard, swiggyCard, foodpandaCard, zomatoGreyOutView, swiggyGreyOutView, foodpandaGreyOutView);
            // This tracking and location log run on a tap on a non-servicable row, with vendor
            // "no_vendor" and offset 0.
            super.parentLayout.setOnClickListener(v -> {
                super.adapter.trackRestaurantCard(super.position, super.context, "no_vendor", "expanded_non_clickable", 0, data.favourite, data.restaurantBannerType, data.offerText, data.restaurantId);
                super.adapter.logLocation("food_restaurant_card_clicked");
            });
            // Hiding all three logos first and then showing only those of vendors in the data
            // keeps a recycled row from keeping a logo from earlier data.
            ViewUtils.hide(holder.foodCollapsedZomatoLogo, holder.foodCollapsedSwiggyLogo, holder.foodCollapsedFoodpandaLogo);
            if (hasZomatoVendor(data)) {
                show(holder.foodCollapsedZomatoLogo);
            }
            if (hasSwiggyVendor(data)) {
                show(holder.foodCollapsedSwiggyLogo);
            }
            if (hasFoodpandaVendor(data)) {
                show(holder.foodCollapsedFoodpandaLogo);
            }
        } else {
            // Each getter below gives null when the data has no entry for that vendor, and the
            // count that follows depends on this.
            applyLayoutState(false, data, super.innerLayout, zomatoCard, swiggyCard, foodpandaCard, zomatoGreyOutView, swiggyGreyOutView, foodpandaGreyOutView);
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors zomato = getZomatoVendor(data);
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors swiggy = getSwiggyVendor(data);
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors foodpanda = getFoodpandaVendor(data);
            // The expandable card layout is used when two or more vendors are present. With one
            // vendor, the single-vendor branch below applies.
            final boolean showAll = (zomato != null ? 1 : 0) + (swiggy != null ? 1 : 0) + (foodpanda != null ? 1 : 0) >= 2;
            // size counts every entry in servicableVendors, or is 0 when isEmptyList reports the
            // list empty. The click actions pass it as the offset or fifth tracking argument.
            // Example: a list holding a Zomato and a Swiggy entry gives size 2.
            final int size = (!isEmptyList(data.servicableVendors)) ? data.servicableVendors.size() : 0;
            // Example: Zomato and Swiggy present with Foodpanda absent gives 1 + 1 + 0 = 2, so
            // showAll is true and the Foodpanda card, overlay, text and logo are hidden below.
            if (showAll) {
                // In this path one bind can add up to four subscriptions: the row tap here, plus
                // one vendor card subscription from each bind*Servicable call below.
                super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(super.parentLayout).subscribe(RestaurantExpandAction.create(this, item, size)));
                // For each present vendor the order is: ETA and offer text, then open or closed
                // state with its card click, then the collapsed logo.
                if (zomato != null) {
                    bindZomatoEta(zomato, holder);
                    bindZomatoServicable(zomato, holder, size, super.context, super.position, item);
                    show(holder.foodCollapsedZomatoLogo);
                } else {
                    // An absent vendor has its card, overlay, overlay text and logo hidden, so
                    // nothing from a recycled row stays visible.
                    ViewUtils.hide(holder.zomatoCard, holder.zomatoGreyOutView, holder.zomatoGreyOutText, holder.foodCollapsedZomatoLogo);
                }
                if (swiggy != null) {
                    bindSwiggyEta(swiggy, holder);
                    bindSwiggyServicable(swiggy, holder, size, super.context, super.position, item);
                    show(holder.foodCollapsedSwiggyLogo);
                } else {
                    ViewUtils.hide(holder.swiggyCard, holder.swiggyGreyOutView, holder.swiggyGreyOutText, holder.foodCollapsedSwiggyLogo);
                }
                if (foodpanda != null) {
                    bindFoodpandaEta(foodpanda, holder);
                    bindFoodpandaServicable(foodpanda, holder, size, super.context, super.position, item);
                    show(holder.foodCollapsedFoodpandaLogo);
                } else {
                    ViewUtils.hide(holder.foodpandaCard, holder.foodpandaGreyOutView, holder.foodpandaGreyOutText, holder.foodCollapsedFoodpandaLogo);
                }
            } else {
                // Only one vendor is present here, and it gets a logo and a row click.
                ViewUtils.hide(holder.foodCollapsedZomatoLogo, holder.foodCollapsedSwiggyLogo, holder.foodCollapsedFoodpandaLogo);
                // Because showAll is false, at most one vendor is non-null, and the checks take
                // Zomato, then Swiggy, then Foodpanda. If all three are null, no row click is
                // subscribed and all logos stay hidden.
                if (zomato != null) {
                    show(holder.foodCollapsedZomatoLogo);
                    // The action is built from this holder, size, item and the Zomato vendor, then
                    // kept in requestSubscriptions like the other subscriptions.
                    super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(super.parentLayout).subscribe(ZomatoExpandedClick.create(this, size, item, zomato)));
                } else if (swiggy != null) {
                    show(holder.foodCollapsedSwiggyLogo);
                    super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(super.parentLayout).subscribe(SwiggyExpandedClick.create(this, size, item, swiggy)));
                } else if (foodpanda != null) {
                    show(holder.foodCollapsedFoodpandaLogo);
                    super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(super.parentLayout).subscribe(FoodpandaExpandedClick.create(this, size, item, foodpanda)));
                }
            }
        }
    }

    // Click on a collapsed card that offers only Zomato.
    static void onZomatoExpandedClick(final RestaurantViewHolder holder, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        // Tracks a ZOMATO expanded-card event with the holder's own position and context and size
        // as the fifth argument. It then publishes the item data paired with this vendor and logs
        // the card-click location. The trailing Void receives the click value and is not read.
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "ZOMATO", holder.context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    // Click on a collapsed card that offers only Swiggy.
    static void onSwiggyExpandedClick(final RestaurantViewHolder holder, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        // Same three steps as the Zomato handler, with the event tagged SWIGGY.
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "SWIGGY", holder.context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    // Click on a collapsed card that offers only Foodpanda.
    static void onFoodpandaExpandedClick(final RestaurantViewHolder holder, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        // Same three steps as the Zomato handler, with the event tagged FOODPANDA.
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "FOODPANDA", holder.context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Shows the ETA layout and text only when vendors.eta is not blank, and the offer text only
     * when vendors.offerText is not blank. A blank value hides its views, so a recycled row shows
     * no stale text.
     */
    private void bindZomatoEta(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder) {
        // The cast picks the CharSequence overload of isBlank.
        if (!isBlank((CharSequence) vendors.eta)) {
            show(holder.zomatoEtaLayout, holder.zomatoEtaText);
            holder.zomatoEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(holder.zomatoEtaLayout, holder.zomatoEtaText);
        }
        if (!isBlank((CharSequence) vendors.offerText)) {
            show(holder.zomatoOffer);
            holder.zomatoOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(holder.zomatoOffer);
        }
    }

    /**
     * isTrue on vendors.servicable picks the state. An open vendor shows its card and subscribes
     * the action from ZomatoCardTrack.create, built from position, context, size, item and vendor.
     * A closed vendor gets the grey overlay and subscribes the action from
     * ZomatoTrackClick.create, built from this holder alone. Either subscription is added to
     * requestSubscriptions.
     */
    private void bindZomatoServicable(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder, final int size, final Context context, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        if (isTrue(vendors.servicable)) {
            setZomatoClosed(false, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.zomatoCard).subscribe(ZomatoCardTrack.create(this, position, context, size, item, vendors)));
        } else {
            setZomatoClosed(true, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.zomatoCard).subscribe(ZomatoTrackClick.create(this)));
        }
    }

    /**
     * Unlike onZomatoExpandedClick, it takes position and context as arguments rather than reading
     * them from the holder, and it does not log a location.
     */
    static void onZomatoCardClick(final RestaurantViewHolder holder, final int position, final Context context, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        holder.adapter.trackRestaurantCard(position, context, "ZOMATO", context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
    }

    /**
     * Only logs the card-click location; nothing is tracked or published.
     */
    static void onZomatoClosedCardClick(final RestaurantViewHolder holder, final Void click) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Same blank checks as bindZomatoEta, applied to the Swiggy ETA and offer views.
     */
    private void bindSwiggyEta(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder) {
        if (!isBlank((CharSequence) vendors.eta)) {
            show(holder.swiggyEtaLayout, holder.swiggyEtaText);
            holder.swiggyEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(holder.swiggyEtaLayout, holder.swiggyEtaText);
        }
        if (!isBlank((CharSequence) vendors.offerText)) {
            show(holder.swiggyOffer);
            holder.swiggyOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(holder.swiggyOffer);
        }
    }

    /**
     * Same open/closed choice as bindZomatoServicable, using SwiggyCardTrack for an open vendor
     * and SwiggyTrackClick for a closed one.
     */
    private void bindSwiggyServicable(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder, final int size, final Context context, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        if (isTrue(vendors.servicable)) {
            setSwiggyClosed(false, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.swiggyCard).subscribe(SwiggyCardTrack.create(this, position, context, size, item, vendors)));
        } else {
            setSwiggyClosed(true, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.swiggyCard).subscribe(SwiggyTrackClick.create(this)));
        }
    }

    /**
     * Tracks a SWIGGY event with the given position and context, then publishes item data with
     * this vendor; no location is logged.
     */
    static void onSwiggyCardClick(final RestaurantViewHolder holder, final int position, final Context context, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        holder.adapter.trackRestaurantCard(position, context, "SWIGGY", context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
    }

    /**
     * Only logs the card-click location.
     */
    static void onSwiggyClosedCardClick(final RestaurantViewHolder holder, final Void click) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Same blank checks as bindZomatoEta, applied to the Foodpanda ETA and offer views.
     */
    private void bindFoodpandaEta(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder) {
        if (!isBlank((CharSequence) vendors.eta)) {
            show(holder.foodpandaEtaLayout, holder.foodpandaEtaText);
            holder.foodpandaEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(holder.foodpandaEtaLayout, holder.foodpandaEtaText);
        }
        if (!isBlank((CharSequence) vendors.offerText)) {
            show(holder.foodpandaOffer);
            holder.foodpandaOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(holder.foodpandaOffer);
        }
    }

    /**
     * Same open/closed choice as the other vendors; a closed Foodpanda card's click goes to
     * FoodpandaClickTrackAction, which only logs the card-click location.
     */
    private void bindFoodpandaServicable(final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final RestaurantViewHolder holder, final int size, final Context context, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        if (isTrue(vendors.servicable)) {
            setFoodpandaClosed(false, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.foodpandaCard).subscribe(FoodpandaCardTrack.create(this, position, context, size, item, vendors)));
        } else {
            setFoodpandaClosed(true, holder, vendors);
            super.adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.foodpandaCard).subscribe(FoodpandaClickTrackAction.create(this)));
        }
    }

    /**
     * Tracks a FOODPANDA event with the given position and context, then publishes item data with
     * this vendor; no location is logged.
     */
    static void onFoodpandaCardClick(final RestaurantViewHolder holder, final int position, final Context context, final int size, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, final Void click) {
        holder.adapter.trackRestaurantCard(position, context, "FOODPANDA", context.getString(R.string.tz_food_expanded), size, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
    }

    /**
     * Closed hides the card and shows the overlay and its text; open does the reverse. Both states
     * are set each time, so a reused row cannot show the card and the overlay together.
     */
    private void setZomatoClosed(final boolean isClosed, final RestaurantViewHolder holder, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        if (isClosed) {
            ViewUtils.hide(holder.zomatoCard);
            show(holder.zomatoGreyOutView, holder.zomatoGreyOutText);
            // The overlay shows vendors.eta unless it is blank; a blank eta falls back to the
            // closed-for-delivery string, read through the adapter's context.
            final String text = defaultIfBlank(vendors.eta, super.adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            holder.zomatoGreyOutText.setText(text);
            // The overlay text is 12sp and scales with the user's font setting.
            holder.zomatoGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        } else {
            show(holder.zomatoCard);
            ViewUtils.hide(holder.zomatoGreyOutView, holder.zomatoGreyOutText);
        }
    }

    /**
     * Same closed and open rules as setZomatoClosed, applied to the Swiggy card, overlay and 12sp
     * overlay text.
     */
    private void setSwiggyClosed(final boolean isClosed, final RestaurantViewHolder holder, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        if (isClosed) {
            ViewUtils.hide(holder.swiggyCard);
            show(holder.swiggyGreyOutView, holder.swiggyGreyOutText);
            final String text = defaultIfBlank(vendors.eta, super.adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            holder.swiggyGreyOutText.setText(text);
            holder.swiggyGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        } else {
            show(holder.swiggyCard);
            ViewUtils.hide(holder.swiggyGreyOutView, holder.swiggyGreyOutText);
        }
    }

    /**
     * Same closed and open rules as setZomatoClosed, applied to the Foodpanda card, overlay and
     * 12sp overlay text.
     */
    private void setFoodpandaClosed(final boolean isClosed, final RestaurantViewHolder holder, final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        if (isClosed) {
            ViewUtils.hide(holder.foodpandaCard);
            show(holder.foodpandaGreyOutView, holder.foodpandaGreyOutText);
            final String text = defaultIfBlank(vendors.eta, super.adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            holder.foodpandaGreyOutText.setText(text);
            holder.foodpandaGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        } else {
            show(holder.foodpandaCard);
            ViewUtils.hide(holder.foodpandaGreyOutView, holder.foodpandaGreyOutText);
        }
    }
}
