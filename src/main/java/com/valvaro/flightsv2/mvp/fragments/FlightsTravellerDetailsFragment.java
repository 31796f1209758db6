/*
 * Drives the flight-booking screen where the user picks saved travellers for each age group and
 * enters the contact email and phone. onCreate builds the scheduler provider and tracker,
 * createPresenter hands both to the presenter with the flight details from the arguments, and a
 * fresh view state makes the presenter load data into showAnimatedData. That method either reports
 * the load error or stores the result in both the view state and the presenter, fills the contact
 * fields and shows or hides the GST strip. Each traveller list gets one adapter whose subjects
 * open the add/edit form or refresh the selected counters. Booking runs validateTravellers, which
 * calls initBooking, then submitTravellers; the answer returns in showBookingDetails or
 * showBookingError. One CompositeSubscription collects the Rx work and is disposed in onDestroy.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.centraltravellerprofile.fragment.CentralAddEditTravellerFragment;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextInputErrorWatcher;
import com.zalreto.view.dialog.GenericInfoDialogFragment;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.activity.FlightsOrderReviewActivity;
import com.valvaro.flightsv2.adapter.TravellerDetailsAdapter;
import com.valvaro.flightsv2.analytics.TravellersTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.helper.FlightTravellerMapper;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightError;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.model.FlightsGSTInfoModel;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.mvp.contract.TravellersDetailsContract.TravellersDetailsView;
import com.valvaro.flightsv2.mvp.presenter.FlightTravellersPresenter;
import com.valvaro.flightsv2.mvp.view.FlightBookingDetailsView;
import com.valvaro.flightsv2.mvp.view.FlightsTicketSoldByView;
import com.valvaro.flightsv2.mvp.viewstate.FlightsTravellersViewState;

import flights.app.res.R;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Lets the user pick the travellers and enter the contact details for a flight booking.
 */
public class FlightsTravellerDetailsFragment
        extends FlightsBaseMvpLceFragment<TravellersDetailsView, FlightTravellersPresenter, FlightsTravellersDetailsData>
        implements CentralAddEditTravellerFragment.Callback,
        TravellersDetailsView, FlightsGSTDetailsFragment.GstDetailsListener {

    /**
     * Log tag for errors raised inside the Rx subscriptions below.
     */
    static final String TAG = FlightsTravellerDetailsFragment.class.getSimpleName();
    private RelativeLayout loadingView;
    private ErrorView errorView;
    private View contentView;
    private View ctaBottomView;
    private TextView headerTv, loadingTv;
    private FlightsTicketSoldByView soldByView;
    private FlightBookingDetailsView flightDetailsView;
    /**
     * Scheduler provider taken from the ReviewModule subcomponent; createPresenter reads it, so it
     * must be assigned before the presenter is built.
     */
    private SchedulerProvider component;
    private View adultsView, childView, infantView;
    private TextView adultCountTv, childCountTv, infantCountTv;
    private LinearListView adultListView, childListView, infantListView;
    private Toolbar toolbar;
    private TravellerDetailsAdapter adultAdapter, childAdapter, infantAdapter;
    private TextInputLayout emailTil;
    TextInputLayout phoneTil;
    private RelativeLayout gstStripRl;
    /**
     * Holds the click, adapter-subject and delayed-focus subscriptions and is also handed to each
     * TravellerDetailsAdapter; one dispose in onDestroy ends them all.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Tracker passed to the presenter and used here for landing, add/edit and error events.
     */
    private TravellersTracker analytics;

    @NonNull
    @Override
    public FlightTravellersPresenter createPresenter() {
        // The arguments must carry the flight details parcel under "flight_details"; with no
        // arguments getArguments() returns null and this throws. analytics and component must
        // already be set by onCreate.
        final FlightDetails flightDetails = Parcels.unwrap(getArguments().getParcelable("flight_details"));
        return new FlightTravellersPresenter(flightDetails, analytics, component);
    }

    @Override
    public ViewState createViewState() {
        // The view state keeps the loaded travellers data; the passport flag, the add/edit
        // handlers and the tracking all read it back through getTravellersData.
        return new FlightsTravellersViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when no view state was restored, so a restored screen reuses its stored data
        // instead of loading again.
        getPresenter().loadData();
    }

    /**
     * returns an instance of Fragment.
     *
     * @return Fragment Instance of {@link FlightsTravellerDetailsFragment}
     */
    public static FlightsTravellerDetailsFragment newInstance(final Bundle args) {
        // Callers must put the flight details parcel under "flight_details" in args, because
        // createPresenter unwraps it from there.
        FlightsTravellerDetailsFragment fragment = new FlightsTravellerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // component and analytics each come from their own plus(new ReviewModule()) call on the
        // flights component: one supplies chatApi(), the other searchHandler().
        component = FlightsApplication.getInstance()
                .component().plus(new ReviewModule()).chatApi();
        // Created here so it exists before onViewCreated, where bindClickListeners adds
        // subscriptions to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        analytics = FlightsApplication.getInstance()
                .component().plus(new ReviewModule()).searchHandler();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_fragment_flights_traveller_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view_rl);
        errorView = view.findViewById(R.id.error_view);
        contentView = view.findViewById(R.id.content_view_nv);
        soldByView = view.findViewById(R.id.sold_by_view);
        flightDetailsView = view.findViewById(R.id.flight_details_view);
        ctaBottomView = view.findViewById(R.id.cta_bottom_view_ll);
        loadingTv = view.findViewById(R.id.loading_tv);
        toolbar = view.findViewById(R.id.toolbar_main);
        ctaBottomView = view.findViewById(R.id.cta_bottom_view_ll);
        adultsView = view.findViewById(R.id.adults_view_rl);
        childView = view.findViewById(R.id.child_view_rl);
        adultCountTv = view.findViewById(R.id.adult_selection_count_tv);
        childCountTv = view.findViewById(R.id.child_selection_count_tv);
        infantCountTv = view.findViewById(R.id.infant_selection_count_tv);
        headerTv = view.findViewById(R.id.traveller_detail_header_textview);
        infantView = view.findViewById(R.id.infant_view_rl);
        adultListView = view.findViewById(R.id.adult_list_view);
        childListView = view.findViewById(R.id.child_list_view);
        infantListView = view.findViewById(R.id.infant_list_view);
        emailTil = view.findViewById(R.id.email_til);
        phoneTil = view.findViewById(R.id.phone_til);
        // The error watchers are attached before bindClickListeners, which sets errors on
        // phoneTil.
        emailTil.getEditText().addTextChangedListener(new TextInputErrorWatcher(emailTil));
        phoneTil.getEditText().addTextChangedListener(new TextInputErrorWatcher(phoneTil));
        ImageView orderInfoIcon = view.findViewById(R.id.order_info_Iv);
        // Tints the order info icon with the theme's colorAccent.
        AppUtils.applyColorFilter(orderInfoIcon.getDrawable(),
                ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, orderInfoIcon.getContext()));
        // All three traveller sections start hidden; showTravellers shows only those whose count
        // is above zero.
        ViewUtils.hide(adultsView, childView, infantView);
        setupToolbar();
        // Must run after phoneTil is found, because it subscribes to that field's text changes.
        bindClickListeners(view);
        bindGstStrip(view);

        // Header text comes from the config provider; a null or empty value keeps the text set in
        // the layout.
        final String headerText = ZalretoApplication.getInstance().getProviderComponent()
                .configProvider().getString("flights_ticket_header_text");
        if (!TextUtils.isEmpty(headerText)) {
            headerTv.setText(headerText);
        }
    }

    private void bindGstStrip(View view) {
        gstStripRl = view.findViewById(R.id.rl_gst_details_strip);
        // Tapping the strip opens the GST form, while its info icon only shows an explanation
        // dialog.
        gstStripRl.setOnClickListener(v -> openGstDetails());
        gstStripRl.findViewById(R.id.iv_gst_info)
                .setOnClickListener(v -> showGstInfo());
    }

    private void setupToolbar() {
        ((AppBaseActivity) getActivity()).showToolbar(true, getString(R.string.tz_traveller_details));
        // The navigation button goes through isNetworkMonitoringEnabled, which presses back on the
        // activity.
        toolbar.setNavigationOnClickListener(v -> isNetworkMonitoringEnabled());
    }

    /**
     * Shows the fare summary: a plural label from the total traveller count (for 3 travellers, the
     * "tz_travellers" quantity string with 3), and the payable line only when fare is not null.
     * intValue() drops any fraction before formatting, so 4599.75 is shown as 4599.
     */
    private void bindFareBreakup(View rootView) {
        ViewUtils.show(rootView.findViewById(R.id.order_info_Iv));
        final TextView breakUpFareView = rootView.findViewById(R.id.break_up_fare_tv);
        final int travellersCount = getPresenter().getFlightDetails().travellers.getTravellersCount();
        ViewUtils.setText(breakUpFareView, getResources()
                .getQuantityString(R.plurals.tz_travellers, travellersCount, travellersCount));
        if (getPresenter().getFlightDetails().fare != null) {
            final TextView finalPayableView = rootView.findViewById(R.id.final_payable_amount);
            final String priceString = ZalretoApplication.getInstanceContext()
                    .getString(R.string.tz_flights_payable_string,
                            AppUtils.formatRupees(getPresenter().getFlightDetails().fare.finalPayableValue.intValue()));
            ViewUtils.setText(finalPayableView, priceString);
        }
    }

    private void bindClickListeners(View rootView) {
        final View addAdultTv = rootView.findViewById(R.id.add_adult_tv);
        // Each add button passes a type string, "Adult", "Child" or "Infant"; addTraveller, the
        // mapper and trackTravellerAction all switch on those same strings.
        ViewObservables.throttledClicks(addAdultTv).subscribe(v -> addTraveller("Adult"));

        final View addChildTv = rootView.findViewById(R.id.add_child_tv);
        ViewObservables.throttledClicks(addChildTv).subscribe(v -> addTraveller("Child"));

        final View addInfantTv = rootView.findViewById(R.id.add_infant_tv);
        ViewObservables.throttledClicks(addInfantTv).subscribe(v -> addTraveller("Infant"));

        final View bookNowBtn = rootView.findViewById(R.id.bottom_cta_btn);
        // Book-now clicks are throttled, so a quick double tap does not start two bookings; stream
        // errors are logged.
        subscriptions.add(ViewObservables.throttledClicks(bookNowBtn)
                .subscribe(v -> submitBooking(),
                        throwable -> Logger.logError(TAG, throwable)));

        final View breakUpTv = rootView.findViewById(R.id.ll_fare_breakup);
        // Fare-breakup clicks open the fare details dialog through showFareDetails.
        subscriptions.add(ViewObservables.throttledClicks(breakUpTv)
                .subscribe(v -> showFareDetails(),
                        throwable -> Logger.logError(TAG, throwable)));

        // Clears the phone field when the number starts with a character a mobile number may not start with
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(phoneTil.getEditText())
                .filter(sequence -> sequence.length() >= 1 && !AppUtils.isValidPhoneStartChar(sequence.charAt(0)))
                .subscribe(sequence -> {
                    // Clearing the text emits an empty sequence, which fails the length >= 1
                    // filter, so the clear does not trigger this handler again.
                    phoneTil.getEditText().setText("");
                    phoneTil.setError(getString(R.string.tz_error_valid_phone_number));
                });
    }

    @NonNull
    @Override
    public FlightTravellersPresenter getPresenter() {
        // Narrows the base class presenter to FlightTravellersPresenter so its flight-specific
        // methods can be called.
        return (FlightTravellersPresenter) super.getPresenter();
    }

    /**
     * returns current viewState of {@link FlightsTravellerDetailsFragment}
     *
     * @return FlightsTravellersViewState : Viewstate attached to {@link
     * FlightsTravellerDetailsFragment}
     */
    public FlightsTravellersViewState getViewState() {
        return (FlightsTravellersViewState) super.getViewState();
    }

    @Override
    public void showAnimatedData(final FlightsTravellersDetailsData data) {
        // refreshFlightDetails runs before the error check, so the flight card, partner and fare
        // are drawn in both branches.
        super.showAnimatedData(data);
        refreshFlightDetails();

        // On an error, the error is shown and tracked, and the page view is recorded with the
        // error code; nothing is stored.
        if (hasValidData(data.error)) {
            handleError(data.error, "flights_traveller_details");
            trackError(data.error, analytics.getEventBuilder(), "flights_traveller_details");
            handleErrorCode(data.error);
        } else {
            // Data goes to both the view state and the presenter; later handlers read the view
            // state copy for the passport flag and the add/edit calls.
            getViewState().setTravellersData(data);
            getPresenter().setTravellersData(data);
            prefillContactDetails(data);
            updateGstVisibility(data.isGstEnabled);
            trackTravellerCounts();
            getPresenter().trackPageView(false, "");
        }
    }

    private void updateGstVisibility(int gstEnabledFlag) {
        // Only the value 1 shows the GST strip; any other value, such as 0 or 2, hides it.
        ViewUtils.setVisibility(gstStripRl,
                gstEnabledFlag == 1 ? View.VISIBLE : View.GONE);
    }

    private void handleErrorCode(FlightError flightError) {
        getPresenter().trackPageView(true, flightError.errorCode);
    }

    private void prefillContactDetails(FlightsTravellersDetailsData data) {
        // Prefills only values that pass the same checks validateTravellers applies, so a
        // prefilled contact is accepted on submit.
        if (AppUtils.isValidEmail(data.communicationEmail)) {
            emailTil.getEditText().setText(data.communicationEmail);
        }
        if (FlightUtils.isValidDateString(data.communicationMobile)) {
            phoneTil.getEditText().setText(data.communicationMobile);
        }
    }

    private void refreshFlightDetails() {
        // Used on first load and again after a fare update in handleBookingError; it needs
        // getView() to be non-null.
        ViewUtils.show(ctaBottomView);
        bindFareBreakup(getView());
        soldByView.setPartner(FlightUtils.getPartnerIconUrl(getPresenter().getFlightDetails().partners));
        flightDetailsView.setDetails(getPresenter().getFlightDetails(), "flights_traveller_details");
    }

    public void showTravellers() {
        // A type with a count of zero keeps its section hidden and its adapter null. That is why
        // the child and infant paths below check for a null adapter.
        if (getPresenter().getFlightDetails().travellers.adultCount > 0) {
            ViewUtils.show(adultsView);
            showAdultForm();
        }

        if (getPresenter().getFlightDetails().travellers.childCount > 0) {
            ViewUtils.show(childView);
            showChildForm();
        }

        if (getPresenter().getFlightDetails().travellers.infantCount > 0) {
            ViewUtils.show(infantView);
            showInfantForm();
        }

        // Counters are refreshed after the adapters exist; each update method does nothing while
        // its adapter is null.
        updateAllCounts();
    }

    @Override
    public void showAdultForm() {
        // The adapter is built only once, so its edit and add subjects are subscribed only once;
        // later calls just redraw its rows. It gets the presenter's adult list, the international
        // flag, the required adult count and the arrival date.
        if (adultAdapter == null) {
            adultAdapter = new TravellerDetailsAdapter(getContext(),
                    getPresenter().getAdultTravellers(),
                    getPresenter().getFlightDetails().isInternational,
                    subscriptions, "Adult",
                    getPresenter().getFlightDetails().travellers.adultCount,
                    getPresenter().getArrivalDate());

            subscribeToIntent(adultAdapter.getEditSubject());
            subscribeTravellerAdds(adultAdapter.getTextSubject());
            adultListView.setAdapter(adultAdapter);
        } else {
            adultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChildForm() {
        // Same once-only setup as showAdultForm, for the child list and child count.
        if (childAdapter == null) {
            childAdapter = new TravellerDetailsAdapter(getContext(),
                    getPresenter().getChildTravellers(),
                    getPresenter().getFlightDetails().isInternational,
                    subscriptions, "Child",
                    getPresenter().getFlightDetails().travellers.childCount,
                    getPresenter().getArrivalDate());

            subscribeToIntent(childAdapter.getEditSubject());
            subscribeTravellerAdds(childAdapter.getTextSubject());
            childListView.setAdapter(childAdapter);
        } else {
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInfantForm() {
        // Same once-only setup as showAdultForm, for the infant list and infant count.
        if (infantAdapter == null) {
            infantAdapter = new TravellerDetailsAdapter(getContext(),
                    getPresenter().getInfantTravellers(),
                    getPresenter().getFlightDetails().isInternational,
                    subscriptions, "Infant",
                    getPresenter().getFlightDetails().travellers.infantCount,
                    getPresenter().getArrivalDate());
            subscribeToIntent(infantAdapter.getEditSubject());
            subscribeTravellerAdds(infantAdapter.getTextSubject());
            infantListView.setAdapter(infantAdapter);
        } else {
            infantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Edit requests arrive as (traveller, type) pairs. Both parts must be non-null, and handling
     * is moved to the main thread because it commits a fragment.
     */
    private void subscribeToIntent(rx.subjects.PublishSubject<Pair<FlightTravellerDetails, String>> selectionEvents) {
        subscriptions.add(selectionEvents.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair.first != null && pair.second != null) {
                        handleTravellerSaved(pair.first, pair.second);
                    }
                }, throwable -> Logger.logError(TAG, throwable)));
    }

    /**
     * Each add or selection event carries a type string and refreshes only that type's counter;
     * null or unknown types are ignored.
     */
    private void subscribeTravellerAdds(rx.subjects.PublishSubject<String> addIntents) {
        subscriptions.add(addIntents.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(travellerType -> {
                    if (travellerType != null) {
                        switch (travellerType) {
                            case "Adult":
                                updateAdultCount();
                                break;
                            case "Child":
                                updateChildCount();
                                break;
                            case "Infant":
                                updateInfantCount();
                                break;
                            default:
                                break;
                        }
                    }
                }, throwable -> Logger.logError(TAG, throwable)));
    }

    /**
     * Opens the edit form for an existing traveller. It does nothing when the presenter has no
     * arrival date.
     */
    private void handleTravellerSaved(FlightTravellerDetails details, String travellerType) {
        if (getPresenter().getArrivalDate() == null) {
            return;
        }
        try {
            // A clone is passed, so the form gets a separate object from the adapter row. The
            // passport requirement is true only when isPassPortRequired is 1.
            showAddEditFragment(FlightTravellerMapper.createTravellerFragment(details.clone(), travellerType, true,
                    getViewState().getTravellersData().isPassPortRequired == 1,
                    getPresenter().getArrivalDate()));
            trackTravellerAction(false, travellerType);
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and no form opens or gets tracked.
            e.printStackTrace();
        }
    }

    /**
     * Opens an empty add form for the type; like the edit path, it does nothing while the arrival
     * date is null.
     */
    private void addTraveller(String travellerType) {
        if (getPresenter().getArrivalDate() == null) {
            return;
        }
        showAddEditFragment(FlightTravellerMapper.createNewTravellerFragment(travellerType,
                getViewState().getTravellersData().isPassPortRequired == 1,
                getPresenter().getArrivalDate()));
        trackTravellerAction(true, travellerType);
    }

    /** The presenter changed the traveller lists: every form and count is shown again. */
    @Override
    public void refreshTravellers() {
        // Redraws every visible section and counter after the presenter changes the traveller
        // lists.
        showTravellers();
    }

    private void updateAllCounts() {
        updateAdultCount();
        updateChildCount();
        updateInfantCount();
    }

    /**
     * Shows "selected/required"; for example, 1 of 2 required adults selected shows "1/2".
     */
    final void updateAdultCount() {
        if (adultAdapter != null) {
            ViewUtils.setText(adultCountTv, adultAdapter.getSelectedPositions().size() + "/"
                    + getPresenter().getFlightDetails().travellers.adultCount);
        }
    }

    /**
     * Unlike the adult and infant counters, this one also requires a child count above zero.
     */
    final void updateChildCount() {
        int childCount = getPresenter().getFlightDetails().travellers.childCount;
        if (childAdapter != null && childCount > 0) {
            ViewUtils.setText(childCountTv, childAdapter.getSelectedPositions().size() + "/" + childCount);
        }
    }

    final void updateInfantCount() {
        int infantCount = getPresenter().getFlightDetails().travellers.infantCount;
        if (infantAdapter != null) {
            ViewUtils.setText(infantCountTv, infantAdapter.getSelectedPositions().size() + "/" + infantCount);
        }
    }

    /**
     * The form is added with a tag and no container, so it is expected to display itself, for
     * example as a dialog. Results return through onTravellerSaved and onTravellerDeleted.
     */
    private void showAddEditFragment(final Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .add(fragment, CentralAddEditTravellerFragment.class.getSimpleName())
                .commit();
    }

    final void showFareDetails() {
        // Opens the fare details dialog for the presenter's current flight details.
        final FlightsFareDetailsFragment fragment = FlightsFareDetailsFragment
                .newInstance(getPresenter().getFlightDetails(),
                        "flights_traveller_details");
        getChildFragmentManager().beginTransaction()
                .add(fragment, FlightsFareDetailsFragment.class.getSimpleName())
                .commit();
    }

    /**
     * validateTravellers shows its own toast or field error on failure. On success it has already
     * passed the booking model to initBooking, so submitTravellers always runs after initBooking.
     */
    final void submitBooking() {
        if (!validateTravellers()) {
            // Handled in validation method itself
            return;
        }
        hideKeyboard();
        // The progress view stays until showBookingDetails or showBookingError hides it.
        showProgress();
        getPresenter().submitTravellers();
    }

    /**
     * Checks in this order: adults, children, infants, email, then phone; the first failure stops
     * it. Traveller ids are each adapter's selected positions. For example, with adultCount 2 and
     * one adult selected, it shows the toast and returns false.
     */
    private boolean validateTravellers() {
        final FlightInitBookingModel bookingModel = new FlightInitBookingModel();
        bookingModel.travellerIds = new FlightInitBookingModel.TravellerIds();
        final TravellersCountData countData = getPresenter().getFlightDetails().travellers;

        // adultAdapter is used here without a null check.
        if (adultAdapter.getSelectedPositions().size() < countData.adultCount) {
            ZalretoApplication.getInstance().showToast(R.string.tz_please_select_all_passangers);
            return false;
        }

        bookingModel.travellerIds.adults = adultAdapter.getSelectedPositions();

        // The child count is enforced only when children are booked and their adapter exists;
        // children ids are copied whenever that adapter exists.
        if (countData.childCount > 0 && childAdapter != null) {
            if (childAdapter.getSelectedPositions().size() < countData.childCount) {
                ZalretoApplication.getInstance().showToast(R.string.tz_please_select_all_passangers);
                return false;
            }
        }

        if (childAdapter != null) {
            bookingModel.travellerIds.children = childAdapter.getSelectedPositions();
        }

        // Infants follow the same rule as children.
        if (countData.infantCount > 0 && infantAdapter != null) {
            if (infantAdapter.getSelectedPositions().size() < countData.infantCount) {
                ZalretoApplication.getInstance().showToast(R.string.tz_please_select_all_passangers);
                return false;
            }
        }

        if (infantAdapter != null) {
            bookingModel.travellerIds.infants = infantAdapter.getSelectedPositions();
        }

        // get communication details
        String email = emailTil.getEditText().getText().toString();
        // An invalid email sets the field error and moves focus and the keyboard to that field.
        if (!AppUtils.isValidEmail(email)) {
            emailTil.setError(getString(R.string.tz_invalid_email));
            requestFocusDelayed(emailTil.findViewById(R.id.textinput_error),
                    emailTil.getEditText());
            return false;
        }

        bookingModel.email = email;

        String phone = phoneTil.getEditText().getText().toString();
        // The phone is checked with FlightUtils.isValidDateString, the same check
        // prefillContactDetails uses.
        if (!FlightUtils.isValidDateString(phone)) {
            phoneTil.setError(getString(R.string.tz_error_valid_phone_number));
            requestFocusDelayed(phoneTil.findViewById(R.id.textinput_error),
                    phoneTil.getEditText());
            return false;
        }
        bookingModel.mobile = phone;

        // initBooking is called only after every check has passed.
        getPresenter().initBooking(bookingModel);
        return true;
    }

    @Override
    public void showBookingDetails(final FlightDetailsModel flightDetailsModel) {
        // categoryData is cast to FlightDetails, and its error decides the branch.
        hideProgress();
        if (hasValidData(((FlightDetails) flightDetailsModel.categoryData).error)) {
            handleError(((FlightDetails) flightDetailsModel.categoryData).error,
                    "flights_traveller_details");
            // The total price is read from the presenter's booking model before handleBookingError
            // can replace the presenter's flight details.
            reloadFlightDetails(getPresenter().fillBookingModel(getPresenter().getBookingModel())
                            .getTotalPrice(), (FlightDetails) flightDetailsModel.categoryData,
                    analytics.getEventBuilder());
            handleBookingError(flightDetailsModel);
        } else {
            // With no error, the order review screen opens with the whole model.
            FlightsOrderReviewActivity.start(getContext(),
                    flightDetailsModel);
        }
    }

    private void handleBookingError(FlightDetailsModel flightDetailsModel) {
        // Only a fare-update error that carries onward flight details replaces the presenter's
        // flight details, redraws the fare, posts the fare event and records the page view. Other
        // errors keep the old details.
        if (isFareUpdated(((FlightDetails) flightDetailsModel.categoryData).error)) {
            if (((FlightDetails) flightDetailsModel.categoryData).onwardFlightDetails != null) {
                getPresenter().setFlightDetails((FlightDetails) flightDetailsModel.categoryData);
                refreshFlightDetails();
                sendFareAnalytics(((FlightDetails) flightDetailsModel.categoryData).error);
                handleErrorCode(((FlightDetails) flightDetailsModel.categoryData).error);
            }
        }
    }

    @Override
    public void showBookingError(final Throwable e) {
        // The same message is shown in a toast and sent with the "init_booking" error event.
        ZalretoApplication.getInstance().showToast(FlightUtils.getErrorMessage(e));
        hideProgress();
        analytics.trackTravellerError(getString(R.string.tz_flights_screen_errors), "init_booking",
                e, FlightUtils.getErrorMessage(e));
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused view.
     */
    private void showKeyboard(final View focusedView) {
        focusedView.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the keyboard at once. After 500 ms on the main thread, it asks the error text's parent
     * to bring that text into view and focuses the field again. The delayed step is in
     * subscriptions, so it is cancelled on destroy.
     */
    private void requestFocusDelayed(View error, View editText) {
        showKeyboard(editText);
        subscriptions.add(rx.Observable.just(Boolean.TRUE)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    error.getParent().requestChildFocus(error, error);
                    editText.requestFocus();
                }));
    }

    private void hideKeyboard() {
        // When nothing has focus, the keyboard is left as it is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void sendFareAnalytics(FlightError error) {
        // Posts the presenter's fare. When called from handleBookingError, that fare is already
        // the updated one, because setFlightDetails runs first.
        if (isFareUpdated(error)) {
            ZalretoApplication.getInstance().component().eventManager()
                    .post(FlightsEvents.FARE_DETAILS_EVENT, getPresenter().getFlightDetails().fare);
        }
    }

    @Override
    public void showEmpty(final Throwable e) {
        super.showEmpty(e);
        // The empty and error states differ only in the type code given to the error view; both
        // retry by reloading the data and log with "all_travellers".
        errorView.setErrorType(0);
        errorView.setOnRetryClickListener(v -> getPresenter().loadData());
        logBookingError(e, "all_travellers");
    }

    @Override
    public void showError(final Throwable e) {
        super.showError(e);
        this.errorView.setErrorType(1);
        this.errorView.setOnRetryClickListener(v -> getPresenter().loadData());
        logBookingError(e, "all_travellers");
    }

    @Override
    public View getContentView() {
        // One content view serves as the content, data and animated view, and errorView doubles as
        // the empty view.
        return this.contentView;
    }

    @Override
    public View getDataView() {
        return this.contentView;
    }

    /**
     * Returns the view which is animated when switching to the data view.
     *
     * @return the content view
     */
    @Override
    public View getDataAnimatedView() {
        return this.contentView;
    }

    @Override
    public View getErrorView() {
        return this.errorView;
    }

    @Override
    public View getEmptyView() {
        return this.errorView;
    }

    @Override
    public View getLoadingView() {
        return this.loadingView;
    }

    @Override
    public void onRetry() {
        // Retry sends the booking again instead of reloading the traveller data.
        submitBooking();
    }

    public void logBookingError(Throwable throwable, String tag) {
        // The error message logged is whatever text the error view shows at this moment.
        analytics.trackTravellerError(getString(R.string.tz_flights_screen_errors), tag,
                throwable, errorView.messageView.getText().toString());
    }

    @Override
    public boolean isNetworkMonitoringEnabled() {
        // Triggers the activity's back press and then returns the base class value.
        getActivity().onBackPressed();
        return super.isNetworkMonitoringEnabled();
    }

    final void openGstDetails() {
        // When gst is null, an empty model is created and stored on the flight details, so the
        // form always gets a non-null object.
        if (StringUtils.isNull(getPresenter().getFlightDetails().gst)) {
            getPresenter().getFlightDetails().gst = new FlightsGSTInfoModel();
        }
        final FlightsGSTDetailsFragment fragment = FlightsGSTDetailsFragment
                .newInstance(getPresenter().getFlightDetails().gst);
        getChildFragmentManager().beginTransaction()
                .add(fragment, FlightsGSTDetailsFragment.class.getSimpleName())
                .commit();
    }

    final void showGstInfo() {
        GenericInfoDialogFragment f = GenericInfoDialogFragment.newInstance(getString(R.string.tz_about_gst_header),
                        getString(R.string.tz_about_gst_message_text));
        getChildFragmentManager()
                .beginTransaction()
                .add(f, GenericInfoDialogFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onGstDetailsSaved(final FlightsGSTInfoModel gstInfo) {
        // Replaces the GST info on the presenter's flight details.
        getPresenter().getFlightDetails().gst = gstInfo;
    }

    @Override
    public void onTravellerSaved(final CentralTravellerProfileModel traveller, final boolean isEditMode) {
        // A saved traveller is mapped and marked selected, then updated or added in the presenter
        // using the view state's data.
        final FlightTravellerDetails flightTravellerDetails = FlightTravellerMapper.toFlightDetails(traveller);
        flightTravellerDetails.isSelected = true;
        if (isEditMode) {
            getPresenter().updateTraveller(getViewState().getTravellersData(), flightTravellerDetails);
        } else {
            getPresenter().addTraveller(getViewState().getTravellersData(), flightTravellerDetails);
        }
    }

    @Override
    public void onTravellerDeleted(final int serverId) {
        // Removes the traveller by server id from the view state's data through the presenter.
        getPresenter().removeTraveller(getViewState().getTravellersData(), serverId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes everything gathered in subscriptions, including the adapters' work added to
        // it.
        NetworkModule.disposeSubscription((rx.Subscription) subscriptions);
    }

    private void trackTravellerCounts() {
        final FlightDetails flightDetails = getPresenter().getFlightDetails();
        // Sends the total required, the number of saved profiles and, for each type, "required -
        // listed"; for example, 2 adults with 3 saved adult profiles gives "2 - 3".
        analytics.trackTravellerProfileLanding(
                flightDetails.travellers.getTravellersCount(),
                getViewState().getTravellersData().travellerDetailsList.size(),
                flightDetails.travellers.adultCount + " - " + getPresenter().getAdultTravellers().size(),
                flightDetails.travellers.childCount + " - " + getPresenter().getChildTravellers().size(),
                flightDetails.travellers.infantCount + " - " + getPresenter().getInfantTravellers().size());
    }

    private void trackTravellerAction(final boolean isAdd, final String travellerType) {
        final FlightDetails flightDetails = getPresenter().getFlightDetails();
        int tripCount;
        int selected;
        final String actionName;
        String travelsAction;

        // "Infant" and any unknown type share the last branch; for example, adding a Child yields
        // "add_child" with the child count and the child list size.
        switch (travellerType) {
            case "Adult":
                tripCount = flightDetails.travellers.adultCount;
                selected = getPresenter().getAdultTravellers().size();
                travelsAction = isAdd ? "add_adult" : "edit_adult";
                break;
            case "Child":
                tripCount = flightDetails.travellers.childCount;
                selected = getPresenter().getChildTravellers().size();
                travelsAction = isAdd ? "add_child" : "edit_child";
                break;
            case "Infant":
            default:
                tripCount = flightDetails.travellers.infantCount;
                selected = getPresenter().getInfantTravellers().size();
                travelsAction = isAdd ? "add_infant" : "edit_infant";
                break;
        }
        actionName = travelsAction;
        // The trip counts as a return trip when returnFlightDetails is not null.
        analytics.trackAddEditTraveller(actionName, !StringUtils.isNull(flightDetails.returnFlightDetails)
                , tripCount
                , selected
                , flightDetails.travellers.getTravellersCount());
    }

    private void reloadFlightDetails(int totalPrice,
                                     FlightDetails flightDetails, FlightsAnalyticsTracker eventBuilder) {
        // Uses the same fare-update condition as handleBookingError: a fare change is tracked only
        // when onward details are present, and any other case is tracked as an error.
        if (isFareUpdated(flightDetails.error) && flightDetails.onwardFlightDetails != null) {
            trackFareChange(totalPrice, flightDetails, eventBuilder,
                    "flights_traveller_details");
        } else {
            trackError(flightDetails.error,
                    eventBuilder, "flights_traveller_details");
        }
    }
}
