/*
 * Shows a bottom-anchored dialog where the user edits bus listing filters: a price slider, feature
 * and departure-time filters in a list, and boarding and drop point selections made in child
 * dialogs. When the view is created, the filters are built from the slider and point filters
 * passed as arguments if all three are present; otherwise the presenter is asked to load them.
 * applyFilters normalises that list, restores earlier choices from the stored listing request and
 * hands it to showFilters for display. The point pickers send edited selections back through a
 * shared PublishSubject, and the apply button re-adds the point filters, fetches results through
 * the presenter, reports them to the host activity and dismisses. One CompositeSubscription is
 * given to the presenter and adapter, collects the fragment's own subscriptions and is disposed in
 * onDestroyView.
 */
package com.valvaro.bus.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.adapter.FilterItemAdapter;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.fragments.BusFilterCityPointFragment;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusFilterFactory;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.listeners.ListingFilterCallback;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.BusListingFilterRequest;
import com.valvaro.bus.mvp.contract.ListingFilterContract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.mvp.filter.BusListingFilterPresenter;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.zalreto.components.fragments.MvpDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import org.parceler.Parcels;

public class BusListingFilterFragment extends MvpDialogFragment implements ListingFilterContract.ListingFilterView {
    /**
     * Argument keys. newInstance stores the Parceler-wrapped request and filters under these keys,
     * and initFields reads them back with the same keys.
     */
    private static final String KEY_FILTER_REQUEST = "bus_filter_request";

    private static final String KEY_PRICE_RANGE = "bus_filter_price_range";

    private static final String KEY_BOARDING_POINTS = "bus_filter_boarding_points";

    private static final String KEY_DROP_POINTS = "bus_filter_drop_points";



   static final String TAG = BusListingFilterFragment.class.getSimpleName();


    /**
     * Set by providePresenter and used directly by onViewCreated and the apply click, so it must
     * exist before the view is created.
     */
    BusListingFilterPresenter presenter;

    /**
     * Listing request from the arguments, passed to the presenter when providePresenter runs.
     */
    private BusListingFilterRequest request;

    /**
     * Price-range filter from the arguments. If it is null, onViewCreated loads filters through
     * the presenter instead of building them locally.
     */
    private BusListingFilterData.BusSliderFilter sliderFilter;

    /**
     * Collects the click, picker and adapter subscriptions and is shared with the presenter;
     * onDestroyView disposes it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Builds the default features and departure-time filters used when rebuilding or resetting the
     * list.
     */
    private BusFilterFactory filterFactory;


    /**
     * Wraps each model with Parcels.wrap so Parceler models can travel in the Bundle. Callers may
     * pass null filters; onViewCreated uses them only when the slider, boarding and drop filters
     * all come back non-null.
     */
    public static BusListingFilterFragment newInstance(BusListingFilterData.BusCheckBoxFilterData boardingPointsFilter,
                                                       BusListingFilterData.BusCheckBoxFilterData dropPointsFilter,
                                                       BusListingFilterData.BusSliderFilter priceRangeFilter,
                                                       BusListingFilterRequest listingRequest) {
        Bundle bundle = new Bundle();
        BusListingFilterFragment fragment = new BusListingFilterFragment();
        bundle.putParcelable(KEY_FILTER_REQUEST, Parcels.wrap(listingRequest));
        bundle.putParcelable(KEY_PRICE_RANGE, Parcels.wrap(priceRangeFilter));
        bundle.putParcelable(KEY_BOARDING_POINTS, Parcels.wrap(boardingPointsFilter));
        bundle.putParcelable(KEY_DROP_POINTS, Parcels.wrap(dropPointsFilter));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current point selections. They are replaced by picker results arriving through
     * filterSubject, and applyFilters fills them from loaded data only while they are still null.
     */
    BusListingFilterData.BusCheckBoxFilterData boardingPointFilter;
    BusListingFilterData.BusCheckBoxFilterData dropPointFilter;

    /**
     * Passed to listener.onFilterResults. It is written by setLoading and forced to true by the
     * reset click.
     */
    boolean filtersChanged;

    FilterItemAdapter filterAdapter;

    private RecyclerView filterRecyclerView;

    private TextView resetButton;

    private TextView applyButton;

    JhampakView progressBar;

    private TextView boardingPointSelected;

    private TextView dropPointSelected;

    private TextView boardingPointTitle;

    private Toolbar toolbar;

    private ErrorView errorView;

    private RelativeLayout boardingPointLayout;

    private RelativeLayout dropPointLayout;

    /**
     * Host activity cast in attachListener; used to report slider, point and result changes.
     */
    ListingFilterCallback listener;

    /**
     * Handed to every point picker; its emissions are handled in subscribeToFilterChanges.
     */
    private PublishSubject<BusListingFilterData.FilterItem> filterSubject;

    /**
     * Filter list currently on screen. applyFilters replaces it, and the reset and apply clicks
     * change it in place.
     */
    BusListingFilterData listingData;

    /**
     * Scheduler provider and repository taken from the bus view component and passed to the
     * presenter.
     */
    public SchedulerProvider component;

    public ListingRepository presenterFactory;

    @Override
    public
    @android.support.annotation.Nullable
    com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Delegates to providePresenter, which also stores the presenter in the field used
        // elsewhere.
        return providePresenter();
    }


    @Override
    public void onCreate(@android.support.annotation.Nullable final Bundle savedInstanceState) {
        // Runs before super.onCreate, so the arguments, component, repository and subscriptions
        // are already set when the superclass's onCreate runs.
        initFields();
        super.onCreate(savedInstanceState);

    // Uses a no-title dialog with the application's current theme.
    setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());

    }

    private void initFields() {
        filterFactory = new BusFilterFactory(getActivity());

        this.subscriptions = new CompositeSubscription();

        filterSubject = PublishSubject.create();

        //initialise components
        this.component = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).garmeFen();
        this.presenterFactory = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).listingRepository();

        //read arguments
        request = Parcels.unwrap(getArguments().getParcelable(KEY_FILTER_REQUEST));
        sliderFilter = Parcels.unwrap(getArguments().getParcelable(KEY_PRICE_RANGE));
        boardingPointFilter = Parcels.unwrap(getArguments().getParcelable(KEY_BOARDING_POINTS));
        dropPointFilter = Parcels.unwrap(getArguments().getParcelable(KEY_DROP_POINTS));

        // Starts empty; applyFilters replaces it with the loaded or passed filter list.
        listingData = new BusListingFilterData();
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(final LayoutInflater inflater,
                      @android.support.annotation.Nullable final ViewGroup container,
                      @android.support.annotation.Nullable final Bundle savedInstanceState) {

             // Order matters here. attachListener must set listener before any filter callbacks
             // fire. bindViews must assign the fields that setupToolbar and later callbacks touch,
             // and it leaves the dialog in a loading state until filters are shown.
             View view = inflater.inflate(AppResources.LayoutRes.tz_dialog_filter_listing_bus, container, false);

             setupDialogWindow();

            attachListener();

            bindViews(view);

            setupToolbar(toolbar, getString(AppResources.StringRes.tz_deal_filters), AppResources.BusDrawableIds.tz_close_white_icon);

             subscribeToFilterChanges();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the click bindings, the picker subject subscription and any
        // presenter work tied to the same composite.
        NetworkModule.disposeSubscription(this.subscriptions);
    }

    private void setupDialogWindow() {
        // The window can be null, so gravity and the animation style are applied only when it
        // exists.
        if (getDialog().getWindow()!=null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = AppResources.StyleRes.DialogAnimation;
        }
    }

    // Boarding or drop point selections picked in the city point dialog
    private void subscribeToFilterChanges() {
        subscriptions.add(filterSubject.subscribe(item -> {
            // Any item whose id is not "boardingPoint" is treated as the drop point filter. The
            // cast assumes the pickers emit only checkbox filter data.
            if ("boardingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) item).filterData.id)) {
                boardingPointFilter = (BusListingFilterData.BusCheckBoxFilterData) item;
                updateSelectedText(item);
            } else {
                dropPointFilter = (BusListingFilterData.BusCheckBoxFilterData) item;
                updateSelectedText(item);
            }
        }));
    }

    static void logResetError(final Throwable e) {
        Logger.logError(TAG, e);
    }

    /**
     * Joins the titles of selected attributes with ", ", skipping a title already contained in the
     * text built so far. For example, with A and C selected and B not, the text is "A, C, ", which
     * is cut at the last comma to "A, C". The text view is updated on every pass of the loop, so
     * it ends with the full list. If nothing is selected the view is cleared and hidden. An empty
     * attribute list leaves the view unchanged.
     */
    private void updateSelectedText(BusListingFilterData.FilterItem item) {
        StringBuilder selectedPoints = new StringBuilder();
        for (BusListingFilterData.FilterAttribute attribute : ((BusListingFilterData.BusCheckBoxFilterData) item).filterData.attributesList) {
            // The contains check is a substring test, so a title that appears inside an earlier
            // selected title is also left out.
            if (attribute.isSelected && !selectedPoints.toString().contains(attribute.title)){
                selectedPoints.append(attribute.title).append(", ");
            }

       if ("boardingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) item).filterData.id)) {
                if (selectedPoints.toString().length() > 0) {
                    ViewUtils.show(boardingPointSelected);
                    // Cutting at the last comma removes the trailing ", " separator, which is
                    // always the last comma in the text.
                    boardingPointSelected.setText(selectedPoints.substring(0, selectedPoints.lastIndexOf(",")));
                } else {
                    boardingPointSelected.setText("");
                    ViewUtils.hide(boardingPointSelected);
                }
            } else {
                   if (selectedPoints.toString().length() > 0) {
                       ViewUtils.show(dropPointSelected);
                       dropPointSelected.setText(selectedPoints.substring(0, selectedPoints.lastIndexOf(",")));
                   } else {
                       dropPointSelected.setText("");
                       ViewUtils.hide(dropPointSelected);
                   }
               }
        }
    }

    /**
     * Opens the city point dialog with the current boarding filter and shares filterSubject, so
     * the choice returns through subscribeToFilterChanges. commitAllowingStateLoss lets the dialog
     * be added even after state has been saved.
     */
    final void showBoardingPointPicker() {

        BusFilterCityPointFragment boardingPointFragment = BusFilterCityPointFragment.newInstance(boardingPointFilter);
        boardingPointFragment.setFilterSubject(filterSubject);

        //shows dialog for boarding point
        getChildFragmentManager().beginTransaction().add(boardingPointFragment, "tag").commitAllowingStateLoss();

    }

    /**
     * Same flow as the boarding picker, but seeded with the drop point filter; both pickers are
     * added under the same tag.
     */
    final void showDropPointPicker() {
        BusFilterCityPointFragment dropPointFragment = BusFilterCityPointFragment.newInstance(dropPointFilter);
        dropPointFragment.setFilterSubject(filterSubject);

        //shows dialog for drop point
         getChildFragmentManager().beginTransaction().add(dropPointFragment, "tag").commitAllowingStateLoss();

    }

    /**
     * If the activity does not implement ListingFilterCallback, the cast fails, the error is
     * logged and the dialog is dismissed.
     */
    private void attachListener() {
        try {
             listener = (ListingFilterCallback) getActivity();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Finds the views and sets up the loading state: the list, buttons, point rows and title are
     * hidden and the progress view is shown. showFilters and applyFilters reveal them later.
     */
    private void bindViews(View view) {

        toolbar = (Toolbar) view.findViewById(AppResources.IdRes.toolbar_fragment);

        progressBar = (JhampakView) view.findViewById(AppResources.IdRes.progress_bar);

        applyButton = (TextView) view.findViewById(AppResources.IdRes.cta_apply_filter);

        resetButton = (TextView) view.findViewById(AppResources.IdRes.button_reset);

        filterRecyclerView = (RecyclerView) view.findViewById(AppResources.IdRes.tz_recyclerview_filter);

        errorView = (ErrorView) view.findViewById(AppResources.IdRes.tz_error_view);

        boardingPointTitle = (TextView) view.findViewById(AppResources.IdRes.tz_boarding_point_title);

        boardingPointLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.tz_boarding_point_select_layout);

        dropPointLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.tz_drop_point_select_layout);

        boardingPointSelected = (TextView) view.findViewById(AppResources.IdRes.tz_boarding_point_selected);
        dropPointSelected = (TextView) view.findViewById(AppResources.IdRes.tz_drop_point_selected);

        ViewUtils.hide(boardingPointSelected);

        ViewUtils.hide(filterRecyclerView, resetButton, applyButton, boardingPointLayout, dropPointLayout, boardingPointTitle);

        ViewUtils.show(progressBar);
    }

    /**
     * Switches to the error state. The list, progress and point rows are hidden, and count is
     * passed to the error view as its error type. Retry shows progress and calls
     * presenter.resetFilters to load the filters again.
     */
    @Override
    public void showFilterCount(final int count) {

        ViewUtils.setVisibility(errorView, View.VISIBLE);
        ViewUtils.setVisibility(filterRecyclerView, View.GONE);
        ViewUtils.setVisibility(progressBar, View.GONE);

        ViewUtils.hide(filterRecyclerView, progressBar, boardingPointLayout, dropPointLayout, boardingPointTitle);

        errorView.setErrorType(count);

        // Retry loading the filters
        errorView.setRetryListener(retryView -> {
            ViewUtils.setVisibility(progressBar, View.VISIBLE);
            ((BusListingFilterPresenter) getPresenter()).resetFilters();
        });

    }

    @Override
    public void showFilterList() {

        // Shows the list and hides the error view; visibility of the progress view and buttons is
        // left alone.
        ViewUtils.setVisibility(filterRecyclerView, View.VISIBLE);

        ViewUtils.setVisibility(errorView, View.GONE);
    }


    @Override
    public void onViewCreated(final View view, @android.support.annotation.Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click bindings are made here, after bindViews has assigned the buttons in
        // onCreateView.
        bindClicks();

        // When all three filters were passed as arguments, they are listed as slider, boarding,
        // drop and applied locally. Otherwise the presenter loads the filters.
        if (!StringUtils.isNull(sliderFilter) && !StringUtils.isNull(boardingPointFilter) && !StringUtils.isNull(dropPointFilter)) {
                BusListingFilterData data = new BusListingFilterData();
                data.filterList = new ArrayList<>();
                data.filterList.add(sliderFilter);
                data.filterList.add(boardingPointFilter);
                data.filterList.add(dropPointFilter);
                applyFilters(data);
        } else {
            presenter.resetFilters();
        }
    }

    public
    @android.support.annotation.Nullable
    BusListingFilterPresenter providePresenter() {
        // Receives the shared subscriptions so that its work is disposed with the fragment's view.
        presenter = new BusListingFilterPresenter(presenterFactory, request, component, subscriptions);
        return presenter;
    }

    @Override
    public void showFilters(final BusListingFilterData data) {

        // Removes items from data.filterList in place. A slider whose min equals its max offers no
        // choice, and checkbox filters are shown as separate point rows instead. Because
        // applyFilters passes listingData, listingData loses the point filters too, which is why
        // the apply click adds them back.
        this.filterAdapter = new FilterItemAdapter(getActivity(), this.subscriptions);

        for (Iterator<BusListingFilterData.FilterItem> iterator = data.filterList.iterator();iterator.hasNext();) {
            BusListingFilterData.FilterItem item = iterator.next();
            if (item instanceof BusListingFilterData.BusSliderFilter && isSingleValueRange(((BusListingFilterData.BusSliderFilter) item))) {
                iterator.remove();
            } else if (item instanceof BusListingFilterData.BusCheckBoxFilterData) {
                iterator.remove();
            }
        }
        // Shows the list with a new adapter, then hides progress and reveals the toolbar, list and
        // both buttons.
        filterAdapter.setItems(data.filterList);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRecyclerView.setAdapter(this.filterAdapter);
        ViewUtils.hide(progressBar);
        ViewUtils.show(toolbar,filterRecyclerView, resetButton,applyButton);

    }

    private boolean isSingleValueRange(final BusListingFilterData.BusSliderFilter item) {
        // Returns false for a null item or null filterData, so those sliders stay in the list. The
        // range bounds are compared with equals.
        return !StringUtils.isNull(item) && !StringUtils.isNull(item.filterData) && item.filterData.minRange.equals(item.filterData.maxRange);
    }

    @Override
    public String getFilterTitle(final int count) {
        // Treats count as a string resource id.
        return getString(count);

    }
    @Override
    public void setLoading(final boolean loading) {
        // The loading flag is stored in filtersChanged, which is the value onFilterResults
        // receives unless reset later sets it to true.
        filtersChanged = loading;

       }

    private void bindClicks() {

        // Reset clears both point selections and their texts, returns the slider to its full range
        // and swaps in fresh default features and departure filters, then reloads the adapter.
        // Progress is shown and hidden within the same call. Errors go to logResetError.
        subscriptions.add(ViewObservables.throttledClicks(this.resetButton).subscribe(click -> {
            ViewUtils.setVisibility(progressBar, View.VISIBLE);
            listingData.filterList = getFilterList();
            filterAdapter.setItems(listingData.filterList);
            ViewUtils.setVisibility(progressBar, View.GONE);
            filtersChanged = true;
            BusAnalytics.trackEvent(new AnalyticsEvent(AppResources.StringRes.tz_bus_filter_reset_clicked,
                    "bus_listing", "", ""));
        }, BusListingFilterFragment::logResetError));

        // On apply, the point filters that showFilters removed are added back to listingData, then
        // the presenter fetches results. flatMap starts one fetch per throttled click.
        subscriptions.add(ViewObservables.throttledClicks(this.applyButton).flatMap(click -> {
                    if (!StringUtils.isNull(boardingPointFilter)) {
                        listingData.filterList.add(boardingPointFilter);
                    }
                    if (!StringUtils.isNull(dropPointFilter)) {
                        listingData.filterList.add(dropPointFilter);
                    }
                    return presenter.fetchFilterOptions(listingData);
                })
                .subscribe(list -> {
                            BusAnalytics.trackEvent(new AnalyticsEvent(AppResources.StringRes.tz_bus_filter_apply_clicked,
                                    "bus_listing", "", ""));
                            listener.onCheckBoxFilterChanged(boardingPointFilter);
                            listener.onCheckBoxFilterCleared(dropPointFilter);
                            listener.onFilterResults(list, filtersChanged);
                            dismissAllowingStateLoss();
                        },
                        e -> {
                            Logger.logError(TAG, e);
                            ZalretoApplication.getInstance().showToastMessage(getString(AppResources.StringRes.tz_hotel_filter_error));
                            dismissAllowingStateLoss();
                        }));

    }

    @Override
    public void applyFilters(final BusListingFilterData data) {
        // The last listing request from preferences supplies the earlier price, feature and
        // departure choices to restore.
        BusListingRequest listingRequest = BusPrefs.getListingRequest();
        // Drops null entries so that none reach the adapter.
        data.filterList.removeAll(Collections.singleton(null));
        Iterator<BusListingFilterData.FilterItem> iterator = data.filterList.iterator();
        while (iterator.hasNext()) {
            BusListingFilterData.FilterItem item = iterator.next();
            // The slider first resets to its full range and is reported to the listener with that
            // range. A stored "price" filter with exactly two values then overrides the selection;
            // for example ["500","1500"] gives 500f and 1500f. Float.parseFloat throws on a
            // non-numeric value. The slider stays in the list.
            if (item instanceof BusListingFilterData.BusSliderFilter && "slider".equalsIgnoreCase(item.viewType)) {
                BusListingFilterData.BusSliderFilter slider = (BusListingFilterData.BusSliderFilter) item;
                slider.selectedMinRange = slider.filterData.minRange;
                slider.selectedMaxRange = slider.filterData.maxRange;
                listener.onSliderFilterChanged(slider);
                // Restore the price range from the last listing request
                if (listingRequest.filters != null) {
                    for (BusListingRequest.Filter filter : listingRequest.filters) {
                        if (!StringUtils.isNull(filter.values) && !StringUtils.isBlank(filter.name)
                                && filter.name.equalsIgnoreCase("price") && filter.values.size() == 2) {
                            slider.selectedMinRange = Float.parseFloat(filter.values.get(0));
                            slider.selectedMaxRange = Float.parseFloat(filter.values.get(1));
                        }
                    }
                }
                continue;
            }
            // Checkbox filters need non-null filterData. An existing boarding or drop filter, from
            // the arguments or a picker, wins over the loaded item. Each is reported, its summary
            // text is refreshed, and it is removed from the list because it is shown as a row.
            if (item instanceof BusListingFilterData.BusCheckBoxFilterData && "checkbox".equalsIgnoreCase(item.viewType)
                    && !StringUtils.isNull(((BusListingFilterData.BusCheckBoxFilterData) item).filterData)) {
                if ("boardingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) item).filterData.id)) {
                    if (StringUtils.isNull(boardingPointFilter)) {
                        boardingPointFilter = (BusListingFilterData.BusCheckBoxFilterData) item;
                    }
                    listener.onCheckBoxFilterChanged(boardingPointFilter);
                    updateSelectedText(boardingPointFilter);
                    iterator.remove();
                    continue;
                }
                // The drop point is recognised here by the id "droppingPoint". Any other checkbox
                // id stays in the list until showFilters removes it.
                if ("droppingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) item).filterData.id)) {
                    if (StringUtils.isNull(dropPointFilter)) {
                        dropPointFilter = (BusListingFilterData.BusCheckBoxFilterData) item;
                    }
                    listener.onCheckBoxFilterCleared(dropPointFilter);
                    updateSelectedText(dropPointFilter);
                    iterator.remove();
                }
            }
        }
        // The features and departure filters are always rebuilt from the stored request and
        // appended, replacing nothing already in the list.
        data.filterList.add(buildFeaturesFilter(listingRequest));
        data.filterList.add(buildDepartureTimeFilter(listingRequest));

        // The boarding row is shown when a filter exists and either has no filterData or has
        // attributes. Its throttled click opens the picker. A filter with an empty attribute list
        // hides the row.
        if (!StringUtils.isNull(boardingPointFilter) && (StringUtils.isNull(boardingPointFilter.filterData)
                || !StringUtils.isEmpty(boardingPointFilter.filterData.attributesList))) {
            ViewUtils.show(boardingPointLayout);
            subscriptions.add(ViewObservables.throttledClicks(boardingPointLayout).subscribe(click -> showBoardingPointPicker()));
        } else {
            ViewUtils.hide(boardingPointLayout);
        }

        if (!StringUtils.isNull(dropPointFilter) && (StringUtils.isNull(dropPointFilter.filterData)
                || !StringUtils.isEmpty(dropPointFilter.filterData.attributesList))) {
            ViewUtils.show(dropPointLayout);
            subscriptions.add(ViewObservables.throttledClicks(dropPointLayout).subscribe(click -> showDropPointPicker()));
        } else {
            ViewUtils.hide(dropPointLayout);
        }

        // The shared heading is hidden only when both point rows are hidden.
        if (boardingPointLayout.getVisibility() == View.GONE && dropPointLayout.getVisibility() == View.GONE) {
            ViewUtils.hide(boardingPointTitle);
        } else {
            ViewUtils.show(boardingPointTitle);
        }

        // listingData must be set before showFilters, which prunes this same list in place.
        listingData = data;
        showFilters(listingData);
    }

    /**
     * Resets selections in place and returns the same list. Point filters are reset and their
     * texts refreshed, sliders go back to their full range, and the features and departure entries
     * are replaced with new default instances from the factory at the same index.
     */
    final List<BusListingFilterData.FilterItem> getFilterList() {

        if (!StringUtils.isNull(boardingPointFilter)) {
            boardingPointFilter.filterData.reset();
            updateSelectedText(boardingPointFilter);
        }

        if (!StringUtils.isNull(dropPointFilter)) {
            dropPointFilter.filterData.reset();
            updateSelectedText(dropPointFilter);
        }

        for (int i = 0; i < listingData.filterList.size(); i++) {
            if (listingData.filterList.get(i) instanceof BusListingFilterData.BusSliderFilter
                    && listingData.filterList.get(i).viewType.equalsIgnoreCase("slider")) {
                ((BusListingFilterData.BusSliderFilter) listingData.filterList.get(i)).selectedMinRange = ((BusListingFilterData.BusSliderFilter)listingData.filterList.get(i)).filterData.minRange;
                ((BusListingFilterData.BusSliderFilter)listingData.filterList.get(i)).selectedMaxRange = ((BusListingFilterData.BusSliderFilter)listingData.filterList.get(i)).filterData.maxRange;
            }
       else if (listingData.filterList.get(i) instanceof BusListingFilterData.BusFeaturesFilterData
                    && listingData.filterList.get(i).viewType.equalsIgnoreCase("BUS_FEATURES")) {
                   listingData.filterList.set(i, filterFactory.createFeaturesFilter());
               }


      else if (listingData.filterList.get(i) instanceof BusListingFilterData.BusDepartureTimeFilterData
          && "BUS_DEPARTURE_TIME".equalsIgnoreCase(listingData.filterList.get(i).viewType)) {

                listingData.filterList.set(i, filterFactory.createDepartureTimeFilter());
            }
        }
       return listingData.filterList;
        }

    public BusListingFilterData.BusFeaturesFilterData buildFeaturesFilter(BusListingRequest request) {

        // Starts from the factory defaults and, for every "features" filter in the request, marks
        // the matching option selected. For example, values ["ac","sleeper"] create selected AC
        // and sleeper filters and leave the others as default. Unknown values are ignored, and a
        // null filters list returns the defaults.
        BusListingFilterData.BusFeaturesFilterData data = filterFactory.createFeaturesFilter();
        if(request.filters!=null) {
            for (BusListingRequest.Filter filter :
                    request.filters) {
                if(!StringUtils.isNull(filter.values) && !StringUtils.isBlank(filter.name)) {
                    if(filter.name.equalsIgnoreCase("features")) {

                        for (String value :
                                filter.values) {
                            switch (value) {
                                case "ac":
                                    data.acFilter = filterFactory.createAcFilter(true);
                                    break;
                                case "nonAc":
                                    data.nonAcFilter = filterFactory.createNonAcFilter(true);
                                    break;
                                case "sleeper":
                                    data.sleeperFilter = filterFactory.createSleeperFilter(true);
                                    break;
                                case "seater":
                                    data.seaterFilter = filterFactory.createSeaterFilter(true);
                                    break;
                            }

                        }
                    }
                }
            }
        }
        return data;
    }


    public BusListingFilterData.BusDepartureTimeFilterData buildDepartureTimeFilter(BusListingRequest request) {
        // Works the same way as buildFeaturesFilter but for "departure" filters, with the values
        // morning, noon, evening and night; any other value is ignored.
        BusListingFilterData.BusDepartureTimeFilterData data = filterFactory.createDepartureTimeFilter();
        if(request.filters!=null) {
            for (BusListingRequest.Filter filter :
                    request.filters) {
                if(!StringUtils.isNull(filter.values) && !StringUtils.isBlank(filter.name)) {
                    if(filter.name.equalsIgnoreCase("departure")) {

                        for (String value :
                                filter.values) {
                            switch (value) {
                                case "morning":
                                    data.morningFilter = filterFactory.createMorningFilter(true);
                                    break;
                                case "noon":
                                    data.noonFilter = filterFactory.createNoonFilter(true);
                                    break;
                                case "evening":
                                    data.eveningFilter = filterFactory.createEveningFilter(true);
                                    break;
                                case "night":
                                    data.nightFilter = filterFactory.createNightFilter(true);
                                    break;
                            }

                        }
                    }
                }
            }
        }
        return data;
    }

    @Override
    public void showFilterError(Throwable e) {
        Logger.logError(TAG, e);
        ZalretoApplication.getInstance().showToastMessage(getString(AppResources.StringRes.tz_pref_loading_fail));
        dismissAllowingStateLoss();
    }
}
