/*
 * Shows a cancellation review screen built from two parcelled extras: the server's cancellation
 * details and the request naming the seats to cancel. onCreate runs its steps in a fixed order:
 * extras are read first, because totals and views read details and request and so need both keys.
 * Views are bound before the click stream is attached. Refund totals and fare rows feed a charges
 * view, and analytics params are built only when cancellation charges exist. Click and dialog
 * subscriptions share one composite that ends in onDestroy.
 */
package com.valvaro.bus.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.TravellerDetailsAdapter;
import com.valvaro.bus.dialogs.BusCancelFeedbackSelectionFragment;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusBookingFareItem;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.view.BusCancellationChargesView;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class BusCancellationReviewActivity extends AppBaseActivity {

    private static final String LOG_TAG = BusCancellationReviewActivity.class.getSimpleName();

    /**
     * Receives the rounded totals and fare rows that populateViews computes.
     */
    private BusCancellationChargesView chargesView;

    private TextView travellerCountView;
    private TextView sourceView;
    private TextView destinationView;
    private TextView dateView;
    private LinearListView travellerList;
    private TravellerDetailsAdapter adapter;
    private Button confirmButton;

    /**
     * Filled only by readExtras, and only when both extra keys are present; later steps
     * dereference both without checks.
     */
    BusCancellationDetailsResponseModel details;
    BusCancellationRequestModel request;

    /**
     * Stays null until populateViews builds it, so trackEvent sends nothing before then or when
     * cancellation charges are absent.
     */
    private BusJourneyParams analytics;
    /**
     * Source, destination and a dd-MM-yyyy date, joined with " | " into the analytics detail text.
     */
    private ArrayList summaryParts;
    /**
     * Each of these totals starts at zero and is filled once by calculateRefundTotals. paidAmount
     * keeps zero when price details are missing or report zero.
     */
    private double paidAmount = 0;
    private double seatFareTotal = 0;
    private double cancellationTotal = 0;
    private double nonRefundableTotal = 0;
    private double refundTotal = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_activity_bus_cancellation_review);

        setupToolbarRes(true, R.string.tz_bus_cancel_ticket);
        readExtras();
        bindViews();
        bindCancelClicks();
        calculateRefundTotals();
        populateViews();
    }

    private void readExtras() {

        Bundle data = getIntent().getExtras();

        if (StringUtils.isNull(data))
            return;

        // The two keys are required together: with only one present, neither field is set.
        if (data.containsKey("bus_e_ticket_cancellation_response") && data.containsKey("bus_cancellation_request")) {

            // Both values are Parceler-wrapped, so they are unwrapped here rather than cast.
            details = Parcels.unwrap(data.getParcelable("bus_e_ticket_cancellation_response"));

            request = Parcels.unwrap(data.getParcelable("bus_cancellation_request"));
        }
    }

    private void bindViews() {

        chargesView = (BusCancellationChargesView) findViewById(R.id.tz_view_cancellation_charges);

        travellerCountView = (TextView) findViewById(R.id.tz_tv_bus_traveller_count_text);

        sourceView = (TextView) findViewById(R.id.tz_tv_journey_source);

        destinationView = (TextView) findViewById(R.id.tz_tv_journey_destination);

        dateView = (TextView) findViewById(R.id.tz_tv_journey_date);

        confirmButton = (Button) findViewById(R.id.tz_btn_bus_cancellation_confirm_cancel_cta);

        travellerList = (LinearListView) findViewById(R.id.tz_bus_traveller_list_for_cancellation);

        // The adapter starts empty and gets only the cancelled seats' passengers in populateViews.
        adapter = new TravellerDetailsAdapter();

        travellerList.setAdapter(adapter);
    }

    private void bindCancelClicks() {

        // The subscription joins the composite so the throttled clicks stop in onDestroy; errors
        // go to CancellationErrorAction.
        subscriptions.add(
                ViewObservables.throttledClicks(confirmButton).subscribe(
                        CancellationShowAction.create(this), CancellationErrorAction.getInstance()
                )
        );
    }

    /**
     * Static and taking the activity explicitly, so the action object that calls it needs only a
     * reference to the activity. With no feedback data, the click records its event and nothing
     * else happens.
     */
    static void onConfirmCancelClicked(BusCancellationReviewActivity activity, Void click) {
        activity.trackEvent(R.string.tz_bus_cancel_confirm_cancellation_clicked);
        if (!StringUtils.isNull(activity.details.data.feedbackData)) {
            BusCancelFeedbackSelectionFragment fragment = BusCancelFeedbackSelectionFragment.newInstance(activity.request,
                    activity.details.data.feedbackData.reasonsList);
            activity.trackEvent(R.string.tz_bus_cancel_confirmation_popup_shown);
            // The dialog's PublishSubject does not replay, so subscribing before show ensures no
            // confirmation emitted after showing is missed.
            activity.observeCancelDialog(fragment.getConfirmationSubject());
            fragment.show(activity.getSupportFragmentManager(), "bus_cancel_feedback_dialog");
        }
    }

    /**
     * Logs through the plain log call, unlike logFailure, which logs the throwable as an
     * exception.
     */
    static void logError(Throwable t) {
        Logger.log(LOG_TAG, (Object) t);
    }

    private void observeCancelDialog(PublishSubject<Boolean> confirmationObservable) {

        subscriptions.add(
                confirmationObservable.subscribe(
                        CancellationToggleAction.create(this), CancellationFailureAction.getInstance()
                )
        );
    }

    /**
     * Records the cancel-booking event whatever Boolean the dialog emits.
     */
    static void onCancelBookingConfirmed(BusCancellationReviewActivity activity, Boolean confirmed) {
        activity.trackEvent(R.string.tz_bus_cancel_confirmation_popup_cancel_booking_clicked);
    }

    static void logFailure(Throwable t) {
        Logger.logException(LOG_TAG, t);
    }

    /**
     * The same params object is reused for every event: imageRes is overwritten with the event's
     * string resource id before each send.
     */
    private void trackEvent(int event) {

        if (analytics == null)
            return;
        analytics.imageRes = event;
        BusAnalytics.sendBusEvent(analytics);
    }

    /**
     * Sums only refund rows whose seatName is in the request's seat list. Example: rows A1 (fare
     * 500, charges 100, non-refundable 20, refund 380) and A2 (fare 600), with only A1 cancelled,
     * give 500, 100, 20 and 380.
     */
    private void calculateRefundTotals() {

        //Calculate refund amounts
        if (!StringUtils.isEmptyList(details.data.refundDetails)) {

            for (int i = 0; i < details.data.refundDetails.size(); i++) {

                if (request.seatsToCancel.contains(details.data.refundDetails.get(i).seatName)) {

                    seatFareTotal = seatFareTotal + details.data.refundDetails.get(i).seatFare;
                    cancellationTotal = cancellationTotal + details.data.refundDetails.get(i).cancellationCharges;
                    nonRefundableTotal = nonRefundableTotal + details.data.refundDetails.get(i).nonRefundableAmount;
                    refundTotal = refundTotal + details.data.refundDetails.get(i).refundAmount;
                }
            }
        }
        //Get paid amount
        if (!StringUtils.isNull(details.data.priceDetails) && details.data.priceDetails.finalPaidAmount != 0) {

            paidAmount = details.data.priceDetails.finalPaidAmount;
        }
    }

    private void populateViews() {

        ViewUtils.setTextOrVisibility(sourceView, details.data.sourceDestDetails.source, View.INVISIBLE);

        ViewUtils.setTextOrVisibility(destinationView, details.data.sourceDestDetails.destination, View.INVISIBLE);

        ViewUtils.setTextOrVisibility(dateView, AppUtils.parseDate(AppUtils.DatePattern.EEE_dd_MMM_HH_MM, details.data.sourceDestDetails.date), View.INVISIBLE);

        // The wording is singular or plural by the number of booked passengers. Both texts get the
        // cancelled seat count and then the passenger count, for example 2 and 3.
        if (details.data.busPassengerDetails.size() == 1) {

            ViewUtils.setText(travellerCountView, String.format(getString(R.string.tz_bus_cancellation_for_single_traveller_text), request.seatsToCancel.size(), details.data.busPassengerDetails.size()));

        } else {

            ViewUtils.setText(travellerCountView, String.format(getString(R.string.tz_bus_cancellation_for_multiple_traveller_text), request.seatsToCancel.size(), details.data.busPassengerDetails.size()));
        }

        // Only passengers whose seats are being cancelled are listed.
        adapter.setPassengers(BusHelper.filterPassengersBySeat(details.data.busPassengerDetails, request.seatsToCancel));

        // Without cancellation charges, neither analytics nor the charges view is filled.
        if (!StringUtils.isNull(details.data.cancellationCharges)) {

            summaryParts = new ArrayList();
            summaryParts.add(details.data.sourceDestDetails.source);
            summaryParts.add(details.data.sourceDestDetails.destination);
            // The analytics date uses dd-MM-yyyy, while the on-screen date uses the weekday, day,
            // month and time pattern.
            summaryParts.add(AppUtils.parseDate(AppUtils.DatePattern.DD_MM_YYYY, details.data.sourceDestDetails.date));

            analytics = new BusJourneyParams();
            analytics.code = "";
            analytics.title = "bus_review_cancellation";
            analytics.subtitle = details.data.bookingDetails.ticketID;
            analytics.detail = TextUtils.join(" | ", summaryParts);
            // The analytics extra carries the unrounded refund total.
            analytics.extra = String.valueOf(refundTotal);

            // Every total except the order id and fare rows passes through StringUtils.roundTo
            // with 1 before display.
            chargesView.showCharges(details.data.communicationDetails.orderId, buildFareItems(), StringUtils.roundTo(paidAmount, 1), StringUtils.roundTo(seatFareTotal, 1), StringUtils.roundTo(cancellationTotal, 1), StringUtils.roundTo(nonRefundableTotal, 1), StringUtils.roundTo(refundTotal, 1), analytics);
        }
    }

    /**
     * Builds the fare breakdown rows, whose last argument is a row kind. It adds type 1 for named,
     * non-zero fares and a type 3 separator. Type 2 rows are wallet and coupon deductions, then a
     * second separator and a type 4 total paid.
     */
    private List<BusBookingFareItem> buildFareItems() {

        List<BusBookingFareItem> fareItems = new ArrayList<>();

        if (!StringUtils.isEmptyList(details.data.fareDetails)) {

            for (int i = 0; i < details.data.fareDetails.size(); i++) {

                // Rows with a blank name or a zero value are left out of the breakdown.
                if (!StringUtils.isBlank(details.data.fareDetails.get(i).name) && details.data.fareDetails.get(i).value != 0) {

                    fareItems.add(new BusBookingFareItem(details.data.fareDetails.get(i).name, StringUtils.formatRupeesOrZero(details.data.fareDetails.get(i).value), "", false, 1));
                }
            }
        }

        if (!StringUtils.isNull(details.data.priceDetails)) {

            //Separator line
            fareItems.add(new BusBookingFareItem("", "", "", false, 3));

            if (!StringUtils.isNull(details.data.priceDetails.valvaroCash)) {

                // Deductions show as " - " plus the rupee sign plus the raw value text, not
                // through formatRupeesOrZero.
                fareItems.add(new BusBookingFareItem(String.format(getString(R.string.tz_valvaro_cash), "Wallet Credits"), " - " + getString(R.string.tz_rupees_unicode) + String.valueOf(details.data.priceDetails.valvaroCash), "", true, 2));
            }

            if (!StringUtils.isNull(details.data.priceDetails.couponDiscount)) {

                fareItems.add(new BusBookingFareItem(getString(R.string.tz_promo_code), " - " + getString(R.string.tz_rupees_unicode) + String.valueOf(details.data.priceDetails.couponDiscount), "", true, 2));
            }

            if (!StringUtils.isNull(details.data.priceDetails.finalPaidAmount)) {

                fareItems.add(new BusBookingFareItem("", "", "", false, 3));
                fareItems.add(new BusBookingFareItem(getString(R.string.tz_total_paid), StringUtils.formatRupeesOrZero(details.data.priceDetails.finalPaidAmount), "", false, 4));
            }
        }
        return fareItems;
    }

    /** The click and dialog streams of this screen end with it. */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Ending the subscriptions first stops clicks and dialog emissions from reaching the activity
     * while it is being destroyed.
     */
    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        finish();
    }
}
