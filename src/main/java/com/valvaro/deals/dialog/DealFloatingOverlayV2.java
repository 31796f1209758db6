/*
 * Runs a background service that lays deal overlays over other apps while a supported app is in
 * front. Each start command removes any earlier windows, ends the earlier poll, and reads the
 * offer from the intent. It then fills a small bottom bar and fetches deal details into a
 * full-screen panel. A three-second poll adds the bar once a matching app is in front, and stops
 * the service after two misses in a row. The poll and the views share the fields fetchedPackage,
 * pollMissed and minOverlayShown. One subject ends polling whenever the service restarts or
 * finishes.
 */
package com.valvaro.deals.dialog;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.AnyRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ForegroundApp.ProcessManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsManager;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.deals.view.DealViewFlowLayout;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.callbacks.StringCallback;
import com.valvaro.deals_v2.model.DealDetailResponse;
import com.valvaro.deals_v2.model.DealTag;
import com.valvaro.deals_v2.views.DealSameStoreOfferView;
import com.valvaro.deals_v2.views.DealTextBlock;
import com.valvaro.deals_v2.views.SimilarDealsView;

import deals.config.res.R;

import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for both overlays and as the URL callback handed to the deal views
 * and the tag list.
 */
public class DealFloatingOverlayV2 extends Service implements View.OnClickListener, StringCallback {

    static final String TAG = DealFloatingOverlayV2.class.getSimpleName();

    private static final String pollingTag = "POLLING_TAG";

    /**
     * Seconds between foreground checks; it is also the delay before the first check.
     */
    private static final int pollDelaySeconds = 3;

    /**
     * Marks the description as collapsed; 2 marks it expanded, and 0, the starting value, means no
     * toggle has been set up yet.
     */
    private static final int stateFlag = 1;

    /**
     * Error types passed to ErrorView: 1 for IOException failures, 2 when a response has nothing
     * to show, and 0 for other failures and a missing offer id.
     */
    private static final int errorTypeNetwork = 1;

    private static final int errorTypeEmpty = 2;

    /**
     * Set once the bottom bar is added so that later polls skip adding it; reset on every start
     * command.
     */
    private boolean minOverlayShown;

    /**
     * True after one poll found no matching app; a second miss in a row ends the service.
     */
    private boolean pollMissed;

    /**
     * fetchedPackage is the first supported foreground package seen in this run; the others come
     * from the start intent.
     */
    private String couponCode, offerId, offerUrl, offerTitle, fetchedPackage;

    /**
     * Holds 0, stateFlag or 2; only toggleDescription and displayDeal change it.
     */
    private int descExpandState;

    private FrameLayout minOverlayView;

    private WindowManager windowManager;

    private TextView couponCodeValue, dealTitle, couponSubValue1, couponSubValue2, moreOffersText, toolbarTitle, maxDealTitle;

    private View couponCodeContainer, redirectCta, tagContainer, descContainer, titleContainer;

    private ImageView moreOffersImage, titleArrow;

    private JhampakView loaderView;

    private DealTextBlock descBlock;

    /**
     * Wraps the full-size layout and reports taps through its view-tap subject.
     */
    BackKeyLinearLayout overlayContainer;

    private View maxOverlayView;

    /**
     * Any emission ends the running poll through takeUntil; it has no other subscribers.
     */
    private rx.subjects.PublishSubject<Object> pollingTrigger;

    /**
     * Holds the fetch, poll and tap subscriptions, all disposed in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private Subscription viewTapSubscription;

    private DealRepository dealsService;

    private DealSameStoreOfferView sameStoreView;

    private DealViewFlowLayout tagFlowLayout;

    private SimilarDealsView similarDealsView;

    @javax.inject.Inject
    EventBus eventBus;

    /**
     * Counts poll ticks since the last start command.
     */
    int pollCount;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only, so binding is refused.
        return null;
    }

    private ErrorView errorView;

    @Override
    public void onCreate() {
        super.onCreate();
        // The composite and the trigger subject must exist before bindClickListeners and
        // onStartCommand use them.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        dealsService = DealsApplication.getInstance().component().dealRepository();
        pollingTrigger = rx.subjects.PublishSubject.create();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because each layout becomes its own window through
        // WindowManager.
        minOverlayView = (FrameLayout) inflater.inflate(R.layout.tz_deal_overlay_min_layout, null);
        maxOverlayView = inflater.inflate(R.layout.tz_deal_overlay_max_layout, null);
        overlayContainer = new BackKeyLinearLayout(this);
        overlayContainer.addView(maxOverlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moreOffersText = (TextView) minOverlayView.findViewById(R.id.tz_more_offers_text);
        couponCodeContainer = minOverlayView.findViewById(R.id.tz_coupon_code_container);
        couponCodeValue = (TextView) minOverlayView.findViewById(R.id.tz_coupon_code_value);
        dealTitle = (TextView) minOverlayView.findViewById(R.id.tz_deal_title);
        couponSubValue1 = (TextView) minOverlayView.findViewById(R.id.tz_coupon_code_sub_value_1);
        couponSubValue2 = (TextView) minOverlayView.findViewById(R.id.tz_coupon_code_sub_value_2);
        moreOffersImage = (ImageView) minOverlayView.findViewById(R.id.tz_more_offers_img);
        redirectCta = minOverlayView.findViewById(R.id.tz_overlay_redirect_cta);
        toolbarTitle = (TextView) maxOverlayView.findViewById(R.id.tz_toolbar_title);

        descContainer = maxOverlayView.findViewById(R.id.tz_deal_desc_container);
        titleContainer = maxOverlayView.findViewById(R.id.tz_deal_title_container);
        maxDealTitle = (TextView) maxOverlayView.findViewById(R.id.tz_max_overlay_deal_title);
        titleArrow = (ImageView) maxOverlayView.findViewById(R.id.tz_deal_title_arrow);
        descBlock = (DealTextBlock) maxOverlayView.findViewById(R.id.tz_deal_desc);

        sameStoreView = (DealSameStoreOfferView) maxOverlayView.findViewById(R.id.tz_same_store_deals_view);
        // The same-store and similar-deal views call back into this service when an offer is
        // picked.
        sameStoreView.setOverlayListener(this);

        tagContainer = maxOverlayView.findViewById(R.id.tz_tag_layout_container);
        tagFlowLayout = (DealViewFlowLayout) maxOverlayView.findViewById(R.id.tz_view_flow_layout);
        similarDealsView = (SimilarDealsView) maxOverlayView.findViewById(R.id.tz_similar_deals_view);
        similarDealsView.setOverlayListener(this);

        errorView = (ErrorView) maxOverlayView.findViewById(R.id.tz_deal_error_state);
        loaderView = (JhampakView) maxOverlayView.findViewById(R.id.tz_loader_state);

        // Both calls rely on the views looked up above, so they must stay after those lookups.
        applyThemeColors();

        bindClickListeners();
    }

    private void applyThemeColors() {
        // Tints the toolbar, the more-offers image background and text, and the title arrow with
        // the theme's primary colour; the more-offers glyph itself is tinted white.
        AppUtils.applyColorFilter(maxOverlayView.findViewById(R.id.tz_max_overlay_toolbar).getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        AppUtils.applyColorFilter(moreOffersImage.getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        AppUtils.applyColorFilter(moreOffersImage.getDrawable(), android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        AppUtils.applyColorFilter(titleArrow.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        moreOffersText.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }

    private void bindClickListeners() {
        minOverlayView.findViewById(R.id.tz_deal_overlay_cross).setOnClickListener(this);
        redirectCta.setOnClickListener(this);
        maxOverlayView.findViewById(R.id.tz_overlay_toolbar_cross).setOnClickListener(this);
        errorView.setReloadClickListener(this);

        // Passes the tapped item's tag field to onItemSelected as the URL to open.
        tagFlowLayout.setItemClickListener(item -> onItemSelected(item.tag));

        // Unsubscribes anything already held before the tap subscription is added.
        subscriptions.clear();
        // The guard keeps a second live subscription from being made to the tap subject.
        if (viewTapSubscription == null || viewTapSubscription.isUnsubscribed()) {
            viewTapSubscription = overlayContainer.getViewTapSubject().subscribe(tapType -> {
                // Only tap type 1 closes the full panel; other types are ignored.
                if (tapType.intValue() == 1) {
                    removeViewSafely(overlayContainer);
                }
            }, DealFloatingOverlayV2::ignoreError);
            subscriptions.add(viewTapSubscription);
        }
    }

    static void ignoreError(Throwable ignored) {
    }

    private void loadDeal() {
        showLoader();
        UserLocation location = StringUtils.getUserLocation();
        // The request runs on the io scheduler, and results come back on the main thread because
        // both handlers touch views.
        subscriptions.add(dealsService.fetchDealDetail(offerId, location.lat, location.lon)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::displayDeal, error -> {
                    hideLoader();
                    // An IOException shows the network error type (1); any other failure shows
                    // type 0.
                    if (error instanceof IOException) {
                        showError(errorTypeNetwork);
                    } else {
                        showError(0);
                    }
                    Logger.logException(TAG, error);
                }));
    }

    final void hideLoader() {
        ViewUtils.hide(loaderView);
    }

    private void showLoader() {
        ViewUtils.show(loaderView);
        ViewUtils.hide(sameStoreView, tagFlowLayout, similarDealsView, errorView, descContainer);
    }

    private void showError(int type) {
        ViewUtils.hide(loaderView);
        ViewUtils.hide(sameStoreView, tagFlowLayout, similarDealsView, descContainer);
        errorView.setErrorType(type);
        ViewUtils.show(errorView);
    }

    /**
     * Shows the same screen as showError, fixed to the empty-response type.
     */
    private void showGenericError() {
        ViewUtils.hide(loaderView);
        ViewUtils.hide(sameStoreView, tagFlowLayout, similarDealsView, descContainer);
        errorView.setErrorType(errorTypeEmpty);
        ViewUtils.show(errorView);
    }

    private void showContent() {
        ViewUtils.hide(loaderView);
        ViewUtils.show(sameStoreView, tagFlowLayout, similarDealsView, descContainer);
        ViewUtils.hide(errorView);
    }

    /**
     * Shows every section first, then clears shouldShowError as soon as any one has data. For
     * example, a response with only tags shows the tag row and no error. A response with no title,
     * store deals, tags or similar deals ends in the empty-state error.
     */
    public void displayDeal(DealDetailResponse response) {
        hideLoader();
        showContent();
        boolean shouldShowError = true;
        if (response != null) {
            if (response.offer != null && !TextUtils.isEmpty(response.offer.title)) {
                maxDealTitle.setText(response.offer.title);
                ViewUtils.show(descContainer);
                shouldShowError = false;
                // The description is bound even when empty; the check below decides whether the
                // title can expand it.
                descBlock.bindWithToggle(response.offer.description, true);

                if (!TextUtils.isEmpty(response.offer.description)) {
                    titleContainer.setOnClickListener(this);
                    ViewUtils.show(titleArrow);
                    // A description with text starts collapsed, with the arrow at 0 degrees; a tap
                    // on the title then expands it.
                    descExpandState = stateFlag;
                    ViewUtils.hide(descBlock);
                    titleArrow.setRotation(0.0f);
                } else {
                    titleContainer.setOnClickListener(null);
                    ViewUtils.hide(titleArrow);
                }
            } else {
                ViewUtils.hide(descContainer);
            }

            if (response.dealsAtStore != null && !StringUtils.isEmptyArray(response.dealsAtStore.data)) {
                shouldShowError = false;
                sameStoreView.bind(offerId, response.dealsAtStore);
            }

            if (!StringUtils.isEmptyArray(response.tags)) {
                shouldShowError = false;
                tagFlowLayout.setViews(buildTagItems(response.tags));
                ViewUtils.show(tagContainer);
            } else {
                ViewUtils.hide(tagContainer);
            }

            if (response.similarDeals != null && !StringUtils.isEmptyArray(response.similarDeals.data)) {
                shouldShowError = false;
                similarDealsView.bind(offerId, response.similarDeals, getString(R.string.tz_other_similar_offers));
            }

            if (shouldShowError) {
                showGenericError();
            }
        } else {
            showGenericError();
        }
    }

    private void toggleDescription() {
        // State 0 matches no case, so a click before a description was bound does nothing.
        switch (descExpandState) {
            case stateFlag:
                ViewUtils.show(descBlock);
                titleArrow.setRotation(180.0f);
                descExpandState = 2;
                break;

            case 2:
                ViewUtils.hide(descBlock);
                titleArrow.setRotation(0.0f);
                descExpandState = stateFlag;
                break;
        }
    }

    private void animateMoreOffers() {
        // The preference stays 0 until the more-offers button is tapped, so the bounce runs only
        // until the user has used that button once.
        if (PreferenceStore.getInstance().getInt("deal_overlay_first_time", 0) == 0) {
            // Slides the image down by 10% of the parent's height and back, 500 ms each way,
            // repeating without end (-1).
            Animation anim = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.1f);
            anim.setDuration(500);
            anim.setRepeatCount(-1);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setInterpolator(new LinearInterpolator());
            moreOffersImage.startAnimation(anim);
        } else {
            moreOffersImage.clearAnimation();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removes windows from an earlier start so that one service instance never shows two sets.
        removeOverlays();
        // Ends the earlier poll before the new one subscribes; the subject does not replay, so the
        // new poll is not stopped by this emission.
        pollingTrigger.onNext((Object) null);
        pollCount = 0;
        minOverlayShown = false;
        pollMissed = false;
        fetchedPackage = null;
        // Intent extras keyed Coupon_Code, offer_id, offer_title and url fill the header, the
        // fetch and the analytics events.
        couponCode = intent.getStringExtra("Coupon_Code");
        offerId = intent.getStringExtra("offer_id");
        offerTitle = intent.getStringExtra("offer_title");
        offerUrl = intent.getStringExtra("url");
        updateHeader();
        // Without an offer id there is nothing to fetch, so the button to the full panel is hidden
        // and the panel shows error type 0.
        if (!TextUtils.isEmpty(offerId)) {
            animateMoreOffers();
            ViewUtils.show(redirectCta);
            toolbarTitle.setText(moreOffersText.getText().toString());
            loadDeal();
            // Posts the overlay-opened event with the offer id for other listeners.
            eventBus.post(EventKeys.dealOverlayOpened, offerId);
        } else {
            ViewUtils.hide(redirectCta);
            showError(0);
        }

        // Each tick counts one poll; the trigger subject ends polling when the service finishes.
        Subscription pollingSub = rx.Observable.interval(pollDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(tick -> {
                    // Runs on the main thread after observeOn, so pollCount changes on the same
                    // thread that reads it in onNext.
                    pollCount++;
                    return pollCount;
                })
                .takeUntil(pollingTrigger)
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        logMessage("complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        logMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            if (isAppInForeground()) {
                                // pollCount is at least 1 on every tick, so the bar appears on the
                                // first matching poll, about 3 s after start, and only once per
                                // run.
                                if (pollCount >= 1 && !minOverlayShown) {
                                    showOverlay(true);
                                }
                            } else {
                                onPollMiss();
                            }
                        } catch (Exception err) {
                            logMessage(err.getMessage());
                            finishService();
                        }
                    }
                });
        subscriptions.add(pollingSub);
        logMessage("polling service started");
        // START_NOT_STICKY tells the system not to recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    private void updateHeader() {
        // With a coupon, the code is shown and also copied to the clipboard. Without one, the
        // offer title is shown if there is one.
        if (!TextUtils.isEmpty(couponCode)) {
            moreOffersText.setText(getString(R.string.tz_offer_details));
            ViewUtils.show(couponCodeContainer, couponSubValue1);
            ViewUtils.hide(dealTitle, couponSubValue2);
            couponCodeValue.setText(couponCode);
            AppUtils.copyToClipboard(this, couponCode);
        } else {
            moreOffersText.setText(getString(R.string.tz_more_offers));
            ViewUtils.hide(couponCodeContainer, couponSubValue1);
            ViewUtils.show(couponSubValue2);
            if (!TextUtils.isEmpty(offerTitle)) {
                dealTitle.setText(offerTitle);
                ViewUtils.show(dealTitle);
            } else {
                ViewUtils.hide(dealTitle);
            }
        }
    }

    private ArrayList<FlowItem> buildTagItems(DealTag[] tags) {
        ArrayList<FlowItem> tagItems = new ArrayList<>();
        // Each item gets its list position as its index, counting from 0.
        int index = 0;
        for (DealTag tag : tags) {
            tagItems.add(new FlowItem(index++, truncateTag(tag.tag), tag.link));
        }
        return tagItems;
    }

    private String truncateTag(String tag) {
        // Tags longer than 13 characters are cut to 10 plus three dots. For example, a
        // 14-character tag becomes 13 characters; a 13-character tag is kept whole.
        if (tag.length() > 13) {
            return tag.substring(0, 10) + "...";
        }
        return tag;
    }

    // Remembers the first supported foreground app and matches later polls against it.
    private boolean isAppInForeground() {
        String currentApp = ProcessManager.getForegroundPackage();
        logMessage(!TextUtils.isEmpty(currentApp) ? currentApp : "No app fetched");
        boolean inForeground = false;
        // On the first match, the package must not be this app and must be supported; it is then
        // latched in fetchedPackage.
        if (TextUtils.isEmpty(fetchedPackage)) {
            if (!TextUtils.isEmpty(currentApp)
                    && !currentApp.equalsIgnoreCase(getPackageName())
                    && DealHelper.isSupportedApp(currentApp)) {
                inForeground = true;
            }
            if (inForeground) {
                fetchedPackage = currentApp;
            }
        } else {
            // Later polls accept any package related to the latched one in either direction, so
            // moving between related packages still counts as in front.
            if (!TextUtils.isEmpty(currentApp) && (DealHelper.isRelatedPackage(fetchedPackage, currentApp) || DealHelper.isRelatedPackage(currentApp, fetchedPackage))) {
                inForeground = true;
            }

        }
        // A match clears the miss flag, so only misses in a row end the service.
        if (inForeground) pollMissed = false;
        return inForeground;
    }

    // Stops the service after two consecutive polls without the app in front.
    private void onPollMiss() {
        // For example, misses at 3 s and 6 s stop the service, while a match at 6 s clears the
        // flag instead.
        if (!pollMissed) {
            pollMissed = true;
        } else {
            finishService();
        }
    }

    private void logMessage(String message) {
        // Intentionally a no-op.
    }

    /**
     * The minified bar is full width, wraps its content at the bottom and is not focusable, so the
     * app below keeps its input. The full panel fills the screen and is focusable.
     */
    private void showOverlay(boolean isMinified) {
        if (isMinified) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = android.R.style.Animation_InputMethod;
            // A null window token means the view is not attached; adding an attached view again
            // would throw.
            if (minOverlayView.getWindowToken() == null) {
                windowManager.addView(minOverlayView, params);
            }
            minOverlayShown = true;
        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.FILL;
            params.windowAnimations = android.R.style.Animation_InputMethod;
            if (overlayContainer.getWindowToken() == null) {
                windowManager.addView(overlayContainer, params);
            }
        }
    }

    private void removeViewSafely(View view) {
        try {
            // Removes the view only if it is attached, and logs an IllegalArgumentException
            // instead of letting it propagate.
            if (view.getWindowToken() != null) windowManager.removeView(view);
        } catch (IllegalArgumentException ex) {
            Logger.logError(TAG, "something went wrong while removing the view", ex);
        }
    }

    private void removeOverlays() {
        try {
            if (minOverlayView.getWindowToken() != null) windowManager.removeView(minOverlayView);
        } catch (IllegalArgumentException ex) {
            Logger.logError(TAG, "something went wrong while removing the view", ex);
        }
        try {
            if (overlayContainer.getWindowToken() != null) windowManager.removeView(overlayContainer);
        } catch (IllegalArgumentException ex) {
            Logger.logError(TAG, "something went wrong while removing the view", ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewTapSubscription = null;
        // Disposes the fetch, poll and tap subscriptions before the windows are taken down.
        NetworkModule.disposeSubscription(subscriptions);
        removeOverlays();
        logMessage("polling and service destroyed");
    }

    private void finishService() {
        // Ends the poll first so that no tick runs while the service is stopping; stopSelf then
        // leads to onDestroy.
        if (pollingTrigger != null) {
            pollingTrigger.onNext((Object) null);
        }
        stopSelf();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the full panel and stores the preference, so animateMoreOffers then clears the
        // bounce.
        if (id == R.id.tz_overlay_redirect_cta) {
            showOverlay(false);
            trackEvent(R.string.tz_deals_more_offers_bottom_bar);
            PreferenceStore.getInstance().putInt("deal_overlay_first_time", 1);
            animateMoreOffers();
        } else if (id == R.id.tz_deal_overlay_cross) {
            // Closing the bar ends the whole service; closing the full panel below leaves the bar
            // and the poll running.
            removeViewSafely(minOverlayView);
            finishService();
            trackEvent(R.string.tz_deals_bar_close);
        } else if (id == R.id.tz_overlay_toolbar_cross) {
            removeViewSafely(overlayContainer);
        } else if (id == R.id.on_error_reload_text) {
            // The error view's reload text retries the fetch.
            loadDeal();
        } else if (id == R.id.tz_deal_title_container) {
            toggleDescription();
        }
    }

    @Override
    public void onItemSelected(String url) {
        // Ends the service before opening the URL, and clears the latched package. The new task
        // flag is needed because the activity is started from a service context.
        fetchedPackage = null;
        finishService();
        IntentAction action = DeepLinkRouter.resolveUrlIntent(url);
        action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        action.performAction(this);
    }

    private void trackEvent(@AnyRes int event) {
        AnalyticsManager.EventBuilder eventBuilder = new AnalyticsManager.EventBuilder(ZalretoApplication.getInstanceContext());
        // Every event carries category deal, the current offer id and the offer URL from the start
        // intent.
        eventBuilder.setCategory("deal").setAction(event).setOfferId(offerId).setUrl(offerUrl);
        AnalyticsManager.track(eventBuilder);
    }
}
