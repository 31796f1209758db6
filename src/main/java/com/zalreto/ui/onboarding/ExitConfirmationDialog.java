/*
 * Shows a confirmation dialog for leaving onboarding, sign-up or phone verification, choosing both
 * its layout and its analytics screen name from the type argument. A tap anywhere on its view
 * simply dismisses it. Back forwards the press to the host activity's onBackPressed and then
 * dismisses. The screen view is logged on each resume.
 */
package com.zalreto.ui.onboarding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxViews;

public class ExitConfirmationDialog extends DialogFragment {

    /**
     * These type codes select both the layout and the screen name; an unknown value is treated
     * like TYPE_VERIFICATION in both places.
     */
    public static final int TYPE_ON_BOARDING = 1;
    public static final int TYPE_SIGNUP = 2;
    public static final int TYPE_VERIFICATION = 3;


    private static final String ARG_DIALOG_TYPE = "dialog_type";

    public static ExitConfirmationDialog newInstance(int dialogType) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_DIALOG_TYPE, dialogType);
        ExitConfirmationDialog exitConfirmationDialog = new ExitConfirmationDialog();
        exitConfirmationDialog.setArguments(arguments);
        return exitConfirmationDialog;
    }


    /**
     * For example, TYPE_SIGNUP (2) inflates dialog_exit_signup, while a value such as 7 falls to
     * the default dialog_exit_verification.
     */
    private int getLayoutId() {

        int layoutId;

        int type = getArguments().getInt(ARG_DIALOG_TYPE);


        switch (type) {

            case TYPE_ON_BOARDING:
                layoutId = R.layout.dialog_exit_on_boarding;
                break;
            case TYPE_SIGNUP:
                layoutId = R.layout.dialog_exit_signup;
                break;
            case TYPE_VERIFICATION:
                layoutId = R.layout.dialog_exit_verification;
                break;
            default:
                layoutId = R.layout.dialog_exit_verification;
        }

        return layoutId;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and the TransDialog theme supplies the
        // rest of its appearance.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(),container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clicks are bound to the whole root view, so tapping anywhere on the dialog closes it.
        if(getView()!=null){
            RxViews.clicks(getView())
                    .subscribe(this::onCloseClicked);
        }
    }

    private void onCloseClicked(Void aVoid){
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getScreenName());
        // Set on resume because getDialog returns the created dialog only after it exists.
        getDialog().setOnKeyListener(this::onDialogKey);
    }

    /**
     * Only the ACTION_DOWN of Back acts, so the paired ACTION_UP does not call onBackPressed a
     * second time. Returning true for both consumes Back before the dialog's own handling; any
     * other key returns false and passes through.
     */
    final boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                getActivity().onBackPressed();
                dismiss();
            }
            return true;
        }
        return false;
    }

    private String getScreenName() {

        String screenName;

        int type = getArguments().getInt(ARG_DIALOG_TYPE);

        switch (type) {

            case TYPE_ON_BOARDING:
                screenName = "Screen_WelcomeScreenBackDialog";
                break;
            case TYPE_SIGNUP:
                screenName = "Screen_EnterPhoneScreenDialog";
                break;
            case TYPE_VERIFICATION:
                screenName = "Screen_PhoneVerificationScreenDialog";
                break;
            default:
                 screenName = "Screen_PhoneVerificationScreenDialog";
        }

        return screenName;

    }

    /**
     * Runs from onResume, so each return to the dialog logs another view.
     */
    private void logScreenView(String  screenName){
        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category","OnBoarding");
        AnalyticsTracker.trackEvent(screenName,map);

    }
}
