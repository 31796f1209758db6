package com.zalreto.ui.offlinecabs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.R;
import com.zalreto.components.fragments.ZalretoDialog;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

/**
 * Blocking progress dialog for the offline (SMS) cab flow. Touches and the back key are swallowed,
 * so it only goes away when code dismisses it.
 */
public class OfflineLoadingDialog extends ZalretoDialog {

    private static final String LOG_TAG = OfflineLoadingDialog.class.getSimpleName();

    private static final String DIALOG_STATE_KEY = "dialog_state";

    private ImageView iconView;

    private TextView messageView;

    private TextView subtextView;

    private TextView timerView;

    private DialogState state;

    /**
     * Factory method to create the offline loading dialog for the given state
     *
     * @param state The dialog state to initialise with
     *
     * @return The dialog instance
     */
    public static OfflineLoadingDialog newInstance(DialogState state) {
        // The state travels in the arguments bundle rather than a field, so it is restored if the
        // framework recreates the fragment.
        OfflineLoadingDialog dialog =  new OfflineLoadingDialog();

        Bundle args = new Bundle();
        args.putParcelable(DIALOG_STATE_KEY, Parcels.wrap(state));

        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The various states the dialog can be in
     * The state class stores all the data specific to the state of the dialog
     */
    @Parcel
    public enum DialogState {
        /**
         * Each constant carries its own title, subtitle and icon. A null subtitle hides the
         * subtext line in bindState.
         */
        AVAILABILITY_SENDING_SMS("Sending SMS", "Standard SMS charges apply", R.drawable.tz_offline_sending_sms),
        AVAILABILITY_LOOKING("Looking for available cabs near you", null, R.drawable.tz_offline_cab_looking),
        BOOKING_SENDING("Sending SMS", "Standard SMS charges apply", R.drawable.tz_offline_sending_sms),
        BOOKING_LOOKING("Waiting for driver to accept your ride", null, R.drawable.tz_offline_waiting_state),
        CANCELLATION_SENDING("Sending SMS", "Standard SMS charges apply", R.drawable.tz_offline_sending_sms),
        CANCELLATION_LOOKING("Cancelling your ride", null, R.drawable.tz_cab_cancel_ride_icon);

        private String title;

        private String subTitle;

        private int iconRes;

        /**
         * Parceler builds this enum from its name only; see the wrapper below.
         */
        @ParcelConstructor
        DialogState(String title, String subTitle, int iconRes) {
            this.title = title;
            this.subTitle = subTitle;
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the dialog was built through newInstance; without arguments getArguments() is
        // null here.
        state = Parcels.unwrap(getArguments().getParcelable(DIALOG_STATE_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_offline_loading_dialog, container, false);

        // Set all the fields
        iconView = (ImageView) view.findViewById(R.id.iv_cabs_booking);
        messageView = (TextView) view.findViewById(R.id.cabs_message);
        subtextView = (TextView) view.findViewById(R.id.cabs_subtext);
        timerView = (TextView) view.findViewById(R.id.cabs_timer);

        JhampakView jhampakView = (JhampakView) view.findViewById(R.id.jv_cabs_waiting);

        jhampakView.start();

        // Returning true from the listener consumes every touch, so taps on the view do nothing.
        view.setOnTouchListener(DialogTouchListener.getInstance());

        // Disable back button
        getDialog().setOnKeyListener(DialogKeyListener.getInstance());

        return view;
    }

    /**
     * Returns true for any back-key event, both down and up, so the dialog never handles back
     * itself.
     */
    static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // State is bound in three lifecycle points so a state set while detached is applied once
        // the views exist.
        bindState(state);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        bindState(state);
    }

    @Override
    public void onResume() {
        super.onResume();

        bindState(state);
    }

    /**
     * Updates the dialog to the given state
     *
     * @param state The new state to use
     */
    public void bindState(DialogState state) {
        // The state is stored before the isAdded check, so a call made while detached is still
        // applied on the next bind.
        this.state = state;

        // Views are only assigned in onCreateView, so touching them before the fragment is added
        // would fail.
        if (!isAdded()) {
            // Not added, so we do nothing and save the state instance
            Logger.log(LOG_TAG, "Dialog not added, saving state and returning");

            return;
        }

        // Update the icon
        iconView.setImageResource(state.getIconRes());

        // Update the message
        if (!TextUtils.isEmpty(state.getTitle())) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(state.getTitle());
        } else {
            // Text is cleared as well as hidden so no stale title remains if the view is shown
            // again.
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(state.getSubTitle())) {
            subtextView.setVisibility(View.VISIBLE);
            subtextView.setText(state.getSubTitle());
        } else {
            subtextView.setText("");
            subtextView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the timer to the given time
     * The time is given in milliseconds
     *
     * @param milliseconds The time to show
     */
    public void updateTimer(long milliseconds) {
        if (!isAdded()) {
            // Not added, so we do nothing
            Logger.log(LOG_TAG, "Dialog not added, not setting timer");

            return;
        }

        // A negative value means no timer and hides it; zero still shows "00:00 mins".
        if (milliseconds < 0) {
            // Hide the timer and return
            timerView.setVisibility(View.GONE);

            return;
        }

        timerView.setVisibility(View.VISIBLE);

        // Convert the time to minutes and seconds
        String timerText = String.format(Locale.getDefault(), "%02d:%02d mins",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds % 60000));

        timerView.setText(timerText);
    }

    /**
     * Fetches the current dialog state
     *
     * @return The current dialog state
     */
    public DialogState getState() {
        return state;
    }
}
