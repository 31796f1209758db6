/*
 * Binds a restaurant card that can carry two vendor panels, the zomato-prefixed and the
 * swiggy-prefixed views, on top of the card the superclass binds. bind first lets the superclass
 * fill the shared card, then picks a layout state from FoodUtils.isServicable. With both vendors
 * found, each panel gets its ETA, its offer, an open or closed state and its own click. With one
 * vendor, only that vendor's logo shows and the whole card gets one click. The static click
 * methods receive the holder and the values captured at bind time from small Action1 classes,
 * track through the adapter and push the restaurant data into one of the adapter's subjects.
 */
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
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.utils.FoodUtils;

public class RestaurantCardViewHolder2 extends RestaurantViewHolder3 {
    private static final String TAG = RestaurantCardViewHolder2.class.getSimpleName();

    /**
     * Views of the first vendor panel: the card, its ETA row and text, the offer label, the grey
     * overlay and its text shown when that vendor is closed, and the logo on the collapsed card.
     */
    private final View zomatoCard;
    private final View zomatoEtaLayout;
    private final TextView zomatoEtaText;
    private final TextView zomatoOffer;
    private final View zomatoGreyOutView;
    private final TextView zomatoGreyOutText;
    private final ImageView zomatoLogo;

    /**
     * The same set of views for the second vendor panel, driven by the swiggy-prefixed methods.
     */
    private final View swiggyCard;
    private final View swiggyEtaLayout;
    private final TextView swiggyEtaText;
    private final TextView swiggyOffer;
    private final View swiggyGreyOutView;
    private final TextView swiggyGreyOutText;
    private final ImageView swiggyLogo;

    /**
     * All views are looked up once here, after the superclass constructor. They are final, so bind
     * only changes their visibility, text and click wiring.
     */
    public RestaurantCardViewHolder2(View view, FoodLandingAdapter adapter) {
        super(view, adapter);
        zomatoCard = view.findViewById(R.id.zomato_card);
        zomatoEtaLayout = view.findViewById(R.id.zomato_eta_layout);
        zomatoEtaText = (TextView) view.findViewById(R.id.zomato_eta_text);
        zomatoOffer = (TextView) view.findViewById(R.id.zomato_offer);
        zomatoGreyOutView = view.findViewById(R.id.zomato_grey_out_view);
        zomatoGreyOutText = (TextView) view.findViewById(R.id.zomato_grey_out_text);
        zomatoLogo = (ImageView) view.findViewById(R.id.food_collapsed_zomato_logo);

        swiggyCard = view.findViewById(R.id.swiggy_card);
        swiggyEtaLayout = view.findViewById(R.id.swiggy_eta_layout);
        swiggyEtaText = (TextView) view.findViewById(R.id.swiggy_eta_text);
        swiggyOffer = (TextView) view.findViewById(R.id.swiggy_offer);
        swiggyGreyOutView = view.findViewById(R.id.swiggy_grey_out_view);
        swiggyGreyOutText = (TextView) view.findViewById(R.id.swiggy_grey_out_text);
        swiggyLogo = (ImageView) view.findViewById(R.id.food_collapsed_swiggy_logo);
    }

    /**
     * holder is cast to RestaurantCardViewHolder2, and a holder of another type throws
     * ClassCastException. The views changed are that holder's views, while click wiring and
     * tracking read this object's inherited fields.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1) {
        // The superclass bind runs first. The code below then reads the inherited fields data,
        // innerLayout, parentLayout, context and position.
        super.bind(holder, position, data1);
        RestaurantCardViewHolder2 viewHolder = (RestaurantCardViewHolder2) holder;
        // A non-serviceable restaurant gets the greyed layout and logos, and a tap on it is only
        // tracked, without a click subscription.
        if (FoodUtils.isServicable(data)) {
            applyLayoutState(false, data, innerLayout, zomatoCard, swiggyCard, zomatoGreyOutView, swiggyGreyOutView);
            // Either vendor lookup can return null. hasBothVendors picks the two-panel layout only
            // when both are present.
            FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors zomatoVendor = getZomatoVendor(data);
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors swiggyVendor = getSwiggyVendor(data);
            boolean hasBothVendors = zomatoVendor != null && swiggyVendor != null;
            // index is the number of listed serviceable vendors, or 0 when isEmptyList reports the
            // list empty. For example, two listed vendors give index 2, which every click action
            // below carries into tracking.
            final int index = StringUtils.isEmptyList(data.servicableVendors) ? 0 : data.servicableVendors.size();
            if (hasBothVendors) {
                // In the two-panel case, a tap on the card body reaches onRestaurantCardClick
                // through ZomatoCardClick. The third argument passed is this index, not a list
                // position.
                adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                        .subscribe(ZomatoCardClick.create(this, data1, index)));
                // For each panel, the ETA and offer are bound before the vendor state.
                // bindZomatoVendor then chooses between the open card and the grey overlay and
                // adds a second click subscription on zomatoCard itself.
                bindZomatoEta(zomatoVendor, viewHolder);
                bindZomatoVendor(zomatoVendor, viewHolder, index, this.context, this.position, data1);
                bindSwiggyEta(swiggyVendor, viewHolder);
                bindSwiggyVendor(swiggyVendor, viewHolder, index, this.context, this.position, data1);
                ViewUtils.show(viewHolder.zomatoLogo, viewHolder.swiggyLogo);
            } else {
                // Both logos are hidden first, so a recycled holder never keeps a logo from an
                // earlier bind; only the found vendor's logo is shown again. When neither vendor
                // is found, both logos stay hidden and no click is subscribed.
                ViewUtils.hide(viewHolder.zomatoLogo, viewHolder.swiggyLogo);
                if (zomatoVendor != null) {
                    ViewUtils.show(viewHolder.zomatoLogo);
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                            .subscribe(ZomatoBinderClick.create(this, index, data1, zomatoVendor)));
                } else if (swiggyVendor != null) {
                    ViewUtils.show(viewHolder.swiggyLogo);
                    adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                            .subscribe(FoodpandaBinderClick.create(this, index, data1, swiggyVendor)));
                }
            }
        } else {
            applyLayoutState(true, data, innerLayout, zomatoCard, swiggyCard, zomatoGreyOutView, swiggyGreyOutView);
            // The tracking call and the log fire on a tap on a non-serviceable card, with vendor
            // "no_vendor" and index 0.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and context are read through RestaurantCardViewHolder2.this when
                    // the tap happens. A rebind before the tap therefore changes what is tracked.
                    adapter.trackRestaurantCard(RestaurantCardViewHolder2.this.position, RestaurantCardViewHolder2.this.context, "no_vendor", "expanded_non_clickable", 0, data.favourite, data.restaurantBannerType, data.offerText, data.restaurantId);
                    adapter.logLocation("food_restaurant_card_clicked");
                }
            });
            // Unlike the serviceable path, each logo is shown on its own test, hasZomatoVendor or
            // hasSwiggyVendor, so both logos can appear together.
            ViewUtils.hide(viewHolder.zomatoLogo, viewHolder.swiggyLogo);
            if (hasZomatoVendor(data)) ViewUtils.show(viewHolder.zomatoLogo);
            if (hasSwiggyVendor(data)) ViewUtils.show(viewHolder.swiggyLogo);
        }
    }

    /**
     * Chooses collapsed or expanded tracking from data1.data.toAnimate. The tracked fields come
     * from holder.data, while the emitted pair uses data1.data. getAdapterPosition is read at tap
     * time and can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes.
     */
    static void onRestaurantCardClick(RestaurantCardViewHolder2 holder, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1, int index, Void v) {
        if (data1.data.toAnimate) {
            holder.adapter.trackCollapsedRestaurantCard(holder.position, holder.context, index, holder.data.favourite, holder.data.restaurantBannerType, holder.data.offerText,
                    holder.data.restaurantId);
        } else {
            holder.adapter.trackExpandedRestaurantCard(holder.position, holder.context, index, holder.data.favourite, holder.data.restaurantBannerType, holder.data.offerText,
                    holder.data.restaurantId);
        }
        holder.adapter.swiggyZomatoCardClicks.onNext(new Pair<>(data1.data, Integer.valueOf(holder.getAdapterPosition())));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Tracks the tap with the literal vendor "ZOMATO" and the tz_food_expanded label. It then
     * emits the restaurant data paired with the given vendor on animatedRestaurantSubject and logs
     * the location. Position and context are the holder's fields at tap time.
     */
    static void onZomatoOnlyClick(RestaurantCardViewHolder2 holder, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Void v) {
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "ZOMATO", holder.context.getString(R.string.tz_food_expanded), index, data1.data.favourite,
                data1.data.restaurantBannerType, data1.data.offerText, data1.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(data1.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * The same three steps as onZomatoOnlyClick, with the literal vendor "SWIGGY".
     */
    static void onSwiggyOnlyClick(RestaurantCardViewHolder2 holder, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Void v) {
        holder.adapter.trackRestaurantCard(holder.position, holder.context, "SWIGGY", holder.context.getString(R.string.tz_food_expanded), index, data1.data.favourite,
                data1.data.restaurantBannerType, data1.data.offerText, data1.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(data1.data, vendors));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * A blank eta hides both the ETA row and its text. offerText drives the offer label on its
     * own, so either one can show without the other. Every branch sets visibility, which resets a
     * recycled holder.
     */
    private void bindZomatoEta(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, RestaurantCardViewHolder2 viewHolder) {
        if (!StringUtils.isBlank(vendors.eta)) {
            ViewUtils.show(viewHolder.zomatoEtaLayout, viewHolder.zomatoEtaText);
            viewHolder.zomatoEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(viewHolder.zomatoEtaLayout, viewHolder.zomatoEtaText);
        }
        if (!StringUtils.isBlank(vendors.offerText)) {
            ViewUtils.show(viewHolder.zomatoOffer);
            viewHolder.zomatoOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(viewHolder.zomatoOffer);
        }
    }

    /**
     * A vendor whose servicable flag CommonUtils.isTrue does not accept gets the closed state and
     * a click action that captures only this holder. An open vendor's click action captures
     * position, context, index, data1 and vendors as they are at bind time.
     */
    private void bindZomatoVendor(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, RestaurantCardViewHolder2 viewHolder, int index, Context context, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1) {
        if (!com.zalreto.utilities.CommonUtils.isTrue(vendors.servicable)) {
            setZomatoClosed(true, viewHolder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(viewHolder.zomatoCard)
                    .subscribe(ZomatoBinderTrack.create(this)));
        } else {
            setZomatoClosed(false, viewHolder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(viewHolder.zomatoCard)
                    .subscribe(ZomatoBinderVendor.create(this, position, context, index, data1, vendors)));
        }
    }

    /**
     * Tracks with the values captured at bind time, not the holder's current fields, then emits
     * the data and vendor pair. It does not call logLocation.
     */
    static void onZomatoVendorSelected(RestaurantCardViewHolder2 holder, int position, Context context, int index,
                                       FoodRestaurantListingData.AnimatedRestaurantTypeItem data1,
                                       FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Void v) {
        holder.adapter.trackRestaurantCard(position, context, "ZOMATO", context.getString(R.string.tz_food_expanded), index,
                data1.data.favourite, data1.data.restaurantBannerType, data1.data.offerText, data1.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(data1.data, vendors));
    }

    /**
     * A tap on a closed panel only logs the location; nothing is tracked or emitted.
     */
    static void onZomatoClosedClick(RestaurantCardViewHolder2 holder, Void v) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    /**
     * Same rules as bindZomatoEta, applied to the swiggy-prefixed ETA and offer views.
     */
    private void bindSwiggyEta(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, RestaurantCardViewHolder2 viewHolder) {
        if (!StringUtils.isBlank(vendors.eta)) {
            ViewUtils.show(viewHolder.swiggyEtaLayout, viewHolder.swiggyEtaText);
            viewHolder.swiggyEtaText.setText(vendors.eta);
        } else {
            ViewUtils.hide(viewHolder.swiggyEtaLayout, viewHolder.swiggyEtaText);
        }
        if (!StringUtils.isBlank(vendors.offerText)) {
            ViewUtils.show(viewHolder.swiggyOffer);
            viewHolder.swiggyOffer.setText(vendors.offerText);
        } else {
            ViewUtils.hide(viewHolder.swiggyOffer);
        }
    }

    /**
     * Same rules as bindZomatoVendor, applied to swiggyCard, with its own closed and open click
     * actions.
     */
    private void bindSwiggyVendor(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, RestaurantCardViewHolder2 viewHolder, int index, Context context, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem data1) {
        if (!com.zalreto.utilities.CommonUtils.isTrue(vendors.servicable)) {
            setSwiggyClosed(true, viewHolder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(viewHolder.swiggyCard)
                    .subscribe(FoodpandaBinderTrack.create(this)));
        } else {
            setSwiggyClosed(false, viewHolder, vendors);
            adapter.requestSubscriptions.add(ViewObservables.throttledClicks(viewHolder.swiggyCard)
                    .subscribe(FoodpandaBinderVendor.create(this, position, context, index, data1, vendors)));
        }
    }

    /**
     * Same as onZomatoVendorSelected, with the literal vendor "SWIGGY". It also skips logLocation.
     */
    static void onSwiggyVendorSelected(RestaurantCardViewHolder2 holder, int position, Context context, int index,
                                       FoodRestaurantListingData.AnimatedRestaurantTypeItem data1,
                                       FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Void v) {
        holder.adapter.trackRestaurantCard(position, context, "SWIGGY", context.getString(R.string.tz_food_expanded), index,
                data1.data.favourite, data1.data.restaurantBannerType, data1.data.offerText, data1.data.restaurantId);
        holder.adapter.animatedRestaurantSubject.onNext(new Pair<>(data1.data, vendors));
    }

    /**
     * Logs only, like onZomatoClosedClick.
     */
    static void onSwiggyClosedClick(RestaurantCardViewHolder2 holder, Void v) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }

    // Greys out the Zomato card and shows the closed message when hide is true.
    private void setZomatoClosed(boolean hide, RestaurantCardViewHolder2 viewHolder,
                                 FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.
                                         ServicableVendors vendor) {
        if (hide) {
            ViewUtils.hide(viewHolder.zomatoCard);
            ViewUtils.show(viewHolder.zomatoGreyOutView, viewHolder.zomatoGreyOutText);
            // The overlay text is the vendor's eta when that is not blank, otherwise the default
            // closed-for-delivery string resource.
            String text = StringUtils.defaultIfBlank(vendor.eta,
                    adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            viewHolder.zomatoGreyOutText.setText(text);
            // The 12sp size is set only in the closed branch. The open branch hides the text and
            // leaves its size unchanged.
            viewHolder.zomatoGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            // The open state shows the card and hides both overlay views, undoing a closed state
            // left by an earlier bind of a recycled holder.
            ViewUtils.show(viewHolder.zomatoCard);
            ViewUtils.hide(viewHolder.zomatoGreyOutView, viewHolder.zomatoGreyOutText);
        }
    }

    // Greys out the Swiggy card and shows the closed message when hide is true.
    private void setSwiggyClosed(boolean hide, RestaurantCardViewHolder2 viewHolder,
                                 FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.
                                         ServicableVendors vendor) {
        if (hide) {
            ViewUtils.hide(viewHolder.swiggyCard);
            ViewUtils.show(viewHolder.swiggyGreyOutView, viewHolder.swiggyGreyOutText);
            // Same fallback as the first panel's overlay: the eta if it is not blank, else the
            // default closed string.
            String text = StringUtils.defaultIfBlank(vendor.eta,
                    adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
            viewHolder.swiggyGreyOutText.setText(text);
            viewHolder.swiggyGreyOutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            ViewUtils.show(viewHolder.swiggyCard);
            ViewUtils.hide(viewHolder.swiggyGreyOutView, viewHolder.swiggyGreyOutText);
        }
    }

}
