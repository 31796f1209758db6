/*
 * Shows a home-services listing screen through the Mosby LCE base. The presenter loads a
 * HomeServicesV2ListingModel using a request model built from the category, the vendor and the
 * current coordinates. showAnimatedData then spreads that model across a horizontal vendor strip,
 * a three-column category grid, a testimonials strip, an offer line, a category image and the
 * toolbar title. Tapping vendors feeds the vendor adapter's selection stream, which recomputes the
 * selected vendor ids and asks the presenter for matching categories. During that load the grid
 * swaps to its own loader through showProgress and hideProgress, and it takes the new categories
 * through showCategories. A location-changed event only raises a flag, and the next onResume
 * clears the lists and reloads; one CompositeSubscription, made in onCreate before views are
 * bound, is shared with the adapters and disposed in onDestroy.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.resources.AppResources.DrawableResources;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.LayoutResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservicesv2.adapter.ListingCategoryAdapter;
import com.valvaro.homeservices.homeservicesv2.adapter.TestimonialAdapter;
import com.valvaro.homeservices.homeservicesv2.adapter.VendorAdapter;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.ListingContract.ListingView;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2ListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationDetails;
import com.valvaro.homeservices.homeservicesv2.mvp.model.VendorModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.ListingPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.ListingViewState;
import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Subscription;

import java.util.ArrayList;

import org.parceler.Parcels;

public class HomeServicesV2ListingFragment extends BaseMvpLceFragment<ListingView, ListingPresenter, HomeServicesV2ListingModel> implements ListingView
{
    @NonNull
    @Override
    public ListingPresenter getPresenter()
    {
        // Delegates to getListingPresenter, which casts the base class's presenter to
        // ListingPresenter.
        return getListingPresenter();
    }

    /* ================================================================================== *
                                        VARIABLES
     * ================================================================================== */
    static final String TAG = HomeServicesV2ListingFragment.class.getName();

    /**
     * Columns in the category grid; for example, 7 categories lay out as rows of 3, 3 and 1.
     */
    private static final int spanCount = 3;

    /**
     * Last listing shown. It is set in showAnimatedData and set back to null by showError,
     * showEmpty and showContent, and while it is null vendor taps are dropped. getTitle,
     * loadCategoryImage, bindOfferText and showCategories read it without a null check, so they
     * must only run after data has been shown.
     */
    HomeServicesV2ListingModel listingModel;

    private Toolbar toolbar;

    /**
     * Live subscription to the vendor adapter's selection events. loadVendors creates a new one
     * only when none is live, so binding views again does not stack duplicate handlers. It is also
     * added to subscriptions, so onDestroy ends it.
     */
    private Subscription                     vendorSubscription;
    private RecyclerView            vendorRecycler;
    private VendorAdapter           vendorAdapter;
    private RecyclerView            categoryRecycler;
    private ListingCategoryAdapter  categoryAdapter;
    private View                    testimonialsTitle;
    private RecyclerView            testimonialsRecycler;
    private TestimonialAdapter     testimonialsAdapter;
    private TextView                offerView;
    private ImageView               categoryImage;

    /**
     * Must exist before onCreateView, because bindViews hands it to the vendor and category
     * adapters and registerEventBus adds to it. It is created in onCreate and disposed in
     * onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /* ================================================================================== *
                                        OVERRIDE VIEWS
     * ================================================================================== */
    private View          contentView;
    /**
     * One ErrorView serves both the error and the empty state (see getErrorView and getEmptyView);
     * showError and showEmpty tell them apart with setErrorType.
     */
    private ErrorView     errorView;
    private JhampakView   loaderView;
    private JhampakView   categoryLoaderView;
    private View          emptyStateView;

    /**
     * Read from the "intent_model" argument. It stays null when that key is absent, and
     * buildRequestModel then falls back to "-1" placeholders.
     */
    private HomeServicesV2IntentModel intentModel;
    /**
     * Assigned in createPresenter and handed to the presenter as well. trackError only registers
     * events while it is non-null.
     */
    private HomeServicesCategoryPresenter analytics;


    /**
     * The bundle is used as given; onCreate reads only a Parcels-wrapped HomeServicesV2IntentModel
     * stored under "intent_model".
     */
    public static HomeServicesV2ListingFragment newInstance(Bundle bundle)
    {
        HomeServicesV2ListingFragment fragment = new HomeServicesV2ListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /* ================================================================================== *
                                        LIFE-CYCLE
     * ================================================================================== */

    public static HomeServicesV2ListingFragment newInstance(HomeServicesV2IntentModel model)
    {
        HomeServicesV2ListingFragment fragment = new HomeServicesV2ListingFragment();
        Bundle bundle = new Bundle();
        // Parcels.wrap turns the model into a Parcelable for the bundle; onCreate unwraps it under
        // the same key.
        bundle.putParcelable("intent_model", Parcels.wrap(model));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Both checks are needed: the arguments may be missing, or may come from
        // newInstance(Bundle) without the key.
        if (getArguments() != null && getArguments().containsKey("intent_model"))
            intentModel = Parcels.unwrap(getArguments().getParcelable("intent_model"));
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(LayoutResources.tz_fragment_home_services_v2_listing, container, false);
        // bindViews has to run before the toolbar setup, since it assigns the toolbar field that
        // setupToolbarWithTitle receives.
        bindViews(v);
        registerEventBus();
        // The title starts empty here; the category title is written into a separate toolbar
        // TextView by setToolbarTitle once data arrives.
        setupToolbarWithTitle(true, toolbar, "");
        setupActionBar();
        return v;
    }

    private void setupActionBar()
    {
        // The cast assumes the host is an AppCompatActivity. The action bar can still be null, so
        // the back icon is only replaced when one exists.
        android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null)
            actionBar.setHomeAsUpIndicator(DrawableResources.tz_back_button_with_shadow);
    }

    /* ================================================================================== *
                                            EVENT BUS
    * ================================================================================== */
    private void registerEventBus()
    {
        final EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();

        // The handler only records the flag, so the actual reload happens in onResume the next
        // time the screen comes to the front. A null payload leaves the flag as it was.
        subscriptions.add(
                eventBus.subscribe(EventKeys.locationChanged, rx.observers.Subscribers.create((Boolean changed) -> {
                    if (changed != null)
                    {
                        locationChanged = changed;
                        Logger.log(TAG, "Location changed");
                    }
                }))
        );
    }

    /* ================================================================================== *
                                        BIND VIEWS
     * ================================================================================== */
    private void bindViews(View v)
    {
        // setup collapsing toolbar colors
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) v.findViewById(IdResources.tz_collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // setup toolbar
        toolbar = (Toolbar) v.findViewById(IdResources.toolbar_main);
        // setup content
        contentView   = v.findViewById(IdResources.tz_hs_v2_content_main);

        // setup error
        errorView      = (ErrorView) v.findViewById(IdResources.tz_hs_v2_error_state);
        emptyStateView = v.findViewById(IdResources.tz_empty_state);

        // setup loader
        loaderView = (JhampakView) v.findViewById(IdResources.tz_loader_state);
        // The loader starts visible, so the screen shows loading until the LCE base switches to
        // data, empty or error.
        loaderView.setVisibility(View.VISIBLE);

        // A separate loader for the category grid alone, toggled by showProgress and hideProgress
        // during vendor-driven category loads.
        categoryLoaderView = (JhampakView) v.findViewById(IdResources.category_loader_state);

        // setup offer
        offerView = (TextView)v.findViewById(IdResources.tz_offer_view);

        // setup category image
        categoryImage = (ImageView) v.findViewById(IdResources.tz_category_image);

        // setup vendor adapter
        vendorAdapter    = new VendorAdapter(getActivity(), subscriptions);
        vendorRecycler = (RecyclerView) v.findViewById(IdResources.tz_vendor_list_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        vendorRecycler.setLayoutManager(linearLayoutManager);
        vendorRecycler.setAdapter(vendorAdapter);
        // Runs right after the vendor adapter is created and attached, because the selection
        // stream comes from that adapter.
        loadVendors();

        // setup category Adapter
        categoryRecycler = (RecyclerView) v.findViewById(IdResources.tz_category_list_recycler);
        categoryAdapter = new ListingCategoryAdapter(subscriptions, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        categoryRecycler.setLayoutManager(gridLayoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        // Preselects the category the screen was opened for; without an intent model no item is
        // preselected.
        if (intentModel != null)
            categoryAdapter.setSelectedItemId(intentModel.itemId);

        // setup testimonial adapter
        testimonialsTitle = v.findViewById(IdResources.tz_testimonials_title);
        testimonialsRecycler = (RecyclerView) v.findViewById(IdResources.tz_testimonials_recycler);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        testimonialsAdapter = new TestimonialAdapter(getActivity());
        testimonialsRecycler.setLayoutManager(linearLayoutManager2);
        testimonialsRecycler.setAdapter(testimonialsAdapter);

        // setup empty view
        TextView emptyText  = (TextView) v.findViewById(IdResources.empty_text);
        emptyText.setText(getText(StringResources.tz_hs_v2_empty_state_message));

        disableNestedScrolling();
    }

    private void disableNestedScrolling()
    {
        // Turns nested scrolling off on all three recyclers; going through ViewCompat keeps the
        // call working on older platform versions.
        ViewCompat.setNestedScrollingEnabled(vendorRecycler,  false);
        ViewCompat.setNestedScrollingEnabled(categoryRecycler, false);
        ViewCompat.setNestedScrollingEnabled(testimonialsRecycler, false);
    }

    private void loadVendors()
    {
        if (vendorSubscription == null || vendorSubscription.isUnsubscribed())
        {
            // On each tap, the tapped vendor's isSelected is copied onto the entry with the same
            // vendorId in listingModel, and then every selected vendor's id is collected. For
            // example, with vendor "3" selected and vendor "7" not, a tap selecting "7" sends [3,
            // 7] to loadCategoryIds, and a later tap unselecting "3" sends [7]. Ids are parsed
            // with Integer.valueOf, so they must be numeric strings.
            vendorSubscription = vendorAdapter.selectionEvents().subscribe(
                    (VendorModel selectedVendor) -> {
                        if (listingModel != null)
                        {
                            ArrayList<Integer> selectedVendorIds = new ArrayList<>();
                            for (VendorModel vendor : listingModel.categoryListingModel.vendors)
                            {
                                if (vendor.vendorId.equals(selectedVendor.vendorId))
                                    vendor.isSelected = selectedVendor.isSelected;
                                if (vendor.isSelected)
                                    selectedVendorIds.add(Integer.valueOf(vendor.vendorId));
                            }
                            // The list is sent even when empty, which happens once every vendor is
                            // unselected.
                            getListingPresenter().loadCategoryIds(selectedVendorIds);
                        }
                    },
                    HomeServicesV2ListingFragment::ignoreError);
            subscriptions.add(vendorSubscription);
        }
    }

    static
    void ignoreError(Throwable throwable)
    {
        // Errors of the vendor selection stream are ignored.
    }

    /**
     * Clears the location flag first, then empties the category grid, the vendor selection and the
     * testimonials, and scrolls all three lists to the top. It then rebuilds the request model so
     * the presenter queries with the current location before loading again.
     */
    public void reloadListing()
    {
        // Clear adapters
        locationChanged = false;
        categoryAdapter.clear();
        categoryAdapter.notifyDataSetChanged();
        vendorAdapter.clearSelection();
        vendorAdapter.notifyDataSetChanged();
        testimonialsAdapter.clearTestimonials();
        testimonialsAdapter.clearTestimonials();
        categoryRecycler.smoothScrollToPosition(0);
        vendorRecycler.smoothScrollToPosition(0);
        testimonialsRecycler.smoothScrollToPosition(0);
        // Fetch fresh data
        getListingPresenter().setCriteria(buildRequestModel());
        getListingPresenter().loadData();
    }

    private void loadCategoryImage()
    {
        // Chooses the image URL that matches the screen density from the wrapper, and passes a
        // default drawable along with it as the placeholder.
        String imageUrl = HomeServicesUtils.getImageUrlForDensity(listingModel.categoryListingModel.categoryParent.imageUrlWrapper);
        AppUtils.loadImageOrPlaceholder(categoryImage
                , ZalretoApplication.getInstanceContext()
                , DrawableResources.tz_deals_default_img
                , imageUrl);
    }

    /**
     * Set by the location-changed event, read in onResume and cleared by reloadListing.
     */
    boolean locationChanged;
    @Override
    public void onResume() {
        super.onResume();
        if (locationChanged) reloadListing();
    }

    private void setToolbarTitle(String string)
    {
        // getView is null before onCreateView and after the view is destroyed; the title update is
        // skipped in those cases.
        if (getView() != null)
        {
            TextView toolbarTitle = (TextView) getView().findViewById(IdResources.tz_hs_v2_toolbar_title);
            toolbarTitle.setText(string);
        }
    }

    @Override
    public String getTitle() {
        // Returns "" when categoryListingModel, its categoryParent or a non-blank title is
        // missing. listingModel itself must be non-null.
        return listingModel.categoryListingModel != null
                && listingModel.categoryListingModel.categoryParent != null
                && !StringUtils.isBlank(listingModel.categoryListingModel.categoryParent.title)
                ? listingModel.categoryListingModel.categoryParent.title : "";
    }

    /* ================================================================================== *
                                            MVP
     * ================================================================================== */
    @NonNull
    @Override
    public ViewState<ListingView> createViewState() {
        return new ListingViewState();
    }

    public void retry() {
        // Loads again with the criteria the presenter already holds. Unlike reloadListing, it
        // leaves the adapters and the request model untouched.
        getListingPresenter().loadData();
    }

    @NonNull
    public ListingPresenter getListingPresenter()
    {
        return (ListingPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ListingPresenter createPresenter()
    {
        // The request model is fixed when the presenter is created. A later location change
        // reaches the presenter only through setCriteria in reloadListing.
        LocationDetails locationDetails = buildRequestModel();
        // Kept in a field so that trackError reports through the same object the presenter
        // receives.
        analytics = HomeServicesApplication.getInstance().component().plus(new HomeServicesPresenterModule()).getCategoryPresenter();
        SchedulerProvider schedulerProvider = HomeServicesApplication.getInstance().component()
                .plus(new HomeServicesPresenterModule()).getSchedulerProvider();

        return new ListingPresenter(analytics, locationDetails, schedulerProvider);
    }

    private LocationDetails buildRequestModel()
    {
        // For an intent model with vendorId "12" and itemId "5", vendors becomes ["12"] and
        // categoryId becomes "5". Without an intent model, vendors is ["-1"], categoryId is "-1",
        // and hasProducts and showAllVendors are both "false".
        LocationDetails locationDetails = new LocationDetails();
        if (intentModel != null)
        {
            ArrayList<String> vendorList = new ArrayList<>();
            vendorList.add(intentModel.vendorId);
            locationDetails.vendors = vendorList;
            locationDetails.categoryId = intentModel.itemId;
            locationDetails.hasProducts = intentModel.hasProduct;
            locationDetails.showAllVendors = intentModel.showAllVendors;
        }
        else
        {
            ArrayList<String> vendorList = new ArrayList<>();
            vendorList.add("-1");
            locationDetails.vendors = vendorList;
            locationDetails.categoryId = "-1";
            locationDetails.hasProducts = String.valueOf(false);
            locationDetails.showAllVendors = String.valueOf(false);
        }

        HomeServicesV2Helper helper = new HomeServicesV2Helper();

        // The coordinates are read from the helper on every build, which is how reloadListing
        // picks up a changed location.
        locationDetails.latitude  = helper.getCurrentLocation().latitude;
        locationDetails.longitude = helper.getCurrentLocation().longitude;

        return locationDetails;
    }

    /* ================================================================================== *
                                    CONTENT / ERROR / LOADING
     * ================================================================================== */
    @Override
    public View getContentView() {
        // In this screen the LCE content slot is the empty-state view, while real data goes to
        // contentView through getDataView. showContent reports this outcome with the empty-state
        // message.
        return emptyStateView;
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
        return errorView;
    }

    @Override
    public void showError(Throwable throwable)
    {
        super.showError(throwable);
        // Uses the network error type, with a retry that reloads using the current criteria.
        // Clearing listingModel makes later vendor taps do nothing until data returns.
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setRetryClickListener(view -> getListingPresenter().loadData());
        listingModel = null;
        setCategoryImageVisible(false);
        setToolbarTitle("");
        trackError("0", getString(StringResources.tz_mvp_internet_not_connected));
    }

    @Override
    public void showEmpty(Throwable throwable)
    {
        super.showEmpty(throwable);
        // Same ErrorView as showError but with the generic type. The tracked message is taken from
        // the throwable, so it must be non-null.
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        errorView.setRetryClickListener(view -> getListingPresenter().loadData());
        listingModel = null;
        setCategoryImageVisible(false);
        setToolbarTitle("");
        trackError("0", throwable.getMessage());
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showData(HomeServicesV2ListingModel listingModel)
    {
        // showAnimatedData also stores the model in the view state, so data shown through showData
        // is kept for restore as well.
        showAnimatedData(listingModel);
        super.showData(listingModel);
    }

    /* ================================================================================== *
                                        UPDATE CONTENT WITH BINDING
     * ================================================================================== */
    @Override
    public void showAnimatedData(HomeServicesV2ListingModel listingModel)
    {
        super.showAnimatedData(listingModel);
        // Stored here and in the Mosby view state, so vendor taps and showCategories can update it
        // and the state can be restored when the view is recreated.
        this.listingModel = listingModel;
        ((ListingViewState) getViewState()).setListing(listingModel);

        // handle testimonial
        if (StringUtils.isEmptyList(listingModel.testimonialParent.testimonials))
            ViewUtils.hide(testimonialsTitle, testimonialsRecycler);
        else
        {
            ViewUtils.show(testimonialsTitle, testimonialsRecycler);
            testimonialsAdapter.setItems(listingModel.testimonialParent.testimonials);
            testimonialsRecycler.scrollToPosition(0);
        }

        // handle vendors
        if (!StringUtils.isEmptyList(listingModel.categoryListingModel.vendors))
        {
            vendorAdapter.setVendors(listingModel.categoryListingModel.vendors);
            vendorRecycler.scrollToPosition(0);
            // For an empty vendor list the strip is only hidden; the adapter keeps whatever
            // vendors it held before.
            ViewUtils.show(vendorRecycler);
        }
        else
            ViewUtils.hide(vendorRecycler);

        // handle categories
        if (listingModel.categoryListingModel.categoryParent != null)
        {
            // With no categoryParent or an empty list, the grid keeps its earlier content.
            // loadCategoryImage and bindOfferText below still read categoryParent, so this path
            // expects it to be present.
            if (!StringUtils.isEmptyList(listingModel.categoryListingModel.categoryParent.categoryList))
            {
                categoryAdapter.setCategories(listingModel.categoryListingModel.categoryParent.categoryList);
                categoryRecycler.scrollToPosition(0);
            }
        }
        loadCategoryImage();
        // handle offer
        bindOfferText();

        // handle title and category image
        setToolbarTitle(getTitle());
        // The image is shown only once data is bound; showError, showEmpty and showContent hide it
        // again.
        setCategoryImageVisible(true);

        // A landing event is sent each time data is shown, including after a reload.
        trackScreenView();
    }

    private void trackScreenView()
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        // The category title goes out as the second description, with the same screen name that
        // trackError uses.
        builder.setEventCategory("HS")
                .setEventDescFromResource(StringResources.tz_hs_category_page_landing)
                .setScreen("hs_category_page")
                .setDesc2(String.valueOf(getTitle()));
        ClickEvents.sendBasicClick(builder);
    }


    private void setCategoryImageVisible(boolean visible)
    {
        categoryImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindOfferText()
    {
        ViewUtils.setTextOrVisibility(offerView, listingModel.categoryListingModel.categoryParent.offerText, View.GONE);
    }

    @Override
    public void showContent()
    {
        super.showContent();
        // Handled as the no-results outcome: the listing is cleared, the image and title are
        // hidden, and it is tracked with error code "1". showError and showEmpty use "0".
        listingModel = null;
        setCategoryImageVisible(false);
        setToolbarTitle("");
        trackError("1", getString(StringResources.tz_hs_v2_empty_state_message));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the event-bus, vendor-selection and adapter subscriptions together; they live until
        // the fragment itself is destroyed, not just its view.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void showCategories(CategoryListingModel categoryListingModel)
    {
        // The grid shows the new categories, and the listing then keeps the new
        // categoryListingModel. listingModel must be non-null here.
        categoryAdapter.setCategories(categoryListingModel.categoryParent.categoryList);
        categoryRecycler.scrollToPosition(0);
        listingModel.categoryListingModel = categoryListingModel;
        ((ListingViewState) getViewState()).setListing(listingModel);
    }

    /**
     * showProgress puts the category loader in place of the grid while a vendor's categories load,
     * and hideProgress shows the grid again.
     */
    @Override
    public void hideProgress()
    {
        ViewUtils.makeInvisible(categoryLoaderView);
        ViewUtils.show(categoryRecycler);
    }

    @Override
    public void showProgress()
    {
        ViewUtils.makeInvisible(categoryRecycler);
        ViewUtils.show(categoryLoaderView);
    }


    private void trackError(String errorCode, String title)
    {
        AnalyticsEvent addEvent = new AnalyticsEvent();
        addEvent.title = getString(StringResources.tz_hs_category_page_landing_error);
        addEvent.screen = "hs_category_page";
        addEvent.errorCode = errorCode;
        addEvent.errorMessage = title;
        // The item id is an empty string when the screen was opened without an intent model.
        addEvent.itemId   = intentModel != null ? intentModel.itemId : "";

        // analytics is null until createPresenter has run, so any error tracked before then is
        // dropped.
        if (analytics != null)
            analytics.register(addEvent);
    }
}
