/*
 * A dialog fragment that shows a title and subtitle passed through its arguments and reports user
 * actions through two RxJava PublishSubjects: ctaClicks receives true when the call-to-action view
 * is tapped, and dismissals receives true when the dialog is cancelled or closed with the back
 * key. The click and key listeners in this package write to these public subjects directly, and
 * callers subscribe to them instead of registering callbacks.
 */
package com.valvaro.core_payments.payments_v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.core_payments.R;

public class TransactionCancelOfferDialog extends BaseDialogFragment {
    public static final String TAG = TransactionCancelOfferDialog.class.getSimpleName();
    private static final String TITLE_KEY = "title";
    private static final String SUBTITLE_KEY = "subtitle";

    public rx.subjects.PublishSubject<Boolean> ctaClicks;
    public rx.subjects.PublishSubject<Boolean> dismissals;

    private TextView titleView;
    private TextView subtitleView;
    private View ctaView;

    /**
     * The subjects are created in the constructor, so they exist before any view or listener and a
     * caller can subscribe right after newInstance; a PublishSubject delivers only items emitted
     * after the subscription.
     */
    public TransactionCancelOfferDialog() {
        ctaClicks = rx.subjects.PublishSubject.create();
        dismissals = rx.subjects.PublishSubject.create();
    }

    /**
     * Arguments are the only place the title and subtitle are kept, so they survive fragment
     * re-creation; a dialog built with the bare constructor has none, and getArguments() then
     * returns null in onCreateView.
     */
    public static TransactionCancelOfferDialog newInstance(String title, String subtitle) {
        TransactionCancelOfferDialog dialogFragment = new TransactionCancelOfferDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(SUBTITLE_KEY, subtitle);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_transaction_fail_offer_dialog, container, false);

        // Removes the dialog's title bar; Window.requestFeature must be called before the window's
        // content is added, and it relies on getDialog() not being null here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ctaView = view.findViewById(R.id.tz_payments_offer_cta);
        titleView = (TextView) view.findViewById(R.id.tz_payments_offer_title);
        subtitleView = (TextView) view.findViewById(R.id.tz_payments_offer_subtitle);
        titleView.setText(getArguments().getString(TITLE_KEY));
        subtitleView.setText(getArguments().getString(SUBTITLE_KEY));

        ctaView.setOnClickListener(CancelOfferClickListener.create(this));

        // Replaces the dialog's default key handling: the back key emits on dismissals and
        // dismisses the dialog, and all other keys are swallowed.
        getDialog().setOnKeyListener(CancelOfferKeyListener.create(this));

        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissals.onNext(true);
    }
}
