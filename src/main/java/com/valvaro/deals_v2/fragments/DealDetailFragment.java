/*
 * Shows the detail screen for one offer: it fetches the offer for the user's location, binds it
 * into the layout, and drives the quantity picker, the purchase request, the location checks, the
 * store map and the analytics events. onCreate reads the offer id and listens on the event bus.
 * onCreateView wires the views, starts loadDeal and prepares the invalid-location dialog.
 * onDealLoaded binds the result. A CTA click goes through startPurchase, which either requests a
 * deep link for the chosen quantity or shows the location dialog, whose result can pick a new
 * location and reload. Every Rx subscription goes into one composite that onDestroy disposes, and
 * the two count texts hold the quantity that purchases read.
 */
package com.valvaro.deals_v2.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvaro.deals.view.DealViewFlowLayout;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.dialogs.DealsInvalidLocationDialog;
import com.valvaro.deals_v2.dialogs.DealsOfferLocationDialog;
import com.valvaro.deals_v2.model.DealDetailResponse;
import com.valvaro.deals_v2.model.DealStore;
import com.valvaro.deals_v2.model.DealTag;
import com.valvaro.deals_v2.model.DeepLinkInfo;
import com.valvaro.deals_v2.search.DealsLocationManager;
import com.valvaro.deals_v2.views.DealDetailImageView;
import com.valvaro.deals_v2.views.DealSameStoreOfferView;
import com.valvaro.deals_v2.views.DealTextBlock;
import com.valvaro.deals_v2.views.SimilarDealsView;

import deals.config.resources.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DealDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key under which onActivityResult reads the DealStore picked in the offer location dialog, as
     * a serializable extra.
     */
    public static final String EXTRA_DEAL_STORE = "deal_store";
    /**
     * Also serves as the preference key for the stored flag that checkAndToggleAlternateVisit
     * reads and flips on each fresh load.
     */
    public static final String EXTRA_IS_ALTERNATE_DEAL_VISIT = "is_alternate_deal_visit";
    private static final String OFFER_DETAIL_SOURCE = "offer_detail";
    static final String TAG = DealDetailFragment.class.getName();
    /**
     * Passed to DealsOfferLocationDialog with this fragment as its target, so the chosen store
     * comes back through onActivityResult under this code.
     */
    public static final int DEALS_LOCATION_REQUEST_CODE = 5001;
    /**
     * Camera zoom that showStoreMarker uses each time it centres the map on a store.
     */
    float mapZoom = 16;
    ViewGroup coordinatorLayout;
    ErrorView errorView;
    /**
     * Created in onCreate and disposed in onDestroy; every network, event-bus, scroll and location
     * subscription is added here so that it is cancelled with the fragment.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DealRepository dealRepository;
    private NestedScrollView scrollView;
    private DealDetailImageView dealImageView;
    private TextView titleText;
    private TextView distanceText;
    private TextView descriptionText;
    private TextView proxyDescriptionText;
    private ViewGroup priceLayout;
    private ViewGroup proxyPriceLayout;
    private TextView priceSaveText;
    private TextView proxyPriceSaveText;
    private TextView priceSellingText;
    private TextView proxyPriceSellingText;
    private TextView priceActualText;
    private TextView proxyPriceActualText;
    private ImageView expandArrow;
    private TextView viewDetailsText;
    private ImageView incrementView1;
    private ImageView decrementView1;
    private ImageView incrementView2;
    private ImageView decrementView2;
    private TextView detailsText;
    private ViewGroup viewDetailsLayout;
    private ViewGroup validityLayout;
    private TextView daysText;
    private TextView timeText;
    private TextView untilText;
    private ImageView sourceIcon;
    private TextView sourceText;
    private ViewGroup daysLayout;
    private ViewGroup timeLayout;
    private ViewGroup validOnLayout;
    private ViewGroup untilLayout;
    private ViewGroup sourceLayout;
    private DealTextBlock redeemBlock;
    private DealTextBlock rememberBlock;
    private DealTextBlock menuBlock;
    private DealTextBlock cancellationBlock;
    private DealTextBlock termsBlock;
    private ViewGroup countLayout1;
    private ViewGroup countLayout2;
    private ViewGroup distanceLayout;
    private TextView freeDealLabel1;
    private TextView freeDealLabel2;
    /**
     * Quantity for the first CTA, stored as text. Every click handler keeps it equal to
     * countText2, and the buy-now event and the location dialog's OK result parse it as the
     * quantity to buy.
     */
    TextView countText1;
    private TextView countText2;
    private ImageView phoneIcon;
    private TextView phoneText;
    private ImageView arrowDownIcon;
    private TextView areaText;
    private TextView addressText;
    private TextView mapLabel;
    private ViewGroup mapLayout;
    private ViewGroup tagLayout;
    private DealViewFlowLayout tagFlowLayout;
    private ViewGroup saveLayout;
    private ViewGroup proxySaveLayout;
    private ViewGroup detailsLayout;
    private TextView ctaTextButton1;
    private TextView ctaTextButton2;
    private TextView ctaSubtextButton1;
    private TextView ctaSubtextButton2;
    private SupportMapFragment mapFragment;
    private DealCodesFragment dealCodesFragment;
    /**
     * Set by a dealUpdateEvent for this offer and consumed by onResume, which reloads the offer
     * once and clears the flag again.
     */
    private boolean needsRefresh;
    /**
     * Starts as the "offer_id" argument and is replaced by the response's id on every successful
     * load, so later requests and tracking use the server's value.
     */
    String offerId;
    /**
     * Last loaded response. It is null until the first load succeeds, and onClick, the map click
     * listener and the usage toast all read it.
     */
    DealDetailResponse deal;
    private DealSameStoreOfferView sameStoreOfferView;
    private SimilarDealsView similarDealsView;
    /**
     * Both buttons are bound from the same cta fields. Each one disables itself when clicked, and
     * every end of the purchase flow, as well as onDealLoaded, enables both again.
     */
    RelativeLayout ctaButton1, ctaButton2;

    private RelativeLayout addressLayout;
    private RelativeLayout noAddressLayout;
    private TextView updateAddressText;
    private DealsLocationManager locationHelper;
    private DealsInvalidLocationDialog invalidLocationDialog;
    /**
     * When true, checkAndToggleAlternateVisit returns false and leaves the stored flag alone.
     * onResume's refresh sets it, and so do three bindDeal branches: a disabled CTA, a priced
     * offer with no max quantity, and a max quantity of 0.
     */
    private boolean resumedFromDialog;
    /**
     * Becomes true only when the toggled preference returned true for a load; trackDealOpened and
     * trackGetCode send it as desc3.
     */
    private boolean alternateVisitFlag;
    /**
     * Copied from the response in bindDeal; trackScreenView adds it to the event only when it is
     * non-empty.
     */
    private String leadingCategory;

    private ImageView trustLogo;

    /**
     * This field is injected, but onCreate overwrites it from the application component before
     * subscribing.
     */
    @javax.inject.Inject
    EventBus eventBus;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;

    /**
     * Header copy of the price and description rows. updateHeaderOnScroll shows it, or
     * dealInfoLayout, depending on whether dealInfoLayout has scrolled under the toolbar.
     */
    private LinearLayout proxyLayout;
    private LinearLayout dealInfoLayout;
    private android.support.v7.app.AppCompatActivity loadingDialog;

    /**
     * Puts the id under "offer_id", which onCreate reads without a null check on the arguments, so
     * a fragment built without this factory fails in onCreate.
     */
    public static DealDetailFragment newInstance(String offerId) {
        DealDetailFragment dealDetailFragment = new WeakReference<>(new DealDetailFragment()).get();

        Bundle args = new Bundle();
        args.putString("offer_id", offerId);
        dealDetailFragment.setArguments(args);

        return dealDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        needsRefresh = false;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        dealRepository = DealsApplication.getInstance().component().dealRepository();
        // Read before the subscriptions below, because both event handlers compare incoming data
        // with offerId.
        offerId = getArguments().getString("offer_id");

        eventBus =  ZalretoApplication.getInstance().component().eventBus();
        // A buy-now event carrying this offer's id starts a purchase with the current quantity, as
        // if the first CTA had been clicked.
        Subscription buyNowEventSubscription = eventBus.subscribeSticky(EventKeys.buyNowEvent, new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String data) {

                if (!TextUtils.isEmpty(data) && data.equals(offerId)) {
                    // Falls back to 0 when the count view does not exist yet; otherwise the
                    // displayed count text is parsed.
                    int quantity = countText1 == null || countText1.getText() == null ? 0 : Integer.valueOf(countText1.getText().toString());

                    startPurchase(quantity);
                }
            }
        });

        subscriptions.add(buyNowEventSubscription);

        // Only marks the offer as stale. The reload waits for onResume, so an update that arrives
        // while another screen is in front is applied when the user returns.
        Subscription dealUpdateSubscription=eventBus.subscribe(EventKeys.dealUpdateEvent, new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String data) {

                if(!TextUtils.isEmpty(data) && data.equals(offerId)){
                    needsRefresh=true;
                }
            }
        });

        subscriptions.add(dealUpdateSubscription);

    }

    @Override
    public void onResume() {

        super.onResume();

        if(needsRefresh){
            needsRefresh=false;
            // Setting this before loadDeal makes the reload skip the alternate-visit toggle, so a
            // refresh does not count as a new visit.
            resumedFromDialog =true;
            loadDeal();
        }
    }

    /**
     * Shows progress and requests the offer detail for offerId at the user's stored lat/lon, on an
     * io thread. The result comes back on the main thread, going to onDealLoaded on success and to
     * showLoadError on failure.
     */
    final void loadDeal() {

        showProgress();

        UserLocation userLocation=StringUtils.getUserLocation();

        Subscription subscription = dealRepository.fetchDealDetail(offerId,userLocation.lat,userLocation.lon)
                .compose(NetworkModule.<DealDetailResponse>errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDealLoaded, e -> showLoadError(this, e));

        subscriptions.add(subscription);
    }

    /**
     * Hides the content and shows the error view with type 1 for an IOException and type 0 for any
     * other error. onClick handles the reload id by hiding this view and calling loadDeal again.
     */
    static void showLoadError(DealDetailFragment fragment, Throwable e) {
        fragment.coordinatorLayout.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.hideProgress();
        if (e instanceof IOException) {
            fragment.errorView.setErrorType(1);
        } else {
            fragment.errorView.setErrorType(0);
        }
        // Log.e rejects a null message, so the message is passed through String.valueOf.
        Log.e(TAG, String.valueOf(e.getMessage()));
    }

    /**
     * Runs on the main thread after loadDeal succeeds. It re-enables the CTAs and shows the
     * content, then binds the offer. bindDeal must run before checkAndToggleAlternateVisit,
     * because several bindDeal branches set resumedFromDialog, and alternateVisitFlag must be set
     * before trackDealOpened sends it.
     */
    public void onDealLoaded(DealDetailResponse response) {

        coordinatorLayout.setVisibility(View.VISIBLE);
        ctaButton1.setEnabled(true);
        ctaButton2.setEnabled(true);
        hideProgress();
        offerId = String.valueOf(response.offer.id);
        deal = response;
        bindDeal();


        if(checkAndToggleAlternateVisit()){
            scheduleUsageToast();
            alternateVisitFlag=true;
        }

        updateLocationFlag(response);

        trackDealOpened();
        trackScreenView();
    }

    /**
     * A null locationAvailable in the response leaves the previous value in place, for example the
     * true set by onUserLocationReceived.
     */
    private void updateLocationFlag(DealDetailResponse response) {

        if(response.offer.locationAvailable != null)
            locationAvailable = response.offer.locationAvailable;
    }

    /**
     * Builds the message on a computation thread, waits 2 seconds, then shows it as a toast on the
     * main thread. Errors, including a NumberFormatException from emitUsageMessage, are only
     * logged.
     */
    private void scheduleUsageToast() {

        Observable.<String>create(subscriber -> emitUsageMessage(this, subscriber))
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(DealDetailFragment::showOfferToast, e -> Logger.log(TAG, e));
    }

    // Emits a message with a randomized count of users for this offer
    static void emitUsageMessage(DealDetailFragment fragment, Subscriber subscriber) {
        Random random = new Random();
        if (AppUtils.shouldShowViewedCount()) {
            // nextInt(21) yields 0 to 20, so the shown count is 30 to 50; for example, a draw of 7
            // shows 37.
            int count = random.nextInt(21) + 30;
            subscriber.onNext(fragment.getString(R.string.tz_users_viewed_this_offer, count));
            subscriber.onCompleted();
        } else {
            // This count is 10..30. The "bought" text is used when actual or selling parses to a
            // non-zero number; otherwise the "used" text. A non-numeric price throws
            // NumberFormatException, which the subscriber only logs, and a null prices object
            // gives the "used" text.
            int count = random.nextInt(21) + 10;
            if (fragment.deal.offer.prices != null && (!TextUtils.isEmpty(fragment.deal.offer.prices.actual) && Double.parseDouble(fragment.deal.offer.prices.actual) != 0
                    || !TextUtils.isEmpty(fragment.deal.offer.prices.selling) && Double.parseDouble(fragment.deal.offer.prices.selling) != 0)) {
                subscriber.onNext(fragment.getString(R.string.tz_users_bought_this_offer, count));
                subscriber.onCompleted();
            } else {
                subscriber.onNext(fragment.getString(R.string.tz_users_used_this_offer, count));
                subscriber.onCompleted();
            }
        }
    }

    static void showOfferToast(String message) {
        ZalretoApplication.getInstance().showToast(message, 2);
    }

    /**
     * Reads the stored flag with a default of true and writes back its negation, so fresh visits
     * return true, false, true and so on, starting with true. When resumedFromDialog is set it
     * returns false without reading or writing the preference.
     */
    private boolean checkAndToggleAlternateVisit() {

        boolean currentFlag=false;
        if(!resumedFromDialog){
            currentFlag=PreferenceStore.getInstance().getBoolean(EXTRA_IS_ALTERNATE_DEAL_VISIT,true);
            PreferenceStore.getInstance().putBoolean(EXTRA_IS_ALTERNATE_DEAL_VISIT,!currentFlag);
        }

        return currentFlag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // initViews must run before loadDeal, since the load callbacks use the views it looks up.
        View view = inflater.inflate(R.layout.tz_fragment_deal_detail_v2, container, false);
        initViews(view);

        // Created for each view and released in onDestroy. It serves requestUserLocation and
        // receives the location-related activity results.
        locationHelper = new DealsLocationManager(getActivity());
        locationHelper.setSource(OFFER_DETAIL_SOURCE);

        loadDeal();
        // Only creates the invalid-location dialog and subscribes to its result;
        // showInvalidLocationDialog later shows this same instance.
        showLocationDialog();

        return view;
    }

    private void initViews(View view) {

        setHasOptionsMenu(true);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        // Keeps the collapsed title white; bindDeal's offset listener switches the title text
        // between the offer title and a blank.
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        scrollView = (NestedScrollView) view.findViewById(R.id.deal_detail_scroll);

        setupToolbar(true, toolbar);

        coordinatorLayout = (ViewGroup)view.findViewById(R.id.coordinator_layout);
        // The content stays hidden until onDealLoaded shows it; showLoadError hides it again.
        coordinatorLayout.setVisibility(View.GONE);

        dealImageView = (DealDetailImageView)view.findViewById(R.id.deal_detail_image_view);
        titleText = (TextView)view.findViewById(R.id.title);
        distanceText = (TextView)view.findViewById(R.id.distance);
        descriptionText = (TextView)view.findViewById(R.id.description);
        proxyDescriptionText = (TextView)view.findViewById(R.id.proxy_description);
        priceLayout = (ViewGroup) view.findViewById(R.id.price_layout);
        proxyPriceLayout = (ViewGroup) view.findViewById(R.id.proxy_price_layout);
        priceSaveText = (TextView)view.findViewById(R.id.price_save_text);
        proxyPriceSaveText =(TextView)view.findViewById(R.id.proxy_price_save_text);
        priceSellingText = (TextView)view.findViewById(R.id.price_selling_text);
        proxyPriceSellingText = (TextView)view.findViewById(R.id.proxy_price_selling_text);
        priceActualText = (TextView)view.findViewById(R.id.price_actual_text);
        proxyPriceActualText = (TextView)view.findViewById(R.id.proxy_price_actual_text);
        incrementView1 = (ImageView)view.findViewById(R.id.increment_view1);
        decrementView1 = (ImageView)view.findViewById(R.id.decrement_view1);
        incrementView2 = (ImageView)view.findViewById(R.id.increment_view2);
        decrementView2 = (ImageView)view.findViewById(R.id.decrement_view2);
        ctaButton1 = (RelativeLayout)view.findViewById(R.id.cta_button1);
        ctaButton2=(RelativeLayout)view.findViewById(R.id.cta_button2);
        ctaTextButton1 = (TextView)view.findViewById(R.id.text_cta_button1);
        ctaTextButton2 = (TextView)view.findViewById(R.id.text_cta_button2);
        ctaSubtextButton1 = (TextView)view.findViewById(R.id.subtext_cta_button1);
        ctaSubtextButton2 = (TextView)view.findViewById(R.id.subtext_cta_button2);
        detailsText = (TextView)view.findViewById(R.id.details_text);
        expandArrow = (ImageView)view.findViewById(R.id.expand_arrow);
        viewDetailsText = (TextView)view.findViewById(R.id.view_details_text);
        validityLayout = (ViewGroup)view.findViewById(R.id.validity_layout);
        daysLayout = (ViewGroup) view.findViewById(R.id.days_layout);
        timeLayout = (ViewGroup) view.findViewById(R.id.time_layout);
        validOnLayout = (ViewGroup) view.findViewById(R.id.valid_on_layout);
        untilLayout = (ViewGroup) view.findViewById(R.id.until_layout);
        daysText = (TextView)view.findViewById(R.id.days_text);
        timeText = (TextView)view.findViewById(R.id.time_text);
        untilText = (TextView)view.findViewById(R.id.until_text);
        sourceText = (TextView)view.findViewById(R.id.source_text);
        sourceIcon = (ImageView)view.findViewById(R.id.source_icon);
        sourceLayout = (ViewGroup) view.findViewById(R.id.source_layout);
        redeemBlock = (DealTextBlock)view.findViewById(R.id.redeem_layout);
        rememberBlock = (DealTextBlock)view.findViewById(R.id.remember_layout);
        menuBlock = (DealTextBlock)view.findViewById(R.id.menu_layout);
        cancellationBlock = (DealTextBlock)view.findViewById(R.id.cancellation_layout);
        termsBlock = (DealTextBlock) view.findViewById(R.id.terms_layout);
        countLayout1 = (LinearLayout)view.findViewById(R.id.count_layout1);
        countLayout2 = (LinearLayout)view.findViewById(R.id.count_layout2);
        distanceLayout = (RelativeLayout)view.findViewById(R.id.distance_layout);
        viewDetailsLayout = (ViewGroup)view.findViewById(R.id.view_details_layout);
        freeDealLabel1 = (TextView)view.findViewById(R.id.free_deal_label1);
        freeDealLabel2 = (TextView)view.findViewById(R.id.free_deal_label2);
        countText1 = (TextView)view.findViewById(R.id.count_text1);
        countText2 = (TextView)view.findViewById(R.id.count_text2);
        phoneIcon = (ImageView)view.findViewById(R.id.phone_icon);
        phoneText = (TextView)view.findViewById(R.id.phone_text);
        arrowDownIcon = (ImageView)view.findViewById(R.id.arrow_down_icon);
        areaText = (TextView)view.findViewById(R.id.area_text);
        addressText = (TextView)view.findViewById(R.id.address_text);
        mapLabel = (TextView)view.findViewById(R.id.map_label);
        mapLayout = (ViewGroup) view.findViewById(R.id.map_layout);
        tagFlowLayout = (DealViewFlowLayout)view.findViewById(R.id.view_flow_layout);
        saveLayout = (ViewGroup) view.findViewById(R.id.save_layout);
        proxySaveLayout = (ViewGroup) view.findViewById(R.id.proxy_save_layout);
        detailsLayout = (ViewGroup) view.findViewById(R.id.details_layout);
        errorView = (ErrorView)view.findViewById(R.id.deal_error_state);
        // Retry events come back to this fragment's onClick.
        errorView.setRetryListener(this);

        sameStoreOfferView = (DealSameStoreOfferView)view.findViewById(R.id.other_deals_view);
        similarDealsView = (SimilarDealsView)view.findViewById(R.id.similar_deals_view);

        addressLayout = (RelativeLayout) view.findViewById(R.id.address_layout);
        tagLayout = (ViewGroup) view.findViewById(R.id.tag_layout);
        noAddressLayout = (RelativeLayout) view.findViewById(R.id.no_address_layout);
        updateAddressText = (TextView) view.findViewById(R.id.cta_update_address);
        proxyLayout = (LinearLayout) view.findViewById(R.id.proxy_layout);
        dealInfoLayout = (LinearLayout) view.findViewById(R.id.layout_deal_info);

        trustLogo = (ImageView) view.findViewById(R.id.tz_fragment_deal_valvaro_trust_logo);

        // All of these views share onClick, which dispatches on the view id.
        expandArrow.setOnClickListener(this);
        viewDetailsLayout.setOnClickListener(this);
        viewDetailsText.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        incrementView1.setOnClickListener(this);
        decrementView1.setOnClickListener(this);
        ctaButton1.setOnClickListener(this);
        ctaButton2.setOnClickListener(this);
        incrementView2.setOnClickListener(this);
        decrementView2.setOnClickListener(this);

        addressLayout.setOnClickListener(this);
        updateAddressText.setOnClickListener(this);

        // A tag tap resolves the item's tag value through DeepLinkRouter, runs the result, and
        // logs the item's label.
        tagFlowLayout.setItemClickListener(new FlowItemClickListener() {
            @Override
            public void onItemClick(FlowItem flowItemView) {

                DeepLinkRouter.resolveUrlIntent(flowItemView.tag).performAction(getContext());
                trackEvent(R.string.tz_deal_deal_detail_tag, flowItemView.label, "", "");
            }
        });

        setupScrollListener();

        // Loads the trust logo into its view once per view creation, independently of the offer
        // data.
        ZalretoApplication.getInstance().getProviderComponent().trustLogoLoader().load(trustLogo);
    }

    /**
     * Wraps NestedScrollView scroll callbacks in an Observable throttled to at most one event per
     * 300 ms. The first event calls updateHeaderOnScroll, which replaces this listener on the same
     * view, so later scrolls go straight to that listener and no more events reach this stream.
     */
    private void setupScrollListener() {

        Observable observable=Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribeToScroll((Subscriber<? super Void>)o);
            }
            public void subscribeToScroll(final Subscriber<? super Void> subscriber) {
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        subscriber.onNext((Void) null);
                    }
                });
            }
        });

        // throttleFirst passes the first event of each 300 ms window and drops the rest.
        observable=observable.throttleFirst(300, TimeUnit.MILLISECONDS);

        Subscription scrollSubscription=observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> updateHeaderOnScroll());

        subscriptions.add(scrollSubscription);

    }

    /**
     * Installs a scroll listener that compares the on-screen top of dealInfoLayout with the
     * toolbar's bottom edge. For example, with a toolbar at y 24 and 56 px tall the edge is 80: a
     * layout at y 120 stays visible with the proxy hidden, while a layout at y 60 is hidden and
     * the white proxy copy is brought to the front.
     */
    final void updateHeaderOnScroll() {

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int[] toolbarL=new int[]{0,0};
                int[] layoutL=new int[]{0,0};

                dealInfoLayout.getLocationOnScreen(layoutL);
                toolbar.getLocationOnScreen(toolbarL);

                boolean isScrollVisible=layoutL[1] > (toolbarL[1]+ toolbar.getHeight());
                if(isScrollVisible){
                    proxyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    proxyLayout.setVisibility(View.INVISIBLE);
                    dealInfoLayout.setVisibility(View.VISIBLE);
                }else{
                    proxyLayout.bringToFront();
                    proxyLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    proxyLayout.setVisibility(View.VISIBLE);
                    dealInfoLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Copies the loaded offer into the views. Main views and their proxy copies are set from the
     * same fields, and each optional section is hidden when its data is missing or empty.
     */
    private void bindDeal() {

        dealImageView.bind(deal.offer.store, deal.offer.share, deal.offer.image, deal.offer.id);
        leadingCategory=deal.leadingCategory;

        // scrollRange is cached on the first callback. The full title is set only when the offset
        // equals minus that range, which means fully collapsed. For example, with a range of 300
        // an offset of -300 shows the title, and the next offset after it sets the title back to a
        // blank once.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean titleShown=false;
            int scrollRange = -1;

            @Override

            public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {

                if (scrollRange == -1) {
                    scrollRange = appBarLayout1.getTotalScrollRange();
                }

                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(deal.offer.title);
                    titleShown=true;
                } else if(titleShown){
                    collapsingToolbar.setTitle(" ");
                    titleShown=false;
                }
            }
        });

        titleText.setText(deal.offer.title);

        if(TextUtils.isEmpty(deal.offer.distance)) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
            distanceText.setText(deal.offer.distance);
        }

        descriptionText.setText(deal.offer.description);
        proxyDescriptionText.setText(deal.offer.description);

        // Any non-null selling price counts as a priced offer, which shows the quantity counters
        // and hides the free label.
        if(deal.offer.prices != null && deal.offer.prices.selling != null) {
            countLayout1.setVisibility(View.VISIBLE);
            freeDealLabel1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.VISIBLE);
            freeDealLabel2.setVisibility(View.GONE);

            // The actual price is shown with the tz_rupees_unicode prefix and a strike-through
            // paint flag, which is added to the existing flags so other paint flags stay set.
            if(deal.offer.prices.actual == null) {
                priceActualText.setVisibility(View.GONE);
                proxyPriceActualText.setVisibility(View.GONE);
            } else {
                priceActualText.setVisibility(View.VISIBLE);
                priceActualText.setText(getString(R.string.tz_rupees_unicode) + deal.offer.prices.actual);
                priceActualText.setPaintFlags(priceActualText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                proxyPriceActualText.setVisibility(View.VISIBLE);
                proxyPriceActualText.setText(getString(R.string.tz_rupees_unicode) + deal.offer.prices.actual);
                proxyPriceActualText.setPaintFlags(proxyPriceActualText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(deal.offer.prices.save == null) {
                saveLayout.setVisibility(View.GONE);
                proxySaveLayout.setVisibility(View.GONE);
                priceSaveText.setVisibility(View.GONE);
                proxyPriceSaveText.setVisibility(View.GONE);
            } else {
                saveLayout.setVisibility(View.VISIBLE);
                proxySaveLayout.setVisibility(View.VISIBLE);
                priceSaveText.setText(String.valueOf(deal.offer.prices.save));
                proxyPriceSaveText.setText(String.valueOf(deal.offer.prices.save));
            }
            priceSellingText.setText(getString(R.string.tz_rupees_unicode) + deal.offer.prices.selling);
            proxyPriceSellingText.setText(getString(R.string.tz_rupees_unicode) + deal.offer.prices.selling);
        } else {
            priceActualText.setVisibility(View.GONE);
            proxyPriceActualText.setVisibility(View.GONE);
            countLayout1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            proxyPriceLayout.setVisibility(View.GONE);
            priceSellingText.setVisibility(View.GONE);
            proxyPriceSellingText.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
            proxySaveLayout.setVisibility(View.GONE);

            freeDealLabel1.setVisibility(View.VISIBLE);
            freeDealLabel2.setVisibility(View.VISIBLE);
            if(deal.offer.prices != null && deal.offer.prices.save != null) {
                freeDealLabel1.setText(getString(R.string.tz_save) + " " + getString(R.string.tz_rupees_unicode)+deal.offer.prices.save);
                freeDealLabel2.setText(getString(R.string.tz_save) + " " + getString(R.string.tz_rupees_unicode)+deal.offer.prices.save);
            } else {
                freeDealLabel1.setText(getString(R.string.tz_deal_free));
                freeDealLabel2.setText(getString(R.string.tz_deal_free));
            }
        }

        // With a disabled CTA the click listeners are removed, so taps do nothing, and the
        // counters are hidden. The button is stretched to full width, and the background resource
        // set second replaces the white colour set before it.
        if(!deal.offer.cta.enabled) {
            ctaButton1.setOnClickListener(null);
            ctaButton1.setBackgroundColor(getResources().getColor(R.color.white));
            ctaButton1.setBackgroundResource(R.drawable.tz_gray_dashed_border);
            ctaButton2.setOnClickListener(null);
            ctaButton2.setBackgroundColor(getResources().getColor(R.color.white));
            ctaButton2.setBackgroundResource(R.drawable.tz_gray_dashed_border);
            countLayout1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.GONE);

            ctaButton1.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            ctaButton2.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            ctaTextButton1.setPadding(5,ctaTextButton1.getPaddingTop(),5,ctaTextButton2.getPaddingBottom());
            ctaTextButton2.setPadding(5,ctaTextButton1.getPaddingTop(),5,ctaTextButton2.getPaddingBottom());

            freeDealLabel1.setVisibility(View.GONE);
            ctaTextButton1.setTextColor(getResources().getColor(R.color.gray_dark));
            ctaSubtextButton1.setTextColor(getResources().getColor(R.color.gray_dark));
            freeDealLabel2.setVisibility(View.GONE);
            ctaTextButton2.setTextColor(getResources().getColor(R.color.gray_dark));
            ctaSubtextButton2.setTextColor(getResources().getColor(R.color.gray_dark));

            // Because onDealLoaded calls checkAndToggleAlternateVisit after this method, loads of
            // a disabled offer never flip the stored visit flag.
            resumedFromDialog = true;
        }
        // The CTA text is set whether or not the CTA is enabled.
        ctaTextButton1.setText(deal.offer.cta.text);
        ctaTextButton2.setText(deal.offer.cta.text);

        ViewUtils.setTextOrVisibility(ctaSubtextButton1, deal.offer.cta.subtext, View.GONE);
        ViewUtils.setTextOrVisibility(ctaSubtextButton2, deal.offer.cta.subtext, View.GONE);

        // Collapse blank lines and turn list markers into bullets
        if(!TextUtils.isEmpty(deal.offer.details)) {
            detailsText.setText(Html.fromHtml(deal.offer.details, null, new DealTextBlock.ListTagHandler()));
            // The replacements run in order: a four-newline run is collapsed before any
            // three-newline run, so it becomes one newline rather than two. For example,
            // "a\n\n@#$b" becomes "a\n@#$b" and then "a\n• b".
            String text = detailsText.getText().toString().trim().replace("\n\n"+"\u00B7","\n"+"\u00B7")
                    .replace("\n\n@#$","\n@#$").replace("@#$","\u2022 ").replace("\n\n\n\n", "\n")
                    .replace("\n\n\n", "\n");
            detailsText.setText(text);
            detailsText.setTypeface(ZalretoApplication.getInstance().getRegularTypeface());

            // Posted so that the line count is read after layout, when it reflects the real text
            // width. More than 6 lines clamps the text to 6 lines and shows the expand controls.
            detailsText.post(new Runnable() {
                @Override
                public void run() {
                    if (detailsText.getLineCount() > 6) {
                        detailsText.setMaxLines(6);
                        expandArrow.setVisibility(View.VISIBLE);
                        viewDetailsText.setVisibility(View.VISIBLE);
                        viewDetailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        expandArrow.setVisibility(View.GONE);
                        viewDetailsText.setVisibility(View.GONE);
                        viewDetailsLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            detailsLayout.setVisibility(View.GONE);
            detailsText.setVisibility(View.GONE);
        }

        //Validity Layout
        boolean showLayout = false;
        // Each validity row is hidden when its field is empty, and the whole block is hidden
        // unless at least one field is non-empty or the validity object is missing altogether.
        if(deal.offer.validity != null) {
            if(TextUtils.isEmpty(deal.offer.validity.validOn)) {
                validOnLayout.setVisibility(View.GONE);
            } else {
                showLayout = true;
            }

            if(TextUtils.isEmpty(deal.offer.validity.days)) {
                daysLayout.setVisibility(View.GONE);
            } else {
                daysText.setText(deal.offer.validity.days);
                showLayout = true;
            }

            if(TextUtils.isEmpty(deal.offer.validity.until)) {
                untilLayout.setVisibility(View.GONE);
            } else {
                untilText.setText(deal.offer.validity.until);
                showLayout = true;
            }

            if(TextUtils.isEmpty(deal.offer.validity.time)) {
                timeLayout.setVisibility(View.GONE);
            } else {
                timeText.setText(deal.offer.validity.time);
                showLayout = true;
            }
        }
        if(!showLayout) {
            validityLayout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(deal.offer.sourceName)) {
            sourceLayout.setVisibility(View.VISIBLE);
            sourceText.setText(String.format(getString(R.string.tz_deal_powered_by), deal.offer.sourceName));
        } else {
            sourceLayout.setVisibility(View.GONE);
        }

        // A DealCodesFragment is added only when codes exist. A reload replaces the one already
        // in the container.
        if(deal.offerCodes != null && deal.offerCodes.size() > 0) {
            dealCodesFragment = DealCodesFragment.newInstance(offerId, deal.offerCodes);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.deal_voucher_fragment, dealCodesFragment)
                    .commit();
        }

        // Tags are turned into flow items by buildTagViews; both the flow layout and its container
        // are hidden when there are none.
        if(deal.tags != null && deal.tags.length > 0) {
            tagFlowLayout.setViews(buildTagViews(deal.tags));
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
        }

        // Both counters start at "1". A null max hides them and, for a selling price above 0,
        // widens the CTA. A max of 0 also hides them. A max of 1 or 2 keeps them visible at 1, and
        // onClick caps increments at max.
        if(deal.offer.quantity != null) {
            countText1.setText("1");
            countText2.setText("1");

            if(deal.offer.quantity.max == null) {
                countLayout1.setVisibility(View.GONE);
                countLayout2.setVisibility(View.GONE);

                // A non-numeric selling string throws.
                if(deal.offer.prices != null && !TextUtils.isEmpty(deal.offer.prices.selling) && Double.parseDouble(deal.offer.prices.selling) > 0) {
                    ctaButton1.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    ctaButton2.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    ctaTextButton1.setPadding(5,ctaTextButton1.getPaddingTop(),5,ctaTextButton2.getPaddingBottom());
                    ctaTextButton2.setPadding(5,ctaTextButton1.getPaddingTop(),5,ctaTextButton2.getPaddingBottom());
                    // As with a disabled CTA, this load leaves the stored alternate-visit flag
                    // untouched.
                    resumedFromDialog = true;
                }
            } else if(deal.offer.quantity.max > 2) {
                countText1.setText(String.valueOf("1"));
                countText2.setText(String.valueOf("1"));
            } else if(deal.offer.quantity.max == 0) {
                countLayout1.setVisibility(View.GONE);
                countLayout2.setVisibility(View.GONE);
                ctaButton1.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                ctaButton2.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                ctaTextButton1.setPadding(5, ctaTextButton1.getPaddingTop(), 5, ctaTextButton2.getPaddingBottom());
                ctaTextButton2.setPadding(5, ctaTextButton1.getPaddingTop(), 5, ctaTextButton2.getPaddingBottom());
                resumedFromDialog = true;
            }
        }

        // Only the first store is bound here. With one store the dropdown arrow is hidden, and
        // onClick opens the store chooser only when there is more than one store.
        if(deal.stores != null && deal.stores.length > 0) {
            if(deal.stores.length == 1) {
                arrowDownIcon.setVisibility(View.GONE);
            }
            mapLayout.setVisibility(View.VISIBLE);

            // An explicit false shows the no-address prompt, whose update action calls
            // requestUserLocation; a null value is treated like true.
            if(deal.offer.locationAvailable != null && !deal.offer.locationAvailable) {
                noAddressLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
            } else {
                noAddressLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);

                addressText.setText(deal.stores[0].address);
                areaText.setText(deal.stores[0].area);
                mapLabel.setText(String.format(getString(R.string.tz_deal_available_locations), deal.offer.locationCount));

                // The address block gets a larger negative top margin when the phone row is shown
                // than when the phone row is hidden.
                if(!TextUtils.isEmpty(deal.stores[0].phone)) {
                    phoneText.setText(deal.stores[0].phone);
                    ((RelativeLayout.LayoutParams)addressLayout.getLayoutParams()).topMargin = -160;
                } else {
                    ((RelativeLayout.LayoutParams)addressLayout.getLayoutParams()).topMargin = -120;

                    phoneText.setVisibility(View.GONE);
                    phoneIcon.setVisibility(View.GONE);
                }
            }
            // The map fragment is added once per fragment instance and then centred on the first
            // store.
            addMapFragment();
            showMap(Double.valueOf(deal.stores[0].lat), Double.valueOf(deal.stores[0].lon));
        } else {
            mapLayout.setVisibility(View.GONE);
        }

        // Glide ties the icon request to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(deal.offer.sourceIconUrl).into(sourceIcon);
        redeemBlock.setContent(deal.offer.redeem, getString(R.string.tz_deal_how_to_redeem));
        rememberBlock.setContent(deal.offer.remember, getString(R.string.tz_deal_things_to_remember));
        menuBlock.setContent(deal.offer.menu, getString(R.string.tz_deal_menu));
        cancellationBlock.setContent(deal.offer.cancellation, getString(R.string.tz_deal_cancellation_policy));
        termsBlock.setContent(deal.offer.terms, getString(R.string.tz_terms_and_conditions));

        // Both views receive offerId along with their lists.
        sameStoreOfferView.bind(offerId,deal.dealsAtStore);
        similarDealsView.bind(offerId,deal.similarDeals, getString(R.string.tz_other_similar_offers));
    }

    /**
     * Null means no location check has happened yet; startPurchase treats null the same as true.
     */
    Boolean locationAvailable;

    /**
     * Goes straight to the purchase request unless the offer is known to be unavailable at the
     * user's location. In that case the invalid-location dialog is shown, and its OK result
     * continues the purchase anyway.
     */
    private void startPurchase(Integer quantity) {
        if(locationAvailable == null || locationAvailable){
            loadDealForQuantity(quantity);
        }
        else {
            showInvalidLocationDialog();
        }
    }

    /**
     * Requests a deep link for the offer and quantity at the user's stored location, on an io
     * thread. Success opens it on the main thread and failure shows a toast; both paths hide the
     * progress shown here.
     */
    private void loadDealForQuantity(Integer quantity){
        showProgress();
        UserLocation userLocation=StringUtils.getUserLocation();

        Subscription subscription = dealRepository.fetchDeal(offerId, quantity, userLocation.lat, userLocation.lon)
                .compose(NetworkModule.<DeepLinkInfo>errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> openDeeplinkFromLoad(this, info), e -> showPurchaseError(this, e));

        subscriptions.add(subscription);
    }

    /**
     * Re-enables both CTAs, which the click disabled, and shows the no-internet text for an
     * IOException or a generic error text otherwise.
     */
    static void showPurchaseError(DealDetailFragment fragment, Throwable e) {
        fragment.hideProgress();
        fragment.ctaButton1.setEnabled(true);
        fragment.ctaButton2.setEnabled(true);
        if (e instanceof IOException) {
            ZalretoApplication.getInstance().showToast(R.string.tz_deal_detail_no_internet);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_no_data_error_line2);
        }
        Logger.log(TAG, e);
    }

    /**
     * Adds the dialog built in showLocationDialog. Its result reaches handleLocationDialogResult
     * through the subscription made there. The CTAs are enabled again because no request goes out
     * here.
     */
    private void showInvalidLocationDialog() {
        getChildFragmentManager().
                beginTransaction()
                .add(invalidLocationDialog, "dialog_invalid_loction")
                .commit();
        ctaButton1.setEnabled(true);
        ctaButton2.setEnabled(true);

        trackEvent(R.string.tz_deals_deal_detail_location_popup_shown,offerId,"","");
    }

    /**
     * A new instance is created on every onCreateView, so the subscription always follows the
     * dialog that showInvalidLocationDialog will add.
     */
    private void showLocationDialog() {
        invalidLocationDialog = DealsInvalidLocationDialog.newInstance();

        Subscription subscription = invalidLocationDialog.getResultSubject()
                .subscribe(result -> handleLocationDialogResult(this, result), DealDetailFragment::logLoadError);

        subscriptions.add(subscription);
    }

    /**
     * 0 starts a location pick. 1 buys the shown quantity without checking locationAvailable
     * again. -1 is only tracked, and any other value is ignored.
     */
    static void handleLocationDialogResult(DealDetailFragment fragment, Integer result) {
        if (result == 0) {
            fragment.requestUserLocation();
            fragment.trackEvent(R.string.tz_deals_deal_detail_location_popup_change, fragment.offerId, "", "");
        } else if (1 == result) {
            int quantity = fragment.countText1.getText() == null ? 0 : Integer.valueOf(fragment.countText1.getText().toString());
            fragment.trackEvent(R.string.tz_deals_deal_detail_location_popup_ok, fragment.offerId, "", "");
            fragment.loadDealForQuantity(quantity);
        } else if (-1 == result) {
            fragment.trackEvent(R.string.tz_deals_deal_detail_location_popup_cancel, fragment.offerId, "", "");
        }
    }

    static void logLoadError(Throwable e) {

        Logger.log(TAG, e);
    }

    /**
     * Asks the location manager for a location on the main thread. A received location marks the
     * location as available and reloads the offer for it.
     */
    final void requestUserLocation() {

        Subscription subscription=locationHelper.pickLocation().subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(location -> onUserLocationReceived(this, location), DealDetailFragment::logError);

        subscriptions.add(subscription);
    }

    static void onUserLocationReceived(DealDetailFragment fragment, UserLocation location) {
        Logger.log(TAG, "User Location received as: " + location.lat + ", " + location.lon);
        fragment.locationAvailable = true;
        // The reload runs updateLocationFlag, which can set locationAvailable back to false if the
        // server says so.
        fragment.loadDeal();
    }

    static void logError(Throwable e) {

        Logger.log(TAG, (Object) e);
    }

    /**
     * Hides the progress from loadDealForQuantity, hands the returned deeplink to DeepLinkRouter,
     * and enables both CTAs again.
     */
    private void openDeeplink(DeepLinkInfo info) {
        hideProgress();
        DeepLinkRouter.resolveUrlIntent(info.deeplink).performAction(getContext());
        ctaButton1.setEnabled(true);
        ctaButton2.setEnabled(true);
    }

    @Override
    public void onClick(View view) {

        // Both increment buttons add 1 to their own counter and write the result to both counters.
        // For example, at "2" with max 2 the new value 3 exceeds max, so a toast names the max and
        // the counters stay at 2, but 3 is still tracked.
        if((view.getId() == R.id.increment_view1)) {
            if(deal.offer.quantity != null) {
                int quantity = Integer.valueOf(countText1.getText().toString()) + 1;
                int max = deal.offer.quantity.max;
                if(quantity > max) {
                    ZalretoApplication.getInstance().showToast(String.format(getString(R.string.tz_deals_buy_no_codes), max));
                } else {
                    countText1.setText(String.valueOf(quantity));
                    countText2.setText(String.valueOf(quantity));
                }
                trackQuantity(quantity, "increment");
            }
        } else if((view.getId() == R.id.decrement_view1)) {
            // Values never drop below 1, yet the tracked value is always the shown count minus 1;
            // for example, decrementing at 1 leaves 1 and logs 0.
            int quantity = Integer.valueOf(countText1.getText().toString());
            if (quantity >= 2) {
                countText1.setText(String.valueOf(quantity - 1));
                countText2.setText(String.valueOf(quantity - 1));
            }

            trackQuantity(quantity - 1, "decrement");
        } else if((view.getId() == R.id.increment_view2)) {
            if(deal.offer.quantity != null) {
                int quantity = Integer.valueOf(countText2.getText().toString()) + 1;
                int max = deal.offer.quantity.max;
                if(quantity > max) {
                    ZalretoApplication.getInstance().showToast(String.format(getString(R.string.tz_deals_buy_no_codes), max));
                } else {
                    countText1.setText(String.valueOf(quantity));
                    countText2.setText(String.valueOf(quantity));
                }
                trackQuantity(quantity, "increment");
            }
        } else if((view.getId() == R.id.decrement_view2)) {
            int quantity = Integer.valueOf(countText2.getText().toString());
            if (quantity >= 2) {
                countText1.setText(String.valueOf(quantity - 1));
                countText2.setText(String.valueOf(quantity - 1));
            }
            trackQuantity(quantity - 1, "decrement");
        } else if((view.getId() == R.id.expand_arrow) || (view.getId() == R.id.view_details_text) || (view.getId() == R.id.view_details_layout)) {
            // Animates the clamped details text to its full height and hides the expand controls
            // so the text cannot be expanded twice.
            expandTextView(detailsText);
            expandArrow.setVisibility(View.GONE);
            viewDetailsText.setVisibility(View.GONE);
            trackEvent(R.string.tz_deal_deal_detail_detail_opened,"","","");
        }else if((view.getId() == R.id.phone_icon) || (view.getId() == R.id.phone_text)) {
            AppUtils.dialNumber(getContext(), phoneText.getText().toString());
        } else if(view.getId() ==  R.id.address_layout) {
            if(deal.stores.length > 1) {
                showOfferLocationDialog();
            }
        }else if(view.getId() == R.id.on_error_reload_text){
            errorView.setVisibility(View.GONE);
            loadDeal();
        }else if(view.getId() == R.id.cta_button1){
            // The button stays disabled until showPurchaseError, openDeeplink,
            // showInvalidLocationDialog or the next onDealLoaded enables it, so repeated taps
            // cannot start parallel requests.
            ctaButton1.setEnabled(false);
            startPurchase(countText1.getText() != null ? Integer.valueOf(countText1.getText().toString()) : 0);
            trackGetCode();
        }else if(view.getId() == R.id.cta_button2){
            ctaButton2.setEnabled(false);
            startPurchase(countText2.getText() != null ? Integer.valueOf(countText2.getText().toString()) : 0);
            trackGetCode();
        }else if(view.getId() == R.id.cta_update_address){
            requestUserLocation();
            trackEvent(R.string.tz_deals_deal_detail_location_update_click, "", "", "");
        }
    }

    /**
     * Adds a lite-mode map fragment only when none exists, so reloads reuse the same fragment.
     */
    private void addMapFragment() {

        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        if(mapFragment == null) {
            GoogleMapOptions options = new GoogleMapOptions()
                    .liteMode(true);

            options.liteMode(true)
                    .zoomGesturesEnabled(true);
            mapFragment = SupportMapFragment.newInstance(options);
            fragmentManager.beginTransaction()
                    .add(R.id.map_fragment, mapFragment)
                    .commit();
        }
    }

    /**
     * Does nothing when the map fragment or either coordinate is missing; otherwise the marker is
     * drawn once the map is ready.
     */
    private void showMap(Double lat, Double lon) {

        if (mapFragment != null && lat != null && lon != null) {
            LatLng latLng = new LatLng(lat, lon);

            com.google.android.gms.maps.OnMapReadyCallback googleMap = map -> showStoreMarker(this, latLng, lat, lon, map);

            mapFragment.getMapAsync(googleMap);
        }
    }

    /**
     * Clears the map first, so only the current store's marker remains when bindStore moves to
     * another store. A tap on the map opens that store's coordinates through DealMapClickListener.
     */
    static void showStoreMarker(DealDetailFragment fragment, LatLng latLng, Double lat, Double lon, GoogleMap map) {
        if (map != null) {
            map.clear();
            map.addMarker(new MarkerOptions().position(latLng).title(fragment.deal.offer.title)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_pick_marker)));
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, fragment.mapZoom));
            map.setOnMapClickListener(new DealMapClickListener(fragment, lat, lon));
        }
    }

    /**
     * The chooser is shown through the parent fragment manager with this fragment as its target,
     * so the picked store returns to onActivityResult.
     */
    private void showOfferLocationDialog() {
        List<String> areas = new ArrayList<String>();
        for(DealStore store : deal.stores) {
            areas.add(store.area);
        }

        DealsOfferLocationDialog dealsOfferLocationDialog = DealsOfferLocationDialog.newInstance(offerId,deal.offer.locationCount);
        dealsOfferLocationDialog.setTargetFragment(this, DEALS_LOCATION_REQUEST_CODE);
        dealsOfferLocationDialog.show(getFragmentManager().beginTransaction(),"DealsOfferLocationDialog");
    }

    /**
     * A picked store is bound only when data is present; two other request codes go to
     * locationHelper, and everything else goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == DEALS_LOCATION_REQUEST_CODE && data != null) {
            DealStore dealStore = (DealStore) data.getSerializableExtra(EXTRA_DEAL_STORE);
            bindStore(dealStore);
        }else if(requestCode == 20005 || requestCode == 20001){
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the address, phone, distance and map with the chosen store. Rows with empty values
     * are hidden and are not shown again here.
     */
    private void bindStore(DealStore dealStore) {
        areaText.setText(dealStore.area);
        addressText.setText(dealStore.address);
        if(!TextUtils.isEmpty(dealStore.phone)) {
            phoneText.setText(dealStore.phone);
        } else {
            phoneText.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(dealStore.distance)) {
            distanceText.setText(dealStore.distance);
        } else {
            distanceLayout.setVisibility(View.GONE);
        }
        showMap(Double.valueOf(dealStore.lat), Double.valueOf(dealStore.lon));
    }

    /**
     * The array index becomes each item's id, in the same order as the response.
     */
    private ArrayList<FlowItem> buildTagViews(DealTag[] tags) {
        ArrayList<FlowItem> tagViews = new ArrayList<>();

        for (int i = 0; i < tags.length; i++) {
            tagViews.add(new FlowItem(i, truncateTag(tags[i].tag),tags[i].link));
        }
        return tagViews;
    }

    //Method to expand text view
    @SuppressLint("Range")
    public static void expandTextView(@android.support.annotation.NonNull TextView textView) {

        // The current clamped height is fixed first so the animation starts from it. The view is
        // then measured at the same width with no height limit to get the full height, and the
        // height animates between the two over 250 ms.
        int height = textView.getMeasuredHeight();

        textView.setHeight(height);
        textView.setMaxLines(Integer.MAX_VALUE);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);

        //Call measure with specified args
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        ObjectAnimator animation = ObjectAnimator.ofInt(
                textView,
                "height",
                height,
                textView.getMeasuredHeight());
        animation.setDuration(250);

        animation.start();
    }

    @Override
    public void onDestroy() {

        // Cancels every pending request and listener added to the composite, so no callback
        // touches the views after destruction.
        NetworkModule.disposeSubscription(subscriptions);
        locationHelper.release();
        locationHelper = null;
        super.onDestroy();
    }

    /**
     * Tags longer than 13 characters become their first 10 characters plus "...", 13 characters in
     * all; for example, "Buffet Dinner Special" becomes "Buffet Din...". Tags of 13 characters or
     * fewer are unchanged.
     */
    private String truncateTag(String tag) {
        return (tag.length() > 13) ? tag.substring(0, 10) + "..." : tag;
    }

    /**
     * Sends a click event in category "deal" for screen "screen_deal_detail", with offerId as its
     * content and the given resource as its description.
     */
    final void trackEvent(@android.support.annotation.AnyRes int desc, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eb.setEventCategory("deal")
                .setEventDescFromResource(desc).setScreen("screen_deal_detail").setContent(offerId)
                .setDesc1(desc1).setDesc2(desc2).setDesc3(desc3);
        ClickEvents.sendBasicClick(eb);
    }

    /**
     * Sends the tracking name, offerId and alternateVisitFlag to the click tracker; trackGetCode
     * sends the same fields under a different description.
     */
    private void trackDealOpened(){
        ClickHandler.ClickEventBuilder eventBuilder= new ClickHandler.ClickEventBuilder();
        eventBuilder.setScreen("Screen_DealDetail");
        eventBuilder.setDesc1(deal.offer.trackingName);
        eventBuilder.setDesc2(offerId);
        eventBuilder.setDesc3(String.valueOf(alternateVisitFlag));
        eventBuilder.setEventDesc(getString(R.string.tz_deal_deal_detail_opened));

        ZalretoApplication.getInstance().appComponent.clickTracker().track(eventBuilder);

    }

    private void trackGetCode(){
        ClickHandler.ClickEventBuilder eventBuilder= new ClickHandler.ClickEventBuilder();
        eventBuilder.setScreen("Screen_DealDetail");
        eventBuilder.setDesc1(deal.offer.trackingName);
        eventBuilder.setDesc2(offerId);
        eventBuilder.setDesc3(String.valueOf(alternateVisitFlag));
        eventBuilder.setEventDesc(getString(R.string.tz_deal_detail_get_code));

        ZalretoApplication.getInstance().appComponent.clickTracker().track(eventBuilder);

    }

    /**
     * Logs the count as desc1 and the direction as desc3.
     */
    private void trackQuantity(int count, String desc3) {
        trackEvent(R.string.tz_deal_deal_detail_quantity, count+"", "", desc3);
    }

    /**
     * Adds the location parameters from DealHelper when it returns a map, and the leading category
     * when one is set.
     */
    private void trackScreenView() {
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder(getString(R.string.tz_deal_deal_detail_detail_opened), 1);
        Map<String, Object> map = DealHelper.getLocationParams();
        if(map != null){
            builder.putAllData(map);
        }
        if(!TextUtils.isEmpty(leadingCategory)) {
            builder.putData("leading_category", leadingCategory);
        }
        builder.build().send();
    }

    static void openDeeplinkFromLoad(DealDetailFragment fragment, DeepLinkInfo info) {
        fragment.openDeeplink(info);
    }
}
