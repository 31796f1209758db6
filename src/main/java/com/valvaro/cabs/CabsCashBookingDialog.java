/*
 * Shows a dialog with a title, a message, a primary button and a secondary text link, all from
 * strings passed to newInstance. It reports which one the user tapped through a PublishSubject.
 * The subject is created in onCreateView before the parent fragment is told to observe the dialog,
 * when that parent is an UberCabDetailsFragment, so the parent can subscribe via getResultSubject.
 * Either tap emits its result code and then dismisses the dialog.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;

public class CabsCashBookingDialog extends BaseDialogFragment {

    public static final int RESULT_PRIMARY = 1;

    public static final int RESULT_SECONDARY = 2;

    private static final String TAG = CabsCashBookingDialog.class.getSimpleName();

    /**
     * Replaced with a fresh subject each time the view is created. A PublishSubject delivers only
     * to subscribers present when it emits, so a tap made before anyone subscribes is lost.
     */
    rx.subjects.PublishSubject<Integer> resultSubject;

    private static final String ARG_TITLE = "title";

    private static final String ARG_SUB = "sub";

    private static final String ARG_CTA1 = "cta1";

    private static final String ARG_CTA2 = "cta2";

    private Button actionButton;

    private TextView failureText;

    private TextView failureTitle;

    private TextView retryText;

    /**
     * cta1 labels the primary button and cta2 the secondary text. Null strings are stored as they
     * are.
     */
    public static CabsCashBookingDialog newInstance(String title, String sub, String cta1, String cta2) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUB, sub);
        args.putString(ARG_CTA1, cta1);
        args.putString(ARG_CTA2, cta2);
        CabsCashBookingDialog fragment = new CabsCashBookingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.tz_cabs_cash_dialog, container, false);

        // Any failure while measuring the display is logged, and the dialog keeps the width from
        // its layout.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Leaves 80 dp of margin in total. Example: 1080 px wide at density 3 gives 1080 - 240
            // = 840 px minimum width.
            int width = (int) (displayMetrics.widthPixels - (80 * displayMetrics.density));
            root.setMinimumWidth(width);
        } catch (Exception e) {
            Logger.log(TAG, (Object) e);
        }

        // Created before the parent is notified, so observeCashDialog finds a subject to subscribe
        // to.
        resultSubject = rx.subjects.PublishSubject.create();
        if (getParentFragment() instanceof UberCabDetailsFragment) {
            ((UberCabDetailsFragment) getParentFragment()).observeCashDialog(this);
        }
        actionButton = (Button) root.findViewById(R.id.cabs_signup_failure_button);
        failureText = (TextView) root.findViewById(R.id.cabs_signup_failure_text);
        failureTitle = (TextView) root.findViewById(R.id.cabs_signup_failure_title);
        retryText = (TextView) root.findViewById(R.id.cabs_signup_retry_text);
        failureTitle.setText(getArguments().getString(ARG_TITLE));
        failureText.setText(getArguments().getString(ARG_SUB));
        retryText.setText(getArguments().getString(ARG_CTA2));
        actionButton.setText(getArguments().getString(ARG_CTA1));
        actionButton.setOnClickListener(CabsCashBookingDismissClickListener.create(this));
        retryText.setOnClickListener(CabsCashBookingCancelClickListener.create(this));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    // Primary button: publishes RESULT_PRIMARY and closes the dialog.
    static void onPrimaryClick(CabsCashBookingDialog dialog, View view) {
        dialog.resultSubject.onNext(Integer.valueOf(RESULT_PRIMARY));
        dialog.dismiss();
    }

    // Secondary text: publishes RESULT_SECONDARY and closes the dialog.
    static void onSecondaryClick(CabsCashBookingDialog dialog, View view) {
        dialog.resultSubject.onNext(Integer.valueOf(RESULT_SECONDARY));
        dialog.dismiss();
    }

    /**
     * Returns null before onCreateView has run, and a different subject after the view is
     * recreated.
     */
    public rx.subjects.PublishSubject<Integer> getResultSubject() {
        return resultSubject;
    }
}
