/*
 * Binds an animated restaurant card: image, title, horizontal offset, favourite heart, rating
 * badge, banner, offer text, subtitle and price. bind stores the current adapter position and
 * data, offsets the card, then calls bindDetails. bindDetails fills the views and renews the
 * favourite click subscription, which RestaurantFavouriteAction and RestaurantErrorAction handle.
 * applyLayoutState switches the card between a serviceable and a not-serviceable form, reusing
 * bindRating for the badge.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Subscription;

import com.zalreto.utilities.DisplayUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData.AnimatedRestaurantTypeItem;
import com.valvaro.food.data.FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data;
import com.valvaro.food.utils.FoodUtils;

public class RestaurantViewHolder3 extends RecyclerView.ViewHolder {

	private static final int VIEW_TYPE_PRIMARY = 0;
	private static final int VIEW_TYPE_SECONDARY = 1;
	private static final String TAG = RestaurantViewHolder3.class.getSimpleName();
	public final RelativeLayout parentLayout;
	public final FoodLandingAdapter adapter;
	public Context context;
	/**
	 * Set from getAdapterPosition on each bind rather than from the position argument, then handed
	 * to the favourite action.
	 */
	public int position;
	public Data data;
	final View innerLayout;
	private final View rootLayout;
	private final ImageView restaurantImage;
	private final TextView titleView;
	private final ImageView favouriteIcon;
	private final TextView ratingView;
	private final TextView subtitleView;
	private final TextView priceView;
	private final TextView deliveryTimeView;
	private final TextView notServiceableView;
	private final TextView bannerView;
	private final TextView discountView;
	/**
	 * Held per holder so the next bind can unsubscribe it and drop it from the adapter's set
	 * before adding a new one.
	 */
	private Subscription favouriteSubscription;


	RestaurantViewHolder3(View itemView, FoodLandingAdapter adapter) {
		super(itemView);
		this.adapter = adapter;
		rootLayout = itemView.findViewById(R.id.root_layout);
		this.parentLayout = (RelativeLayout) itemView.findViewById(R.id.food_rest_parent_layout);
		this.restaurantImage = (ImageView) itemView.findViewById(R.id.food_rest_iv);
		this.titleView = (TextView) itemView.findViewById(R.id.food_rest_title);
		this.favouriteIcon = (ImageView) itemView.findViewById(R.id.food_rest_favourate_heart_iv);
		this.ratingView = (TextView) itemView.findViewById(R.id.food_rest_rating);
		this.subtitleView = (TextView) itemView.findViewById(R.id.food_rest_subtitle);
		this.priceView = (TextView) itemView.findViewById(R.id.food_rest_price_label);
		this.deliveryTimeView = (TextView) itemView.findViewById(R.id.food_rest_overall_time);
		this.notServiceableView = (TextView) itemView.findViewById(R.id.food_rest_notservicable_label);
		this.bannerView = (TextView) itemView.findViewById(R.id.food_rest_freq_msg);
		this.discountView = (TextView) itemView.findViewById(R.id.discount_text);
		this.innerLayout = itemView.findViewById(R.id.inner_layout);
	}


	public void bind(RecyclerView.ViewHolder viewHolder, int position, AnimatedRestaurantTypeItem item) {
		this.position = getAdapterPosition();
		this.data = item.data;
		context = parentLayout.getContext();
		RestaurantViewHolder3 holder = (RestaurantViewHolder3) viewHolder;
		adapter.loadImage(holder.restaurantImage, data.imageUrl, false);
		holder.titleView.setText(data.title);
		// getX is left plus translationX, so the new translationX is always left plus
		// data.xPosition, whatever the earlier offset. For example, with left 16, an old
		// translation of 40 and xPosition 30, getX is 56 and tx = -40 + 30 + 56 = 46.
		float tx = -parentLayout.getTranslationX() + data.xPosition + parentLayout.getX();
		parentLayout.setTranslationX(tx);
		bindDetails(holder, item, this.position);
	}

	private void bindDetails(RestaurantViewHolder3 holder, AnimatedRestaurantTypeItem item, int position) {
		Data data = item.data;
		if (StringUtils.isOne(data.enableFavourite)) {
			ViewUtils.show(holder.favouriteIcon);
		}
		else {
			ViewUtils.hide(holder.favouriteIcon);
		}
		// The heart drawable follows the favourite flag, which RestaurantFavouriteAction toggles
		// before asking for this rebind.
		if (StringUtils.isOne(data.favourite)) {
			holder.favouriteIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_like_active_icon));
		}
		else {
			holder.favouriteIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_like_inactive_icon));
		}

		bindRating(data, holder);

		if (!TextUtils.isEmpty(data.restaurantBannerMessage)) {
			ViewUtils.show(holder.bannerView);
			holder.bannerView.setText(data.restaurantBannerMessage);
		}
		else {
			ViewUtils.hide(holder.bannerView);
		}

		if (!TextUtils.isEmpty(data.offerText)) {
			String text = data.offerText;
			// Text longer than 13 characters becomes its first 10 plus "...", so at most 13
			// characters are shown; exactly 13 stays whole.
			if (data.offerText.length() > 13) text = data.offerText.substring(0, 10).concat("...");
			ViewUtils.show(holder.discountView);
			holder.discountView.setText(text);
		}
		else {
			ViewUtils.hide(holder.discountView);
		}

		holder.subtitleView.setText(data.subTitle);
		holder.priceView.setText(data.costString);


		// The previous click subscription is released and a new one is added on every bind and
		// kept in the adapter's request subscriptions.
		if (holder.favouriteSubscription != null) {
			holder.favouriteSubscription.unsubscribe();
			adapter.requestSubscriptions.remove(holder.favouriteSubscription);
		}
		// The action gets this holder, the item and the stored position; stream errors go through
		// RestaurantErrorAction to logError.
		holder.favouriteSubscription =
				  ViewObservables.throttledClicks(holder.favouriteIcon)
				  .subscribe( RestaurantFavouriteAction.create(this, item, position),
							RestaurantErrorAction.getInstance());
		adapter.requestSubscriptions.add(holder.favouriteSubscription);

		// The label is hidden on every bind; only applyLayoutState with isNotServicable true shows
		// it again.
		ViewUtils.hide(holder.notServiceableView);
	}

	static void logError(Throwable throwable) {
		Logger.error(TAG, throwable);
	}

	/**
	 * Badge colour by band: 4 and above green, 3 up to 4 light green, 2 up to 3 orange, anything
	 * else above 0 red; for example, 3 gets light green. A rating of 0 or below makes the badge
	 * invisible and leaves its text as it was.
	 */
	void bindRating(Data data, RestaurantViewHolder3 holder) {
		if (data.rating > 0) {
			ViewUtils.show(holder.ratingView);
			if (data.rating >= 4) {
				holder.ratingView.setBackgroundDrawable(adapter.context.getResources()
						  .getDrawable(R.drawable.tz_curved_green_drawable));
			}
			else if (data.rating >= 3 && data.rating < 4) {
				holder.ratingView.setBackgroundDrawable(adapter.context.getResources()
						  .getDrawable(R.drawable.tz_curved_light_green_drawable));
			}
			else if (data.rating >= 2 && data.rating < 3) {
				holder.ratingView.setBackgroundDrawable(adapter.context.getResources()
						  .getDrawable(R.drawable.tz_curved_orange_drawable));
			}
			else {
				holder.ratingView.setBackgroundDrawable(adapter.context.getResources()
						  .getDrawable(R.drawable.tz_curved_red_drawable));
			}
			holder.ratingView.setText(String.valueOf(data.rating));
		}
		else {
			ViewUtils.makeInvisible(holder.ratingView);
		}
	}

	/**
	 * Not serviceable: 120 dp root, 110 dp parent, greyed title and rating, an eta label,
	 * viewsToDisable disabled and the card not clickable. Otherwise: 106 dp for both, delivery
	 * time shown, normal colours, rating colours restored by bindRating, views enabled and the
	 * card clickable. The params are changed in place and set back at the end so the new heights
	 * apply.
	 */
	void applyLayoutState(boolean isNotServicable, Data data, View...viewsToDisable) {
		ViewUtils.show(deliveryTimeView);
		ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
		ViewGroup.LayoutParams parentLayoutparam = parentLayout.getLayoutParams();
		if (isNotServicable) {
			layoutParams.height = DisplayUtils.dpToPx(120f);
			parentLayoutparam.height = DisplayUtils.dpToPx(110f);
			adapter.loadImage(restaurantImage, data.imageUrl, true);
			titleView.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
			ratingView.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.tz_curved_grey_drawable));
			deliveryTimeView.setText("");
			ViewUtils.show(notServiceableView);
			// A blank eta falls back to the default closed-for-delivery string.
			String eta = StringUtils.defaultIfBlank(data.eta, adapter.context.getString(R.string.tz_food_default_closed_for_delivery));
			notServiceableView.setText(eta);
			ViewUtils.disable(viewsToDisable);
			parentLayout.setClickable(false);
		}
		else {
			layoutParams.height = DisplayUtils.dpToPx(106f);
			parentLayoutparam.height = DisplayUtils.dpToPx(106f);
			ViewUtils.hide(notServiceableView);
			// An empty delivery time clears the text instead of filling the template with nothing.
			if (!TextUtils.isEmpty(data.deliveryTime)) {
				deliveryTimeView.setText(String.format(adapter.context.getString(R.string.tz_food_item_listing_delivery_time),
						  data.deliveryTime));
			}
			else {
				deliveryTimeView.setText("");
			}
			adapter.loadImage(restaurantImage, data.imageUrl, false);
			titleView.setTextColor(adapter.context.getResources().getColor(R.color.black));
			deliveryTimeView.setTextColor(adapter.context.getResources().getColor(R.color.gray_dark));
			bindRating(data, this);
			ViewUtils.enable(viewsToDisable);
			parentLayout.setClickable(true);
		}
		rootLayout.setLayoutParams(layoutParams);
		parentLayout.setLayoutParams(parentLayoutparam);

	}

	/**
	 * Each of these helpers passes a fixed uppercase vendor type to FoodUtils; the get helpers
	 * return the matching vendor entry, and the has helpers return whether one exists.
	 */
	Data.ServicableVendors getSwiggyVendor(Data data) {
		return FoodUtils.getRestaurantVendorForType(data, "SWIGGY");
	}

	Data.ServicableVendors getZomatoVendor(Data data) {
		return FoodUtils.getRestaurantVendorForType(data, "ZOMATO");
	}

	Data.ServicableVendors getFoodpandaVendor(Data data) {
		return FoodUtils.getRestaurantVendorForType(data, "FOODPANDA");
	}

	boolean hasFoodpandaVendor(Data data) {
		return FoodUtils.hasRestaurantVendorForType(data, "FOODPANDA");
	}

	boolean hasZomatoVendor(Data data) {
		return FoodUtils.hasRestaurantVendorForType(data, "ZOMATO");
	}

	boolean hasSwiggyVendor(Data data) {
		return FoodUtils.hasRestaurantVendorForType(data, "SWIGGY");
	}
}
