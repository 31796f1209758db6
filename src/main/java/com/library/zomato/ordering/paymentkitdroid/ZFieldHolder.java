package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.data.CheckoutData;

import java.util.Calendar;

/**
 * The card form of the card payment screen: card icon, number, expiry (MM/YY) and CVV in one row.
 * The fields report to CardFieldCallbacks, which moves the focus along and checks the network.
 */
public class ZFieldHolder extends LinearLayout {

    final CardIcon cardIcon;
    final CardNumHolder cardNumHolder;
    final ZInterceptEditText expiryField;
    final ZCvvEditText cvvField;
    final View cardOverlay;
    TextView addCardButton;
    TextView pageTitleText;
    ActionListener actionListener;
    private CheckoutData paymentMethods;
    private final CardFieldListener callbacks = new CardFieldCallbacks(this);

    public ZFieldHolder(Context context) {
        this(context, null);
    }

    public ZFieldHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardIcon = new CardIcon(context);
        cardNumHolder = new CardNumHolder(context);
        expiryField = new ZInterceptEditText(context);
        expiryField.setHint("MM/YY");
        expiryField.setInputType(InputType.TYPE_CLASS_DATETIME);
        expiryField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        cvvField = new ZCvvEditText(context);
        cvvField.setHint("CVV");
        cardOverlay = new View(context);
        cardOverlay.setVisibility(View.GONE);
        addView(cardIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(cardNumHolder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(expiryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(cvvField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(cardOverlay, new LayoutParams(0, 0));
        bindFields();
    }

    private void bindFields() {
        cardNumHolder.getCardField().addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (cardNumHolder.isFormatting()) {
                    return;
                }
                callbacks.onCardNumberChanged();
                if (isCardNumberComplete()) {
                    callbacks.onCardNumberComplete();
                }
            }
        });
        expiryField.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // "1225" is shown as "12/25" as soon as the month is typed.
                String text = s.toString();
                if (text.length() == 3 && text.charAt(2) != '/') {
                    expiryField.setText(text.substring(0, 2) + "/" + text.charAt(2));
                    expiryField.setSelection(expiryField.length());
                } else if (text.length() == 5 && isExpiryValid()) {
                    callbacks.focusCvv();
                }
            }
        });
        cvvField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                callbacks.showCardSide(hasFocus);
            }
        });
        cvvField.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (cvvField.isComplete()) {
                    callbacks.onVerify();
                }
            }
        });
    }

    public CardNumHolder getCardNumHolder() {
        return cardNumHolder;
    }

    public void setPaymentMethodsCollection(CheckoutData paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setAddCardButton(TextView addCardButton) {
        this.addCardButton = addCardButton;
    }

    public void setPageTitleText(TextView pageTitleText) {
        this.pageTitleText = pageTitleText;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Moves the focus from the number to the expiry, and from the expiry to the CVV. */
    void focusNextField() {
        if (cardNumHolder.getCardField().hasFocus()) {
            expiryField.requestFocus();
        } else if (expiryField.hasFocus()) {
            cvvField.requestFocus();
        }
    }

    /** Without a list of accepted networks from the server, every network is accepted. */
    boolean isCardTypeSupported(CardType cardType) {
        if (paymentMethods == null || paymentMethods.getValidCardTypes() == null
                || paymentMethods.getValidCardTypes().isEmpty()) {
            return true;
        }
        for (String accepted : paymentMethods.getValidCardTypes()) {
            if (accepted.equalsIgnoreCase(cardType.getDisplayName()) || accepted.equalsIgnoreCase(cardType.name())) {
                return true;
            }
        }
        return false;
    }

    /** Marks every field that is not valid yet. */
    void validateFields() {
        if (!isCardNumberValid()) {
            cardNumHolder.showInvalid();
        }
        expiryField.setError(isExpiryValid() ? null : "MM/YY");
        cvvField.setError(cvvField.isComplete() ? null : "CVV");
    }

    /**
     * Puts the focus on the first of expiry and CVV that still needs input; true when one did.
     */
    boolean checkFields() {
        if (!isExpiryValid()) {
            expiryField.requestFocus();
            return true;
        }
        if (!cvvField.isComplete()) {
            cvvField.requestFocus();
            return true;
        }
        return false;
    }

    public boolean isValid() {
        validateFields();
        return isCardNumberValid() && isCardTypeSupported(CardTypeDetector.detect(getCardNumber()))
                && isExpiryValid() && cvvField.isComplete();
    }

    public String getCardNumber() {
        return cardNumHolder.getDigits();
    }

    public String getCVV() {
        return cvvField.getText().toString().trim();
    }

    /** The two-digit month, e.g. "07". */
    public String getExprMonth() {
        String text = expiryField.getText().toString();
        return text.length() >= 2 ? text.substring(0, 2) : "";
    }

    /** The four-digit year, e.g. "2027" for "07/27". */
    public String getExprYear() {
        String text = expiryField.getText().toString();
        return text.length() == 5 ? "20" + text.substring(3) : "";
    }

    private boolean isCardNumberComplete() {
        String digits = getCardNumber();
        int length = CardTypeDetector.detect(digits) == CardType.AMERICAN_EXPRESS ? 15 : 16;
        return digits.length() >= length && CardFieldUtils.passesLuhn(digits);
    }

    private boolean isCardNumberValid() {
        String digits = getCardNumber();
        return digits.length() >= 12 && digits.length() <= 19 && CardFieldUtils.passesLuhn(digits);
    }

    /** A month 01-12 and a month/year not yet past. */
    private boolean isExpiryValid() {
        String month = getExprMonth();
        String year = getExprYear();
        if (month.isEmpty() || year.isEmpty() || !month.matches("\\d\\d") || !year.matches("\\d{4}")) {
            return false;
        }
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year);
        if (m < 1 || m > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return y > thisYear || (y == thisYear && m >= thisMonth);
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
