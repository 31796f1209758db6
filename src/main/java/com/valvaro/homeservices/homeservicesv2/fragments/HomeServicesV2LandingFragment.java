/*
 * Drives the home-services landing screen, a loading/content/error fragment whose LandingPresenter
 * output is rendered through LandingView callbacks such as showCategories and showExploreOffers
 * into HomeServicesV2LandingAdapter. The landing model is cached in LandingViewState.
 * showAnimatedData, showExploreOffers, showLanding and the view-more handler each read or replace
 * that cached copy and hand it to the presenter. onCreate builds the adapter and the subscription
 * container it shares with the adapter, and onCreateView binds them to the views. Coupon
 * selections arrive through a subject created in onCreateView and are later passed to the coupons
 * listing fragment. Error, empty and content states are each recorded as analytics events.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.common.R;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.adapter.HomeServicesV2LandingAdapter;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.LandingContract.LandingView;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.MessageView;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.LandingPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.LandingViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class HomeServicesV2LandingFragment extends BaseMvpLceFragment<LandingView, LandingPresenter, HomeServicesV2LandingModelWrapper>
        implements CouponObservable, LandingView {
    private static final String TAG = HomeServicesV2LandingFragment.class.getSimpleName();

    private static final String INTENT_MODEL = "intent_model";

    /**
     * DI-provided dependency passed to LandingPresenter and used to register analytics events; it
     * is not the MVP presenter, which getLandingPresenter returns.
     */
    private HomeServicesGridPresenter presenter;
    HomeServicesV2LandingAdapter adapter;

    /**
     * Created in onCreateView, so observeCoupons returns null until the view exists.
     */
    private rx.subjects.PublishSubject<CouponsSelection> couponSubject;
    private HomeServicesV2IntentModel intentModel;
    private RecyclerView recyclerView;
    private View emptyStateView;
    ErrorView errorView;
    private JhampakView loaderView;
    /**
     * Shared with the adapter, which receives it in its constructor; disposed in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscription;

    /**
     * Supplies the current location for coupons and the service version for ad loading and
     * tracking.
     */
    private HomeServicesV2Helper addressStore;
    /**
     * Last listing received with selection type 2, passed to the coupons fragment in showCoupons;
     * null until such a selection arrives.
     */
    private CouponsListingData coupons;

    public static HomeServicesV2LandingFragment newInstance(HomeServicesV2IntentModel model) {
        Bundle bundle = new Bundle();
        HomeServicesV2LandingFragment fragment = new HomeServicesV2LandingFragment();
        bundle.putParcelable(INTENT_MODEL, Parcels.wrap(model));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because the adapter constructor below takes it.
        subscription = new rx.subscriptions.CompositeSubscription();
        if (getArguments() != null && getArguments().getParcelable(INTENT_MODEL) != null) {
            intentModel = Parcels.unwrap(getArguments().getParcelable(INTENT_MODEL));
        }
        initComponent();
        adapter = new HomeServicesV2LandingAdapter(getContext(), subscription);
        addressStore = new HomeServicesV2Helper();
        // Subscribes to the adapter, so it must follow the adapter's construction.
        initSubscriptions();
    }

    private void initSubscriptions() {
        subscription.add(
                adapter.getViewMoreVisible()
                        .subscribe(visible -> {
                            // On a view-more event the cached landing is expanded in place and
                            // written back; applyGridCategories returns early when nothing is
                            // cached.
                            HomeServicesV2LandingModelWrapper landing = getLandingViewState().getLanding();
                            applyGridCategories(landing);
                            getLandingViewState().setLanding(landing);
                        }));
    }

    /**
     * Reveals the hidden collections of the first grid whose type is GRID_CATEGORY, compared
     * case-insensitively. For example, with visibleCount 6 and 10 collections, indices 6 to 9 go
     * to the adapter's collections subject; if visibleCount is at or past the end, an empty list
     * is sent. visibleCount is then set to 0 on the cached model, the adapter is updated and a
     * full refresh is scheduled. Nothing happens when no GRID_CATEGORY entry exists.
     */
    final void applyGridCategories(HomeServicesV2LandingModelWrapper landingModelWrapper) {
        if (landingModelWrapper == null) {
            return;
        }
        HomeServicesV2GridDataModel gridDataModel = null;
        List<HomeServicesV2GridModelWrapper> gridModelWrapperList = landingModelWrapper.homeServicesV2GridModelWrapperList.gridModelWrapperList;
        for (HomeServicesV2GridModelWrapper wrapper : gridModelWrapperList) {
            if ("GRID_CATEGORY".equalsIgnoreCase(wrapper.gridType)) {
                gridDataModel = wrapper.gridData;
                break;
            }
        }
        if (gridDataModel != null) {
            // Collect the collections hidden beyond the visible count
            List models = new ArrayList<>();
            for (int i = gridDataModel.visibleCount; i < gridDataModel.homeServicesV2CollectionDataModelList.size(); i++) {
                models.add(gridDataModel.homeServicesV2CollectionDataModelList.get(i));
            }
            gridDataModel.visibleCount = 0;
            adapter.getCollectionsSubject().onNext(models);
            adapter.updateCollectionItems(gridDataModel);
            scheduleDelayedRefresh();
        }
    }

    private void scheduleDelayedRefresh() {
        // new Handler() binds to the looper of the calling thread; the full refresh runs 300 ms
        // after the collection update above.
        new Handler()
                .postDelayed(() -> adapter.notifyDataSetChanged(), 300L);
    }

    private void initComponent() {
        HomeServicesV2Application application = HomeServicesV2Application.getInstance();
        // Builds a subcomponent with HomeServicesPresenterModule to get the grid dependency used
        // by createPresenter and showErrorMessage.
        presenter = application.component()
                .plus(new HomeServicesPresenterModule())
                .getGridPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View landingView = inflater.inflate(R.layout.tz_hs_v2_fragment_landing, container, false);
        initViews(landingView);
        // Runs on every view creation, so each new view gets a fresh couponSubject whose
        // subscription joins the same container.
        subscribeToCoupons();
        return landingView;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.tz_rec_content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        emptyStateView = view.findViewById(R.id.tz_view_empty_state);
        // The same empty-state string is logged as the label in showContent.
        TextView text = (TextView) view.findViewById(R.id.empty_text);
        text.setText(getString(R.string.tz_landing_empty_state_text));
        errorView = (ErrorView) view.findViewById(R.id.tz_view_error_state);
        loaderView = (JhampakView) view.findViewById(R.id.tz_view_loader_state);
    }

    public void showLoading() {
        super.showLoading();
    }

    /**
     * Opens the coupons listing as a child fragment added without a container, for the current
     * location and with the last selected listing. Any exception, including one from a missing
     * location, is logged and nothing is shown.
     */
    public void showCoupons() {
        // Show Coupons
        String source = "homeservices";
        CouponsListingRequest listingRequest = new CouponsListingRequest();
        try {
            LocationModel model = addressStore.getCurrentLocation();

            listingRequest.latitude = String.valueOf(model.latitude);
            listingRequest.longitude = String.valueOf(model.longitude);
            listingRequest.screen = "home_services_v2";
            CouponsListingFragment fragmentInstance
                    = CouponsListingFragment.newInstance(
                    getString(R.string.tz_coupons_home_services),
                    source,
                    listingRequest, coupons);

            getChildFragmentManager().beginTransaction()
                    .add(fragmentInstance, "coupons_listing_fragment")
                    .commit();
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    private void subscribeToCoupons() {
        couponSubject = rx.subjects.PublishSubject.create();
        subscription.add(couponSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CouponsSelection>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CouponsSelection couponsSelection) {
                        // Only selection type 2 updates the stored listing; other types,
                        // completion and errors are ignored.
                        if (couponsSelection.selectionType == 2) {
                            coupons = couponsSelection.listing;
                        }
                    }
                }));
    }

    @Override
    public rx.subjects.PublishSubject<CouponsSelection> observeCoupons() {
        return couponSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> observeFlag() {
        return null;
    }

    @Override
    public void showData(HomeServicesV2LandingModelWrapper data) {
        // Unlike the address list, rows are built before the base class switches views.
        showAnimatedData(data);
        super.showData(data);
    }

    @Override
    public void showAnimatedData(HomeServicesV2LandingModelWrapper landingModelWrapper) {
        HomeServicesV2LandingModelWrapper cachedLanding = null;
        super.showAnimatedData(landingModelWrapper);
        // When a landing is already cached, only its banner data and grid list are replaced, so
        // other fields, such as explore banners set by showExploreOffers, survive a reload.
        if (getLandingViewState().getLanding() != null) {
            cachedLanding = getLandingViewState().getLanding();
            cachedLanding.valvaroIntermediateBannerData
                    = landingModelWrapper.valvaroIntermediateBannerData;
            cachedLanding.homeServicesV2GridModelWrapperList
                    = landingModelWrapper.homeServicesV2GridModelWrapperList;
            getLandingPresenter().refreshLanding(cachedLanding);
            getLandingViewState().setLanding(cachedLanding);
        } else {
            getLandingPresenter().refreshLanding(landingModelWrapper);
            getLandingViewState().setLanding(landingModelWrapper);
        }

        // Read again so the ad check below uses whichever copy was stored.
        cachedLanding = getLandingViewState().getLanding();

        boolean hasDfpBanners = false;
        // Ads are requested only when banner data exists and DfpAdHelper reports it enabled; the
        // tracking call runs either way, recording 1 or 0.
        if ((cachedLanding.valvaroIntermediateBannerData != null &&
                DfpAdHelper.isDfpEnabled(cachedLanding.valvaroIntermediateBannerData))) {
            hasDfpBanners = true;
            Logger.log(TAG, "Downloading DFP Banners from DFP server" + cachedLanding.valvaroIntermediateBannerData.getAdData().size());
            getLandingPresenter().loadAds(cachedLanding.valvaroIntermediateBannerData, addressStore.getServiceVersion());
        }
        DfpAdHelper.trackAdServerResponse(addressStore.getServiceVersion(), hasDfpBanners ? 1 : 0, false);
    }


    @Override
    public void showCategories(List<ViewItemModel> categories, boolean showVisible) {
        adapter.setItems(categories, showVisible);
    }

    @Override
    public void showExploreOffers(List<AdExploreOffer> exploreBanners) {
        HomeServicesV2LandingModelWrapper modelWrapper;
        if (getLandingViewState().getLanding() != null) {
            modelWrapper = getLandingViewState().getLanding();
        } else {
            modelWrapper = new HomeServicesV2LandingModelWrapper();
        }

        // A non-empty list is refilled in place; otherwise a new list is created. Either way the
        // wrapper ends up holding exactly the given offers.
        if (!StringUtils.isEmptyList(modelWrapper.landingBannerListModel)) {
            modelWrapper.landingBannerListModel.clear();
            modelWrapper.landingBannerListModel.addAll(exploreBanners);
        } else {
            modelWrapper.landingBannerListModel = new ArrayList<>();
            modelWrapper.landingBannerListModel.clear();
            modelWrapper.landingBannerListModel.addAll(exploreBanners);
        }
        getLandingViewState().setLanding(modelWrapper);
        // The cache is updated before the presenter fetches, so later callbacks read the new
        // banners.
        getLandingPresenter().fetchLanding(modelWrapper);
    }

    @Override
    public void showCategory(ViewItemModel item) {
        List<ViewItemModel> items = adapter.getItems();
        boolean showBanner = false;
        int index = -1;
        // Searches for the first row of view type 1. When there is none, index stays -1,
        // showBanner stays false, and the list is scrolled back to position 0 after the adapter
        // call.
        for (int i = 0; i < items.size(); i++) {
            ViewItemModel viewType = items.get(i);
            if (viewType.viewType == 1) {
                showBanner = true;
                index = i;
                break;
            }
        }
        adapter.insertOrUpdateBanner(index, showBanner, item);
        if (!showBanner) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showLanding(HomeServicesV2LandingModelWrapper landingModel) {
        getLandingPresenter().onLandingLoaded(landingModel);
        getLandingViewState().setLanding(landingModel);
    }

    @Override
    public void showTitle(String message) {
        // The host must implement MessageView or the cast throws; the null check covers a detached
        // fragment, where getActivity returns null.
        MessageView dataView = (MessageView) getActivity();
        if (dataView != null) {
            dataView.showMessage(message);
        }
    }

    @NonNull
    @Override
    public ViewState<LandingView> createViewState() {
        LandingViewState viewState = new LandingViewState();
        viewState.initHelper();
        return viewState;
    }

    public LandingViewState getLandingViewState() {
        return (LandingViewState) super.getViewState();
    }

    @Override
    public ViewState<LandingView> getViewState() {
        return this.getLandingViewState();
    }

    @Override
    @NonNull
    public LandingPresenter getPresenter() {
        return getLandingPresenter();
    }

    @NonNull
    @Override
    public LandingPresenter createPresenter() {
        // Without an intent model an empty item id is passed; banners cached earlier let the
        // presenter start with them.
        return new LandingPresenter(presenter,
                (intentModel != null ? intentModel.itemId : ""),
                loadCachedBanners());
    }

    private List<AdExploreOffer> loadCachedBanners() {
        // The anonymous TypeToken subclass keeps the List<AdExploreOffer> element type that
        // erasure would drop, so AdCache receives the full generic type.
        Type token = new TypeToken<List<AdExploreOffer>>() {
        }.getType();
        return (List<AdExploreOffer>) AdCache.load("dfp_cache_hs_v2_landing_banner", token);
    }

    @NonNull
    public LandingPresenter getLandingPresenter() {
        return (LandingPresenter) super.getPresenter();
    }

    public void reloadData() {
        getLandingPresenter().loadData();
    }

    /**
     * The base view slots map as follows: content returns the empty-state view, error delegates to
     * getEmptyView, getEmptyView returns the ErrorView, and the RecyclerView serves as both data
     * views.
     */
    @Override
    public View getContentView() {
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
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
    public void showError(Throwable e) {
        super.showError(e);
        // Retry loads the landing again and hides the error view by hand.
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setRetryListener(v -> {
            getLandingPresenter().loadData();
            errorView.setVisibility(View.GONE); // Hide the Error View
        });
        // Error and empty states log action "0"; content logs "1".
        showErrorMessage("0", getString(R.string.tz_mvp_internet_not_connected));

    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        errorView.setRetryListener(v -> {
            getLandingPresenter().loadData();
            errorView.setVisibility(View.GONE); // Hide the Empty View
        });
        // The label is whatever getMessage returns, which can be null.
        showErrorMessage("0", e.getMessage());

    }

    @Override
    public void showContent() {
        super.showContent();
        showErrorMessage("1", getString(R.string.tz_landing_empty_state_text));

    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the adapter's subscriptions together with the coupon and view-more ones, since all
        // share this container.
        NetworkModule.disposeSubscription(subscription);
    }

    /**
     * Shows nothing on screen. It builds an analytics event with the state code as action and the
     * message as label, plus the intent model's origination source or an empty string. The event
     * is registered only when the grid dependency is present.
     */
    private void showErrorMessage(String type, String errorMessage) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.eventName = getString(R.string.tz_hs_landing_page_initiated_error);
        event.category = "hs_landingpage";
        event.action = type;
        event.label = errorMessage;
        event.source = (intentModel != null ? intentModel.originationSource : "");
        if (presenter != null) {
            presenter.register(event);
        }
    }
}
