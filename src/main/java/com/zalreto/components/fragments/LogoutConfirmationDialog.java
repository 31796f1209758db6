/*
 * Title-less dialog that asks for logout confirmation: the negative button closes it, and the
 * positive button reports the choice to the host activity through LogoutListener. Both buttons
 * share this fragment as their click listener, and onClick tells them apart by view id.
 */
package com.zalreto.components.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.AppResources;

public class LogoutConfirmationDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach only when the host implements LogoutListener, otherwise it stays null, and
     * the positive button depends on it being set.
     */
    private LogoutListener listener;

    public static LogoutConfirmationDialog newInstance() {
        LogoutConfirmationDialog logoutDialog = new LogoutConfirmationDialog();
        return logoutDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is the host activity (the home screen or the profile screen).
        if (activity instanceof LogoutListener) {
            listener = (LogoutListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_logout_confirmation_dialog, container, false);

        TextView negative = (TextView) rootView.findViewById(AppResources.IdRes.cta_negative);
        TextView positive = (TextView) rootView.findViewById(AppResources.IdRes.cta_positive);

        negative.setOnClickListener(this);
        positive.setOnClickListener(this);

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title so that only the inflated layout shows, and this has to happen
        // before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.IdRes.cta_negative) {
            getDialog().dismiss();
        } else if (viewId == AppResources.IdRes.cta_positive) {
            // The dialog is not dismissed here, and closing it is left to whatever the listener
            // does.
            listener.onLogoutConfirmed();
        }
    }

    public interface LogoutListener {
        void onLogoutConfirmed();
    }
}
