/*
 * Shows one deal image with a share button and its share count. bind looks up the child views,
 * stores the share link, brand name and count, and loads the image through Glide. It also
 * subscribes to clicks on the share layout; each click, after debouncing, records an analytics
 * event and hands the share link to the share helper. Click subscriptions live in one
 * CompositeSubscription that bind replaces and onDetachedFromWindow disposes.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.support.annotation.AnyRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.valvaro.deals_v2.model.ShareInfo;

import deals.config.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class DealDetailImageView extends RelativeLayout {
    private View contentView;
    private ImageView image;
    private TextView whatsappCount;
    private ViewGroup whatsappLayout;
    private String shareUrl;
    private String imageUrl;
    private String shareText;
    private Integer index;
    private int shareCount;
    /**
     * Holds the click subscription from the latest bind; it is replaced on each bind and disposed
     * on detach.
     */
    private CompositeSubscription subscriptions;

    public DealDetailImageView(Context context) {
        super(context);
        // Inflates the layout with this view as root, so bind can find the child views through
        // contentView.
        contentView = inflate(getContext(), R.layout.tz_deal_detail_image, this);
    }

    public DealDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = inflate(getContext(), R.layout.tz_deal_detail_image, this);
    }

    /**
     * Each call disposes the earlier subscription set before creating a new one, so repeated binds
     * keep only the newest click handlers alive until detach.
     */
    public void bind(String brandName, ShareInfo shareInfo, String imageUrl, Integer index) {
        NetworkModule.disposeSubscription(subscriptions);
        subscriptions = new CompositeSubscription();
        image = (ImageView) contentView.findViewById(R.id.deal_detail_image);
        whatsappCount = (TextView) contentView.findViewById(R.id.whatsapp_count);
        whatsappLayout = (ViewGroup) contentView.findViewById(R.id.whatsapp_layout);
        whatsappCount.setText(String.valueOf(shareInfo.count));
        this.index = index;
        this.imageUrl = imageUrl;
        shareUrl = shareInfo.link;
        shareText = brandName;
        shareCount = shareInfo.count;
        loadImage();
        // Throttled clicks are further debounced by 500 ms, so share runs only once a burst of
        // taps has been quiet for half a second.
        Subscription whatsAppSubscription = ViewObservables.throttledClicks(whatsappLayout)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe(clicked -> share());
        subscriptions.add(whatsAppSubscription);
    }

    void share() {
        // The count is sent as text, for example 12 becomes "12"; the other two description fields
        // are empty.
        trackEvent(R.string.tz_deal_deal_detail_share, shareText, shareCount + "", "", "");
        AppUtils.shareText(getContext(), shareUrl);
    }

    private void loadImage() {
        DrawableRequestBuilder<String> request = Glide
                .with(getContext())
                .load(imageUrl)
                .placeholder(R.drawable.tz_deal_placeholder_purchased);
        // FIT_XY stretches the image to fill the view on both axes without keeping its aspect
        // ratio; dontAnimate shows the loaded image without Glide's crossfade.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        request.dontAnimate().into(image);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops the click handler once the view leaves the window.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Sends a basic click event in the "deal" category on the "screen_deal_detail" screen, with
     * the description taken from a string resource.
     */
    private void trackEvent(@AnyRes int eventDesc, String content, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("deal")
                .setEventDescFromResource(eventDesc)
                .setScreen("screen_deal_detail")
                .setContent(content)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(eventBuilder);

    }
}
