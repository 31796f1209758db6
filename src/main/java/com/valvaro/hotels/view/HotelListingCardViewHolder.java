/*
 * Renders one hotel listing card and turns its taps into HotelCardState events on a shared
 * PublishSubject. The constructor looks up every child view and adds a 500 ms throttled
 * favourite-click subscription to the shared CompositeSubscription. Bind then fills the views from
 * the card model and records the model and position that later clicks report. A card tap emits a
 * state with only card and position set. A favourite tap flips a working favourite flag, redraws
 * the heart, and emits a state marked selected, but only when that flag differs from the saved
 * one. Most optional views are shown in one branch and hidden in the other, so recycled holders
 * keep no stale visibility.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.utilities.BounceAnimations;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelListingCardData;
import com.valvaro.hotels.mvp.model.HotelReinforcement;

import android.support.v4.content.ContextCompat;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class HotelListingCardViewHolder extends ListingViewHolder<HotelListingCardData> {
    private static final String TAG = HotelListingCardViewHolder.class.getSimpleName();
    Context context;
    /**
     * Receives both card taps and favourite toggles; in the shown code only favourite toggles set
     * the selected flag.
     */
    private PublishSubject<HotelCardState> clickObserver;
    /**
     * Model and position are recorded at bind so click events report the card currently shown.
     */
    private HotelListingCardData listingCardData;
    private int position;
    private ImageView partnerIcon;
    private ImageView favouriteIcon;
    private HotelTripAdvisorRatingView tripAdvisorRatingView;
    private TextView tagView;
    private TextView distanceView;
    private FrameLayout cardView;
    private TextView subtitleView;
    /**
     * One bounce animation is reused for every heart redraw of this holder.
     */
    private ScaleAnimation heartAnimation;
    /**
     * Container passed in by the caller; the favourite click subscription is added here and lasts
     * until the container is cleared.
     */
    private CompositeSubscription subscriptions;
    private Subscription favouriteSubscription;
    private ImageView imageView;
    private RelativeLayout soldOutView;
    private TextView titleView;
    private TextView finalPriceView;
    private TextView discountView;
    private TextView perNightView;
    private TextView origPriceView;
    private ImageView wifiIcon, acIcon, breakfastIcon, tvIcon, poolIcon;
    private HotelReinforcementsView reinforcementsView;
    private TextView reinforcementSlotView;

    /**
     * bindViews must run before any bind, because it fills every view field and registers the
     * favourite click.
     */
    public HotelListingCardViewHolder(Context context, View itemView, PublishSubject<HotelCardState> clickObserver, CompositeSubscription subscriptions) {
        super(context, itemView);
        this.context = context;
        this.clickObserver = clickObserver;
        this.subscriptions = subscriptions;
        bindViews(itemView);
        heartAnimation = BounceAnimations.createBounceAnimation();
    }

    private void bindViews(View itemView) {
        titleView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_listing_hotel_title);
        subtitleView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_card_subtitle);
        origPriceView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_card_orig_price);
        finalPriceView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_card_final_price);
        discountView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_card_discount);
        tagView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_card_tag);
        distanceView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_distance);
        perNightView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_listing_hotel_per_night);
        soldOutView = (RelativeLayout) itemView.findViewById(ResourceIds.IdRes.rv_hotels_sold_out);
        cardView = (FrameLayout) itemView.findViewById(ResourceIds.IdRes.cv_hotel_listing_card);
        tripAdvisorRatingView = (HotelTripAdvisorRatingView) itemView.findViewById(ResourceIds.IdRes.tripadvisor_rating_listing);
        imageView = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_hotel_card_image);
        partnerIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.tv_hotel_partner_icon);
        favouriteIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.favourite_iv);
        wifiIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_listing_card_wifi);
        acIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_listing_card_ac);
        breakfastIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_listing_card_breakfast);
        tvIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_listing_card_tv);
        poolIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_listing_card_pool);
        reinforcementSlotView = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_reinforcement_slot_1);
        reinforcementsView = (HotelReinforcementsView) itemView.findViewById(ResourceIds.IdRes.hrv_reinforcements);
        // The heart click is throttled with a 500 ms window, limiting how fast taps can flip the
        // favourite. Stream errors go to ThrowableLogAction instead of being rethrown.
        subscriptions.add(ViewObservables.throttledClicks(favouriteIcon, 500L)
                .subscribe(FavouriteClickAction.create(this), ThrowableLogAction.instance()));
    }

    @Override
    public void bind(HotelListingCardData listingCardData, int position, HotelImageUrlMeta urlMeta) {
        this.listingCardData = listingCardData;
        this.position = position;
        // available 0 means sold out: the overlay shows and the card is disabled. Any other value,
        // including a negative one, counts as available.
        if (listingCardData.cardItem.available == 0) {
            soldOutView.setVisibility(View.VISIBLE);
            cardView.setEnabled(false);
        } else {
            soldOutView.setVisibility(View.GONE);
            cardView.setEnabled(true);
        }
        // Title and subtitle are set without an empty check, so an empty value leaves blank text
        // rather than hiding the view.
        titleView.setText(listingCardData.cardItem.title);
        subtitleView.setText(listingCardData.cardItem.subtitle);
        // TextUtils.isEmpty treats both null and "" as no star value, which hides the tag.
        if (TextUtils.isEmpty(listingCardData.cardItem.starValue)) {
            ViewUtils.hide(tagView);
        } else {
            ViewUtils.show(tagView);
            tagView.setText(listingCardData.cardItem.starValue);
        }
        // When finalPrice is empty the view is hidden; otherwise it is shown again, since a
        // recycled holder may have hidden it.
        if (TextUtils.isEmpty(listingCardData.cardItem.finalPrice)) {
            ViewUtils.hide(finalPriceView);
        } else {
            ViewUtils.show(finalPriceView);
            // finalPrice is inserted into the tz_hotel_listing_price string template rather than
            // shown raw.
            ViewUtils.setText(finalPriceView, context.getResources().getString(ResourceIds.StringIds.tz_hotel_listing_price, listingCardData.cardItem.finalPrice));
        }
        ViewUtils.setTextOrVisibility(discountView, listingCardData.cardItem.discount, View.GONE);
        if (TextUtils.isEmpty(listingCardData.cardItem.origPrice)) {
            ViewUtils.hide(origPriceView);
        } else {
            ViewUtils.show(origPriceView);
            origPriceView.setText(context.getResources().getString(ResourceIds.StringIds.tz_hotel_listing_price, listingCardData.cardItem.origPrice));
            // The strike-through flag is ORed into the existing paint flags so any flags already
            // set on the view are kept.
            origPriceView.setPaintFlags(origPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The card image is requested by the model's imageId, with a grey placeholder while it
        // loads.
        ImageLoader.loadImage(context, listingCardData.cardItem.imageId, imageView,
                ResourceIds.DrawableRes.tz_light_gray_placeholder);
        bindAmenities(listingCardData.cardItem.amenities);
        // showExtraElements null or 1 shows the partner icon and distance, and any other value
        // hides both. For example, null shows them and 0 hides them.
        if (listingCardData.cardItem.showExtraElements != null && listingCardData.cardItem.showExtraElements != 1) {
            ViewUtils.hide(partnerIcon, distanceView);
        } else {
            ViewUtils.show(partnerIcon, distanceView);
            // The partner icon can still end up hidden here when partnerType is neither 1 nor 2.
            bindPartnerIcon(listingCardData.cardItem.partnerType);
            ViewUtils.setTextOrVisibility(distanceView, listingCardData.cardItem.rNudge, View.GONE);
        }
        // This uses the opposite null rule to showExtraElements: only an explicit 1 shows the
        // rating, and null hides it.
        if (listingCardData.cardItem.showTripAdvisorRating == null || listingCardData.cardItem.showTripAdvisorRating != 1) {
            ViewUtils.hide(tripAdvisorRatingView);
        } else {
            ViewUtils.show(tripAdvisorRatingView);
            tripAdvisorRatingView.setTripAdvisorRating(listingCardData.cardItem.rating);
        }
        // Only a value of 1 shows the per-night label and its text; any other value hides it.
        if (listingCardData.cardItem.showPerNight == 1) {
            ViewUtils.show(perNightView);
            ViewUtils.setTextOrVisibility(perNightView, listingCardData.cardItem.showPerNightText, View.GONE);
        } else {
            ViewUtils.hide(perNightView);
        }

        // The heart is drawn from the saved favourite flag, and the working flag is reset to match
        // it. A toggle not yet saved is therefore discarded when the card is rebound.
        bindFavouriteIcon(listingCardData.cardItem.isFavourite);
        listingCardData.cardItem.currentFavouriteState = listingCardData.cardItem.isFavourite;
        bindReinforcement(listingCardData.cardItem.reinforcement);
    }

    /**
     * Only slot1 goes to the single slot text view, while the whole reinforcement goes to the
     * reinforcements view.
     */
    private void bindReinforcement(HotelReinforcement reinforcement) {
        // With no reinforcement, the slot and reinforcement views are hidden so a previous bind
        // does not leak into this card.
        if (StringUtils.isNotNull(reinforcement)) {
            ViewUtils.show(reinforcementSlotView, reinforcementsView);
            HotelRequestHelper.applyReinforcementItem(reinforcementSlotView, reinforcement.slot1);
            reinforcementsView.bind(reinforcement);
        } else {
            ViewUtils.hide(reinforcementSlotView, reinforcementsView);
        }
    }

    /**
     * 1 and 2 select the two partner drawables. Any other type hides the icon, which bind had just
     * shown.
     */
    private void bindPartnerIcon(int partnerType) {
        if (partnerType == 1)
            partnerIcon.setImageDrawable(ContextCompat.getDrawable(context, ResourceIds.DrawableRes.tz_hotels_oyo_icon));
        else if (partnerType == 2)
            partnerIcon.setImageDrawable(ContextCompat.getDrawable(context, ResourceIds.DrawableRes.tz_hotels_cleartrip_icon));
        else
            ViewUtils.hide(partnerIcon);
    }

    /**
     * Only 1 counts as favourite. The bounce plays on every redraw, including each rebind from
     * bind.
     */
    private void bindFavouriteIcon(int heartEnabled) {
        int id;
        if (heartEnabled == 1) {
            id = ResourceIds.DrawableRes.tz_vc_selected_icon;
        } else {
            id = ResourceIds.DrawableRes.tz_vc_unselected_icon;
        }
        favouriteIcon.setImageResource(id);
        favouriteIcon.startAnimation(heartAnimation);
    }


    /**
     * Each fixed key greys its icon when it is missing from the amenities list. Matching uses
     * equals, so "Wifi" would not match "wifi".
     */
    private void bindAmenities(List<String> amenities) {
        bindAmenity(wifiIcon, "wifi", amenities);
        bindAmenity(acIcon, "ac", amenities);
        bindAmenity(breakfastIcon, "breakfast", amenities);
        bindAmenity(tvIcon, "tv", amenities);
        bindAmenity(poolIcon, "pool", amenities);
    }

    /**
     * Clearing the filter restores the icon's own colours. For a present amenity this also removes
     * a grey tint left by an earlier bind.
     */
    private void bindAmenity(ImageView imageView, String key, List<String> list) {
        if (list.contains(key)) {
            imageView.setColorFilter(null);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(context, ResourceIds.ColorRes.line_gray));
        }
    }

    @Override
    public void onClick(View v) {
        // Any click delivered here is reported as a card tap, not a favourite toggle.
        onCardClicked();
    }

    /**
     * Optimistically toggles the favourite icon and notifies the observer
     * when the new state differs from the saved favourite state.
     */
    final void toggleFavourite() {
        HotelCardState state = new HotelCardState();
        state.card = listingCardData;
        state.position = position;
        // Card taps never set selected, so this flag is what marks the event as a favourite
        // toggle.
        state.selected = true;
        // XOR with 1 flips 0 to 1 and 1 to 0. With saved 0, the first tap gives 1 and emits; a
        // second tap gives 0, which equals the saved value, so nothing is emitted.
        listingCardData.cardItem.currentFavouriteState ^= 1;
        bindFavouriteIcon(listingCardData.cardItem.currentFavouriteState);
        if (favouriteSubscription != null) {
            favouriteSubscription.unsubscribe();
            subscriptions.remove(favouriteSubscription);
        }
        if (listingCardData.cardItem.currentFavouriteState != listingCardData.cardItem.isFavourite) {
            clickObserver.onNext(state);
        }
    }

    private void onCardClicked() {
        // Logs the card id and position before emitting the tap.
        Logger.log(TAG, listingCardData.cardItem.id + " " + position);
        HotelCardState state = new HotelCardState();
        state.card = listingCardData;
        state.position = position;
        clickObserver.onNext(state);
    }
}
