/*
 * Shows a cash wallet statement screen: a tabbed pager of audit pages below a header card with the
 * wallet balance, add-money and upgrade buttons, and an optional referral banner. onCreate binds
 * the views, click streams and tabs. Depending on the launch intent's category it may fetch a
 * rating or cashback dialog; it also loads referral options and starts a one-second ticker that
 * posts to the event bus. Each onResume refetches the balance, caches the response in
 * ValvaroCashManager and redraws the header from it, and that cached config then drives the
 * upgrade alert, click analytics and the error fallback. Every Rx subscription goes into one
 * CompositeSubscription, which onDestroy disposes along with the timer.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.CommonUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.transactions.recharge.adapter.AuditPagerAdapter;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.fragments.PlayStoreRatingDialogue;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;

import modularity.cabs.ConfirmationDialog;

/**
 * Serves as its own page-change listener, used only for tab analytics, and its own click listener,
 * used only for the recharge button. The view fields below are bound in onCreate before any
 * subscription that reads them is opened.
 */
public class AuditActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Tag passed to Logger in the error paths of the referral and wallet requests.
     */
    private static final String TAG = AuditActivity.class.getSimpleName();

    /**
     * Page the pager opens on; setCurrentItem with false jumps straight to it without a scroll
     * animation.
     */
    private static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Preference key for a one-time flag: once it is stored as true, the wallet toast in onCreate
     * is not shown again on later launches.
     */
    private static final String CONNECTED_ACCOUNTS_TOAST_KEY = "CONNECTED_ACCOUNTS_TOAST";
    /**
     * Holds every click stream and network subscription the screen opens, so onDestroy can dispose
     * all of them in one call and no callback updates views after the activity is gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private AuditPagerAdapter pagerAdapter;

    private TextView headerInfoText, subHeaderInfoText;
    private ImageView headerContextIcon, subHeaderContextIcon;
    private Button addMoneyButton;
    private Button upgradeValvaroCashButton;
    private View valvaroCashSection;
    private JhampakView cashProgress;
    /**
     * Supplies the label from getLabel(2) that is formatted into the toolbar title, the balance
     * caption and the recharge texts.
     */
    private host.provider.common.CommonHeaderProvider priceFormatter;
    /**
     * Pending count from the last fallback request in the banner click handler; the referral flow
     * is launched only when it is non-null.
     */
    private Integer referralShareId;
    private EventBus eventBus;
    private ApiService apiService;
    private LinearLayout cashLinearLayout;
    /**
     * Read from the "order_id" extra; when it is null or empty, fetchPlayStoreRating sends no
     * request.
     */
    private String orderId;
    private TextView balanceText;
    private ImageView referralImage;
    /**
     * Set only when a referral response is allowed and has a banner image. While it is null, a
     * banner tap takes the pending-count path instead of a direct share.
     */
    private ReferrrerOptionData referrerOptions;
    private View cashbackContent;
    /**
     * Path returned by ImageLoader.saveBitmap for the share image. It stays null until that save
     * finishes, and a share sent before then goes out as plain text only.
     */
    private String shareImagePath;
    /**
     * Created in startCountdown during onCreate and cancelled in onDestroy, so it lives for the
     * whole activity.
     */
    private CountDownTimer countDownTimer;

    /**
     * Platform TextView, unlike the project TextView fields above; updateExpiryViews shows it only
     * when no points are pending.
     */
    private android.widget.TextView textEarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        // The layout has to be set before any findViewById below, which would otherwise find no
        // views.
        setContentView(AppResources.LayoutRes.tz_activity_recharge_audit);
        apiService = ZalretoApplication.getInstance().component().getApiService();
        // priceFormatter is assigned before the toolbar title on the next line and the balance
        // caption further down, because both format its label.
        priceFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        showToolbar(true, String.format(getString(AppResources.StringRes.tz_hamburger_cash_statement), priceFormatter.getLabel(2)));

        pagerAdapter = new AuditPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(AppResources.IdRes.order_pager);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is attached before setCurrentItem, since the pager can only move to a page
        // its adapter provides.
        viewPager.setCurrentItem(DEFAULT_PAGE_INDEX, false);

        TabLayout tabLayout = (TabLayout) findViewById(AppResources.IdRes.audit_tabs);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and swipes
        // in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.WHITE);
        // Keeps every page except the visible one alive off screen. With three pages the limit is
        // 2, so switching tabs never rebuilds a page fragment.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        // Unselected tab titles use the primary theme colour run through CommonUtils.withAlpha
        // with 51; the selected title and the indicator use the plain primary colour.
        tabLayout.setTabTextColors(CommonUtils.withAlpha(CommonUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, this), 51), CommonUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, this));
        tabLayout.setSelectedTabIndicatorColor(CommonUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, this));

        headerInfoText = (TextView) findViewById(AppResources.IdRes.header_info_tv);
        headerContextIcon = (ImageView) findViewById(AppResources.IdRes.header_context_info_iv);
        subHeaderInfoText = (TextView) findViewById(AppResources.IdRes.sub_header_info_tv);
        subHeaderContextIcon = (ImageView) findViewById(AppResources.IdRes.sub_header_context_info_iv);
        addMoneyButton = (Button) findViewById(AppResources.IdRes.add_money);
        upgradeValvaroCashButton = (Button) findViewById(AppResources.IdRes.upgrade_valvaro_cash);
        valvaroCashSection = findViewById(AppResources.IdRes.tz_valvaro_cash_section);

        cashLinearLayout = (LinearLayout) findViewById(AppResources.IdRes.hc_cash_linear_layout);
        cashProgress = (JhampakView) findViewById(AppResources.IdRes.zalreto_cash_progress);
        textEarn = (android.widget.TextView) findViewById(AppResources.IdRes.text_earn);
        referralImage = (ImageView) findViewById(AppResources.IdRes.referral_image);
        cashbackContent = findViewById(AppResources.IdRes.cashback_contetnt);

        // Routes page selections to onPageSelected, which sends analytics for every page except
        // the first.
        viewPager.setOnPageChangeListener(this);
        RelativeLayout rechargeLayout = (RelativeLayout) findViewById(AppResources.IdRes.recharge_now_layout);
        rechargeLayout.setVisibility(View.VISIBLE);
        // The pattern bitmap is tiled in both directions, so a small image fills the whole
        // recharge strip.
        rechargeLayout.setBackgroundDrawable(getTiledDrawable(AppResources.DrawableRes.tz_pattern_green));

        Button rechargeButton = (Button) findViewById(AppResources.IdRes.recharge_button);
        // Here the listener only records analytics; updateExpiryViews can later replace it with a
        // deals deep link.
        rechargeButton.setOnClickListener(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");

        // The balance caption is looked up inside cashbackContent, so cashbackContent has to be
        // found first.
        balanceText = (TextView) cashbackContent.findViewById(AppResources.IdRes.user_profile_valvaro_cash_balance);
        balanceText.setText(String.format(getString(AppResources.StringRes.tz_valvaro_cash_bal), priceFormatter.getLabel(2)));
        // Starts with the banner gone and the card at its normal top margin; loadReferrerOptions
        // shows the banner and moves the card only after valid options arrive.
        hideReferralBanner();

        // Tints the header info icon with the accent colour; tapping this icon opens the wallet
        // limits dialog.
        AppUtils.applyColorFilter(headerContextIcon.getDrawable(), CommonUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, headerContextIcon.getContext()));

        // The progress view stays up until fetchWalletBalance completes or fails.
        cashProgress.start();
        // eventBus must be set before startCountdown runs, because every tick posts to it.
        eventBus = ZalretoApplication.getInstance().component().getEventBus();

        // When the referral library is not initialised, the banner stays hidden and
        // loadReferrerOptions sends no request either.
        if (!ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            referralImage.setVisibility(View.GONE);
        }

        referralImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A direct share needs loaded options and the target app installed; in any other
                // case the handler asks for the pending count and launches the referral flow.
                if (referrerOptions != null && CommonUtils.isPackageInstalled(referrerOptions.appPackageName, AuditActivity.this)) {

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // setPackage sends the intent straight to that one app, with no chooser.
                    share.setPackage(referrerOptions.appPackageName);
                    share.putExtra(Intent.EXTRA_TEXT, referrerOptions.referralText);
                    // When a share image has been saved, it is attached as a stream with type
                    // image/png and the referral text stays in EXTRA_TEXT; without one, only text
                    // is sent.
                    if (!TextUtils.isEmpty(shareImagePath)) {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareImagePath));
                        share.setType("image/png");
                    } else {
                        share.setType("text/plain");
                    }

                    // Lets the receiving app read the attached image URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(share);

                } else {
                    subscriptions.add(ReferrerRepository.getInstance().
                            getPendingCount().compose(NetworkModule.<Integer>errorTransformer())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    /// Do Nothing
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log(TAG, e);
                                    // An IOException is shown as a no-connection toast; any other
                                    // error gets the generic error toast.
                                    if (e instanceof IOException) {
                                        ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_mvp_internet_not_connected));
                                    } else {
                                        ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                                    }
                                }

                                @Override
                                public void onNext(Integer integer) {
                                    // Stored in the field before the null check, so a null count
                                    // replaces any earlier value and skips the launch.
                                    referralShareId = integer;
                                    if (referralShareId != null) {
                                        com.cyveria.ReferralLauncher.startReferral(AuditActivity.this, com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, referralShareId);
                                    }
                                }
                            }));
                }

                // This click analytics event is sent on every banner tap, whichever branch ran
                // above.
                ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                clickEvent.setCategory("referral").
                        setAction(AppResources.StringRes.tz_referral_hcpage_share_clicked).
                        setLabel("garmefen cash");
                ClickEvents.sendBasicClick(clickEvent);
            }
        });

        // After the category dialog request, the referral options load and the event-bus ticker
        // starts; the wallet balance itself is fetched in onResume.
        handleCategory();
        loadReferrerOptions();
        startCountdown();

        // The wallet toast appears only on the first visit; the flag is written right away, so
        // even a quick exit counts as shown.
        if (!PreferenceStore.getInstance().getBoolean(CONNECTED_ACCOUNTS_TOAST_KEY, false)) {
            ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_toast_wallet);
            PreferenceStore.getInstance().putBoolean(CONNECTED_ACCOUNTS_TOAST_KEY, true);
        }

        // Every add-money tap is tracked, but the top-up screen opens only when
        // ValvaroCashManager.shouldShowBanner() is true, with "Audit" as the landing source.
        subscriptions.add(ViewObservables.throttledClicks(addMoneyButton)
                .subscribe(ignored -> {
                    trackAddMoneyClick();
                    if (ValvaroCashManager.shouldShowBanner()) {
                        startActivity(new Intent(this, AddValvaroCashActivity.class).putExtra("landing_source", "Audit"));
                    }
                })
        );

        subscriptions.add(ViewObservables.throttledClicks(upgradeValvaroCashButton)
                .subscribe(ignored -> startActivity(new Intent(this, ValvaroCashUpgradeActivity.class)))
        );

        // A tap on the header info icon is tracked as an add-money click and then opens the limits
        // dialog.
        subscriptions.add(ViewObservables.throttledClicks(headerContextIcon)
                .subscribe(ignored -> {
                    trackAddMoneyClick();
                    showUpgradeAlert();
                })
        );
    }

    /**
     * Builds the dialog from the config cached by the last successful fetchWalletBalance. The
     * blocked flag picks the title, showUpgradeAlert picks an upgrade dialog whose action opens
     * the upgrade screen or a plain OK confirmation, and both use the same fragment tag.
     */
    final void showUpgradeAlert() {
        String dialogTitle = "Paylo Wallet Limits";
        if (ValvaroCashManager.getConfig().blocked) {
            dialogTitle = "Upgrade to Add Money";
        }
        if (ValvaroCashManager.getConfig().showUpgradeAlert) {
            ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance(dialogTitle, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
            dialog.setActionListener(action -> startActivity(new Intent(this, ValvaroCashUpgradeActivity.class)));
            getSupportFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        } else {
            ConfirmationDialog dialog = ConfirmationDialog.newInstance(dialogTitle, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Ok", null);
            getSupportFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        }
    }

    /**
     * Sends the current cash count as the value and the cash-enabled state as "true" or "false" in
     * the status, both read from ValvaroCashManager at tap time.
     */
    final void trackAddMoneyClick() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("valvaro_cash").setLabel("garmefen cash").setValue(ValvaroCashManager.getCashCount() + "")
                .setStatus(ValvaroCashManager.isCashEnabled() ? "true" : "false").setExtra("false")
                .setAction(AppResources.StringRes.tz_my_valvaro_cash_audit_add_money_clicked));
    }

    /**
     * Category 22 requests the order's rating dialog and 17 the referral cashback dialog; -1,
     * meaning no category, and every other id do nothing.
     */
    private void handleCategory() {
        int categoryId = getCategoryId();

        switch (categoryId) {
            case -1:
                break;

            case 22:
                fetchPlayStoreRating();
                break;

            case 17:
                fetchReferralCashback();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the category first as an int extra and, if that gives -1, as a string extra. For
     * example, a string extra "17" makes getIntExtra return the -1 default, and the string is then
     * parsed to 17.
     */
    private int getCategoryId() {

        int categoryId = -1;
        if (getIntent().hasExtra("category_id")) {
            categoryId = getIntent().getIntExtra("category_id", -1);
            if (categoryId == -1) {
                String categoryIdStr = getIntent().getStringExtra("category_id");
                if (!TextUtils.isEmpty(categoryIdStr)) {
                    categoryId = Integer.parseInt(categoryIdStr);
                }
            }
        }

        return categoryId;
    }

    /**
     * Requests rating card data for this order as a cab transaction; without an order id nothing
     * is sent and no dialog appears.
     */
    private void fetchPlayStoreRating() {

        if (!TextUtils.isEmpty(orderId)) {
            // The auth header comes from preferences and is passed on as null when no key is
            // stored.
            String  authHeader = PreferenceStore.getInstance().getString("av_user_key", null);
            HashMap<String, String> params = new HashMap<>();
            params.put("transactionType", "cab_transaction");
            params.put("order_id", orderId);
            subscriptions.add(apiService
                    .getRatingCards(authHeader, params)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PlayStoreRatingData>() {
                        @Override
                        public void onCompleted() {
                            Logger.log((Object) "Play store dialog data completed");
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Failures are only logged; no dialog and no toast appear.
                            Logger.log((Object) ("error came while downloading playstore data " + e.getCause()));
                        }

                        @Override
                        public void onNext(PlayStoreRatingData ratingData) {
                            if (ratingData != null && ratingData.dialogueType != null) {
                                PlayStoreRatingDialogue ratingDialogue = PlayStoreRatingDialogue.newInstance(ratingData.dialogueType, ratingData);
                                // The response can arrive after the activity has saved its state,
                                // so the dialog is committed with state loss allowed instead of
                                // throwing.
                                getSupportFragmentManager().beginTransaction().add(ratingDialogue, "playStoreDialog").commitAllowingStateLoss();
                            }
                        }
                    }));
        }
    }

    /**
     * Uses the same endpoint and dialog as fetchPlayStoreRating, but with the referral_cashback
     * transaction type and no order id, so it always sends a request.
     */
    private void fetchReferralCashback() {
        String authHeader = PreferenceStore.getInstance().getString("av_user_key", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("transactionType", "referral_cashback");

        subscriptions.add(apiService
                .getRatingCards(authHeader, params)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlayStoreRatingData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Play store dialog data completed");
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.log((Object) ("error came while downloading playstore data " + e.getCause()));
                    }

                    @Override
                    public void onNext(PlayStoreRatingData ratingData) {

                        if (ratingData != null && ratingData.dialogueType != null) {
                            PlayStoreRatingDialogue ratingDialogue = PlayStoreRatingDialogue.newInstance(ratingData.dialogueType, ratingData);
                            // Committed with state loss allowed for the same reason as the rating
                            // dialog: the result may land after state has been saved.
                            getSupportFragmentManager().beginTransaction().add(ratingDialogue, "playStoreDialog").commitAllowingStateLoss();
                        }
                    }
                }));
    }

    /**
     * Fetches referral options only when the referral library is initialised. A valid response
     * fills referrerOptions, loads both images, moves the card up and reveals the banner.
     */
    private void loadReferrerOptions() {

        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            subscriptions.add(ReferrerRepository.getInstance()
                    .
                            getReferrerOptions(PreferenceStore.getInstance().getString("av_user_key", null))
                    .
                            compose(NetworkModule.<ReferrrerOptionData>errorTransformer())
                    .
                            subscribeOn(Schedulers.io())
                    .
                            observeOn(AndroidSchedulers.mainThread())
                    .
                            subscribe(new Subscriber<ReferrrerOptionData>() {

                                @Override
                                public void onCompleted() {
                                    Logger.log((Object) "Completed the life cycle");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log((Object) ("On Error came :" + e.getMessage()));

                                }

                                @Override
                                public void onNext(ReferrrerOptionData referrrerOptionData) {
                                    // The banner is shown only when the options are allowed and
                                    // have a non-empty banner URL; any other response leaves the
                                    // banner hidden and referrerOptions unchanged.
                                    if (referrrerOptionData != null && referrrerOptionData.isAllowed && !TextUtils.isEmpty(referrrerOptionData.imageUrl)) {
                                        referrerOptions = referrrerOptionData;
                                        // The banner image goes straight into referralImage, while
                                        // the share image is decoded and saved to a file for the
                                        // share intent.
                                        loadImage(referrrerOptionData.imageUrl, false);
                                        loadImage(referrrerOptionData.shareImage, true);
                                        // The negative top margin pulls the cash card up now that
                                        // the banner occupies the space above it.
                                        shiftCardUp();
                                        referralImage.setVisibility(View.VISIBLE);

                                        // Analytics - cash referral banner shown
                                        ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                        clickEvent
                                                .setCategory("referral")
                                                .setAction(AppResources.StringRes.tz_referral_hcpage_banner_shown)
                                                .setLabel("garmefen cash");
                                        // The banner-shown event is sent only when
                                        // AppUtils.isMobileEndsWith4() is true.
                                        if (AppUtils.isMobileEndsWith4()) {
                                            ClickEvents.sendBasicClick(clickEvent);
                                        }
                                    }
                                }
                            }));
        }
    }

    /**
     * Hides the banner, gives the cash card a 35 px top margin (setMargins takes pixels) and sets
     * the card shadow background on cashbackContent.
     */
    private void hideReferralBanner() {
        referralImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) cashLinearLayout.getLayoutParams();
        param.setMargins(0, 35, 0, 0);
        cashLinearLayout.setLayoutParams(param);
        cashbackContent.setBackgroundResource(AppResources.DrawableRes.tz_card_shadow);
    }

    /**
     * Replaces the top margin with -55 px so the card overlaps the banner area; the other margins
     * are reset to 0.
     */
    private void shiftCardUp() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) cashLinearLayout.getLayoutParams();
        param.setMargins(0, -55, 0, 0);
        cashLinearLayout.setLayoutParams(param);
    }

    /**
     * Skips empty URLs. When shouldSave is true, the image is loaded as a bitmap and written to
     * disk instead of being displayed; otherwise it is centre-cropped into the banner view, with a
     * placeholder shown while it loads.
     */
    private void loadImage(String url, final boolean shouldSave) {

        if (!TextUtils.isEmpty(url)) {
            if (shouldSave) {
                com.bumptech.glide.request.target.SimpleTarget<Bitmap> imageTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        // The saved file's path becomes shareImagePath, which switches banner
                        // shares from text-only to image sharing.
                        shareImagePath = ImageLoader.saveBitmap(resource, "cyveria_image.png");
                    }
                };
                com.bumptech.glide.Glide.with(this).load(url).asBitmap().placeholder(AppResources.DrawableRes.tz_deals_default_img).into(imageTarget);
            } else {
                com.bumptech.glide.Glide.with(this).load(url).centerCrop().placeholder(AppResources.DrawableRes.tz_deals_default_img).into(referralImage);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view event is sent on every resume, but only when
        // AppUtils.isMobileEndsWith4Check() is true.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(this);
            clickEvent
                    .setCategory("home")
                    .setAction(AppResources.StringRes.tz_garmefen_cash_details)
                    .setValue("all");
            ClickEvents.sendBasicClick(clickEvent);
        }
        // Refetching on every resume keeps the header current after the user returns from the
        // top-up or upgrade screens.
        fetchWalletBalance();
    }

    /**
     * Records a screen-view event with the "Profile" category through AnalyticsTracker.
     */
    private void trackScreenView() {
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        analyticsEvent.putValue("category", "Profile");
        AnalyticsTracker.trackEventWithData("Screen_Garmefen_Cash_Details", analyticsEvent);
    }

    /**
     * Shows the progress view and requests the wallet data. Success caches the result and redraws
     * the header; failure falls back to the last cached points.
     */
    private void fetchWalletBalance() {
        cashProgress.setVisibility(View.VISIBLE);
        Subscription subscription = apiService.getLoyaltyPoints()
                .compose(NetworkModule.<GarmeFenCash>errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<GarmeFenCash>() {

                    @Override
                    public void onCompleted() {
                        // The progress view is hidden only on completion or error, not in onNext.
                        cashProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            cashProgress.setVisibility(View.GONE);
                            // The fallback reads the config cached by an earlier success. For
                            // example, 120 cached points shows the balance text with 120 and sets
                            // the sub-header and add-money visibility; 0 points shows the currency
                            // sign followed by "--".
                            int points = ValvaroCashManager.getConfig().pointsAvailable;
                            if (points != 0) {
                                headerInfoText.setText("Paylo cash balance" + getString(AppResources.StringRes.tz_rupees_unicode) + points);
                                subHeaderInfoText.setVisibility(ValvaroCashManager.isCashEnabled() ? View.VISIBLE : View.GONE);
                                addMoneyButton.setVisibility(!ValvaroCashManager.shouldShowBanner() ? View.GONE : View.VISIBLE);
                            } else {
                                headerInfoText.setText(getString(AppResources.StringRes.tz_rupees_unicode) + "--");
                            }
                            ZalretoApplication.getInstance().showToast("Unable to fetch wallet balance");
                            Logger.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onNext(GarmeFenCash garmeFenCash) {
                        if (garmeFenCash != null) {
                            // The config is cached before the redraw, so showUpgradeAlert,
                            // trackAddMoneyClick and the error fallback all read this latest
                            // response.
                            ValvaroCashManager.setConfig(garmeFenCash);
                            showWalletInfo(garmeFenCash);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Redraws the expiry strip in three cases: points about to expire with a future expiry date,
     * no points available, and any other balance. Every expiry view is hidden first, so only the
     * chosen case's views end up visible.
     */
    private void updateExpiryViews(GarmeFenCash garmeFenCash) {
        android.widget.TextView expiryText = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_text);
        android.widget.TextView days = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_time);
        android.widget.TextView hours = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_hours);
        android.widget.TextView mins = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_mins);
        android.widget.TextView hr_label = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_hours_label);
        android.widget.TextView min_label = (android.widget.TextView) findViewById(AppResources.IdRes.expiry_mins_label);
        android.widget.TextView rechargeText = (android.widget.TextView) findViewById(AppResources.IdRes.recharge_text);
        android.widget.TextView timeText = (android.widget.TextView) findViewById(AppResources.IdRes.colon);
        View layout = findViewById(AppResources.IdRes.expiry_layout);
        ImageView image = (ImageView) findViewById(AppResources.IdRes.recharge_icon);
        Button rechargeButton = (Button) findViewById(AppResources.IdRes.recharge_button);

        expiryText.setVisibility(View.GONE);
        days.setVisibility(View.GONE);
        hours.setVisibility(View.GONE);
        mins.setVisibility(View.GONE);
        hr_label.setVisibility(View.GONE);
        min_label.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        rechargeText.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // Resets the recharge listener to this activity, undoing a deals deep link set by an
        // earlier call.
        rechargeButton.setOnClickListener(this);

        // The expiry case needs both expiring points and an expiry time still in the future;
        // otherwise the zero-balance or default case is used.
        if (garmeFenCash.expirePoints > 0 && (garmeFenCash.expiryDate - System.currentTimeMillis() > 0)) {
            ExpiryInfo expiryInfo = computeExpiry(garmeFenCash.expiryDate);
            image.setImageResource(AppResources.DrawableRes.tz_garmefen_cash_info_icon);

            layout.setVisibility(View.VISIBLE);
            // The pay-bill hint appears only when no points are pending.
            if (garmeFenCash.pendingPoint == 0) {
                textEarn.setVisibility(View.VISIBLE);
                textEarn.setText(AppResources.StringRes.tz_you_can_pay_bill);
            }
            // Long expiries show whole days; shorter ones show two-digit hours and minutes
            // separated by the colon view.
            if (expiryInfo.showDays) {
                expiryText.setVisibility(View.VISIBLE);
                days.setVisibility(View.VISIBLE);
                expiryText.setText(Html.fromHtml("<b>" + getString(AppResources.StringRes.tz_rupees_unicode) + garmeFenCash.expirePoints + "</b> cash expires in"));
                days.setText(expiryInfo.days + " days");
            } else {
                expiryText.setVisibility(View.VISIBLE);
                hours.setVisibility(View.VISIBLE);
                mins.setVisibility(View.VISIBLE);
                hr_label.setVisibility(View.VISIBLE);
                min_label.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                expiryText.setText(Html.fromHtml("<b>" + getString(AppResources.StringRes.tz_rupees_unicode) + garmeFenCash.expirePoints + "</b> cash expires in"));
                hours.setText(expiryInfo.hours);
                mins.setText(expiryInfo.minutes);
            }
        } else if (garmeFenCash.pointsAvailable == 0) {
            rechargeText.setVisibility(View.VISIBLE);
            image.setImageResource(AppResources.DrawableRes.tz_garmefen_cash_earn_icon);
            if (garmeFenCash.pendingPoint == 0) {
                textEarn.setVisibility(View.VISIBLE);
                textEarn.setText(AppResources.StringRes.tz_you_can_pay_bill);
            }
            rechargeText.setText(String.format(getString(AppResources.StringRes.tz_find_hc_cash), priceFormatter.getLabel(2)));
            rechargeButton.setText(AppResources.StringRes.tz_see_deals);
            // With no balance, the recharge button opens the deals collection through the deep
            // link router instead of only being tracked.
            rechargeButton.setOnClickListener(v -> startActivity(DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/generic?url=/deals-new/v4/collection/208&title=Paylo+Coupons")
                    .getIntent()));
        } else {
            rechargeText.setVisibility(View.VISIBLE);
            image.setImageResource(AppResources.DrawableRes.tz_garmefen_cash_earn_icon);
            rechargeText.setText(String.format(getString(AppResources.StringRes.tz_audit_recharge), priceFormatter.getLabel(2)));
        }
    }

    /**
     * Splits the time left into whole hours and minutes, truncating the seconds. For example,
     * 200,000,000 ms gives 200,000 s, which is 55 hours and 33 minutes and is shown as "55" and
     * "33". If the time has already passed, showDays is false and every text field stays null.
     */
    private ExpiryInfo computeExpiry(long expiryDate) {

        ExpiryInfo info = new ExpiryInfo();
        long expiry = expiryDate - System.currentTimeMillis();

        if (expiry > 0) {

            long totalSec = expiry / 1000;
            int hours = (int) (totalSec / 3600);
            int mins = (int) ((totalSec % 3600) / 60);

            // More than 90 hours switches to a day count using integer division; for example, 100
            // hours shows as "4" days.
            if (hours > 90) {
                int days = hours / 24;
                info.showDays = true;
                info.days = days + "";
            } else {
                // A minimum of two integer digits pads single digits, so 5 minutes shows as "05".
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumIntegerDigits(2);
                info.hours = formatter.format(hours);
                info.minutes = formatter.format(mins);
                info.showDays = false;
            }
        }
        return info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing all subscriptions and cancelling the timer stops network callbacks from
        // touching views and stops ticks from reaching the event bus after the activity is
        // destroyed.
        NetworkModule.disposeSubscription(subscriptions);
        countDownTimer.cancel();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the default page, so only a switch to another page sends an event, labelled
        // with that page's title.
        if (position != 0 && AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(this);
            clickEvent
                    .setCategory("home")
                    .setAction(AppResources.StringRes.tz_garmefen_cash_details)
                    .setValue("" + pagerAdapter.getPageTitle(position));
            ClickEvents.sendBasicClick(clickEvent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the referral launcher when the screen leaves the foreground, but only if the
        // library was initialised.
        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            com.cyveria.ReferralLauncher.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the recharge button is routed here; this handler tracks the click and does nothing
        // else.
        if (view.getId() == AppResources.IdRes.recharge_button) {
            // Recharge Now clicked
            trackRechargeClick();
        }
    }

    /**
     * Sends the recharge-now click event under the "hccash" category.
     */
    private void trackRechargeClick() {
        ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(this);
        clickEvent.setCategory("hccash").setAction(AppResources.StringRes.tz_hccash_rechargenow_clicked);
        ClickEvents.sendBasicClick(clickEvent);
    }

    /**
     * Decodes the resource bitmap and wraps it in a drawable that repeats on both axes.
     */
    private Drawable getTiledDrawable(int resourceId) {
        Bitmap b = BitmapFactory.decodeResource(getResources(), resourceId);
        BitmapDrawable bd = new BitmapDrawable(getResources(), b);
        bd.setTileModeX(Shader.TileMode.REPEAT);
        bd.setTileModeY(Shader.TileMode.REPEAT);
        return bd;
    }

    /**
     * Integer.MAX_VALUE ms is about 24.8 days, so in practice the timer keeps ticking once per
     * second for the whole life of the activity until onDestroy cancels it.
     */
    public void startCountdown() {

        // Posts the elapsed milliseconds to the event bus every second
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Subtracts the remaining time from the full duration to get the time since start;
                // for example, a tick with MAX_VALUE - 5000 remaining posts "5000".
                long secondsSince = Integer.MAX_VALUE - millisUntilFinished;
                eventBus.post(EventKeys.COUNTDOWN_TICK, secondsSince + "");
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Result of computeExpiry. days is filled only when showDays is true, and hours and minutes
     * only when it is false.
     */
    private static class ExpiryInfo {
        boolean showDays;
        String hours, minutes, days;
    }

    /**
     * Hides every header view and button first, then turns each one back on from the response:
     * texts when they are non-null, the info icon when top-up info exists, and the buttons from
     * their flags. A blocked account that also needs an upgrade ends with add money hidden and
     * disabled.
     */
    public void showWalletInfo(GarmeFenCash config) {

        headerInfoText.setVisibility(View.GONE);
        headerContextIcon.setVisibility(View.GONE);
        subHeaderInfoText.setVisibility(View.GONE);
        subHeaderContextIcon.setVisibility(View.GONE);
        addMoneyButton.setVisibility(View.GONE);
        upgradeValvaroCashButton.setVisibility(View.GONE);

        headerInfoText.setVisibility(config.headerText == null ? View.GONE : View.VISIBLE);
        headerInfoText.setText(config.headerText);
        subHeaderInfoText.setVisibility(config.subHeaderText == null ? View.GONE : View.VISIBLE);
        subHeaderInfoText.setText(config.subHeaderText);
        // This visibility is overridden just below by the style check, which alone decides whether
        // the sub-header icon is shown.
        subHeaderContextIcon.setVisibility(config.subHeaderText == null ? View.GONE : View.VISIBLE);
        headerContextIcon.setVisibility(config.valvaroCashTopupInfo == null ? View.GONE : View.VISIBLE);

        // Style 1 shows the sub-header icon and uses the accent colour for the text; any other
        // style hides the icon and uses dark gray.
        if (config.style == 1) {
            subHeaderContextIcon.setVisibility(View.VISIBLE);
            subHeaderInfoText.setTextColor(CommonUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent85, this));
        } else {
            subHeaderContextIcon.setVisibility(View.GONE);
            subHeaderInfoText.setTextColor(ZalretoApplication.getInstanceContext().getResources().getColor(AppResources.ColorRes.gray_dark));
        }

        if (config.showUpgradeAlert) {
            upgradeValvaroCashButton.setVisibility(View.VISIBLE);
        }

        // The cash section and the add-money button follow the same flag; with the flag off, the
        // whole section is hidden.
        if (config.showValvaroCashAddition) {
            addMoneyButton.setVisibility(View.VISIBLE);
            ViewUtils.show(valvaroCashSection);
        } else {
            ViewUtils.hide(valvaroCashSection);
        }

        // Checked last so that, when an upgrade is required and the account is blocked, it
        // overrides the add-money state set above.
        if (config.showUpgradeAlert && config.blocked) {
            upgradeValvaroCashButton.setVisibility(View.VISIBLE);
            upgradeValvaroCashButton.setEnabled(true);
            addMoneyButton.setVisibility(View.GONE);
            addMoneyButton.setEnabled(false);
        }
    }
}
