/*
 * Runs the recharge screen. It loads the user's recent recharges, adds device contact names and
 * offer status to them, and shows them in a quick-recharge list. It then builds a three-page pager
 * of mobile, DTH and datacard forms. Intent extras read at launch set the deep-link type, preset
 * data, order id and screen type, and the pager adapter reads these when it creates each page.
 * Clicks from the list adapter, the views and the event bus arrive as RxJava streams on the main
 * thread. Fragments talk back through the public click and load subjects and through
 * onRechargeTypeSelected.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.Prefs;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.zalreto.activity.transactions.recharge.Data.ContactEntry;
import com.zalreto.activity.transactions.recharge.Data.OfferItem;
import com.zalreto.activity.transactions.recharge.Data.PlanListResponse;
import com.zalreto.activity.transactions.recharge.Data.PlanListResponse.PlanItem;
import com.zalreto.activity.transactions.recharge.Data.PlanListResponse.PlanItem.PlanAction;
import com.zalreto.activity.transactions.recharge.Data.PromoStatus;
import com.zalreto.activity.transactions.recharge.Data.PromotionInfo;
import com.zalreto.activity.transactions.recharge.Data.RechargeBanner;
import com.zalreto.activity.transactions.recharge.Data.RechargeProduct;
import com.zalreto.activity.transactions.recharge.adapter.QuickRechargeAdapter;
import com.zalreto.activity.transactions.recharge.adapter.event.QuickRechargeItem;
import com.zalreto.activity.transactions.recharge.adapter.event.QuickRechargeTag;
import com.zalreto.activity.transactions.recharge.fragment.BaseRechargeFragment;
import com.zalreto.activity.transactions.recharge.fragment.NewUserPromotionDialog;
import com.zalreto.activity.transactions.recharge.fragment.PresetDataListener;
import com.zalreto.activity.transactions.recharge.fragment.PresetRechargeData;
import com.zalreto.activity.transactions.recharge.fragment.RechargeDatacardFragment;
import com.zalreto.activity.transactions.recharge.fragment.RechargeDthFragment;
import com.zalreto.activity.transactions.recharge.fragment.RechargeListener;
import com.zalreto.activity.transactions.recharge.fragment.RechargeMobileFragment;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.CouponEvent;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.data.order.OrderData;
import com.zalreto.data.order.OrderData.OrderDetails;
import com.zalreto.data.order.OrderData.OrderDetails.OrderField;
import com.zalreto.data.order.OrderData.OrderDetails.OrderItem;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.valvaro.recharge.api.RechargeApi;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.newfeed.config.ConfigLoader;
import com.zalreto.ui.cabs.CabsFragment;
import com.zalreto.ui.cabs.CabsHost;
import com.zalreto.ui.inappnotification.model.InAppNotification;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.notifications.NotificationHelper;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.PlanUpdateEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.DepthPageTransformer;
import com.zalreto.view.FlexibleViewPager;
import com.zalreto.view.JhampakView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the promotion dialog's recharge callback, the recharge listener that fragments call
 * with preset data, and the cabs host interface, for which it supplies the coupon subject.
 */
public class RechargeActivityV2 extends BaseActivity
        implements NewUserPromotionDialog.OnRechargeListener, RechargeListener, CabsHost {

    public static final String RECHARGE_TYPE = "RECHARGE";
    /**
     * The deep-link type values. setupViewPager maps them to pages 0, 1 and 2, and getItem uses
     * them to choose which page receives the preset data.
     */
    public static final String MOBILE_TYPE = "mobile";
    public static final String DTH_TYPE = "dth";
    public static final String DATACARD_TYPE = "datacard";
    /**
     * Used as the key both for the launching intent extra and for the argument bundle given to
     * each recharge fragment.
     */
    public static final String PRESET_DATA_KEY = "presetData";
    public static final String SOFT_ALERT_KEY = "SOFT_ALERT";
    public static final String HARD_ALERT_KEY = "HARD_ALERT";
    /**
     * Request code for BrowsePlansActivity. onActivityResult handles only results that carry this
     * code.
     */
    public static final int BROWSE_PLANS_REQUEST_CODE = 10;
    /**
     * Plan-type values written into preset data. onRechargeTypeSelected also matches lower-cased
     * type strings against them.
     */
    private static final String PREPAID = "prepaid";
    private static final String POSTPAID = "postpaid";
    /**
     * Compared with the quick-recharge item type, ignoring case. Datacard items take their plan
     * type from the SIM card type instead.
     */
    private static final String DATACARD = "Datacard";
    private static final String TIME_STAMP_KEY = "timeStamp";
    private static final String TAG = RechargeActivityV2.class.getName();
    /**
     * Set to true once a coupon banner with a description is shown. trackScreenView reports it
     * with every later screen view.
     */
    private boolean hasOfferBanner = false;
    /**
     * True only when a deep-link intent carried a deepLinkType extra. A deepLinkType set later
     * from a loaded order selects a page or passes preset data only when this flag is also set.
     */
    private boolean hasDeepLink = false;
    private boolean firstTimeUser = false;
    /**
     * Passed to the mobile page's arguments only when the deep link targets the mobile type.
     */
    private boolean launchBrowsePlan;
    private String deepLinkType = "";
    private String screenType;
    /**
     * Together with screenType, decides whether loadOrderDetails fetches an order before the pager
     * is built. It is parsed with Long.parseLong.
     */
    private String orderId;
    /**
     * Replaced by the deep-link extra, by applyOrderInfo and by onRechargeTypeSelected. The pager
     * adapter gives it only to the page that matches deepLinkType.
     */
    private PresetRechargeData presetData;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private RecyclerView quickRechargeList;
    private QuickRechargeAdapter quickRechargeAdapter;
    private RechargePagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private FlexibleViewPager viewPager;
    private Button rechargeNowButton;
    private JhampakView loadingView;
    /**
     * The last recent-recharges response. applyPromoStatus edits its items in place and redraws
     * them, so it relies on this field being set before the offer status arrives.
     */
    private PlanListResponse rechargeData;
    /**
     * The data from coupon events of type 2. It is passed to the coupons listing the next time the
     * listing opens.
     */
    private CouponsListingData couponsFilter;
    /**
     * Created in observeCoupons and handed out through getCouponSubject.
     */
    private rx.subjects.PublishSubject<CouponEvent> couponSubject;
    /**
     * Each string emitted here is passed to fetchNewUserPromotion.
     */
    private rx.subjects.PublishSubject<String> promoSubject;
    /**
     * Handed to the quick-recharge adapter. Each string emitted here is opened as a URL in the
     * special plans web page.
     */
    private rx.subjects.PublishSubject<String> numberSubject;
    /**
     * Each of these emits one null item per recharge-now click while its page is on screen.
     * Fragments get them through the public getters.
     */
    private rx.subjects.PublishSubject<Void> mobileTabClicks;
    private rx.subjects.PublishSubject<Void> dthTabClicks;
    private rx.subjects.PublishSubject<Void> datacardTabClicks;
    /**
     * Each of these emits true every time the pager moves to its page.
     */
    private rx.subjects.PublishSubject<Boolean> mobileLoaded;
    private rx.subjects.PublishSubject<Boolean> dthLoaded;
    private rx.subjects.PublishSubject<Boolean> datacardLoaded;
    /**
     * Filled by the component's inject(this) call in onCreate. rechargeApi is then set again
     * directly from the same component.
     */
    @d.a.a_2
    RechargeApi rechargeApi;
    @d.a.a_2
    OrdersApi orderApi;
    @d.a.a_2
    EventBus eventBus;
    private ErrorView errorView;
    private TextView noInternetText;
    private com.zalreto.view.TextView couponDescription;
    private View couponBanner;
    private View nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subjects must exist before the subscriptions below use them and before any fragment
        // asks for them through the getters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_layout);
        setupToolbar(true, getResources().getString(R.string.activity_title_recharge));
        promoSubject = rx.subjects.PublishSubject.create();
        numberSubject = rx.subjects.PublishSubject.create();
        mobileTabClicks = rx.subjects.PublishSubject.create();
        dthTabClicks = rx.subjects.PublishSubject.create();
        datacardTabClicks = rx.subjects.PublishSubject.create();
        mobileLoaded = rx.subjects.PublishSubject.create();
        dthLoaded = rx.subjects.PublishSubject.create();
        datacardLoaded = rx.subjects.PublishSubject.create();
        // Injection must run before eventBus is subscribed below and before orderApi is used in
        // loadOrderDetails.
        ZalretoApplication.getInstance().getComponent().inject(this);
        rechargeApi = ZalretoApplication.getInstance().getComponent().rechargeApi();

        // Created before observeCoupons, which adds its subscription to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        observeCoupons();

        ImageView helpIcon = (ImageView) findViewById(R.id.need_help_imageview);
        View couponsText = findViewById(R.id.tv_coupons_text);
        couponBanner = findViewById(R.id.coupon_banner);
        couponDescription = (com.zalreto.view.TextView) findViewById(R.id.recharge_coupon_des);

        // Stays hidden until showCouponBanner gets a first banner that has a description.
        ViewUtils.hide(couponBanner);

        // numberSubject is given to the adapter and is subscribed further down to open special
        // plan pages.
        quickRechargeAdapter = new QuickRechargeAdapter(this, numberSubject);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        quickRechargeList = (RecyclerView) findViewById(R.id.quick_recharge_list);
        quickRechargeList.setAdapter(quickRechargeAdapter);
        quickRechargeList.setLayoutManager(manager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (FlexibleViewPager) findViewById(R.id.recharge_view_pager);
        // Paging is disabled, so pages change through the tab layout and the setCurrentItem calls
        // in this class.
        viewPager.setPagingEnabled(false);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // With three pages, a limit of 3 keeps every recharge page alive, so each fragment keeps
        // its state across tab switches.
        viewPager.setOffscreenPageLimit(3);
        rechargeNowButton = (Button) findViewById(R.id.recharge_now_button);
        loadingView = (JhampakView) findViewById(R.id.quickrecharge_loading_view);
        errorView = (ErrorView) findViewById(R.id.quickrecharge_error_view);
        noInternetText = (TextView) findViewById(R.id.no_internet_text);

        // Only one launch source is handled. The checks run in order: notification, then deferred
        // deep link, then regular deep link.
        if (getIntent().hasExtra("from_notification")) {
            // Sends action type 1 with the notification id to the broadcast receiver. A missing id
            // is read as 0.
            int notificationId = getIntent().getExtras().getInt("notification_id");
            Intent intent = new Intent(ZalretoApplication.getInstance(), ActionBroadcastReceiver.class);
            intent.putExtra("action_type", 1);
            intent.putExtra("notification_id", notificationId);
            sendBroadcast(intent);
        } else if (getIntent().hasExtra("launched_from_deferred_deepling")) {
            // Tracks the deferred deep-link launch with the user's channel id, then asks for a
            // new-user promotion with the RECHARGE constant as its argument.
            com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
            propertyMap.c("User_id", UserController.getInstance().getUser().getChannelId());
            AnalyticsTracker.track(getString(R.string.deferred_deeplink_triggered), propertyMap);
            fetchNewUserPromotion(RECHARGE_TYPE);
        } else if ((getIntent().hasExtra("isDeepLink") && getIntent().getBooleanExtra("isDeepLink", false))) {
            if (getIntent().hasExtra("deepLinkType")) {
                hasDeepLink = true;
                deepLinkType = getIntent().getStringExtra("deepLinkType");
            }
            if (getIntent().hasExtra("launch_browse_plan")) {
                launchBrowsePlan = true;
            }
            if (getIntent().hasExtra(PRESET_DATA_KEY)) {
                presetData = (PresetRechargeData) getIntent().getSerializableExtra(PRESET_DATA_KEY);
            }
            if (getIntent().hasExtra("screenType")) {
                screenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().hasExtra("orderId")) {
                orderId = getIntent().getStringExtra("orderId");
            }
            // The coupons listing can open at once, because it needs only the fragment manager and
            // the current coupons filter.
            if (getIntent().hasExtra("showCoupons") && getIntent().getBooleanExtra("showCoupons", false)) {
                showCouponsListing();
            }
        }

        /*
      subscribe for click events
     */
        subscriptions.add(quickRechargeAdapter.getTagClicks().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).b(
                this::showTagFromItem, RechargeActivityV2::logPlanError
        ));

        // The adapter click streams are observed on the main thread, because each handler opens a
        // dialog or activity or switches tabs.
        subscriptions.add(quickRechargeAdapter.getItemClicks().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).b(
                this::showQuickRechargeItem, RechargeActivityV2::logCouponError
        ));

        // Order clicks deliver an observable, not an order. openOrderReview subscribes to it.
        subscriptions.add(quickRechargeAdapter.getOrderClicks().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).b(
                this::openOrderReview, RechargeActivityV2::logBannerError
        ));

        // Browse-plan clicks carry the bundle that is forwarded to BrowsePlansActivity. The chosen
        // plan comes back through onActivityResult.
        subscriptions.add(quickRechargeAdapter.getBrowsePlanClicks().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).b(
                this::openBrowsePlans, RechargeActivityV2::logPromoError
        ));

        // Each page change runs onTabChanged, which tracks the screen and emits on that page's
        // loaded subject.
        subscriptions.add(com.jakewharton.rxbinding.a.a.a.a_2.a(viewPager)
                                .subscribe(this::onTabChanged, RechargeActivityV2::logRefreshError)
        );

        subscriptions.add(numberSubject.subscribe(this::openSpecialPlansPage));

        // Tapping the error view retries the recent-recharges request. That request rebuilds the
        // pager when it succeeds.
        subscriptions.add(RxViews.clicks(errorView)
                                .subscribe(this::onRefreshRequested)
        );

        subscriptions.add(RxViews.clicks(couponsText)
                                .subscribe(this::onCouponsClicked)
        );

        subscriptions.add(RxViews.clicks(helpIcon)
                                .subscribe(this::onHelpClicked)
        );

        subscriptions.add(promoSubject.subscribe(this::fetchNewUserPromotion)
        );

        // throttleFirst lets through only the first click in any two-second window, so a double
        // tap reaches the page's click subject once.
        subscriptions.add(RxViews.clicks(rechargeNowButton).throttleFirst(2, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(this::onTabPageClicked)
        );
        // Plan update events rename the list item at the position they carry.
        subscriptions.add(eventBus.subscribe(EventType.PLAN_UPDATE,
                rx.observers.Subscribers.create(this::onPlanEvent, RechargeActivityV2::logCallbackError)));
        // The network loads start last, after every view and subscription they touch has been set
        // up.
        trackScreenView("Screen_QuickRecharge");
        fetchRechargeNames();
        loadCouponBanner();
        loadInAppNotification();
    }

    /**
     * Success handler for saving contacts. The result is not used.
     */
    private static void noOpVoid(Void useless) {
        // ignore
    }

    /**
     * Opens the tag dialog with the tag's type, description and module type.
     */
    private void showTagFromItem(QuickRechargeTag item) {
        showTagDialogue(item.tagType, item.tagDescription, item.moduleType);
    }

    /**
     * Logs the localized message under TAG. It is the error handler for tag clicks.
     */
    static void logPlanError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Logs the localized message under TAG. It is the error handler for item clicks.
     */
    static void logCouponError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Unpacks an item click into launchQuickRecharge, which builds preset data and switches to the
     * matching tab.
     */
    private void showQuickRechargeItem(QuickRechargeItem item) {
        launchQuickRecharge(item.number, item.amount, item.itemType, item.operatorName, item.circleName,
                item.type, item.operatorId, item.simCardType);
    }

    /**
     * Logs the localized message under TAG. It is the error handler for order clicks.
     */
    static void logBannerError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Logs the localized message under TAG. It is the error handler for browse-plan clicks.
     */
    static void logPromoError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Runs on every page change. It hides the keyboard, tracks the screen view, then tells the
     * page on screen that it is showing. Positions outside 0 to 2 emit nothing and are tracked
     * with an empty screen name.
     */
    private void onTabChanged(Integer position) {
        AppUtils.hideKeyboard(this);
        trackScreenView(screenNameForPosition(position));
        switch (position) {
            case 0:
                mobileLoaded.onNext(true);
                break;
            case 1:
                dthLoaded.onNext(true);
                break;
            case 2:
                datacardLoaded.onNext(true);
                break;
        }
    }

    /**
     * Logs the localized message under TAG. It is the error handler for pager page changes.
     */
    static void logRefreshError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * The retry path. It reloads the recent recharges, which shows the loader again and rebuilds
     * the pager.
     */
    private void onRefreshRequested(Void aVoid) {
        fetchRechargeNames();
    }

    /**
     * Users with a suspicious-activity count above zero get the warning dialog, added under the
     * bottom-fragment tag, instead of the coupon list.
     */
    private void onCouponsClicked(Void aVoid) {
        if(UserController.getInstance().getSuspiciousActivityCount() > 0){
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.cab_list);
            SuspiciousActivityDialog dialogFragment =
                    !(fragment instanceof CabsFragment) ? SuspiciousActivityDialog.newInstance("recharge", "couponListing_recharge")
                            : SuspiciousActivityDialog.newInstance("recharge", "couponListing_recharge");
            fragmentManager.beginTransaction().add(dialogFragment, "BOTTOM_FRAGMENT_STACK").commit();
        }else{
            showCouponsListing();
        }
    }

    /**
     * When the customer support preference is on, help opens through the in-app deep-link router.
     * Otherwise the FAQ page opens in the web feed, with its path taken from resources.
     */
    private void onHelpClicked(Void aVoid) {
        trackHelpClicked();
        if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
            DeepLinkRouter.parse("garmefen://garmefen/customersupport/landing?orderType=1").open(this);
        } else {
            Intent intent = new Intent(this, WebFeedActivity.class);
            intent.putExtra("url", "https://help.example" + getResources().getString(R.string.recharge_faq_url));
            intent.putExtra("title", getString(R.string.raise_recharge_title));
            startActivity(intent);
        }
    }

    /**
     * Opens the given link in the web feed under the special plans title. Links emitted on
     * numberSubject end up here.
     */
    private void openSpecialPlansPage(String deepLink) {
        Intent intent = new Intent(this, WebFeedActivity.class);
        intent.putExtra("url", deepLink);
        intent.putExtra("title", getString(R.string.special_plans_string));
        startActivity(intent);
    }

    /**
     * Sends a recharge-now click to the subject of the page on screen, so only that page's
     * fragment reacts to it.
     */
    private void onTabPageClicked(Void aVoid) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                mobileTabClicks.onNext((Void) null);
                break;
            case 1:
                dthTabClicks.onNext((Void) null);
                break;
            case 2:
                datacardTabClicks.onNext((Void) null);
                break;
        }
    }

    /**
     * Null events are ignored.
     */
    private void onPlanEvent(PlanUpdateEvent planUpdateEvent) {
        if (planUpdateEvent != null) {
            updatePlanItem(planUpdateEvent);
        }
    }

    /**
     * Logs the localized message under TAG. It is the error handler for the plan update stream.
     */
    static void logCallbackError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Loads the in-app notification from the named JSON config off the main thread. A non-null
     * result is shown under the recharge screen name, and errors are only logged.
     */
    private void loadInAppNotification() {
        rx.Observable<InAppNotification> configObservable = ConfigLoader.load("in_ap_notification.json", InAppNotification.class);
        Subscription rxSubscription = configObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<InAppNotification>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(InAppNotification inAppNotification) {
                        if (inAppNotification != null) {
                            NotificationHelper.show(getSupportFragmentManager(), "recharge", inAppNotification);
                        }
                    }
                });
        subscriptions.add(rxSubscription);
    }

    /**
     * Renames the adapter item at the event's position and redraws the list. A position outside
     * the list, or any other exception, is logged and leaves the list unchanged.
     */
    private void updatePlanItem(PlanUpdateEvent o) {
        try {
            PlanItem planItem = quickRechargeAdapter.getItems().get(o.position);
            planItem.name = o.name;
            quickRechargeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onRechargeClicked() {
        // Tracks the promotion dialog's recharge-now click as a recharge analytics event.
        trackRechargeSuccess(R.string.recharge_hcbanner_rechargenowclicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the stored subscriptions, so their callbacks stop reaching this activity's
        // views after destruction.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Get the Result Code for the activity started
     *
     * @param requestCode Request Code sent to the activity
     * @param resultCode  Status Code for the activity
     * @param data        Data Returned from the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only browse-plan results that carry a product id or an amount are handled. Missing int
        // extras default to -1 and missing strings to null.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BROWSE_PLANS_REQUEST_CODE) {
            if (data != null && (data.hasExtra("product_id") || data.hasExtra("amount"))) {
                RechargeProduct rechargeProduct = new RechargeProduct();
                rechargeProduct.productId = data.getIntExtra("product_id", -1);
                rechargeProduct.amount = data.getStringExtra("amount");
                rechargeProduct.talktime = data.getStringExtra("talktime");
                rechargeProduct.validity = data.getStringExtra("validity");
                rechargeProduct.planDescription = data.getStringExtra("plan_desc");
                rechargeProduct.position = data.getIntExtra("positionOfItem", -1);
                // The product, which carries the list position returned as positionOfItem, is
                // handed to the adapter's plan selection.
                quickRechargeAdapter.getPlanSelection().a(rechargeProduct);
            }
        }
    }

    /**
     * Does the same as openSpecialPlansPage, for callers outside this class.
     */
    public void openSpecialPlans(String deepLink) {
        Intent intent = new Intent(this, WebFeedActivity.class);
        intent.putExtra("url", deepLink);
        intent.putExtra("title", getString(R.string.special_plans_string));
        startActivity(intent);
    }



    /**
     * Starts the main load. If the recharge names were edited less than 15 minutes ago, the
     * current time is sent as the timeStamp parameter. Example: an edit stored at 1,000,000 ms
     * with the clock at 1,600,000 ms gives 600,000 ms, which is under 900,000, so the parameter is
     * sent.
     */
    private void fetchRechargeNames() {
        showLoader();
        Long editTime = Prefs.getInstance().getLong("rechargeNameEditTimeStamp", 0L);
        // 15 * 60 * 1000 is 900,000 ms. With no stored edit the default is 0, so the difference is
        // the whole clock value and no parameter is added.
        boolean recentEdit = System.currentTimeMillis() - editTime < 15 * 60 * 1000;
        HashMap<String, String> params = new HashMap<>();
        if (recentEdit) {
            params.put(TIME_STAMP_KEY, String.valueOf(System.currentTimeMillis()));
        }
        subscriptions.add(
                rechargeApi.getRecentRecharges(params)
                        .a(NetworkUtils.networkTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onRechargeDataLoaded, this::showErrorState)
        );
    }

    /**
     * Success path of the main load, and the order matters. rechargeData is stored first because
     * applyPromoStatus reads it later. Then the list is drawn, the first-time flag is stored
     * before the pager reads it, the pager is built through loadOrderDetails, contact names are
     * matched and offers are checked.
     */
    private void onRechargeDataLoaded(PlanListResponse planListResponse) {
        rechargeData = planListResponse;
        displayRechargeData(planListResponse);
        if (planListResponse != null) {
            onFirstTimeUserChanged(planListResponse.firstTimeUser);
        }
        loadOrderDetails();
        matchContacts(planListResponse);
        loadOffers(planListResponse);
    }

    /**
     * An IOException is treated as no connection: error type 1, the no-internet text and a toast.
     * Any other failure shows the generic recharge error. Both cases hide the scroll content and
     * end the loader, and tapping the error view retries.
     */
    final void showErrorState(Throwable throwable) {
        hideLoader();
        if (throwable instanceof IOException) {
            ViewUtils.show(errorView);
            ViewUtils.hide(nestedScrollView);
            errorView.setErrorType(1);
            noInternetText.setText(getString(R.string.mvp_internet_not_connected));
            ZalretoApplication.getInstance().showToast(getString(R.string.mvp_internet_fail_msg));
        } else {
            ViewUtils.show(errorView);
            ViewUtils.hide(nestedScrollView);
            errorView.showError(getString(R.string.rchrg_mvp_error_msg));
        }
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Builds the pager at once unless both orderId and screenType came from the deep link. In that
     * case it waits for the order, so preset data can be filled from it first.
     */
    private void loadOrderDetails() {
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(screenType)) {
            setupViewPager();
            return;
        }
        subscriptions.add(orderApi.getOrder(Long.parseLong(orderId)).subscribeOn(rx.schedulers.Schedulers.io()).a(NetworkUtils.networkTransformer()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOrderLoaded, this::onOrderLoadError)
        );
    }

    /**
     * Preset data is filled from the order before the pager is built, so the pages created next
     * read it. The order review opens on top only when screenType is order_review, ignoring case.
     */
    private void onOrderLoaded(OrderData orderdata) {
        if (orderdata != null) {
            applyOrderInfo(orderdata.details);
            setupViewPager();
            if ("order_review".equalsIgnoreCase(screenType)) {
                Intent intent = new Intent(this, RechargeOrderReviewActivity.class);
                intent.putExtra("order_data", orderdata);
                startActivity(intent);
            }
        } else {
            setupViewPager();
        }
    }

    /**
     * A failed order lookup still builds the pager, only without preset data from the order.
     */
    final void onOrderLoadError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
        setupViewPager();
    }

    /**
     * Rebuilds presetData from the order. The number, operator and circle come from named field
     * attributes. Module ids 1, 9 and 10 set deepLinkType to mobile, DTH or datacard, and the last
     * matching field wins. Any exception is logged, and whatever was filled before it stays in
     * place.
     */
    private void applyOrderInfo(OrderDetails orderDetails) {
        try {
            presetData = new PresetRechargeData();
            if (orderDetails.fields != null && orderDetails.fields.size() != 0) {
                for(OrderField value : orderDetails.fields) {
                    switch (value.attribute.name) {
                        case "Mobile_Number":
                        case "dth_account_no":
                        case "datacard_number":
                            presetData.number = value.value;
                            break;
                        case "Mobile_Operator":
                        case "DTH_Operator":
                            presetData.operatorName = value.value;
                            break;
                        case "Circle":
                            // A null circle value leaves any earlier circle name in place.
                            if (value.value != null) {
                                presetData.circleName = value.value;
                            }
                            break;
                    }

                    if (value.attribute.moduleId == 1) {
                        deepLinkType = MOBILE_TYPE;
                    } else if (value.attribute.moduleId == 9) {
                        deepLinkType = DTH_TYPE;
                    } else if (value.attribute.moduleId == 10) {
                        deepLinkType = DATACARD_TYPE;
                    }
                }
            }
            // Each item overwrites planType, so the last item decides: a postpaid category,
            // ignoring case, gives postpaid, and anything else gives prepaid.
            for(OrderItem orderItem : orderDetails.items) {
                if(POSTPAID.equalsIgnoreCase(orderItem.product.category.name))
                    presetData.planType = POSTPAID;
                else presetData.planType = PREPAID;
            }
            // The amount string is parsed as a double and cut to an int, so "199.75" becomes
            // "199".
            presetData.amount = String.valueOf((int) Double.valueOf(orderDetails.amount.value).doubleValue());
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Creates a fresh adapter on every call and attaches the tabs to it. For a deep link it also
     * selects the page for its type, and unknown types stay on page 0. It ends the loading state
     * started in fetchRechargeNames.
     */
    private void setupViewPager() {
        ViewUtils.hide(errorView);
        ViewUtils.show(nestedScrollView);
        pagerAdapter = new RechargePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (hasDeepLink && !TextUtils.isEmpty(deepLinkType)) {
            switch (deepLinkType) {
                case MOBILE_TYPE:
                    viewPager.setCurrentItem(0);
                    break;
                case DTH_TYPE:
                    viewPager.setCurrentItem(1);
                    break;
                case DATACARD_TYPE:
                    viewPager.setCurrentItem(2);
                    break;
            }
        }
        hideLoader();
    }

    /**
     * The dialog is shown only when the factory returns one.
     */
    private void showTagDialogue(String type, String type_desc, int moduleType) {
        QuickRechargeTagDialogue dialog = QuickRechargeTagDialogue.newInstance(type, type_desc, moduleType);
        if (dialog != null)
            dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Subscribes to the order observable off the main thread and opens the order review with the
     * result. On failure it logs the error and shows a short retry toast. A null observable does
     * nothing.
     */
    private void openOrderReview(rx.Observable<OrderData> directOrder) {
        if (directOrder != null) {
            showLoader();
            directOrder.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).b(new Subscriber<OrderData>() {
                                                                          @Override
                                                                          public void onCompleted() {

                                                                          }

                                                                          @Override
                                                                          public void onError(Throwable e) {
                                                                              hideProgress();
                                                                              Logger.log(TAG, e.toString());
                                                                              Toast.makeText(RechargeActivityV2.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                                                                          }

                                                                          @Override
                                                                          public void onNext(OrderData orderData) {
                                                                              hideProgress();
                                                                              Intent intent = new Intent(RechargeActivityV2.this, RechargeOrderReviewActivity.class);
                                                                              intent.putExtra("order_data", orderData);
                                                                              startActivity(intent);
                                                                          }
                                                                      }
                    );
        }
    }

    /**
     * Builds preset data from a quick-recharge item and routes it through onRechargeTypeSelected.
     * For datacard items, SIM type 1 means prepaid and any other value postpaid. Other items use
     * their item type as the plan type, which onRechargeTypeSelected may then overwrite.
     */
    private void launchQuickRecharge(String number, String planAmount, String quickRechargeItemType,
                                     String operatorName, String circleName, int type, int operatorId, int simCardType) {
        PresetRechargeData rechargeData = new PresetRechargeData();
        rechargeData.number = "" + number;
        rechargeData.amount = "0";
        rechargeData.operatorName = operatorName;
        rechargeData.circleName = circleName;
        rechargeData.type = String.valueOf(type);
        rechargeData.operatorId = String.valueOf(operatorId);
        rechargeData.amount = planAmount;
        if (DATACARD.equalsIgnoreCase(quickRechargeItemType)) {
            if (simCardType == 1)
                rechargeData.planType = PREPAID;
            else
                rechargeData.planType = POSTPAID;
        } else
            rechargeData.planType = quickRechargeItemType;
        onRechargeTypeSelected(quickRechargeItemType, rechargeData);
    }

    /**
     * Started for a result, so the chosen plan comes back under BROWSE_PLANS_REQUEST_CODE.
     */
    private void openBrowsePlans(Bundle bundle) {
        Intent intent = new Intent(this, BrowsePlansActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, BROWSE_PLANS_REQUEST_CODE);
    }

    /**
     * Refreshes the recent recharges list with the given data.
     *
     * @param planListResponse object of the model class which holds the data
     */
    public void displayRechargeData(PlanListResponse planListResponse) {
        addActionItems(planListResponse);
        showRechargeList(planListResponse);
    }

    /**
     * Appends one action per item. DTH items get the new-amount label. Postpaid items with an
     * empty action list get pay-bill, and other postpaid items get new-amount. Everything else
     * gets new-plan. The label check below stops repeated redraws from stacking actions. Example:
     * a postpaid item with no actions gets a pay-bill action once.
     */
    private void addActionItems(PlanListResponse planListResponse) {
        for (PlanItem planItem : planListResponse.items) {
            PlanAction planAction = planItem.new PlanAction();
            if (planItem.type != null && (POSTPAID.equalsIgnoreCase(planItem.type) || DTH_TYPE.equalsIgnoreCase(planItem.type))) {
                if (DTH_TYPE.equalsIgnoreCase(planItem.type)) {
                    planAction.label = getString(R.string.new_amount_string);
                } else if (planItem.actions != null && planItem.actions.size() == 0) {
                    planAction.label = getString(R.string.pay_bill_string);
                } else
                    planAction.label = getString(R.string.new_amount_string);
            } else {
                planAction.label = getString(R.string.new_plan_string);
            }
            // the action entry is added only once, after entries without a label
            if (planItem.actions.size() == 0 || planItem.actions.get(planItem.actions.size() - 1).label == null)
                planItem.actions.add(planAction);
        }
    }

    /**
     * Hides the loading view and gives the whole response to the adapter.
     */
    private void showRechargeList(PlanListResponse planListResponse) {
        loadingView.setVisibility(View.GONE);
        quickRechargeAdapter.setData(planListResponse);
    }


    /**
     * Builds a coupon request with source recharge, adding the user's location when it is known.
     * It then adds the listing as a tagged fragment with the last coupons filter. Failures are
     * logged, not thrown.
     */
    private void showCouponsListing() {
        CouponRequest couponRequest = new CouponRequest();
        try {
            UserLocation userLocation = UserController.getInstance().getUserLocation();
            if (userLocation != null) {
                couponRequest.latitude = String.valueOf(userLocation.lat);
                couponRequest.longitude = String.valueOf(userLocation.lon);
            }
            couponRequest.source = "recharge";
            CouponsListingFragment couponsListingFragment = CouponsListingFragment.newInstance(getString(R.string.coupons_recharge),
                    "recharge", couponRequest, couponsFilter);
            getSupportFragmentManager().beginTransaction().add(couponsListingFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Requests the coupon banners. A result goes to showCouponBanner, and errors are only logged.
     */
    private void loadCouponBanner() {
        Subscription couponsBannerSubscription = rechargeApi.getCouponBanners().a(NetworkUtils.networkTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<RechargeBanner[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Logger.log(TAG, e.toString());
                    }

                    @Override
                    public void onNext(RechargeBanner[] rechargeBanner) {
                        hideProgress();
                        showCouponBanner(rechargeBanner);
                    }
                });
        subscriptions.add(couponsBannerSubscription);
    }

    /**
     * Only the first banner is used, and only when it has a non-empty description.
     */
    private void showCouponBanner(RechargeBanner[] banner) {
        if (banner != null && banner.length > 0 && banner[0] != null && !TextUtils.isEmpty(banner[0].description)) {
            couponDescription.setText(banner[0].description);
            couponBanner.setVisibility(View.VISIBLE);
            hasOfferBanner = true;
        }
    }

    /**
     * Collects the numbers of items whose source is SYSTEM and looks up their device contact names
     * off the main thread. Matched items take the contact name and the MOBILE_CONTACT source, the
     * list is redrawn and the matches are uploaded. With no SYSTEM items, no matches or a lookup
     * error, the list is just redrawn as it is.
     */
    public void matchContacts(final PlanListResponse planListResponse) {
        ArrayList<String> systemContactsNumber = new ArrayList<>();
        for (PlanItem planItem : planListResponse.items) {
            if (planItem.source != null && planItem.source.equalsIgnoreCase("SYSTEM")) {
                systemContactsNumber.add(planItem.number);
            }
        }
        if (systemContactsNumber.size() == 0) {
            displayRechargeData(planListResponse);
        } else {
            AppUtils.getContactNames(this, systemContactsNumber)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HashMap<String, String>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   displayRechargeData(planListResponse);
                               }

                               @Override
                               public void onNext(HashMap<String, String> contactNumberMap) {
                                   ArrayList<ContactEntry> contactEntryList = new ArrayList<>();
                                   if (contactNumberMap.size() == 0)
                                       displayRechargeData(planListResponse);
                                   else {
                                       for (PlanItem planItem : planListResponse.items) {
                                           // The lookup uses the exact number string as the map
                                           // key, so a number stored in another format does not
                                           // match.
                                           String name = contactNumberMap.get(planItem.number);
                                           if (name != null && !name.isEmpty()) {
                                               planItem.name = name;
                                               planItem.source = "MOBILE_CONTACT";
                                               ContactEntry mobileObj = new ContactEntry();
                                               mobileObj.name = planItem.name;
                                               mobileObj.number = planItem.number;
                                               mobileObj.source = "MOBILE_CONTACT";
                                               contactEntryList.add(mobileObj);
                                           }
                                       }
                                       displayRechargeData(planListResponse);
                                       uploadContacts(contactEntryList);
                                   }
                               }
                           }
                    );
        }
    }

    /**
     * Saves the matched contacts. Success is ignored and errors are only logged.
     */
    public void uploadContacts(ArrayList<ContactEntry> mobileContacts) {
        subscriptions.add(
                rechargeApi.saveContacts(mobileContacts)
                        .subscribe(RechargeActivityV2::noOpVoid, RechargeActivityV2::logOfferError)
        );
    }

    /**
     * Logs the message under TAG. It is the error handler for saving contacts.
     */
    static void logOfferError(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
    }

    /**
     * Asks for promo status only when the response has at least one offer.
     */
    public void loadOffers(PlanListResponse list) {
        if (list != null && list.offers != null && list.offers.size() > 0) {
            submitOffers(list.offers);
        }
    }

    /**
     * Sends the offers and applies the returned statuses to the list.
     */
    private void submitOffers(List<OfferItem> offerItemList) {
        rechargeApi.getPromoStatus(offerItemList).a(NetworkUtils.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyPromoStatus, RechargeActivityV2::logPromoStatusError);
    }

    /**
     * Logs the localized message under TAG. It is the error handler for the promo status request.
     */
    static void logPromoStatusError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Marks every list item whose number equals a status number, ignoring case, with the offer
     * flag, title and description, then redraws the list. A null or empty list changes nothing.
     * Each item is compared with every status.
     */
    public void applyPromoStatus(List<PromoStatus> statusList) {
        if (statusList != null && statusList.size() > 0) {
            for (PlanItem item : rechargeData.items) {
                for (PromoStatus status : statusList) {
                    if (String.valueOf(item.number).equalsIgnoreCase(status.number)) {
                        item.hasOffer = true;
                        item.offerDescription = status.offerDescription;
                        item.offerTitle = status.offerTitle;
                    }
                }
            }
            displayRechargeData(rechargeData);
        }

    }

    /**
     * Requests a new-user promotion for the given value and shows the dialog for a non-null
     * result. Errors are dropped without logging.
     */
    public void fetchNewUserPromotion(String phoneNumber) {
        Subscription newUserPromoSubscription = rechargeApi.getNewUserPromotion(phoneNumber).a(NetworkUtils.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<PromotionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PromotionInfo promotionInfo) {
                        if (promotionInfo != null) {
                            showNewUserPromotion(promotionInfo);
                        }
                    }
                });
        subscriptions.add(newUserPromoSubscription);
    }

    /**
     * Sends a help-clicked event in the recharge category.
     */
    private void trackHelpClicked() {
        Analytics.EventBuilder analyticsEventBuilder = new Analytics.EventBuilder(this);
        analyticsEventBuilder.setCategory("recharge")
                .setLabel("recharge")
                .setAction(R.string.needhelp_clicked);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Sends a recharge event with the given action string resource, value false and label
     * recharge_success.
     */
    private void trackRechargeSuccess(int resourceId) {
        Analytics.track(new Analytics.EventBuilder(ZalretoApplication.getInstance())
                .setCategory("recharge")
                .setAction(resourceId)
                .setValue("false")
                .setLabel("recharge_success"));
    }

    /**
     * Only a non-null image url and signup flag are put into the dialog arguments, so otherwise
     * those keys are absent. Showing the dialog is tracked as a banner-shown event.
     */
    public void showNewUserPromotion(PromotionInfo promotionInfo) {
        Logger.log(TAG, "launchNewUserPromotionDialog");
        Bundle bundle = new Bundle();
        if (promotionInfo.imageUrl != null) {
            bundle.putString("image_url", promotionInfo.imageUrl);
        }
        if (promotionInfo.signupIncentive != null)
            bundle.putBoolean("is_signup_incentive", promotionInfo.signupIncentive);
        NewUserPromotionDialog promotionDialog = NewUserPromotionDialog.newInstance(bundle);
        promotionDialog.show(getSupportFragmentManager(), "New user promo dialog");
        trackRechargeSuccess(R.string.recharge_hcbanner_shown);
    }

    /**
     * Stores the flag that getItem passes to each page. For first-time users it moves to the
     * mobile page unless a deep link chose the page. It also hides the recent list and its heading
     * when there are no recent recharges.
     */
    public void onFirstTimeUserChanged(Boolean isFirstTimeUser) {
        firstTimeUser = isFirstTimeUser;
        if (isFirstTimeUser) {
            if (!hasDeepLink) {
                viewPager.setCurrentItem(0, true);
            }
            boolean hasRecentRecharge = getRechargeData() != null && getRechargeData().items.size() > 0;
            if (!hasRecentRecharge) {
                ViewUtils.hide(findViewById(R.id.recent_textview));
                ViewUtils.hide(quickRechargeList);
            }
        }
    }

    /**
     * Show rechargeNow button for the fragment which is currently visible
     *
     * @param isVisible true if shows the button else false
     * @param tab       index of the fragment to be displayed
     */
    public void setRechargeButtonVisible(boolean isVisible, int tab) {
        // Calls for a page that is not on screen are ignored, so a fragment kept alive offscreen
        // cannot change the shared button.
        if (viewPager.getCurrentItem() == tab)
            rechargeNowButton.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty title keeps the current text.
     */
    public void setRechargeButtonText(String buttonTitle) {
        if (!TextUtils.isEmpty(buttonTitle))
            rechargeNowButton.setText(buttonTitle);
    }

    /**
     * Stores the data and selects the tab for the type: DTH is page 1, datacard page 2, and
     * prepaid or postpaid page 0 with planType set. It then hands the data to the fragment on
     * screen. A null type defaults to prepaid on page 0. An unknown type keeps the current tab and
     * plan type.
     */
    @Override
    public void onRechargeTypeSelected(String type, PresetRechargeData rechargeData) {
        presetData = rechargeData;
        if (type != null) {
            switch (type.toLowerCase()) {
                case DTH_TYPE:
                    tabLayout.getTabAt(1).select();
                    break;
                case POSTPAID:
                    presetData.planType = POSTPAID;
                    tabLayout.getTabAt(0).select();
                    break;
                case PREPAID:
                    presetData.planType = PREPAID;
                    tabLayout.getTabAt(0).select();
                    break;
                case DATACARD_TYPE:
                    tabLayout.getTabAt(2).select();
                    break;
            }
        } else {
            presetData.planType = PREPAID;
            tabLayout.getTabAt(0).select();
        }
        AppUtils.hideKeyboard(this);
        // instantiateItem returns the fragment already attached to the pager for this page.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment instanceof BaseRechargeFragment) {
        }
        // Only fragments that implement PresetDataListener receive the data.
        if (fragment instanceof PresetDataListener) {
            ((PresetDataListener) fragment).applyPresetData(presetData);
        }
    }

    /**
     * Every screen view carries the Recharge category and whether the offer banner has been shown.
     */
    private void trackScreenView(String screenName) {
        com.segment.analytics.Properties pm = new com.segment.analytics.Properties();
        pm.putValue("category", "Recharge");
        pm.putValue("Offer banner", hasOfferBanner);
        AnalyticsTracker.trackScreen(screenName, pm);
    }

    /**
     * Positions match the page order in getItem. Any other position gives an empty name.
     */
    private String screenNameForPosition(int position) {
        switch (position) {
            case 0:
                return "Screen_MobileRecharge";
            case 1:
                return "Screen_DTHRecharge";
            case 2:
                return "Screen_DatacardRecharge";
            default:
                return "";
        }
    }

    @Override
    public rx.subjects.PublishSubject<CouponEvent> getCouponSubject() {
        return couponSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> getOfferBannerSubject() {
        return null;
    }

    /**
     * Creates the coupon subject and keeps the data of type-2 events as the filter for the next
     * coupon listing. Other types and errors are ignored.
     */
    private void observeCoupons() {
        couponSubject = rx.subjects.PublishSubject.create();
        subscriptions.add(
                couponSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponEvent>() {
                    @Override
                    public void onCompleted() {
                        /**no opp..
                         */
                    }

                    @Override
                    public void onError(Throwable e) {
                        /** no opp */
                    }

                    @Override
                    public void onNext(CouponEvent couponEvent) {
                        if (couponEvent.type == 2)
                            couponsFilter = couponEvent.data;
                    }
                })
        );
    }

    /**
     * Fragments subscribe to these to learn of recharge-now clicks while their page is on screen.
     */
    public rx.subjects.PublishSubject<Void> getMobileTabClicks() {
        return mobileTabClicks;
    }

    public rx.subjects.PublishSubject<Void> getDthTabClicks() {
        return dthTabClicks;
    }

    public rx.subjects.PublishSubject<Void> getDatacardTabClicks() {
        return datacardTabClicks;
    }

    /**
     * Fragments subscribe to these to learn each time their page is shown.
     */
    public rx.subjects.PublishSubject<Boolean> getMobileLoaded() {
        return mobileLoaded;
    }

    public rx.subjects.PublishSubject<Boolean> getDthLoaded() {
        return dthLoaded;
    }

    public rx.subjects.PublishSubject<Boolean> getDatacardLoaded() {
        return datacardLoaded;
    }

    /**
     * Null until the first recent-recharges load succeeds.
     */
    public PlanListResponse getRechargeData() {
        return rechargeData;
    }

    /**
     * Pager adapter class used in viewpager
     */
    public class RechargePagerAdapter extends android.support.v4.app.ag {

        /**
         * The last position whose view was measured. -1 means none yet, so the first primary page
         * with a view is always measured.
         */
        private int currentPosition = -1;

        RechargePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page gets the preset data only when a deep link targets its type, and every page
         * gets the first-time flag. The pager creates pages when it first needs them, so they see
         * the field values at that moment. Positions above 2 fall back to a mobile page with no
         * arguments.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    if (hasDeepLink && deepLinkType.equalsIgnoreCase(MOBILE_TYPE)) {
                        bundle.putSerializable(PRESET_DATA_KEY, presetData);
                        if (launchBrowsePlan) {
                            bundle.putBoolean("launch_browse_plan", true);
                        }
                    }
                    bundle.putBoolean("isFirstTimeUser", firstTimeUser);
                    return RechargeMobileFragment.newInstance(bundle);
                case 1:
                    Bundle dthBundle = new Bundle();
                    if (hasDeepLink && deepLinkType.equalsIgnoreCase(DTH_TYPE)) {
                        dthBundle.putSerializable(PRESET_DATA_KEY, presetData);
                    } else
                        dthBundle.putSerializable(PRESET_DATA_KEY, null);
                    dthBundle.putBoolean("isFirstTimeUser", firstTimeUser);
                    return RechargeDthFragment.newInstance(dthBundle);
                case 2:
                    Bundle datacardBundle = new Bundle();
                    if (hasDeepLink && deepLinkType.equalsIgnoreCase(DATACARD_TYPE)) {
                        datacardBundle.putSerializable(PRESET_DATA_KEY, presetData);
                    } else
                        datacardBundle.putSerializable(PRESET_DATA_KEY, null);
                    datacardBundle.putBoolean("isFirstTimeUser", firstTimeUser);
                    return RechargeDatacardFragment.newInstance(datacardBundle);
                default:
                    return RechargeMobileFragment.newInstance((Bundle) null);
            }

        }

        /**
         * The titles follow the same page order as getItem. Unknown positions use the mobile
         * title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.mobile_label);
                case 1:
                    return getString(R.string.dth);
                case 2:
                    return getString(R.string.datacard);
                default:
                    return getString(R.string.mobile_label);
            }
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the positions handled in onTabChanged and
            // onTabPageClicked.
            return 3;
        }

        /**
         * When a new page becomes primary and its view exists, the custom pager measures that
         * view. A page whose view does not exist yet is retried on the next call, because
         * currentPosition is left unchanged.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position != currentPosition) {
                Fragment fragment = (Fragment) object;
                FlexibleViewPager pager = (FlexibleViewPager) container;
                if (fragment != null && fragment.getView() != null) {
                    currentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }
    }

}
