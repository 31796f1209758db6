/*
 * Shows a title-less dialog built from a layout with an OK view and reports how it closed to an
 * optional ResultListener. Tapping OK goes through the overridden dismiss, which closes the dialog
 * and then reports 0. A cancel reports 1 instead. Because the fragment makes itself non-cancelable
 * when its view is built, closing normally goes through the OK path.
 */
package com.zalreto.ui.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.directtalk.R;

public class SignInDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Optional and set before showing; while null, dismiss and cancel still close the dialog but
     * report nothing.
     */
    private ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signin_dialog, container, false);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        ok.setOnClickListener(this);
        // Back presses and outside touches no longer close the dialog, so the OK view is the usual
        // way out.
        setCancelable(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Calls this class's dismiss rather than the base one, so the listener hears 0.
                dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, so the dialog is already closing when the listener is told.
        super.dismiss();
        if (null != resultListener) {
            resultListener.onDialogDismissed(0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel reports 1, which lets the listener tell it apart from the 0 sent by dismiss.
        if (null != resultListener) {
            resultListener.onDialogDismissed(1);
        }
    }

    /**
     * Calls the base onDismiss, not this class's dismiss, so closing does not report 0 a second time.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog gets its content, so it is
        // set on the freshly created dialog before it is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public interface ResultListener {
        /**
         * Receives 0 when the dialog is dismissed and 1 when it is cancelled.
         */
        void onDialogDismissed(int dismissedCount);
    }

}
