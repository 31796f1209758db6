/*
 * Bottom-anchored dialog that lets the user choose hotel listing filters and sorts, and reports
 * the choice to its parent fragment, which is cast to FilterSortListener. Filters come from the
 * arguments when an applied set was passed, and from a filterSearch request otherwise. Either way
 * copyWrapper builds a working copy with deep-cloned sorts, and the adapter and reset edit that
 * copy. Reset rebuilds the working copy from the default set and clears its selections; Apply runs
 * collectSelection, hands the resulting list of maps to the parent, and closes the dialog.
 * sortSubject carries view-more requests from the adapter to a child fragment, and
 * onFilterSortSelected copies attributes back by key.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.FilterSortAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.listeners.FilterSortListener;
import com.valvaro.hotels.listeners.FilterSortSelectionListener;
import com.valvaro.hotels.models.HotelFilterSort;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class HotelListingFilterFragment extends BaseDialogFragment implements FilterSortSelectionListener {

    static final String TAG = HotelListingFilterFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance: the search request, the currently applied filters
     * (which may be null) and the default filters that reset falls back to.
     */
    private static final String FILTER_REQUEST_KEY = "hotel_filter_request";
    private static final String APPLIED_FILTER_KEY = "hotel_applied_filter_data";
    private static final String DEFAULT_FILTER_KEY = "hotel_default_filter_data";

    private Toolbar toolbar;
    private RecyclerView filterList;
    private TextView applyButton;
    private TextView resetButton;
    private JhampakView progressBar;

    /**
     * Created in populateFilters. resetFilters reuses it, so reset relies on the filters having
     * been shown first.
     */
    FilterSortAdapter filterAdapter;
    /**
     * Set from the parent fragment in onCreateView; every result of this dialog is reported
     * through it.
     */
    FilterSortListener callback;

    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * workingFilters is the editable copy behind the adapter. defaultFilters is what reset copies
     * from; it is set from the network response, or read from the arguments the first time reset
     * runs.
     */
    HotelFilterSortResponseWrapper workingFilters, defaultFilters;

    private HotelBookingApi hotelService;
    /**
     * Handed to the adapter; each sort it emits opens a view-more child fragment through
     * bindActions.
     */
    private rx.subjects.PublishSubject<HotelFilterSort> sortSubject;

    HotelListingSearchRequest searchRequest;

    public static HotelListingFilterFragment newInstance(HotelFilterSortResponseWrapper wrapper, HotelFilterSortResponseWrapper defaultFilter, HotelListingSearchRequest searchRequest) {
        HotelListingFilterFragment fragment = new HotelListingFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(APPLIED_FILTER_KEY, Parcels.wrap(wrapper));
        bundle.putParcelable(DEFAULT_FILTER_KEY, Parcels.wrap(defaultFilter));
        bundle.putParcelable(FILTER_REQUEST_KEY, Parcels.wrap(searchRequest));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the application's theme.
        this.setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        searchRequest = Parcels.unwrap(getArguments().getParcelable(FILTER_REQUEST_KEY));
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_filter_listing_hotel, container, false);
        // Checked because the dialog's window may be null; when present, it is anchored to the
        // bottom and given the dialog animation.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        try {
            // If the cast fails, the error is logged and a dismiss is requested, but the rest of
            // view setup below still runs.
            this.callback = (FilterSortListener) getParentFragment();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            dismissAllowingStateLoss();
        }
        // Created before bindViews, bindActions and loadFilters because each of them adds
        // subscriptions to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        hotelService = HotelsApplication.getInstance().component().hotelBookingApi();
        sortSubject = rx.subjects.PublishSubject.create();


        bindViews(view);
        bindActions();

        loadFilters();

        HotelErrorReporter.logError(R.string.tz_hotel_filter_list_shown,"hotel_listing", "", "", "", "");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the clicks, the subject and any pending request once the view is gone.
        NetworkModule.dispose(subscriptions);
    }

    private void loadFilters() {
        HotelFilterSortResponseWrapper wrapper = Parcels.unwrap(getArguments().getParcelable(APPLIED_FILTER_KEY));
        // With no applied filters in the arguments they are fetched; otherwise the passed set is
        // copied and shown at once, with no request.
        if (wrapper == null) {
            subscriptions.add(
                    ObservableSchedulers.applyMainThreadSchedulers(hotelService.filterSearch(searchRequest))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe(this::onFiltersLoaded, this::onFiltersLoadFailed)
            );
        } else {
            copyWrapper(wrapper);
            populateFilters();
        }
    }

    private void onFiltersLoaded(HotelFilterSortResponseWrapper response) {
        copyWrapper(response);
        populateFilters();
        // The response itself is kept as the default, while the adapter edits the clone made in
        // copyWrapper. The parent is then told about both the sort and the filter data.
        defaultFilters = response;
        callback.onSortLoaded(response);
        callback.onFilterSortLoaded(response);
    }

    private void onFiltersLoadFailed(Throwable throwable) {
        Logger.logError(TAG, throwable);
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_pref_loading_fail));
        HotelErrorReporter.logApiFailure("filter", AppUtils.getErrorMessage(throwable), "hotel_listing");
        dismissAllowingStateLoss();
    }

    private void bindViews(View view) {
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        this.progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        this.applyButton = (TextView) view.findViewById(R.id.cta_apply_filter);
        this.resetButton = (TextView) view.findViewById(R.id.button_reset);
        this.filterList = (RecyclerView) view.findViewById(R.id.recyclerview_filter);
        this.filterList.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(view.getContext()));

        // The content stays hidden behind the progress bar until populateFilters swaps them.
        ViewUtils.hide(toolbar, filterList, resetButton, applyButton);
        ViewUtils.show(progressBar);
    }

    /**
     * Copies the header fields and deep-clones the sorts. Any exception shows an error toast and
     * dismisses the dialog.
     */
    private void copyWrapper(HotelFilterSortResponseWrapper wrapper) {
        try {
            workingFilters = new HotelFilterSortResponseWrapper();
            workingFilters.title = wrapper.title;
            workingFilters.deviceType = wrapper.deviceType;
            workingFilters.imgBase = wrapper.imgBase;
            workingFilters.imgExt = wrapper.imgExt;
            workingFilters.hotelFilterSortList = cloneSorts(wrapper.hotelFilterSortList);
        } catch (Exception e) {
            Logger.logException(e);
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
            dismissAllowingStateLoss();
        }
    }

    final void populateFilters() {
        HotelImageUrlMeta imageUrlMeta = new HotelImageUrlMeta(workingFilters.imgBase, workingFilters.deviceType, workingFilters.imgExt);
        filterAdapter = new FilterSortAdapter(getActivity(), imageUrlMeta, this.subscriptions, sortSubject);
        filterAdapter.setItems(workingFilters.hotelFilterSortList);
        filterList.setAdapter(filterAdapter);
        // Falls back to the generic filters title when the response has none.
        String title = !TextUtils.isEmpty(workingFilters.title) ? workingFilters.title : getString(R.string.tz_deal_filters);
        setupToolbar(toolbar, title, R.drawable.tz_close_white_icon);

        ViewUtils.hide(progressBar);
        ViewUtils.show(toolbar, filterList, resetButton, applyButton);
    }

    private void bindActions() {
        // Sorts emitted from the adapter are observed on the main thread because showViewMore
        // commits a fragment transaction.
        subscriptions.add(
                sortSubject.subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showViewMore, HotelListingFilterFragment::logFailure)
        );

        subscriptions.add(
                ViewObservables.throttledClicks(resetButton)
                        .subscribe(click -> resetFilters(), HotelListingFilterFragment::logError)
        );

        // Each apply click is turned into one selection list through flatMap. An error while
        // building it goes to onApplyFailed, which closes the dialog.
        subscriptions.add(ViewObservables.throttledClicks(applyButton)
                        .flatMap(click -> collectSelection())
                        .subscribe(this::applySelection, this::onApplyFailed)
        );
    }

    static void logFailure(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    private void resetFilters() {
        showProgress();
        // When no network response set the defaults, they are read lazily from the arguments on
        // the first reset.
        if (defaultFilters == null) {
            defaultFilters = Parcels.unwrap(getArguments().getParcelable(DEFAULT_FILTER_KEY));
        }
        copyWrapper(defaultFilters);
        // Sorts with attributes have every attribute cleared. A type 4 range sort without
        // attributes has its min and max nulled, which undoes the full range that cloneSorts
        // filled in during copyWrapper.
        for (int i = 0; i < workingFilters.hotelFilterSortList.size(); i++) {
            HotelFilterSort sort = workingFilters.hotelFilterSortList.get(i);
            if (sort.attributes != null) {
                for (HotelFilterSortAttribute attribute : sort.attributes) {
                    attribute.clearSelection();
                }
            } else if (sort.type == 4) {
                sort.selectedMin = null;
                sort.selectedMax = null;
            }
        }
        filterAdapter.setItems(workingFilters.hotelFilterSortList);
        hideProgress();
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    private void applySelection(List<Map<String, List<String>>> selection) {
        // The parent receives the selection maps first and then the working wrapper as the sort
        // data, before the dialog closes.
        callback.onFiltersLoaded(selection);
        callback.onSortLoaded(workingFilters);
        dismissAllowingStateLoss();
    }

    private void onApplyFailed(Throwable throwable) {
        Logger.logError(TAG, throwable);
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_hotel_filter_error));
        dismissAllowingStateLoss();
    }

    /**
     * Observable.create defers buildSelection until flatMap subscribes, so each click builds a
     * fresh selection from the current working copy.
     */
    @NonNull final rx.Observable<List<Map<String, List<String>>>> collectSelection() {
        return rx.Observable.create(subscriber -> buildSelection(subscriber));
    }

    // Emits one map per filter that has a selection, keyed by the filter key
    private void buildSelection(rx.Subscriber subscriber) {
        // Example: stars ids 3 and 4 selected plus a price range from 100 to 800 gives
        // [{"stars":["3","4"]}, {"price":["100","800"]}], and filters with nothing selected add no
        // map.
        try {
            List<Map<String, List<String>>> selection = new ArrayList<>();
            List<String> partners = new ArrayList<>();
            List<String> stars = new ArrayList<>();
            List<String> amenities = new ArrayList<>();
            for (HotelFilterSort sort : workingFilters.hotelFilterSortList) {
                Map<String, List<String>> map = new HashMap<>();
                String key = sort.key;
                // Every sort that is not type 4 is read through its attributes. A selected id is
                // appended under the sort's key, creating the list on its first id.
                if (sort.type != 4) {
                    for (HotelFilterSortAttribute attribute : sort.attributes) {
                        if (attribute.selected) {
                            if (!map.containsKey(key)) {
                                map.put(key, new ArrayList<>(Arrays.asList(attribute.id)));
                            } else {
                                map.get(key).add(attribute.id);
                            }
                            // The continue statements only skip the remaining key checks; stars,
                            // partners and amenities are gathered only for the log call below.
                            if (key.equals("stars")) {
                                stars.add(attribute.id);
                                continue;
                            }
                            if (key.equals("partner")) {
                                partners.add(attribute.id);
                                continue;
                            }
                            if (key.equals("amenities")) {
                                amenities.add(attribute.id);
                            }
                        }
                    }
                } else {
                    List<String> range = new ArrayList<>();
                    // A range is sent only when both ends are set. If selectedMax reaches
                    // maxDisplayValue it is replaced by maxRange, in the working sort as well:
                    // with a display cap of 500 and maxRange 1000, a slider at 500 sends 1000.
                    if (sort.selectedMin != null && sort.selectedMax != null) {
                        if (sort.maxDisplayValue != null && sort.selectedMax >= sort.maxDisplayValue) {
                            sort.selectedMax = sort.maxRange;
                        }
                        range.add(sort.selectedMin.toString());
                        range.add(sort.selectedMax.toString());
                        map.put(key, range);
                    }
                }
                if (!map.isEmpty()) {
                    selection.add(map);
                }
            }
            // Each list is logged with its brackets stripped, so ["3", "4"] becomes "3, 4"; the
            // amenities count is logged too.
            HotelErrorReporter.logDetailedError(R.string.tz_hotel_filter_selection, "hotel_listing",
                    amenities.toString().replace("[", "").replace("]", ""), String.valueOf(amenities.size()),
                    stars.toString().replace("[", "").replace("]", ""),
                    partners.toString().replace("[", "").replace("]", ""), HotelRequestHelper.buildTitle(searchRequest), "");
            trackFilterRange(workingFilters.hotelFilterSortList);
            // Emits exactly one list and then completes, which flatMap passes on to
            // applySelection.
            subscriber.onNext(selection);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void trackFilterRange(List<HotelFilterSort> sorts) {
        // Empty strings are logged for any value the scan below does not reach.
        String start = "", end="", dist="";
        try {
            for(HotelFilterSort sort : sorts) {
                if("price".equals(sort.key)) {
                    start = Float.toString(sort.selectedMin.floatValue());
                    end = Float.toString(sort.selectedMax.floatValue());
                }
                if("distance".equals(sort.key)) {
                    dist = Float.toString(sort.selectedMax.floatValue());
                }
            }
        } catch (Exception e) {
            // a filter without a selected range ends the scan
        }
        HotelErrorReporter.logError(R.string.tz_hotel_filter_range,"hotel_listing", start, end, dist, HotelRequestHelper.buildTitle(searchRequest));
    }

    /**
     * A type 4 sort with no selection gets its full range as the selection, for example minRange 0
     * and maxRange 1000 give 0 to 1000. This is written on the source sort before it is
     * deep-cloned into the returned list.
     */
    private List<HotelFilterSort> cloneSorts(List<HotelFilterSort> sortList) {

        List<HotelFilterSort> copiedSortList = new ArrayList<>();

        for (HotelFilterSort sort : sortList) {
            if (sort.type == 4 && sort.selectedMin == null && sort.selectedMax == null) {
                sort.selectedMin = sort.minRange;
                sort.selectedMax = sort.maxRange;
            }
            copiedSortList.add(sort.deepClone());
        }

        return copiedSortList;
    }

    private void showViewMore(HotelFilterSort sort) {
        HotelListingFilterViewMoreFragment viewMore = HotelListingFilterViewMoreFragment.newInstance(sort);
        // The child is added to the child fragment manager with a tag and no container, so it
        // shows as its own dialog over this one.
        getChildFragmentManager().beginTransaction().add(viewMore, "hotel_filter_view_more_fragment").commit();
    }

    @Override
    public void onFilterSortSelected(HotelFilterSort filterSort) {
        // Matches by key, ignoring case, and gives every matching working sort the incoming
        // attributes list itself rather than a copy.
        for (HotelFilterSort workingsort : workingFilters.hotelFilterSortList) {
            if (workingsort.key.equalsIgnoreCase(filterSort.key)) {
                workingsort.attributes = filterSort.attributes;
            }
        }
    }
}
