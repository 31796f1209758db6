/*
 * Shows one deal's detail screen: it fetches the deal for the user's current location, fills the
 * header, price, validity, details, tags, store map and related-offer views from the response, and
 * lets the user pick a quantity and buy. onCreateView inflates and wires the views, then loadDeal
 * calls the deals service. bindDeal stores the response in dealDetail and offerId and drives
 * bindDetails; the click, map and tracking code read dealDetail afterwards, so those paths need a
 * successful load first. Two counter bars show the same count and are kept in sync, and either buy
 * button or a quantity-requested bus event starts purchase, whose response deep link is opened.
 * Event-bus and network subscriptions share one CompositeSubscription released in onDestroy.
 */
package com.zalreto.deals_v2.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.deals.view.DealViewFlowLayout;
import com.zalreto.deals_v2.DealLocationProvider;
import com.zalreto.deals_v2.dialogs.DealsOfferLocationDialog;
import com.zalreto.deals_v2.model.DealDetailResponse;
import com.zalreto.deals_v2.model.DealStore;
import com.zalreto.deals_v2.model.DealTagItem;
import com.zalreto.deals_v2.model.PurchaseResponse;
import com.zalreto.deals_v2.views.DealDetailImageView;
import com.zalreto.deals_v2.views.DealSameStoreOfferView;
import com.zalreto.deals_v2.views.DealTextBlock;
import com.zalreto.deals_v2.views.SimilarDealsView;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.DealsService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.mvperrorview.ErrorView;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The fragment class for dealsdetail page
 */
public class DealDetailFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = DealDetailFragment.class.getName();
    /**
     * Request code given to the store-picker dialog through setTargetFragment; onActivityResult
     * reads a picked store only when this code comes back with data.
     */
    public static final int REQUEST_CODE_LOCATION = 5001;
    /**
     * Intent extra key under which onActivityResult reads the picked DealStore, so the dialog has
     * to write the store under the same key.
     */
    public static final String EXTRA_DEAL_STORE = "deal_store";

    /**
     * Offer id from the arguments. bindDeal overwrites it with the id in the response, and it is
     * the value matched against event-bus payloads, sent to the service and attached to analytics.
     */
    private String offerId;
    private Toolbar toolbar;
    private SupportMapFragment mapFragment;
    private NestedScrollView scrollView;
    private DealDetailResponse dealDetail;
    private RelativeLayout addressLayout;
    private DealCodesFragment codesFragment;
    private DealsService dealsService;
    private SimilarDealsView similarDealsView;
    private DealSameStoreOfferView sameStoreOffersView;

    private DealDetailImageView imageView;
    private DealViewFlowLayout viewFlowLayout;


    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private TextView titleText;
    private TextView distanceText;

    private TextView descriptionText;
    private TextView priceSaveText;
    private TextView priceSellingText;
    private TextView priceActualText;
    private ViewGroup saveLayout;
    private ViewGroup detailsLayout;
    private ViewGroup viewDetailsLayout;

    private TextView detailsText;
    private ImageView expandArrow;
    private TextView viewDetailsText;

    private ViewGroup validityLayout;
    private ViewGroup time_layout;
    private ViewGroup valid_on_layout;
    private ViewGroup until_layout;
    private ViewGroup daysLayout;
    private TextView daysText;
    private TextView timeText;
    private TextView untilText;

    private TextView sourceText;
    private ImageView sourceIcon;
    private ViewGroup sourceLayout;

    private DealTextBlock redeemBlock;
    private DealTextBlock rememberBlock;
    private DealTextBlock menuBlock;
    private DealTextBlock cancellationBlock;
    private DealTextBlock termsBlock;

    private ViewGroup distanceLayout;
    private ViewGroup priceLayout;
    private android.support.v7.app.AppCompatActivity actionBar;
    private TextView freeDealLabel1;
    private TextView freeDealLabel2;

    private TextView areaText;
    private TextView addressText;
    private TextView phoneText;
    /**
     * Set by the stale-deal bus event for this offer. While true, every onResume calls loadDeal
     * again, and nothing in this class resets it after onCreate.
     */
    private boolean locationReceived;

    private ImageView phoneIcon;

    @Inject
    com.zalreto.utilities.rx.eventbus.EventBus eventBus;

    /**
     * countMainLayout2 is the bar whose screen position is checked against the toolbar;
     * updateHeaderOnScroll makes one of these two bars visible and the other invisible at any
     * time.
     */
    private View countMainLayout1;
    private View countMainLayout2;
    private TextView mapLabel;
    private ViewGroup mapLayout;
    private ViewGroup tagLayout;
    private ImageView decrementButton1;
    private ImageView arrowDownIcon;
    private ViewGroup countLayout1;
    private ImageView incrementButton1;
    private TextView count_text1;
    private Button ctaButton1;
    private ImageView decrementButton2;
    private ViewGroup countLayout2;
    private ImageView incrementButton2;
    private TextView count_text2;
    private Button ctaButton2;
    private ViewGroup coordinatorLayout;
    private ErrorView errorView;
    /**
     * Camera zoom level showMap uses for every store it centres on.
     */
    private float mapZoom = 16;


    //initialse rx subscriber
    private CompositeSubscription subscriptions;


    /**
     * Factory method for {@link DealDetailFragment}
     */
    public static DealDetailFragment newInstance(String offerId) {
        WeakReference<DealDetailFragment> dealDetailPageFragmentWeakReference = new WeakReference<>(new DealDetailFragment());

        Bundle args = new Bundle();
        // Stored under the same key onCreate reads back; with a different key getString there
        // would return null for the id.
        args.putString("offer_id", offerId);
        DealDetailFragment fragment = dealDetailPageFragmentWeakReference.get();
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts false so the first onResume does not fetch again; onCreateView already issues the
        // initial load.
        locationReceived = false;
        subscriptions = new CompositeSubscription();
        // Service and bus come from the application component. offerId is read here, before either
        // subscriber below can compare a payload against it.
        dealsService = ZalretoApplication.getInstance().getAppComponent().dealsService();
        offerId = getArguments().getString("offer_id");
        eventBus = ZalretoApplication.getInstance().getAppComponent().eventBus();
        // A quantity request for this offer buys the count currently shown in count_text1, the
        // same value the first buy button would send.
        Subscription rxSubscription = eventBus.subscribe(EventType.EVENT_DEAL_QUANTITY_REQUESTED, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s) && s.equals(offerId)) {
                    // A null text counts as 0. Otherwise the shown count is parsed, and
                    // bindDetails sets it to "1" once a deal with quantity data is bound.
                    int num = count_text1.getText() == null ? 0 : Integer.valueOf(count_text1.getText().toString());
                    purchase(num);
                }
            }
        });
        subscriptions.add(rxSubscription);


        Subscription subscription = eventBus.subscribe(EventType.EVENT_DEAL_STALE, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(String s) {
                // A stale notice for this offer only marks the deal for reload. The fetch itself
                // waits for the next onResume, so the screen refetches when it comes back to the
                // foreground.
                if (!TextUtils.isEmpty(s) && s.equals(offerId)) {
                    locationReceived = true;
                }
            }
        });
        subscriptions.add(subscription);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationReceived) {
            loadDeal();
        }
    }

    /**
     * Loads or reloads the deal for the current user location
     */
    private void loadDeal() {
        // The location is read at call time, so a reload after a stale notice uses the newest one,
        // and its lat and lon go to the service with the offer id. The io and main-thread
        // schedulers and the two method references for success and failure are handed to the
        // returned stream, and the subscription joins subscriptions so onDestroy can cancel an
        // unfinished request.
        UserLocation userLocation = DealLocationProvider.getLocation();
        Subscription subscription = dealsService.getDealDetail(offerId, userLocation.lat, userLocation.lon)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(this::onDealLoaded, this::onDealError);
        subscriptions.add(subscription);
    }

    private void onDealLoaded(DealDetailResponse response) {
        bindDeal(response);
    }

    private void onDealError(Throwable throwable) {
        // Hides the content and shows the error view, whose reload control calls back into onClick
        // under on_error_reload_text. An IOException selects error type 1 and any other throwable
        // type 0.
        coordinatorLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        hideProgress();

        if (throwable instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }

        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }


    /**
     * Public entry that renders a response. dealDetail has to be assigned before trackScreenOpened
     * and bindDetails because both read it, and offerId is replaced by the response id so later
     * purchases and analytics use that id.
     */
    public void bindDeal(DealDetailResponse dealDetailResponse) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        hideProgress();
        offerId = String.valueOf(dealDetailResponse.offer.id);
        dealDetail = dealDetailResponse;
        trackScreenOpened();
        bindDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The content stays hidden, since initViews sets coordinatorLayout to GONE, and progress
        // shows until bindDeal or onDealError replaces it.
        View view = inflater.inflate(com.zalreto.directtalk.R.layout.fragment_deal_detail_v2, container, false);
        initViews(view);
        showProgress();
        loadDeal();

        return view;
    }

    private void initViews(View view) {
        setHasOptionsMenu(true);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(com.zalreto.directtalk.R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        collapsingToolbar.setContentScrimColor(getResources().getColor(com.zalreto.directtalk.R.color.color_primary));
        collapsingToolbar.setStatusBarScrimColor(getResources().getColor(com.zalreto.directtalk.R.color.color_primary));
        appBarLayout = (AppBarLayout) view.findViewById(com.zalreto.directtalk.R.id.app_bar_layout);
        countMainLayout1 = view.findViewById(com.zalreto.directtalk.R.id.count_main_layout1);
        countMainLayout2 = view.findViewById(com.zalreto.directtalk.R.id.count_main_layout2);
        toolbar = (Toolbar) view.findViewById(com.zalreto.directtalk.R.id.toolbar_main);
        scrollView = (NestedScrollView) view.findViewById(com.zalreto.directtalk.R.id.deal_detail_scroll);
        setupToolbar(true, toolbar);


        coordinatorLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.coordinator_layout);
        coordinatorLayout.setVisibility(View.GONE);
        imageView = (DealDetailImageView) view.findViewById(com.zalreto.directtalk.R.id.deal_detail_image_view);

        titleText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.title);
        distanceText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.distance);

        descriptionText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.description);

        priceLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.price_layout);
        priceSaveText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.price_save_text);
        priceSellingText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.price_selling_text);
        priceActualText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.price_actual_text);

        incrementButton1 = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.increment_view1);
        decrementButton1 = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.decrement_view1);
        incrementButton2 = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.increment_view2);
        decrementButton2 = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.decrement_view2);
        ctaButton1 = (Button) view.findViewById(com.zalreto.directtalk.R.id.cta_button1);
        ctaButton2 = (Button) view.findViewById(com.zalreto.directtalk.R.id.cta_button2);
        detailsText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.details_text);
        expandArrow = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.expand_arrow);
        viewDetailsText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.view_details_text);


        validityLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.validity_layout);
        daysLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.days_layout);
        time_layout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.time_layout);
        valid_on_layout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.valid_on_layout);
        until_layout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.until_layout);
        daysText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.days_text);
        timeText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.time_text);
        untilText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.until_text);


        sourceText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.source_text);
        sourceIcon = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.source_icon);
        sourceLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.source_layout);

        redeemBlock = (DealTextBlock) view.findViewById(com.zalreto.directtalk.R.id.redeem_layout);
        rememberBlock = (DealTextBlock) view.findViewById(com.zalreto.directtalk.R.id.remember_layout);
        menuBlock = (DealTextBlock) view.findViewById(com.zalreto.directtalk.R.id.menu_layout);
        cancellationBlock = (DealTextBlock) view.findViewById(com.zalreto.directtalk.R.id.cancellation_layout);
        termsBlock = (DealTextBlock) view.findViewById(com.zalreto.directtalk.R.id.terms_layout);
        countLayout1 = (LinearLayout) view.findViewById(com.zalreto.directtalk.R.id.count_layout1);
        countLayout2 = (LinearLayout) view.findViewById(com.zalreto.directtalk.R.id.count_layout2);
        distanceLayout = (RelativeLayout) view.findViewById(com.zalreto.directtalk.R.id.distance_layout);
        viewDetailsLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.view_details_layout);


        freeDealLabel1 = (TextView) view.findViewById(com.zalreto.directtalk.R.id.free_deal_label1);
        freeDealLabel2 = (TextView) view.findViewById(com.zalreto.directtalk.R.id.free_deal_label2);
        count_text1 = (TextView) view.findViewById(com.zalreto.directtalk.R.id.count_text1);
        count_text2 = (TextView) view.findViewById(com.zalreto.directtalk.R.id.count_text2);
        phoneIcon = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.phone_icon);
        phoneText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.phone_text);
        arrowDownIcon = (ImageView) view.findViewById(com.zalreto.directtalk.R.id.arrow_down_icon);
        areaText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.area_text);
        addressText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.address_text);
        mapLabel = (TextView) view.findViewById(com.zalreto.directtalk.R.id.map_label);
        mapLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.map_layout);


        viewFlowLayout = (DealViewFlowLayout) view.findViewById(com.zalreto.directtalk.R.id.view_flow_layout);

        saveLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.save_layout);
        detailsLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.details_layout);

        errorView = (ErrorView) view.findViewById(com.zalreto.directtalk.R.id.deal_error_state);
        // The reload control inside the error view reports to onClick under on_error_reload_text,
        // which restarts loadDeal.
        errorView.setOnReloadListener(this);
        sameStoreOffersView = (DealSameStoreOfferView) view.findViewById(com.zalreto.directtalk.R.id.other_deals_view);
        similarDealsView = (SimilarDealsView) view.findViewById(com.zalreto.directtalk.R.id.similar_deals_view);
        addressLayout = (RelativeLayout) view.findViewById(com.zalreto.directtalk.R.id.address_layout);

        tagLayout = (ViewGroup) view.findViewById(com.zalreto.directtalk.R.id.tag_layout);

        // All these clicks go to onClick, which switches on the view id. bindDetails later removes
        // the buy-button listeners when the offer's call to action is disabled.
        expandArrow.setOnClickListener(this);
        viewDetailsLayout.setOnClickListener(this);
        viewDetailsText.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        incrementButton1.setOnClickListener(this);
        decrementButton1.setOnClickListener(this);
        ctaButton1.setOnClickListener(this);
        ctaButton2.setOnClickListener(this);
        incrementButton2.setOnClickListener(this);
        decrementButton2.setOnClickListener(this);
        addressLayout.setOnClickListener(this);


        // Each tag chip opens its own deep link and logs the tag title as the event label.
        viewFlowLayout.setItemClickListener(new FlowItemClickListener() {
            @Override
            public void onItemClick(FlowItem flowItem) {
                DeepLinkRouter.parse(flowItem.deepLink).open(getContext());
                trackEvent(R.string.deal_deal_detail_tag, flowItem.title, "", "");
            }
        });

        // Installed once per view creation. On the first scroll it replaces itself with the header
        // listener; see onScrollSettled.
        setupScrollSettleListener();

    }

    private void setupScrollSettleListener() {
        // Wraps scroll changes in an Observable that emits one null per change, so throttleFirst
        // passes only the first change in each 300 ms window. subscribeOn puts the call that sets
        // this listener on the io scheduler, and emissions are observed on the main thread.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                               int oldScrollX, int oldScrollY) {
                        subscriber.onNext(null);
                    }
                });
            }
        }).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScrollSettled);
    }

    /**
     * Runs on the main thread for the first throttled scroll event. updateHeaderOnScroll calls
     * setOnScrollChangeListener, and a NestedScrollView keeps a single such listener, so the
     * emitting listener is replaced. From then on each scroll runs the header check directly,
     * without throttling.
     */
    private void onScrollSettled(Void aVoid) {
        updateHeaderOnScroll();
    }

    private void updateHeaderOnScroll() {

        // The header check reads live screen positions, so it runs again on every scroll change.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y,
                                       int oldX, int oldY) {


                /**
                 * This logic is to chek when to hide the header to original
                 * and when to show the new header
                 * get the locations of the both views
                 * and chek when the old view never reahes the new view and accordingly
                 * hide or show the respective headers
                 */
                int[] ayLocation = {0, 0};
                int[] toolbarLocation = {0, 0};
                countMainLayout2.getLocationOnScreen(ayLocation);
                toolbar.getLocationOnScreen(toolbarLocation);
                // Compares screen y coordinates. With the toolbar at y 24 and height 56 its bottom
                // is 80, so while countMainLayout2 sits at y 200 the in-content bar stays shown.
                // Once scrolling brings it to y 80 or above, countMainLayout1 takes over with a
                // white background.
                if (ayLocation[1] > toolbarLocation[1] + toolbar.getHeight()) {
                    //as viewing the old header
                    countMainLayout1.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // INVISIBLE rather than GONE keeps each bar's space in the layout, so swapping
                    // them does not shift the content or the position of countMainLayout2 that
                    // this check reads.
                    countMainLayout1.setVisibility(View.INVISIBLE);
                    countMainLayout2.setVisibility(View.VISIBLE);
                } else {
                    countMainLayout1.setVisibility(View.VISIBLE);
                    countMainLayout1.setBackgroundColor(getResources().getColor(R.color.white));
                    // bringToFront moves this bar to the top of its parent's drawing order, so
                    // sibling content does not cover it.
                    countMainLayout1.bringToFront();
                    countMainLayout2.setVisibility(View.INVISIBLE);
                }

            }


        });
    }


    private void bindDetails() {
        // The image view gets the offer id as a string plus the image url, title and label.
        imageView.bind(dealDetail.offer.id + "",
                dealDetail.offer.imageUrl, dealDetail.offer.imageTitle, dealDetail.offer.imageLabel);


        // Shows the offer title only when the app bar is fully collapsed. verticalOffset runs from
        // 0 when expanded down to minus the total scroll range, so with a range of 400 an offset
        // of -400 sums to 0 and sets the title. Any later offset clears it, once. The range is
        // read on the first callback and cached in totalScrollRange.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean titleShown = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                if (totalScrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(dealDetail.offer.title);
                    titleShown = true;
                } else if (titleShown) {

                    collapsingToolbar.setTitle(" ");//carefull there should a space between double quotes otherwise it wont work
                    titleShown = false;
                }
            }
        });


        titleText.setText(dealDetail.offer.title);

        // An empty or null distance hides the whole distance row.
        if (TextUtils.isEmpty(dealDetail.offer.distance)) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);

            distanceText.setText(dealDetail.offer.distance);
        }
        descriptionText.setText(dealDetail.offer.description);

        // A selling price means a paid deal: the quantity counters are shown and the free labels
        // hidden. Without one, the price rows go away and the free labels show either the savings
        // or the free text.
        if (dealDetail.offer.price != null && dealDetail.offer.price.sellingPrice != null) {
            countLayout1.setVisibility(View.VISIBLE);
            freeDealLabel1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.VISIBLE);
            freeDealLabel2.setVisibility(View.GONE);
            if (dealDetail.offer.price.actualPrice == null) {
                priceActualText.setVisibility(View.GONE);
            } else {
                priceActualText.setVisibility(View.VISIBLE);
                // The actual price gets the currency prefix and a strike-through. OR-ing
                // STRIKE_THRU_TEXT_FLAG into the current paint flags keeps any flags already set.
                priceActualText.setText(getString(R.string.rupees_unicode) + dealDetail.offer.price.actualPrice);
                priceActualText.setPaintFlags(priceActualText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (dealDetail.offer.price.savings == null) {
                saveLayout.setVisibility(View.GONE);
                priceSaveText.setVisibility(View.GONE);
            } else {
                saveLayout.setVisibility(View.VISIBLE);
                priceSaveText.setText(String.valueOf(dealDetail.offer.price.savings));
            }


            priceSellingText.setText(getString(R.string.rupees_unicode) + dealDetail.offer.price.sellingPrice);
        } else {
            priceActualText.setVisibility(View.GONE);

            countLayout1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.GONE);

            priceLayout.setVisibility(View.GONE);
            priceSellingText.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
            freeDealLabel1.setVisibility(View.VISIBLE);
            freeDealLabel2.setVisibility(View.VISIBLE);
            // Even with no selling price, a non-null savings amount is shown on both labels as the
            // save string, a space, the currency prefix and the amount, instead of the free text.
            if (dealDetail.offer.price != null && dealDetail.offer.price.savings!=null){
                freeDealLabel1.setText(getString(R.string.save) + " " + getString(R.string.rupees_unicode) + dealDetail.offer.price.savings);
                freeDealLabel2.setText(getString(R.string.save) + " " + getString(R.string.rupees_unicode) + dealDetail.offer.price.savings);

            }
            else {
                freeDealLabel1.setText(getString(R.string.deal_free));
                freeDealLabel2.setText(getString(R.string.deal_free));
            }


        }

        // When the call to action is disabled, the buttons lose their click listeners, get a
        // dashed gray border, drop the counters and labels, and stretch to full width with 5 px
        // side padding. Their text is still set just below.
        if (!dealDetail.offer.cta.enabled) {

            ctaButton1.setOnClickListener(null);
            ctaButton1.setBackgroundColor(getResources().getColor(R.color.white));
            ctaButton1.setBackgroundResource(R.drawable.gray_dashed_border);
            ctaButton2.setOnClickListener(null);
            ctaButton2.setBackgroundColor(getResources().getColor(R.color.white));
            ctaButton2.setBackgroundResource(R.drawable.gray_dashed_border);
            countLayout1.setVisibility(View.GONE);
            countLayout2.setVisibility(View.GONE);
            ctaButton1.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ctaButton2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ctaButton1.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());
            ctaButton2.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());
            freeDealLabel1.setVisibility(View.GONE);
            ctaButton1.setTextColor(getResources().getColor(R.color.gray_dark));
            freeDealLabel2.setVisibility(View.GONE);
            ctaButton2.setTextColor(getResources().getColor(R.color.gray_dark));
        }
        ctaButton1.setText(dealDetail.offer.cta.text);
        ctaButton2.setText(dealDetail.offer.cta.text);

        // The details HTML is rendered with the DealTextBlock tag handler, then flattened to a
        // plain string to tighten spacing. A blank line before a bullet becomes one newline, the
        // marker @#$ becomes a bullet and a space, and runs of three or four newlines collapse to
        // one. For example "Valid\n\n@#$Dine-in" becomes "Valid\n• Dine-in". Setting the plain
        // string drops any spans the HTML produced.
        if (!TextUtils.isEmpty(dealDetail.offer.details)) {
            detailsText.setText(Html.fromHtml(dealDetail.offer.details, null, new DealTextBlock.HtmlTagHandler()));
            String text = detailsText.getText().toString().trim().replace("\n\n·", "\n·")
                    .replace("\n\n@#$", "\n@#$").replace("@#$", "• ")
                    .replace("\n\n\n\n", "\n")
                    .replace("\n\n\n", "\n");


            detailsText.setText(text);
            detailsText.setTypeface(ZalretoApplication.getInstance().getDefaultTypeface());

            // Line count is known only after layout, so the check is posted to run once the view
            // is measured. More than six lines clamps the text to six and shows the expand arrow
            // and view-details controls; animateExpand later lifts the clamp.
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


        // invalidation becomes true when any validity field has text. If validity is null or every
        // field is empty, the whole validity section is hidden. A non-empty validOn keeps its row
        // but sets no text here.
        boolean invalidation = false;

        if (dealDetail.offer.validity != null) {
            if (!TextUtils.isEmpty(dealDetail.offer.validity.validOn)) {
                invalidation = true;
            } else {
                valid_on_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dealDetail.offer.validity.days)) {
                invalidation = true;
                daysText.setText(dealDetail.offer.validity.days);
            } else {
                daysLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dealDetail.offer.validity.until)) {
                invalidation = true;
                untilText.setText(dealDetail.offer.validity.until);
            } else {
                until_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dealDetail.offer.validity.time)) {
                invalidation = true;
                timeText.setText(dealDetail.offer.validity.time);
            } else {
                time_layout.setVisibility(View.GONE);
            }

        }
        if (!invalidation) {
            validityLayout.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(dealDetail.offer.sourceName)) {
            sourceLayout.setVisibility(View.VISIBLE);
            sourceText.setText(String.format(getString(R.string.deal_powered_by), dealDetail.offer.sourceName));
        } else {
            sourceLayout.setVisibility(View.GONE);
        }


        // Voucher codes, when present, go to a child DealCodesFragment placed with replace into
        // the deal_voucher_fragment container.
        if (dealDetail.codes != null && dealDetail.codes.size() > 0) {
            codesFragment = DealCodesFragment.newInstance(offerId, dealDetail.codes);
            getChildFragmentManager().beginTransaction().replace(com.zalreto.directtalk.R.id.deal_voucher_fragment, codesFragment).i();
        }


        if (dealDetail.tags != null && dealDetail.tags.length > 0) {
            viewFlowLayout.setViews(toFlowItems(dealDetail.tags));
            viewFlowLayout.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);

        } else {
            tagLayout.setVisibility(View.GONE);
            viewFlowLayout.setVisibility(View.GONE);
        }
        // Both counters start at 1. With no maxCount the counters are hidden, and the buttons
        // widen to full width when the selling price is above 0. A maxCount of 0 hides the
        // counters and widens the buttons whatever the price. For maxCount 1, 2 or more, the
        // counters stay at 1.
        if (dealDetail.offer.quantity != null) {
            count_text1.setText("1");
            count_text2.setText("1");
            if (dealDetail.offer.quantity.maxCount == null) {
                countLayout1.setVisibility(View.GONE);
                countLayout2.setVisibility(View.GONE);
                if (dealDetail.offer.price != null && null!=dealDetail.offer.price.sellingPrice && dealDetail.offer.price.sellingPrice > 0) {
                    ctaButton1.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ctaButton2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                    ctaButton1.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());
                    ctaButton2.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());

                }
            } else {
                if (dealDetail.offer.quantity.maxCount > 2) {
                    count_text1.setText(String.valueOf("1"));
                    count_text2.setText(String.valueOf("1"));
                } else if (dealDetail.offer.quantity.maxCount == 0) {
                    countLayout1.setVisibility(View.GONE);
                    countLayout2.setVisibility(View.GONE);
                    ctaButton1.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ctaButton2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ctaButton1.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());
                    ctaButton2.setPadding(5,ctaButton1.getPaddingTop(),5,ctaButton2.getPaddingBottom());

                }
            }
        }

        // Only the first store is shown up front. The down arrow is hidden when there is a single
        // store, matching onClick, which opens the picker only for more than one. The label
        // formats the offer's locationCount, a separate field from the stores array length.
        if (dealDetail.stores != null && dealDetail.stores.length > 0) {
            if (dealDetail.stores.length == 1)
                arrowDownIcon.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            addressText.setText(dealDetail.stores[0].address);
            areaText.setText(dealDetail.stores[0].area);
            mapLabel.setText(String.format(getString(R.string.deal_available_locations), dealDetail.offer.locationCount));
            if (!TextUtils.isEmpty(dealDetail.stores[0].phone)) {
                // With a phone number, the address block gets a top margin of -160 px. Without one
                // it gets -120 px and the phone views are hidden.
                phoneText.setText(dealDetail.stores[0].phone);
                ((RelativeLayout.LayoutParams) addressLayout.getLayoutParams()).topMargin = -160;
            } else {
                ((RelativeLayout.LayoutParams) addressLayout.getLayoutParams()).topMargin = -120;
                phoneText.setVisibility(View.GONE);
                phoneIcon.setVisibility(View.GONE);
            }

            // initMap has to run first so mapFragment exists; showMap does nothing while
            // mapFragment or either coordinate is null.
            initMap();
            showMap(dealDetail.stores[0].lat,dealDetail.stores[0].lon);
        }
        else {
            mapLayout.setVisibility(View.GONE);
        }


        // Passing this fragment to Glide ties the icon load to the fragment's lifecycle.
        Glide.with(this).load(dealDetail.offer.sourceIconUrl).into(sourceIcon);


        // Each text block gets its content and its heading string.
        redeemBlock.bind(dealDetail.offer.howToRedeem, getString(R.string.deal_how_to_redeem));
        rememberBlock.bind(dealDetail.offer.thingsToRemember, getString(R.string.deal_things_to_remember));
        menuBlock.bind(dealDetail.offer.menu, getString(R.string.deal_menu));
        cancellationBlock.bind(dealDetail.offer.cancellationPolicy, getString(R.string.deal_cancellation_policy));
        termsBlock.bind(dealDetail.offer.terms, getString(R.string.terms_and_conditions));

        // The related-offer views get the current offerId along with their lists.
        sameStoreOffersView.bind(offerId, dealDetail.sameStoreOffers);
        similarDealsView.bind(offerId, dealDetail.similarDeals, getString(R.string.other_similar_offers));
    }

    /**
     * Uses the same schedulers and bookkeeping as loadDeal, sending the chosen count and the
     * location read at call time. The callers in onClick disable the tapped button and show
     * progress first, and both result handlers undo that.
     */
    private void purchase(Integer count) {
        UserLocation userLocation = DealLocationProvider.getLocation();
        Subscription subscription = dealsService.purchaseDeal(offerId, count, userLocation.lat, userLocation.lon)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(this::onPurchaseSucceeded, this::onPurchaseFailed);
        subscriptions.add(subscription);
    }

    private void onPurchaseSucceeded(PurchaseResponse response) {
        onPurchaseResult(response);
    }

    /**
     * Clears the in-flight state set in onClick and picks the toast by cause: an IOException gets
     * the no-internet message, anything else the generic one.
     */
    private void onPurchaseFailed(Throwable throwable) {
        hideProgress();
        ctaButton1.setEnabled(true);
        ctaButton2.setEnabled(true);
        if (throwable instanceof IOException) {
            ZalretoApplication.getInstance().showToastResource(R.string.deal_detail_no_internet);
        } else {
            ZalretoApplication.getInstance().showToastResource(R.string.no_data_error_line2);
        }
        Log.d(TAG, String.valueOf(throwable.getMessage()));
    }

    /**
     * Hides progress, hands the response's deep link to DeepLinkRouter to open, and re-enables
     * both buttons for another purchase.
     */
    private void onPurchaseResult(PurchaseResponse response) {
        hideProgress();
        DeepLinkRouter.parse(response.deepLink).open(getContext());
        ctaButton1.setEnabled(true);
        ctaButton2.setEnabled(true);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Retry from the error view: hide it, show progress and fetch again. bindDeal or
            // onDealError then ends the progress.
            case com.zalreto.directtalk.R.id.on_error_reload_text:
                errorView.setVisibility(View.GONE);
                showProgress();
                loadDeal();
                break;

            // Decrement never goes below 1, because only counts of 2 or more drop, and both
            // counters are written so the two bars agree. The tracked value is always count minus
            // 1, so a tap at 1 logs 0 while the display stays 1.
            case com.zalreto.directtalk.R.id.decrement_view1:
                int count = (Integer.valueOf(count_text1.getText().toString()));
                if (count >= 2) {
                    count_text1.setText(String.valueOf(count - 1));
                    count_text2.setText(String.valueOf(count - 1));
                }

                trackQuantity(count -= 1, "decrement");
                break;
            // Increment is ignored when the offer has no quantity data. Otherwise the next count
            // is checked against maxCount: with count 3 and maxCount 3, 4 is over the limit, a
            // toast reports the maximum and the display stays 3, yet 4 is still tracked.
            case com.zalreto.directtalk.R.id.increment_view1:
                if (null!=dealDetail.offer.quantity) {
                    count = Integer.valueOf(count_text1.getText().toString()) + 1;
                    int maxCount = dealDetail.offer.quantity.maxCount;
                    if(count > maxCount)
                        ZalretoApplication.getInstance().showToast(String.format(getString(R.string.deals_buy_no_codes), maxCount));
                    else
                    {
                        count_text1.setText(String.valueOf(count));
                        count_text2.setText(String.valueOf(count));
                    }
                    trackQuantity(count, "increment");
                }
                break;
            // Only the tapped button is disabled, which blocks a repeat tap until a result
            // arrives. The shown count, or 0 when the text is null, is sent to purchase.
            case com.zalreto.directtalk.R.id.cta_button1:
                ctaButton1.setEnabled(false);
                showProgress();
                purchase(count_text1.getText() != null ? Integer.valueOf(count_text1.getText().toString()) : 0);
                trackGetCode();
                break;
            // Same rules as the first counter, reading count_text2. Both texts are always written
            // together, so either source gives the same number.
            case com.zalreto.directtalk.R.id.decrement_view2:
                int count2 = (Integer.valueOf(count_text2.getText().toString()));
                if (count2 >= 2) {
                    count_text1.setText(String.valueOf(count2 - 1));
                    count_text2.setText(String.valueOf(count2 - 1));
                }

                trackQuantity(count2 -= 1, "decrement");
                break;
            case com.zalreto.directtalk.R.id.increment_view2:
                if (null!=dealDetail.offer.quantity) {
                    count2 = Integer.valueOf(count_text2.getText().toString()) + 1;
                    int maxCount = dealDetail.offer.quantity.maxCount;
                    if(count2 > maxCount)
                        ZalretoApplication.getInstance().showToast(String.format(getString(R.string.deals_buy_no_codes), maxCount));
                    else
                    {
                        count_text1.setText(String.valueOf(count2));
                        count_text2.setText(String.valueOf(count2));
                    }
                    trackQuantity(count2, "increment");
                }
                break;
            case com.zalreto.directtalk.R.id.cta_button2:
                ctaButton2.setEnabled(false);
                showProgress();
                purchase(count_text2.getText() != null ? Integer.valueOf(count_text2.getText().toString()) : 0);
                trackGetCode();
                break;
            // Any of the three expand controls grows the details text to its full height and hides
            // the arrow and link text; viewDetailsLayout itself stays visible.
            case com.zalreto.directtalk.R.id.view_details_layout:
            case com.zalreto.directtalk.R.id.expand_arrow:
            case com.zalreto.directtalk.R.id.view_details_text:
                animateExpand(detailsText);
                expandArrow.setVisibility(View.GONE);
                viewDetailsText.setVisibility(View.GONE);
                trackEvent(R.string.deal_deal_detail_detail_opened, "", "", "");
                break;
            // The store picker opens only when the deal has more than one store.
            case com.zalreto.directtalk.R.id.address_layout:
                if (dealDetail.stores.length > 1) {
                    showLocationDialog();
                }
                break;
            // Dials whatever number the phone text shows now, which showStore may have changed.
            case com.zalreto.directtalk.R.id.phone_icon:
            case com.zalreto.directtalk.R.id.phone_text:
                AppUtils.dialNumber(getContext(), phoneText.getText().toString());
                break;

        }

    }


    /**
     * Creates the map fragment only once, so binding again reuses it. Lite mode draws a
     * non-interactive map image, and commit queues the add instead of applying it at once.
     */
    private void initMap() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (mapFragment == null) {
            GoogleMapOptions mapOptions = new GoogleMapOptions().liteMode(true);


            mapOptions.liteMode(true).zoomGesturesEnabled(true);
            mapFragment = SupportMapFragment.newInstance(mapOptions);
            fragmentManager.beginTransaction().add(com.zalreto.directtalk.R.id.map_fragment, mapFragment).commit();
        }
    }

    /**
     * Centres the map on one store. When the map is ready it turns off the map toolbar and zoom
     * controls, clears earlier markers so only this store is marked, adds a marker titled with the
     * offer title, and animates the camera to mapZoom. A tap on the map opens a geo URI and is
     * tracked; for lat 12.9, lon 77.6 and title Cafe the URI is geo:12.9,77.6?q=12.9,77.6(Cafe).
     */
    private void showMap(Double lat,Double lon) {


        if (mapFragment != null && lat != null && lon != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap map) {
                    LatLng latlng = new LatLng(lat,lon);
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    mapFragment.getMap().clear();
                    mapFragment.getMap().addMarker(new MarkerOptions().position(latlng).title(dealDetail.offer.title).icon
                            (BitmapDescriptorFactory.fromResource(com.zalreto.directtalk.R.drawable.pick_marker)));

                    CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(
                            latlng, mapZoom);
                    mapFragment.getMap().animateCamera(yourLocation);
                    mapFragment.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            DimensionUtils.openUri(getContext(), "geo:" + String.valueOf(lat) + "," + String.valueOf(lon) + "?q=" + String.valueOf(lat) + "," + String.valueOf(lon) + "(" + dealDetail.offer.title + ")");

                            trackEvent(R.string.deal_deal_detail_map, "", "", "");
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the dialog from the offer id and the location count and targets this fragment with
     * REQUEST_CODE_LOCATION, so the picked store comes back through onActivityResult.
     */
    private void showLocationDialog() {
        List<String> cities = new ArrayList<>();
        for (DealStore store : dealDetail.stores) {
            cities.add(store.area);
        }
        com.zalreto.deals_v2.dialogs.DealsOfferLocationDialog dialog = com.zalreto.deals_v2.dialogs.DealsOfferLocationDialog.newInstance(offerId, dealDetail.offer.locationCount);
        dialog.setTargetFragment(this, REQUEST_CODE_LOCATION);
        dialog.show(getFragmentManager().beginTransaction(), "DealsOfferLocationDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is taken as a store pick when the request code matches and data is present; any
        // other result goes to the superclass.
        if (requestCode == REQUEST_CODE_LOCATION && data != null) {
            DealStore store = (DealStore) data.getSerializableExtra(EXTRA_DEAL_STORE);
            showStore(store);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Swaps in the picked store's area, address, phone and distance, then recentres the map;
     * showMap clears the previous marker first.
     */
    private void showStore(DealStore store) {
        areaText.setText(store.area);
        addressText.setText(store.address);

        if (!TextUtils.isEmpty(store.phone)) {
            phoneText.setText(store.phone);
        } else {
            phoneText.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(store.distance)) {
            distanceText.setText(store.distance);
        } else {
            distanceLayout.setVisibility(View.GONE);
        }
        showMap(store.lat,store.lon);

    }

    /**
     * Each tag becomes a FlowItem whose id is its index in the array. The name is shortened by
     * truncateTag, and the deep link is kept for the chip click listener.
     */
    private ArrayList<FlowItem> toFlowItems(DealTagItem[] list) {
        ArrayList<FlowItem> views = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            views.add(new FlowItem(i, truncateTag(list[i].name), list[i].deepLink));
        }

        return views;
    }

    /**
     * Animates a clamped TextView open. It pins the current measured height, lifts the line limit,
     * and measures again at the same exact width with unspecified height to get the full height,
     * then animates the height property over 250 ms. Pinning first keeps the view from jumping to
     * full size before the animation starts.
     */
    public static void animateExpand(@NonNull TextView targetView) {
        final int heightStart = targetView.getMeasuredHeight();
        targetView.setHeight(heightStart);
        targetView.setMaxLines(Integer.MAX_VALUE);
        targetView.measure(View.MeasureSpec.makeMeasureSpec(targetView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
        final int heightEnd = targetView.getMeasuredHeight();
        final ObjectAnimator animator = ObjectAnimator.ofInt(targetView, "height", heightStart, heightEnd);
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the bus listeners and any pending load or purchase, so their callbacks stop
        // once the fragment is destroyed.
        NetworkUtils.unsubscribe(subscriptions);
        super.onDestroy();
    }

    /**
     * Names over 13 characters keep their first 10 plus an ellipsis, so no result exceeds 13:
     * "Buffet Dinner Special" (21 characters) becomes "Buffet Din...".
     */
    private String truncateTag(String tag) {
        return tag.length() > 13 ? tag.substring(0, 10) + "..." : tag;
    }

    /**
     * Every event goes under category deal on screen_deal_detail, keyed by the current offerId.
     * The three labels fill label, sub-label and extra, in that order.
     */
    private void trackEvent(@StringRes int event, String label1, String label2, String label3) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("deal")
                .setAction(event)
                .setScreen("screen_deal_detail")
                .setItemId(offerId)
                .setLabel(label1)
                .setSubLabel(label2)
                .setExtra(label3);
        Analytics.track(builder);
    }

    /**
     * Sent from bindDeal with the screen name and the deal id. It reads dealDetail, so it has to
     * follow the assignment in bindDeal.
     */
    private void trackScreenOpened() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("Screen", "Screen_DealDetail");
        properties.c("type", dealDetail.offer.type);
        properties.putValue("dealId", offerId);

        AnalyticsTracker.trackEvent(getString(R.string.deal_deal_detail_opened), properties);
    }

    /**
     * Sent on each buy tap, before the purchase result is known.
     */
    private void trackGetCode() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("Screen", "Screen_DealDetail");
        properties.c("type", dealDetail.offer.type);
        properties.putValue("dealId", offerId);

        AnalyticsTracker.trackEvent(getString(R.string.deal_detail_get_code), properties);
    }

    private void trackQuantity(int count, String incrementOrDecrement) {
        // Logs the count as the first label and the direction word as the extra.
        trackEvent(R.string.deal_deal_detail_quantity,count+"","",incrementOrDecrement);
    }
}
