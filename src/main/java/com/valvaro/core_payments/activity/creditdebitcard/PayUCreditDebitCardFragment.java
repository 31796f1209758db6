package com.valvaro.core_payments.activity.creditdebitcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import java.util.Calendar;

/**
 * Card entry for the PayU flow: number, expiry as MM/YY and CVV. A valid entry is handed to the
 * host activity, which builds the card payment; the pay button stays disabled until the host
 * enables it again.
 */
public class PayUCreditDebitCardFragment extends BaseFragment {

    public static final String YEAR_PREFIX = "20";
    public static final String DATE_SEPARATOR = "/";
    public static final int MONTHS_IN_YEAR = 12;

    private PayUBaseActivity listener;
    private EditText cardNumberEdit;
    private EditText expiryEdit;
    private EditText cvvEdit;
    private Button payButton;
    private SmsRetryFlags smsRetryFlags;
    private PaymentMethod paymentMethod;

    public void setListener(PayUBaseActivity listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payu_credit_debit_card, container, false);
        cardNumberEdit = (EditText) view.findViewById(R.id.edit_text_card_number);
        expiryEdit = (EditText) view.findViewById(R.id.edit_text_expiry_month);
        cvvEdit = (EditText) view.findViewById(R.id.edit_text_card_cvv);
        payButton = (Button) view.findViewById(R.id.button_card_make_payment);
        if (getArguments() != null) {
            smsRetryFlags = (SmsRetryFlags) getArguments().getSerializable("payu_flags");
            paymentMethod = (PaymentMethod) getArguments().getSerializable("payment_method");
        }
        payButton.setOnClickListener(v -> submit());
        return view;
    }

    private void submit() {
        String cardNumber = cardNumberEdit.getText().toString().replace(" ", "");
        String cvv = cvvEdit.getText().toString().trim();
        String[] expiry = expiryEdit.getText().toString().trim().split(DATE_SEPARATOR);
        if (!isValidCardNumber(cardNumber)) {
            cardNumberEdit.setError(getString(R.string.cc_dc_card_number_error));
            return;
        }
        if (expiry.length != 2 || !isValidExpiry(expiry[0], expiry[1])) {
            expiryEdit.setError(getString(R.string.cc_dc_expiry_date_error));
            return;
        }
        if (cvv.length() < 3 || cvv.length() > 4 || !TextUtils.isDigitsOnly(cvv)) {
            cvvEdit.setError(getString(R.string.enter_cvv));
            return;
        }
        if (listener == null) {
            return;
        }
        // Disabled until the host calls enablePayButton, so a second tap cannot start a second
        // payment.
        payButton.setEnabled(false);
        ZalretoApplication.getInstance().hideKeyboard(cardNumberEdit);
        listener.submitCardPayment(cardNumber, expiry[0], YEAR_PREFIX + expiry[1], cvv, smsRetryFlags,
                cardTypeOf(cardNumber), paymentMethod);
    }

    public void enablePayButton() {
        payButton.setEnabled(true);
    }

    /**
     * The card network from the number's leading digits (its IIN), in the gateway's names; an
     * unknown prefix gives "CC".
     */
    static String cardTypeOf(String number) {
        if (number.startsWith("34") || number.startsWith("37")) {
            return "AMEX";
        }
        if (number.startsWith("4")) {
            return "VISA";
        }
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MAST";
        }
        if (two == 60 || two == 65 || two == 81 || two == 82 || number.startsWith("508")) {
            return "RUPAY";
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return "MAES";
        }
        return "CC";
    }

    /**
     * 12 to 19 digits that pass the Luhn check.
     */
    static boolean isValidCardNumber(String number) {
        if (number.length() < 12 || number.length() > 19 || !TextUtils.isDigitsOnly(number)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Two-digit month and year, not before the current month and at most 26 years ahead.
     */
    static boolean isValidExpiry(String month, String year) {
        try {
            int monthValue = Integer.parseInt(month);
            int yearValue = Integer.parseInt(year);
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR) % 100;
            int currentMonth = now.get(Calendar.MONTH) + 1;
            if (monthValue < 1 || monthValue > MONTHS_IN_YEAR || year.length() != 2) {
                return false;
            }
            if (yearValue < currentYear || yearValue > currentYear + 26) {
                return false;
            }
            return yearValue > currentYear || monthValue >= currentMonth;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
