/*
 * Shows a list of collection items, each with its title and an image chosen by screen density, and
 * routes item clicks to deep links and analytics. Each created holder adds its throttled click
 * subscription to the caller's CompositeSubscription. Clicks go to a CollectionClickAction built
 * from the adapter and holder, and errors go to the shared CollectionErrorAction.
 * onCollectionClicked reads the item at the given position, plus collectionId and collectionName.
 * Set these two fields through their setters before clicks happen, or the analytics event carries
 * their default values.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2CollectionDataModel;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {

    private static final String TAG = CollectionAdapter.class.getSimpleName();

    private Context context;
    /**
     * Created once and refilled in place by setItems, so the reference held here never changes.
     */
    private List<HomeServicesV2CollectionDataModel> collections;
    /**
     * Owned by the caller, and every holder created adds its click subscription to it.
     * Unsubscribing it stops click handling for all holders.
     */
    private CompositeSubscription subscriptions;
    private String                collectionName;
    /**
     * Defaults to 0, which the click event reports as "0" because String.valueOf turns the int
     * into a non-blank string.
     */
    private int                   collectionId;

    public CollectionAdapter(Context context, CompositeSubscription subscriptions) {
        this.context = context;
        collections = new ArrayList<>();
        this.subscriptions = subscriptions;
    }

    /**
     * Sets items to the collections list.
     *
     */
    public void setItems(List<HomeServicesV2CollectionDataModel> data) {
        // Clearing first means empty data leaves an empty list rather than stale rows from the
        // last call.
        collections.clear();
        if (!StringUtils.isEmptyList(data)) {
            collections.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    /**
     * Creates ViewHolder for collection item.
     *
     * @param parent   parent for collection ui
     * @return return viewholder for created view
     */
    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_v2_collection_line_item, parent, false);
        return new CollectionViewHolder(view);
    }

    /**
     * Binds the collection info to the view holder.
     *
     * @param holder   CollectionViewHolder object
     * @param position position value for the holder
     */
    @Override
    public void onBindViewHolder(CollectionAdapter.CollectionViewHolder holder, int position) {
        // A missing title hides the view with GONE, so the row collapses instead of showing empty
        // text.
        ViewUtils.setTextOrVisibility(holder.titleView, collections.get(position).title, View.GONE);
        // The URL comes from the density helper, and the default deals drawable is the placeholder
        // for loading.
        ViewUtils.loadImageSafely(context, holder.imageView, HomeServicesUtils.getImageUrlForDensity(collections.get(position).imageUrlWrapper), AppResources.DrawableResources.tz_deals_default_img);
    }

    /**
     * Gives the count of items in the collection list.
     *
     * @return collections size
     */
    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * Executes the ClickOn of the collection.
     *
     * @param position of the collection in the list
     */
    public void onCollectionClicked(int position) {
        // A blank deep link logs a Throwable instead of navigating. The analytics event below is
        // sent in both cases.
        if (!StringUtils.isBlank(collections.get(position).deepLink)) {
            DeepLinkRouter.resolveUrlIntent(collections.get(position).deepLink).performAction(context);
        } else {
            Logger.log(new Throwable("Empty item deep link"));
        }

        // Example: collectionId 12, collectionName "Cleaning" and item title "Sofa" produce desc1
        // "12", desc2 "Cleaning" and desc3 "Sofa".
        sendClickEvent(AppResources.StringResources.tz_hs_collection_clicked, String.valueOf(collectionId), collectionName, collections.get(position).title);
    }

    /**
     * Sends the click event to analytics.
     *
     * @param templateRes to fetch message to be logged with the event.
     */
    private void sendClickEvent(int templateRes, String collectionId, String collectionName, String extraData) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("HS")
                .setScreen("hs_landingpage")
                .setEventDescFromResource(templateRes);

        // Each desc field is set only for a non-blank value, so a missing value leaves that field
        // unset rather than empty.
        if (!StringUtils.isBlank(collectionId)) {
            builder.setDesc1(collectionId);
        }

        if (!StringUtils.isBlank(collectionName)) {
            builder.setDesc2(collectionName);
        }

        if (!StringUtils.isBlank(extraData)) { // Collection item name
            builder.setDesc3(extraData);
        }
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * ViewHolder class for the collection item.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView  titleView;

        CollectionViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(AppResources.IdResources.tz_iv_collection_item_image);
            titleView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_collection_item_name);
            // Each holder creation adds one more subscription to the shared composite, and that
            // subscription keeps references to this adapter and holder.
            subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(CollectionClickAction.create(CollectionAdapter.this, this), CollectionErrorAction.getInstance()));
        }

        /**
         * Static so the singleton CollectionErrorAction can call it without a holder instance.
         */
        static void logError(Throwable e) {
            Logger.log(TAG, (Object) e);
        }
    }
}
