/*
 * Runs a form for recharging or paying the bill of a datacard number, where the user enters a
 * number, a prepaid or postpaid type, an operator, a circle and an amount. Field events,
 * host-activity signals and network replies all arrive as Rx subscriptions collected in one
 * composite, and each handler updates the shared rechargeData object. A valid ten-digit number
 * triggers a series lookup that fills in operator, circle and type, and refreshUi then copies
 * rechargeData back into the views. Submitting validates the inputs in a fixed order, sends a
 * recharge request, and either continues with requestRechargeWithOffer or shows the plan alert
 * from the reply. Operator and circle dialogs and a preset list report back through the listener
 * interfaces this class implements.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.transactions.recharge.CircleListResult;
import com.zalreto.activity.transactions.recharge.OperatorSelection;
import com.zalreto.activity.transactions.recharge.PhoneSuggestionAdapter;
import com.zalreto.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.activity.transactions.recharge.Data.PhoneSuggestion;
import com.zalreto.activity.transactions.recharge.Data.RechargeData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.validation.AmountValidator;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponse;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;
import com.zalreto.utilities.volley.recharge.RechargeResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Hosted by RechargeActivityV2: several methods cast getActivity() to it, so any other host
 * activity raises a ClassCastException.
 */
public class RechargeDatacardFragment extends BaseRechargeFragment implements RechargeCircleFragment.CircleSelectedListener, RechargeOperatorFragment.OperatorSelectedListener, PresetDataListener {

    /**
     * Request code that marks the contact-picker result in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_CONTACT = 9120;

    /**
     * Keys passed to showSelectionDialog to choose which dialog to open.
     */
    private static final String CIRCLE_KEY = "circle";
    private static final String OPERATOR_KEY = "operator";
    /**
     * Canonical mobile-type values stored in rechargeData.mobileType; comparisons against them
     * ignore case.
     */
    private static final String PREPAID = "prepaid";
    private static final String POSTPAID = "postpaid";

    private TextInputEditText amountField;
    private TextInputEditText operatorField;
    private TextInputEditText circleField;
    private RadioButton postpaidRadioButton;
    private RadioButton prepaidRadioButton;
    private RadioGroup simTypeRadioGroup;
    private TextInputLayout operatorWrapper;
    private TextInputLayout circleWrapper;
    private TextInputLayout amountWrapper;
    /**
     * Working state shared by every handler; -1 in operatorId, circleId or rechargeId means
     * nothing is selected or no recharge request is held yet.
     */
    private RechargeData rechargeData;
    private TextInputLayout phoneNumberWrapper;
    private View rechargeInfoLayout;
    /**
     * Subjects owned by the host activity: the first carries submit clicks for this tab and the
     * second carries loaded signals that refresh the action button.
     */
    private rx.subjects.PublishSubject<Void> submitSubscription;
    private rx.subjects.PublishSubject<Boolean> resetSubscription;
    /**
     * Holds every subscription made by this fragment, including network calls, so onDestroyView
     * can release them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions2;
    private AppCompatAutoCompleteTextView phoneNumberField;
    private PresetRechargeData presetData;
    /**
     * When true, the form is not cleared for an incomplete number and the action button stays
     * visible whatever the number's length.
     */
    private boolean isFirstTimeUser;
    private PhoneSuggestionAdapter phoneSuggestionAdapter;
    /**
     * Category ids from the series lookup that also decide the mobile type, alongside the category
     * name.
     */
    private static final int PREPAID_CATEGORY_ID = 2;
    private static final int POSTPAID_CATEGORY_ID = 3;

    /**
     * Standard factory; the bundle may carry "presetData" (a PresetRechargeData) and
     * "isFirstTimeUser".
     */
    public static RechargeDatacardFragment newInstance(Bundle args) {
        RechargeDatacardFragment fragment = new RechargeDatacardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        // Builds a fresh rechargeData, looks up the views, then wires every input and
        // host-activity stream into subscriptions2 before applying any preset.
        View view = inflater.inflate(R.layout.recharge_datacard_fragment, container, false);

        rechargeData = new RechargeData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave presetData null and isFirstTimeUser false;
            // populateFromPreset ignores a null preset.
            presetData = (PresetRechargeData) bundle.getSerializable("presetData");
            isFirstTimeUser = bundle.getBoolean("isFirstTimeUser", false);
        }

        rechargeInfoLayout = view.findViewById(R.id.recharge_info_layout);

        phoneNumberWrapper = (TextInputLayout) view.findViewById(R.id.phone_number_wrapper);
        phoneNumberField = (AppCompatAutoCompleteTextView) phoneNumberWrapper.findViewById(R.id.phone_number);

        amountWrapper = (TextInputLayout) view.findViewById(R.id.amount_field);
        amountField = (TextInputEditText) amountWrapper.findViewById(R.id.amount);


        operatorWrapper = (TextInputLayout) view.findViewById(R.id.operator_text_input_layout);
        circleWrapper = (TextInputLayout) view.findViewById(R.id.circle_text_input_layout);

        operatorField = (TextInputEditText) operatorWrapper.findViewById(R.id.operator_text_input_edit_text);
        circleField = (TextInputEditText) circleWrapper.findViewById(R.id.circle_text_input_edit_text);

        View contactFetchView = view.findViewById(R.id.contact_fetch_imageview);

        simTypeRadioGroup = (RadioGroup) view.findViewById(R.id.sim_type_radio_group);
        prepaidRadioButton = (RadioButton) view.findViewById(R.id.prepaid_radio_button);
        postpaidRadioButton = (RadioButton) view.findViewById(R.id.postpaid_radio_button);

        phoneSuggestionAdapter = new PhoneSuggestionAdapter(getContext());
        phoneNumberField.setAdapter(phoneSuggestionAdapter);

        subscriptions2 = new rx.subscriptions.CompositeSubscription();

        // The host subjects are subscribed only when an activity is attached; errors on either
        // stream are logged rather than passed on.
        if (getActivity() != null) {
            submitSubscription = ((RechargeActivityV2) getActivity()).getDatacardTabClicks();
            resetSubscription = ((RechargeActivityV2) getActivity()).getDatacardLoaded();
            subscriptions2.add(submitSubscription.subscribe(val -> onSubmitClicked(val), RechargeDatacardFragment::logPaymentError));
            subscriptions2.add(resetSubscription.subscribe(val -> updateActionButton(val), RechargeDatacardFragment::logSubscriptionError));
        }

        simTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onSimTypeChanged(group, checkedId);
        });

        // Phone-number text changes are delivered on the main thread to onPhoneNumberChanged,
        // which is what starts the series lookup.
        subscriptions2.add(
                com.jakewharton.rxbinding.widget.RxTextView
                        .c(phoneNumberField)
                        .g(1)
                        .d(1 * 500, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .i(charSequence -> {
                            onPhoneNumberChanged(charSequence);
                        })
        );

        subscriptions2.add(RxViews.clicks(contactFetchView).subscribe(val -> {
            onPickContactClicked(val);
        }));

        // Amount edits are debounced: validation runs only after 200 ms with no further change, on
        // the main thread.
        subscriptions2.add(com.jakewharton.rxbinding.widget.RxTextView
                .c(amountField)
                .g(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .i(charSequence -> {
                    validateAmount(charSequence);
                })
        );

        subscriptions2.add(RxViews.clicks(operatorField).subscribe(val -> {
            onOperatorClicked(val);
        }));

        subscriptions2.add(RxViews.clicks(circleField).subscribe(val -> {
            onCircleClicked(val);
        }));

        subscriptions2.add(com.jakewharton.rxbinding.widget.RxTextView.editorActions(amountField).subscribe(val -> {
            onAmountEditorAction(val);
        }));

        // Repeated taps on a suggestion within one second are dropped by throttleFirst, so one
        // choice is applied once.
        subscriptions2.add(com.jakewharton.rxbinding.widget.RxAutoCompleteTextView.itemClickEvents(phoneNumberField).throttleFirst(1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(item -> {
            onSuggestionSelected(item);
        }));

        subscriptions2.add(com.jakewharton.rxbinding.view.RxView.g(phoneNumberField).i(hasFocus -> {
            onPhoneFocusChanged(hasFocus);
        }));

        // First-time users see the info layout and the action button right away, before any number
        // is typed.
        if (isFirstTimeUser) {
            ViewUtils.show(rechargeInfoLayout);
            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible(true, 2);
        }

        // Preset values are applied last, once all views and subscriptions exist.
        populateFromPreset(presetData);

        return view;
    }

    /**
     * Network failures show a connectivity message and anything else a generic retry message; for
     * example an IOException from a dropped connection gives the not-connected text.
     */
    private void onRechargeRequestFailed(Throwable throwable) {
        hideLoading();
        String errorMessage = throwable instanceof IOException ? getString(R.string.mvp_internet_not_connected) : getString(R.string.try_again_later);
        Toast.makeText(ZalretoApplication.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
        Logger.log(TAG, throwable.toString());
    }

    /**
     * Same validate, track, submit sequence as the keyboard Done action in onAmountEditorAction.
     */
    private void onSubmitClicked(Void val) {
        if (validateInputs()) {
            trackRechargeClicked(phoneNumberField.getText().toString(), operatorField.getText().toString(), amountField.getText().toString());
            submitRecharge();
        }
    }

    static void logSubscriptionError(Throwable throwable) {
        Logger.logException(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Labels the button by the checked radio, "recharge now" for prepaid and "pay bill" otherwise,
     * and shows it for a ten-character number or a first-time user.
     */
    private void updateActionButton(Boolean keyboardShowing) {

        if (getActivity() != null) {
            if (simTypeRadioGroup.getCheckedRadioButtonId() == R.id.prepaid_radio_button) {
                ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.recharge_now_string));
            } else {
                ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.pay_bill_string));
            }
            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible(phoneNumberField.getText().length() == 10 || isFirstTimeUser, 2);
        }
    }

    static void logPaymentError(Throwable throwable) {
        Logger.logException(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Any change of type drops the held rechargeId, because the earlier request no longer matches;
     * the circle field is shown only for prepaid.
     */
    private void onSimTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.prepaid_radio_button: {
                rechargeData.mobileType = PREPAID;
                rechargeData.rechargeId = -1;
                ViewUtils.show(circleWrapper);
                refreshUi();
                if (getActivity() != null) {
                    ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.recharge_now_string));
                }
                break;
            }
            case R.id.postpaid_radio_button: {
                rechargeData.mobileType = POSTPAID;
                rechargeData.rechargeId = -1;
                ViewUtils.hide(circleWrapper);
                refreshUi();
                if (getActivity() != null) {
                    ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.pay_bill_string));
                }
                break;
            }
        }
    }

    /**
     * Flags an invalid number but clears the error only if one is set, so valid typing does not
     * keep resetting the layout.
     */
    private void onPhoneNumberChanged(CharSequence charSequence) {

        if (!TextUtils.isEmpty(phoneNumberField.getText().toString())) {
            if (!AppUtils.isValidMobileNumber(charSequence.toString())) {
                phoneSuggestionAdapter.setErrorState(true);
                phoneNumberWrapper.setErrorEnabled(true);
                phoneNumberWrapper.setError(getString(R.string.invalid_mobile_number_string));
            } else {
                if (phoneNumberWrapper.isErrorEnabled()) {
                    phoneSuggestionAdapter.setErrorState(false);
                    phoneNumberWrapper.setError("");
                    phoneNumberWrapper.setErrorEnabled(false);
                }
            }
        }

        // Only a valid number of exactly ten characters starts the lookup; a shorter or invalid
        // number wipes the amount and rechargeData unless the user is a first-time user.
        if (phoneNumberField.getText().toString().length() == 10 && AppUtils.isValidMobileNumber(charSequence.toString())) {
            fetchMobileSeries(phoneNumberField.getText().toString().trim());
            trackNumberEntered();
        } else if (!isFirstTimeUser) {
            resetForm();
        }
    }

    /**
     * Opens the system picker for phone entries; the chosen contact comes back to onActivityResult
     * under REQUEST_CODE_PICK_CONTACT.
     */
    private void onPickContactClicked(Void val) {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("recharge").setSubCategory("prepaid_recharge").setAction(R.string.recharge_datacard_addfromcontact_clicked);
        Analytics.track(analyticsEventBuilder);
        // Launch address book
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
    }

    /**
     * refreshUi runs on every debounced change, but the validator is only called when the trimmed
     * amount is exactly five characters, for example "10000"; exceptions from it are logged and
     * leave no error on the field.
     */
    private void validateAmount(CharSequence charSequence) {
        refreshUi();

        if (amountField.getText().toString().trim().length() == 5) {
            try {
                Pair<Boolean, String> amountValidationResult = AmountValidator.validate(amountField.getText().toString(), rechargeData.operatorName, null,
                        PREPAID.equalsIgnoreCase(rechargeData.mobileType), false);
                // Only failures set an error here; a passing amount does not clear an earlier
                // error.
                if (!amountValidationResult.first) {
                    amountWrapper.setErrorEnabled(true);
                    amountWrapper.setError(amountValidationResult.second);
                }
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        }
    }

    private void onOperatorClicked(Void val) {
        showSelectionDialog(OPERATOR_KEY);
    }

    /**
     * The circle dialog needs the chosen operator id, so with no operator the user gets an
     * operator error instead.
     */
    private void onCircleClicked(Void val) {
        if (!TextUtils.isEmpty(rechargeData.operatorName)) {
            showSelectionDialog(CIRCLE_KEY);
        } else {
            operatorWrapper.setErrorEnabled(true);
            operatorWrapper.setError(getString(R.string.please_select_operator_string));
            Toast.makeText(getContext(), getString(R.string.please_select_operator_string), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the Done action submits; other editor actions and a null action id are ignored.
     */
    private void onAmountEditorAction(Integer val) {
        if (val != null && val == EditorInfo.IME_ACTION_DONE) {
            DimensionUtils.hideKeyboard(getActivity());
            if (validateInputs()) {
                trackRechargeClicked(phoneNumberField.getText().toString(), operatorField.getText().toString(), amountField.getText().toString());
                submitRecharge();
            }
        }
    }

    /**
     * The adapter filter is switched off while the chosen number is written, then back on. If an
     * amount is already entered the cursor goes to the end of the number; otherwise focus moves to
     * the amount field.
     */
    private void onSuggestionSelected(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent item) {
        PhoneSuggestion phoneSuggestion = (PhoneSuggestion) phoneSuggestionAdapter.getItem(item.b());
        phoneSuggestionAdapter.setFilterEnabled(false);
        phoneNumberField.setText(phoneSuggestion.number);
        phoneSuggestionAdapter.setFilterEnabled(true);
        if (amountField.getText().toString().trim().length() > 0) {
            phoneNumberField.setSelection(phoneSuggestion.number.length());
        } else {
            amountField.requestFocus();
            amountField.setSelection(0);
        }
    }

    /**
     * On focusing an empty, error-free number field, runs the adapter filter with a null
     * constraint.
     */
    private void onPhoneFocusChanged(Boolean hasFocus) {
        if (hasFocus && TextUtils.isEmpty(phoneNumberField.getText()) && !phoneNumberWrapper.isErrorEnabled()) {
            phoneSuggestionAdapter.getFilter().filter(null);
        }
    }

    /**
     * Copies each non-empty preset value into both the view and rechargeData. Integer.parseInt
     * throws NumberFormatException for a non-numeric circle or operator id.
     */
    private void populateFromPreset(PresetRechargeData presetData) {
        if (presetData != null) {

            if (!TextUtils.isEmpty(presetData.phoneNumber)) {
                phoneNumberField.setText(presetData.phoneNumber + "");
            }

            if (!TextUtils.isEmpty(presetData.operatorName)) {
                operatorField.setText(presetData.operatorName);
                rechargeData.operatorName = presetData.operatorName;
            }

            if (!TextUtils.isEmpty(presetData.circleName)) {
                circleField.setText(presetData.circleName);
                rechargeData.circleName = presetData.circleName;
            }

            if (!TextUtils.isEmpty(presetData.circleId)) {
                rechargeData.circleId = Integer.parseInt(presetData.circleId);
            }

            if (!TextUtils.isEmpty(presetData.operatorId)) {
                rechargeData.operatorId = Integer.parseInt(presetData.operatorId);
            }

            if (!TextUtils.isEmpty(presetData.amount)) {
                amountField.setText(presetData.amount);
                amountField.setSelection(amountField.getText().length());
            }

            if (!TextUtils.isEmpty(presetData.mobileType)) {
                rechargeData.mobileType = presetData.mobileType;
            }

            // Normalises the preset type: "PREPAID" in any case becomes PREPAID, and any other
            // non-empty value becomes POSTPAID.
            if (!TextUtils.isEmpty(presetData.mobileType)) {
                if (PREPAID.equalsIgnoreCase(presetData.mobileType)) {
                    rechargeData.mobileType = PREPAID;
                } else {
                    rechargeData.mobileType = POSTPAID;
                }
            }

            refreshUi();

        }
    }

    /**
     * A null result intent or a null cursor leads to a NullPointerException, which the
     * RuntimeException catch turns into the unreadable-contact message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            try {
                // Get the URI and query the content provider for the phone number
                trackContactFetched();
                Uri contactUri = data.getData();
                Cursor cursor = getActivity().getContentResolver().query(contactUri, null, null, null, null);
                try {
                    // If the cursor returned is valid, get the phone number
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow raises IllegalArgumentException when the row has
                        // no phone-number column, which is also handled by the catch.
                        int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String rawNumber = cursor.getString(numberIndex);
                        // First strips hyphens, with any slashes before them, and whitespace, then
                        // one leading prefix: "+91", "91" when exactly ten digits follow, or "0".
                        // For example "+91 12345-67890" becomes "+911234567890" and then
                        // "1234567890", and "09876543210" becomes "9876543210".
                        String number = rawNumber.replaceAll("(/*-)|(\\s+)", "")
                                .replaceAll("^((\\+91)|(91(?=\\d{10}$))|0)", "");
                        // Setting the text goes through the phone-number text stream, so a valid
                        // ten-digit result starts the series lookup like typed input.
                        phoneNumberField.setText(number);
                        phoneNumberField.setSelection(phoneNumberField.getText().length());
                        amountWrapper.setError("");
                        amountWrapper.setErrorEnabled(false);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (RuntimeException e) {
                Logger.log(TAG, "Caught exception : " + e.getMessage());
                ZalretoApplication.getInstance().showError(getString(R.string.unable_to_read_contact_string));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void trackNumberEntered() {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("recharge").setSubCategory("datacard_recharge").setAction(R.string.recharge_datacard_entereddatacardnumber);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackContactFetched() {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("recharge").setSubCategory("datacard_recharge").setAction(R.string.recharge_datacard_number_fetched_from_contacts);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackRechargeClicked(String phoneNumber, String operatorName, String amount) {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("recharge")
                .setSubCategory("datacard_recharge")
                .setAction(R.string.recharge_datacard_recharge_clicked)
                .setNumber(phoneNumber)
                .setOperator(operatorName)
                .setAmount(amount);

        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Replaces rechargeData rather than clearing its fields, so operator, circle, type and
     * rechargeId all go back to the RechargeData defaults.
     */
    private void resetForm() {
        amountField.setText("");
        amountWrapper.setError("");
        amountWrapper.setErrorEnabled(false);
        rechargeData = new RechargeData();
        ViewUtils.hide(rechargeInfoLayout);
        refreshUi();
    }

    /**
     * Every subscription from onCreateView and from later network calls is in subscriptions2, so
     * this one call releases them with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions2);
    }

    /**
     * refresh() here is paired with hideLoading() in both callbacks, for success and for error.
     */
    private void fetchMobileSeries(String mobileNumber) {
        refresh();
        Logger.log("post/pre", TAG);
        subscriptions2.add(apiClient.getMobileSeries(mobileNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(RechargeDatacardFragment.this::onMobileSeriesLoaded, RechargeDatacardFragment.this::onRechargeError));
    }

    /**
     * Missing operator or circle data clears the matching selection to null and -1 rather than
     * keeping an earlier choice.
     */
    private void onMobileSeriesLoaded(MobileSeriesResponseWrapper mobileSeriesResponse) {
        hideLoading();
        ViewUtils.show(rechargeInfoLayout);
        MobileSeriesResponse mobileSeriesMapping = mobileSeriesResponse.mobileSeriesMapping;

        if (mobileSeriesMapping.operator != null) {
            rechargeData.operatorId = mobileSeriesMapping.operator.getOperatorId();
            rechargeData.operatorName = mobileSeriesMapping.operator.getName();
        } else {
            rechargeData.operatorName = null;
            rechargeData.operatorId = -1;
            operatorField.setText("");
        }

        if (mobileSeriesMapping.operatorCircle != null) {
            rechargeData.circleId = mobileSeriesMapping.operatorCircle.getCircleId();
            rechargeData.circleName = mobileSeriesMapping.operatorCircle.getCircleName();
        } else {
            rechargeData.circleName = null;
            rechargeData.circleId = -1;
            circleField.setText("");
        }

        // The type follows the category id or name, for example id 2 or the name "Prepaid" both
        // give PREPAID. A category matching neither leaves the current type unchanged.
        if (mobileSeriesMapping.category != null) {
            if (mobileSeriesMapping.category.id == PREPAID_CATEGORY_ID || PREPAID.equalsIgnoreCase(mobileSeriesMapping.category.name)) {
                rechargeData.mobileType = PREPAID;
            } else if (mobileSeriesMapping.category.id == POSTPAID_CATEGORY_ID || POSTPAID.equalsIgnoreCase(mobileSeriesMapping.category.name)) {
                rechargeData.mobileType = POSTPAID;
            }
        }

        if (mobileSeriesResponse.message != null && !TextUtils.isEmpty(mobileSeriesResponse.message)) {
            ZalretoApplication.getInstance().showMessage(mobileSeriesResponse.message);
        }

        // Moves focus to the amount field because the number is now resolved.
        phoneNumberField.clearFocus();
        amountField.requestFocus();
        refreshUi();
    }

    /**
     * A failed lookup still reveals the info layout so the user can pick operator and circle by
     * hand.
     */
    private void onRechargeError(Throwable error) {
        hideLoading();
        ViewUtils.show(rechargeInfoLayout);
        refreshUi();
        Logger.log(TAG, error.getLocalizedMessage());
    }

    /**
     * Both dialogs receive the current mobile type and the circle dialog also the operator id; an
     * unknown key opens the operator dialog like OPERATOR_KEY.
     */
    private void showSelectionDialog(String whichDialog) {
        switch (whichDialog) {
            case CIRCLE_KEY:
                Bundle args = new Bundle();
                args.putString("recharge_type", rechargeData.mobileType);
                args.putInt("selected_operator_id", rechargeData.operatorId);
                RechargeCircleFragment rechargeCircleFragment = RechargeCircleFragment.newInstance(args);
                rechargeCircleFragment.show(getChildFragmentManager(), rechargeCircleFragment.getTag());
                break;
            case OPERATOR_KEY:
                Bundle args1 = new Bundle();
                args1.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment rechargeOperatorFragment = RechargeOperatorFragment.newInstance(args1);
                rechargeOperatorFragment.show(getChildFragmentManager(), rechargeOperatorFragment.getTag());
                break;

            default:
                Bundle args2 = new Bundle();
                args2.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment defaultRechargeOperatorFragment = RechargeOperatorFragment.newInstance(args2);
                defaultRechargeOperatorFragment.show(getChildFragmentManager(), defaultRechargeOperatorFragment.getTag());
                break;
        }
    }

    /**
     * A null selection changes nothing; a real one replaces the circle and drops the held
     * rechargeId.
     */
    @Override
    public void onCircleSelected(CircleListResult.CircleSelection circle) {
        if (circle != null) {
            rechargeData.circleName = circle.getCircleName();
            rechargeData.circleId = circle.getCircleId();
            rechargeData.rechargeId = -1;
            clearErrors(circleWrapper);
            refreshUi();
        }

    }

    /**
     * A new operator clears the operator error and any amount error, since amount checks depend on
     * the operator.
     */
    @Override
    public void onOperatorSelected(OperatorSelection operator) {
        if (operator != null) {
            rechargeData.operatorName = operator.getOperatorName();
            rechargeData.operatorId = operator.getOperatorId();
            clearErrors(amountWrapper, operatorWrapper);
            rechargeData.rechargeId = -1;
            refreshUi();
        }

    }

    /**
     * The circle text is shown only for prepaid with a real id and name; otherwise the field is
     * blanked even if rechargeData keeps a circle.
     */
    private void refreshUi() {
        if (rechargeData != null) {
            if (rechargeData.circleId != -1 && !TextUtils.isEmpty(rechargeData.circleName) && PREPAID.equalsIgnoreCase(rechargeData.mobileType)) {
                circleField.setText(rechargeData.circleName);
            } else {
                circleField.setText("");
            }

            if (rechargeData.operatorId != -1 && !TextUtils.isEmpty(rechargeData.operatorName)) {
                operatorField.setText(rechargeData.operatorName);
                clearErrors(operatorWrapper);
            } else {
                operatorField.setText("");
            }

            // An empty type leaves the radio group as it is. Checking a different button fires
            // onSimTypeChanged, which resets rechargeId and calls refreshUi again; in that second
            // pass the button is already checked, so no further callback fires.
            if (!TextUtils.isEmpty(rechargeData.mobileType)) {
                ViewUtils.show(simTypeRadioGroup);
                if (PREPAID.equalsIgnoreCase(rechargeData.mobileType)) {
                    prepaidRadioButton.setChecked(true);
                } else if (POSTPAID.equalsIgnoreCase(rechargeData.mobileType)) {
                    postpaidRadioButton.setChecked(true);
                }
            }

            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible((phoneNumberField.getText().length() == 10 && !phoneNumberWrapper.isErrorEnabled()) || isFirstTimeUser, 2);
        }
    }

    /**
     * Checks run in a fixed order: number, type, operator, circle (prepaid only), then amount. The
     * first failure shows a toast, marks its field and returns false, so at most one new error is
     * raised per call.
     */
    private boolean validateInputs() {

        // Here the number needs at least ten characters and must pass isValidMobileNumber after
        // trimming.
        if (!TextUtils.isEmpty(phoneNumberField.getText().toString()) && (phoneNumberField.getText().toString().length() >= 10) && AppUtils.isValidMobileNumber(phoneNumberField.getText().toString().trim())) {
            phoneSuggestionAdapter.setErrorState(false);
            phoneNumberWrapper.setError("");
            phoneNumberWrapper.setErrorEnabled(false);
        } else {
            Toast.makeText(getContext(), getString(R.string.enter_mobile_number_string), Toast.LENGTH_SHORT).show();
            phoneSuggestionAdapter.setErrorState(true);
            phoneNumberWrapper.setErrorEnabled(true);
            phoneNumberWrapper.setError(getString(R.string.enter_mobile_number_string));
            return false;
        }

        if (TextUtils.isEmpty(rechargeData.mobileType)) {
            Toast.makeText(getContext(), getString(R.string.select_prepaid_postpaid_string), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(rechargeData.operatorName)) {
            Toast.makeText(getContext(), getString(R.string.select_operator_string), Toast.LENGTH_SHORT).show();
            operatorWrapper.setErrorEnabled(true);
            operatorWrapper.setError(getString(R.string.select_operator_string));
            return false;
        } else if (TextUtils.isEmpty(rechargeData.circleName) && PREPAID.equalsIgnoreCase(rechargeData.mobileType)) {
            Toast.makeText(getContext(), getString(R.string.select_circle_string), Toast.LENGTH_SHORT).show();
            circleWrapper.setErrorEnabled(true);
            circleWrapper.setError(getString(R.string.select_circle_string));
            return false;
        } else {
            Pair<Boolean, String> amountValidation = AmountValidator.validate(amountField.getText().toString(), rechargeData.operatorName, null,
                    PREPAID.equalsIgnoreCase(rechargeData.mobileType), false);
            if (!amountValidation.first) {
                amountWrapper.setErrorEnabled(true);
                amountWrapper.setError(amountValidation.second);
                Toast.makeText(getContext(), amountValidation.second, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // Clears the leftover errors on all three wrappers only once every check has
                // passed.
                clearErrors(amountWrapper, operatorWrapper, circleWrapper);
                return true;
            }
        }
    }

    /**
     * The request carries operator, circle, type and amount only. The phone number and amount are
     * copied into rechargeData later, in proceedWithRecharge.
     */
    private void submitRecharge() {
        refresh();
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", Integer.toString(rechargeData.operatorId));
        params.put("circle_id", Integer.toString(rechargeData.circleId));
        params.put("mobile_type", rechargeData.mobileType);
        params.put("amount", amountField.getText().toString());
        subscriptions2.add(apiClient.requestRecharge(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .a(NetworkUtils.responseTransformer())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(RechargeDatacardFragment.this::onRechargeResponse, RechargeDatacardFragment.this::onRechargeRequestFailed));
    }

    /**
     * Stores the reply id before branching so both the soft-alert dialog and proceedWithRecharge
     * see it. No alert, or one marked skipAlert, goes ahead; SOFT_ALERT asks the user; HARD_ALERT
     * shows the message and resets dialogShowing. Any other alert type leaves the flow where it
     * is.
     */
    private void onRechargeResponse(RechargeResponse rechargeResponse) {
        hideLoading();
        rechargeData.rechargeId = rechargeResponse.id;
        if (rechargeResponse.plan_alert == null) {
            proceedWithRecharge();
        } else if (rechargeResponse.plan_alert.skipAlert) {
            proceedWithRecharge();
        } else if (rechargeResponse.plan_alert.alertType.equalsIgnoreCase("SOFT_ALERT")) {
            showInvalidPlan(rechargeResponse.plan_alert.title, rechargeResponse.plan_alert.message, rechargeData.rechargeId, amountField.getText().toString(), rechargeData.operatorName, rechargeData.circleName, "datacard_recharge");
        } else if (rechargeResponse.plan_alert.alertType.equalsIgnoreCase("HARD_ALERT")) {
            ZalretoApplication.getInstance().showError(rechargeResponse.plan_alert.message);
            dialogShowing = false;
        }
    }

    /**
     * Reads the current field texts at this point, after the server reply, rather than the values
     * at the moment of submission.
     */
    private void proceedWithRecharge() {
        rechargeData.phoneNumber = phoneNumberField.getText().toString();
        rechargeData.amount = amountField.getText().toString();
        requestRechargeWithOffer(rechargeData);
    }

    /**
     * Reuses the same copy logic as the launch arguments, so a chosen preset overwrites only the
     * fields it fills.
     */
    @Override
    public void onPresetSelected(PresetRechargeData preset) {
        populateFromPreset(preset);
    }
}
