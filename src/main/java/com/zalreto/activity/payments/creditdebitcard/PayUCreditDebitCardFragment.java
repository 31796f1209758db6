/*
 * Collects a new credit or debit card number, expiry and CVV, formats and checks them as the user
 * types, and hands them to the hosting PayUBaseActivity to start the payment. Each field has its
 * own CardTextWatcher, which routes edits to onCardNumberChanged, onExpiryChanged or onCvvChanged;
 * these keep cardType, the CVV length, the card icon and the field errors in step. Expiry checks
 * compare against currentYearTwoDigit and currentMonth, which start as defaults and are replaced
 * from server time, or from the device clock if that request fails. validateAllFields is the only
 * gate before submitPayment: the pay button stream and the CVV Enter key both submit only after it
 * passes. Analytics events mark each completed field and the pay click, tagged with the
 * transaction id and category type when those are present.
 */
package com.zalreto.activity.payments.creditdebitcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.payments.PayUBaseActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.ApiClient;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.Logger;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.payu.india.Model.PayuConfig;
import com.payu.india.b.c_2;

import rx.functions.Func1;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PayUCreditDebitCardFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Prepended when a single month digit above 1 is typed, so 3 becomes 03/.
     */
    public static final String ZERO = "0";

    /**
     * Prepended to the two-digit expiry year in parseExpiryDate, so 27 is passed on as 2027.
     */
    public static final String YEAR_PREFIX = "20";

    public static final String DATE_SEPARATOR = "/";

    /**
     * Length of a complete MM/yy expiry such as 12/27; reaching it triggers the full expiry check.
     */
    public static final int EXPIRY_MONTH_MAX_LENGTH = 5;

    public static final int CARD_NUMBER_MIN_LENGTH = 5;

    public static final int CVV_LENGTH_DEFAULT = 3;

    public static final int MONTHS_IN_YEAR = 12;

    public static final int NO_CARD_TYPE_INDEX = 0;

    public static final int LASER_CARD_TYPE_INDEX = 1;

    public static final int DISCOVER_CARD_TYPE_INDEX = 2;

    /**
     * Digit count that must be exceeded before the card type is resolved; at five or fewer digits
     * the type and icon are reset.
     */
    public static final int CARD_LENGTH_SHORT = 5;

    /**
     * Digit counts, spaces excluded, at which onCardNumberComplete runs for each type; Maestro
     * completes only at 19, even though 16 to 19 digits pass isCardNumberLengthValid.
     */
    public static final int AMEX_CARD_LENGTH = 15;

    public static final int VISA_CARD_LENGTH = 16;

    public static final int MAESTRO_CARD_LENGTH = 19;

    public static final int MASTER_CARD_LENGTH = 16;

    public static final int RUPAY_CARD_LENGTH = 16;

    public static final String TAG = PayUCreditDebitCardFragment.class.getName();
    /**
     * Length of the expiry text just before the current edit, recorded in beforeTextChanged; a
     * shorter new length means a deletion, and the whole expiry field is then cleared.
     */
    private int previousExpiryLength = 0;
    /**
     * Expected CVV digits: 4 until a type is known, then 4 for AMEX and 3 otherwise; also quoted
     * in the CVV-required message.
     */
    private int cvvLength = 4;
    /**
     * Defaults for the expiry checks until loadCurrentDate replaces them; currentMonth is 1-based.
     */
    private int currentYearTwoDigit = 15;
    private int currentMonth = 11;
    private c_2 cardValidator;
    private Button payButton;
    private Bundle arguments;
    /**
     * Drawable shown at the right of the card number field; updateCardIcon casts it to
     * BitmapDrawable, so every value assigned here must be one.
     */
    private Drawable cardIcon;
    /**
     * expiryMonth and expiryYear are written by parseExpiryDate, with expiryYear holding four
     * digits after a successful parse; cardType selects the icon, length filter and CVV rules and
     * is null while five or fewer digits are entered.
     */
    private String expiryMonth, expiryYear, cardType,
            cvv, categoryType, transactionId;

    private ApiClient apiService;
    private TextInputLayout cardNumberLayout, expiryDateLayout, cvvLayout;
    private EditText cardNumberEdit, expiryEdit, cvvEdit;
    private TextView optionalNoticeView;
    /**
     * Size of the layout's right-hand drawable, captured in bindViews so replacement icons are
     * scaled to match it.
     */
    private int iconWidth, iconHeight;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Holds the CVV text stream and the server time request so onDestroy can release them
     * together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Type string used only for the space grouping in afterTextChanged, kept apart from cardType;
     * reset to null when the number is cut back to one character.
     */
    private String cardBin = null;

    /**
     * Keeps the fragment arguments for bindViews and onCreateView, which read payuConfig,
     * categoryType and txn_id from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            arguments = getArguments();
        }
    }

    /**
     * Releases everything added to subscriptions; the pay button click subscription is not part of
     * that set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Views and listeners are wired in bindViews before loadCurrentDate starts the server time
     * request, so the date values it writes are picked up by the expiry checks already attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payu_credit_debit_card, container, false);
        apiService = ZalretoApplication.getInstance().getNetworkComponent().getApiClient();
        setupToolbar(true, (Toolbar) view.findViewById(R.id.toolbar_main));

        bindViews(view);
        loadCurrentDate();

        // Screen event properties; the cast means the host activity must be a PayUBaseActivity.
        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "Payment");
        map.putValue("Order Id", ((PayUBaseActivity) getActivity()).getOrderId());
        AnalyticsTracker.trackEvent("screen_credit_debit_card_details", map);

        if (arguments != null && !TextUtils.isEmpty("txn_id")) {
            transactionId = arguments.getString("txn_id");
        }
        return view;
    }

    @Override
    public String getTitle() {
        return getActivity().getResources().getString(R.string.credit_debit_card_title);
    }

    /**
     * Looks up the views, attaches watchers and focus handlers, reads optional arguments and
     * subscribes to pay button clicks. The icon size is read from the layout before updateCardIcon
     * first runs, because updateCardIcon scales to iconWidth and iconHeight.
     */
    private void bindViews(View view) {
        cardNumberLayout = (TextInputLayout) view.findViewById(R.id.card_number_layout);
        expiryDateLayout = (TextInputLayout) view.findViewById(R.id.expiry_date_layout);
        cvvLayout = (TextInputLayout) view.findViewById(R.id.cvv_layout);

        payButton = (Button) view.findViewById(R.id.button_card_make_payment);
        cardNumberEdit = (EditText) view.findViewById(R.id.edit_text_card_number);
        expiryEdit = (EditText) view.findViewById(R.id.edit_text_expiry_month);
        cvvEdit = (EditText) view.findViewById(R.id.edit_text_card_cvv);
        optionalNoticeView = (TextView) view.findViewById(R.id.optional_view);

        attachListeners();

        // Falls back to a default PayuConfig when none was passed.
        PayuConfig payuConfig = arguments.getParcelable("payuConfig");

        if (payuConfig == null) {
            payuConfig = new PayuConfig();
        }

        cardValidator = new c_2();

        // categoryType stays null when absent or unreadable; analytics calls attach it only when
        // non-empty.
        try {

            if (arguments.getString("categoryType") != null) {
                categoryType = arguments.getString("categoryType");
            }
        } catch (Exception e) {
            //The category type could not be read. Set it to null;

            categoryType = null;
        }

        cardIcon = getResources().getDrawable(R.drawable.creditcard);

        // Index 2 of getCompoundDrawables is the right-hand drawable, which the layout must define
        // for these reads to succeed.
        iconWidth = cardNumberEdit.getCompoundDrawables()[2].getMinimumWidth();
        iconHeight = cardNumberEdit.getCompoundDrawables()[2].getMinimumHeight();

        updateCardIcon();

        // Each delivered click runs full validation; on success it records the pay click and
        // submits, otherwise it re-enables the button so the user can retry after fixing the
        // flagged field.
        com.jakewharton.rxbinding.view.RxView.clicks(payButton).
                n(2, TimeUnit.SECONDS).
                a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        if (validateAllFields()) {
                            trackPayNowClicked();
                            submitPayment();
                        } else {
                            payButton.setEnabled(true);
                        }
                    }
                });


        // Starts the form with no card number error showing.
        cardNumberLayout.setError(null);
    }

    /**
     * All three fields use CardTextWatcher, which switches on the view id. Focus handlers clear a
     * field's error when it gains focus; only the card number is rechecked when it loses focus.
     */
    private void attachListeners() {

        cardNumberEdit.addTextChangedListener(new CardTextWatcher(cardNumberEdit));
        expiryEdit.addTextChangedListener(new CardTextWatcher(expiryEdit));
        cvvEdit.addTextChangedListener(new CardTextWatcher(cvvEdit));

        cardNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateCardNumberOnFocusLost();
                } else {
                    cardNumberLayout.setError(null);
                    cardNumberLayout.setErrorEnabled(false);
                }
            }
        });

        expiryEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    expiryDateLayout.setError(null);
                    expiryDateLayout.setErrorEnabled(false);
                }
            }
        });

        cvvEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cvvLayout.setError(null);
                    cvvLayout.setErrorEnabled(false);
                }
            }
        });

        // Enter on the CVV field validates and submits directly, without the pay-now analytics
        // event; returning true consumes Enter, and false passes other keys on.
        cvvEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (validateAllFields()) {
                        submitPayment();
                    }
                    return true;
                }
                return false;
            }
        });


        // The Boolean returned by validateAllFields for each CVV change decides whether the pay
        // button is enabled. Because validateAllFields sets errors and moves focus, a CVV
        // keystroke can also flag and focus an earlier field that is still wrong.
        subscriptions.a(RxTextView.textChanges(cvvEdit).
                r(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return validateAllFields();
                    }
                })
                .b(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(Boolean enabled) {
                        payButton.setEnabled(enabled);
                    }
                }));
    }

    /**
     * Fetches the current time in milliseconds and derives the two-digit year and 1-based month
     * used by isValidYear and isValidExpiry. On a request error the device clock is used instead;
     * if either path throws, the earlier values stay. Example: a year of 2031 becomes the text
     * 2031, parsed with yyyy and reformatted with yy as 31; Calendar.MONTH is 0-based, so index 2
     * becomes month 3.
     */
    private void loadCurrentDate() {
        subscriptions.a(apiService.getServerTime()
                .a(NetworkUtils.defaultTransformer()).d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.logMessage(TAG, e.getMessage());

                        try {
                            calendar = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                            Date result = sdf.parse(String.valueOf(calendar.get(Calendar.YEAR)));
                            currentYearTwoDigit = Integer.parseInt(new SimpleDateFormat("yy").format(result));
                            currentMonth = calendar.get(Calendar.MONTH) + 1;
                        } catch (Exception e1) {
                            Log.e(TAG, e1.getMessage());
                        }

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A null time leaves the current year and month unchanged.
                        if (aLong != null) {
                            try {
                                calendar.setTime(new Date(aLong));
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                                Date result = sdf.parse(String.valueOf(calendar.get(Calendar.YEAR)));
                                currentYearTwoDigit = Integer.parseInt(new SimpleDateFormat("yy").format(result));
                                currentMonth = calendar.get(Calendar.MONTH) + 1;
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Caps the card number field by type, counting the spaces added in afterTextChanged: 16 digits
     * in groups of four take 19 characters and 19 digits take 23, so limits of 20 and 24 leave
     * room. Unlisted types keep whatever filter was set before.
     */
    private void applyCardLengthFilter() {
        if (cardType != null) {
            switch (cardType) {
                case "VISA":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "LASER":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
                case "DISCOVER":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
                case "MAES":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});

                    break;
                case "MAST":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});

                    break;
                case "AMEX":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
                case "DINR":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
                case "JCB":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
                case "SMAE":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});

                    break;
                case "RUPAY":
                    cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    break;
            }
        }
    }

    /**
     * Receives the digits with spaces removed. Once there are more than five digits the type is
     * looked up once and kept until the count drops back to five or fewer, which clears the type
     * and restores the generic icon. Reaching the type's full length hands off to
     * onCardNumberComplete; for example a VISA type completes at 16 digits, while at 12 digits
     * only the Maestro notice visibility is updated.
     */
    private void onCardNumberChanged(CharSequence text) {

        if (text.length() > CARD_LENGTH_SHORT) {
            if (cardType == null) {
                cardType = cardValidator.o(text.toString());
            }

            // A type string of one character or less changes neither the icon nor the length
            // filter.
            if ((cardType != null) && (cardType.length() > 1)) {
                cardIcon = getCardIcon(cardType);
                applyCardLengthFilter();
                updateCardIcon();
            }
            // The CVV length follows the type on every edit past five digits.
            updateCvvLength();
        } else {
            cardType = null;
            cardIcon = getResources().getDrawable(R.drawable.creditcard);
            updateCardIcon();
        }

        if (cardType != null && cardType.equalsIgnoreCase("AMEX") && text.length() == AMEX_CARD_LENGTH) {
            onCardNumberComplete();
        } else if (cardType != null && cardType.equalsIgnoreCase("VISA") && text.length() == VISA_CARD_LENGTH) {
            onCardNumberComplete();
        } else if (cardType != null && cardType.equalsIgnoreCase("MAST") && text.length() == MASTER_CARD_LENGTH) {
            onCardNumberComplete();
        } else if (cardType != null && cardType.equalsIgnoreCase("RUPAY") && text.length() == RUPAY_CARD_LENGTH) {
            onCardNumberComplete();
        } else if (cardType != null && isMaestroCard() && text.length() == MAESTRO_CARD_LENGTH) {
            onCardNumberComplete();
        } else if (cardType != null) {
            updateCvvHint();
        }
    }

    /**
     * Formats the expiry as MM/yy while typing; each setText here re-enters this method through
     * the watcher with the new text. Examples: typing 3 becomes 03/; typing 1 then 2 becomes 12/;
     * 13 shows the expiry error instead. Any deletion empties the field, so 12/ backspaced to 12
     * is cleared. At five characters the text must parse as MM/yy and pass the year and expiry
     * checks before focus moves to the CVV.
     */
    private void onExpiryChanged(CharSequence text) {

        if ((text.length() > 0) && (previousExpiryLength > text.length())) {
            expiryEdit.setText("");
            expiryDateLayout.setError(null);
            expiryDateLayout.setErrorEnabled(false);
        } else if ((text.length() == 1) && (Integer.valueOf(text.toString()) > 1)) {
            expiryEdit.setText(ZERO + text + DATE_SEPARATOR);
            // Index 3 puts the cursor after the separator, at the end of the text.
            expiryEdit.setSelection(3);
        } else if ((text.length() == 2) && !(text.toString().contains(DATE_SEPARATOR))) {
            try {
                if (!isValidMonth(text.toString())) {
                    expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
                } else {
                    expiryEdit.setText(text + DATE_SEPARATOR);
                    expiryEdit.setSelection(3);
                }
            } catch (Exception e) {
                expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
            }
        } else if (text.length() == EXPIRY_MONTH_MAX_LENGTH) {
            // The parse only rejects text that does not fit MM/yy; the range checks follow in
            // isValidYear and isValidExpiry.
            SimpleDateFormat s = new SimpleDateFormat("MM/yy");

            try {
                String enteredExpiry = text.toString();
                s.parse(enteredExpiry);
                String year = enteredExpiry.split("/")[1];
                String month = enteredExpiry.split("/")[0];

                if (!isValidYear(year)) {
                    expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
                } else if (!isValidExpiry(month, year)) {
                    expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
                } else {
                    trackExpiryEntered();
                    cvvEdit.requestFocus();
                }
            } catch (ParseException e) {
                expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
            }
        }
    }

    /**
     * Sends the CVV-entered event and clears the CVV error once the text reaches the length
     * expected for the type, such as 4 for AMEX; it is only called when cardType is set.
     */
    private void onCvvChanged(CharSequence text) {
        if (text.length() == cvvLength) {
            AnalyticsEventBuilder builder;
            if (!TextUtils.isEmpty(transactionId)) {
                builder = new AnalyticsEventBuilder(getActivity())
                        .setCategory("payment")
                        .setScreen("payment_credit_debit_card_details")
                        .setAction(R.string.payment_carddetails_enteredcvv)
                        .setTransactionId(transactionId);
            } else {
                builder = new AnalyticsEventBuilder(getActivity())
                        .setCategory("payment")
                        .setScreen("payment_credit_debit_card_details")
                        .setAction(R.string.payment_carddetails_enteredcvv);
            }
            if (!TextUtils.isEmpty(categoryType)) {
                builder.setCategoryType(categoryType);
            }

            Analytics.sendEvent(builder);
            cvvLayout.setError(null);
            cvvLayout.setErrorEnabled(false);
        }
    }

    /**
     * AMEX gets a 4-digit CVV filter and every other type 3; the same length is reused in the
     * CVV-required message.
     */
    private void updateCvvLength() {
        if (cardType.equalsIgnoreCase("AMEX")) {
            cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            cvvLength = 4;
        } else {
            cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            cvvLength = 3;
        }
    }

    /**
     * Runs when the digit count reaches the type's full length. If the length and the validator
     * check both pass, errors clear, focus moves to expiry and the card-number-entered event is
     * sent; otherwise the Maestro notice is hidden and the card number error shown.
     */
    private void onCardNumberComplete() {
        if (isCardNumberLengthValid(cardNumberEdit.getText().toString().replaceAll(" ", ""))
                && isCardNumberValid()) {
            cardNumberLayout.setError(null);
            cardNumberLayout.setErrorEnabled(false);
            expiryEdit.requestFocus();
            AnalyticsEventBuilder builder;
            if (!TextUtils.isEmpty(transactionId)) {
                builder = new AnalyticsEventBuilder(getActivity())
                        .setCategory("payment")
                        .setScreen("payment_credit_debit_card_details")
                        .setAction(R.string.payment_carddetails_enteredcardnumber)
                        .setTransactionId(transactionId);
            } else {
                builder = new AnalyticsEventBuilder(getActivity())
                        .setCategory("payment")
                        .setScreen("payment_credit_debit_card_details")
                        .setAction(R.string.payment_carddetails_enteredcardnumber);
            }
            if (!TextUtils.isEmpty(categoryType)) {
                builder.setCategoryType(categoryType);
            }

            Analytics.sendEvent(builder);
        } else {
            optionalNoticeView.setVisibility(View.GONE);
            cardNumberLayout.setError(getString(R.string.cc_dc_card_number_error));
        }
    }

    /**
     * Same checks as onCardNumberComplete, without the analytics event, run when the card number
     * field loses focus.
     */
    private void validateCardNumberOnFocusLost() {
        if (isCardNumberLengthValid(cardNumberEdit.getText().toString().replaceAll(" ", ""))
                && isCardNumberValid()) {
            cardNumberLayout.setError(null);
            cardNumberLayout.setErrorEnabled(false);
            expiryEdit.requestFocus();
        } else {
            optionalNoticeView.setVisibility(View.GONE);
            cardNumberLayout.setError(getString(R.string.cc_dc_card_number_error));
        }
    }

    private boolean isCardNumberValid() {
        String cardNumber = cardNumberEdit.getText().toString().replaceAll(" ", "");

        return cardValidator.n(cardNumber);
    }

    /**
     * Scales the current icon's bitmap to the size captured in bindViews and places it at the
     * right of the card number field.
     */
    private void updateCardIcon() {

        Bitmap bitmap1 = ((BitmapDrawable) (cardIcon)).getBitmap();
        BitmapDrawable bitmapDrawableResized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap1, iconWidth, iconHeight, true));

        cardNumberEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, bitmapDrawableResized, null);
    }

    /**
     * Splits a five-character expiry at the slash and accepts it only when the month, year range
     * and not-yet-expired checks all pass; on success expiryYear is widened to four digits, so
     * 06/27 gives expiryMonth 06 and expiryYear 2027. The expiry error is cleared up front, and
     * callers set it again on a false result. Text of any other length returns false without
     * touching the fields.
     */
    private boolean parseExpiryDate() {

        boolean success = false;

        if (expiryEdit != null) {
            String expiry = expiryEdit.getText().toString();

            if ((expiry != null) && (expiry.length() == EXPIRY_MONTH_MAX_LENGTH)) {
                expiryDateLayout.setError(null);
                expiryDateLayout.setErrorEnabled(false);
                String values[] = expiry.split(DATE_SEPARATOR);

                if (values.length == 2) {
                    expiryMonth = values[0];
                    if (isValidMonth(expiryMonth)) {
                        expiryYear = values[1];
                        if (isValidYear(expiryYear) && isValidExpiry(expiryMonth, expiryYear)) {
                            expiryYear = YEAR_PREFIX + expiryYear;
                            success = true;
                        }
                    }
                }
            }
        }

        return success;
    }

    /**
     * Accepts 1 to 12 with or without a leading zero, so both 06 and 6 pass; non-numeric text
     * returns false.
     */
    private boolean isValidMonth(String month) {

        try {
            int value = Integer.valueOf(month);
            if ((value >= 1) && (value <= MONTHS_IN_YEAR)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Valid when the year is later than the current two-digit year, or equal to it with a month no
     * earlier than the current one. With current year 27 and month 6: 06/27 and 01/28 pass, while
     * 05/27 fails.
     */
    private boolean isValidExpiry(String month, String year) {

        boolean success = false;

        if (isValidMonth(month)) {

            try {
                int monthValue = Integer.valueOf(month);
                int yearValue = Integer.valueOf(year);

                if ((monthValue >= currentMonth && yearValue == currentYearTwoDigit) || (yearValue > currentYearTwoDigit)) {
                    success = true;
                }

            } catch (Exception e) {
                //just needs to return false
            }
        }

        return success;
    }

    /**
     * Accepts two-digit years from the current one up to 26 years ahead; with a current year of 27
     * that is 27 to 53.
     */
    private boolean isValidYear(String year) {

        boolean success = false;

        try {
            int yearValue = Integer.valueOf(year);
            if (yearValue >= currentYearTwoDigit && yearValue <= (currentYearTwoDigit + 26)) {
                success = true;
            }

        } catch (Exception e) {
            //just needs to return false
        }

        return success;
    }

    /**
     * Shows the optional-fields notice only for the two Maestro types; cardType must be non-null
     * here.
     */
    private void updateCvvHint() {
        if (cardType.equalsIgnoreCase("MAES") || cardType.equalsIgnoreCase("SMAE")) {
            optionalNoticeView.setVisibility(View.VISIBLE);
        } else {
            optionalNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Forces the soft keyboard visible for the window, but only when the view actually took focus.
     */
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks the digit count for the type: Maestro 16 to 19, VISA, MAST and RUPAY exactly 16, AMEX
     * exactly 15. Any other known type passes at any length, while a null type or an empty number
     * fails. Example: 15 digits fail for VISA and pass for AMEX.
     */
    private boolean isCardNumberLengthValid(String cardNumber) {
        boolean isValid = true;

        if ((cardType != null) && !TextUtils.isEmpty(cardNumber)) {
            if (isMaestroCard()) {
                if ((cardNumber.length() < 16) || (cardNumber.length() > 19)) {
                    isValid = false;
                }
            } else if (cardType.equalsIgnoreCase("VISA") || cardType.equalsIgnoreCase("MAST") || cardType.equalsIgnoreCase("RUPAY")) {
                if (cardNumber.length() != 16) {
                    isValid = false;
                }
            } else if (cardType.equalsIgnoreCase("AMEX")) {
                if (cardNumber.length() != 15) {
                    isValid = false;
                }
            }
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * MAES and SMAE both count as Maestro, compared case-insensitively; a null type does not.
     */
    private boolean isMaestroCard() {
        return (cardType != null) && (cardType.equalsIgnoreCase("MAES") || cardType.equalsIgnoreCase("SMAE"));
    }

    /**
     * Sends the expiry-entered event; the transaction id and category type are attached only when
     * non-empty.
     */
    private void trackExpiryEntered() {

        AnalyticsEventBuilder builder;
        if (!TextUtils.isEmpty(transactionId)) {
            builder = new AnalyticsEventBuilder(getActivity())
                    .setCategory("payment")
                    .setScreen("payment_credit_debit_card_details")
                    .setAction(R.string.payment_carddetails_enteredexpirydate)
                    .setTransactionId(transactionId);
        } else {
            builder = new AnalyticsEventBuilder(getActivity())
                    .setCategory("payment")
                    .setScreen("payment_credit_debit_card_details")
                    .setAction(R.string.payment_carddetails_enteredexpirydate);
        }
        if (!TextUtils.isEmpty(categoryType)) {
            builder.setCategoryType(categoryType);
        }
        Analytics.sendEvent(builder);
    }

    /**
     * Tagged like the other events, with a label marking a newly entered card.
     */
    private void trackPayNowClicked() {

        AnalyticsEventBuilder builder;
        if (!TextUtils.isEmpty(transactionId)) {
            builder = new AnalyticsEventBuilder(getActivity())
                    .setCategory("payment")
                    .setScreen("payment_credit_debit_card_details")
                    .setAction(R.string.payment_paynow_clicked)
                    .setLabel("new credit debit card")
                    .setTransactionId(transactionId);
        } else {
            builder = new AnalyticsEventBuilder(getActivity())
                    .setCategory("payment")
                    .setScreen("payment_credit_debit_card_details")
                    .setAction(R.string.payment_paynow_clicked)
                    .setLabel("new credit debit card");
        }
        if (!TextUtils.isEmpty(categoryType)) {
            builder.setCategoryType(categoryType);
        }
        Analytics.sendEvent(builder);
    }

    /**
     * Checks the fields in order and stops at the first failure, setting that field's error and
     * focusing it: card number length, then the validator's number check, then expiry, then CVV
     * presence, then the validator's number and CVV check. It also fills expiryMonth, expiryYear
     * and cvv, which submitPayment sends, so it must pass before submitting.
     */
    private boolean validateAllFields() {

        String cardNumber = cardNumberEdit.getText().toString().replaceAll(" ", "");

        if (!isCardNumberLengthValid(cardNumber)) {
            focusAndShowKeyboard(cardNumberEdit);
            cardNumberLayout.setError(getString(R.string.cc_dc_card_number_error));
            optionalNoticeView.setVisibility(View.GONE);
            return false;
        } else if (!isCardNumberValid()) {
            cardNumberLayout.setError(getString(R.string.cc_dc_card_number_blank_error));
            optionalNoticeView.setVisibility(View.GONE);
            focusAndShowKeyboard(cardNumberEdit);
            return false;
        } else {
            cardNumberLayout.setError(null);
            cardNumberLayout.setErrorEnabled(false);
        }

        // For Maestro, expiry and CVV may both be left empty; otherwise a typed expiry must still
        // parse, and the CVV must then be exactly 3 digits.
        if (isMaestroCard() && TextUtils.isEmpty(expiryEdit.getText()) && TextUtils.isEmpty(cvvEdit.getText())) {
            //It's Maestro card and neither expiry nor cvv are being entered by the user.
            //They are optional to enter for Maestro.
            return true;
        } else if (isMaestroCard()) {
            if (!TextUtils.isEmpty(expiryEdit.getText()) && !parseExpiryDate()) {
                focusAndShowKeyboard(expiryEdit);
                expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
                return false;
            }
            expiryDateLayout.setError(null);
            expiryDateLayout.setErrorEnabled(false);
        } else if (TextUtils.isEmpty(expiryEdit.getText()) || !parseExpiryDate()) {
            focusAndShowKeyboard(expiryEdit);
            expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
            return false;
        } else if (expiryMonth == null || expiryYear == null || !cardValidator.a(Integer.parseInt(expiryMonth), Integer.parseInt(expiryYear))) {
            focusAndShowKeyboard(expiryEdit);
            expiryDateLayout.setError(getString(R.string.cc_dc_expiry_date_error));
            return false;
        } else {
            expiryDateLayout.setError(null);
            expiryDateLayout.setErrorEnabled(false);
        }


        // Non-Maestro cards need some CVV here; Maestro cards reaching this point need exactly 3
        // digits. The message quotes cvvLength, such as 4 for AMEX.
        if (cvvEdit != null) {
            if ((TextUtils.isEmpty(cvvEdit.getText()) && !isMaestroCard()) || (isMaestroCard() && cvvEdit.getText().length() != 3)) {
                cvvLayout.setError(getString(R.string.cvv_mandatory_1) + " " + cvvLength + " " + getString(R.string.cvv_mandatory_2));
                cvvEdit.requestFocus();
                return false;
            } else if (isMaestroCard() && !TextUtils.isEmpty(expiryEdit.getText()) && TextUtils.isEmpty(cvvEdit.getText())) {
                cvvLayout.setError(getString(R.string.cvv_mandatory_1) + " " + cvvLength + " " + getString(R.string.cvv_mandatory_2));
                cvvEdit.requestFocus();
                return false;
            }
        }


        cvv = cvvEdit.getText().toString();

        // Final check of number and CVV together through the validator; on failure the message
        // depends on cardType, and a type without a case, such as MAST or MAES, fails with no CVV
        // message set.
        if (cardValidator.a(cardNumber, cvv)) {
            cvvLayout.setError(null);
            cvvLayout.setErrorEnabled(false);

            cardNumberLayout.setError(null);
            cardNumberLayout.setErrorEnabled(false);

            cvvLayout.setError(null);
            cvvLayout.setErrorEnabled(false);

            expiryDateLayout.setError(null);
            expiryDateLayout.setErrorEnabled(false);
        } else {
            focusAndShowKeyboard(cvvEdit);
            if (TextUtils.isEmpty(cardType)) {
                cvvLayout.setError(getString(R.string.amex_cvv_error));
            } else {
                switch (cardType) {
                    case "AMEX":
                        cvvLayout.setError(getString(R.string.cvv_4digit_error));
                        break;
                    case "DISCOVER":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "VISA":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "DINR":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "JCB":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "LASER":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "SMAE":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    case "RUPAY":
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        break;
                    default:
                        break;
                }
            }
            cvvEdit.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Public hook to turn the pay button back on after the CVV stream or a failed attempt has
     * disabled it.
     */
    public void enablePayButton() {
        payButton.setEnabled(true);
    }

    /**
     * Hides the keyboard for whichever view has focus before the fragment stops.
     */
    @Override
    public void onStop() {
        ZalretoApplication.getInstance().hideKeyboard(getActivity().getCurrentFocus());
        super.onStop();
    }

    /**
     * Focuses the card number and shows the keyboard 300 ms later; any failure in that delayed
     * step, such as the fragment no longer having an activity, is only printed.
     */
    @Override
    public void onStart() {
        cardNumberEdit.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(cardNumberEdit, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        super.onStart();
    }

    /**
     * Maps a type string to its brand drawable, using the overload that takes a theme from API 21
     * on; MAES and SMAE share the Maestro icon, and an unlisted type returns null.
     */
    private Drawable getCardIcon(String cardOption) {
        Drawable cardIcon1 = null;
        if (Build.VERSION.SDK_INT < 21) {
            switch (cardOption) {
                case "VISA":
                    cardIcon1 = getResources().getDrawable(R.drawable.visa);
                    break;
                case "LASER":
                    cardIcon1 = getResources().getDrawable(R.drawable.laser);
                    break;
                case "DISCOVER":
                    cardIcon1 = getResources().getDrawable(R.drawable.discover);
                    break;
                case "MAES":
                    cardIcon1 = getResources().getDrawable(R.drawable.maestro);
                    break;
                case "MAST":
                    cardIcon1 = getResources().getDrawable(R.drawable.master);
                    break;
                case "AMEX":
                    cardIcon1 = getResources().getDrawable(R.drawable.americanexpress);
                    break;
                case "DINR":
                    cardIcon1 = getResources().getDrawable(R.drawable.diner);
                    break;
                case "JCB":
                    cardIcon1 = getResources().getDrawable(R.drawable.jcb);
                    break;
                case "SMAE":
                    cardIcon1 = getResources().getDrawable(R.drawable.maestro);
                    break;
                case "RUPAY":
                    cardIcon1 = getResources().getDrawable(R.drawable.rupay);
                    break;
            }
        } else {
            switch (cardOption) {
                case "VISA":
                    cardIcon1 = getResources().getDrawable(R.drawable.visa, null);
                    break;
                case "LASER":
                    cardIcon1 = getResources().getDrawable(R.drawable.laser, null);
                    break;
                case "DISCOVER":
                    cardIcon1 = getResources().getDrawable(R.drawable.discover, null);
                    break;
                case "MAES":
                    cardIcon1 = getResources().getDrawable(R.drawable.maestro, null);
                    break;
                case "MAST":
                    cardIcon1 = getResources().getDrawable(R.drawable.master, null);
                    break;
                case "AMEX":
                    cardIcon1 = getResources().getDrawable(R.drawable.americanexpress, null);
                    break;
                case "DINR":
                    cardIcon1 = getResources().getDrawable(R.drawable.diner, null);
                    break;
                case "JCB":
                    cardIcon1 = getResources().getDrawable(R.drawable.jcb, null);
                    break;
                case "SMAE":
                    cardIcon1 = getResources().getDrawable(R.drawable.maestro, null);
                    break;
                case "RUPAY":
                    cardIcon1 = getResources().getDrawable(R.drawable.rupay, null);
                    break;
            }
        }
        return cardIcon1;
    }

    /**
     * Sends the space-free number, the CVV, the four-digit expiryYear and expiryMonth to the host
     * activity; the expiry fields hold what parseExpiryDate last wrote during validation.
     */
    private void submitPayment() {

        String creditCardNumber = cardNumberEdit.getText().toString().replaceAll(" ", "");
        cvv = cvvEdit.getText().toString();

        ((PayUBaseActivity) getActivity()).startCardPayment(creditCardNumber, cvv, expiryYear, expiryMonth);
    }

    /**
     * One instance per field, told apart by view id. onTextChanged dispatches to the fragment's
     * handlers, while afterTextChanged edits the card number in place to insert group spaces.
     */
    private class CardTextWatcher implements TextWatcher {

        private static final char SPACE_CHAR = ' ';
        private View view;

        private CardTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the expiry length before the edit so onExpiryChanged can tell a deletion
            // from an insertion.
            if (view.getId() == R.id.edit_text_expiry_month) {
                previousExpiryLength = s.length();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.edit_text_card_number:
                    String cardNumberWithSpaces = s.toString();
                    String cardNumberWithoutSpaces = cardNumberWithSpaces.replaceAll(" ", "");
                    // The handlers see digits only, so their length thresholds count digits, not
                    // spaces.
                    onCardNumberChanged(cardNumberWithoutSpaces);
                    break;

                case R.id.edit_text_expiry_month:
                    onExpiryChanged(s);
                    break;

                case R.id.edit_text_card_cvv:
                    // CVV edits made before a type is known are ignored, since no CVV length has
                    // been chosen for a type yet.
                    if (cardType != null) {
                        onCvvChanged(s);
                    }
                    break;
                default:
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.edit_text_card_number) {
                // Cutting the number back to one character starts a new card: CVV and expiry are
                // cleared and cardBin is reset so the grouping type is looked up again.
                if (cardNumberEdit.getText().toString().length() == 1) {
                    if (cvvEdit.getText().toString().length() > 0) {
                        cvvEdit.getText().clear();
                        cvvLayout.setError(null);
                        cvvLayout.setErrorEnabled(false);
                    }
                    if (expiryEdit.getText().toString().length() > 0) {
                        expiryEdit.getText().clear();
                        expiryDateLayout.setError(null);
                        expiryDateLayout.setErrorEnabled(false);
                    }

                    cardBin = null;
                }


                // cardBin is computed once, from the text with spaces, as soon as it is longer
                // than four characters.
                if (cardNumberEdit.getText().toString().length() > 4 && TextUtils.isEmpty(cardBin)) {
                    cardBin = cardValidator.o(PayUCreditDebitCardFragment.this.cardNumberEdit.getText().toString());
                }

                if (!TextUtils.isEmpty(cardBin)) {
                    switch (cardBin) {

                        // AMEX grouping is 4-6-5, with spaces before the fifth and twelfth
                        // characters. Example: typing 3782 then 1 gives 37821 at length 5,
                        // rewritten as 3782 1; at length 12, 3782 1234567 becomes 3782 123456 7. A
                        // trailing space at those lengths, left by a backspace, is removed
                        // instead.
                        case "AMEX":
                            if ((s.length() > 0) && ((s.length() == 5) || (s.length() == 12))
                                    && (SPACE_CHAR == (s.charAt(s.length() - 1)))) {
                                s.delete(s.length() - 1, s.length());
                            }

                            if ((s.length() > 0) && ((s.length() == 5) || (s.length() == 12))
                                    && (Character.isDigit(s.charAt(s.length() - 1)))
                                    && (TextUtils.split(s.toString(), String.valueOf(SPACE_CHAR)).length <= 3)) {
                                s.insert(s.length() - 1, String.valueOf(SPACE_CHAR));
                            }

                            break;

                        default:
                            // Default grouping is blocks of four: when the length is a multiple of
                            // 5 and ends in a digit, a space goes in before that digit, so 12345
                            // becomes 1234 5 and 1234 56789 becomes 1234 5678 9. The split count
                            // check stops insertion once the text already has more than four
                            // groups.
                            if ((s.length() > 0) && (s.length() % 5 == 0)
                                    && (SPACE_CHAR == (s.charAt(s.length() - 1)))) {
                                s.delete(s.length() - 1, s.length());
                            }

                            if ((s.length() > 0) && (s.length() % 5 == 0)
                                    && (Character.isDigit(s.charAt(s.length() - 1)))
                                    && (TextUtils.split(s.toString(), String.valueOf(SPACE_CHAR)).length <= 4)) {
                                s.insert(s.length() - 1, String.valueOf(SPACE_CHAR));
                            }
                            break;

                    }
                }
            }
        }
    }
}
