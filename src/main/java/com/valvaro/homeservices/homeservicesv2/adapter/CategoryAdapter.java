/*
 * Shows a list of category tiles, each with a title and a density-specific image, and opens a
 * tile's deep link when it is tapped. The owner fills the list with setCollections or grows it
 * with appendCollections, and binding reads that same list by position. When each view holder is
 * created, it subscribes to throttled clicks on its row and adds that subscription to the
 * CompositeSubscription passed in, so unsubscribing that composite ends click handling for every
 * row. Clicks reach onItemClicked through CategoryClickAction, and stream errors go to
 * CategoryErrorAction.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
    private static final String TAG = CategoryAdapter.class.getSimpleName();

    private Context context;
    /**
     * Owned by the adapter: callers' elements are copied in with addAll, so later changes to a
     * caller's list do not reach the adapter.
     */
    private List<HomeServicesV2CollectionDataModel> collections;
    private CompositeSubscription clickSubject;

    /**
     * The caller owns clickSubject and decides when to unsubscribe it, which drops all row click
     * subscriptions at once.
     */
    public CategoryAdapter(Context context, CompositeSubscription clickSubject)
    {
        this.context = context;
        collections = new ArrayList<>();
        this.clickSubject = clickSubject;
    }

    public void setCollections(List<HomeServicesV2CollectionDataModel> collectionsList)
    {
        // Clearing first means a null or empty argument leaves the adapter empty rather than
        // keeping the old rows.
        collections.clear();

        if (!StringUtils.isEmptyList(collectionsList))
        {
            collections.addAll(collectionsList);
        }
        notifyDataSetChanged();
    }

    public void appendCollections(List<HomeServicesV2CollectionDataModel> items)
    {
        if (!StringUtils.isEmptyList(items))
        {
            // New rows start after the current last one; for example, with 4 tiles and 3 new ones,
            // positions 4 to 6 are notified as inserted.
            int startPosition = collections.size();
            collections.addAll(items);
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_v2_landing_category_line_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position)
    {
        // View.GONE is passed as the visibility argument, unlike the INVISIBLE used for time chips
        // in TimeValueAdapter.
        ViewUtils.setTextOrVisibility(holder.titleView, collections.get(position).title, View.GONE);
        // The image URL is chosen by density from the item's image wrapper, and
        // tz_deals_default_img is the drawable passed as the fallback.
        ViewUtils.loadImageSafely(context, holder.iconView,
                HomeServicesUtils.getImageUrlForDensity(collections.get(position).imageUrlWrapper),
                AppResources.DrawableResources.tz_deals_default_img);
    }

    @Override
    public int getItemCount()
    {
        return collections.size();
    }

    public void onItemClicked(int position)
    {
        // A blank deep link is reported as an exception instead of being routed. The click is
        // still tracked below, so analytics also counts taps on tiles that open nothing.
        if (!StringUtils.isBlank(collections.get(position).deepLink))
        {
            DeepLinkRouter.resolveUrlIntent(collections.get(position).deepLink).performAction(context);
        }
        else
        {
            Logger.reportException(new Throwable("Empty item deep link"));
        }

        trackCategoryClick(AppResources.StringResources.tz_hs_category_clicked, collections.get(position).title);
    }

    private void trackCategoryClick(int desc, String title)
    {
        // Each tap builds a fresh event with category HS, screen hs_landingpage, the description
        // from the string resource and the tile title as desc1.
        ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(context);
        eb.setEventCategory("HS").setScreen("hs_landingpage").setEventDescFromResource(desc).setDesc1(title);
        ClickEvents.sendBasicClick(eb);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder
    {

        private ImageView iconView;
        private TextView titleView;

        CategoryViewHolder(View itemView)
        {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(AppResources.IdResources.tz_iv_category_item_image);
            titleView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_category_item_title);

            // Runs once per created holder, not per bind, so the number of subscriptions follows
            // how many holders RecyclerView creates. The click action receives both this adapter
            // and this holder.
            clickSubject.add(ViewObservables.throttledClicks(itemView).subscribe(CategoryClickAction.getInstance(CategoryAdapter.this, this), CategoryErrorAction.getInstance()));
        }

        static void logError(Throwable error)
        {
            Logger.logError(TAG, (Object) error);
        }
    }
}
