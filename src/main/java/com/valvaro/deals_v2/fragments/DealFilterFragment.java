/*
 * Bottom-anchored dialog in which the user picks deal filters and applies them to the parent
 * fragment. The filter items come unwrapped from the arguments. Selection state is kept on each
 * DealFilterAttribute's isSelected flag, which the adapter and this class both read and write.
 * bindViews must run before bindActions, because the buttons and subjects it wires are read there.
 * The composite subscription must exist before both, because the adapter receives it. Taps and
 * adapter events move filterChanged. On apply, if something changed and the parent implements
 * DealsLoadedCallback, the selected and unselected values are grouped per filter key into
 * DealValueChange objects. Those are passed to the parent, and the dialog then dismisses.
 */
package com.valvaro.deals_v2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.generated.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.adapter.DealFilterAdapter;
import com.valvaro.deals_v2.dialogs.DealViewMoreFilterDialog;
import com.valvaro.deals_v2.callbacks.DealsLoadedCallback;
import com.valvaro.deals_v2.callbacks.VoucherLoadedCallback;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import com.valvaro.deals_v2.model.DealValueChange;
import com.valvaro.deals_v2.model.IdSelection;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Dialog fragment for showing deal filters
 */
public class DealFilterFragment extends BaseDialogFragment implements VoucherLoadedCallback {
    private static final String TAG = DealFilterFragment.class.getSimpleName();
    private static final String FILTER_LIST_DATA_KEY = "filter_list_data";
    private static final String OLD_FILTER_FLAG_KEY = "old_filter_flag";
    private static final String FILTER_LIST_TYPE_KEY = "filter_list_type";
    private static final String FILTER_LIST_SOURCE_KEY = "filter_list_source";
    private DealsLoadedCallback listener;
    private TextView applyButton;
    private TextView resetButton;
    private CompositeSubscription subscriptions;
    List<DealFilterItem> filterItems;
    /**
     * Per filter key flag, read in applyFilters; only keys whose value equals 1 get their
     * unselected values reported as old values.
     */
    private HashMap<String, Integer> oldFilterFlags;
    /**
     * Filter key to the set of selected values, rebuilt from scratch on every apply.
     */
    private HashMap<String, HashSet<String>> selectedValues;
    /**
     * Filter key to the set of unselected values, rebuilt together with selectedValues.
     */
    private HashMap<String, HashSet<String>> unselectedValues;
    private PublishSubject<DealFilterViewMoreItem> viewMoreSubject = PublishSubject.create();
    private PublishSubject<Void> clearSubject = PublishSubject.create();
    private List<DealValueChange> filterSections;
    private DealFilterAdapter adapter;
    /**
     * Gates whether applyFilters reports anything to the parent; raised by markFilterChanged,
     * onVoucherLoaded and a reset that cleared something, and cleared after every apply.
     */
    boolean filterChanged;
    private String filterListType;
    private String filterListSource;

    /**
     * Static method to create a fragment instance
     */
    public static DealFilterFragment newInstance(List<DealFilterItem> filtersResponse, HashMap<String, Integer> oldFilterFlags,
                                                 String filterListType, String filterListSource) {
        Bundle args = new Bundle();
        DealFilterFragment fragment = new DealFilterFragment();
        args.putParcelable(FILTER_LIST_DATA_KEY, Parcels.wrap(filtersResponse));
        args.putString(FILTER_LIST_TYPE_KEY, filterListType);
        args.putString(FILTER_LIST_SOURCE_KEY, filterListSource);
        args.putParcelable(OLD_FILTER_FLAG_KEY, Parcels.wrap(oldFilterFlags));
        // The subjects are set on the instance, not in the arguments; a fragment recreated by
        // the system without newInstance gets them from the field initializers.
        fragment.viewMoreSubject = PublishSubject.create();
        fragment.clearSubject = PublishSubject.create();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title and uses the application's current theme.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_fragment_filter_deal, container, false);
        // The window can be null, so gravity and the enter/exit animation are set only when it
        // exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // Created before bindViews because the adapter receives this composite, and before
        // bindActions, which adds every subscription to it.
        subscriptions = new CompositeSubscription();
        filterSections = new ArrayList<>();
        selectedValues = new HashMap<>();
        unselectedValues = new HashMap<>();
        bindViews(rootView);
        bindActions();
        filterListType = getArguments().getString(FILTER_LIST_TYPE_KEY);
        filterListSource = getArguments().getString(FILTER_LIST_SOURCE_KEY);
        // The open event is tracked only when both list type and source were passed.
        if (filterListType != null && filterListSource != null) {
            trackFilterEvent(getActivity().getString(R.string.tz_deals_filter), "", filterListType, filterListSource, "");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes everything bound in bindActions and by the adapter; a fresh composite is
        // made in the next onCreateView.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Binds the toolbar, the apply and reset buttons and the filter list
     */
    private void bindViews(View rootView) {
        setupToolbar((Toolbar) rootView.findViewById(R.id.toolbar_fragment),
                getString(R.string.tz_deal_filters), R.drawable.tz_shopping_wizard_close);
        applyButton = (TextView) rootView.findViewById(R.id.cta_apply_filter);
        resetButton = (TextView) rootView.findViewById(R.id.button_reset);
        RecyclerView filterList = (RecyclerView) rootView.findViewById(R.id.recyclerview_filter);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The items unwrapped here are the objects whose isSelected flags the adapter, reset and
        // apply all share.
        filterItems = Parcels.unwrap(getArguments().getParcelable(FILTER_LIST_DATA_KEY));
        oldFilterFlags = Parcels.unwrap(getArguments().getParcelable(OLD_FILTER_FLAG_KEY));
        adapter = new DealFilterAdapter(getActivity(), filterItems, subscriptions, viewMoreSubject, clearSubject);
        filterList.setAdapter(adapter);
    }

    /**
     * Binds all action listeners for the buttons and the adapter
     */
    private void bindActions() {
        try {
            // A parent that is not a DealsLoadedCallback throws ClassCastException, which is
            // logged and dismisses the dialog. A null parent casts fine and leaves listener null,
            // so applyFilters skips the callback.
            listener = (DealsLoadedCallback) getParentFragment();
        } catch (Exception e) {
            Logger.logError(TAG, e);
            dismissAllowingStateLoss();
        }

        // A view-more event from the adapter opens the dialog with the hidden options of that
        // filter.
        subscriptions.add(
                viewMoreSubject
                        .subscribe(DealFilterViewMoreAction.create(this))
        );

        // The adapter's clear events go through the reset action.
        subscriptions.add(
                clearSubject
                        .subscribe(DealFilterResetAction.create(this))
        );

        // Throttled clicks keep a double tap on apply from firing twice in quick succession.
        subscriptions.add(
                ViewObservables.throttledClicks(applyButton)
                        .subscribe(DealFilterApplyAction.create(this))
        );

        subscriptions.add(
                ViewObservables.throttledClicks(resetButton)
                        .subscribe(DealFilterClearAction.create(this))
        );
    }

    /**
     * open the dialog with the remaining options of a filter
     *
     * @param filterItem filterItems that will be showed in dialog
     */
    static void showViewMoreDialog(DealFilterFragment dealFilterFragment, DealFilterViewMoreItem filterItem) {
        // Gathers the visible attributes sharing the view-more item's key, with their adapter
        // positions, then appends the hidden ones. For example, visible attributes at positions 3
        // and 4 plus two hidden ones give a list of four and positions [3, 4]. The positions line
        // up only with the leading visible entries.
        List<DealFilterAttribute> invisibleList = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();
        for (int index = 0; index < dealFilterFragment.filterItems.size(); ++index) {
            DealFilterItem data = dealFilterFragment.filterItems.get(index);
            if (data instanceof DealFilterAttribute && data.getKey().equals(filterItem.getKey())) {
                invisibleList.add((DealFilterAttribute) data);
                positionList.add(index);
            }
        }
        invisibleList.addAll(filterItem.invisibleFilterAttr);
        DealViewMoreFilterDialog dialog = DealViewMoreFilterDialog.newInstance(invisibleList
                , positionList, filterItem.title);
        // Added through the child fragment manager, so the dialog is hosted by this fragment.
        dealFilterFragment.getChildFragmentManager().beginTransaction()
                .add(dialog, "deals__hidden_filter_dialog")
                .commit();
    }

    /**
     * if any filter value is changed then this value will become true
     *
     * @param aVoid dummy value
     */
    static void markFilterChanged(DealFilterFragment dealFilterFragment, Void aVoid) {
        // Only raises the flag; nothing is sent until apply.
        dealFilterFragment.filterChanged = true;
    }

    /**
     * called when apply button is pressed after selecting filters
     * find all selected filter here and pass to parent fragment.
     *
     * @param aVoid dummy value
     */
    static void onApplyClicked(DealFilterFragment dealFilterFragment, Void aVoid) {
        dealFilterFragment.applyFilters();
    }

    /**
     * clear all selected filter values
     *
     * @param aVoid dummy value
     */
    static void onResetClicked(DealFilterFragment dealFilterFragment, Void aVoid) {
        // Reset counts as a change only if some value was actually selected; resetting an empty
        // selection keeps an earlier change flag.
        dealFilterFragment.filterChanged = dealFilterFragment.resetSelections() || dealFilterFragment.filterChanged;
    }

    /**
     * called when apply button is pressed after selecting filters
     * find all selected filter here and pass to parent fragment.
     */
    final void applyFilters() {
        // The apply tap is tracked even when nothing changed or there is no listener.
        trackFilterEventPlaceholder();
        // With no listener or no change, nothing is sent, but the flag is still cleared and the
        // dialog dismissed.
        if (listener != null && filterChanged) {
            // These collections are fields reused across applies, so earlier results must be
            // emptied first.
            selectedValues.clear();
            unselectedValues.clear();
            filterSections.clear();
            // Collect all the data changes in maps here
            for (DealFilterItem data : filterItems) {
                if (data instanceof DealFilterAttribute) {
                    DealFilterAttribute filterAttr = (DealFilterAttribute) data;
                    collectSelected(data.getKey(), filterAttr);
                    collectUnselected(data.getKey(), filterAttr);
                } else if (data instanceof DealFilterViewMoreItem) {
                    for (DealFilterAttribute filterAttr : ((DealFilterViewMoreItem) data).invisibleFilterAttr) {
                        collectSelected(data.getKey(), filterAttr);
                        collectUnselected(data.getKey(), filterAttr);
                    }
                } else if (data instanceof DealFilterButtonGroupItem) {
                    for (DealFilterAttribute filterAttr : ((DealFilterButtonGroupItem) data).radioAttributeList) {
                        collectSelected(data.getKey(), filterAttr);
                    }
                }
            }
            // One DealValueChange per key with at least one selection. Old values are attached
            // only when that key also has unselected values and its flag is 1. The null check
            // comes before the comparison because unboxing a missing flag would throw.
            if (!selectedValues.isEmpty()) {
                for (Map.Entry<String, HashSet<String>> entry : selectedValues.entrySet()) {
                    DealValueChange filterValue = new DealValueChange(entry.getKey(), entry.getValue());
                    if (unselectedValues != null && !unselectedValues.isEmpty()) {
                        if (unselectedValues.get(entry.getKey()) != null && oldFilterFlags.get(entry.getKey()) != null
                                && oldFilterFlags.get(entry.getKey()) == 1) {
                            filterValue.oldValues = unselectedValues.get(entry.getKey());
                        }
                    }
                    filterSections.add(filterValue);
                    if (filterListType != null && filterListSource != null) {
                        // Joins the values with a trailing separator, e.g. {"a", "b"} gives "a, b,
                        // "; the order follows HashSet iteration and is not fixed.
                        String selectedItem = "";
                        for (String item : entry.getValue()) {
                            selectedItem += item + ", ";
                        }
                        trackFilterEvent(getActivity().getString(R.string.tz_deals_filter_key) + entry.getKey(),
                                "", filterListType, filterListSource, selectedItem);
                    }
                }
            }
            // Second pass for keys with no selection at all. Each becomes a change with an empty
            // selected set and its unselected values as old values, but only when its flag is 1
            // and some other key has a selection. Example: selected {brand: {x}}, unselected
            // {brand: {y}, color: {red}}, flags {color: 1}. This yields brand {x} without old
            // values, plus color {} with old values {red}.
            for (Map.Entry<String, HashSet<String>> entry : unselectedValues.entrySet()) {
                if (!selectedValues.isEmpty() && !selectedValues.containsKey(entry.getKey())) {
                    if (unselectedValues.get(entry.getKey()) != null && oldFilterFlags.get(entry.getKey()) != null
                            && oldFilterFlags.get(entry.getKey()) == 1) {
                        DealValueChange filterValue = new DealValueChange(entry.getKey(), new HashSet<String>());
                        filterValue.oldValues = unselectedValues.get(entry.getKey());
                        filterSections.add(filterValue);
                    }
                }
            }

            // Called even when filterSections ends up empty, i.e. when every selection was
            // cleared.
            listener.onDealsLoaded(filterSections);
        }
        // Runs on every path, so the flag is back to false after each apply.
        onFiltersApplied();
        dismissAllowingStateLoss();
    }

    /**
     * clear all selections done of filters in this method
     *
     * @return true if any value is changed in reset filters
     */
    final boolean resetSelections() {
        boolean updated = false;
        // Clears every kind of attribute, including hidden view-more options and button-group
        // choices, so all three item types the apply step reads start empty.
        for (DealFilterItem filterItem : filterItems) {
            if (filterItem instanceof DealFilterAttribute) {
                if (((DealFilterAttribute) filterItem).isSelected) {
                    ((DealFilterAttribute) filterItem).isSelected = false;
                    updated = true;
                }
            } else if (filterItem instanceof DealFilterViewMoreItem) {
                for (DealFilterAttribute viewMoreItem : ((DealFilterViewMoreItem) filterItem).invisibleFilterAttr) {
                    if (viewMoreItem.isSelected) {
                        viewMoreItem.isSelected = false;
                        updated = true;
                    }
                }
            } else if (filterItem instanceof DealFilterButtonGroupItem) {
                for (DealFilterAttribute radioAttribute : ((DealFilterButtonGroupItem) filterItem).radioAttributeList) {
                    if (radioAttribute.isSelected) {
                        radioAttribute.isSelected = false;
                        updated = true;
                    }
                }
            }
        }
        // The whole list is refreshed even when nothing was selected.
        adapter.notifyDataSetChanged();
        return updated;
    }

    /**
     * collect all the selected values of the filter and insert into map
     *
     * @param key    main key of the filter item
     * @param filter filter attribute that can be put in map
     */
    private void collectSelected(String key, DealFilterAttribute filter) {
        // Values are kept in a set, so a value seen twice under one key is stored once; the set is
        // created on the key's first selected value.
        if (filter.isSelected) {
            if (selectedValues.get(key) != null) {
                selectedValues.get(key).add(filter.value);
            } else {
                HashSet<String> valueList = new HashSet<>();
                valueList.add(filter.value);
                selectedValues.put(key, valueList);
            }
        }
    }

    /**
     * collect all the un selected values of the filter and insert into map
     *
     * @param key    main key of the filter item
     * @param filter filter attribute that can be put in map
     */
    private void collectUnselected(String key, DealFilterAttribute filter) {
        // Mirrors collectSelected for attributes that are not selected.
        if (!filter.isSelected) {
            if (unselectedValues.get(key) != null) {
                unselectedValues.get(key).add(filter.value);
            } else {
                HashSet<String> valueList = new HashSet<>();
                valueList.add(filter.value);
                unselectedValues.put(key, valueList);
            }
        }
    }

    @Override
    public void onVoucherLoaded(IdSelection itemSelection) {
        // A selection event sets the change flag; a later deselect report keeps an earlier
        // change.
        filterChanged = filterChanged || itemSelection.selected;
        // Refreshes ids.size() rows starting at the first id, e.g. ids [5, 6, 7] refresh rows 5 to
        // 7. Ids that are not consecutive after the first are not refreshed individually.
        if (!StringUtils.isEmptyList(itemSelection.ids)) {
            adapter.notifyItemRangeChanged(itemSelection.ids.get(0), itemSelection.ids.size());
        }
    }

    /** Tracks the apply tap, when the list type and source were passed. */
    private void trackFilterEventPlaceholder() {
        // Same condition as the open event: both list type and source must be present.
        if (filterListType != null && filterListSource != null) {
            trackFilterEvent(getString(R.string.deals_filter_apply_clicked), "", filterListType, filterListSource, "");
        }
    }

    /** The sheet closes with the filters applied, so the change flag starts over. */
    private void onFiltersApplied() {
        filterChanged = false;
    }

    private void trackFilterEvent(String action, String sub_action, String list_type,
                                  String sub_category, String filter) {
        // Every event carries the fixed "deal" category and the filter screen name; the caller
        // supplies the action, list type, source and filter values.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("deal")
                .setAction(action)
                .setScreen("screen_deal_filter")
                .setSubAction(sub_action)
                .setListType(list_type)
                .setSubCategory(sub_category)
                .setFilterValue(filter);
        ClickEvents.sendBasicClick(builder);
    }
}
