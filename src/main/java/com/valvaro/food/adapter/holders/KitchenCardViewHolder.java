/*
 * Binds one kitchen tile in a RecyclerView. bind loads the logo and background through the
 * adapter's loadImage, fills or collapses the title and subtitle, and registers a throttled click
 * on the parent view. The static onKitchenCardClick and logError get the adapter and item as
 * arguments and read no holder state.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

public class KitchenCardViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = KitchenCardViewHolder.class.getSimpleName();
    private ImageView logoView;
    private ImageView backgroundView;
    private TextView titleView;
    private TextView subtitleView;
    private View parentView;

    public KitchenCardViewHolder(View view) {
        super(view);
        logoView = (ImageView) view.findViewById(R.id.food_kitchen_logo);
        backgroundView = (ImageView) view.findViewById(R.id.food_kitchen_bg);
        titleView = (TextView) view.findViewById(R.id.food_kitchen_title);
        subtitleView = (TextView) view.findViewById(R.id.food_kitchen_subtitle);
        // parentView is the click target wired in bind, not the root view given to the
        // constructor.
        parentView = view.findViewById(R.id.food_kitchen_item_parent);
    }

    public void bind(FoodRestaurantListingData.AdjustableKitchenTypeItem item, FoodLandingAdapter adapter) {
        adapter.loadImage(logoView, item.iconUrl, false);
        adapter.loadImage(backgroundView, item.backgroundImageUrl, false);
        if (!TextUtils.isEmpty(item.title)) {
            titleView.setVisibility(View.VISIBLE);
            // When a title is present and foodOrderSource equals "BEHROUZ" ignoring case, a fixed
            // string resource replaces item.title. The isEmpty check runs first, so
            // equalsIgnoreCase is never called on a null source.
            if (!TextUtils.isEmpty(item.foodOrderSource) && item.foodOrderSource.equalsIgnoreCase("BEHROUZ")) {
                titleView.setText(adapter.context.getResources().getString(R.string.tz_food_title_behrouz));
            } else {
                titleView.setText(item.title);
            }
        } else {
            // GONE rather than INVISIBLE, so an absent title gives up its space. Setting
            // visibility in both branches resets a recycled holder.
            titleView.setVisibility(View.GONE);
        }
        // Visibility is decided by item.discount, while the text shown is item.subTitle.
        if (!TextUtils.isEmpty(item.discount)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(item.subTitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // Each bind adds one more subscription to adapter.requestSubscriptions and keeps no handle
        // to it here. Errors from the stream go to ErrorLogAction2.
        adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentView).subscribe(FoodFavouriteAction.create(adapter, item), ErrorLogAction2.getInstance()));
    }

    /**
     * In this order, pushes the item to adjustableKitchenSubject, selects the kitchen by the
     * item's foodOrderSource, then logs the location.
     */
    static void onKitchenCardClick(FoodLandingAdapter adapter, FoodRestaurantListingData.AdjustableKitchenTypeItem item, Void v) {
        adapter.adjustableKitchenSubject.onNext(item);
        adapter.selectKitchenBySource(item.foodOrderSource);
        adapter.logLocation("food_kitchen_card_clicked");
    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}
