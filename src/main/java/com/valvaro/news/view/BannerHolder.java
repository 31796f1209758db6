/*
 * Binds a banner card from the first item of the response. When there is at least one item, it
 * logs a shown event and loads that item's image with a placeholder. If the item also has a link,
 * it subscribes to throttled clicks on the image; each click opens a deeplink built from that link
 * and logs a click event. Both events carry the data id as content and the item's tag as desc1.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.bumptech.glide.Glide;
import com.valvaro.news.R;
import com.valvaro.news.model.ContentResponse;

import rx.subscriptions.CompositeSubscription;

public class BannerHolder extends BaseViewHolder<ContentResponse> {


    private ImageView bannerImage;
    Context context;

    /**
     * Supplied by the caller, and each bind whose first item has a link adds one more click
     * subscription to it.
     */
    private CompositeSubscription subscriptions;

    public BannerHolder(View itemView, int type, Context context, CompositeSubscription subscriptions) {
        super(itemView, type);
        bannerImage = (ImageView) itemView.findViewById(R.id.banner_img);
        this.subscriptions = subscriptions;
        this.context = context;
    }

    @Override
    public void bind(ContentResponse response) {
        super.bind(response);

        // Binding stops here unless the response, its data and a non-empty item list all exist, so
        // the image and its listeners keep whatever they held before.
        if (response != null && response.getData() != null
                && response.getData().items != null && !response.getData().items.isEmpty()) {
            // Uses items.get(0) only once the item list is known to be non-null and non-empty.
            trackShown(response.getData().id, response.getData().items.get(0).tag);
            if (!TextUtils.isEmpty(response.getData().items.get(0).link)) {
                subscriptions.add(ViewObservables.throttledClicks(bannerImage).subscribe(vd -> {IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("deeplink://app.example/" + response.getData().items.get(0).link);
                            intentAction.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intentAction.performAction(context);
                            trackClick(response.getData().id, response.getData().items.get(0).tag);
                        }
                ));
            }


            if (response.getData().items != null && response.getData().items.get(0) != null)
                Glide.with(bannerImage.getContext()).load(response.getData().items.get(0).image.url)
                        .placeholder(R.drawable.tz_mountain_grey_bitmap)
                        .into(bannerImage);
        }
    }

    /**
     * Builds a news-category event with the data id as content and the item tag as desc1, then
     * sends it. trackShown differs only in its description resource.
     */
    final void trackClick(String content, String statusId) {

        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setContent(content)
                .setEventDescFromResource(R.string.tz_news_banner_clicked)
                .setDesc1(statusId);
        ClickEvents.sendBasicClick(builder);

    }

    private void trackShown(String content, String statusId) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setContent(content)
                .setEventDescFromResource(R.string.tz_news_banner_shown)
                .setDesc1(statusId);
        ClickEvents.sendBasicClick(builder);
    }
}
