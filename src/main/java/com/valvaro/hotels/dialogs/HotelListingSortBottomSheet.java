/*
 * Shows a bottom sheet that lets the user pick one sort option for a hotel listing and reports the
 * choice to its parent fragment. newInstance stores the sort data and search request in the
 * arguments, and onCreateView builds the views, wires the selection stream and then loads the
 * options. If the arguments already hold sort data, it is shown directly; otherwise it is fetched
 * with sortSearch and also passed back to the listener. Taps go into selectionSubject, whose
 * subscriber moves the selection flag, notifies the listener, logs the event and always dismisses
 * the sheet.
 */
package com.valvaro.hotels.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ErrorUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.SortDealAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.listeners.SortResultListener;
import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import org.parceler.Parcels;

public class HotelListingSortBottomSheet extends BottomSheetDialogFragment {

    private HotelBookingApi component;
    private TextView titleView;
    private LinearListView sortList;
    private JhampakView progressBar;

    /**
     * Built in showSortData, so it is null until sort data arrives; selectionPosition -1 blocks
     * any selection change.
     */
    SortDealAdapter adapter;
    HotelListingSearchRequest searchRequest;
    /**
     * Shared by the list's click listener and the adapter; the single subscriber set up in
     * setupListeners handles every emission.
     */
    rx.subjects.PublishSubject<Integer> selectionSubject = rx.subjects.PublishSubject.create();
    SortResultListener listener;
    /**
     * Id of the most recently applied sort option, kept after the sheet reports it.
     */
    String selectedId;

    private rx.subscriptions.CompositeSubscription subscriptions;
    static final String TAG = HotelListingSortBottomSheet.class.getSimpleName();

    private static final String SORT_DATA_KEY = "hotel_sort_data";
    private static final String SORT_REQUEST_KEY = "hotel_sort_request";


    /**
     * Both values travel in the arguments bundle, which Android keeps across fragment recreation.
     */
    public static HotelListingSortBottomSheet newInstance(HotelFilterSortResponseWrapper sortResponseWrapper,
                                                          HotelListingSearchRequest searchRequest) {
        Bundle args = new Bundle();
        HotelListingSortBottomSheet fragment = new HotelListingSortBottomSheet();
        args.putParcelable(SORT_DATA_KEY, Parcels.wrap(sortResponseWrapper));
        args.putParcelable(SORT_REQUEST_KEY, Parcels.wrap(searchRequest));
        // The selection subject is not kept in the arguments bundle. A fragment recreated by the
        // system gets a fresh one from the field initializer.
        fragment.selectionSubject = rx.subjects.PublishSubject.create();
        fragment.setArguments(args);
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.tz_bottomsheet_sort_hotel, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        component = HotelsApplication.getInstance().component().hotelBookingApi();
        searchRequest = Parcels.unwrap(getArguments().getParcelable(SORT_REQUEST_KEY));
        try {
            // The cast throws ClassCastException when the parent does not implement
            // SortResultListener, which is logged before the sheet dismisses. A null parent casts
            // without error and leaves listener null, which the selection check guards against.
            listener = (SortResultListener) getParentFragment();
        } catch (Exception e) {
            Logger.logException(TAG, e);
            dismissAllowingStateLoss();
        }
        // Views must be bound and the subscriber attached before loadSortData, because loading can
        // show data synchronously from the arguments.
        bindViews(view);
        setupListeners();
        loadSortData();

        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_sort_screen_shown, "hotel_listing", "", "", "", "");
        return view;
    }


    private void setupListeners() {
        sortList.setOnItemClickListener((parent, view, position, id) -> selectionSubject.onNext(position));
        subscriptions.add(selectionSubject.subscribe(position -> {
            // move the selection to the tapped option and report it to the listing
            if (position < adapter.getCount() && listener != null && adapter.selectedPosition != -1
                    && adapter.selectedPosition != position.intValue()) {
                selectedId = adapter.getAttribute(position).id;
                listener.onErrorMessage(selectedId);
                // The old row is cleared before selectedPosition is overwritten, since this line
                // still needs the previous index.
                adapter.getAttribute(adapter.selectedPosition).selected = false;
                adapter.getAttribute(position).selected = true;
                adapter.notifyDataSetChanged();
                adapter.selectedPosition = position;
                HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_sort_by_applied, "hotel_listing",
                        String.valueOf(searchRequest.placeId), HotelRequestHelper.getSearchLabel(searchRequest),
                        selectedId, "");
            }
            // Runs for every tap, whether or not the selection changed.
            dismissAllowingStateLoss();
        }, throwable -> {
            Logger.log(TAG, (Object) throwable);
            dismissAllowingStateLoss();
        }));
    }


    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(ResourceIds.IdRes.text_title);
        sortList = (LinearListView) view.findViewById(ResourceIds.IdRes.list_sort);
        progressBar = (JhampakView) view.findViewById(ResourceIds.IdRes.progress_bar);
        ViewUtils.show(progressBar);
        ViewUtils.hide(titleView, sortList);
    }

    private void loadSortData() {
        HotelFilterSortResponseWrapper responseWrapper = Parcels.unwrap(getArguments().getParcelable(SORT_DATA_KEY));
        if (responseWrapper == null) {
            // Network path, used when no sort data was passed in. On failure a toast is shown, the
            // failure is logged and the sheet dismisses.
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(component.sortSearch(searchRequest))
                    .compose(NetworkModule.schedulersTransformer())
                    .subscribe(loadedWrapper -> {
                        showSortData(loadedWrapper);
                        listener.onSortResponse(loadedWrapper);
                    }, throwable -> {
                        Logger.reportException(throwable);
                        ZalretoApplication.getInstance().showToast(getString(ResourceIds.StringIds.tz_pref_loading_fail));
                        HotelErrorReporter.logFailure("sort", ErrorUtils.getErrorMessage(throwable), "hotel_listing");
                        dismissAllowingStateLoss();
                    }));
        } else {
            showSortData(responseWrapper);
        }
    }

    private void showSortData(HotelFilterSortResponseWrapper responseWrapper) {
        // Any failure while building the list, such as an empty hotelFilterSortList making get(0)
        // throw, ends in an error toast and dismissal.
        try {
            HotelImageUrlMeta urlMeta = new HotelImageUrlMeta(responseWrapper.imgBase, responseWrapper.deviceType, responseWrapper.imgExt);
            // Only the attributes of the first filter-sort entry become rows; the subject is
            // handed to the adapter as well.
            adapter = new SortDealAdapter(getActivity(), responseWrapper.hotelFilterSortList.get(0).attributes, urlMeta, selectionSubject);
            sortList.setAdapter(adapter);
            ViewUtils.hide(progressBar);
            ViewUtils.show(titleView, sortList);
            ViewUtils.setText(titleView, responseWrapper.title);
        } catch (Exception e) {
            Logger.logException(TAG, e);
            ZalretoApplication.getInstance().showToast(getString(ResourceIds.StringIds.tz_error_text));
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hands the composite created in onCreateView to NetworkModule.unsubscribe, covering both
        // the sort request and the selection subscription.
        NetworkModule.unsubscribe(subscriptions);
    }
}
