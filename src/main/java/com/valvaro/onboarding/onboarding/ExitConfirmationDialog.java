/*
 * Shows one of three exit-confirmation layouts during onboarding, chosen by a type stored in the
 * fragment arguments, which getLayoutResId and getTrackingScreenName both read. Once the view
 * exists, a throttled click anywhere on it dismisses the dialog. On each resume an analytics
 * screen event is sent and a key listener is installed that turns the back key into the activity's
 * back action plus a dismiss.
 */
package com.valvaro.onboarding.onboarding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.ViewObservables;
import com.segment.analytics.Properties;
import com.valvaro.onboarding.R;

public class ExitConfirmationDialog extends DialogFragment {
    /**
     * Dialog types; both switches treat any other value like TYPE_VERIFICATION.
     */
    public static final int TYPE_WELCOME = 1;

    public static final int TYPE_SIGNUP = 2;

    public static final int TYPE_VERIFICATION = 3;

    private static final String ARG_DIALOG_TYPE = "dialog_type";

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, so the chosen layout and screen name survive recreation.
     */
    public static ExitConfirmationDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DIALOG_TYPE, type);
        ExitConfirmationDialog exitConfirmationDialog = new ExitConfirmationDialog();
        exitConfirmationDialog.setArguments(bundle);
        return exitConfirmationDialog;
    }

    private int getLayoutResId() {
        int layout;
        switch (getArguments().getInt(ARG_DIALOG_TYPE)) {
            case TYPE_WELCOME:
                layout = R.layout.tz_dialog_exit_on_boarding;
                break;
            case TYPE_SIGNUP:
                layout = R.layout.tz_dialog_exit_signup;
                break;
            // default falls through to the TYPE_VERIFICATION case, so for example newInstance(0)
            // inflates the verification layout.
            default:
            case TYPE_VERIFICATION:
                layout = R.layout.tz_dialog_exit_verification;
                break;
        }
        return layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before DialogFragment builds the dialog, which
        // happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TransDialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // Any throttled click on the root view goes through ExitConfirmationDismissAction to
            // onDismissEvent, closing the dialog.
            ViewObservables.throttledClicks(getView())
                    .subscribe(ExitConfirmationDismissAction.create(this));
        }
    }

    static void onDismissEvent(ExitConfirmationDialog dialog, Void event) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsEvent(getTrackingScreenName());
        // Set here because getDialog() exists by resume; each resume installs a fresh listener in
        // place of the previous one.
        getDialog().setOnKeyListener(ExitConfirmationKeyListener.create(this));
    }

    // Back key: forward it to the activity and close the dialog.
    static boolean onDialogKey(ExitConfirmationDialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Both down and up events of the back key return true, so the dialog's own back handling
        // never runs; only ACTION_DOWN acts, so one press calls onBackPressed and dismiss once.
        // Other keys return false and get default handling.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                dialog.getActivity().onBackPressed();
                dialog.dismiss();
            }
        } else {
            handled = false;
        }
        return handled;
    }

    private String getTrackingScreenName() {
        String screenName;
        switch (getArguments().getInt(ARG_DIALOG_TYPE)) {
            case TYPE_WELCOME:
                screenName = "Screen_WelcomeScreenBackDialog";
                break;
            case TYPE_SIGNUP:
                screenName = "Screen_EnterPhoneScreenDialog";
                break;
            default:
            case TYPE_VERIFICATION:
                screenName = "Screen_PhoneVerificationScreenDialog";
                break;
        }
        return screenName;
    }

    /**
     * Every screen event carries the same category property, OnBoarding.
     */
    private void sendAnalyticsEvent(String string) {
        Properties event = new Properties();
        event.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData(string, event);
    }
}
