/*
 * Lets the user pick cuisine filters in a dialog. It unwraps the filter list from the arguments,
 * deep-clones it into a working list, and keeps the unwrapped list as the baseline for spotting
 * changes. Typing in the search box narrows the shown rows by label prefix. Toggles from the
 * adapter update the working list, and the done button appears only while that list differs from
 * the baseline. Pressing done pushes the working list into the RestaurantFilterStreams given to
 * newInstance and closes the dialog. That store is kept in a plain field rather than in the
 * arguments bundle.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.RxViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.RestaurantFilterAdapter;
import com.valvaro.food.base.RestaurantFilterStreams;
import com.valvaro.food.data.RestaurantFilterData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantFilterCuisineFragment extends BaseDialogFragment {
    public static final String CUISINE_FILTER_KEY = "cuisine_filter_key";

    private RecyclerView recyclerView;
    private Toolbar toolbar;

    private Button doneButton;
    private TextView clearAllButton;
    private EditText searchEditText;

    private RestaurantFilterStreams filterStore;
    private RestaurantFilterAdapter adapter;

    private List<RestaurantFilterData.FilterCollection.Filter> filters;
    private List<RestaurantFilterData.FilterCollection.Filter> originalFilters;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private View noResultsView;
    private View contentView;

    public static FoodRestaurantFilterCuisineFragment newInstance(List<RestaurantFilterData.FilterCollection.Filter> filters,
                                                                  RestaurantFilterStreams filterStreamsStore) {
        Bundle args = new Bundle();
        Parcelable parcelable = Parcels.wrap(filters);
        args.putParcelable(CUISINE_FILTER_KEY, parcelable);
        FoodRestaurantFilterCuisineFragment fragment = new FoodRestaurantFilterCuisineFragment();
        fragment.filterStore = filterStreamsStore;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_food_listing_filter_cuisine_fragment, container, false);
        // The container must exist before bindViews, which adds the done and clear-all click
        // subscriptions to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    private void bindViews(View rootView) {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_main);
        setupToolbar(R.drawable.tz_back);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cuisine_rv);
        doneButton = (Button) rootView.findViewById(R.id.cuisine_done_button);
        clearAllButton = (TextView) rootView.findViewById(R.id.clear_all_button);
        searchEditText = (EditText) rootView.findViewById(R.id.cuisine_search_edittext);
        contentView = rootView.findViewById(R.id.food_cuisine_main_content);
        noResultsView = rootView.findViewById(R.id.food_noresults_parent);

        // Starts with the content shown and the no-results view hidden.
        ViewUtils.showOneHideOther(contentView, true, noResultsView);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filters is assigned further down in bindViews, after this watcher is registered,
                // hence the null check.
                if (filters != null) {
                    // Filtering always starts from the full working list, so deleting characters
                    // widens the results again. An empty result swaps in the no-results view.
                    List<RestaurantFilterData.FilterCollection.Filter> filtered = filterByLabel(filters, s.toString());
                    adapter.setFilters(filtered);
                    ViewUtils.showOneHideOther(contentView, !StringUtils.isEmptyList(filtered), noResultsView);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Parcelable filterParcel = getArguments().getParcelable(CUISINE_FILTER_KEY);
        originalFilters = Parcels.unwrap(filterParcel);

        // Works on deep clones so toggles leave originalFilters untouched, keeping it a stable
        // baseline for the equals checks that drive the done button.
        filters = new ArrayList<>();
        for (RestaurantFilterData.FilterCollection.Filter item : originalFilters) {
            filters.add(item.deepClone());
        }

        adapter = new RestaurantFilterAdapter(filters, getActivity());
        adapter.setFilters(filters);
        // Toggle events arrive as (checked, searchValue) pairs. They are handled on the main
        // thread because they end up changing the done button's visibility.
        adapter.getCheckedChanges()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> updateFilterApplied(pair.first.booleanValue(), pair.second));

        adapter.getFiltersChanges()
                .subscribe(this::updateDoneButton);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        clearAllButton.setVisibility(View.VISIBLE);

        subscriptions.add(RxViewUtils.clicks(doneButton)
                .subscribe(o -> applyFilters()));
        subscriptions.add(RxViewUtils.clicks(clearAllButton)
                .subscribe(o -> clearAll()));
    }

    protected void setupToolbar(@DrawableRes int backIconRes) {
        toolbar.setTitle(getString(R.string.tz_food_cuisines));
        toolbar.setNavigationIcon(backIconRes);
        toolbar.setNavigationOnClickListener(v -> getDialog().dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    /**
     * Publishes the whole working list, not just the rows the search currently shows, then logs
     * the event and dismisses.
     */
    final void applyFilters() {
        filterStore.observeFilterOptions().onNext(filters);
        trackApplyEvent();
        getDialog().dismiss();
    }

    /**
     * The click event is sent only when AppUtils.isMobileEndsWith4Check() returns true.
     */
    private void trackApplyEvent() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
            builder.setCategory("food")
                    .setPage("food_landing_filters_screen")
                    .setAction("done")
                    .setLabel(R.string.tz_food_filter_cuisine);
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * List.equals compares element by element, in order, using Filter.equals. The done button
     * therefore shows as soon as any filter differs from its original.
     */
    private void onFiltersChanged(List<RestaurantFilterData.FilterCollection.Filter> filters) {
        this.filters = filters;
        setDoneButtonVisible(!originalFilters.equals(filters));
    }

    /**
     * Matches on searchValue ignoring case and updates every matching entry, so duplicate keys
     * change together. A key with no match leaves the list as is but still rechecks the done
     * button.
     */
    private void updateFilterApplied(boolean isApplied, String key) {
        for (RestaurantFilterData.FilterCollection.Filter filter : filters) {
            if (filter.searchValue.equalsIgnoreCase(key)) {
                filter.isApplied = isApplied;
            }
        }
        onFiltersChanged(filters);
    }

    /**
     * Same visibility rule as setDoneButtonVisible, but driven by lists the adapter reports rather
     * than by toggle events.
     */
    final void updateDoneButton(List<RestaurantFilterData.FilterCollection.Filter> filtersCreated) {
        if (!filtersCreated.equals(originalFilters)) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }
    }

    private void setDoneButtonVisible(boolean isVisible) {
        if (isVisible) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive prefix match on label: "ita" keeps "Italian" but not "South Italian", and
     * an empty query keeps every filter. Lowercasing uses the default locale.
     */
    private List<RestaurantFilterData.FilterCollection.Filter> filterByLabel(List<RestaurantFilterData.FilterCollection.Filter> newFilters, String s) {
        s = s.toLowerCase();
        List<RestaurantFilterData.FilterCollection.Filter> filteredFilter = new ArrayList<>();
        for (RestaurantFilterData.FilterCollection.Filter item : newFilters) {
            if (item.label.toLowerCase().startsWith(s)) {
                filteredFilter.add(item);
            }
        }
        return filteredFilter;
    }

    /**
     * Resets the selections through the adapter. This method touches neither filters nor the done
     * button directly, and its analytics event uses the same check as trackApplyEvent.
     */
    final void clearAll() {
        adapter.clearSelections();
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
            builder.setCategory("food")
                    .setPage("food_landing_filters_screen")
                    .setAction(getString(R.string.tz_food_clearall))
                    .setLabel(R.string.tz_food_filter_cuisine);
            ClickEvents.sendBasicClick(builder);
        }
    }
}
