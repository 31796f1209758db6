/*
 * Displays a panel of three one-tap payment benefits, each a text and an icon, filled from string
 * and drawable resources. A factory stores a transaction id in the fragment arguments;
 * onCreateView inflates the layout, binds the views, reads that id and wires the dismiss button. A
 * click on that button sends a payment analytics event tagged with the id and then closes the
 * dialog.
 */
package com.valvaro.core_payments.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.RechargeOperator;

public class OneTapBenefitsDialog extends BaseDialogFragment {

    public static final String TAG = OneTapBenefitsDialog.class.getSimpleName();

    protected TextView headerText;
    protected TextView oneTapText;
    protected TextView secureText;
    protected TextView cvvText;
    protected TextView dismissButton;
    protected ImageView oneTapImage;
    protected ImageView secureImage;
    protected ImageView cvvImage;

    public static final String TRANSACTION_ID_KEY = "transaction_id";
    protected String transactionId;

    /**
     * Use this factory rather than the constructor: onCreateView reads TRANSACTION_ID_KEY from
     * getArguments(), which is null for a fragment created without arguments, so the lookup would
     * throw.
     */
    public static OneTapBenefitsDialog newInstance(String transactionId) {
        Bundle arguments = new Bundle();
        OneTapBenefitsDialog fragment = new OneTapBenefitsDialog();
        arguments.putString(TRANSACTION_ID_KEY, transactionId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the wallet_transparent theme from the resource class; set in onCreate
        // so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, RechargeOperator.style.wallet_transparent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final Activity activity = getActivity();
        View view = inflater.inflate(RechargeOperator.layout.tz_onetap_benefits_layout, container, false);

        headerText = (TextView) view.findViewById(RechargeOperator.id.onetap_benefits_header);
        oneTapText = (TextView) view.findViewById(RechargeOperator.id.one_tap_text);
        secureText = (TextView) view.findViewById(RechargeOperator.id.secure_text);
        cvvText = (TextView) view.findViewById(RechargeOperator.id.cvv_text);
        dismissButton = (TextView) view.findViewById(RechargeOperator.id.dismiss_button);
        oneTapImage = (ImageView) view.findViewById(RechargeOperator.id.one_tap_img);
        secureImage = (ImageView) view.findViewById(RechargeOperator.id.secure_img);
        cvvImage = (ImageView) view.findViewById(RechargeOperator.id.cvv_img);

        // Texts and icons are set in code from resources each time the view is created, rather
        // than left to the layout.
        headerText.setText(getResources().getString(RechargeOperator.PaymentStrings.tz_one_tap_benefits_header));
        oneTapText.setText(getResources().getString(RechargeOperator.PaymentStrings.tz_one_tap_text));
        secureText.setText(getResources().getString(RechargeOperator.PaymentStrings.tz_secure_text));
        cvvText.setText(getResources().getString(RechargeOperator.PaymentStrings.tz_cvv_text));
        dismissButton.setText(getResources().getString(RechargeOperator.PaymentStrings.tz_dismiss));

        oneTapImage.setImageDrawable(getResources().getDrawable(RechargeOperator.drawable.tz_payments_one_tap_icon));
        secureImage.setImageDrawable(getResources().getDrawable(RechargeOperator.drawable.tz_payments_secured_icon));
        cvvImage.setImageDrawable(getResources().getDrawable(RechargeOperator.drawable.tz_payments_cvv_icon));


        // Read here, after the view exists; the click listener below reads this field at click
        // time, not at creation.
        transactionId = getArguments().getString(TRANSACTION_ID_KEY);


        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a basic click under category "payment" and screen "payment_landing", with
                // the field's current transaction id, possibly null, as the first detail, and only
                // then dismisses.
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment")
                        .setScreen("payment_landing")
                        .setEventDescFromResource(RechargeOperator.PaymentStrings.tz_payment_one_tap_confimed)
                        .setDesc1(transactionId));
                close();
            }
        });

        return view;
    }

    /**
     * Public wrapper that just calls dismiss(); the dismiss button uses it after logging.
     */
    public void close() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
