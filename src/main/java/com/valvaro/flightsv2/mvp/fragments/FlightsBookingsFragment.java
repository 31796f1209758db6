/*
 * Shows one tab of the user's flight bookings, chosen by bookingType, and switches between a list,
 * a loader, an error view and an empty-state layout through the view getters the base LCE fragment
 * uses. newInstance stores the tab type and screen name as arguments, onCreate reads them back,
 * and createPresenter hands bookingType and an analytics repository to the presenter that loads
 * the data. Results come back through showData, showContent, showError and showEmpty, and each
 * reports to analytics through trackTabs. The shared fields bookingCount, hasError, errorMessage
 * and userVisible let setUserVisibleHint replay the last report when the tab becomes visible.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.UpcomingBookingAdapter;
import com.valvaro.flightsv2.analytics.UpcomingBookingRepository;
import com.valvaro.flightsv2.constants.BookingState;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.mvp.contract.LandingUpcomingBookingContract;
import com.valvaro.flightsv2.mvp.contract.MessageView;
import com.valvaro.flightsv2.mvp.presenter.UpcomingBookingsPresenter;
import com.valvaro.flightsv2.mvp.view.UpcomingBookingDividerDecoration;
import com.valvaro.flightsv2.mvp.viewstate.FlightsLandingViewState;
import com.valvaro.flightsv2.utils.FlightsUtils;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;

import flights.config.R;

public class FlightsBookingsFragment extends BaseMvpLceFragment<LandingUpcomingBookingContract.LandingUpcomingBookingView,
        LandingUpcomingBookingContract.LandingUpcomingBookingPresenter,
        FlightsLandingUpcomingBooking> implements MessageView, LandingUpcomingBookingContract.LandingUpcomingBookingView {

    private static final String TAG = FlightsBookingsFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String bookingTypeKey = "key_booking_type";
    private static final String screenNameKey = "key_screen_name";
    private static final String zeroString = "0";
    private int bookingType;
    private RelativeLayout errorLayout;

    private RecyclerView bookingsList;
    private JhampakView loaderView;
    private TextView bookNowButton;
    private ErrorView errorView;
    private TextView primaryErrorText;
    private TextView secondaryErrorText;
    private TextView noInternetText;
    /**
     * -1 means no count has been shown yet; setData stores the list size and showContent stores 0.
     */
    private int bookingCount = -1;
    /**
     * Set by showError and showEmpty and cleared only by reloadBookings, so an old error is
     * replayed on each later visibility change until a retry.
     */
    private boolean hasError;
    /**
     * Mirrors the last visibility hint and is sent as "1" or "0" by trackTabs.
     */
    private boolean userVisible;
    private String errorMessage;
    private UpcomingBookingRepository analytics;
    private String screenName;

    /**
     * Arguments go in a Bundle so the framework can restore them when it recreates the fragment;
     * onCreate reads them back.
     */
    public static FlightsBookingsFragment newInstance(@BookingState int bookingType, String screenName) {
        FlightsBookingsFragment fragment = new FlightsBookingsFragment();
        Bundle args = new Bundle();
        args.putInt(bookingTypeKey, bookingType);
        args.putString(screenNameKey, screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, and getArguments is only set when the fragment
        // is built through newInstance.
        bookingType = getArguments().getInt(bookingTypeKey);
        screenName = getArguments().getString(screenNameKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_flights_bookings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * On becoming visible, replays the last state to analytics. After showEmpty both flags are set
     * (hasError true, bookingCount 0), so two events fire: one with count "0" and one with the
     * error message.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (bookingCount != -1)
                trackTabs("" + bookingCount, "");
            if (hasError)
                trackTabs("", errorMessage);
        }
    }

    /**
     * The book-now button and both empty-state texts are looked up inside errorLayout, which
     * getContentView returns as the empty-state view.
     */
    private void bindViews(View view) {
        bookingsList = (RecyclerView) view.findViewById(R.id.flights_bookings_content_view);
        loaderView = (JhampakView) view.findViewById(R.id.flights_booking_loader_view);
        errorView = (ErrorView) view.findViewById(R.id.flights_booking_error_view);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        errorLayout = (RelativeLayout) view.findViewById(R.id.tz_view_booking_error_view);
        bookNowButton = (TextView) errorLayout.findViewById(R.id.tz_btn_book_now);

        if (bookNowButton != null)
            bookNowButton.setOnClickListener(v -> FlightsUtils.openFlightSearch(getActivity()));

        primaryErrorText = (TextView) errorLayout.findViewById(R.id.tz_tv_error_primary);
        secondaryErrorText = (TextView) errorLayout.findViewById(R.id.tz_tv_error_secondary);

        // The retry button on the error view starts a fresh load.
        errorView.retryButton.setOnClickListener(v -> reloadBookings());
    }

    /**
     * Clears hasError first so a later visibility change does not re-report the old error, and
     * shows the loader directly before asking the presenter to load.
     */
    void reloadBookings() {
        hasError = false;
        loaderView.setVisibility(View.VISIBLE);
        getPresenter().loadData(true);
    }

    @Override
    @NonNull
    public FlightsLandingViewState createViewState() {
        return new FlightsLandingViewState();
    }

    @Override
    public FlightsLandingViewState getViewState() {
        return (FlightsLandingViewState) super.getViewState();
    }

    @Override
    @NonNull
    public UpcomingBookingsPresenter createPresenter() {
        // Builds a subcomponent from the application component and keeps its repository in
        // analytics, which trackTabs and logError later use, so they rely on this method having
        // run.
        ReviewComponent flightsAnalyticsComponent = FlightsApplication.getInstance()
                .component().plus(new ReviewModule());
        analytics = flightsAnalyticsComponent.fareCalculator();
        return new UpcomingBookingsPresenter(analytics, bookingType,
                flightsAnalyticsComponent.chatApi());
    }

    @Override
    @NonNull
    public UpcomingBookingsPresenter getPresenter() {
        return (UpcomingBookingsPresenter) super.getPresenter();
    }

    /**
     * Reuses the booking kept in the view state when there is one; otherwise asks the presenter to
     * load.
     */
    @Override
    public void loadData() {
        FlightsLandingViewState viewState = getViewState();
        if (viewState == null || viewState.getBooking() == null) {
            getPresenter().loadData();
        } else {
            setData(viewState.getBooking());
        }
    }

    @Override
    public void showData(FlightsLandingUpcomingBooking data) {
        super.showData(data);
        setData(data);
    }

    @Override
    public void showAnimatedData(FlightsLandingUpcomingBooking data) {
        super.showAnimatedData(data);
        setData(data);
    }

    /**
     * Saves the data in the view state, then a non-empty list gets a vertical layout manager,
     * divider and adapter. For example 3 bookings set bookingCount to 3 and report "3"; a null or
     * empty list falls through to showContent, which shows the empty state and reports "0".
     */
    public void setData(FlightsLandingUpcomingBooking data) {
        getViewState().setBooking(data);
        if (data.data != null && data.data.size() > 0) {
            bookingsList.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            bookingsList.addItemDecoration(new UpcomingBookingDividerDecoration(getActivity()));
            bookingsList.setAdapter(new UpcomingBookingAdapter(data, this));
            bookingCount = data.data.size();
            trackTabs(String.valueOf(bookingCount), "");
        } else {
            showContent();
        }
    }

    /**
     * Here "content" is the empty-state layout, so it sets the count to 0, fills the texts for
     * this tab type and reports the zero count.
     */
    @Override
    public void showContent() {
        super.showContent();
        bookingCount = 0;
        showEmptyState(bookingType);
        trackTabs("" + bookingCount, "");
    }

    /**
     * Error type 1 together with the no-internet text; the event carries an empty tab title and
     * the exception message.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hasError = true;
        errorMessage = e.getMessage();
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
        trackTabs("", errorMessage);
        logError(e);
    }

    /**
     * Uses error type 0 and then switches to the empty state, so analytics gets one error event
     * and then a zero-count event.
     */
    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        hasError = true;
        errorMessage = e.getMessage();
        errorView.setErrorType(0);
        trackTabs("", errorMessage);
        logError(e);
        // The tab then shows its own empty state, which this fragment calls content.
        showContent();
    }

    /**
     * The local errorMessage is the error view's title text, not the field of the same name; an
     * empty string is sent when the title view is missing or blank.
     */
    private void logError(Throwable e) {
        String errorMessage = errorView.titleText != null &&
                !StringUtils.isBlank(errorView.titleText.getText()) ?
                errorView.titleText.getText().toString() : "";
        analytics.trackUpcomingClick(getString(R.string.tz_flights_screen_errors),
                screenName, getPresenter().getStatusKey(bookingType),
                AppUtils.errorType(e), errorMessage);
    }

    /**
     * Case 1 uses the upcoming texts, case 2 the completed texts and case 3 the cancelled texts;
     * any other value leaves both texts unchanged. Each listed case shows the book-now button.
     */
    private void showEmptyState(@BookingState int bookingType) {
        switch (bookingType) {
            case 1:
                ViewUtils.setText(primaryErrorText, getString(R.string.tz_no_upcoming_booking_yet));
                ViewUtils.setText(secondaryErrorText, getString(R.string.tz_booking_upcoming_upcoming_secondary));
                setRetryButtonVisible(true);
                break;

            case 2:
                ViewUtils.setText(primaryErrorText, getString(R.string.tz_no_completed_booking_yet));
                ViewUtils.setText(secondaryErrorText, getString(R.string.tz_booking_completed_secondary));
                setRetryButtonVisible(true);
                break;
            case 3:
                ViewUtils.setText(primaryErrorText, getString(R.string.tz_nothing_to_see_here));
                ViewUtils.setText(secondaryErrorText, getString(R.string.tz_booking_cancelled_secondary));
                setRetryButtonVisible(true);
                break;
        }
    }

    /**
     * Toggles bookNowButton; INVISIBLE keeps the button's space in the layout instead of
     * collapsing it.
     */
    private void setRetryButtonVisible(boolean visible) {
        if (visible) {
            bookNowButton.setEnabled(true);
            ViewUtils.setVisibility(bookNowButton, View.VISIBLE);
        } else {
            bookNowButton.setEnabled(false);
            ViewUtils.setVisibility(bookNowButton, View.INVISIBLE);
        }
    }

    /**
     * In every call in this class one of bookingTabTitle or errorMessage is empty, so an event
     * describes either a count or an error.
     */
    private void trackTabs(String bookingTabTitle, String errorMessage) {
        int visibleToUser = userVisible ? 1 : 0;
        analytics.trackUpcomingView(getString(R.string.tz_flights_booked_tabs),
                screenName, visibleToUser + "", getPresenter().getStatusTitle(bookingType),
                bookingTabTitle, errorMessage);
    }

    /**
     * The content view is errorLayout (the empty state); the error and empty views are both
     * errorView, and the data and animated data views are both the list.
     */
    @Override
    public View getContentView() {
        return errorLayout;
    }

    @Override
    public View getDataView() {
        return bookingsList;
    }

    @Override
    public View getDataAnimatedView() {
        return bookingsList;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * The message is treated as a deep link URL and routed through the activity; blank values are
     * ignored.
     */
    @Override
    public void showMessage(@NonNull String url) {
        if (!StringUtils.isBlank(url)) {
            DeepLinkRouter.resolveUrlIntent(url).performAction(getActivity());
        }
    }
}
