package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors;
import com.valvaro.food.utils.FoodUtils;

import rx.functions.Action1;

/**
 * Card holder that adds Zomato and Foodpanda vendor panels on top of the base card, showing one
 * logo per vendor present and switching click behaviour by how many vendors serve the restaurant.
 */
public class RestaurantViewHolder2 extends RestaurantViewHolder3 {
    private static final String TAG = RestaurantViewHolder2.class.getSimpleName();

    private final View zomatoCard;
    private final View zomatoEtaLayout;
    private final TextView zomatoEtaText;
    private final TextView zomatoOffer;
    private final View zomatoGreyOutView;
    private final TextView zomatoGreyOutText;
    private final ImageView zomatoLogo;

    private final View foodpandaCard;
    private final View foodpandaEtaLayout;
    private final TextView foodpandaEtaText;
    private final TextView foodpandaOffer;
    private final View foodpandaGreyOutView;
    private final TextView foodpandaGreyOutText;
    private final ImageView foodpandaLogo;

    public RestaurantViewHolder2(View view, FoodLandingAdapter adapter) {
        super(view, adapter);

        zomatoCard = view.findViewById(com.valvaro.food.R.id.zomato_card);
        zomatoEtaLayout = view.findViewById(com.valvaro.food.R.id.zomato_eta_layout);
        zomatoEtaText = (TextView) view.findViewById(com.valvaro.food.R.id.zomato_eta_text);
        zomatoOffer = (TextView) view.findViewById(com.valvaro.food.R.id.zomato_offer);
        zomatoGreyOutView = view.findViewById(com.valvaro.food.R.id.zomato_grey_out_view);
        zomatoGreyOutText = (TextView) view.findViewById(com.valvaro.food.R.id.zomato_grey_out_text);
        zomatoLogo = (ImageView) view.findViewById(com.valvaro.food.R.id.food_collapsed_zomato_logo);

        foodpandaCard = view.findViewById(com.valvaro.food.R.id.foodpanda_card);
        foodpandaEtaLayout = view.findViewById(com.valvaro.food.R.id.foodpanda_eta_layout);
        foodpandaEtaText = (TextView) view.findViewById(com.valvaro.food.R.id.foodpanda_eta_text);
        foodpandaOffer = (TextView) view.findViewById(com.valvaro.food.R.id.foodpanda_offer);
        foodpandaGreyOutView = view.findViewById(com.valvaro.food.R.id.foodpanda_grey_out_view);
        foodpandaGreyOutText = (TextView) view.findViewById(com.valvaro.food.R.id.foodpanda_grey_out_text);
        foodpandaLogo = (ImageView) view.findViewById(com.valvaro.food.R.id.food_collapsed_foodpanda_logo);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, final int adapterPosition, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        super.bind(viewHolder, adapterPosition, item);
        // Each branch below reads and writes views through this cast holder, so the passed
        // ViewHolder must be a RestaurantViewHolder2 or the cast throws ClassCastException.
        RestaurantViewHolder2 holder = RestaurantViewHolder2.class.cast(viewHolder);

        // Non-servicable restaurants get the greyed layout, and a tap on them is only tracked; no
        // click subscriptions are added in this branch.
        if(!FoodUtils.isServicable(data)) {
            applyLayoutState(true, data, innerLayout, zomatoCard, foodpandaCard, zomatoGreyOutView, foodpandaGreyOutView);
            parentLayout.setOnClickListener(v -> {
                adapter.trackRestaurantCard(position, context, "no_vendor", "expanded_non_clickable", 0, data.favourite,
                        data.restaurantBannerType, data.offerText, data.restaurantId);
                adapter.logLocation("food_restaurant_card_clicked");
            });

            // Logos are hidden first and then re-shown per vendor, so a recycled holder never
            // keeps a logo from a previous restaurant.
            ViewUtils.hide(holder.zomatoLogo, holder.foodpandaLogo);
            if (hasFoodpandaVendor(data)) ViewUtils.show(holder.foodpandaLogo);
            if (hasZomatoVendor(data)) ViewUtils.show(holder.zomatoLogo);

        } else {
            applyLayoutState(false, data, innerLayout, zomatoCard, foodpandaCard, zomatoGreyOutView, foodpandaGreyOutView);

            final ServicableVendors zomatoVendors = getZomatoVendor(data);
            final ServicableVendors foodpandaVendors = getFoodpandaVendor(data);
            // The combined animated card is used only when both vendors exist; with one vendor the
            // card opens that vendor directly.
            final boolean twoVendors = zomatoVendors != null && foodpandaVendors != null;
            // A null or empty vendor list counts as zero so the tracking calls below never
            // dereference a null list.
            final int vendorCount = StringUtils.isEmptyList(data.servicableVendors) ? 0 : data.servicableVendors.size();

            if (twoVendors) {
                //combo animated card
                adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // toAnimate is read at click time, not bind time, so tracking reflects the
                        // card's state when tapped.
                        if (item.data.toAnimate) {
                            adapter.trackCollapsedRestaurantCard(position, context, vendorCount, data.favourite,
                                    data.restaurantBannerType, data.offerText, data.restaurantId);
                        } else {
                            adapter.trackExpandedRestaurantCard(position, context, vendorCount, data.favourite,
                                    data.restaurantBannerType, data.offerText, data.restaurantId);
                        }
                        // getAdapterPosition is read at click time, unlike the captured position,
                        // so the emitted pair follows item moves since binding.
                        adapter.zomatoFoodpandaCardClicks.onNext(new Pair(item.data, getAdapterPosition()));
                        adapter.logLocation("food_restaurant_card_clicked");
                    }
                }));

                //eta
                bindZomatoEta(zomatoVendors, holder);
                // Each vendor's ETA and offer are bound before its card state, which may then hide
                // the card or replace it with the greyed view.
                bindZomatoVendor(zomatoVendors, holder, vendorCount, context, position, item);

                bindFoodpandaEta(foodpandaVendors, holder);
                bindFoodpandaVendor(foodpandaVendors, holder, vendorCount, context, position, item);

                ViewUtils.show(holder.zomatoLogo, holder.foodpandaLogo);
            } else {
                // Both logos are cleared first so a recycled holder shows only the single vendor
                // found below; with neither vendor both stay hidden and no click is bound.
                ViewUtils.hide(holder.zomatoLogo, holder.foodpandaLogo);

                // Zomato is checked first, but since twoVendors is false at most one of the two is
                // non-null here.
                if (zomatoVendors != null) {
                    ViewUtils.show(holder.zomatoLogo);

                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            adapter.trackRestaurantCard(position, context, "ZOMATO", context.getString(com.valvaro.food.R.string.tz_food_expanded), vendorCount,
                                    item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                            adapter.animatedRestaurantSubject.onNext(new Pair(item.data, zomatoVendors));
                            adapter.logLocation("food_restaurant_card_clicked");
                        }
                    }));
                } else if (foodpandaVendors != null) {
                    ViewUtils.show(holder.foodpandaLogo);

                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            adapter.trackRestaurantCard(position, context, "FOODPANDA", context.getString(com.valvaro.food.R.string.tz_food_expanded), vendorCount,
                                    item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
                            adapter.animatedRestaurantSubject.onNext(new Pair(item.data, foodpandaVendors));
                            adapter.logLocation("food_restaurant_card_clicked");
                        }
                    }));
                }
            }
        }
    }

    private void bindZomatoEta(ServicableVendors vendors, RestaurantViewHolder2 holder) {
        // A blank ETA hides both the layout and the text so no empty ETA row is left visible.
        if (!StringUtils.isBlank(vendors.eta)) {
            ViewUtils.show(holder.zomatoEtaLayout, holder.zomatoEtaText);
            holder.zomatoEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(holder.zomatoEtaLayout, holder.zomatoEtaText);
        }

        // The offer line is hidden when blank rather than set to empty, keeping the layout free of
        // an empty line.
        if (!StringUtils.isBlank(vendors.offerText)) {
            ViewUtils.show(holder.zomatoOffer);
            holder.zomatoOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(holder.zomatoOffer);
        }
    }

    /**
     * An empty or null servicable list means the vendor is open here; the card is shown and a tap
     * tracks it and opens that vendor.
     */
    private void bindZomatoVendor(final ServicableVendors vendors, final RestaurantViewHolder2 holder, final int vendorCount,
                                  final Context context, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        // Note the inversion: an empty servicable list passes closed=false to setZomatoState, and
        // a non-empty one passes true.
        if (com.zalreto.utilities.CommonUtils.isTrue(vendors.servicable)) {
            setZomatoState(false, holder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.zomatoCard)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            adapter.trackRestaurantCard(position, context, "ZOMATO",
                                    context.getString(com.valvaro.food.R.string.tz_food_expanded), vendorCount, item.data.favourite, item.data.restaurantBannerType,
                                    item.data.offerText, item.data.restaurantId);
                            adapter.animatedRestaurantSubject.onNext(new Pair(item.data, vendors));
                        }
                    })
            );
        } else {
            // In the greyed state a tap only logs the location; no vendor is opened.
            setZomatoState(true, holder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.zomatoCard).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    adapter.logLocation("food_restaurant_card_clicked");
                }
            }));
        }
    }

    /**
     * Mirrors bindZomatoVendor: an empty or null servicable list leaves the card open and
     * clickable, a non-empty one greys it out.
     */
    private void bindFoodpandaVendor(final ServicableVendors vendors, final RestaurantViewHolder2 holder, final int vendorCount,
                                     final Context context, final int position, final FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        if (com.zalreto.utilities.CommonUtils.isTrue(vendors.servicable)) {
            setFoodpandaState(false, holder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.foodpandaCard)
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            adapter.trackRestaurantCard(position, context, "FOODPANDA",
                                    context.getString(com.valvaro.food.R.string.tz_food_expanded), vendorCount, item.data.favourite, item.data.restaurantBannerType,
                                    item.data.offerText, item.data.restaurantId);
                            adapter.animatedRestaurantSubject.onNext(new Pair(item.data, vendors));
                        }
                    })
            );
        } else {
            // In the greyed state a tap only logs the location; no vendor is opened.
            setFoodpandaState(true, holder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(holder.foodpandaCard).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    adapter.logLocation("food_restaurant_card_clicked");
                }
            }));
        }
    }

    /**
     * A blank ETA hides both the layout and the text; a blank offer hides the offer line.
     */
    private void bindFoodpandaEta(ServicableVendors vendors, RestaurantViewHolder2 holder) {
        if (!StringUtils.isBlank(vendors.eta)) {
            ViewUtils.show(holder.foodpandaEtaLayout, holder.foodpandaEtaText);
            holder.foodpandaEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(holder.foodpandaEtaLayout, holder.foodpandaEtaText);
        }

        if (!StringUtils.isBlank(vendors.offerText)) {
            ViewUtils.show(holder.foodpandaOffer);
            holder.foodpandaOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(holder.foodpandaOffer);
        }
    }

    /**
     * When closed the card is swapped for the grey overlay whose text is the vendor ETA, or the
     * default closed message if the ETA is blank.
     */
    private void setZomatoState(boolean closed, RestaurantViewHolder2 holder, ServicableVendors vendors) {
        if (closed) {
            ViewUtils.hide(holder.zomatoCard);
            ViewUtils.show(holder.zomatoGreyOutView, holder.zomatoGreyOutText);

            String closedMessage = StringUtils.defaultIfBlank(vendors.eta, adapter.context.getString(com.valvaro.food.R.string.tz_food_default_closed_for_delivery));
            holder.zomatoGreyOutText.setText(closedMessage);
            // The text size is set in sp on every closed bind, so it follows the user's font scale
            // whatever size the view had before.
            holder.zomatoGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            ViewUtils.show(holder.zomatoCard);
            ViewUtils.hide(holder.zomatoGreyOutView, holder.zomatoGreyOutText);
        }
    }

    /**
     * When closed the card is swapped for the grey overlay whose text is the vendor ETA, or the
     * default closed message if the ETA is blank.
     */
    private void setFoodpandaState(boolean closed, RestaurantViewHolder2 holder, ServicableVendors vendors) {
        if (closed) {
            ViewUtils.hide(holder.foodpandaCard);
            ViewUtils.show(holder.foodpandaGreyOutView, holder.foodpandaGreyOutText);

            String closedMessage = StringUtils.defaultIfBlank(vendors.eta, adapter.context.getString(com.valvaro.food.R.string.tz_food_default_closed_for_delivery));
            holder.foodpandaGreyOutText.setText(closedMessage);
            // The text size is set in sp on every closed bind, so it follows the user's font scale
            // whatever size the view had before.
            holder.foodpandaGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            ViewUtils.show(holder.foodpandaCard);
            ViewUtils.hide(holder.foodpandaGreyOutView, holder.foodpandaGreyOutText);
        }
    }
}
