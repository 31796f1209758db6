/*
 * Shows the details of one selected flight itinerary and leads the user on to traveller entry, as
 * an MVP fragment with loading, error and data states. The presenter is built from the search
 * request parcelled into the arguments, and load results arrive in showAnimatedData. That method
 * either handles an error payload or calls showFlightDetails, which stores the details in the
 * presenter and binds partners, onward and return child fragments and the bottom fare bar. One
 * CompositeSubscription, created in onCreate, holds the click streams and an event-bus fare
 * listener and is disposed in onDestroy. Changing the airline partner reloads through the
 * presenter and hides the fare bar until new details are bound.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.activity.FlightsTravellerDetailsActivity;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.landing.FlightDetailsPresenter;
import com.valvaro.flightsv2.model.AirlinePartner;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightFareDetails;
import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.mvp.contract.AirlinePartnerCallback;
import com.valvaro.flightsv2.mvp.fragments.FlightsBaseMvpLceFragment;
import com.valvaro.flightsv2.mvp.fragments.FlightsFareDetailsFragment;
import com.valvaro.flightsv2.mvp.fragments.FlightsPartnerSelectionBottomSheetFragment;
import com.valvaro.flightsv2.mvp.view.FlightDetailsView;
import com.valvaro.flightsv2.mvp.view.FlightsTicketSoldByView;
import com.valvaro.flightsv2.mvp.viewstate.FlightDetailsViewState;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsDetailsFragment extends FlightsBaseMvpLceFragment<FlightDetailsView, FlightDetailsPresenter, FlightDetails>
        implements AirlinePartnerCallback, FlightsTicketSoldByView.SoldByClickListener, FlightDetailsView {

    private static final int DEBOUNCE_MS = 1000;
    private static final String TAG = FlightsDetailsFragment.class.getSimpleName();
    private static final String KEY_SCREEN_NAME = "key_screen_name";

    private NestedScrollView scrollView;
    private RelativeLayout contentLayout;
    private ErrorView errorView;
    private JhampakView loaderView;
    private View noContentView;

    private FlightsTicketSoldByView ticketSoldByView;

    private Button bottomCtaButton;
    private TextView breakUpFareTextView;
    private ImageView orderInfoIcon;
    private LinearLayout bottomCtaLayout;

    private LinearLayout fareBreakupLayout;

    /**
     * Started from the throttled bottom CTA. It reads the presenter's current details, so it
     * reflects the last setDetails or setFare.
     */
    final void openTravellerDetails() {
        FlightsTravellerDetailsActivity.start(getContext(), requirePresenter().getDetails());
    }

    /**
     * Created in onCreate so it exists before onViewCreated subscribes to fare events. It collects
     * every click and event subscription and is disposed in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Set only inside buildPresenter. Its total price is the reference passed to fare-change
     * tracking in showAnimatedData.
     */
    private FlightDetailsSearchRequest searchRequest;
    private TextView finalPayableAmountView;

    @NonNull
    @Override
    public FlightDetailsViewState createViewState() {
        return new FlightDetailsViewState();
    }

    @NonNull
    @Override
    public FlightDetailsPresenter createPresenter() {
        // Building the presenter also fills analytics, searchRequest and screenName, so those
        // fields stay null until the base class asks for the presenter.
        return buildPresenter();
    }

    @NonNull
    @Override
    public FlightDetailsPresenter getPresenter() {
        // Goes through requirePresenter, which calls super.getPresenter; calling this.getPresenter
        // there would recurse without end.
        return requirePresenter();
    }

    /**
     * Writes the screen name into the caller's bundle and uses that same bundle as the arguments.
     * The bundle must already hold the parcelled request under "flight_details_search_params",
     * because buildPresenter unwraps it from there.
     */
    public static FlightsDetailsFragment newInstance(@NonNull Bundle searchQuery, String screenName) {

        FlightsDetailsFragment fragment = new FlightsDetailsFragment();
        searchQuery.putString(KEY_SCREEN_NAME, screenName);
        fragment.setArguments(searchQuery);
        return fragment;
    }

    private String screenName;
    private FlightDetailsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_details, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fare bar stays hidden until bindDetails finds details in the presenter.
        ViewUtils.setVisibility(bottomCtaLayout, View.GONE);
        subscribeToConfig();
    }

    @Override
    public void loadData() {
        requirePresenter().loadData();
    }

    @NonNull
    public FlightDetailsPresenter requirePresenter() {
        return super.getPresenter();
    }

    @NonNull
    public FlightDetailsPresenter buildPresenter() {

        // The analytics tracker comes from a review subcomponent built on the flights application
        // component.
        analytics = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();

        // A missing "flight_details_search_params" entry yields a null request, which later fails
        // when its total price is read.
        searchRequest = Parcels.unwrap(getArguments().getParcelable("flight_details_search_params"));
        screenName = getArguments().getString(KEY_SCREEN_NAME);

        return new FlightDetailsPresenter(this, analytics, searchRequest);
    }

    /**
     * These getters tell the base state handling which view belongs to each state. Error and empty
     * share errorView, and contentLayout is the view for animated data.
     */
    @Override
    public View getContentView() {
        return noContentView;
    }

    @Override
    public View getDataView() {
        return noContentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentLayout;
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

    @Override
    public void showContent() {
        super.showContent();
        ViewUtils.setVisibility(contentLayout, View.GONE);
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Empty uses error type 0 and errors use type 1. In both cases retry reloads through the
        // presenter and the failure is reported.
        errorView.setErrorType(0);
        errorView.setOnRetryClickListener(v -> requirePresenter().loadData());
        reportError(e);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setOnRetryClickListener(v -> requirePresenter().loadData());
        reportError(e);
    }

    private void reportError(Throwable e) {
        // The reported section is the error view's visible message when it exists and is not
        // blank, otherwise an empty string. It is sent with the screen name, the fixed
        // "flight_details" label and the mapped error type.
        String section = errorView.messageView != null && !StringUtils.isBlank(errorView.messageView.getText()) ? errorView.messageView.getText().toString() : "";
        analytics.logEventDirect(getString(R.string.tz_flights_screen_errors), screenName, "flight_details", AppUtils.errorType(
                e), section);
    }

    @Override
    public void showAnimatedData(FlightDetails details) {
        super.showAnimatedData(details);

        ((FlightDetailsViewState) getViewState()).setDetails(details);

        // When the error check passes, the error is handled and tracked as a fare change or an
        // error, and details are still shown only if an onward leg is present. Otherwise details
        // are shown and tracked as shown with no error code. Either way the page-shown event fires
        // once per delivery.
        if (hasValidData(details.error)) {
            handleError(details.error, screenName);
            showDetailsOrError(searchRequest.getTotalPrice(), details, analytics.getEventLogger());
            if (!StringUtils.isNull(details.onwardFlightDetails)) {
                requirePresenter().setDetails(details);
                reportErrorCode(details);
                showFlightDetails(details);
            }
        } else {
            showFlightDetails(details);
            requirePresenter().trackDetailsShown(false, "");
        }
        analytics.trackFlightDetailsScreen(getString(R.string.tz_flights_flight_details_page_shown));
    }

    private void reportErrorCode(FlightDetails details) {
        // Called only from the error branch, where details.error is present, so its code can be
        // read.
        requirePresenter().trackDetailsShown(true, details.error.errorCode);
    }

    @Override
    public void showFlightDetails(FlightDetails details) {
        // Must come before bindDetails, which reads the details back from the presenter rather
        // than from the parameter.
        requirePresenter().setDetails(details);

        bindPartners(details);

        addOnwardFragment(details);
        addReturnFragment(details);

        bindDetails();

        scrollToTop();
    }

    private void scrollToTop() {
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.smoothScrollTo(0, 0);
    }

    private void bindPartners(FlightDetails details) {
        if (!StringUtils.isEmptyList(details.partners)) {
            // A single partner is shown as a fixed logo. With two or more, the logo is clickable
            // and calls back onSoldByClick to open partner selection. A null or empty list leaves
            // the view unchanged.
            if (details.partners.size() == 1) {
                ticketSoldByView.setPartner(FlightUtils.getPartnerIconUrl(details.partners));
            } else {
                ticketSoldByView.setPartnerClickable(FlightUtils.getPartnerIconUrl(details.partners), this);
            }
        }
    }

    private void bindViews(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.nsv_flights_details);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_flights_details);
        errorView = (ErrorView) view.findViewById(R.id.ev_flights_details_error_view);
        loaderView = (JhampakView) view.findViewById(R.id.loader_state);
        noContentView = view.findViewById(R.id.no_content);

        ticketSoldByView = (FlightsTicketSoldByView) view.findViewById(R.id.ticket_sold_by_view);

        bottomCtaButton = (Button) view.findViewById(R.id.bottom_cta_btn);
        breakUpFareTextView = (TextView) view.findViewById(R.id.break_up_fare_tv);

        orderInfoIcon = (ImageView) view.findViewById(R.id.order_info_Iv);
        fareBreakupLayout = (LinearLayout) view.findViewById(R.id.ll_fare_breakup);
        finalPayableAmountView = (TextView) view.findViewById(R.id.final_payable_amount);
        bottomCtaLayout = (LinearLayout) view.findViewById(R.id.cta_bottom_view_ll);

        ViewUtils.setVisibility(orderInfoIcon, View.VISIBLE);
        // Tints the info icon with the theme's accent colour after making it visible.
        AppUtils.applyColorFilter(orderInfoIcon.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.color.colorAccent, orderInfoIcon.getContext()));
    }

    private void bindDetails() {
        // Without details the fare bar stays hidden and no click streams are added.
        if (requirePresenter().getDetails() != null) {
            ViewUtils.setVisibility(bottomCtaLayout, View.VISIBLE);
            showPayableAmount(requirePresenter().getDetails().fare);

            TravellersCountData travellerCount = requirePresenter().getDetails().travellers;
            if (travellerCount != null) {
                // For example 2 adults, 1 child and 1 infant give 4, which selects the plural form
                // and formats the count as 4.
                int totalTravellers = travellerCount.adultCount + travellerCount.childCount + travellerCount.infantCount;
                ViewUtils.setText(breakUpFareTextView,
                        getResources().getQuantityString(R.plurals.tz_travellers, totalTravellers, totalTravellers));
            }

            // The CTA opens traveller details, the fare breakup row opens the fare sheet
            subscriptions.add(ViewObservables.throttledClicks(bottomCtaButton, DEBOUNCE_MS)
                    .subscribe(v -> openTravellerDetails(), e -> Logger.logError(TAG, e)));
            // The fare row uses the default throttle interval, while the CTA above uses
            // DEBOUNCE_MS (1000 ms) to block repeated launches.
            subscriptions.add(ViewObservables.throttledClicks(fareBreakupLayout)
                    .subscribe(v -> showFareFragment(requirePresenter().getDetails()), e -> Logger.logError(TAG, e)));
        }
    }

    private void addOnwardFragment(FlightDetails details) {
        if (details.onwardFlightDetails != null) {
            // Replacing rather than adding means a reload swaps the leg fragment instead of
            // stacking a second copy. A null onward leg leaves any earlier fragment in place.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container_depart_flight_info,
                    FlightsOneWayDetailsFragment.newInstance(details, "onward", "flights_flight_details")).commit();
        }
    }

    private void addReturnFragment(FlightDetails details) {
        if (details.returnFlightDetails != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container_return_flight_info,
                    FlightsOneWayDetailsFragment.newInstance(details, "return", "flights_flight_details")).commit();
        }
    }

    /**
     * The fare sheet is added without a container, tagged with its class name, and given the
     * current details and screen name.
     */
    final void showFareFragment(@NonNull FlightDetails details) {

        getChildFragmentManager().beginTransaction().add(FlightsFareDetailsFragment.newInstance(details, screenName),
                FlightsFareDetailsFragment.class.getSimpleName()).commit();
    }

    // Updates the payable amount whenever new fare details are published
    private void subscribeToConfig() {
        // Fare events from elsewhere in the flow update both the presenter's fare and the shown
        // amount. Errors are only logged, and the subscription ends with the others in onDestroy.
        subscriptions.add(ZalretoApplication.getInstance().component()
                .eventBus()
                .subscribe(FlightsEvents.FARE_DETAILS_EVENT, rx.observers.Subscribers.create((FlightFareDetails fareDetails) -> bindFare(fareDetails),
                        e -> Logger.logError(TAG, e))));
    }

    private void bindFare(FlightFareDetails fareDetails) {
        // Null fare events are ignored, so the last shown amount stays.
        if (fareDetails != null) {
            requirePresenter().setFare(fareDetails);
            showPayableAmount(fareDetails);
        }
    }

    private void showPayableAmount(FlightFareDetails fareDetails) {
        // intValue drops any fraction before formatting, so a payable value of 4599.75 is shown as
        // 4599.
        ViewUtils.setText(finalPayableAmountView,
                ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_payable_string,
                        AppUtils.formatRupees(fareDetails.finalPayableValue.intValue())));
    }

    private void showDetailsOrError(int totalPrice, FlightDetails flightDetails, FlightsAnalyticsTracker eventLogger) {
        // Fare-change tracking needs both an updated-fare error and an onward leg. Every other
        // error goes to plain error tracking.
        if (isFareUpdated(flightDetails.error) && flightDetails.onwardFlightDetails != null) {
            trackFareChange(totalPrice, flightDetails, eventLogger, screenName);
        } else {
            trackError(flightDetails.error, eventLogger, screenName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onSoldByClick() {
        showPartnerSelection();
        requirePresenter().trackPartnerClick(getString(R.string.tz_flights_partner_dropdown_clicked), screenName);
    }

    private void showPartnerSelection() {

        FlightsPartnerSelectionBottomSheetFragment partnerFragment = FlightsPartnerSelectionBottomSheetFragment.newInstance(
                requirePresenter().getDetails());

        // Allowing state loss lets the sheet open even after the fragment's state is saved, at the
        // cost that the sheet is not restored in that case.
        getChildFragmentManager().beginTransaction().add(partnerFragment,
                FlightsPartnerSelectionBottomSheetFragment.class.getSimpleName()).commitAllowingStateLoss();

    }

    @Override
    public void onAirlineSelected(AirlinePartner partner) {
        // Choosing the partner that is already active does nothing: no tracking and no reload.
        if (requirePresenter().isPartnerChanged(partner)) {
            requirePresenter().trackPartner(getString(R.string.tz_flights_partner_bottom_sheet), screenName, partner);
            selectPartner(partner);
        }
    }

    /**
     * Order matters: the presenter switches partner before loadData so the reload uses it. The
     * fare bar stays hidden until the new details reach bindDetails.
     */
    private void selectPartner(AirlinePartner partner) {
        requirePresenter().selectPartner(partner);
        requirePresenter().loadData();
        ViewUtils.setVisibility(bottomCtaLayout, View.GONE);
    }
}
