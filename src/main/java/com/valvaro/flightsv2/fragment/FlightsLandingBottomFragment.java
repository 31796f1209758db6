/*
 * Shows the lower part of the flights landing screen: a RecyclerView fed by LandingAdapter with
 * the search box and upcoming-booking items. Clicks are forwarded to the host activity when it
 * implements LandingActionListener. buildPresenter creates the CompositeSubscription shared by the
 * presenter, the adapter and the event-bus listener, so the presenter must exist before
 * setupRecycler runs, and everything is disposed in onDetach. Each resume asks the presenter to
 * load. Each data, content, empty or error callback copies the presenter's items into the adapter,
 * and error sections are reported under the flights landing screen.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.JhampakView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.adapter.LandingAdapter;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.viewstate.SearchViewState;
import com.valvaro.flightsv2.landing.FlightsLandingPresenter;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.mvp.contract.UpcomingBookingItemCallback;
import com.valvaro.flightsv2.view.FlightsLandingUpcomingBookingView;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem;

import flights.config.R;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.MvpLceFragment;

public class FlightsLandingBottomFragment extends MvpLceFragment<FlightsLandingUpcomingBookingView, FlightsLandingPresenter,
        FlightsLandingUpcomingBooking> implements FlightSearchBoxItemListener, UpcomingBookingItemCallback,
        FlightsLandingUpcomingBookingView {

    private RecyclerView recyclerView;
    private LandingAdapter adapter;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Taken from the review component's chatApi binding and handed to the presenter.
     */
    private SchedulerProvider tracker;
    private JhampakView loaderView;

    /**
     * Set only when the host activity implements the interface. Otherwise it stays null and item
     * clicks are dropped.
     */
    private LandingActionListener listener;

    @Override
    public void loadData() {

    }

    /**
     * Every state except loading points at the recycler, so content, data, error and empty all
     * leave the list on screen.
     */
    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public View getDataView() {
        return recyclerView;
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    @Override
    public View getErrorView() {
        return recyclerView;
    }

    @Override
    public View getEmptyView() {
        return recyclerView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    public interface LandingActionListener {

        void onSearchBoxAction(FlightSearchBoxModel o, int position);

        void onBookingItemClicked(FlightsLandingUpcomingBookingItem upcomingBookingItem);

        void onLandingCtaClicked();
    }

    @NonNull
    @Override
    public FlightsLandingPresenter createPresenter() {
        return buildPresenter();
    }

    @NonNull
    @Override
    public FlightsLandingPresenter getPresenter() {
        return requirePresenter();
    }

    public static FlightsLandingBottomFragment newInstance(String screenName) {

        Bundle args = new Bundle();

        FlightsLandingBottomFragment fragment = new FlightsLandingBottomFragment();
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen name is written into the caller's bundle, which then becomes the arguments.
     */
    public static FlightsLandingBottomFragment newInstanceWithBundle(@NonNull Bundle args,
            @NonNull String screenName) {

        FlightsLandingBottomFragment fragment = new FlightsLandingBottomFragment();
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns "" when there are no arguments, and null when arguments exist without "screen_name".
     */
    private String getScreenName() {
        return getArguments() != null ? getArguments().getString("screen_name") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_landing_bottom, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_flights_landing);
        loaderView = (JhampakView) view.findViewById(R.id.loader_state);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
        if (getActivity() instanceof LandingActionListener) {
            listener = (LandingActionListener) getActivity();
        }
        subscribeToConfig();
    }

    private void setupRecycler() {
        // The fragment serves as both item listeners, and the adapter shares the subscription set
        // that buildPresenter created.
        adapter = new LandingAdapter(getActivity(), this, this, subscriptions);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @NonNull
    public FlightsLandingPresenter requirePresenter() {
        return super.getPresenter();
    }

    @NonNull
    public FlightsLandingPresenter buildPresenter() {
        ReviewComponent reviewComponent = FlightsApplication.getInstance().component().plus(new ReviewModule());
        tracker = reviewComponent.chatApi();
        // Shared with the presenter and later with the adapter and event listener, so one dispose
        // in onDetach ends them all.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        return new FlightsLandingPresenter(reviewComponent.appConfig(), tracker, subscriptions);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new SearchViewState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again on every resume, not only on first creation.
        requirePresenter().load();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.pauseBannerAutoScroll();
    }

    @Override
    public void showAnimatedData(FlightsLandingUpcomingBooking o) {
        super.showAnimatedData(o);
        // The presenter stores the new booking first, so the refresh below reads the updated
        // items.
        requirePresenter().updateUpcomingBooking(o);
        refreshBookings();
    }

    @Override
    public void showContent() {
        super.showContent();
        refreshBookings();
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        refreshBookings();
        logError("upcoming_booking_landing_card", e);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        refreshBookings();
        logError("upcoming_booking_landing_card", e);
    }

    @Override
    public void showLoadError(Throwable e) {
        logError("config", e);
    }

    @Override
    public void showRetryError(Throwable e) {
        logError("fetch_banners_request_data", e);
    }

    @Override
    public void showNetworkError(Throwable e) {
        logError("dfp_banner_request", e);
    }

    /**
     * Each report builds a fresh review subcomponent and logs under "flights_landing" with the
     * given section and mapped error type.
     */
    private void logError(String section, Throwable e) {
        FlightsApplication.getInstance().component().plus(new ReviewModule()).appConfig().trackEventDirect(getString(R.string.tz_flights_screen_errors),
                "flights_landing", section, AppUtils.errorType(e), "");
    }

    private void refreshBookings() {
        // A null or empty item list leaves the adapter's current items. The first-load flag is
        // cleared only after items are actually applied.
        if (!StringUtils.isEmptyList(requirePresenter().getItems())) {
            adapter.setItems(requirePresenter().getItems());
            requirePresenter().setFirstLoad(false);
        }
    }

    @Override
    public void onItemSelected(FlightSearchBoxModel o, int position) {
        if (listener != null) {
            listener.onSearchBoxAction(o, position);
        }
    }

    @Override
    public void onBookingSelected(FlightsLandingUpcomingBookingItem upcomingBookingItem) {
        if (listener != null) {
            listener.onBookingItemClicked(upcomingBookingItem);
        }
    }

    @Override
    public void onRetry() {
        // Opens the bookings screen with this fragment's screen name before notifying the host.
        FlightUtils.startBookingsActivity(getActivity(), getScreenName());
        if (listener != null) {
            listener.onLandingCtaClicked();
        }
    }

    @Override
    public void showCount(int selectedTravellerType) {
        // The traveller type is used directly as the adapter position to refresh.
        adapter.notifyItemChanged(selectedTravellerType);
    }

    // The presenter's first-load flag follows the published event value
    private void subscribeToConfig() {
        // The first-load flag follows each published value, and errors on this stream are
        // swallowed.
        subscriptions.add(ZalretoApplication.getInstance().component().eventBus().subscribe(
                FlightsEvents.THIRD_FLAG_EVENT,
                rx.observers.Subscribers.create((Boolean flag) -> requirePresenter().setFirstLoad(flag),
                        error -> { })));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing here also ends the subscriptions given to the presenter and adapter.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
