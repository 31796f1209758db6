/*
 * Shows a bottom sheet of travellers to pick from. newInstance stores a title and a traveller list
 * in the arguments; onCreateView resolves the host listener and creates the subscriptions, API and
 * selection subject, which must exist before onViewCreated binds views, wires clicks and loads
 * data. If the stored list is empty, the user profile is fetched, turned into display items with
 * an extra add-new row, reported to the listener and shown; otherwise the stored list is shown
 * directly. Row clicks flow through selectionSubject, which updates the adapter's selected row,
 * informs the listener and dismisses. onDestroyView disposes all subscriptions.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelTravellerAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.listeners.TravellerListener;
import com.valvaro.hotels.models.HotelTravellerData;
import com.valvaro.hotels.models.HotelTravellerListItem;
import com.valvaro.hotels.models.TravellersResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class HotelTravellerBottomSheet extends BottomSheetDialogFragment {

    private static final String TAG = HotelTravellerBottomSheet.class.getSimpleName();
    private static final String ARG_TRAVELLER_TITLE = "hotel_traveller_title";
    private static final String ARG_TRAVELLER_DATA = "hotel_traveller_data";
    /**
     * Set only by setSelectedTraveller; read while building items from a profile response to find
     * the row to preselect.
     */
    private static final String ARG_SELECTED_TRAVELLER = "hotel_selected_traveller";

    /**
     * Created in initDependencies and disposed in onDestroyView; holds the profile request and the
     * selection subscription.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private TextView titleView;
    private LinearListView listView;
    private JhampakView progressBar;
    private HotelBookingApi component;
    /**
     * The host activity cast in initActivity; it stays null if the cast fails, which the selection
     * handler checks for.
     */
    TravellerListener listener;
    /**
     * Carries clicked row positions from the list view's click listener; the adapter is also given
     * it in showTravellers.
     */
    rx.subjects.PublishSubject<Integer> selectionSubject;

    HotelTravellerAdapter adapter;
    /**
     * Index of the preselected traveller, or -1 for none; reset in bindViews and set while
     * converting a profile response.
     */
    int selectedIndex;

    public static HotelTravellerBottomSheet newInstance(String title, List<HotelTravellerListItem> hotelTravellers) {
        Bundle bundle = new Bundle();
        HotelTravellerBottomSheet bottomSheet = new HotelTravellerBottomSheet();
        bundle.putString(ARG_TRAVELLER_TITLE, title);
        bundle.putParcelable(ARG_TRAVELLER_DATA, Parcels.wrap(hotelTravellers));
        bottomSheet.setArguments(bundle);
        return bottomSheet;
    }

    /**
     * Writes into the existing arguments bundle, so it must be called after newInstance and before
     * the profile list is built; null or empty ids are ignored.
     */
    public void setSelectedTraveller(String travellerId) {
        if (!TextUtils.isEmpty(travellerId)) {
            getArguments().putString(ARG_SELECTED_TRAVELLER, travellerId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.tz_bottomsheet_sort_hotel, container, false);
        initActivity();
        initDependencies();
        return view;
    }

    private void initActivity() {
        try {
            // A host that does not implement TravellerListener throws ClassCastException here; the
            // error is logged and the sheet dismissed.
            listener = (TravellerListener) getActivity();
        } catch(Exception exception) {
            Logger.logError(TAG, exception);
            dismissAllowingStateLoss();
        }
    }

    private void initDependencies() {
        // These must exist before onViewCreated, since bindListeners subscribes to the subject and
        // loadTravellers adds to the subscriptions.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        component = HotelsApplication.getInstance().component().hotelBookingApi();
        selectionSubject = rx.subjects.PublishSubject.create();
    }

    private void loadTravellers() {
        // When isEmptyList reports the stored list empty, travellers are fetched from the user
        // profile instead.
        List<HotelTravellerListItem> travellerListItems = Parcels.unwrap(getArguments().getParcelable(ARG_TRAVELLER_DATA));
        if (StringUtils.isEmptyList(travellerListItems)) {
            // A response with travellers is first passed whole to onTravellerSelected, then
            // converted into list items.
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(component.getUserProfile()).compose(NetworkModule.errorTransformer())
                    .flatMap(travellersResponse -> {
                        if (travellersResponse != null && !StringUtils.isEmptyList(travellersResponse.travellers)) {
                            listener.onTravellerSelected(travellersResponse);
                        }
                        return travellerObservable(travellersResponse);
                    }).subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(travellers -> {
                        if (!StringUtils.isEmptyList(travellers)) {
                            listener.onTravellersLoaded(travellers);
                        }
                        showTravellers(travellers);
                    }, throwable -> {
                        // Any failure, including a null response that makes travellerObservable
                        // throw, shows a toast and closes the sheet.
                        Logger.logError(throwable);
                        ZalretoApplication.getInstance().showToast(getString(ResourceIds.StringIds.tz_pref_loading_fail));
                        dismissAllowingStateLoss();
                    }));
        } else {
            // selectedIndex stays -1 on this path, so no row is preselected by id.
            showTravellers(travellerListItems);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views and the selection subscription must be in place before loading,
        // because the stored-list path shows items at once.
        bindViews(view);
        bindListeners();
        loadTravellers();
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(ResourceIds.IdRes.text_title);
        listView = (LinearListView) view.findViewById(ResourceIds.IdRes.list_sort);
        progressBar = (JhampakView) view.findViewById(ResourceIds.IdRes.progress_bar);
        // Start with no preselection; travellerObservable may set it before showTravellers runs,
        // and the spinner stays visible until then.
        selectedIndex = -1;
        ViewUtils.show(progressBar);
        ViewUtils.hide(titleView, listView);
        // Reports that the traveller list was shown, with the page name and empty extra fields.
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_traveller_list_shown, "hotel_order_review", "",
                "", "", "");
    }

    private void bindListeners() {
        // Row clicks become positions on selectionSubject; the subscription below handles them.
        listView.setOnItemClickListener((linearListView, view, position, id) -> selectionSubject.onNext(position));

        // handle selection
        subscriptions.add(selectionSubject.subscribe(position -> {
            // Acts only for an existing row, with a listener, that differs from the current
            // selection; e.g. with three rows and row 1 selected, clicking row 2 clears row 1,
            // marks row 2 and stores 2.
            if (position < adapter.getCount() && listener != null && adapter.selectedPosition != position) {
                listener.onTravellerCountChanged(position);
                // -1 means nothing was selected yet, so there is no row to clear.
                if (adapter.selectedPosition != -1) {
                    adapter.getTraveller(adapter.selectedPosition).selected = false;
                }
                adapter.getTraveller(position).selected = true;
                adapter.selectedPosition = position;
            }
            // Runs for every click, whether or not the selection changed.
            dismissAllowingStateLoss();
        }));
    }

    @NonNull
    private rx.Observable<List<HotelTravellerListItem>> travellerObservable(TravellersResponse travellersResponse) {
        // Observable.create defers the conversion until subscription, and any exception inside it,
        // such as from a null response, reaches subscribers as onError.
        return rx.Observable.create(subscriber -> {
            try {
                String selectedId = getArguments().getString(ARG_SELECTED_TRAVELLER);
                List<HotelTravellerListItem> travellerList = new ArrayList<>();
                for (int index = 0; index < travellersResponse.travellers.size(); index++) {
                    HotelTravellerData hotelTravellerData = travellersResponse.travellers.get(index);
                    String travellerName = "";
                    // Title code 2 gives Mrs, 3 gives Ms, and any other value Mr.
                    String nameTitle = hotelTravellerData.title == 2 ? "Mrs" : hotelTravellerData.title == 3 ? "Ms" : "Mr";
                    // The title is only added with a first name; with just a last name the text
                    // starts with a space, and with neither it stays empty.
                    if (!TextUtils.isEmpty(hotelTravellerData.firstName)) {
                        travellerName = nameTitle + " " + hotelTravellerData.firstName;
                    }
                    if (!TextUtils.isEmpty(hotelTravellerData.lastName)) {
                        travellerName = travellerName + " " + hotelTravellerData.lastName;
                    }
                    // Type 1 marks a traveller row; the trailing add-new row uses type 2.
                    HotelTravellerListItem listItem = new HotelTravellerListItem(travellerName, 1);
                    // Case-insensitive id match; if several travellers match, the last one wins.
                    if (!TextUtils.isEmpty(selectedId) && selectedId.equalsIgnoreCase(hotelTravellerData.id)) {
                        selectedIndex = index;
                    }
                    travellerList.add(listItem);
                }
                // Always appended, so the emitted list is never empty.
                travellerList.add(new HotelTravellerListItem(getString(ResourceIds.StringIds.tz_add_new_adult), 2));
                subscriber.onNext(travellerList);
                subscriber.onCompleted();
            } catch (Exception exception) {
                subscriber.onError(exception);
            }
        });
    }

    private void showTravellers(List<HotelTravellerListItem> travellerListItems) {
        try {
            // Applies the preselection found by travellerObservable; -1 leaves every row's stored
            // selected flag as it is.
            if (selectedIndex != -1) {
                travellerListItems.get(selectedIndex).selected = true;
            }
            // The adapter shares the same selectionSubject as the list view's click listener.
            adapter = new HotelTravellerAdapter(travellerListItems, getActivity(), selectionSubject);
            listView.setAdapter(adapter);
            ViewUtils.hide(progressBar);
            ViewUtils.show(titleView, listView);
            ViewUtils.setText(titleView, getArguments().getString(ARG_TRAVELLER_TITLE));
        } catch (Exception e) {
            // Any failure while showing the list is logged, shows a generic error toast and closes
            // the sheet.
            Logger.logError(TAG, e);
            ZalretoApplication.getInstance().showToast(getString(ResourceIds.StringIds.tz_error_text));
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the profile request and the selection subscription together with the view, so
        // their callbacks stop once the views are gone.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
