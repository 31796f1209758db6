/*
 * Dialog fragment that shows a promotional notification built from its arguments: an HTML body, a
 * call-to-action label and colour, an optional image, coupon code and countdown. newInstance packs
 * the values into a Bundle. onCreateView reads them back, hides the coupon and timer views, and
 * shows each only when its value is present. Tapping the call-to-action copies the coupon, follows
 * the deep link, dismisses the dialog and records a campaign click. The countdown runs on an Rx
 * interval kept in a CompositeSubscription, which is disposed when the timer reaches zero or the
 * fragment is destroyed.
 */
package com.zalreto.ui.inappnotification;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class InAppNotificationDialog extends BaseDialogFragment {
    /**
     * Argument keys shared by newInstance and onCreateView; the two must use the same key for each
     * value.
     */
    private static final String APP_DEEPLINK = "app_deeplink";
    private static final String CONTENT_TEXT = "content_text";
    private static final String CTA_TEXT = "cta_text";
    private static final String CTA_COLOR = "cta_color";
    private static final String IMAGE_URL = "image_url";
    private static final String CAMPAIGN_ID = "campaign_id";
    private static final String COUPON_CODE = "coupon_code";
    private static final String SECONDS_LEFT = "seconds_left";

    private ImageView contentImage;
    private TextView titleCode;
    private TextView textCode;
    private TextView mainContent;
    private TextView timeLeftText;
    private TextView subtextTime;
    private TextView ctaText;

    private CompositeSubscription subscriptions;

    /**
     * Remaining countdown seconds, decremented once per tick on the main thread.
     */
    private int secondsLeft;
    private View.OnClickListener clickListener;

    /**
     * Values travel in the arguments Bundle so they survive the system re-creating the fragment;
     * null or empty strings are later treated as absent through TextUtils.isEmpty.
     */
    public static InAppNotificationDialog newInstance(String appDeeplink, String contentText,
                                                      String ctaText, String ctaColor, String imageUrl, String campaignId, String couponCode, int secondsLeft) {
        Bundle args = new Bundle();
        args.putString(APP_DEEPLINK, appDeeplink);
        args.putString(CONTENT_TEXT, contentText);
        args.putString(CTA_TEXT, ctaText);
        args.putString(CTA_COLOR, ctaColor);
        args.putString(IMAGE_URL, imageUrl);
        args.putString(CAMPAIGN_ID, campaignId);
        args.putString(COUPON_CODE, couponCode);
        args.putInt(SECONDS_LEFT, secondsLeft);
        InAppNotificationDialog fragment = new InAppNotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, AppResources.ResourceStyles.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(AppResources.LayoutRes.tz_in_app_notification_dialog, container, false);
        // Created on each view creation, before startCountdown adds the interval to it.
        subscriptions = new CompositeSubscription();
        contentImage = (ImageView) inflate.findViewById(AppResources.IdRes.inapp_content_img);
        mainContent = (TextView) inflate.findViewById(AppResources.IdRes.main_content);
        titleCode = (TextView) inflate.findViewById(AppResources.IdRes.title_code);
        textCode = (TextView) inflate.findViewById(AppResources.IdRes.text_code);
        timeLeftText = (TextView) inflate.findViewById(AppResources.IdRes.text_time_left);
        subtextTime = (TextView) inflate.findViewById(AppResources.IdRes.subtext_time);
        ctaText = (TextView) inflate.findViewById(AppResources.IdRes.cta_text);
        // Coupon and timer views start hidden and are shown below only when a coupon code or a
        // positive seconds value is present.
        ViewUtils.hide(titleCode, textCode, timeLeftText, subtextTime);
        // Lets a long body scroll inside the TextView instead of being cut off.
        mainContent.setMovementMethod(new ScrollingMovementMethod());
        String deeplink = getArguments().getString(APP_DEEPLINK);
        String contentTextString = getArguments().getString(CONTENT_TEXT);
        String cta = getArguments().getString(CTA_TEXT);
        String colorString = getArguments().getString(CTA_COLOR);
        String imageUrl = getArguments().getString(IMAGE_URL);
        String campaignId = getArguments().getString(CAMPAIGN_ID);
        String couponCode = getArguments().getString(COUPON_CODE);
        int seconds = getArguments().getInt(SECONDS_LEFT);
        // The listener captures the local argument strings. The campaign click is tracked outside
        // the id check, so it is recorded for any view the listener is attached to.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == AppResources.IdRes.cta_text) {
                    if (!TextUtils.isEmpty(couponCode)) {
                        AppUtils.copyToClipboard(ctaText.getContext(), couponCode);
                        ZalretoApplication.getInstance().showToast(ctaText.getContext().getString(AppResources.StringRes.tz_coupon_copy_message, couponCode));
                    }
                    if (!TextUtils.isEmpty(deeplink)) {
                        // getActivity() is read before dismissNotification runs, while the
                        // fragment is still attached.
                        DeepLinkRouter.resolveUrlIntent(deeplink).performAction(getActivity());
                    }
                    dismissNotification();
                }
                trackCampaignClick(campaignId);
            }
        };
        if (!TextUtils.isEmpty(contentTextString)) {
            // Html.fromHtml renders the markup in the content string as styled text.
            mainContent.setText(Html.fromHtml(contentTextString));
        }
        if (!TextUtils.isEmpty(cta)) {
            ctaText.setText(cta);
        }
        if (!TextUtils.isEmpty(colorString)) {
            // Color.parseColor throws IllegalArgumentException for a malformed string; the default
            // background is then kept.
            try {
                ctaText.setBackgroundColor(Color.parseColor(colorString));
            } catch (IllegalArgumentException e) {
                // keep the default background
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            contentImage.setVisibility(View.VISIBLE);
            Glide.with(ZalretoApplication.getInstanceContext()).load(imageUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure in its default way.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    try {
                        // Setting the bitmap density to the screen's density keeps it from being
                        // rescaled when drawn. Returning false in both branches lets Glide still
                        // put the bitmap into the ImageView.
                        resource.setDensity(ZalretoApplication.getInstanceContext().getResources().getDisplayMetrics().densityDpi);
                        return false;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }).dontAnimate().into(contentImage);
        }
        if (!TextUtils.isEmpty(couponCode)) {
            ViewUtils.show(titleCode, textCode);
            ViewUtils.setText(textCode, couponCode);
        }
        // A zero or negative value keeps the timer hidden and starts no countdown. For 90 seconds,
        // the label first shows formatDuration(90), and the first tick one second later shows 89.
        if (seconds > 0) {
            ViewUtils.show(timeLeftText, subtextTime);
            ViewUtils.setText(timeLeftText, AppUtils.formatDuration(seconds));
            secondsLeft = seconds;
            startCountdown();
        }
        ctaText.setOnClickListener(clickListener);
        return inflate;
    }

    private PublishSubject<Void> countdownSubject;

    // Ticks once a second until the countdown subject fires or the time runs out.
    private void startCountdown() {
        // Emitting on this subject is the stop signal for takeUntil in the interval chain.
        countdownSubject = PublishSubject.create();
        Subscriber<Object> countdownSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // Starting from 3, the ticks show 2, 1 and 0. At 0 the stop signal is sent and the
                // subscriptions are disposed, so no negative value is shown.
                secondsLeft--;
                timeLeftText.setText(AppUtils.formatDuration(secondsLeft));
                if (secondsLeft == 0) {
                    countdownSubject.onNext((Void)null);
                    NetworkModule.disposeSubscription(subscriptions);
                }
            }
        };
        // Observable.interval emits on RxJava's computation scheduler, so observeOn moves each
        // tick to the main thread before the TextView is touched.
        Subscription subscription = rx.Observable.interval(1L, TimeUnit.SECONDS).takeUntil(countdownSubject).observeOn(AndroidSchedulers.mainThread()).subscribe(countdownSubscriber);
        subscriptions.add(subscription);
    }

    public void dismissNotification() {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after
        // the activity's state has been saved.
        dismissAllowingStateLoss();
    }

    private void trackCampaignClick(String campaignId) {
        // Clicks are tracked only when a campaign id is present.
        if (!TextUtils.isEmpty(campaignId)) {
            AnalyticsTracker.trackNotificationClick(2, campaignId, "-1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdownSubject is null when no countdown was started. Otherwise the signal ends the
        // interval before the subscriptions are disposed.
        if (countdownSubject != null) {
            countdownSubject.onNext((Void) null);
        }
        NetworkModule.disposeSubscription(subscriptions);
    }
}
