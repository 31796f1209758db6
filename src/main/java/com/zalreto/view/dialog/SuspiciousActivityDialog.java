package com.zalreto.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;

import rx.subjects.PublishSubject;

/**
 * Tells a user whose account is flagged for suspicious activity that offers and coupons are not
 * available. Emits true on {@link #dismissEvents} when it closes.
 */
public class SuspiciousActivityDialog extends BaseDialogFragment {

    private static final String KEY_SCREEN = "screen";
    private static final String KEY_SOURCE = "source";

    public final PublishSubject<Boolean> dismissEvents = PublishSubject.create();
    /** The same stream as {@link #dismissEvents}. */
    public final PublishSubject<Boolean> subject = dismissEvents;

    /**
     * @param screen the screen that shows the dialog
     * @param source the action that led to it
     */
    public static SuspiciousActivityDialog newInstance(String screen, String source) {
        SuspiciousActivityDialog dialog = new SuspiciousActivityDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SCREEN, screen);
        args.putString(KEY_SOURCE, source);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tz_suspicious_activity_title)
                .setMessage(R.string.tz_suspicious_activity_message)
                .setPositiveButton(R.string.tz_suspicious_activity_ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissEvents.onNext(true);
    }
}
