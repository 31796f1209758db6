/*
 * Shows the same confirm-payment dialog as its parent, but builds its own Dialog so that pressing
 * back closes the dialog and also ends the host activity with PayUBaseActivity.RESULT_CODE_DONE.
 */
package com.valvaro.core_payments.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.valvaro.core_payments.activity.PayUBaseActivity;

public class BackpressedPaymentsDialog extends OneTapConfirmPaymentDialog {



    /**
     * Needed alongside the parent's factory because that one returns a plain
     * OneTapConfirmPaymentDialog; the argument keys are the parent's, so the inherited
     * onCreateView finds them.
     */
    public static BackpressedPaymentsDialog newBackpressedInstance(
            String title, String message, String buttonText, String secondaryButtonText) {
        BackpressedPaymentsDialog dialog = new BackpressedPaymentsDialog();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE_KEY, message);
        arguments.putString(BUTTON_TEXT_KEY, buttonText);
        arguments.putString(TITLE_KEY, title);
        arguments.putString(SECONDARY_BUTTON_TEXT_KEY, secondaryButtonText);
        dialog.setArguments(arguments);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                getActivity().setResult(PayUBaseActivity.RESULT_CODE_DONE);
                getActivity().finish();
            }

        };

    }
}
