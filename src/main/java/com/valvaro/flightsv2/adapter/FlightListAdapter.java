/*
 * Lists flight results for one company id in a RecyclerView and turns row taps into selection
 * events. Holders push tapped positions into clickSubject. A subscription started in the
 * constructor passes each position to ItemClickAction, which updates selectedPosition through
 * selectItem and emits the flight with the trip type on selectionSubject. A second subscription on
 * the shared discountChanges subject keeps discountApplied current. Every bind packs the adapter's
 * state into a new FlightSearchState for the holder, and both subscriptions are released when the
 * adapter is detached.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.flights.resources.R;
import com.zalreto.data.Reading;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightFare;
import com.valvaro.flightsv2.model.FlightItem;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightSearchState;
import com.valvaro.flightsv2.model.FlightsData;
import com.valvaro.flightsv2.model.FlightsDiscountData;
import com.valvaro.flightsv2.view.viewholder.BaseFlightViewHolder;
import com.valvaro.flightsv2.view.viewholder.CollapsingViewHolder;
import com.valvaro.flightsv2.view.viewholder.CombinedFlightViewHolder;
import com.valvaro.flightsv2.view.viewholder.ExpandingViewHolder;
import com.valvaro.flightsv2.view.viewholder.SplitFareViewHolder;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FlightListAdapter extends RecyclerView.Adapter {

    /**
     * TAG is package-visible so ItemClickAction can log under the same tag.
     */
    final String TAG = FlightListAdapter.class.getSimpleName();

    private final boolean compactLayout;
    /**
     * flights is package-visible because ItemClickAction reads it to check positions and pick the
     * selected flight.
     */
    List<FlightItem> flights;
    private FlightItem selectedItem;

    /**
     * A selectedPosition of -1 means nothing is selected. companyId first comes from the
     * constructor, and setFlights later replaces it with the company of the selected item's
     * display fare.
     */
    private int selectedPosition = -1, companyId;

    private LayoutInflater inflater;
    private HashMap<String, String> labels;

    /**
     * A tripType of 1 means onward: it picks the onward discount mapping and ExpandingViewHolder.
     * Any other value picks the return mapping and CollapsingViewHolder. The trip type is also
     * sent with every selection event.
     */
    final int tripType;

    private rx.subjects.PublishSubject<Integer> clickSubject;
    rx.subjects.PublishSubject<Pair<FlightItem, Integer>> selectionSubject;

    /**
     * fareSubject is created here, handed to every holder as filterState, and exposed through
     * getFareSubject for outside subscribers.
     */
    private rx.subjects.PublishSubject<Pair<Boolean, Boolean>> fareSubject;
    private rx.subjects.PublishSubject<Reading> discountChanges;
    private final CompositeSubscription subscriptions;

    /**
     * This nested map is handed to holders as faresByClass. It stays null when no discount data is
     * supplied.
     */
    private HashMap<String, HashMap<String, List<FlightFare>>> discountMapping;

    private FlightSearchBoxModel searchModel;

    private boolean discountApplied;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseFlightViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FlightListAdapter(Context context, FlightsData flightsData, FlightsDiscountData flightsDiscountData,
                             HashMap<String, String> filterLabels, rx.subjects.PublishSubject<Reading> discountChanges, int tripType, boolean compactLayout, int companyId, boolean discountApplied) {
        flights = flightsData.getFlightsListForCompanyId(companyId);
        labels = filterLabels;
        this.discountChanges = discountChanges;
        this.tripType = tripType;
        this.inflater = LayoutInflater.from(context);
        this.compactLayout = compactLayout;
        this.clickSubject = rx.subjects.PublishSubject.create();
        this.selectionSubject = rx.subjects.PublishSubject.create();
        this.fareSubject = rx.subjects.PublishSubject.create();
        this.subscriptions = new CompositeSubscription();
        this.companyId = companyId;
        this.discountApplied = discountApplied;

        // The discount mapping is chosen before any row can bind. Both subscriptions start here,
        // so taps and discount toggles are handled from the first emission.
        applyDiscounts(flightsDiscountData);
        subscribeItemClicks();
        subscribeDiscountChanges();
    }

    public BaseFlightViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseFlightViewHolder holder = null;

        switch (viewType) {
            // View type 1 is a single trip row whose layout depends on compactLayout and tripType.
            // View type 2 is the combined-trip row.
            case 1:
                holder = createTripViewHolder(parent);
                break;

            case 2:
                View fareView = inflater.inflate(R.layout.tz_item_flight_list_combain_trip_layout, parent, false);
                holder = new CombinedFlightViewHolder(fareView, clickSubject);
                break;

            default:
                // An unknown type is logged and falls back to the trip holder, since RecyclerView
                // does not accept a null holder.
                Logger.error(TAG, "Different View type from backend " + viewType, new Throwable());
                holder = createTripViewHolder(parent);
        }

        return holder;
    }

    private BaseFlightViewHolder createTripViewHolder(ViewGroup parent) {
        BaseFlightViewHolder holder;
        // The compact layout chooses its holder by trip type. The full layout always uses
        // SplitFareViewHolder, whatever the trip type.
        if (compactLayout) {
            View fareView = inflater.inflate(R.layout.tz_item_flight_list, parent, false);
            holder = tripType == 1 ? new ExpandingViewHolder(fareView, discountChanges, clickSubject) : new CollapsingViewHolder(fareView, discountChanges, clickSubject);
        } else {
            View fareView = inflater.inflate(R.layout.tz_item_flight_full_view, parent, false);
            holder = new SplitFareViewHolder(fareView, clickSubject);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row takes the view type of the first flight, so one list never mixes row types.
        // RecyclerView does not ask for a view type when getItemCount is 0, so an empty list never
        // reaches flights.get(0).
        return flights.get(0).viewType;
    }

    public void bindViewHolder(final BaseFlightViewHolder holder, final int position) {
        // A new state object is built on each bind. selectedPosition travels in sortOrder and
        // discountApplied in isRoundTrip, so holders read them under those names.
        FlightSearchState state = new FlightSearchState();
        state.selectedPosition = position;
        state.onwardFlight = flights.get(position);
        state.faresByClass = discountMapping;
        state.returnFlight = selectedItem;
        state.filterSelections = labels;
        state.sortOrder = selectedPosition;
        state.isRoundTrip = discountApplied;
        state.filterState = fareSubject;
        // Any exception from holder.bind is caught and logged with the search route. The row then
        // stays as bind left it instead of stopping the whole list.
        try {
            holder.bind(state);
        } catch (Exception e) {
            logError(e);
        }
    }

    private void logError(Exception e) {
        StringBuilder key = new StringBuilder();
        // The key joins the source code, destination code and round-trip flag with hyphens.
        // Without a search model, the logged message is an empty string.
        if (StringUtils.isNotNull(searchModel)) {
            key.append(searchModel.src.code).append("-").append(searchModel.des.code).append("-").append(searchModel.isRoundTrip);
        }
        Logger.error(TAG, key.toString(), e);
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    private void subscribeItemClicks() {
        // Work is subscribed on the io scheduler, but results are delivered on the main thread.
        // That matters because selectItem calls notifyItemChanged.
        Subscription subscription = clickSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemClickAction.create(this), ErrorLogAction.getInstance());
        subscriptions.add(subscription);
    }

    private void subscribeDiscountChanges() {
        // Errors and completion are ignored. onNext only stores the flag and does not refresh
        // rows, so the new value shows up on the next bind.
        Subscription subscription = discountChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Reading>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Reading reading) {
                        discountApplied = reading.enabled;
                    }
                });
        subscriptions.add(subscription);
    }

    final void selectItem(int position) {
        // Both the previous row and the new row are notified, so each rebinds with the new
        // selectedPosition.
        int prev = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(prev);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Nothing is refreshed here. The caller must notify the adapter for the change to show.
     */
    public void setSelected(FlightItem flight, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.selectedItem = flight;
    }

    public rx.subjects.PublishSubject<Pair<FlightItem, Integer>> getSelectionSubject() {
        return selectionSubject;
    }

    public rx.subjects.PublishSubject<Pair<Boolean, Boolean>> getFareSubject() {
        return fareSubject;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        NetworkModule.unsubscribe(subscriptions);
    }

    private boolean isOnwardTrip() {
        return tripType == 1;
    }

    private void applyDiscounts(FlightsDiscountData data) {
        if (!StringUtils.isNull(data)) {
            // The mapping is picked by trip type. Null data leaves the mapping as it was, which is
            // null at construction time.
            discountMapping = isOnwardTrip() ? data.onWardDiscountMapping : data.onReturnDiscountMapping;
        }
    }

    public void setSelectedFlight(FlightItem item) {
        selectedItem = item;
        notifyDataSetChanged();
    }


    public void setFlights(List<FlightItem> flights, FlightItem selectedItem, int selectedFlightPosition) {
        this.flights = flights;
        this.selectedItem = selectedItem;
        // selectedItem must not be null here, because the company id is read from its display
        // fare.
        this.companyId = selectedItem.getDisplayFare().companyId;
        this.selectedPosition = selectedFlightPosition;
        notifyDataSetChanged();
    }

    public void setSearchModel(FlightSearchBoxModel model) {
        this.searchModel = model;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public FlightItem getSelectedFlight() {
        // Returns null for -1. Any other value must be a valid index into the current flights
        // list.
        if (selectedPosition >= 0) {
            return flights.get(selectedPosition);
        }
        return null;
    }

    public void updateFare(FlightFare flightFare, int flightPosition, FlightItem itemOnReturn) {
        this.selectedItem = itemOnReturn;
        // This needs a current selection. With selectedPosition at -1, getSelectedFlight returns
        // null and this call throws.
        getSelectedFlight().setDisplayFare(flightFare, flightPosition);
        notifyItemChanged(selectedPosition);
    }
}
