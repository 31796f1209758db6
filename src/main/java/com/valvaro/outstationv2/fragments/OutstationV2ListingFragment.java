/*
 * Shows the car listings for one intercity cab search and lets the user re-search, sort, filter
 * and pick a car. The search model comes in through the arguments and is saved to the local cache.
 * reloadListing hands it to the ListingPresenter and fetches. The presenter then answers through
 * showAnimatedData, onListingLoaded, showError or showEmpty, which switch panels, banners and the
 * sort/filter bar. Picking a car runs through presenter callbacks that end in the order review
 * screen or in a vendor auth activity, whose result returns in onActivityResult. Click streams and
 * child fragment results share one CompositeSubscription, which is created in onCreate and
 * disposed in onDestroy.
 */
package com.valvaro.outstationv2.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.components.fragments.MvpLceTypedFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.view.shimmer.ShimmerLayout;
import com.zalreto.view.shimmer.ShimmerRecyclerView;
import com.valvaro.outstationv2.annotations.ViewState;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.activities.OutstationV2OrderReviewActivity;
import com.valvaro.outstationv2.adapter.CarListingAdapter;
import com.valvaro.outstationv2.core.OutstationV2InitializerModule;
import com.valvaro.outstationv2.d.SortingAttributeListener;
import com.valvaro.outstationv2.mvp.contract.OutstationV2CheckoutContract;
import com.valvaro.outstationv2.mvp.contract.OutstationV2ListingFilterCallback;
import com.valvaro.outstationv2.mvp.contract.OutstationV2UserSearchCallback;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;
import com.valvaro.outstationv2.mvp.listing.ListingPresenter;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.repository.ListingRepository;
import com.valvaro.outstationv2.mvp.viewstate.ListingViewState;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import com.valvaro.outstationv2.support.common.constants.BookingEvents;
import com.valvaro.outstationv2.view.BottomViewAnimator;
import com.valvaro.outstationv2.view.OutstationV2FilterBottomView;
import com.valvaro.outstationv2.view.RecyclerScrollHider;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;

import org.parceler.Parcels;

/**
 * Mosby-style LCE fragment typed on the listing response. It also implements the sort, filter,
 * checkout-view and user-search callbacks, so child fragments and the presenter report back into
 * this one instance.
 */
public class OutstationV2ListingFragment extends MvpLceTypedFragment<OutstationV2CheckoutContract.CheckoutView, ListingPresenter, OutstationV2ListingResponseModel> implements SortingAttributeListener,
        OutstationV2ListingFilterCallback, OutstationV2CheckoutContract.CheckoutView, OutstationV2UserSearchCallback {

    /**
     * Log tag passed to Logger and to the repository's logging utilities.
     */
    static final String TAG = OutstationV2ListingFragment.class.getSimpleName();
    /**
     * State code passed to the base class's showState when onListingLoaded reports a listing with
     * nothing to display.
     */
    private static final int EMPTY_STATE = 2;
    /**
     * Marks the vendor auth activity's result in onActivityResult; any other request code goes to
     * the superclass.
     */
    private static final int REQUEST_CODE_CONNECT = 9001;

    /**
     * View references are filled in bindViews and updateToolbarLayout, so they are null before
     * onCreateView runs.
     */
    private Toolbar toolbar;
    private ActionBar actionBar;
    private LinearLayout searchView;
    private OutstationV2FilterBottomView sortFilterView;
    private ShimmerRecyclerView listingRecyclerView;
    private TextView srcCityView;
    private TextView destCityView;
    private TextView dateView;
    private ImageView wayImage;
    private View emptyView;
    private TextView emptyMessageView;
    private Button modifyButton;
    private ShimmerLayout filterShimmerLayout;
    private RelativeLayout contentView;
    private ErrorView errorView;
    private LinearLayoutManager layoutManager;
    private RelativeLayout bottomLayout;
    private View offerBannerView;
    private View infoContainer;
    private com.zalreto.view.TextView infoText;
    private View closeCtaView;
    private MenuItem editMenuItem;
    private Animation slideDownAnimation;
    private Animation slideUpAnimation;

    /**
     * Holds the stream from the current search box fragment; subscribeSearchBox unsubscribes the
     * previous one before subscribing to a new box.
     */
    private Subscription searchBoxSubscription;
    /**
     * filterSubscription and modifySearchSubscription both listen on modifyButton; onListingLoaded
     * and showModifySearchState keep only one of them in subscriptions at a time.
     */
    private Subscription filterSubscription;

    /**
     * Set to "normal" in initData and to "modified" after a search from the search box;
     * trackListingShown reports it with each shown listing.
     */
    String listingMode;

    /**
     * The injected fields are filled by listingComponent.inject in injectDependencies. onCreate
     * runs that first because readSearchModel and createListingPresenter use them.
     */
    @Inject
    public SchedulerProvider schedulerProvider;
    /**
     * Despite its name this is the listing repository; it supplies logging utilities and the
     * search flag, and it is passed to the presenter.
     */
    @Inject
    public ListingRepository logger;

    @Inject
    public OutstationV2TrackingHelper analytics;

    /**
     * Local cache that receives each search read from the arguments and the time a banner row was
     * closed.
     */
    @Inject
    public OutstationV2LocalCache searchRequestStore;

    /**
     * Current search; replaced by the search box subscription and by onUserSearch, and read for
     * the toolbar summary, car selection and checkout.
     */
    OutstationV2UserSearchModel searchModel;
    /**
     * Re-read from the presenter in reloadListing, renderListing and onListingLoaded; the sort and
     * filter handlers write their choices into it before reloading.
     */
    OutstationV2ListingRequestModel requestModel;
    /**
     * Last listing passed to showAnimatedData; it stays null until then. The one-argument
     * createAnalyticsEvent falls back to an empty hash while it is null.
     */
    OutstationV2ListingResponseModel responseModel;
    private OutstationV2Component listingComponent;
    private CompositeSubscription subscriptions;
    CarListingAdapter listingAdapter;
    private OutstationV2SearchHelper dateHelper;
    private OutstationV2SearchBoxFragment searchBoxFragment;
    private Subscription modifySearchSubscription;
    /**
     * Emits true when the user navigates back with the search box closed; exposed through
     * getRetrySubject.
     */
    private PublishSubject<Boolean> retrySubject = PublishSubject.create();
    /**
     * Cleared when the user closes the info text and set back to true only by a search from the
     * search box, so sort and filter reloads keep the info text hidden.
     */
    boolean showInfoText = true;

    @NonNull
    @Override
    public ListingPresenter createPresenter() {
        // Construction lives in createListingPresenter, which uses the injected fields and
        // searchModel that onCreate sets up.
        return createListingPresenter();
    }

    @NonNull
    @Override
    public ListingPresenter getPresenter() {
        return getListingPresenter();
    }

    @Override
    public ListingViewState getViewState() {
        return getListingViewState();
    }

    /**
     * Wraps the search with Parceler under the key that readSearchModel unwraps.
     */
    public static OutstationV2ListingFragment newInstance(OutstationV2UserSearchModel search) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("oc_v2_search_request", Parcels.wrap(search));
        OutstationV2ListingFragment fragment = new OutstationV2ListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here. Injection must come before readSearchModel, which writes to
     * searchRequestStore. initData creates the CompositeSubscription that bindViews and
     * bindActions add to in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        readSearchModel();
        setHasOptionsMenu(true);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_outstation_v2_listing, container, false);
        bindViews(view);
        bindActions();
        setupToolbar();
        updateToolbarLayout(true);
        setSortFilterVisible(false);
        return view;
    }

    /**
     * Reuses the component cached in the application injector, or builds one if none is cached.
     * The component is put back afterwards, so later instances share it until releaseComponent
     * drops it.
     */
    private void injectDependencies() {
        //fetch component from provider
        listingComponent = ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);

        if (listingComponent == null) {
            //no cached component, so create a new one
            listingComponent = OutstationV2InitializerModule.getInstance().getInjector()
                    .createMvpComponent(new OutstationV2Module());
        }

        listingComponent.inject(this);
        ZalretoApplication.getInstance().injector.put(OutstationV2Component.class, listingComponent);
    }

    /**
     * Wires three clicks. A tap outside the search box closes it. The sort and filter buttons each
     * open a child fragment seeded with the view state's sort or filter data, after reporting the
     * click with the listing hash.
     */
    private void bindActions() {
        subscriptions.add(ViewObservables.throttledClicks((View) searchView.findViewById(R.id.view_touch_outside))
                .subscribe(aVoid -> toggleSearchView(),
                        throwable -> Logger.log(TAG, throwable)
                ));

        sortFilterView.getSortLayoutClickObservable().subscribe(aVoid -> {
            // Reads responseModel.listingHash, so this handler needs showAnimatedData to have run
            // at least once.
            getListingPresenter().submitContact(getString(R.string.tz_outstation_v2_sort_clicked),
                    responseModel.listingHash);
            OutstationV2ListingSortFragment sortFragment =
                    OutstationV2ListingSortFragment.newInstance(getListingViewState().getSortData());
            // Added without a container id, under the same tag that showSearchBox uses for the
            // search box.
            getChildFragmentManager().beginTransaction().add(sortFragment, "bus_filter_fragment").commit();
        });
        sortFilterView.getFilterLayoutClickObservable().subscribe(aVoid -> {
            getListingPresenter().submitContact(getString(R.string.tz_outstation_v2_filter_clicked),
                    responseModel.listingHash);
            OutstationV2ListingFilterFragment filterFragment = OutstationV2ListingFilterFragment
                    .newInstance(getListingViewState().getFilterData(), responseModel.listingHash);
            getChildFragmentManager().beginTransaction().add(filterFragment, "bus_filter_fragment").commit();
        });
    }

    /**
     * Drops the shared component so the next fragment instance builds a new one in
     * injectDependencies.
     */
    private void releaseComponent() {
        listingComponent = null;
        ZalretoApplication.getInstance().injector.remove(OutstationV2Component.class);
    }

    /**
     * Departure dates before today are moved to today's midnight. For example, a search for
     * yesterday 18:00 becomes today 00:00. The result is saved to the cache, and a null search is
     * neither changed nor saved.
     */
    private void readSearchModel() {
        searchModel = Parcels.unwrap(getArguments().getParcelable("oc_v2_search_request"));

        if (!StringUtils.isNull(searchModel)) {
            if (AppUtils.isBeforeToday(searchModel.departDateTime)) {
                Date today = AppUtils.todayMidnight().getTime();
                searchModel.departDateTime = today;
            }
            searchRequestStore.saveSearchData(searchModel);
        }
    }

    private void initData() {
        listingMode = "normal";
        subscriptions = new CompositeSubscription();
        dateHelper = new OutstationV2SearchHelper();

        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.tz_slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.tz_slide_down);
    }

    /**
     * Besides finding views, this hooks the info close button to dismissInfoText and gives the
     * adapter the shared subscriptions. RecyclerScrollHider drives the bottom layout's animation
     * from list scrolling.
     */
    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.tz_outstation_v2_list_toolbar);
        listingRecyclerView = (ShimmerRecyclerView) view.findViewById(R.id.tz_outstation_v2_listing);
        srcCityView = (TextView) view.findViewById(R.id.tz_outstation_v2_list_search_src);
        destCityView = (TextView) view.findViewById(R.id.tz_outstation_v2_list_search_dest);
        dateView = (TextView) view.findViewById(R.id.tz_outstation_v2_list_search_date);
        wayImage = (ImageView) view.findViewById(R.id.way_image);
        emptyView = view.findViewById(R.id.tz_outstation_v2_listing_empty_view);
        emptyMessageView = (TextView) view.findViewById(R.id.tz_outstation_v2_empty_list_msg);
        modifyButton = (Button) view.findViewById(R.id.tz_btn_modify_search);
        filterShimmerLayout = (ShimmerLayout) view.findViewById(R.id.filter_shimmer_view);
        contentView = (RelativeLayout) view.findViewById(R.id.tz_outstation_v2_listing_content_view);
        errorView = (ErrorView) view.findViewById(R.id.tz_outstation_v2_listing_error_view);
        searchView = (LinearLayout) view.findViewById(R.id.tz_outstation_v2_listing_search_view);
        sortFilterView = (OutstationV2FilterBottomView) view.findViewById(R.id.tz_outstation_sort_filter_bottom_view);
        offerBannerView = view.findViewById(R.id.tz_outstation_v2_offer_banner_view);
        infoContainer = view.findViewById(R.id.tz_info_text_view);
        infoText = (com.zalreto.view.TextView) view.findViewById(R.id.tz_tv_info_text);
        closeCtaView = view.findViewById(R.id.tz_tv_cta_close);

        subscriptions.add(
                ViewObservables.throttledClicks(closeCtaView)
                .subscribe(
                        aVoid -> dismissInfoText(),
                        throwable -> Logger.log(TAG, throwable)
                )
        );

        listingRecyclerView.setHasFixedSize(true);
        // The layout manager is built on the application context rather than the activity.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listingRecyclerView.setLayoutManager(layoutManager);

        listingAdapter = new CarListingAdapter(getContext(), subscriptions);
        listingRecyclerView.setAdapter(listingAdapter);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        // The adapter's click subject is the only way row clicks reach onCarListingClicked.
        observeCarListing(listingAdapter.getClickSubject());

        new RecyclerScrollHider(listingRecyclerView, new BottomViewAnimator(bottomLayout));
    }

    /**
     * The search view's visibility picks the direction. Opening shows it with a cross as the up
     * icon and hides the edit item; closing restores the back arrow and shows the edit item.
     * hideSearchBox sets GONE only when the slide-up ends, so a toggle during that animation still
     * takes the closing branch.
     */
    final void toggleSearchView() {
        if (!isSearchViewVisible()) {
            searchView.setVisibility(View.VISIBLE);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.tz_clearable_edit_cross);
            showSearchBox();
            hideEditItem();
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.tz_back);
            hideSearchBox();
            showEditItem();
        }
    }

    private boolean isSearchViewVisible() {
        return searchView != null && searchView.getVisibility() == View.VISIBLE;
    }


    /**
     * Builds a new search box fragment on each open. It is added when nothing holds the shared tag
     * and replaced into the container otherwise, so a sort or filter fragment under that tag also
     * leads to a replace.
     */
    private void showSearchBox() {
        searchBoxFragment = OutstationV2SearchBoxFragment
                .newInstance("outstation_v2_listing");

        if (getChildFragmentManager().findFragmentByTag("bus_filter_fragment") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.tz_outstation_fragment_container_search_box, searchBoxFragment, "bus_filter_fragment")
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.tz_outstation_fragment_container_search_box, searchBoxFragment, "bus_filter_fragment")
                    .commit();
        }

        // Subscribes only after the new fragment exists, so the stream belongs to the box that is
        // on screen.
        subscribeSearchBox();

        try {
            if (slideDownAnimation != null) {
                slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // editMenuItem is null until onCreateOptionsMenu runs, hence the check.
                        if (!StringUtils.isNull(editMenuItem)) {
                            editMenuItem.setVisible(false);
                        }
                    }

                    //After the drop-down animation ends, switch the toolbar to the modify search title
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        updateToolbarLayout(false);
                        // Keeps the slid-down position after the animation finishes.
                        animation.setFillAfter(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Animates the inner box layout, while the outer searchView was already made
                // visible by toggleSearchView.
                searchView
                        .findViewById(R.id.tz_outstation_v2_listing_search_box_layout)
                        .startAnimation(slideDownAnimation);
            }
        } catch (Exception e) {
            logger.getUtils().logThrowableWithMessage(TAG, e);
        }
    }

    /**
     * Hiding the view, removing the fragment and restoring the toolbar summary all wait for the
     * slide-up's end callback. Exceptions from starting the animation are logged, not thrown.
     */
    private void hideSearchBox() {
        try {
            if (slideUpAnimation != null) {
                slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchView.setVisibility(View.GONE);
                        getChildFragmentManager().beginTransaction()
                                .remove(searchBoxFragment)
                                .commit();
                        updateToolbarLayout(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                searchView
                        .findViewById(R.id.tz_outstation_v2_listing_search_box_layout)
                        .startAnimation(slideUpAnimation);
            }
        } catch (Exception e) {
            logger.getUtils().logThrowableWithMessage(TAG, e);
        }
    }

    /**
     * A search from the box stores the new model, marks the mode as modified and closes the box.
     * It then clears the presenter's request so the next fetch starts from the new search,
     * re-enables the info text, reloads and posts the booking event.
     */
    private void subscribeSearchBox() {
        if (searchBoxSubscription != null && !searchBoxSubscription.isUnsubscribed()) {
            searchBoxSubscription.unsubscribe();
        }

        searchBoxSubscription = searchBoxFragment
                .getSearchModelSubject()
                .subscribe(userSearchModel -> {
                    searchModel = userSearchModel;
                    listingMode = "modified";
                    toggleSearchView();
                    getListingPresenter().clearRequest();
                    showInfoText = true;
                    reloadListing();
                    ZalretoApplication.getInstance().eventBus.post(BookingEvents.BOOLEAN_EVENT, Boolean.TRUE);
                });
        subscriptions.add(searchBoxSubscription);
    }

    /**
     * Returns early when detached, because the support action bar belongs to the activity.
     */
    private void setupToolbar() {
        if (getActivity() == null) {
            return;
        }

        AppCompatActivity fa = (AppCompatActivity) getActivity();
        fa.setSupportActionBar(toolbar);
        actionBar = fa.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.tz_back);
        }

        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is set only on Lollipop and later.
            actionBar.setElevation(10.0F);
        }

        toolbar.setNavigationOnClickListener(view -> onNavigationClicked());

        // Tapping anywhere on the toolbar reports a modify event and toggles the search box, like
        // the edit menu item does.
        subscriptions.add(ViewObservables.throttledClicks(toolbar)
                .subscribe(
                        aVoid -> {
                            analytics.sendEvent(createAnalyticsEvent(
                                    getString(R.string.tz_outstation_v2_modify_selected)));
                            toggleSearchView();
                        }
                )
        );
    }

    /**
     * With show true it blanks the title and fills the summary from searchModel. A return date
     * gives the two-way icon and depart-and-return text; otherwise it uses the one-way icon and
     * depart text. With show false it sets the modify-search title and hides the summary. Nothing
     * changes when the activity has no support action bar.
     */
    private void updateToolbarLayout(boolean show) {
        LinearLayout modifyView = (LinearLayout) toolbar.findViewById(R.id.tz_outstation_v2_listing_toolbar);
        ActionBar ab =
                ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            if (show) {
                ab.setTitle("");
                modifyView.setVisibility(View.VISIBLE);

                TextView srcCity = (TextView) modifyView.findViewById(R.id.tz_outstation_v2_list_search_src);
                ImageView wayImage = (ImageView) modifyView.findViewById(R.id.way_image);
                TextView destCity = (TextView) modifyView.findViewById(R.id.tz_outstation_v2_list_search_dest);
                TextView date = (TextView) modifyView.findViewById(R.id.tz_outstation_v2_list_search_date);

                ViewUtils.setTextOrVisibility(srcCity, searchModel.sourceCityName, View.VISIBLE);
                ViewUtils.setTextOrVisibility(destCity, searchModel.destinationCityName, View.VISIBLE);

                if (dateHelper.hasReturnDate(searchModel)) {
                    ViewUtils.resetImage(wayImage, R.drawable.tz_ic_two_way_arrow);
                    ViewUtils.setTextOrVisibility(date, dateHelper.getDepartAndReturnText(searchModel), View.VISIBLE);
                } else {
                    ViewUtils.resetImage(wayImage, R.drawable.tz_flight_one_way_icon);
                    ViewUtils.setTextOrVisibility(date, dateHelper.getDepartText(searchModel), View.VISIBLE);
                }
                showEditItem();
            } else {
                ab.setTitle(getActivity().getString(R.string.tz_modify_search));
                modifyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFilterRequest(List<OutstationV2ListingFilterRequestModel> filterModels) {
        // Filters chosen in the filter fragment are written into the request model last taken from
        // the presenter, before reloadListing fetches again.
        requestModel.filterRequestModelList = filterModels;
        updateFilterTick();
        reloadListing();
    }

    @Override
    public void onFilterResponse(List<OutstationV2ListingFilterResponseModel> filterResponseModels) {
        // Stored in the view state, which hasSelectedFilter and the filter fragment read.
        getListingViewState().setFilterData(filterResponseModels);
    }

    private void updateFilterTick() {
        if (hasSelectedFilter()) {
            ViewUtils.show(sortFilterView.findViewById(R.id.image_filter_tick));
        } else {
            ViewUtils.hide(sortFilterView.findViewById(R.id.image_filter_tick));
        }
    }

    /**
     * Scans every filter group and returns on the first selected attribute. For example, groups A
     * with nothing selected and B with one selection give true at B. A null or empty list gives
     * false.
     */
    private boolean hasSelectedFilter() {
        if (!StringUtils.isEmptyList(getListingViewState().getFilterData())) {
            for (int i = 0; i < getListingViewState().getFilterData().size(); i++) {
                for (int j = 0; j < getListingViewState().getFilterData()
                        .get(i).filterAttributeList.size(); j++) {
                    if (getListingViewState().getFilterData()
                            .get(i).filterAttributeList.get(j).isSelected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * setUserSearch runs before getListingRequest so the request reflects the current search. The
     * sort/filter bar, offer banner and info text are hidden before the fetch starts.
     */
    public void reloadListing() {
        publishBookingEvent();

        getListingPresenter().setUserSearch(searchModel);
        requestModel = getListingPresenter().getListingRequest();
        setSortFilterVisible(false);
        hideOfferBanner();
        hideInfoContainer();
        getListingPresenter().fetchListings();
    }

    private void observeCarListing(PublishSubject<CarListingWrapper> clickSubject) {
        // Clicks are moved onto the Schedulers and AndroidSchedulers schedulers before being handled. Errors are logged
        // so the stream keeps running.
        subscriptions.add(
                clickSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onCarListingClicked,
                                throwable -> logger.getUtils().logThrowableWithMessage(TAG, throwable)
                        )
        );
    }

    void onCarListingClicked(CarListingWrapper wrapper) {
        // Banner rows are removed from the list, any other row selects its car
        if (wrapper.label.equals("BANNER")) {
            // The row is removed at the clicked position and the adapter is told, so the list
            // shifts without a full refresh. The close time is then saved in the local cache.
            listingAdapter.getCars().remove(wrapper.position);
            listingAdapter.notifyItemRemoved(wrapper.position);
            searchRequestStore.saveBannerCancelTime();
            analytics.sendEvent(createAnalyticsEvent(getString(R.string.tz_outstation_v2_certified_driver_closed)));
        } else {
            // The selection event carries the cab hash as category, the sort request as JSON, the
            // cab type string from buildCabTypeParam, the listing hash and the row position.
            analytics.sendEvent(createAnalyticsEvent(getString(R.string.tz_outstation_v2_cab_selected),
                    wrapper.carListing.cabHash,
                    GsonProvider.getInstance().getGson().toJson(requestModel.sortRequestModel),
                    buildCabTypeParam(),
                    responseModel.listingHash,
                    String.valueOf(wrapper.position)));
            if (searchModel != null) {
                // Passes the departure time in epoch milliseconds; showCarDetails and showCarError
                // both continue into confirmCar.
                getListingPresenter().selectCar(searchModel.departDateTime.getTime(), wrapper.carListing);
            } else {
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
            }
        }
    }

    @Override
    public void hideCheckoutProgress() {
        showSnackbar();
    }

    @Override
    public void showCheckoutForm() {
        hideSnackbar();
    }

    @Override
    public void showCarDetails(final OutstationV2CarListingData carDetails) {
        confirmCar(carDetails);
    }

    @Override
    public void showMessage(String msg) {
        showAlertDialog(msg);
    }

    /**
     * The OK button does nothing itself. Its colour is set after show() because
     * AlertDialog.getButton returns null before the dialog is shown. Any dismissal toggles the
     * search view, so it opens when closed.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setMessage(message);

        builder.setPositiveButton(com.zalreto.AppResources.StringRes.tz_ok, (dialogInterface, which) -> {
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                        getActivity().getBaseContext()));

        dialog.setOnDismissListener(dialogInterface -> {
            dialogInterface.dismiss();
            toggleSearchView();
        });
    }

    @Override
    public void showCarError(Throwable throwable, OutstationV2CarListingData carDetails) {
        Logger.log(TAG, throwable);
        confirmCar(carDetails);
    }

    /**
     * A null carDetails gives an empty partner id. The return date stays -1 unless returnDateTime
     * is set and isReturnDatePresent is true; a set date with the flag false still sends -1.
     */
    private void confirmCar(OutstationV2CarListingData carDetails) {
        String filterId = carDetails != null ? carDetails.partnerId : "";
        long departDate = searchModel.departDateTime.getTime();
        long returnDate = -1L;

        if (searchModel.returnDateTime != null && searchModel.isReturnDatePresent) {
            returnDate = searchModel.returnDateTime.getTime();
        }

        getListingPresenter().confirmCarSelection(filterId, departDate, returnDate, carDetails);
    }

    @Override
    public void showCarSelected(OutstationV2CarListingData carDetails) {
        launchCheckout(carDetails);
    }

    /**
     * Saves the car in the view state before launching vendor auth; showEmptyCars later reads it
     * back for checkout.
     */
    @Override
    public void showVendorConnect(OutstationV2ConnectVendorModel connectVendorModel, OutstationV2CarListingData carDetails) {
        getListingViewState().setCarListingData(carDetails);
        launchVendorAuth(connectVendorModel);
    }

    @Override
    public void showCheckoutError(Throwable throwable) {
        Logger.log(TAG, throwable);
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
    }

    /**
     * Needs both searchModel and carDetails to build the checkout request with the current listing
     * hash; otherwise it shows an error toast and starts nothing.
     */
    private void launchCheckout(OutstationV2CarListingData carDetails) {
        Intent intent = new Intent(getContext(), OutstationV2OrderReviewActivity.class);
        Bundle bundle = new Bundle();
        final boolean valid = searchModel != null && carDetails != null;

        if (valid) {
            bundle.putParcelable(
                    "initiate_checkout_request_model",
                    Parcels.wrap(getListingPresenter().buildCheckoutRequest(searchModel, carDetails, responseModel.listingHash))
            );
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
        }
    }

    /**
     * Saves the vendor model in the view state so showRetryDialog can offer it again. The activity
     * launched is the class of the flow returned for "token". Blank vendor fields are sent as
     * empty strings. Prefill data goes along only when the vendor model has some.
     */
    private void launchVendorAuth(OutstationV2ConnectVendorModel connectVendorModel) {
        getListingViewState().setConnectVendorData(connectVendorModel);
        AuthFlow authenticationService = AuthFlowFactory.create("token");

        if (authenticationService != null) {
            Intent intent = new Intent(getActivity(), authenticationService.getClass());
            HashMap<String, String> sessionData = new HashMap<>();
            sessionData.put("client_id", (!StringUtils.isBlank(connectVendorModel.clientId)) ? connectVendorModel.clientId : "");
            sessionData.put("scope", (!StringUtils.isBlank(connectVendorModel.scope)) ? connectVendorModel.scope : "");
            sessionData.put("redirect_uri", (!StringUtils.isBlank(connectVendorModel.redirectUrl)) ? connectVendorModel.redirectUrl : "");
            sessionData.put("signup_url", (!StringUtils.isBlank(connectVendorModel.signUpUrlHint)) ? connectVendorModel.signUpUrlHint : "");
            sessionData.put("login_url", (!StringUtils.isBlank(connectVendorModel.logInUrlHint)) ? connectVendorModel.logInUrlHint : "");
            sessionData.put("oauth_url", (!StringUtils.isBlank(connectVendorModel.oAuthUrl)) ? connectVendorModel.oAuthUrl : "");

            intent.putExtra("data", sessionData);
            if (!StringUtils.isNull(connectVendorModel.userDataPrefill)) {
                CabAuthParams authParams = new CabAuthParams();
                authParams.userPreFillData = getListingPresenter().getUserPrefill(connectVendorModel);
                intent.putExtra("pre_fill_data", Parcels.wrap(CabAuthParams.UserPreFillData.class, authParams.userPreFillData));
            }
            startActivityForResult(intent, REQUEST_CODE_CONNECT);
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the vendor auth request is handled here. OK with data stores the token, and any
        // other outcome offers a retry.
        if (requestCode == REQUEST_CODE_CONNECT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                storeAuthToken(data);
            } else {
                showRetryDialog();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each retry dialog adds a subscription whose result relaunches vendor auth with the saved
     * model. With no saved model it shows an error toast.
     */
    private void showRetryDialog() {
        OutstationV2ConnectVendorModel connectVendorModel = getListingViewState().getConnectVendorData();
        if (connectVendorModel != null) {
            OutstationV2RetryAuthenticationDialog dialog = OutstationV2RetryAuthenticationDialog
                    .newInstance(connectVendorModel);

            subscriptions.add(
                    dialog.getResultSubject().subscribe(
                            aBoolean -> launchVendorAuth(connectVendorModel)
                    )
            );

            getChildFragmentManager()
                    .beginTransaction()
                    .add(dialog, OutstationV2RetryAuthenticationDialog.TAG)
                    .commit();
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
        }
    }

    /**
     * Missing extras become 0 for expiry and connect type. The token object is handed to the
     * presenter's handleCabAuth.
     */
    private void storeAuthToken(Intent data) {
        String authToken = data.getStringExtra("access_token");
        long expiry = data.getLongExtra("expiry", 0L);
        int connectType = data.getIntExtra("connect_type", 0);
        String rawData = data.getStringExtra("raw_data");

        AuthToken tokenObject = new AuthToken();
        tokenObject.type = "ola".toUpperCase();
        tokenObject.authToken = authToken;
        tokenObject.expiresOn = expiry;
        tokenObject.connectType = connectType;
        tokenObject.rawData = rawData;

        getListingPresenter().handleCabAuth(tokenObject);
    }

    /**
     * Sets the repository's search flag and opens checkout with the car saved by
     * showVendorConnect. With no saved car, launchCheckout only shows the error toast.
     */
    @Override
    public void showEmptyCars() {
        logger.setSearchFlag(true);
        launchCheckout(getListingViewState().getCarListingData());
    }

    @Override
    public void showMessageError(Throwable throwable, String message) {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
        Logger.log(TAG, throwable);
        Logger.log(TAG, message);
    }

    /**
     * Button behaviour when the empty state offers a new search: a click toggles the search box.
     */
    private Subscription createModifyButtonSubscription() {
        return ViewObservables.throttledClicks(modifyButton)
                .subscribe(aVoid -> toggleSearchView());
    }

    /**
     * Button behaviour when the empty state comes from filters: a click reopens the filter
     * fragment. It reports an empty hash but passes responseModel's hash to the fragment.
     */
    private Subscription createFilterButtonSubscription() {
        return ViewObservables.throttledClicks(modifyButton)
                .subscribe(
                        aVoid -> {
                            getListingPresenter().submitContact(getString(R.string.tz_outstation_v2_filter_clicked), "");
                            OutstationV2ListingFilterFragment filterFragment = OutstationV2ListingFilterFragment
                                    .newInstance(getListingViewState().getFilterData(), responseModel.listingHash);
                            getChildFragmentManager().beginTransaction().add(filterFragment, "bus_filter_fragment").commit();
                        },
                        throwable -> logger.getUtils().logThrowableWithMessage(TAG, throwable)
                );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the edit item for showEditItem and hideEditItem and tints its icon white.
        getActivity().getMenuInflater().inflate(R.menu.tz_menu_outstation_v2_listing, menu);
        editMenuItem = menu.findItem(R.id.menu_item_edit);
        editMenuItem.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white),
                PorterDuff.Mode.SRC_ATOP);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the edit item is handled; returning false leaves other items to the activity.
        boolean handled = false;

        if (item.getItemId() == R.id.menu_item_edit) {
            AnalyticsEvent event = createAnalyticsEvent(getString(R.string.tz_outstation_v2_modify_selected));
            analytics.sendEvent(event);
            toggleSearchView();
            handled = true;
        }
        return handled;
    }

    /**
     * Stores the response in the field and the view state, then stops the shimmer and updates the
     * banner, toast, edit item and info text. It renders the rows, then saves the request and
     * tracks the listing together with listingMode.
     */
    public void showAnimatedData(OutstationV2ListingResponseModel responseModel) {
        super.showAnimatedData(responseModel);
        this.responseModel = responseModel;
        getListingViewState().setListingResponse(responseModel);
        stopLoadingAnimation();

        if (responseModel.carList.size() > 0) {
            showOfferBanner(responseModel);
        }

        showOfferBanner(responseModel);
        showFoundToast(responseModel);
        showEditItem();
        publishBookingEvent();
        updateInfoText(responseModel);
        renderListing(responseModel);
        getListingPresenter().saveRequest(responseModel);
        getListingPresenter().trackListingShown(responseModel, listingMode);
    }

    /**
     * Shows the info text only when the response has non-blank text and the user hasn't closed it
     * since the last search from the box.
     */
    private void updateInfoText(OutstationV2ListingResponseModel responseModel) {
        if (!StringUtils.isNull(responseModel) && !StringUtils.isBlank(responseModel.infoText)
                && showInfoText) {
            ViewUtils.show(infoContainer);
            infoText.setText(responseModel.infoText);
        } else {
            ViewUtils.hide(infoContainer);
        }
    }

    /**
     * Clears the flag at once so reloads keep it hidden, then fades the container out over 200 ms
     * and hides it when the fade ends.
     */
    final void dismissInfoText() {
        showInfoText = false;
        ValueAnimator animator = ObjectAnimator.ofFloat(infoContainer, "alpha", new float[]{1.0f, 0.0f});
        animator.setDuration(200L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.hide(infoContainer);
            }
        });
        animator.start();
    }

    private void hideInfoContainer() {
        ViewUtils.hide(infoContainer);
    }

    /**
     * Shown only with non-blank offer text and at least one car; the text gets a leading space, so
     * "X" becomes " X".
     */
    private void showOfferBanner(OutstationV2ListingResponseModel responseModel) {
        if (!StringUtils.isBlank(responseModel.offerText) && responseModel.carList.size() > 0) {
            offerBannerView.setVisibility(View.VISIBLE);
            ViewUtils.setText((TextView) offerBannerView.findViewById(R.id.tz_tv_outstation_v2_offer_text),
                    String.format(" %s", responseModel.offerText));
        } else {
            offerBannerView.setVisibility(View.GONE);
        }
    }

    private void hideOfferBanner() {
        offerBannerView.setVisibility(View.GONE);
    }

    /**
     * More than one car uses the counted message (3 cars format 3 into it), one car the singular
     * text, and a null or empty list the not-found text.
     */
    private void showFoundToast(OutstationV2ListingResponseModel responseModel) {
        if (!StringUtils.isEmptyList(responseModel.carList)) {
            if (responseModel.carList.size() > 1) {
                ZalretoApplication.getInstance().showToastMessage
                        (String.format(getString(R.string.tz_outstation_v2_found_toast),
                                responseModel.carList.size())
                        );
            } else {
                ZalretoApplication.getInstance().showToastMessage
                        (getString(R.string.tz_outstation_v2_found_toast_singular)
                        );
            }
        } else {
            ZalretoApplication.getInstance().showToastMessage
                    (getString(R.string.tz_outstation_v2_not_found_toast)
                    );
        }
    }

    private void publishBookingEvent() {
        ZalretoApplication.getInstance().eventBus.post(BookingEvents.BOOLEAN_EVENT, Boolean.TRUE);
    }

    /**
     * The presenter may return a copy with a banner row added. A null return leaves the original
     * response in use. The header texts and the one-way or two-way icon come from searchModel.
     */
    private void renderListing(OutstationV2ListingResponseModel responseModel) {
        requestModel = getListingPresenter().getListingRequest();
        sortFilterView.enableSort();
        updateFilterTick();
        setSortFilterVisible(true);
        OutstationV2ListingResponseModel finalResponseModel =
                getListingPresenter().addBannerIfNeeded(responseModel);

        if (!StringUtils.isNull(finalResponseModel)) {
            responseModel = finalResponseModel;
        }
        listingAdapter.setCars(responseModel.carList, responseModel.currencyField);
        ViewUtils.setText(srcCityView, searchModel.sourceCityName);
        ViewUtils.setText(destCityView, searchModel.destinationCityName);
        if (dateHelper.hasReturnDate(searchModel)) {
            ViewUtils.resetImage(wayImage, R.drawable.tz_ic_two_way_arrow);
            ViewUtils.setTextOrVisibility(dateView, dateHelper.getDepartAndReturnText(searchModel), View.VISIBLE);
        } else {
            ViewUtils.resetImage(wayImage, R.drawable.tz_flight_one_way_icon);
            ViewUtils.setTextOrVisibility(dateView, dateHelper.getDepartText(searchModel), View.VISIBLE);
        }
    }

    public ListingViewState getTypedViewState() {
        return (ListingViewState) super.getViewState();
    }

    public ListingViewState getListingViewState() {
        return (ListingViewState) super.getViewState();
    }

    @Override
    public ListingViewState getNavigator() {
        return getListingViewState();
    }

    @NonNull
    public ListingPresenter createListingPresenter() {
        // Passes the injected helpers plus the search read in onCreate.
        return new ListingPresenter(schedulerProvider, logger, searchModel, analytics, searchRequestStore);
    }

    @NonNull
    public ListingPresenter getListingPresenter() {
        return (ListingPresenter) super.getPresenter();
    }

    /**
     * Shows the empty state and disables sort. A null response gets the modify-search button with
     * the message. A message with active filters swaps in the modify-filter button and keeps the
     * sort/filter bar visible. A message without filters gets modify search. A blank message only
     * shows the generic no-data line and leaves the button bindings as they were.
     */
    @Override
    public void onListingLoaded(String message, OutstationV2ListingResponseModel listingResponse) {
        super.showState(EMPTY_STATE);
        sortFilterView.disableSort();
        showEditItem();
        hideOfferBanner();
        hideInfoContainer();

        requestModel = getListingPresenter().getListingRequest();
        if (StringUtils.isNotNull(listingResponse)) {
            getListingViewState().setListingResponse(listingResponse);
            if (!StringUtils.isBlank(message)) {
                if (hasSelectedFilter()) {
                    // Removing from a CompositeSubscription also unsubscribes, so only the new
                    // binding reacts to modifyButton.
                    subscriptions.remove(modifySearchSubscription);
                    subscriptions.remove(filterSubscription);
                    filterSubscription = createFilterButtonSubscription();
                    subscriptions.add(filterSubscription);
                    modifyButton.setText(R.string.tz_modify_filter);
                    emptyMessageView.setText(R.string.tz_outstation_no_cabs_available_on_filter);
                    setSortFilterVisible(true);
                } else {
                    showModifySearchState(message);
                }
            } else {
                String messageText = getResources().getString(R.string.tz_no_data_error_line1);
                emptyMessageView.setText(messageText);
            }
        } else {
            showModifySearchState(message);
        }
    }

    private void showModifySearchState(String message) {
        subscriptions.remove(filterSubscription);
        subscriptions.remove(modifySearchSubscription);
        modifySearchSubscription = createModifyButtonSubscription();
        subscriptions.add(modifySearchSubscription);
        modifyButton.setText(R.string.tz_modify_search);
        emptyMessageView.setText(message);
        setSortFilterVisible(false);
    }

    @Override
    public void showLoading() {
        // Hides the sort/filter bar and starts shimmer placeholders in the filter area and the
        // list.
        super.showLoading();
        sortFilterView.setVisibility(View.GONE);
        startLoadingAnimation();
    }

    @Override
    public View getContentView() {
        // The base class's content view is the empty-state layout, while the data view is the
        // listing container.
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
        // The error and empty views both resolve to errorView, through getEmptyView.
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        // Loading uses the listing container itself, so the shimmer rows appear in place of real
        // rows.
        return contentView;
    }

    @Override
    public String getStringForCode(@com.valvaro.outstationv2.annotations.ViewState int code) {
        String codeString;
        // Code 1 maps to the empty-result message, and every other code to the loading-failure
        // text.
        switch (code) {
            case 1:
                codeString = getString(R.string.tz_outstation_v2_empty_result_msg);
                break;

            default:
                codeString = getString(R.string.tz_pref_loading_fail);
                break;
        }
        return codeString;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new ListingViewState();
    }

    public void reloadData() {
        // Fetches again with the presenter's current request without resetting the search or
        // hiding banners.
        getListingPresenter().fetchListings();
    }

    /**
     * With no saved state the listing is fetched for the current search.
     */
    @Override
    public void onNewViewStateInstance() {
        reloadListing();
    }

    /**
     * Stops the filter shimmer, hides the banners and sets the network error look. Retry refetches
     * with the presenter's current request.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        hideShimmer();
        showEditItem();
        hideOfferBanner();
        hideInfoContainer();
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setOnRetryListener(
                view -> getListingPresenter().fetchListings()
        );
    }

    /**
     * Like showError but also hides the sort/filter bar and passes image 0 to the error view.
     */
    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        hideShimmer();
        showEditItem();
        hideOfferBanner();
        hideInfoContainer();
        setSortFilterVisible(false);
        errorView.setErrorImage(0);
        errorView.setOnRetryListener(
                view -> getListingPresenter().fetchListings()
        );
    }

    @Override
    public void onDestroy() {
        // Disposes the shared subscriptions before the superclass tears down.
        NetworkModule.disposeSubscription(subscriptions);
        super.onDestroy();
    }

    @Override
    public void onSortingAttributeSelected(OutstationV2ListingSortResponseModel.OutstationSortingAttribute sortItem) {
        getListingPresenter().submitDetails(
                getString(R.string.tz_outstation_v2_sort_criteria_clicked),
                sortItem.sortByText,
                responseModel.listingHash
        );
        requestModel.sortRequestModel.setSortingSelectedId(sortItem.sortItemId);
        requestModel.sortRequestModel.setSortingType(4);
        reloadListing();
    }

    private void showEditItem() {
        if (!StringUtils.isNull(editMenuItem)) {
            editMenuItem.setVisible(true);
        }
    }

    private void hideEditItem() {
        if (!StringUtils.isNull(editMenuItem)) {
            editMenuItem.setVisible(false);
        }
    }

    /**
     * Only toggles between VISIBLE and GONE, so a hidden bar takes no layout space.
     */
    private void setSortFilterVisible(boolean show) {
        if (show) {
            sortFilterView.setVisibility(View.VISIBLE);
        } else {
            sortFilterView.setVisibility(View.GONE);
        }
    }

    /**
     * With the search box open, back closes it. Otherwise it drops the shared component and emits
     * true to subscribers of getRetrySubject.
     */
    public void onNavigationClicked() {
        if (isSearchViewVisible()) {
            toggleSearchView();
        } else {
            releaseComponent();
            retrySubject.onNext(Boolean.valueOf(true));
        }
    }

    public PublishSubject<Boolean> getRetrySubject() {
        return retrySubject;
    }

    /**
     * The search is stored and the search view toggled even when it is null, but only a non-null
     * search reloads.
     */
    @Override
    public void onUserSearch(OutstationV2UserSearchModel userSearchModel) {
        this.searchModel = userSearchModel;
        toggleSearchView();
        if (userSearchModel != null) {
            reloadListing();
        }
    }

    private void startLoadingAnimation() {
        showShimmer();
        // The placeholder row layout is set before showShimmer so the placeholders use it.
        listingRecyclerView.setAnimLayoutReference(R.layout.tz_outstation_v2_lisiting_anim_view);
        listingRecyclerView.showShimmer();
    }

    private void stopLoadingAnimation() {
        hideShimmer();
        listingRecyclerView.hideShimmer();
    }

    private void showShimmer() {
        filterShimmerLayout.setVisibility(View.VISIBLE);
        filterShimmerLayout.startShimmer();
    }

    private void hideShimmer() {
        filterShimmerLayout.setVisibility(View.GONE);
        filterShimmerLayout.stopShimmer();
    }

    /**
     * Events built here carry the screen name and the last listing hash, or an empty hash before
     * any listing is shown.
     */
    private AnalyticsEvent createAnalyticsEvent(String label) {
        AnalyticsEvent eventData = new AnalyticsEvent();
        eventData.label = label;
        eventData.screen = "outstation_v2_listing";
        eventData.listingHash = (responseModel != null) ? responseModel.listingHash : "";
        return eventData;
    }

    /**
     * Fills every field from the arguments, including the listing hash, rather than from
     * responseModel.
     */
    final AnalyticsEvent createAnalyticsEvent(String label, String category, String actionLabel,
                                              String actionValue, String listingHash,
                                              String userFlowStage) {
        AnalyticsEvent eventData = new AnalyticsEvent();
        eventData.label = label;
        eventData.screen = "outstation_v2_listing";
        eventData.listingHash = listingHash;
        eventData.category = category;
        eventData.actionLabel = actionLabel;
        eventData.actionValue = actionValue;
        eventData.userFlowStage = userFlowStage;
        return eventData;
    }

    /**
     * Reads the selected ids of the filter group at index 2, so the list needs at least three
     * groups when it is non-empty. Selected ids 3 and 5 give "cabtype_3_5". An empty list or no
     * selection gives "".
     */
    final String buildCabTypeParam() {
        String outstationId = "";
        if (!StringUtils.isEmptyList(requestModel.filterRequestModelList)
                && !StringUtils.isEmptyList(requestModel.filterRequestModelList.get(2).getSelectedFilterIds())) {
            outstationId = outstationId + "cabtype";
            for (int i = 0; i < requestModel.filterRequestModelList.get(2).getSelectedFilterIds().size(); i++) {
                outstationId = outstationId + "_" + String.valueOf(requestModel.filterRequestModelList.get(
                        2).getSelectedFilterIds().get(i));
            }
        }
        return outstationId;
    }
}
