package com.valvaro.food.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.linearlistview.LinearListView;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.RestaurantFilterEvents;
import com.valvaro.food.adapter.SortFilterAdapter;
import com.valvaro.food.base.RestaurantFilterStreams;
import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodUtils;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Bottom sheet that lists the options of the first RADIO_BUTTON filter collection and reports one
 * choice back to the host, then dismisses itself. The host must implement RestaurantFilterStreams:
 * the activity when setFromActivity(true) was called, otherwise the parent fragment.
 */
public class FoodSortBottomSheet extends BottomSheetDialogFragment {

    RestaurantFilterData.FilterCollection.Filter selectedFilter;
    private List<RestaurantListingFilter> appliedFilters;
    PublishSubject<Integer> positionSubject;
    RestaurantFilterStreams callback;
    private EventBus eventBus;
    private FoodApiService foodComponent;
    private CompositeSubscription subscriptions;

    private View dummyView;
    private View loaderView;
    private LinearListView sortList;
    private TextView titleView;

    private static final String DEEP_LINK_KEY = "deep_link_listing_filter_key";
    private static final String DATA_KEY = "data_key";
    private static final String TAG = FoodSortBottomSheet.class.getSimpleName();
    private Subscription filterSubscription;
    RestaurantFilterData filterData;
    SortFilterAdapter sortAdapter;
    FrameLayout bottomSheetView;
    private boolean fromActivity;

    /**
     * The listing filters are carried in the arguments so they survive re-creation; they decide
     * which option starts out marked as applied.
     */
    public static FoodSortBottomSheet newInstance(List<RestaurantListingFilter> listingFilters) {

        Bundle args = new Bundle();
        FoodSortBottomSheet fragment = new FoodSortBottomSheet();
        args.putParcelable(DEEP_LINK_KEY, Parcels.wrap(listingFilters));
        fragment.setArguments(args);
        return fragment;
    }

    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                bottomSheetView = (FrameLayout) dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
                if (bottomSheetView != null) {
                    // Expansion is posted 250 ms after show, so the bottom sheet view has been
                    // laid out before its behaviour is changed; the peek height of 800 is in
                    // pixels.
                    new Handler().postDelayed(() -> {
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        sheetBehavior.setPeekHeight(800);
                    }, 250);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_bottomsheet_sort_food, container, false);
        // A new composite is created for each view, because onDestroyView disposes the previous
        // one and a disposed composite would not keep later subscriptions.
        subscriptions = new CompositeSubscription();
        bindViews(rootView);
        readArguments();
        loadFilters();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void bindViews(View rootView) {
        loaderView = rootView.findViewById(R.id.loader);
        titleView = (TextView) rootView.findViewById(R.id.text_title);
        sortList = (LinearListView) rootView.findViewById(R.id.list_sort);
        dummyView = rootView.findViewById(R.id.dummy_view);
    }

    private void readArguments() {
        appliedFilters = Parcels.unwrap(getArguments().getParcelable(DEEP_LINK_KEY));
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        foodComponent = FoodApplication.getInstance().component().foodApiService();
        positionSubject = PublishSubject.create();
    }

    private void loadFilters() {
        // A subscription is made only when none exists yet or the old one reports b() as true;
        // otherwise the existing one gets c() instead.
        if (filterSubscription == null || filterSubscription.isUnsubscribed()) {
            filterSubscription = eventBus.subscribeOnMain(RestaurantFilterEvents.restaurantFilterBus,
                new Subscriber<RestaurantFilterData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the event bus fails, or gives null data or no collections, the
                        // filters are fetched from the network instead.
                        fetchFilters();
                        Logger.logException(TAG, e);
                    }

                    @Override
                    public void onNext(RestaurantFilterData filterData) {
                        if (filterData != null && !StringUtils.isEmptyList(filterData.filterCollections)) {
                            FoodSortBottomSheet.this.filterData = filterData;
                            showFilters(FoodSortBottomSheet.this.filterData, false);
                        } else {
                            fetchFilters();
                        }

                    }
                });
            subscriptions.add(filterSubscription);
        } else {
            filterSubscription.unsubscribe();
        }
    }

    private void fetchFilters() {
        Subscription subscription = foodComponent.fetchFilters()
            .compose(NetworkModule.<RestaurantFilterData>errorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<RestaurantFilterData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.logValue(TAG, e);
                    FoodSortBottomSheet.this.loaderView.setVisibility(View.GONE);
                    FoodSortBottomSheet.this.dummyView.setVisibility(View.GONE);
                    ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_cound_on_fext_filters);
                    if(getDialog()!= null)
                        getDialog().dismiss();
                }

                @Override
                public void onNext(RestaurantFilterData filterData) {
                    // Empty or null results are dropped here without any update, so the loader
                    // keeps showing.
                    if (filterData != null && !StringUtils.isEmptyList(filterData.filterCollections)) {
                        // The bus listener is handled with c() before posting, so this sheet does
                        // not take back the data it is about to post. The data is then shared for
                        // later sheets.
                        filterSubscription.unsubscribe();
                        eventBus.post(RestaurantFilterEvents.restaurantFilterBus, filterData);
                        FoodSortBottomSheet.this.filterData = filterData;
                        showFilters(FoodSortBottomSheet.this.filterData, true);
                    }
                }
            });

        subscriptions.add(subscription);
    }

    private void showFilters(RestaurantFilterData filtersData, boolean selectFirst) {
        // Only the first collection whose UI type is RADIO_BUTTON (case ignored) is shown, and the
        // loop ends after it. If no such collection exists, nothing is shown.
        if (filtersData != null && filtersData.filterCollections.size() > 0) {
            for (int i = 0; i < filtersData.filterCollections.size(); i++) {
                final RestaurantFilterData.FilterCollection filterCollection = filtersData.filterCollections.get(i);
                if(filterCollection.filterUIType.equalsIgnoreCase("RADIO_BUTTON")){
                    if(selectFirst) {
                        // Fresh network data marks the first option as the default. Afterwards
                        // markAppliedFilters may still override that mark when applied filters
                        // were passed in.
                        filterCollection.filters.get(0).isApplied = true;
                    }
                    markAppliedFilters(filterCollection.filters);
                    showSortOptions(filterCollection.filters, filterCollection.label);
                    observeSortSelection();
                    break;
                }
            }

        }
    }

    @UiThread
    private void showSortOptions(List<RestaurantFilterData.FilterCollection.Filter> filters , String label) {
        if (!StringUtils.isEmptyList(filters)) {
            loaderView.setVisibility(View.GONE);
            dummyView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dummyView.getLayoutParams();
            params.height = DimensionUtils.dpToPx(1.0F);
            dummyView.setLayoutParams(params);
            sortList.setVisibility(View.VISIBLE);
            try{
                // If the host does not implement RestaurantFilterStreams, the cast throws, and the
                // sheet is dismissed. Code after the catch still runs, with a null callback, so no
                // selection is ever reported.
                if(fromActivity){
                    callback = (RestaurantFilterStreams) getActivity();
                }
                else{
                    callback = (RestaurantFilterStreams) getParentFragment();
                }
            } catch (Exception ex) {
                Logger.logException(TAG, ex);
                dismissAllowingStateLoss();
            }
            if (!TextUtils.isEmpty(label)) {
                ViewUtils.setText(titleView, label);
            } else {
                ViewUtils.setText(titleView, getContext().getString(R.string.tz_food_sort_by));
            }

            if(fromActivity){
                sortAdapter = new SortFilterAdapter(getActivity(), filters ,  positionSubject);
            }else {
                sortAdapter = new SortFilterAdapter(getParentFragment().getContext(),filters , positionSubject);
            }
            sortList.setAdapter(sortAdapter);
            sortAdapter.notifyDataSetChanged();
        } else {
            loaderView.setVisibility(View.GONE);
            dummyView.setVisibility(View.GONE);
            ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_cound_on_fext_filters);
            getDialog().dismiss();
        }
    }

    private void observeSortSelection() {
        sortList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Clicks go through the subject, so selection handling runs in one subscriber and
                // is disposed with the view.
                positionSubject.onNext(position);
            }
        });

        subscriptions.add(positionSubject
                            .subscribe((position) -> {
                                // The bounds check guards stale positions. Tapping the option that
                                // is already selected reports nothing but still dismisses the
                                // sheet.
                                if (position < sortAdapter.getCount() && callback != null && sortAdapter.selectedPosition != position) {
                                    selectedFilter = sortAdapter.getFilter(position);
                                    sortAdapter.notifyDataSetChanged();
                                    // The old selection is cleared before the new one is set, so
                                    // at most one option carries isApplied.
                                    sortAdapter.getFilter(sortAdapter.selectedPosition).isApplied = false;
                                    sortAdapter.getFilter(position).isApplied = true;
                                    sortAdapter.notifyDataSetChanged();
                                    sortAdapter.selectedPosition = position;
                                    // The host receives the option image, paired with the full
                                    // filter data and a single-value listing filter built from the
                                    // option's searchKey and searchValue.
                                    callback.observeSelectedFilters().onNext(Pair.create(selectedFilter.image, Pair.create(filterData, buildListingFilter(selectedFilter))));
                                    trackSortSelection(selectedFilter);
                                }
                                dismissAllowingStateLoss();
                            }, (throwable) -> logError(throwable)));
    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    private RestaurantListingFilter buildListingFilter(RestaurantFilterData.FilterCollection.Filter filter) {
        // Example: an option with searchKey "sort" and searchValue "rating" gives a filter named
        // "sort" with the values ["rating"].
        List<String> values = new ArrayList<>();
        values.add(filter.searchValue);
        RestaurantListingFilter searchFilter = new RestaurantListingFilter(filter.searchKey, values);
        return searchFilter;
    }

    // Marks each filter as applied when it matches one of the filters passed in the arguments
    private void markAppliedFilters(List<RestaurantFilterData.FilterCollection.Filter> filterList) {
        if(appliedFilters != null){
            for(RestaurantListingFilter listingFilter : appliedFilters){
                if(!matchesAnyOption(listingFilter, filterList))
                    continue;
                for(RestaurantFilterData.FilterCollection.Filter filter : filterList){
                    // Keys and values are matched ignoring case. Each applied filter visits every
                    // option and can overwrite a mark set by an earlier applied filter, so the
                    // last matching pass wins.
                    if(listingFilter.name.equalsIgnoreCase(filter.searchKey)) {
                        for (String value : listingFilter.value){
                            // Only the last value of a multi-value filter decides the state,
                            // because each value overwrites isApplied.
                            if(value.equalsIgnoreCase(filter.searchValue))
                                filter.isApplied = true;
                            else
                                filter.isApplied = false;

                        }
                    }else{
                        filter.isApplied = false;
                    }
                }
            }
        }
    }

    private boolean matchesAnyOption(RestaurantListingFilter listingFilter, List<RestaurantFilterData.FilterCollection.Filter> filterList) {
        for(RestaurantFilterData.FilterCollection.Filter filter : filterList){
            if(listingFilter.name.equalsIgnoreCase(filter.searchKey))
                return true;
        }
        return false;
    }

    private void trackSortSelection(RestaurantFilterData.FilterCollection.Filter filter){
        // Analytics is sent only when this check passes. desc3 is "1" when the sheet was opened
        // from an activity and "2" when it was opened from a fragment.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventCategory("food").setScreen("food_landing_filters_screen")
                    .setDesc1(filter.label).setContent(FoodUtils.getFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_filter_sort_selected);
            if(fromActivity){
                eventBuilder.setDesc3("1");
            }else{
                eventBuilder.setDesc3("2");
            }
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
