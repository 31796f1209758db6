/*
 * Shows the bus listing for one route and date inside a host activity that implements
 * BusListingScreen, and also serves as a second listing narrowed to one RTC operator when it is
 * created with RTC metadata. onCreate unpacks the arguments and builds the dependencies. The view
 * lifecycle then binds views, wires Rx click and scroll streams into one CompositeSubscription,
 * and either renders the cached listing or asks the presenter to reload. The presenter reports
 * back through the ListingView methods, such as updateBus for a fresh result, showFilteredBuses
 * for an appended page and onCityNameChanged for an empty result. The search request lives in the
 * searchRequest field, in BusPrefs and in the host, and refreshSearchRequest copies the BusPrefs
 * copy over the other two, so any edit must be saved to BusPrefs before a refresh. Tapping a bus
 * builds a BusCheckOutRequest and either loads city points through the presenter for one passenger
 * or opens the seat layout directly.
 */
package com.valvaro.bus.mvp.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.view.shimmer.ShimmerLayout;
import com.zalreto.view.shimmer.ShimmerRecyclerView;
import com.valvaro.bus.R;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.annotation.listing.FoundToastType;
import com.valvaro.bus.constants.seat.SeatLayoutKeys;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.models.BusBookingRecord;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.BusListingFilterRequest;
import com.valvaro.bus.mvp.adapter.BusListingAdapter;
import com.valvaro.bus.mvp.adapter.listing.RtcViewHolder;
import com.valvaro.bus.mvp.contract.ListingContract;
import com.valvaro.bus.mvp.contract.BusListingScreen;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemData;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemDataV2;
import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;
import com.valvaro.bus.mvp.model.listing.BusListingData;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;
import com.valvaro.bus.mvp.filter.BusListingPresenter;
import com.valvaro.bus.mvp.viewstate.BusListingViewState;
import com.valvaro.bus.view.SeatTransitionSet;

import rx.Subscription;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class BusListingFragment extends BaseMvpLceFragment<ListingContract.ListingView, BusListingPresenter, BusListingModel> implements ListingContract.ListingView {

    /**
     * Bundle keys written by newInstance and read back in readArguments; the search request itself
     * uses a literal key that those two methods share.
     */
    private static final String RESPONSE_KEY = "bus_listing_response";
    private static final String RTC_DATA_KEY = "rtc_bar_data";
    private static final String RTC_CLICKED_KEY = "rtc_bar_clicked";

    private static final int DEFAULT_INT = 0;

    static final String TAG = BusListingFragment.class.getSimpleName();

    private ErrorView errorView;
    private View contentView;
    private View loadingView;
    private View emptyView;
    private Button modifySearchButton;
    private TextView emptyMessageView;

    private boolean firstLoad;

    private rx.subscriptions.CompositeSubscription subscriptions;
    private Subscription modifySearchSubscription;
    private Subscription modifyFilterSubscription;

    private boolean paginationEnabled;
    /**
     * Number of listing rows received so far. updateBus resets it to the first result's size and
     * showFilteredBuses adds each appended page. It is passed to the presenter's loadNextPage and
     * is the starting position for page-shown tracking.
     */
    int listingCount;
    private android.support.v7.app.ActionBar actionBar;
    private ShimmerLayout filterShimmerView;

    /**
     * Scheduler source for the scroll stream; it is also passed to the presenter.
     */
    public SchedulerProvider repository;
    /**
     * Listing data source passed to the presenter; it is also used here for error logging and for
     * sending RTC and date-change events through applyFilter.
     */
    public ListingRepository logger;

    private BusListingAdapter adapter;
    public ShimmerRecyclerView listRecyclerView;
    /**
     * The hosting activity, cast in initDependencies; an activity that does not implement
     * BusListingScreen fails there with a ClassCastException. Most listing state changes are
     * mirrored to it.
     */
    BusListingScreen host;
    /**
     * Emits once for each downward scroll step larger than 10 pixels; subscribeScrollEvents
     * debounces it before checking for the end of the list.
     */
    private rx.subjects.PublishSubject<Boolean> scrollSubject;
    private Subscription scrollSubscription;

    /**
     * Listing passed in the arguments, replaced by each rendered result. When it is present,
     * loadData can render without a reload, and openRtcListing hands it on to the RTC listing.
     */
    private BusListingModel listingModel;
    public List<String> operatorIds;
    BusListingRequest searchRequest;
    LinearLayoutManager layoutManager;
    private RelativeLayout rtcFixedBar;
    private TextView rtcOperatorNameView;
    private TextView rtcBusesAndSeatsView;
    private TextView rtcMinPriceFromView;
    private TextView rtcMinPriceView;
    private ImageView rtcLogoView;
    private Button rtcToggleButton;
    private View rtcContainerView;
    public BusAnalytics bookingStore;

    @SeatLayoutKeys
    private String seatLayoutVersion;
    /**
     * Operator id from the last RTC tap. applyOperatorFilter puts it into the operator filter, and
     * openRtcListing copies it into the new fragment by hand because newInstance does not carry
     * it.
     */
    public String selectedOperatorId;
    /**
     * Non-null only in a listing opened from an RTC row. It decides whether the fixed RTC bar is
     * shown and whether an RTC tap opens a further listing.
     */
    public BusListingRtcMetaData rtcMetaData;
    /**
     * Whether the single-operator filter is active. Each RTC tap toggles it, and it is passed to
     * the adapter and to the presenter's expand and collapse calls.
     */
    public boolean rtcClicked;

    /**
     * Wraps each value with Parceler so readArguments can unwrap it from the arguments Bundle. A
     * null rtcMetaData marks the main listing.
     */
    public static BusListingFragment newInstance(BusListingRequest request
            , BusListingModel listingModel, BusListingRtcMetaData rtcMetaData, boolean rtcClicked) {
        Bundle args = new Bundle();
        args.putParcelable("bus_listing_search_request", Parcels.wrap(request));
        args.putParcelable(RESPONSE_KEY, Parcels.wrap(listingModel));
        args.putParcelable(RTC_DATA_KEY, Parcels.wrap(rtcMetaData));
        args.putBoolean(RTC_CLICKED_KEY, rtcClicked);

        BusListingFragment fragment = new BusListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * readArguments must run before initDependencies, and both before the presenter is created,
     * because createPresenter reads searchRequest, repository and logger.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        initDependencies();
        setHasOptionsMenu(true);
    }


    private void readArguments() {
        searchRequest = Parcels.unwrap(getArguments().getParcelable("bus_listing_search_request"));
        listingModel = Parcels.unwrap(getArguments().getParcelable(RESPONSE_KEY));
        rtcMetaData = Parcels.unwrap(getArguments().getParcelable(RTC_DATA_KEY));
        rtcClicked = getArguments().getBoolean(RTC_CLICKED_KEY);
        // In the main listing (no RTC metadata), a leading operator filter left over from an
        // earlier RTC selection is dropped. Only index 0 is checked, so an operator filter at any
        // other position stays.
        if (!StringUtils.isNull(searchRequest)) {
            if (!StringUtils.isEmptyList(searchRequest.filters)
                    && "operator".equalsIgnoreCase(searchRequest.filters.get(0).name) && StringUtils.isNull(rtcMetaData)) {
                searchRequest.filters.remove(0);
            }

            // a journey date in the past is moved to today
            if (AppUtils.isBeforeToday(new Date(searchRequest.date))) {
                Date date = AppUtils.todayMidnight().getTime();
                searchRequest.date = date.getTime();
            }

            // The adjusted request is saved because refreshSearchRequest later reads the request
            // back from BusPrefs rather than from this field.
            BusPrefs.saveListingRequest(searchRequest);
        }
    }

    private void initDependencies() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        scrollSubject = rx.subjects.PublishSubject.create();

        // Each call builds a new listing component from a fresh BusModule2; the three
        // dependencies are taken from three separate component instances.
        repository = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).garmeFen();
        logger = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).listingRepository();
        bookingStore = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).dataStore();

        paginationEnabled = false;
        firstLoad = true;
        // The host is set here in onCreate, so it already exists when onCreateView calls
        // host.refreshList and the other host methods.
        host = (BusListingScreen) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bus_listing, container, false);
        host.refreshList();

        // bindViews must come first: bindClickListeners needs the button and the RTC views, and
        // addScrollListener needs the RecyclerView that bindViews creates.
        bindViews(view);
        bindClickListeners();
        subscribeScrollEvents();
        addScrollListener();
        host.setEmptyState(false);
        return view;
    }

    /**
     * Replaces the request read from the arguments with the host's current one and hands it to the
     * presenter. It runs from onViewCreated only after super.onViewCreated returns.
     */
    private void loadSearchRequest() {
        searchRequest = host.getRequest();
        getPresenter().setRequest(searchRequest);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSearchRequest();
    }

    /**
     * Disposing the composite ends every stream added to it, including the adapter click streams,
     * the scroll stream and the button streams.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.disposeSubscription(subscriptions);
    }

    /**
     * Besides returning true, this applies a pending RTC selection once. rtcClicked is cleared
     * first, so applyOperatorFilter runs with it false and removes a leading operator filter.
     * refreshSearchRequest then pushes the saved request to the presenter and the host, and the
     * host is asked to show its empty state.
     */
    @Override
    public boolean isNetworkMonitoringEnabled() {
        if (rtcClicked) {
            rtcClicked = false;
            applyOperatorFilter();
            refreshSearchRequest();
        }
        host.showEmptyState();
        return true;
    }

    private void bindViews(View v) {
        filterShimmerView = (ShimmerLayout) v.findViewById(R.id.filter_shimmer_view);
        errorView = (ErrorView) v.findViewById(R.id.tz_rl_listing_error_view);
        emptyView = v.findViewById(R.id.tz_bus_listing_empty_view);
        emptyMessageView = (TextView) v.findViewById(R.id.tz_tv_empty_list_msg);
        contentView = v.findViewById(R.id.tz_rl_listing_content_view);

        listRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.tz_rv_bus_listing);
        loadingView = v.findViewById(R.id.tz_bus_listing_loading_view);
        modifySearchButton = (Button) v.findViewById(R.id.tz_btn_modify_search);

        listRecyclerView.setHasFixedSize(true);
        // The layout manager is kept in a field because onListScrolled reads its visible positions
        // to detect the end of the list.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listRecyclerView.setLayoutManager(layoutManager);
        adapter = new BusListingAdapter(getContext(), subscriptions);
        listRecyclerView.setAdapter(adapter);

        // Both click streams are subscribed as soon as the adapter exists, before any rows are
        // bound, so no tap emitted later is missed.
        subscribeBusClicks(adapter.getItemClicks());
        subscribeRtcClicks(adapter.getRtcMetaSubject());
        host.hideLoading();

        rtcFixedBar = (RelativeLayout) v.findViewById(R.id.rl_rtc_fixed);
        rtcOperatorNameView = (TextView) v.findViewById(R.id.tz_rtc_operator_name);
        rtcBusesAndSeatsView = (TextView) v.findViewById(R.id.tz_rtc_buses_and_seats);
        rtcMinPriceFromView = (TextView) v.findViewById(R.id.tz_rtc_operator_min_price_from);
        rtcMinPriceView = (TextView) v.findViewById(R.id.tz_rtc_operator_min_price);
        rtcLogoView = (ImageView) v.findViewById(R.id.tz_rtc_logo);
        rtcToggleButton = (Button) v.findViewById(R.id.tz_rtc_show_hide_button);
        // The fixed RTC bar shows only in an RTC listing; in the main listing it stays hidden and
        // bindRtcBar does nothing.
        if (!StringUtils.isNull(rtcMetaData)) {
            ViewUtils.showView(rtcFixedBar);
        } else {
            ViewUtils.hideView(rtcFixedBar);
        }

        bindRtcBar(rtcMetaData);
    }

    /**
     * Taps are delivered on the main thread because the handler changes views and commits fragment
     * transactions. An error is logged, and by Rx rules it ends the stream, so later RTC taps are
     * ignored.
     */
    private void subscribeRtcClicks(rx.subjects.PublishSubject<BusListingRtcMetaData> itemClicks) {
        subscriptions.add(itemClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRtcItemClicked, throwable -> Logger.logError(TAG, throwable)));
    }

    /**
     * host.clearRequest runs before the toggle. Each tap flips rtcClicked, so a first tap on the
     * main listing turns the operator filter on. The new state is written into the request before
     * the SHOW or HIDE event and the navigation.
     */
    private void onRtcItemClicked(BusListingRtcMetaData data) {
        selectedOperatorId = data.rtcOperatorId;
        host.clearRequest();
        rtcClicked = !rtcClicked;
        applyOperatorFilter();
        if (rtcClicked) {
            trackRtcClicked(data, "SHOW");
        } else {
            trackRtcClicked(data, "HIDE");
        }
        openRtcListing(data);
    }

    private void bindRtcBar(BusListingRtcMetaData rtcMetaData) {
        if (!StringUtils.isNull(rtcMetaData)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The transition name comes from the RTC metadata, so this bar can act as the
                // target of the shared-element transition started in openRtcListing.
                rtcFixedBar.setTransitionName(rtcMetaData.transitionName);
            }
            ViewUtils.setTextOrVisibility(rtcOperatorNameView, rtcMetaData.rtcOperatorName, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(rtcBusesAndSeatsView, BusHelper.formatBusAndSeatCount(rtcMetaData), View.INVISIBLE);

            // A minimum price of 0 hides both price labels. Any other value is shown after the
            // R.string.tz_rupees_unicode text; for example, 450 becomes that text followed by 450.
            if (rtcMetaData.minSeatPrice == 0) {
                ViewUtils.hideView(rtcMinPriceFromView, rtcMinPriceView);
            } else {
                ViewUtils.setText(rtcMinPriceView, String.format("%s%s",
                        getString(R.string.tz_rupees_unicode), rtcMetaData.minSeatPrice));
            }
            ImageLoader.loadImage(getActivity(), rtcMetaData.rtcLogoUrl, rtcLogoView, R.drawable.tz_rtc_generic);

            rtcToggleButton.setText(getString(R.string.tz_rtc_button_hide));
        }
    }

    // only the main listing opens a listing filtered to one RTC operator
    private void openRtcListing(BusListingRtcMetaData data) {
        if (StringUtils.isNull(rtcMetaData)) {
            applyOperatorFilter();
            // The new fragment gets the main listing's request and model and the tapped RTC data;
            // selectedOperatorId is set on it directly because the arguments do not carry it.
            BusListingFragment fragment
                    = BusListingFragment.newInstance(searchRequest, listingModel, data, rtcClicked);
            fragment.selectedOperatorId = selectedOperatorId;
            // From Lollipop on, the tapped RTC row is the shared element.
            // findViewHolderForAdapterPosition only finds a row that is laid out, so the row at
            // data.position must still be on screen. The return transition is set on this
            // fragment, the one being replaced.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SeatTransitionSet());
                fragment.setEnterTransition(TransitionInflater.from(getActivity())
                        .inflateTransition(R.transition.tz_bus_transition));

                setSharedElementReturnTransition(new SeatTransitionSet());
                fragment.setReturnTransition(TransitionInflater.from(getActivity())
                        .inflateTransition(R.transition.tz_bus_transition));
                RtcViewHolder rtcViewHolder = (RtcViewHolder) listRecyclerView.findViewHolderForAdapterPosition(data.position);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .addSharedElement(rtcViewHolder.itemView, rtcViewHolder.itemView.getTransitionName())
                        .replace(R.id.tz_bus_listing_fragment_container, fragment)
                        .addToBackStack("rtc_listing_fragment_tag")
                        .commit();
            } else {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.tz_bus_listing_fragment_container, fragment)
                        .addToBackStack("rtc_listing_fragment_tag")
                        .commit();
            }
        }
    }

    // keeps the operator filter at the head of the filter list in sync with the RTC selection
    public void applyOperatorFilter() {
        // Example: with filters [operator A, seat] and operator B selected, the list becomes
        // [operator B, seat]; with rtcClicked false it becomes [seat]. When rtcClicked is true,
        // filters must be a non-null list, since the new filter is inserted into it.
        if (rtcClicked) {
            operatorIds = new ArrayList<>();
            operatorIds.add(selectedOperatorId);
            if (!StringUtils.isEmptyList(searchRequest.filters)
                    && "operator".equalsIgnoreCase(searchRequest.filters.get(0).name)) {

                searchRequest.filters.remove(0);
            }
            searchRequest.filters.add(0, new BusListingRequest.Filter("operator", operatorIds));
        } else {
            if (!StringUtils.isEmptyList(searchRequest.filters)
                    && "operator".equalsIgnoreCase(searchRequest.filters.get(0).name)) {
                searchRequest.filters.remove(0);
            }
        }
        // Saved in both branches so that a later refreshSearchRequest, which reloads from
        // BusPrefs, keeps the change.
        BusPrefs.saveListingRequest(searchRequest);
    }

    private void subscribeBusClicks(rx.subjects.PublishSubject<BusListingClickedItem> itemClicks) {
        subscriptions.add(itemClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBusItemClicked
                        , throwable -> logger.getUtils().logErrorWithTag(TAG, "listing stream failed", throwable)));
    }

    /**
     * A clicked item carries either the original or the V2 bus data. The first one with a
     * non-blank tripId is used, and both branches copy the same fields into a BusCheckOutRequest.
     * If neither is valid, only a loading-failure toast is shown.
     */
    private void onBusItemClicked(BusListingClickedItem item) {
        if (isValidBusItem(item.busItemData)) {
            BusCheckOutRequest request = new BusCheckOutRequest();
            // Only the first ota entry is used; an empty list or a blank first entry gives an
            // empty string.
            if (!StringUtils.isEmptyList(item.busItemData.busItem.ota)
                    && !StringUtils.isBlank(item.busItemData.busItem.ota.get(0))) {
                request.ota = item.busItemData.busItem.ota.get(0);
            } else {
                request.ota = "";
            }
            request.tripId = item.busItemData.busItem.tripId;
            // Date, source, destination and names come from the current search request, not from
            // the bus item.
            request.doj = searchRequest.date;
            request.source = searchRequest.fromId;
            request.destination = searchRequest.toId;
            request.arrivalTime = item.busItemData.busItem.endTime;
            request.departureTime = item.busItemData.busItem.startTime;
            request.busType = new BusCheckOutRequest.BusType();
            request.busType.type = item.busItemData.busItem.busType;
            request.busType.extBusTypeId = item.busItemData.busItem.extBusTypeId;
            request.operatorMaster = new BusCheckOutRequest.OperatorMaster();
            request.operatorMaster.operatorName = item.busItemData.busItem.operator;
            request.operatorMaster.extOperatorId = item.busItemData.busItem.extOperatorId;
            request.isPartialCancellationAllowed = item.busItemData.busItem.isPartialCancellationAllowed;
            request.fromName = searchRequest.fromName;
            request.toName = searchRequest.toName;
            request.busName = item.busItemData.busItem.operator;
            request.busFacilities = item.busItemData.busItem.facilitiesString;
            request.formattedArrivalTime = item.busItemData.busItem.formattedArrivalTime;
            request.formattedDepartureTime = item.busItemData.busItem.formattedDepartureTime;
            request.originalPrice = item.busItemData.busItem.originalPrice;
            request.discountedPrice = item.busItemData.busItem.discountedPrice;
            request.availableSeats = item.busItemData.busItem.availableSeats;
            request.busPosition = item.position;
            host.setSortOption(item.busItemData.busItem.bpDpSeatLayout);
            // With one passenger the presenter loads city points; any other count opens the seat
            // layout at once. The two paths send different event names.
            if (host.getPassengerCount() == 1) {
                getPresenter().loadCityPoints(request, host.getSourceCity());
                trackBusSelected(request, R.string.tz_bus_bp_dp_bus_selected);
            } else {
                BusHelper.openSeatLayout(getContext(), request, host.getSourceCity(), host.getPassengerCount());
                trackBusSelected(request, R.string.tz_bus_listing_page_bus_selected);
            }
        } else if (isValidBusItemV2(item.busItemDataV2)) {
            // Same mapping as the branch above, read from the V2 item.
            BusCheckOutRequest request = new BusCheckOutRequest();
            if (!StringUtils.isEmptyList(item.busItemDataV2.busItem.ota)
                    && !StringUtils.isBlank(item.busItemDataV2.busItem.ota.get(0))) {
                request.ota = item.busItemDataV2.busItem.ota.get(0);
            } else {
                request.ota = "";
            }
            request.tripId = item.busItemDataV2.busItem.tripId;
            request.doj = searchRequest.date;
            request.source = searchRequest.fromId;
            request.destination = searchRequest.toId;
            request.arrivalTime = item.busItemDataV2.busItem.endTime;
            request.departureTime = item.busItemDataV2.busItem.startTime;
            request.busType = new BusCheckOutRequest.BusType();
            request.busType.type = item.busItemDataV2.busItem.busType;
            request.busType.extBusTypeId = item.busItemDataV2.busItem.extBusTypeId;
            request.operatorMaster = new BusCheckOutRequest.OperatorMaster();
            request.operatorMaster.operatorName = item.busItemDataV2.busItem.operator;
            request.operatorMaster.extOperatorId = item.busItemDataV2.busItem.extOperatorId;
            request.isPartialCancellationAllowed = item.busItemDataV2.busItem.isPartialCancellationAllowed;
            request.fromName = searchRequest.fromName;
            request.toName = searchRequest.toName;
            request.busName = item.busItemDataV2.busItem.operator;
            request.busFacilities = item.busItemDataV2.busItem.facilitiesString;
            request.formattedArrivalTime = item.busItemDataV2.busItem.formattedArrivalTime;
            request.formattedDepartureTime = item.busItemDataV2.busItem.formattedDepartureTime;
            request.originalPrice = item.busItemDataV2.busItem.originalPrice;
            request.discountedPrice = item.busItemDataV2.busItem.discountedPrice;
            request.availableSeats = item.busItemDataV2.busItem.availableSeats;
            request.busPosition = item.position;
            host.setSortOption(item.busItemDataV2.busItem.bpDpSeatLayout);
            if (host.getPassengerCount() == 1) {
                getPresenter().loadCityPoints(request, host.getSourceCity());
                trackBusSelected(request, R.string.tz_bus_bp_dp_bus_selected);
            } else {
                BusHelper.openSeatLayout(getContext(), request, host.getSourceCity(), host.getPassengerCount());
                trackBusSelected(request, R.string.tz_bus_listing_page_bus_selected);
            }
        } else {
            ZalretoApplication.getInstance()
                    .showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    /**
     * Sends the chosen bus as one click event with trip, bus, type, facilities, route, dd-mm-yyyy
     * date, times, prices and seats in desc1 to desc12. desc13 is the 1-based list position, so
     * busPosition 0 is sent as "1". busType is never null here because both callers set it.
     */
    private void trackBusSelected(BusCheckOutRequest request, int eventNameRes) {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setDesc1(request.tripId);
        clickEventBuilder.setDesc2(request.busName);
        clickEventBuilder.setDesc3(request.busType.type);
        clickEventBuilder.setDesc4(request.busFacilities);
        clickEventBuilder.setDesc5(request.fromName);
        clickEventBuilder.setDesc6(request.toName);
        clickEventBuilder.setDesc7(AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, request.doj));
        clickEventBuilder.setDesc8(request.formattedArrivalTime);
        clickEventBuilder.setDesc9(request.formattedDepartureTime);
        clickEventBuilder.setDesc10(request.originalPrice);
        clickEventBuilder.setDesc11(request.discountedPrice);
        clickEventBuilder.setDesc12(String.valueOf(request.availableSeats));
        clickEventBuilder.setDesc13(String.valueOf(request.busPosition + 1));
        clickEventBuilder.setEventDesc(getString(eventNameRes));
        ZalretoApplication.getInstance().component().clickHandler().onBasicClick(clickEventBuilder);
    }

    /**
     * A bus item counts only when the wrapper and its busItem are non-null and tripId is not
     * blank; onBusItemClicked relies on this before reading busItem fields.
     */
    private boolean isValidBusItem(BusListingBusItemData item) {
        return !StringUtils.isNull(item) && !StringUtils.isNull(item.busItem) && !StringUtils.isBlank(item.busItem.tripId);
    }

    private boolean isValidBusItemV2(BusListingBusItemDataV2 busListingBusItemDataV2) {
        return !StringUtils.isNull(busListingBusItemDataV2) && !StringUtils.isNull(busListingBusItemDataV2.busItem) && !StringUtils.isBlank(busListingBusItemDataV2.busItem.tripId);
    }

    /**
     * The caller keeps the returned subscription so onCityNameChanged can remove it later when the
     * button switches to the filter action.
     */
    private Subscription createModifySearchSubscription() {
        return ViewObservables.throttledClicks(modifySearchButton)
                .subscribe(clicked -> onModifySearchClicked()
                        , throwable -> logger.getUtils().logErrorWithTag(TAG, "listing stream failed", throwable));

    }

    private void onModifySearchClicked() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_no_bus_available_modify_cta_clicked,
                "", "", searchRequest.fromName, searchRequest.toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date)));
        host.hideEmptyState();
    }

    /**
     * Listens on the same modifySearchButton as the modify-search stream. onCityNameChanged
     * removes one of the two and adds the other, which switches what the button does.
     */
    private Subscription createModifyFilterSubscription() {
        return ViewObservables.throttledClicks(modifySearchButton)
                .subscribe(clicked -> onModifyFilterClicked()
                        , throwable -> logger.getUtils().logErrorWithTag(TAG, "listing stream failed", throwable));
    }

    /**
     * The filter fragment is added with a tag and no container id, seeded with the host's current
     * feature, departure and price filters and with a request built from route ids and date.
     */
    private void onModifyFilterClicked() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_no_bus_available_modify_filter_cta_clicked,
                "", "", searchRequest.fromName, searchRequest.toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date)));
        BusListingFilterRequest request = new BusListingFilterRequest(searchRequest.fromId, searchRequest.toId,
                searchRequest.date);
        BusListingFilterFragment filterFragment = BusListingFilterFragment.newInstance(host.getFeaturesCheckBoxFilter(),
                host.getDepartureCheckBoxFilter(), host.getPriceSliderFilter(), request);
        getChildFragmentManager().beginTransaction().add(filterFragment, "bus_filter_fragment").commit();
    }

    private void bindClickListeners() {
        modifySearchSubscription = createModifySearchSubscription();
        subscriptions.add(modifySearchSubscription);

        // In an RTC listing, tapping either the fixed bar or its toggle goes back, which pops the
        // fragment added by openRtcListing.
        subscriptions.add(ViewObservables.throttledClicks(rtcFixedBar)
                .subscribe(clicked -> getActivity().onBackPressed(), throwable -> Logger.logError(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(rtcToggleButton)
                .subscribe(clicked -> getActivity().onBackPressed(), throwable -> Logger.logError(TAG, throwable)));
    }

    /**
     * On top of the base behaviour, this starts shimmer placeholders in the filter strip and in
     * the list.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        host.setEmptyState(false);
        startListLoading();
    }

    /**
     * Maps the base class's view slots to this layout: the content slot returns emptyView; the
     * data, animated-data and loading slots return contentView; the error and empty slots both
     * return errorView through getEmptyView.
     */
    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return contentView;
    }

    /**
     * The filter shimmer started in showLoading is stopped on every outcome: here, in
     * stopListLoading, and in showError and showEmpty.
     */
    @Override
    public void showContent() {
        super.showContent();
        hideFilterShimmer();
    }

    @Override
    public void showData(BusListingModel data) {
        super.showData(data);
    }

    /**
     * Stores the result in the view state, re-enables filters on the host, then asks the presenter
     * to expand the listing with the current rtcClicked.
     */
    @Override
    public void showAnimatedData(BusListingModel data) {
        super.showAnimatedData(data);
        getViewState().setListing(data);
        host.setFilterEnabled(true);
        getPresenter().expandBus(data, rtcClicked);
    }

    /**
     * Main path for a fresh result. model.data must be non-null, since its size becomes
     * listingCount. pageMetaData is optional; when present it sets the host title and
     * seatLayoutVersion.
     */
    @Override
    public void updateBus(BusListingModel model) {
        listingCount = model.data.size();
        if (model.pageMetaData != null) {
            host.setTitle(model.pageMetaData.seatLayoutVersion);
            this.seatLayoutVersion = model.pageMetaData.seatLayoutVersion;
        }
        getPresenter().collapseBus(model, rtcClicked);

        // The request is reloaded from BusPrefs before rendering, so renderListing and the
        // recent-search entry use the saved request.
        refreshSearchRequest();
        renderListing(model);


        // The recent-search entry names the route as fromName + "_bus_delimiter_" + toName, for
        // example "A_bus_delimiter_B". It also stores the date as millisecond text and the stored
        // request JSON.
        UserRecentSearchDao.saveSearch(1L,
                searchRequest.fromName + "_bus_delimiter_" + searchRequest.toName,
                String.valueOf(searchRequest.date),
                BusPrefs.loadListingRequestJson(),
                "", 3, 1);

        sendPageShownEvent();
    }

    /**
     * Treats BusPrefs as the source: the saved request replaces the field, is pushed to the
     * presenter and the host, and LISTING_REQUEST_CHANGED is posted on the app event bus. Changes
     * made to searchRequest but not saved to BusPrefs are lost here.
     */
    private void refreshSearchRequest() {
        searchRequest = BusPrefs.getListingRequest();
        getPresenter().setRequest(searchRequest);
        host.saveRequest(searchRequest);
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.LISTING_REQUEST_CHANGED, Boolean.TRUE);

    }

    @Override
    public void showError(String error) {
        ZalretoApplication.getInstance().showToastMessage(error);
    }

    /**
     * The passenger count is read from the host at the moment the city-points screen opens.
     */
    @Override
    public void openCityPoints(BusCityPointRequest busCityPointRequest,
                               BusCheckOutRequest busCheckOutRequest,
                               @SeatLayoutKeys String seatLayoutVersion) {
        BusHelper.openCityPoints(getActivity(), busCityPointRequest,
                busCheckOutRequest, host.getPassengerCount(), seatLayoutVersion);
    }

    /**
     * Shared by updateBus and by loadData's cached path. It stops the shimmer, keeps the model for
     * reuse, updates host state, and hands the rows to the adapter together with rtcClicked.
     */
    private void renderListing(BusListingModel model) {
        stopListLoading();

        listingModel = model;
        host.setRefreshing(true);

        host.setEmptyState(true);
        host.updateFilterTick();

        host.showListing(model);
        host.updateRequest(searchRequest);


        host.refreshList();
        adapter.setItems(model.data, rtcClicked);

        // The bottom loader appears only when the first result had more than 6 rows; for example,
        // 7 rows show it and 6 do not.
        if (listingCount > 6) {
            adapter.setLoaderVisible(true);
        }

        // Per-item analytics run only when AppUtils.isMobileEndsWith4Check() returns true. Any
        // exception there is logged and goes no further, after the rows are already on screen.
        if (AppUtils.isMobileEndsWith4Check()) {
            try {
                trackBusItems(model.data);
                if (!StringUtils.isEmptyList(model.rtcMetaDataList)) {
                    trackRtcBarsShown(model);
                }
            } catch (Exception e) {
                logger.getUtils().logFormat(TAG, e);
            }
        }
    }

    /**
     * Sets error type 1 on the error view and makes its retry hide the host's empty state and ask
     * the presenter to refresh. showEmpty does the same with type 0 and also sends a retry-clicked
     * event.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        host.updateRequest(searchRequest);

        host.setEmptyState(false);
        hideFilterShimmer();

        errorView.setErrorType(1);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_page_shown_error, "bus_listing", "",
                getString(R.string.tz_bus_something_went_wrong)));
        errorView.setOnRetryClickListener(clickedView -> {
            host.setEmptyState(false);
            getPresenter().refreshListing();
        });
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        host.updateRequest(searchRequest);
        host.setEmptyState(false);
        hideFilterShimmer();
        errorView.setErrorType(0);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_page_shown_error, "bus_listing", "",
                getString(R.string.tz_bus_something_went_wrong)));
        errorView.setOnRetryClickListener(clickedView -> {
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_something_went_wrong_retry_clicked,
                    "bus_listing", "", ""));
            host.setEmptyState(false);
            getPresenter().refreshListing();
        });
    }

    /**
     * All three constructor inputs come from onCreate, so this must not be reached before
     * readArguments and initDependencies have run.
     */
    @NonNull
    @Override
    public BusListingPresenter createPresenter() {
        return new BusListingPresenter(logger, searchRequest, repository);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new BusListingViewState();
    }

    /**
     * The cast holds because createViewState returns a BusListingViewState.
     */
    @Override
    public BusListingViewState getViewState() {
        return (BusListingViewState) super.getViewState();
    }

    @NonNull
    @Override
    public BusListingPresenter getPresenter() {
        return super.getPresenter();
    }

    /**
     * A first start (nothing to restore) loads the screen's data.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData();
    }

    /**
     * The main listing always starts with rtcClicked false, while an RTC listing keeps the flag
     * from its arguments. Then the presenter either reloads or the cached model is rendered.
     */
    public void loadData() {
        if (StringUtils.isNull(rtcMetaData)) {
            rtcClicked = false;
        }
        if (shouldReloadData()) {
            getPresenter().reloadListing();
        } else {
            renderListing(listingModel);
        }
    }

    /**
     * Reloads when there is no cached listing, when an RTC listing's request starts with an
     * operator filter, or when the host's filter is visible. Example: the main listing with a
     * cached model and the filter hidden renders from the cache.
     */
    private boolean shouldReloadData() {
        return StringUtils.isNull(listingModel)
                || (!StringUtils.isEmptyList(searchRequest.filters)
                && "operator".equalsIgnoreCase(searchRequest.filters.get(0).name)
                && !StringUtils.isNull(rtcMetaData))
                || host.isFilterVisible();
    }

    /**
     * Handles a result with no buses. The host is updated, and the empty message and the button's
     * action depend on the message and on host.isSortEnabled().
     */
    @Override
    public void onCityNameChanged(String message) {
        super.setState(2);
        host.updateRequest(searchRequest);

        host.setRefreshing(false);
        host.setFilterEnabled(true);

        host.setEmptyState(true);

        host.updateFilterTick();

        if (!StringUtils.isBlank(message)) {
            if (host.isSortEnabled()) {
                // CompositeSubscription.remove also unsubscribes the removed stream, so the
                // modify-search action stops before the filter action is attached.
                subscriptions.remove(modifySearchSubscription);

                modifyFilterSubscription = createModifyFilterSubscription();
                subscriptions.add(modifyFilterSubscription);
                modifySearchButton.setText(R.string.tz_modify_filter);
                emptyMessageView.setText(getResources().getString(R.string.tz_bus_listing_on_filter_applied_error_message));
            } else {
                host.setEmptyState(false);

                subscriptions.remove(modifyFilterSubscription);

                modifySearchSubscription = createModifySearchSubscription();
                subscriptions.add(modifySearchSubscription);
                modifySearchButton.setText(R.string.tz_modify_search);
                emptyMessageView.setText(message);
                // getStringRes(5) is the listing error text. A message equal to it, ignoring case,
                // sends the no-bus event; any other message goes out as a something-went-wrong
                // event that carries the message.
                if (getStringRes(5).equalsIgnoreCase(message)) {
                    sendNoBusEvent();
                } else {
                    BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_something_went_wrong,
                            "bus_listing", "",
                            message));
                }
            }

        } else {
            // A blank message shows the generic no-data line and leaves the button's current
            // action and label unchanged.
            String error = getResources().getString(R.string.tz_no_data_error_line1);
            emptyMessageView.setText(error);
        }
    }

    /**
     * Replaces any earlier scroll subscription so repeated onCreateView calls do not stack
     * subscribers. The 200 ms debounce turns a burst of scroll events into one check, made 200 ms
     * after the last event.
     */
    private void subscribeScrollEvents() {
        if (scrollSubscription != null) {
            subscriptions.remove(scrollSubscription);
        }
        scrollSubscription = scrollSubject
                .subscribeOn(repository.subscribeScheduler())
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(repository.observeScheduler())
                .subscribe(scrolled -> onListScrolled(), throwable -> logger.getUtils().logErrorWithTag(TAG, "listing stream failed", throwable));
        subscriptions.add(scrollSubscription);
    }

    // requests the next page once the end of the list is visible
    private void onListScrolled() {
        // Example: first visible position 10 plus 5 attached children equals 15 items, so the last
        // row is visible and the next page is requested with listingCount.
        if (layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() == layoutManager.getItemCount()) {
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_page_pagination,
                    "bus_listing", "",
                    AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date),
                    searchRequest.fromName, searchRequest.toName));
            getPresenter().loadNextPage(listingCount);
        }
    }

    private void addScrollListener() {
        listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Only downward scroll steps over 10 pixels feed the stream; upward scrolls and
                // small movements never start an end-of-list check.
                if (dy > 10) {
                    scrollSubject.onNext(true);
                }
            }
        });
    }

    /**
     * Always hides the bottom loader. When called with true, it also shows the end-of-list toast
     * and sends the end-of-list event.
     */
    @Override
    public void setLoading(boolean loading) {
        adapter.setLoaderVisible(false);
        if (loading) {

            ZalretoApplication.getInstance()
                    .showToastMessage(getString(R.string.tz_bus_listing_pagination_end_msg));
            sendEndOfListEvent();
        }
    }

    /**
     * Only id 5 has its own text; every other id falls back to the loading-failure string.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public String getStringRes(@StringResId int resId) {
        String value;
        switch (resId) {
            case 5:
                value = getString(R.string.tz_bus_listing_error_message);
                break;
            default:
                value = getString(R.string.tz_pref_loading_fail);
                break;
        }
        return value;
    }


    /**
     * Each type from 1 to 6 fills its own format string with finalCount and filter; for example,
     * type 2 with 8 formats tz_bus_found_toast_2 with 8 and the filter. Any other type returns
     * null.
     */
    @Override
    public String formatMessage(@FoundToastType int type, int finalCount, String filter) {
        String message = null;
        switch (type) {
            case 1:
                message = String.format(getString(R.string.tz_bus_found_toast_1), finalCount, filter);
                break;
            case 2:
                message = String.format(getString(R.string.tz_bus_found_toast_2), finalCount, filter);
                break;
            case 3:
                message = String.format(getString(R.string.tz_bus_found_toast_3), finalCount, filter);
                break;
            case 4:
                message = String.format(getString(R.string.tz_bus_found_toast_4), finalCount, filter);
                break;
            case 5:
                message = String.format(getString(R.string.tz_bus_found_toast_5), finalCount, filter);
                break;
            case 6:
                message = String.format(getString(R.string.tz_bus_found_toast_6), finalCount, filter);
                break;
        }
        return message;
    }

    /**
     * Appends one page; a null or empty page changes nothing, including the loader. Tracking runs
     * before listingCount grows: with 20 rows shown, a 10-row page is tracked from 20 and
     * listingCount becomes 30.
     */
    @Override
    public void showFilteredBuses(List<BusListingData> data) {
        if (!StringUtils.isEmptyList(data)) {
            adapter.setLoaderVisible(false);
            trackPageShown(data);
            listingCount = listingCount + data.size();
            adapter.addItems(data);
            adapter.setLoaderVisible(true);
        }
    }


    /**
     * Order matters. The request is reloaded from BusPrefs, the operator filter is then reapplied
     * and saved for the current rtcClicked, and only after that is the listing refreshed.
     */
    public void retryLoad() {
        host.setFilterEnabled(false);
        refreshSearchRequest();
        getPresenter().setRequest(searchRequest);
        applyOperatorFilter();
        host.setEmptyState(false);
        getPresenter().refreshListing();
    }

    private void startListLoading() {
        showFilterShimmer();
        // The shimmer rows take their layout from tz_item_bus_listing_anim_view, so it must be set
        // before showShimmer.
        listRecyclerView.setAnimLayoutReference(R.layout.tz_item_bus_listing_anim_view);
        listRecyclerView.showShimmer();
    }

    private void stopListLoading() {
        hideFilterShimmer();
        listRecyclerView.hideShimmer();
    }

    private void showFilterShimmer() {
        filterShimmerView.setVisibility(View.VISIBLE);
        filterShimmerView.startShimmer();
    }

    private void hideFilterShimmer() {
        filterShimmerView.setVisibility(View.GONE);
        filterShimmerView.stopShimmer();
    }

    /**
     * Sends the dd-mm-yyyy date and the route names with the end-of-list event, read from the
     * current search request.
     */
    private void sendEndOfListEvent() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_page_end_of_list_reached,
                "bus_listing", "",
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date),
                searchRequest.fromName, searchRequest.toName));
    }


    /**
     * Uses the same gate and exception guard as renderListing, with positions starting at the
     * current listingCount.
     */
    private void trackPageShown(List<BusListingData> filteredData) {
        if (AppUtils.isMobileEndsWith4Check()) {
            try {
                trackPageShownItems(filteredData, listingCount);
            } catch (Exception e) {
                logger.getUtils().logFormat(TAG, e);
            }
        }
    }

    /**
     * Only BusListingBusItemData rows are tracked, and V2 and other rows are skipped. The position
     * sent is the row's 1-based index including skipped rows, so the third row sends "3".
     */
    private void trackBusItems(List<BusListingData> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof BusListingBusItemData) {
                BusListingBusItemData busItemData = (BusListingBusItemData) items.get(i);
                ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
                clickEventBuilder.setEventCategory("bus");
                clickEventBuilder.setDesc1(busItemData.busItem.tripId);
                clickEventBuilder.setDesc2(busItemData.busItem.operator);
                clickEventBuilder.setDesc3(busItemData.busItem.busType);
                clickEventBuilder.setContent(busItemData.busItem.facilitiesString);
                clickEventBuilder.setDesc4(searchRequest.fromName);
                clickEventBuilder.setDesc5(searchRequest.toName);
                clickEventBuilder.setDesc6(AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date));
                clickEventBuilder.setDesc7(busItemData.busItem.startTime);
                clickEventBuilder.setDesc8(busItemData.busItem.endTime);
                clickEventBuilder.setDesc9(busItemData.busItem.originalPrice);
                clickEventBuilder.setDesc10(busItemData.busItem.discountedPrice);
                clickEventBuilder.setDesc11(String.valueOf(busItemData.busItem.availableSeats));
                clickEventBuilder.setDesc12(String.valueOf(i + 1));
                clickEventBuilder.setEventDesc(getString(R.string.tz_bus_listing_page_shown));

                ZalretoApplication
                        .getInstance()
                        .component()
                        .clickHandler()
                        .onBasicClick(clickEventBuilder);
            }
        }
    }

    /**
     * Sends one event per RTC entry in the result through logger.applyFilter, each with that
     * entry's operator name.
     */
    private void trackRtcBarsShown(BusListingModel model) {
        for (int i = 0; i < model.rtcMetaDataList.size(); i++) {
            BusJourneyParams busJourneyParams = new BusJourneyParams(R.string.tz_bus_rtc_bar_shown,
                    "bus_listing", model.rtcMetaDataList.get(i).operatorName,
                    searchRequest.fromName, searchRequest.toName, AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date));
            logger.applyFilter(busJourneyParams);
        }
    }

    /**
     * action is "SHOW" or "HIDE", as chosen in onRtcItemClicked from the new rtcClicked value.
     */
    private void trackRtcClicked(BusListingRtcMetaData data, String action) {
        BusJourneyParams busJourneyParams = new BusJourneyParams(R.string.tz_bus_rtc_bar_clicked,
                "bus_listing", data.rtcOperatorName,
                searchRequest.fromName, searchRequest.toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date)
                , action, "");
        logger.applyFilter(busJourneyParams);
    }

    /**
     * Sends both the given date and the current request date as dd-mm-yyyy text; if searchRequest
     * already holds the given date, both values match.
     */
    public void trackDateChanged(long date) {
        BusJourneyParams busJourneyParams = new BusJourneyParams(R.string.tz_bus_listing_date_changed,
                "bus_listing", AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, date)
                , searchRequest.fromName, searchRequest.toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date));
        logger.applyFilter(busJourneyParams);
    }

    /**
     * Unlike trackBusItems, positions continue from indexMarker, rise only for tracked bus rows,
     * and are not shifted by one. With indexMarker 20, the first tracked row sends "20" and the
     * next "21". No bus type is sent.
     */
    private void trackPageShownItems(List<BusListingData> items, int indexMarker) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof BusListingBusItemData) {
                BusListingBusItemData busItemData = (BusListingBusItemData) items.get(i);
                ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
                clickEventBuilder.setEventCategory("bus");
                clickEventBuilder.setDesc1(busItemData.busItem.tripId);
                clickEventBuilder.setDesc2(busItemData.busItem.operator);
                clickEventBuilder.setContent(busItemData.busItem.facilitiesString);
                clickEventBuilder.setDesc3(searchRequest.fromName);
                clickEventBuilder.setDesc4(searchRequest.toName);
                clickEventBuilder.setDesc5(AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date));
                clickEventBuilder.setDesc6(busItemData.busItem.startTime);
                clickEventBuilder.setDesc7(busItemData.busItem.endTime);
                clickEventBuilder.setDesc8(busItemData.busItem.originalPrice);
                clickEventBuilder.setDesc9(busItemData.busItem.discountedPrice);
                clickEventBuilder.setDesc10(String.valueOf(busItemData.busItem.availableSeats));
                clickEventBuilder.setDesc11(String.valueOf(indexMarker++));
                clickEventBuilder.setEventDesc(getString(R.string.tz_bus_listing_page_shown));
                ZalretoApplication
                        .getInstance()
                        .component()
                        .clickHandler()
                        .onBasicClick(clickEventBuilder);
            }
        }
    }

    private void sendNoBusEvent() {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_page_no_bus_available,
                "bus_listing", "", searchRequest.fromName, searchRequest.toName,
                AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, searchRequest.date)));
    }

    /**
     * Copies fromId, toId, fromName, toName and the date from searchRequest into the record; when
     * searchRequest is null, only the title is set before the event goes out.
     */
    private void sendPageShownEvent() {
        BusBookingRecord bookingRecord = new BusBookingRecord();
        bookingRecord.title = "bus_listing_page_shown";
        if (searchRequest != null) {
            bookingRecord.startTime = searchRequest.fromId;
            bookingRecord.endTime = searchRequest.toId;
            bookingRecord.origin = searchRequest.fromName;
            bookingRecord.destination = searchRequest.toName;
            bookingRecord.fare = searchRequest.date;
        }
        BusAnalytics.sendBookingEvent(bookingRecord);
    }

    public BusListingRtcMetaData getRtcMetaData() {
        return rtcMetaData;
    }

    /** Back pressed while the listing is shown: the listing screen closes. */
    public void handleBackPress() {
        // getActivity() returns null once the fragment is detached; in that case nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
