/*
 * Shows a confirmation screen for cancelling one hotel booking and sends the cancel request when
 * the user confirms. The booking and its cancellation data come from the launching Intent.
 * onCreate reads them, binds the views, then fills them with the booking summary, the charges
 * list, an optional note and an optional policy link. The confirm button either calls the cancel
 * endpoint at once or opens a feedback dialog, depending on the cancel data. Click and network
 * subscriptions share one CompositeSubscription, which is disposed in onDestroy. A response with
 * isError 0 closes the screen with RESULT_OK; any failure shows a toast and leaves the screen
 * open.
 */
package com.valvaro.hotels.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.CancelChargesAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.dialogs.HotelCancelFeedbackDialog;
import com.valvaro.hotels.dialogs.HotelCancelPolicyFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.models.HotelBookingCancelData;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.HotelCancellationPolicy;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

public class HotelCancelActivity extends AppBaseActivity {
    static final String TAG = HotelCancelActivity.class.getSimpleName();
    private TextView titleView, datesView, hotelView, guestsView;
    private ImageView hotelImage;
    private HotelBookingDetail bookingDetail;
    private TextView cancelChargesView;
    private Button confirmButton;
    private RelativeLayout roomDetailsLayout, viewMoreLayout;
    private LinearLayout cancelPolicyLayout;
    /**
     * Read without a null check in setupDetails and in the confirm click handler, so the launching
     * Intent must carry the "hotel_booking_cancel_data" extra.
     */
    HotelBookingCancelData cancelData;
    /**
     * Created in onCreate before populateViews adds its first subscription to it.
     */
    private CompositeSubscription disposables;
    private HotelBookingApi bookingService;
    /**
     * Sent as the only entry of the cancel request body and passed to the feedback dialog.
     */
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_hotel_cancel);
        disposables = new CompositeSubscription();
        bookingService = HotelsApplication.getInstance().component().hotelBookingApi();
        // Must run before populateViews, which reads bookingDetail and cancelData without null
        // checks.
        parseIntent(getIntent());
        initViews();
        populateViews();
    }

    private void parseIntent(Intent intent) {
        bookingDetail = Parcels.unwrap(intent.getParcelableExtra("hotel_bookings_data"));
        cancelData = Parcels.unwrap(intent.getParcelableExtra("hotel_booking_cancel_data"));
        this.transactionId = intent.getStringExtra("transactionId");
        // String.valueOf turns a missing id into the text "null" rather than throwing.
        HotelErrorReporter.trackEvent(R.string.tz_hotel_cancel_screen_shown, "hotel_cancel_screen", String.valueOf(transactionId), "", "", "");
    }

    private void initViews() {
        setupToolbar();
        titleView = (TextView) findViewById(com.valvaro.hotels.R.id.title_upcoming);
        datesView = (TextView) findViewById(com.valvaro.hotels.R.id.dates_upcoming);
        hotelView = (TextView) findViewById(com.valvaro.hotels.R.id.hotel_upcoming);
        guestsView = (TextView) findViewById(com.valvaro.hotels.R.id.guests_upcoming);
        hotelImage = (ImageView) findViewById(com.valvaro.hotels.R.id.iv_hotel);
        LinearLayout cancelChargesLayout = (LinearLayout) findViewById(com.valvaro.hotels.R.id.header_cancel_charges);
        // The charges title is looked up inside its header layout, so the id is resolved only
        // within that subtree.
        cancelChargesView = (TextView) cancelChargesLayout.findViewById(R.id.header_coupon_textview);
        confirmButton = (Button) findViewById(com.valvaro.hotels.R.id.cta_confirm_cancel);
        roomDetailsLayout = (RelativeLayout) findViewById(com.valvaro.hotels.R.id.hotel_room_details);
        RelativeLayout hotelLayout = (RelativeLayout) findViewById(com.valvaro.hotels.R.id.layout_booked_hotel);
        // The view-more row is looked up inside the booked-hotel block, not the whole screen.
        viewMoreLayout = (RelativeLayout) hotelLayout.findViewById(com.valvaro.hotels.R.id.view_more_upcoming);
        cancelPolicyLayout = (LinearLayout) findViewById(com.valvaro.hotels.R.id.cancel_policy_layout);
    }

    private void setupToolbar() {
        setupToolbarRes(true, R.string.tz_cancel_hotel_booking);
        Toolbar hotelBookingToolbar = (Toolbar) findViewById(R.id.toolbar_main);
        hotelBookingToolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
        AppUtils.setToolbarFont(hotelBookingToolbar, ZalretoApplication.boldTypeface);
    }

    private void populateViews() {
        titleView.setText(getString(com.valvaro.hotels.R.string.tz_hotel_booking_cancelled));
        datesView.setText(bookingDetail.travelDate);
        hotelView.setText(bookingDetail.hotelString);
        guestsView.setText(bookingDetail.guestDetail);
        ViewUtils.setText(cancelChargesView, getString(R.string.tz_cancellation_charges));
        cancelChargesView.setTypeface(ZalretoApplication.boldTypeface);
        ImageLoader.load(this, bookingDetail.imageUrl, hotelImage, com.valvaro.hotels.R.drawable.tz_light_gray_placeholder);
        // The booking summary here omits the room details and the view-more row, so both are
        // hidden.
        ViewUtils.hide(new View[]{roomDetailsLayout, viewMoreLayout});
        setupDetails();
        // Clicks within 300 ms are dropped, so a quick double tap cannot send two cancel requests.
        // showPopup is read at click time, not at setup time.
        disposables.add(ViewObservables.throttledClicks(confirmButton, 300L)
                .subscribe(v -> onCancelOptionSelected(cancelData.showPopup)));
    }


    /**
     * The option is cancelData.showPopup. For example, a value of 2 opens the feedback dialog and
     * passes it 2. On that path this method does not call confirmCancellation.
     */
    private void onCancelOptionSelected(int option) {
        // 0 cancels right away, anything else asks for feedback first
        if (option == 0) {
            HotelErrorReporter.trackEvent(R.string.tz_hotel_cancel_booking_option_selected, "hotel_cancel_screen", String.valueOf(option), "", "", "");
            confirmCancellation();
        } else {
            HotelCancelFeedbackDialog dialog = HotelCancelFeedbackDialog.newInstance(cancelData.showPopup, transactionId);
            dialog.setCancelable(true);
            dialog.show(getSupportFragmentManager(), "hotel_booking_cancel_dialog");
        }
    }


    private void setupDetails() {
        TextView additionalInfo = (TextView) findViewById(com.valvaro.hotels.R.id.tv_additional_info);
        // isEmpty covers both a null and an empty note, and either one hides the text view.
        if (TextUtils.isEmpty(cancelData.note)) {
            ViewUtils.hide(additionalInfo);
        } else {
            ViewUtils.show(additionalInfo);
            // list items of the note become bullet lines
            String htmlAdditionalDetails = cancelData.note.trim()
                    .replace("<li>", "\u2022 ")
                    .replace("</li>", "\n");
            ViewUtils.setText(additionalInfo, htmlAdditionalDetails);
        }
        RecyclerView bookingDetailsView = (RecyclerView) findViewById(com.valvaro.hotels.R.id.rv_booking_cancel_details);
        bookingDetailsView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the charges list scrolls with the page and not on its
        // own.
        bookingDetailsView.setNestedScrollingEnabled(false);
        bookingDetailsView.setHasFixedSize(true);
        bookingDetailsView.setAdapter(new CancelChargesAdapter(this, cancelData.cancelDetails));
        // If the policy is null, the policy row is hidden.
        if (cancelData.cancelPolicy != null) {
            showCancelPolicy(cancelData.cancelPolicy);
        } else {
            ViewUtils.hide(cancelPolicyLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions drops a cancel response that arrives after the screen is
        // gone, so its callbacks never touch destroyed views.
        NetworkModule.disposeSubscription(disposables);
    }

    private void confirmCancellation() {
        // Every path through the two handlers below calls hideLoader, so the loader is always
        // dismissed.
        showLoader();
        Map<String, String> data = new HashMap<>();
        data.put("transactionId", transactionId);
        // applyMainThreadSchedulers delivers both callbacks on the main thread, where they update
        // the UI.
        disposables.add(ObservableSchedulers
                .applyMainThreadSchedulers(bookingService.confirmCancel(data))
                .compose(NetworkModule.errorTransformer())
                .subscribe(this::onCancelDataSuccess, this::onCancelDataError));

    }

    /**
     * Network or transform errors are logged, shown as a generic toast and reported under the
     * "confirm_cancel" key.
     */
    private void onCancelDataError(Throwable throwable) {
        Logger.logObject(TAG, throwable);
        hideLoader();
        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
        HotelErrorReporter.trackError("confirm_cancel", AppUtils.errorType(throwable), "hotel_cancel_screen");
    }

    private void onCancelDataSuccess(HotelBookingCancelData data) {
        hideLoader();
        // isError 1 shows the server message, or a generic error if the message is empty. Only 0
        // finishes the screen. Any other value just hides the loader.
        if (data.isError == 1) {
            if (!TextUtils.isEmpty(data.msg)) {
                ZalretoApplication.getInstance().showToastWithInternetHandling(data.msg);
            } else {
                ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
            }
        } else if (data.isError == 0) {
            finishWithResult();
        }
    }


    private void showCancelPolicy(final HotelCancellationPolicy policy) {
        // the policy is shown only if its content (data or url) is there
        if ((policy.isWebView == 0 && policy.data != null)
                || (policy.isWebView == 1 && !TextUtils.isEmpty(policy.url))) {
            ViewUtils.show(cancelPolicyLayout);
            ViewUtils.setText((TextView) cancelPolicyLayout.findViewById(R.id.upcoming_view_more), policy.text);
            // The policy is captured in the click handler, so each tap opens a dialog built from
            // the same object.
            disposables.add(ViewObservables.throttledClicks(cancelPolicyLayout)
                    .subscribe(v -> openCancelPolicyDialog(v, policy), throwable -> Logger.logObject(TAG, throwable)));
        } else {
            ViewUtils.hide(cancelPolicyLayout);
        }
    }

    /**
     * The Void argument is the click event from the throttled stream. Only the policy is used.
     */
    private void openCancelPolicyDialog(Void empty, HotelCancellationPolicy policy) {
        HotelCancelPolicyFragment dialog = HotelCancelPolicyFragment.newInstance(policy);
        dialog.show(getSupportFragmentManager(), HotelCancelPolicyFragment.class.getSimpleName());
    }

    /**
     * Within this class, only onCancelDataSuccess calls this method, and only when isError is 0.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

}
