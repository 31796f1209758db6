/*
 * Builds one scrolling feed for an online or near-you deals tab, with the tab chosen by the "key"
 * argument. onCreate reads the arguments and picks the source. Each view creation seeds a new
 * adapter with a deal row and an optional location tooltip row. When the presenter delivers the
 * landing model, showAnimatedData adds category and list rows, keeps the other-deals header and
 * link, and asks for the first page of cards. showDealList appends each page, and debounced scroll
 * events ask for more while offset is below count. The fields offset, count, headerAdded,
 * lastItemPosition and mNextLink carry this paging state; reset and the retry listeners reseed the
 * rows and refresh the presenter.
 */
package com.valvaro.deals_v2.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.deals_v2.adapter.DealMainAdapter;
import com.valvaro.deals_v2.callbacks.IndexAndStringCallback;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealOnlineOfflineLanding;
import com.valvaro.deals_v2.model.DealsLandingFilter;
import com.valvaro.deals_v2.presenter.DealsLandingPresenter;
import com.valvaro.deals_v2.viewstate.DealOnlineOfflineViewState;
import com.valvaro.deals_v2.views.DealOnlineOfflineLandingView;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

/**
 * <p/>
 * Presents landing screen for online offline deal tab
 */

public class DealOnlineOfflineLandingFragment extends
        BaseMvpLceFragment<DealOnlineOfflineLandingView, DealsLandingPresenter, DealOnlineOfflineLanding>
        implements CouponObservable, DealOnlineOfflineLandingView {

    /**
     * Tab indexes compared with locationTooltipType to choose which tooltip row kind is added.
     */
    public static final int ONLINE_TAB = 0;
    public static final int NEAR_YOU_TAB = 1;


    private static final String TAG = DealOnlineOfflineLandingFragment.class.getName();
    /**
     * Keys shared by newInstance and onCreate; both sides must use the same strings.
     */
    private static final String SHOW_LOCATION_TOOLTIP_KEY = "should_show_location_tooltip";
    private static final String LOCATION_TOOLTIP_TYPE_KEY = "location_tooltip_type";
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    private String dealKey;
    /**
     * Tab index from the arguments; it picks the tooltip row kind and is handed to the host
     * activity when the tooltip sends action 0.
     */
    int locationTooltipType;
    private boolean showLocationTooltip;
    IndexAndStringCallback callback;
    /**
     * Position just after the last loaded card; together with count it decides whether another
     * page is requested.
     */
    private int offset;
    /**
     * Visible end position at which the last page check fired, so reaching the same end again does
     * not request the same page twice.
     */
    private int lastItemPosition;
    private int count;
    private PublishSubject<Boolean> scrollSubject;
    /**
     * Other-deals header row, built in showAnimatedData but added to the adapter only when the
     * first non-empty page arrives.
     */
    private DealMainData categoriesData;
    private boolean headerAdded;
    /**
     * Link for the other-deals pages; it is passed with offset to every loadDeals call.
     */
    private String mNextLink;
    private Subscription adapterSubscription;
    private CouponsListingData couponsData;
    private PublishSubject<CouponsSelection> couponsSubject;
    DealMainAdapter adapter;
    private View loaderView;
    private RecyclerView parentRecyclerView;
    private ErrorView dealErrorView;
    private View emptyView;
    private TextView noInternetText;
    ErrorView errorView;
    private CompositeSubscription subscriptions;
    private DealsLandingFilter dealsModel;
    private final String ONLINE_SOURCE = "online";
    private final String NEAR_YOU_SOURCE = "near_you";
    private String source;

    /**
     * The arguments are read in onCreate without a null check, so the fragment must be built here;
     * otherwise getArguments() returns null and onCreate throws.
     */
    public static DealOnlineOfflineLandingFragment newInstance(String key, boolean showTooltip, int type) {
        Bundle b = new Bundle();
        b.putString("key", key);
        b.putBoolean(SHOW_LOCATION_TOOLTIP_KEY, showTooltip);
        b.putInt(LOCATION_TOOLTIP_TYPE_KEY, type);
        DealOnlineOfflineLandingFragment fragment = new DealOnlineOfflineLandingFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscriptions and scrollSubject are created here because initViews, which runs later
        // from onCreateView, adds subscriptions to them and feeds scroll events into the subject.
        super.onCreate(savedInstanceState);
        DealBadge badge = new DealBadge();

        subscriptions = new CompositeSubscription();
        scrollSubject = PublishSubject.create();
        dealKey = getArguments().getString("key");
        showLocationTooltip = getArguments().getBoolean(SHOW_LOCATION_TOOLTIP_KEY);
        locationTooltipType = getArguments().getInt(LOCATION_TOOLTIP_TYPE_KEY);
        offset = 0;
        count = 0;
        headerAdded = false;

        // Only the exact key "online" selects the online source and event text; any other key,
        // null included, is treated as near you.
        if (ONLINE_SOURCE.equals(dealKey)) {
            source = ONLINE_SOURCE;
            badge.iconRes = R.string.tz_deal_online_landing_opened;
        } else {
            source = NEAR_YOU_SOURCE;
            badge.iconRes = R.string.tz_deal_near_you_landing_opened;
        }

        // Sends one analytics event per fragment creation; only iconRes is set on the badge here.
        trackScreenOpened(badge);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews and subscribeToCoupons run on every view creation, so each new view gets a new
        // adapter and a new coupons subject.
        View view = inflater.inflate(R.layout.tz_fragment_deals_landing, container, false);
        initViews(view);
        subscribeToCoupons();
        return view;
    }


    /**
     * Both recycler fields are looked up from the same id, so they refer to one view. The listener
     * and scroll subscription are attached before the seed rows, so the deal row is always first
     * and the tooltip row second.
     */
    public void initViews(View rootView) {
        parentRecyclerView = (RecyclerView) rootView.findViewById(R.id.parent_recycler_view);
        loaderView = rootView.findViewById(R.id.loader_state);
        errorView = (ErrorView) rootView.findViewById(R.id.deal_error_state);
        dealErrorView = (ErrorView) rootView.findViewById(R.id.deal_error_state);
        emptyView = rootView.findViewById(R.id.deal_empty_state);
        noInternetText = (TextView) rootView.findViewById(R.id.no_internet_text);
        // A new adapter on each call drops any rows the previous adapter held.
        adapter = new DealMainAdapter(getActivity(), null);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.parent_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        setupScrollListener();
        subscribeToScrollEvents();
        addDealDataItem();
        addLocationTooltipItem();
        // The host activity must implement IndexAndStringCallback; otherwise this cast throws
        // ClassCastException.
        callback = (IndexAndStringCallback) getActivity();

        // Any old subscription is ended first, since initViews builds a new adapter, so calling
        // initViews again does not stack a second handler and the new adapter's stream is heard.
        if (adapterSubscription != null) {
            subscriptions.remove(adapterSubscription);
        }
        if (adapterSubscription == null || adapterSubscription.isUnsubscribed()) {
            // Tooltip actions from the adapter: 0 is handed to the host activity, 1 is handled by the adapter
            adapterSubscription = adapter.getLastLocationSubject().subscribe(action -> {
                switch (action) {
                    case 0:
                        if (callback != null) {
                            callback.onIndexSelected(locationTooltipType);
                        }
                        break;
                    case 1:
                        adapter.dismissLocationTooltip();
                        break;
                    default:
                        break;
                }
            }, DealOnlineOfflineLandingFragment::ignoreError);
            subscriptions.add(adapterSubscription);
        }
    }

    private void setupScrollListener() {
        // Clearing first keeps a single listener; reset calls this again after the end of paging
        // has removed it.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls of more than 10 pixels emit, so upward or tiny moves never
                // trigger a paging check.
                if (dy > 10) {
                    scrollSubject.onNext(true);
                }
            }
        });
    }

    final void addDealDataItem() {
        DealMainData<String> dealData = new DealMainData<>();
        // Type 1 is the top row carrying the tab key; after every clear it is added again first.
        dealData.type = 1;
        dealData.data = dealKey;
        dealData.source = source;
        adapter.addDeal(dealData);
    }

    final void addLocationTooltipItem() {
        if (showLocationTooltip) {
            DealMainData<String> locationTooltip = new DealMainData<>();
            // ONLINE_TAB gives row type 2 and NEAR_YOU_TAB gives type 3; any other value leaves
            // the type unset.
            switch (locationTooltipType) {
                case ONLINE_TAB:
                    locationTooltip.type = 2;
                    break;
                case NEAR_YOU_TAB:
                    locationTooltip.type = 3;
                    break;
            }

            locationTooltip.data = dealKey;
            locationTooltip.source = source;
            adapter.addDeal(locationTooltip);


        }

    }


    private void subscribeToScrollEvents() {
        // A burst of scroll events yields one check 200 ms after the last event, observed on the
        // main thread because the layout manager and adapter are touched.
        subscriptions.add(scrollSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                Logger.log(TAG, error);


                            }

                            @Override
                            public void onNext(Boolean lastScroll) {
                                // Counts the rows up to the end of the visible window. For
                                // example, first visible 5 plus 6 children gives 11; with 11 items
                                // loaded, the end is reached.
                                int currentVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                        + layoutManager.getChildCount();
                                int posLoaded = layoutManager.getItemCount();
                                boolean isBelowPreloadPos = currentVisiblePosition == posLoaded;

                                // The end position must differ from the last one checked, so a
                                // second check at the same spot while a page is loading sends no
                                // new request.
                                if (isBelowPreloadPos && lastItemPosition !=
                                        currentVisiblePosition) {
                                    lastItemPosition = currentVisiblePosition;
                                    // offset and count come from the last page in showDealList.
                                    // While offset is below count more pages remain; otherwise,
                                    // once a page has arrived, the spinner is replaced by the
                                    // footer and scrolling stops feeding this check.
                                    if (offset < count) {
                                        ((DealsLandingPresenter) getPresenter()).loadDeals(mNextLink, offset);
                                    } else if (headerAdded) {
                                        adapter.removeProgressBar();
                                        adapter.addFooter();
                                        recyclerView.clearOnScrollListeners();
                                    }
                                }
                            }
                        }
                )
        );
    }


    /**
     * Error handler for the adapter's tooltip stream; errors are dropped and the stream ends.
     */
    static void ignoreError(Throwable throwable) {
        //ignore
    }

    private void addDealLists(DealGenericList[] dealLists) {
        // A null array adds nothing. Each list becomes one row: type 18 with separator 1 when it
        // has micro banners, otherwise type 10 carrying the whole list.
        for (int i = 0; dealLists != null && i < dealLists.length; i++) {
            DealMainData dealData = new DealMainData<>();
            if (!StringUtils.isEmptyArray(dealLists[i].microBanners)) {
                dealData.type = 18;
                dealData.data = dealLists[i].microBanners;
                dealData.separatorType = 1;
            } else {
                dealData.type = 10;
                dealData.data = dealLists[i];
            }

            dealData.source = source;
            adapter.addDeal(dealData);
        }
    }

    /**
     * deals must not be null; showDealList returns early on a null or empty page before calling
     * this.
     */
    private void addDealCards(DealCardData[] deals, String url) {
        for (int i = 0; i < deals.length; i++) {
            DealMainData dealData = new DealMainData<>();

            // A card with micro banners becomes a type 18 row with separator 2. Otherwise it
            // becomes type 7 on the online tab or type 11 near you, with the page name as url and
            // the resource text as source.
            if (!StringUtils.isEmptyArray(deals[i].microBanners)) {
                dealData.type = 18;
                dealData.data = deals[i].microBanners;
                dealData.source = source;
                dealData.separatorType = 2;
            } else {
                if (ONLINE_SOURCE.equals(dealKey)) {
                    dealData.type = 7;
                    dealData.source = getString(R.string.tz_infinite_online);
                } else {
                    dealData.type = 11;
                    dealData.source = getString(R.string.tz_infinite_local);
                }

                dealData.url = url;
                dealData.data = deals[i];
            }

            adapter.addDeal(dealData);
        }
    }

    @Override
    public void showAnimatedData(final DealOnlineOfflineLanding deal) {
        super.showAnimatedData(deal);
        // deal.otherDeals must not be null, since its title and link are read below.
        if (deal != null) {
            // The landing title goes to the host activity only on the online tab.
            if (!isNearYou() && callback != null) {
                callback.onStringSelected(deal.title);
            }

            ((DealOnlineOfflineViewState) getViewState()).setLanding(deal);
            // Removes the spinner added by reset or a retry before the landing rows are appended.
            adapter.removeProgressBar();
            DealMainData dealCat = new DealMainData<>();
            dealCat.type = 9;
            dealCat.data = deal.dealCategories;
            // This row's source is the raw tab key, not the source field.
            dealCat.source = dealKey;
            adapter.addDeal(dealCat);
            addDealLists(deal.dealsList);

            categoriesData = new DealMainData<>();
            categoriesData.data = deal.otherDeals.title;
            categoriesData.type = 12;
            categoriesData.source = source;

            // Requests the first page with the current offset, which is 0 after creation or reset.
            mNextLink = deal.otherDeals.link;
            ((DealsLandingPresenter) getPresenter()).loadDeals(mNextLink, offset);
        }
    }

    //show deal cards
    @Override
    public void showDealList(DealGenericList genericList, String name) {
        // Drops the spinner appended after the previous page. A null or empty page then shows the
        // footer and removes the scroll listener, so paging stops.
        adapter.removeProgressBar();
        if (genericList == null || genericList.data == null || genericList.data.length == 0) {
            adapter.removeProgressBar();
            adapter.addFooter();
            recyclerView.clearOnScrollListeners();
            return;
        }

        // The other-deals header goes in only once, just before the first page's cards.
        if (!headerAdded) {
            adapter.addDeal(categoriesData);
            headerAdded = true;
        }

        // For example, a page at offset 0 with 20 cards and count 45 gives offset 20. After a
        // third page of 5 cards, offset 45 equals count, so the next end-of-list check shows the
        // footer.
        offset = genericList.offset + genericList.data.length;
        count = genericList.count;
        addDealCards(genericList.data, name);
        // A spinner follows each page until the next page or the end of paging removes it.
        adapter.addProgressBar();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showData(DealOnlineOfflineLanding data) {
        // The landing rows are added before the base class handles the data.
        showAnimatedData(data);
        super.showData(data);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @android.support.annotation.NonNull
    @Override
    public DealsLandingPresenter createPresenter() {
        // Reads dealKey, so it depends on onCreate having run; the presenter gets a new filter
        // each time.
        DealsLandingPresenter presenter = new DealsLandingPresenter(dealKey);
        dealsModel = new DealsLandingFilter();
        presenter.setFilter(dealsModel);
        return presenter;
    }

    @android.support.annotation.NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new DealOnlineOfflineViewState();
    }

    @Override
    public void loadData() {
        ((DealsLandingPresenter) getPresenter()).loadData();
    }

    @Override
    public View getContentView() {
        // The LCE content slot is the empty-state view, while data is shown in the recycler view.
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return parentRecyclerView;
    }


    @Override
    public View getErrorView() {
        // Error and empty states both resolve to the same deal error view.
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return dealErrorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }


    private void trackScreenOpened(DealBadge badge) {
        //track screen open

        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Builds a click event for category "deal" on this screen, with the description taken from
        // the badge's string resource.
        builder.setEventCategory("deal")
                .setEventDescFromResource(badge.iconRes)
                .setScreen("deal_online_offline_screen")
                .setContent(badge.primaryText)
                .setDesc1(badge.secondaryText)
                .setDesc2(badge.tertiaryText)
                .setDesc3(badge.footerText);
        ClickEvents.sendBasicClick(builder);

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Error type 1 marks a failed load. Retry clears the rows, reseeds the deal and tooltip
        // rows, shows a spinner and refreshes the presenter.
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> {
            errorView.setVisibility(View.GONE);
            adapter.clearDeals();
            addDealDataItem();
            addLocationTooltipItem();
            adapter.addProgressBar();
            adapter.notifyDataSetChanged();
            ((DealsLandingPresenter) getPresenter()).refresh();
        });
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Same retry flow as showError, but with error type 0 for an empty result.
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> {
            errorView.setVisibility(View.GONE);
            adapter.clearDeals();
            addDealDataItem();
            addLocationTooltipItem();
            adapter.addProgressBar();
            adapter.notifyDataSetChanged();
            ((DealsLandingPresenter) getPresenter()).refresh();
        });
    }

    /**
     * Adds a coupons fragment without a container, passing the user's location when it is known
     * and the last stored coupon listing. Any exception is logged and nothing is shown.
     */
    public void showCouponsListing() {
        CouponsListingRequest couponsParams = new CouponsListingRequest();
        try {
            UserLocation userLocation = UserManager.getInstance().getLocation();
            if (userLocation != null) {
                couponsParams.latitude = String.valueOf(userLocation.lat);
                couponsParams.longitude = String.valueOf(userLocation.lon);
            }

            couponsParams.screen = "deals";
            CouponsListingFragment fragment = CouponsListingFragment
                    .newInstance(getString(R.string.tz_coupons_deals), "deals", couponsParams, couponsData);
            getChildFragmentManager().beginTransaction().add(fragment, "coupons_listing_fragment").commit();
        } catch (Exception e2) {
            Logger.log(TAG, e2);
        }
    }

    private void subscribeToCoupons() {
        // A new subject is made on each view creation, so observeCoupons returns null before the
        // first onCreateView.
        couponsSubject = PublishSubject.create();
        subscriptions.add(couponsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponsSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(CouponsSelection couponsSelection) {
                // Only selection type 2 stores its listing for the next showCouponsListing call;
                // other types are ignored.
                if (couponsSelection.selectionType == 2) {
                    couponsData = couponsSelection.listing;
                }
            }
        }));
    }


    private boolean isNearYou() {
        return !ONLINE_SOURCE.equals(dealKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the scroll, adapter and coupon subscriptions together.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public PublishSubject<CouponsSelection> observeCoupons() {
        return couponsSubject;
    }

    @Override
    public PublishSubject<Boolean> observeFlag() {
        return null;
    }

    public DealMainAdapter getAdapter() {
        return adapter;
    }

    public void reset() {
        // The tooltip is turned off for good, so the reseed below adds only the deal row.
        showLocationTooltip = false;
        lastItemPosition = 0;
        offset = 0;
        count = 0;
        headerAdded = false;
        adapter.clearDeals();
        addDealDataItem();
        addLocationTooltipItem();
        adapter.addProgressBar();
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
        // The listener is attached again because an empty or final page removes it.
        setupScrollListener();
        ((DealsLandingPresenter)getPresenter()).refresh();
    }
}
