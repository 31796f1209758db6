/*
 * Shows a deal's image with a share button and its count, and shares the deal with an analytics
 * event when the button is tapped. bind stores the deal name, share link and count from the
 * DealDetail, loads the image and subscribes to debounced clicks on the share layout. A click runs
 * onImageClick, then share, which tracks the event before handing the link to AppUtils.share. The
 * click subscription lives in one CompositeSubscription that bind replaces and that is released
 * when the view leaves the window.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.deals_v2.model.DealDetail;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.TextView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class DealDetailImageView extends RelativeLayout {
    /**
     * Runs as a field initializer, after the superclass constructor and before either constructor
     * body, so the layout is inflated into this view once per instance, whichever constructor is
     * used.
     */
    private View rootView = inflate(getContext(), R.layout.deal_detail_image, this);
    private ImageView imageView;
    private TextView whatsappCount;
    private ViewGroup whatsappLayout;

    private CompositeSubscription subscriptions;

    private Integer dealId;
    private String imageUrl;
    private String shareUrl;
    private String dealName;
    private int count;

    public DealDetailImageView(Context context) {
        super(context);
    }

    public DealDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String name, DealDetail response, String imageUrl,
                     Integer dealId) {
        // A fresh container on each bind; the container from an earlier bind is unsubscribed
        // first.
        NetworkUtils.unsubscribe(subscriptions);
        subscriptions = new CompositeSubscription();
        // Child views are looked up again on every bind, always through rootView.
        imageView = (ImageView) rootView.findViewById(R.id.deal_detail_image);
        whatsappCount = (TextView) rootView.findViewById(R.id.whatsapp_count);
        whatsappLayout = (ViewGroup) rootView.findViewById(R.id.whatsapp_layout);

        // The label and the count field both take response.count, so the shown number and the
        // tracked number match.
        whatsappCount.setText(String.valueOf(response.count));

        this.dealId = dealId;
        this.imageUrl = imageUrl;
        this.shareUrl = response.shareUrl;
        this.dealName = name;
        this.count = response.count;
        loadImage();

        // debounce emits a click only after 500 ms with no further click, so three taps 200 ms
        // apart give one share, 500 ms after the last tap.
        Subscription clickSubscription = RxViews.clicks(whatsappLayout)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onImageClick);
        subscriptions.add(clickSubscription);
    }

    final void onImageClick(Void aVoid) {
        share();
    }

    private void share() {
        // The count is sent as its decimal string, e.g. 12 becomes "12", and both extras are
        // empty.
        trackEvent(R.string.deal_deal_detail_share, dealName, "" + count, "", "");
        AppUtils.share(getContext(), this.shareUrl);
    }

    private void loadImage() {
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(imageUrl).d(R.drawable.deal_placeholder_purchased);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        request.d().a(imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the click subscription so the debounced stream no longer drives this view once
        // it leaves the window.
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void trackEvent(@StringRes int stringId, String dealName, String count, String extra1, String extra2) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.category("deal")
                .action(stringId)
                .screen("screen_deal_detail")
                .dealName(dealName)
                .count(count)
                .extra1(extra1)
                .extra2(extra2);
        Analytics.track(analyticsEventBuilder);
    }
}
