package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.resources.AppResources;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for banner offers; it owns its list and registers click subscriptions in the shared
 * subscription set passed in.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private static final String TAG = BannerAdapter.class.getSimpleName();

    private Context context;
    private List<AdExploreOffer> banners;
    private CompositeSubscription subscriptions;

    public BannerAdapter(Context context, CompositeSubscription subscriptions) {
        this.context = context;
        banners = new ArrayList<>();
        this.subscriptions = subscriptions;
    }

    /**
     * Sets items to the banners list.
     *
     */
    public void setItems(List<AdExploreOffer> data) {
        // An empty or null list is rejected before the existing banners are cleared, so the old
        // items remain on failure.
        if (StringUtils.isEmptyList(data)) {
            throw new IllegalArgumentException(TAG + "Data should not be null");
        }
        banners.clear();
        banners.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Creates ViewHolder for banner item.
     *
     * @param parent   parent for banner ui
     * @return return viewholder for created view
     */
    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_v2_banner_line_item, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Binds the banner info to the view holder.
     *
     * @param holder   BannerViewHolder object
     * @param position position value for the holder
     */
    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        AdExploreOffer banner = banners.get(position);
        ViewUtils.loadImageSafely(context, holder.imageView, banner.dfpImageUri, AppResources.DrawableResources.tz_deals_default_img);
    }

    /**
     * Gives the count of banner in the list.
     *
     * @return banners size
     */
    @Override
    public int getItemCount() {
        return banners.size();
    }

    /**
     * Handles a click on the banner.
     *
     * @param position of the banner in the list
     */
    void onBannerClicked(int position) {
        // Clicks with a blank deep link are logged instead of routed, but the analytics event
        // below is still sent.
        if (!StringUtils.isBlank(banners.get(position).deeplink)) {
            DeepLinkRouter.resolveUrlIntent(banners.get(position).deeplink).performAction(context);
        } else {
            Logger.log(new Throwable("Empty item deep link"));
        }

        // The position is sent as a string, for example "2" for the third banner.
        sendClickEvent(AppResources.StringResources.tz_hs_banner_clicked, String.valueOf(position), AppUtils.appendImageSuffix(banners.get(position).deeplink));
    }

    /**
     * Sends the click event to analytics.
     *
     * @param templateRes to fetch message to be logged with the event.
     */
    private void sendClickEvent(int templateRes, String extraData, String extraData1) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("HS")
                .setScreen("hs_landingpage")
                .setEventDescFromResource(templateRes)
                .setDesc1(extraData)
                .setDesc2(extraData1);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * ViewHolder class for the banner item.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(AppResources.IdResources.tz_iv_banner_image);
            // The subscription is added to the adapter's set so its lifetime follows that set
            // rather than the holder.
            subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(BannerClickAction.create(BannerAdapter.this, this), BannerErrorAction.getInstance()));
        }

        static void logError(Throwable e) {
            Logger.log(TAG, (Object) e);
        }
    }
}
