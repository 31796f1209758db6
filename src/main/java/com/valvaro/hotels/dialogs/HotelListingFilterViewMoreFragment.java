package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelFilterAdapter;
import com.valvaro.hotels.listeners.FilterSortSelectionListener;
import com.valvaro.hotels.models.HotelFilterSort;
import com.valvaro.hotels.models.HotelFilterSortAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every option of one filter group, narrowed by a search box. The checkboxes change the
 * group's own attributes; Done hands the group back to the parent filter screen.
 */
public class HotelListingFilterViewMoreFragment extends BaseDialogFragment {

    static final String TAG = HotelListingFilterViewMoreFragment.class.getSimpleName();
    private static final String FILTER_SORT_KEY = "hotel_filter_sort";

    HotelFilterSort filterSort;
    String query = "";
    final List<HotelFilterSortAttribute> shownAttributes = new ArrayList<>();
    HotelFilterAdapter adapter;
    rx.subscriptions.CompositeSubscription subscriptions;

    public static HotelListingFilterViewMoreFragment newInstance(HotelFilterSort sort) {
        HotelListingFilterViewMoreFragment fragment = new HotelListingFilterViewMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_SORT_KEY, sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        filterSort = (HotelFilterSort) getArguments().getSerializable(FILTER_SORT_KEY);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_hotel_filter_view_more, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        ViewUtils.setText((TextView) view.findViewById(R.id.hotel_view_more_title), filterSort == null ? "" : filterSort.title);
        if (filterSort != null && filterSort.attributes != null) {
            shownAttributes.addAll(filterSort.attributes);
        }
        adapter = new HotelFilterAdapter(getContext(), shownAttributes, filterSort == null ? "" : filterSort.key, subscriptions);
        ((ListView) view.findViewById(R.id.hotel_view_more_list)).setAdapter(adapter);
        subscriptions.add(RxTextView.textChanges((EditText) view.findViewById(R.id.hotel_view_more_search))
                .map(CharSequence::toString)
                .subscribe(FilterViewMoreResultAction.create(this), FilterViewMoreErrorAction.instance()));
        subscriptions.add(ViewObservables.throttledClicks(view.findViewById(R.id.hotel_view_more_done))
                .subscribe(FilterViewMoreDoneAction.create(this), FilterViewMoreErrorAction.instance()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.dispose(subscriptions);
    }

    /** A new search text narrows the shown options to those whose text contains it. */
    static void handleResult(HotelListingFilterViewMoreFragment fragment, String text) {
        fragment.query = text == null ? "" : text.trim();
        fragment.subscriptions.add(rx.Observable.create((rx.Observable.OnSubscribe<List<HotelFilterSortAttribute>>) ViewMoreResultAction.create(fragment))
                .subscribe(matches -> {
                    fragment.shownAttributes.clear();
                    fragment.shownAttributes.addAll(matches);
                    fragment.adapter.notifyDataSetChanged();
                }, FilterViewMoreErrorAction.instance()));
    }

    /** Emits the options of the group that match the current search text, ignoring case. */
    static void onViewMoreResult(HotelListingFilterViewMoreFragment fragment, rx.Subscriber subscriber) {
        List<HotelFilterSortAttribute> matches = new ArrayList<>();
        if (fragment.filterSort != null && fragment.filterSort.attributes != null) {
            String query = fragment.query.toLowerCase();
            for (HotelFilterSortAttribute attribute : fragment.filterSort.attributes) {
                if (query.isEmpty() || (attribute.text != null && attribute.text.toLowerCase().contains(query))) {
                    matches.add(attribute);
                }
            }
        }
        subscriber.onNext(matches);
        subscriber.onCompleted();
    }

    /** Done: the parent filter screen takes over the group's selections and this dialog closes. */
    static void handleDone(HotelListingFilterViewMoreFragment fragment, Void ignored) {
        if (fragment.getParentFragment() instanceof FilterSortSelectionListener && fragment.filterSort != null) {
            ((FilterSortSelectionListener) fragment.getParentFragment()).onFilterSortSelected(fragment.filterSort);
        }
        fragment.dismissAllowingStateLoss();
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }
}
