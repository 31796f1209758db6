/*
 * Shows a horizontal strip of kitchen cards whose layout depends on how many cards there are. A
 * tap sends the card to the caller's subject, records a click event and, if a location is
 * available, sends a location-tagged event. The first tap on the first card also hides something
 * on it once and stores a preference flag, so later taps skip that step. The location controller
 * is optional and is set after construction.
 */
package com.valvaro.food.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.activity.LocationController;
import com.valvaro.food.adapters.viewholders.ResizableKitchenViewHolder;
import com.valvaro.food.data.FoodRestaurantListingData;

import java.util.List;

public class KitchenCarouselAdapter extends RecyclerView.Adapter<ResizableKitchenViewHolder> {
    /**
     * Sent as the first description of every click event.
     */
    private final String source = "kitchen_carousel";
    List<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> items;
    rx.subjects.PublishSubject<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> clickSubscriber;
    /**
     * Used only in the two-card layout to size each card.
     */
    private int parentWidth;
    /**
     * Optional; while null or without a current location, no location event is sent.
     */
    private LocationController locationHolder;

    public KitchenCarouselAdapter(List<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> items, int parentWidth, rx.subjects.PublishSubject<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> clickSubscriber) {
        this.items = items;
        this.parentWidth = parentWidth;
        this.clickSubscriber = clickSubscriber;
    }

    public void setLocationHolder(LocationController view) {
        this.locationHolder = view;
    }

    @Override
    public ResizableKitchenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Layout is picked from the total item count, not the view type, so every card uses the
        // same layout.
        if (items.size() == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_food_resize_recyclerview_singleitem, parent, false);
        } else if (items.size() == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_food_resize_recyclerview_twoitem, parent, false);
            View layout = view.findViewById(R.id.resize_item_parent);
            // Each of the two cards gets half the parent width minus 10 dp; for example
            // parentWidth 1080 with 10 dp at 30 px gives 1080 / 2 - 30 = 510 px.
            layout.getLayoutParams().width = (parentWidth / 2 - AppUtils.dpToPx(ZalretoApplication.getInstanceContext(),10));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_food_resize_recyclerview_multiple_item, parent, false);
        }

        return new ResizableKitchenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResizableKitchenViewHolder holder, final int position) {

        final FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item = items.get(position);
        holder.bind(item, position, items.size());

        // Subscribes on each bind, capturing this bind's position and item for the handler.
        ViewObservables.throttledClicks(holder.resizeParent).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the first card, on the first tap while the flag is unset, stores the flag
                // and calls hide; every tap still emits, tracks and logs below.
                if(position == 0 && !PreferenceStore.getInstance().getBoolean("food_is_kitchen_rbd_shown",false) ) {
                    PreferenceStore.getInstance().putBoolean("food_is_kitchen_rbd_shown",true);
                    holder.hide();
                }
                clickSubscriber.onNext(item);
                trackKitchenClick(item);
                logLocationEvent("food_kitchen_card_clicked");

            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Records a food click on the landing screen with this adapter's source label and the item's
     * order source.
     */
    private void trackKitchenClick(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food")
                .setScreen("food_landing_screen")
                .setDesc1(source)
                .setDesc3(item.foodOrderSource)
                .setEventDescFromResource(R.string.tz_food_kitchen_clicked);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void logLocationEvent(String eventName) {
        // Both the controller and its current location must be present; otherwise the event is
        // silently skipped.
        if(locationHolder != null && locationHolder.getCurrentLocation() != null) {
            double lat = locationHolder.getCurrentLocation().lat;
            double lon = locationHolder.getCurrentLocation().lon;

            SmartTriggerEvent.newBuilder(eventName, 1)
                    .put("latitude", lat)
                    .put("longitude", lon)
                    .build().send();
        }
    }
}
