/*
 * Shows one layout in one of three modes picked by a cancellation case from the arguments: a
 * ride-cancelled or user-cancelled notice with a single OK button, or otherwise a confirm prompt
 * with no and yes buttons. No only logs an analytics event; yes logs one and asks a
 * DriverDetailsFragment to cancel the booking; OK posts a CABS_SCREEN_CHANGE event whose data is
 * CabScreen.CAB_LISTING. Each button dismisses the dialog. cabDetails and eventBus are both set in
 * onCreateView, so the click handlers and onResume rely on the view having been built first.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.valvaro.cabs.data.BookedCabDetails;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.view.TextView;

import org.parceler.Parcels;

public class UserCancelRideDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Values for the cancellation case argument; onCreateView checks for 1 and 3 and shows the
     * confirm prompt for any other value, 2 included.
     */
    public static final int CASE_RIDE_CANCELLED = 1;

    public static final int CASE_CONFIRM_CANCEL = 2;

    public static final int CASE_USER_CANCELLED = 3;

    private static String CAB_DETAILS_KEY = "cab_details_key";

    private static String CANCELLATION_CASE_KEY = "cancellation_case";

    private DriverDetailsFragment driverDetailsFragment;

    /**
     * Unwrapped from the arguments in onCreateView and read by onClick and onResume for the type
     * and subtype sent to analytics.
     */
    private BookedCabDetails cabDetails;

    /**
     * Assigned from the application component in onCreateView; only the OK click posts on it.
     */
    @d.a.a_2
    EventBus eventBus;

    /**
     * driverDetailsFragment is held in a field, not in the arguments, so it is null after the
     * system recreates this dialog; the yes button then looks it up again.
     */
    public static UserCancelRideDialog newInstance(DriverDetailsFragment driverDetailsFragment,
            BookedCabDetails cabDetails, int cancellationCase) {
        Bundle args = new Bundle();
        UserCancelRideDialog dialogFragment = new UserCancelRideDialog();
        // the following call converts cabDetails into Parcelable
        args.putParcelable(CAB_DETAILS_KEY, Parcels.wrap(cabDetails));
        args.putInt(CANCELLATION_CASE_KEY, cancellationCase);
        dialogFragment.setArguments(args);
        dialogFragment.driverDetailsFragment = driverDetailsFragment;
        return dialogFragment;
    }

    /**
     * Requesting no title here works because the dialog has no content yet; the window is then
     * sized to wrap its content.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cab_cancel_ride, container, false);

        // Reverses the Parcels.wrap done in newInstance, so this yields the BookedCabDetails given
        // there, also after the system recreates the dialog.
        cabDetails = Parcels.unwrap(getArguments().getParcelable(CAB_DETAILS_KEY));
        int cancellationCase = getArguments().getInt(CANCELLATION_CASE_KEY);

        eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();

        TextView cancelDialogTextView = (TextView) view.findViewById(R.id.cancel_dialog_text);
        TextView cancel_message = (TextView) view.findViewById(R.id.cancellation_message);
        TextView notCancel = (TextView) view.findViewById(R.id.tv_click_no);
        TextView cancelParticular = (TextView) view.findViewById(R.id.tv_click_yes);
        TextView cancelled = (TextView) view.findViewById(R.id.tv_click_ok);

        // For case 3 the title reads ride_cancelled, the message ride_user_cancelled_message, and
        // only the OK button shows; case 1 differs only in its message.
        if (cancellationCase == CASE_RIDE_CANCELLED) {
            cancelDialogTextView.setText(R.string.ride_cancelled);
            cancel_message.setText(getString(R.string.ride_cancelled_message));
            notCancel.setVisibility(View.GONE);
            cancelParticular.setVisibility(View.GONE);
            cancelled.setVisibility(View.VISIBLE);
        } else if (cancellationCase == CASE_USER_CANCELLED) {
            cancelDialogTextView.setText(R.string.ride_cancelled);
            cancel_message.setText(getString(R.string.ride_user_cancelled_message));
            notCancel.setVisibility(View.GONE);
            cancelParticular.setVisibility(View.GONE);
            cancelled.setVisibility(View.VISIBLE);
        } else {
            cancelDialogTextView.setText(R.string.cancel_ride);
            cancel_message.setText(getString(R.string.confirm_cancel_ride));
            notCancel.setVisibility(View.VISIBLE);
            cancelParticular.setVisibility(View.VISIBLE);
            cancelled.setVisibility(View.GONE);
        }

        // Every button gets this listener; the ones set to GONE above cannot be clicked, so each
        // mode only reaches its own cases below.
        notCancel.setOnClickListener(this);
        cancelParticular.setOnClickListener(this);
        cancelled.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_click_no:
            // Adds trackingResponse.cab.subType only when the tracking response has a cab, as
            // onResume does.
            Analytics.AnalyticsEventBuilder builderCancelNo = new Analytics.AnalyticsEventBuilder(
                    ZalretoApplication.getInstance()).setCategory("cabs").setAction(R.string.cabs_cancel_booking_no)
                    .setType(cabDetails.type);
            if (cabDetails.trackingResponse != null && cabDetails.trackingResponse.cab != null) {
                builderCancelNo.setSubtype(cabDetails.trackingResponse.cab.subType);
            }
            Analytics.track(builderCancelNo);
            getDialog().dismiss();
            break;
        case R.id.tv_click_yes:
            Analytics.AnalyticsEventBuilder builderCancelYes = new Analytics.AnalyticsEventBuilder(
                    ZalretoApplication.getInstance()).setCategory("cabs").setAction(R.string.cabs_cancel_booking_yes)
                    .setType(cabDetails.type);
            if (cabDetails.trackingResponse != null && cabDetails.trackingResponse.cab != null) {
                builderCancelYes.setSubtype(cabDetails.trackingResponse.cab.subType);
            }
            Analytics.track(builderCancelYes);
            // Cancels the booking through the fragment passed to newInstance, or the one beside this
            // dialog after a recreation, then dismisses.
            findDriverDetailsFragment().cancelBooking((String) null);
            getDialog().dismiss();
            break;
        case R.id.tv_click_ok:
            // eventBus was assigned in onCreateView, which has run by the time any button can be
            // clicked.
            getDialog().dismiss();

            CabsEvent<CabsActivity.CabScreen> event = new CabsEvent<>();
            event.data = CabsActivity.CabScreen.CAB_LISTING;
            eventBus.post(EventType.CABS_SCREEN_CHANGE, event);
            break;
        // Clicks from any other view are ignored.
        default:
        }
    }

    /**
     * Returns the fragment held in the field; when that is null, scans the fragment manager's
     * fragments, keeps the first DriverDetailsFragment found for later calls, and returns null if
     * there is none or no fragment manager.
     */
    private DriverDetailsFragment findDriverDetailsFragment() {
        // Shown in the activity's fragment manager, beside the details fragment.
        if (driverDetailsFragment == null && getFragmentManager() != null) {
            for (Fragment fragment : getFragmentManager().getFragments()) {
                if (fragment instanceof DriverDetailsFragment) {
                    driverDetailsFragment = (DriverDetailsFragment) fragment;
                    break;
                }
            }
        }
        return driverDetailsFragment;
    }

    /**
     * Tracks the Screen_CabsCancelConfirmation screen on every resume with category Cabs; type and
     * Subtype are added only when non-empty, so a cab with a type but no tracking response sends
     * category and type alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        propertyMap.putValue("category", "Cabs");
        if (!TextUtils.isEmpty(cabDetails.type)) {
            propertyMap.putValue("type", cabDetails.type);
        }
        if ((cabDetails.trackingResponse != null) && (cabDetails.trackingResponse.cab != null)
                && (!TextUtils.isEmpty(cabDetails.trackingResponse.cab.subType))) {
            propertyMap.c("Subtype", cabDetails.trackingResponse.cab.subType);
        }
        AnalyticsTracker.trackScreen("Screen_CabsCancelConfirmation", propertyMap);
    }
}
