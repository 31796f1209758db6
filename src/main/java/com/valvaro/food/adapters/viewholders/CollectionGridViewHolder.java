/*
 * Binds one cell of a collection grid and wires taps on it. A type 0 cell shows the collection
 * image and name, and a type 1 cell shows the name with a more icon. Each bind subscribes
 * throttled taps to a GridItemClickAction carrying that bind's item, with errors going to
 * ErrorLogger. The action uses the package-private subjects and the track methods here to publish
 * the chosen collection and send analytics. The subjects and the CompositeSubscription are all
 * passed in by the creator, so the creator holds the subscriptions and receives the emissions.
 */
package com.valvaro.food.adapters.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;

/**
 * Grid types:
 * 0 : shows the collection image
 * 1 : shows the view more icon
 */
public class CollectionGridViewHolder extends RecyclerView.ViewHolder {
    private static final String LOG_TAG = CollectionGridViewHolder.class.getSimpleName();
    private ImageView logoImage;
    private TextView textView;
    private RelativeLayout gridLayout;
    private ImageView moreIcon;
    private Context context;
    /**
     * Shared set into which every bind adds its click subscription.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Package-private, as is checkedSubject below, so GridItemClickAction can emit on them.
     */
    rx.subjects.PublishSubject<FoodCollectionData> gridItemSubject;
    rx.subjects.PublishSubject<Boolean> checkedSubject;


    public CollectionGridViewHolder(View itemView, Context context, rx.subjects.PublishSubject<FoodCollectionData> gridItemSubject, rx.subjects.PublishSubject<Boolean> checkedSubject, rx.subscriptions.CompositeSubscription subscriptions) {
        super(itemView);
        gridLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout_grid_food);
        logoImage = (ImageView) itemView.findViewById(R.id.logo_category_landing_food);
        textView = (TextView) itemView.findViewById(R.id.text_category_landing_food);
        moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
        this.context = context;
        this.gridItemSubject = gridItemSubject;
        this.subscriptions = subscriptions;
        this.checkedSubject = checkedSubject;
    }

    public void bind(FoodRestaurantListingData.CollectionGrid.CollectionItem item) {
        // Any other gridType leaves the text, image and icon as a previous bind set them, but it
        // still gets a click subscription.
        if (item.gridType == 0) {
            ViewUtils.setTextOrVisibility(textView, item.name, View.GONE);
            // The image URL is adjusted for screen density, and the header background color is
            // passed as the placeholder.
            AppUtils.loadImageOrPlaceholder(logoImage, context, R.color.header_background, AppUtils.getImageUrlForDensity(item.imageUrl));
            moreIcon.setVisibility(View.GONE);
        } else if (item.gridType == 1) {
            ViewUtils.setTextOrVisibility(textView, item.name, View.GONE);
            // The logo image is not touched here, so it keeps whatever an earlier bind loaded.
            moreIcon.setVisibility(View.VISIBLE);
        }
        // The action captures this bind's item, so a tap reports the item that was bound, not one
        // looked up at click time.
        subscriptions.add(ViewObservables.throttledClicks(gridLayout).subscribe(GridItemClickAction.create(this, item), ErrorLogger.getInstance()));
    }

    /**
     * Static logging helper that tags errors with this class's name.
     */
    static void logError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }

    /**
     * Sends a "food" click event whose three descriptions are the collection name, the grid name
     * and the adapter position as a string; GridItemClickAction calls it for image cells.
     */
    final void trackCollectionClick(String top, String category, String itemPosition) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food")
                .setEventDescFromResource(R.string.tz_food_collection_click)
                .setDesc1(top)
                .setDesc2(category)
                .setDesc3(itemPosition);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends a "food" view-more event whose only description is the grid name.
     */
    final void trackViewMore(String category) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food")
                .setEventDescFromResource(R.string.tz_food_collection_view_more_click)
                .setDesc1(category);
        ClickEvents.sendBasicClick(eventBuilder);
    }

}
