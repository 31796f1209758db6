/*
 * Runs a recharge form. The user enters a 10-digit number, picks prepaid or postpaid, an operator,
 * a circle (prepaid only) and an amount; the code then requests a product and moves on to payment.
 * View events from RxBinding and streams from the host activity all write into one
 * QuickRechargeData, rechargeData, which updateViews renders back into the fields and the proceed
 * state. A valid 10-digit number starts a series lookup that fills operator, circle and type, and
 * submitting runs validateInputs, then submitRecharge, then proceedToPayment when no plan alert
 * stops it. host must be set in onAttach before onCreateView subscribes to it, and every
 * subscription goes into one CompositeSubscription that is disposed in onDestroyView.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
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

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponse;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.valvaro.recharge.AmountValidator;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeData;
import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;
import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo.RechargeCircle;
import com.valvaro.recharge.contract.RechargeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RechargeDatacardFragment extends BaseRechargeFragment implements RechargeCircleFragment.OnCircleSelectedListener,
        RechargeOperatorFragment.OperatorSelectedListener, PlanSelectionListener {

    /**
     * Request code given to startActivityForResult by the contact picker and matched in
     * onActivityResult.
     */
    public static final int CONTACT_PICK_REQUEST_CODE = 9120;
    private static final String CIRCLE_TYPE = "circle";
    private static final String OPERATOR_TYPE = "operator";
    private static final String PREPAID_TYPE = "prepaid";
    private static final String POSTPAID_TYPE = "postpaid";
    /**
     * Compared with the category id in the series lookup; a match on either the id or the category
     * name decides the mobile type.
     */
    private static final int PREPAID_CATEGORY_ID = 2;
    private static final int POSTPAID_CATEGORY_ID = 3;
    /**
     * Current selection shared by every handler: operator and circle names and ids, mobile type,
     * and the product id from the last response. Ids use -1 for none, and resetAmount replaces the
     * whole object.
     */
    QuickRechargeData rechargeData;
    View infoLayout;
    TextInputLayout phoneNumberWrapper;
    AppCompatAutoCompleteTextView phoneNumberEdit;
    TextInputLayout amountWrapper;
    TextInputEditText amountEdit;
    TextInputEditText operatorEdit;
    TextInputLayout operatorWrapper;
    TextInputLayout circleWrapper;
    TextInputEditText circleEdit;
    /**
     * Request read from the arguments under "presetData" and applied once at the end of
     * onCreateView.
     */
    private RechargeRequest presetData;
    /**
     * When true, the info layout shows at once, proceed stays enabled whatever the number, and a
     * short number no longer resets the form.
     */
    boolean isFirstTimeUser;
    boolean rechargeInProgress;
    RadioGroup simTypeGroup;
    private RadioButton prepaidRadioButton;
    private RadioButton postpaidRadioButton;
    private CompositeSubscription subscriptions;
    /**
     * Activity cast in onAttach. It supplies the tab, amount and cart streams and receives the
     * proceed label and loading state.
     */
    RechargeView host;

    public static RechargeDatacardFragment newInstance(Bundle args) {
        RechargeDatacardFragment fragment = new RechargeDatacardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(RechargeResourceIds.layout.tz_recharge_datacard_fragment, container, false);
        rechargeData = new QuickRechargeData();
        // Arguments are optional; without them no preset is applied and the user counts as
        // returning.
        Bundle args = getArguments();
        if(args != null){
            presetData = (RechargeRequest) args.getSerializable("presetData");
            isFirstTimeUser = args.getBoolean("isFirstTimeUser", false);
        }
        infoLayout = view.findViewById(RechargeResourceIds.id.tz_recharge_info_layout);
        phoneNumberWrapper = (TextInputLayout) view.findViewById(RechargeResourceIds.id.tz_phone_number_wrapper);
        phoneNumberEdit = (AppCompatAutoCompleteTextView) phoneNumberWrapper.findViewById(RechargeResourceIds.id.tz_phone_number);
        amountWrapper = (TextInputLayout) view.findViewById(RechargeResourceIds.id.tz_amount_field);
        amountEdit = (TextInputEditText) amountWrapper.findViewById(RechargeResourceIds.id.tz_amount);
        operatorWrapper = (TextInputLayout) view.findViewById(RechargeResourceIds.id.tz_operator_text_input_layout);
        circleWrapper = (TextInputLayout) view.findViewById(RechargeResourceIds.id.tz_circle_text_input_layout);
        operatorEdit = (TextInputEditText) operatorWrapper.findViewById(RechargeResourceIds.id.tz_operator_text_input_edit_text);
        circleEdit = (TextInputEditText) circleWrapper.findViewById(RechargeResourceIds.id.tz_circle_text_input_edit_text);
        View fetchContact = view.findViewById(RechargeResourceIds.id.tz_contact_fetch_imageview);
        simTypeGroup = (RadioGroup) view.findViewById(RechargeResourceIds.id.tz_sim_type_radio_group);
        prepaidRadioButton = (RadioButton) view.findViewById(RechargeResourceIds.id.tz_prepaid_radio_button);
        postpaidRadioButton = (RadioButton) view.findViewById(RechargeResourceIds.id.tz_postpaid_radio_button);
        // A fresh container for each view, so nothing subscribed for a destroyed view outlives
        // onDestroyView's dispose.
        subscriptions = new CompositeSubscription();
        simTypeGroup.setOnCheckedChangeListener(this::onSimTypeChanged);
        // textChanges emits the current text on subscribe, so skip(1) drops that first value.
        // debounce delivers on a background scheduler, so observeOn returns to the main thread
        // before views are touched, and only a 500 ms pause in typing reaches
        // onPhoneNumberChanged.
        subscriptions.add(RxTextView.textChanges(phoneNumberEdit).skip(1).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPhoneNumberChanged));
        subscriptions.add(ViewObservables.throttledClicks(fetchContact).subscribe(this::onContactFetchClicked));
        // Same pattern for the amount, with a shorter 200 ms pause.
        subscriptions.add(RxTextView.textChanges(amountEdit).skip(1).debounce(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAmountChanged));
        subscriptions.add(ViewObservables.throttledClicks((View) operatorEdit).subscribe(this::onOperatorClicked));
        subscriptions.add(ViewObservables.throttledClicks((View) circleEdit).subscribe(this::onCircleClicked));
        subscriptions.add(RxTextView.editorActionEvents(amountEdit).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAmountEditorAction));
        // The two-argument subscribe keeps a stream error away from RxJava's default, which would
        // throw OnErrorNotImplementedException; the static loggers only record it.
        subscriptions.add(RxTextView.editorActionEvents(phoneNumberEdit).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPhoneEditorAction, RechargeDatacardFragment::logPhoneEditorActionError));
        // These lines dereference host, which is why onAttach has to run first.
        subscriptions.add(host.getAmountSelected().subscribe(this::onProceedSelected, RechargeDatacardFragment::logProceedError));
        subscriptions.add(host.getPlanTypeSelected().subscribe(this::onTabSelected, RechargeDatacardFragment::logTabSelectedError));
        subscriptions.add(host.getCartItemChanges().subscribe(this::onPresetDataReceived, RechargeDatacardFragment::logPresetDataError));
        // First-time users see the info layout immediately, and proceed for index 2 is enabled
        // without a number.
        if (isFirstTimeUser) {
            ViewUtils.show(infoLayout);
            host.setLoadingState(true, 2);
        }
        // Runs after the subscriptions exist, so a preset number passes through textChanges and,
        // if it has 10 valid digits, starts a series lookup once the debounce ends.
        requestRechargeWithOptions(presetData);
        return view;
    }

    /**
     * Fires when the user or updateViews checks a button. Both branches reset rechargeData.id so a
     * product id from an earlier response is not reused for the new type, then relabel the proceed
     * button and the amount hint.
     */
    void onSimTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == RechargeResourceIds.id.tz_prepaid_radio_button) {
            // An operator named "loop" is dropped when switching to prepaid, so the user has to
            // pick one again.
            if (!TextUtils.isEmpty(rechargeData.operator) && "loop".equalsIgnoreCase(rechargeData.operator)) {
                rechargeData.operator = null;
                rechargeData.operatorId = -1;
                operatorEdit.setText("");
            }
            rechargeData.mobileType = PREPAID_TYPE;
            rechargeData.id = -1;
            // Circle is only asked for prepaid; postpaid hides it, and validateInputs skips the
            // circle check.
            ViewUtils.show(circleWrapper);
            updateViews();
            host.setProceedButtonText(getString(RechargeResourceIds.string.tz_recharge_proceed_to_recharge));
            amountWrapper.setHint(getString(RechargeResourceIds.string.tz_enter_amount));
        } else if (checkedId == RechargeResourceIds.id.tz_postpaid_radio_button) {
            rechargeData.mobileType = POSTPAID_TYPE;
            rechargeData.id = -1;
            ViewUtils.hide(circleWrapper);
            updateViews();
            host.setProceedButtonText(getString(RechargeResourceIds.string.tz_recharge_proceed_to_pay_bill));
            amountWrapper.setHint(getString(RechargeResourceIds.string.tz_enter_bill_amount_string));
        }
    }

    /**
     * Receives the debounced text, but the checks read both that text and the field's current
     * text.
     */
    void onPhoneNumberChanged(CharSequence text) {
        // Errors change only for a non-empty field; an emptied field keeps whatever error it had.
        if (!TextUtils.isEmpty(phoneNumberEdit.getText().toString())) {
            if (!AppUtils.isValidPhone(text.toString())) {
                phoneNumberWrapper.setErrorEnabled(true);
                phoneNumberWrapper.setError(getString(RechargeResourceIds.string.tz_invalid_mobile_number_string));
            } else if (phoneNumberWrapper.isErrorEnabled()) {
                phoneNumberWrapper.setError("");
                phoneNumberWrapper.setErrorEnabled(false);
            }
        }
        // Only exactly 10 characters that pass the phone check start the lookup. For example,
        // "98765" on a returning user's screen calls resetAmount, which clears the amount and the
        // whole selection, while a first-time user keeps their state.
        if (phoneNumberEdit.getText().toString().length() == 10 && AppUtils.isValidPhone(text.toString())) {
            fetchMobileSeries(phoneNumberEdit.getText().toString().trim());
            trackDatacardNumberEntered();
        } else if (!isFirstTimeUser) {
            resetAmount();
        }
    }

    /**
     * The Void argument is only the throttled click signal and carries no data.
     */
    void onContactFetchClicked(Void v) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").setScreen("prepaid_recharge")
                .setEventDescFromResource(RechargeResourceIds.string.tz_recharge_datacard_addfromcontact_clicked);
        ClickEvents.sendBasicClick(builder);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // setType on an Intent clears the contacts URI given to the constructor, so the picker is
        // matched by the phone-data MIME type and returns a phone row; that is why
        // onActivityResult reads Phone.NUMBER.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, CONTACT_PICK_REQUEST_CODE);
    }

    /**
     * Re-renders on every debounced change but checks the amount only at exactly five characters.
     * For example, "12345" goes to AmountValidator, while "1234" is not checked here and waits for
     * validateInputs.
     */
    void onAmountChanged(CharSequence text) {
        updateViews();
        int length = amountEdit.getText().toString().trim().length();
        // parseInt throws on text that is not an integer; the catch logs it instead of ending the
        // stream.
        try {
            if (length == 5) {
                String amount = amountEdit.getText().toString().trim();
                Pair<Boolean, String> amountValidation = AmountValidator.validate(TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount));
                // Only sets an error. validateInputs, operator selection and the contact pick are
                // what clear it.
                if (!amountValidation.first) {
                    amountWrapper.setErrorEnabled(true);
                    amountWrapper.setError(amountValidation.second);
                }
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
    }

    void onOperatorClicked(Void v) {
        showSelectionDialog(OPERATOR_TYPE);
    }

    /**
     * Circle choices depend on the operator, so without one the operator field shows an error
     * instead of opening the picker.
     */
    void onCircleClicked(Void v) {
        if (!TextUtils.isEmpty(rechargeData.operator)) {
            showSelectionDialog(CIRCLE_TYPE);
        } else {
            operatorWrapper.setErrorEnabled(true);
            operatorWrapper.setError(getString(RechargeResourceIds.string.tz_please_select_operator_string));
        }
    }

    /**
     * Done on the amount keyboard acts like the proceed button: validate, track, then submit.
     */
    void onAmountEditorAction(TextViewEditorActionEvent event) {
        if (event.actionId() == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity());
            if (validateInputs()) {
                trackRechargeClicked(phoneNumberEdit.getText().toString(), operatorEdit.getText().toString(),
                        amountEdit.getText().toString());
                submitRecharge();
            }
        }
    }

    void onPhoneEditorAction(TextViewEditorActionEvent event) {
        if (event.actionId() == EditorInfo.IME_ACTION_NEXT) {
            // infoLayout is shown by a finished series lookup or for a first-time user, and hidden
            // by resetAmount. While it is GONE, Next just closes the keyboard; otherwise focus
            // moves to the amount with the cursor at the end.
            if (infoLayout.getVisibility() == View.GONE) {
                KeyboardUtils.hideKeyboard(getActivity());
                phoneNumberEdit.clearFocus();
            } else {
                amountEdit.requestFocus();
                amountEdit.setSelection(amountEdit.getText().toString().length());
            }
        }
    }

    /**
     * Records the error with its stack trace; the stream is already terminated by the error.
     */
    static void logPhoneEditorActionError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * The host emits a tab index when proceed is pressed. Only index 2 is handled here, and only
     * inputs that pass validateInputs reach submitRecharge.
     */
    void onProceedSelected(Integer tab) {
        if (2 == tab.intValue() && validateInputs()) {
            trackRechargeClicked(phoneNumberEdit.getText().toString(), operatorEdit.getText().toString(),
                    amountEdit.getText().toString());
            submitRecharge();
        }
    }

    static void logProceedError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * On switching to index 2, restores the proceed label from the checked button and recomputes
     * the loading state. The getActivity check keeps getString from running once the fragment is
     * detached.
     */
    void onTabSelected(Integer tab) {
        if (2 == tab.intValue() && getActivity() != null) {
            if (simTypeGroup.getCheckedRadioButtonId() == RechargeResourceIds.id.tz_prepaid_radio_button) {
                host.setProceedButtonText(getString(RechargeResourceIds.string.tz_recharge_proceed_to_recharge));
            } else {
                host.setProceedButtonText(getString(RechargeResourceIds.string.tz_recharge_proceed_to_pay_bill));
            }
            // Enabled for exactly 10 characters or a first-time user; unlike updateViews, this
            // check ignores a phone error.
            host.setLoadingState(phoneNumberEdit.getText().length() == 10 || isFirstTimeUser, 2);
        }
    }

    static void logTabSelectedError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Cart changes arrive as (tab index, request) pairs; only pairs for index 2 are applied,
     * through the same path as a preset.
     */
    void onPresetDataReceived(Pair pair) {
        if (2 == ((Integer) pair.first).intValue()) {
            onRechargeSelected((RechargeRequest) pair.second);
        }
    }

    static void logPresetDataError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Runs before onCreateView, which subscribes to host. An activity that does not implement
     * RechargeView fails here with a clearer message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (RechargeView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " should implement Recharge Interfaces");
        }
    }

    /**
     * Copies each non-empty field of a request into both the views and rechargeData; empty fields
     * keep their current values, and a null request does nothing.
     */
    private void requestRechargeWithOptions(RechargeRequest rechargeDetails) {
        if (rechargeDetails != null) {
            if (!TextUtils.isEmpty(rechargeDetails.mobileNumber)) {
                // This text also goes through textChanges, so onPhoneNumberChanged runs later and
                // may replace operator and circle with the lookup result.
                phoneNumberEdit.setText("" + rechargeDetails.mobileNumber);
            }
            if (!TextUtils.isEmpty(rechargeDetails.operator)) {
                operatorEdit.setText(rechargeDetails.operator);
                rechargeData.operator = rechargeDetails.operator;
            }
            if (!TextUtils.isEmpty(rechargeDetails.circle)) {
                circleEdit.setText(rechargeDetails.circle);
                rechargeData.circle = rechargeDetails.circle;
            }
            if (!TextUtils.isEmpty(rechargeDetails.circleId)) {
                // Ids arrive as strings and are parsed to ints.
                rechargeData.circleId = Integer.parseInt(rechargeDetails.circleId);
            }
            if (!TextUtils.isEmpty(rechargeDetails.operatorId)) {
                rechargeData.operatorId = Integer.parseInt(rechargeDetails.operatorId);
            }
            if (!TextUtils.isEmpty(rechargeDetails.amount)) {
                amountEdit.setText(rechargeDetails.amount);
                amountEdit.setSelection(amountEdit.getText().length());
            }
            if (!TextUtils.isEmpty(rechargeDetails.category)) {
                rechargeData.mobileType = rechargeDetails.category;
            }
            // Normalises the category. "PREPAID" or "Prepaid" becomes "prepaid"; any other
            // non-empty value, such as "Postpaid", becomes "postpaid".
            if (!TextUtils.isEmpty(rechargeDetails.category)) {
                if (PREPAID_TYPE.equalsIgnoreCase(rechargeDetails.category)) {
                    rechargeData.mobileType = PREPAID_TYPE;
                } else {
                    rechargeData.mobileType = POSTPAID_TYPE;
                }
            }
            updateViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes go to the superclass.
        if (requestCode == CONTACT_PICK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                trackContactNumberFetched();
                Uri result = data.getData();
                // A null intent or cursor here throws a NullPointerException, and
                // getColumnIndexOrThrow throws when the column is missing; the catch below turns
                // either case into the unable-to-read toast.
                Cursor c = getActivity().getContentResolver().query(result, null, null, null, null);
                if (c.moveToFirst()) {
                    String number = c.getString(c.getColumnIndexOrThrow(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Strips one leading country or trunk prefix ("+91", "91" or "0"), plus dashes
                    // and whitespace, so a picked contact fits the 10-digit check. Example: "+91
                    // 98-765 43210" becomes "9876543210". "91" is a prefix only before ten more
                    // digits, so a number that really begins with "91" keeps them.
                    number = number.replaceAll("(/*-)|(\\s+)", "");
                    number = number.replaceAll("^((\\+91)|(91(?=\\d{10}$))|0)", "");
                    // The cleaned text flows through textChanges, so a 10-digit result starts a
                    // series lookup after the debounce.
                    phoneNumberEdit.setText(number);
                    phoneNumberEdit.setSelection(phoneNumberEdit.getText().length());
                    // Clears an amount error left over from the previous number.
                    amountWrapper.setError("");
                    amountWrapper.setErrorEnabled(false);
                }
            } catch (RuntimeException e) {
                Logger.debug(TAG, "Caught exception : " + e.getMessage());
                ZalretoApplication.getInstance().showToast(getString(RechargeResourceIds.string.tz_unable_to_read_contact_string));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Analytics event sent each time a valid 10-digit number starts a lookup.
     */
    final void trackDatacardNumberEntered() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").
                        setScreen("datacard_recharge").setEventDescFromResource(RechargeResourceIds.string.tz_recharge_datacard_entereddatacardnumber);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackContactNumberFetched() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("recharge").
                        setScreen("datacard_recharge")
                .setEventDescFromResource(RechargeResourceIds.string.tz_recharge_datacard_number_fetched_from_contacts);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackRechargeClicked(String number, String operator, String amount) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("recharge").setScreen("datacard_recharge").setEventDescFromResource(RechargeResourceIds.string.tz_recharge_datacard_recharge_clicked)
                .setDesc1(number).setDesc2(operator).setDesc3(amount);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Discards the whole selection, not only the amount. Operator, circle, type and product id all
     * return to a fresh QuickRechargeData, and the info layout stays hidden until the next lookup.
     */
    final void resetAmount() {
        amountEdit.setText("");
        amountWrapper.setError("");
        amountWrapper.setErrorEnabled(false);
        rechargeData = new QuickRechargeData();
        ViewUtils.hide(infoLayout);
        updateViews();
    }

    /**
     * planService comes from the base class. The request runs on the io scheduler and the result
     * arrives on the main thread; it joins the container so it is dropped when the view goes.
     */
    private void fetchMobileSeries(String phoneNumber) {
        showProgress();
        Logger.debug("post/pre", TAG);
        subscriptions.add(planService.getMobileSeries(phoneNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMobileSeriesReceived, this::onMobileSeriesError));
    }

    /**
     * Fills rechargeData from the lookup and leaves the field text to updateViews. A missing
     * operator or circle clears the old choice instead of keeping it.
     */
    void onMobileSeriesReceived(MobileSeriesResponseWrapper wrapper) {
        hideProgress();
        ViewUtils.show(infoLayout);
        MobileSeriesResponse mobileSeriesMapping = wrapper.mobileSeriesMapping;
        if (mobileSeriesMapping.operator != null) {
            rechargeData.operatorId = mobileSeriesMapping.operator.getOperatorId();
            rechargeData.operator = mobileSeriesMapping.operator.getName();
        } else {
            rechargeData.operator = null;
            rechargeData.operatorId = -1;
            operatorEdit.setText("");
        }
        if (mobileSeriesMapping.operatorCircle != null) {
            rechargeData.circleId = mobileSeriesMapping.operatorCircle.getCircleId();
            rechargeData.circle = mobileSeriesMapping.operatorCircle.getCircleName();
        } else {
            rechargeData.circle = null;
            rechargeData.circleId = -1;
            circleEdit.setText("");
        }
        // Prepaid wins when either its id (2) or its name matches; postpaid needs its id (3) or
        // name; any other category leaves mobileType as it was. For example, id 3 with name
        // "Prepaid" gives prepaid, because the prepaid test runs first.
        if (mobileSeriesMapping.category != null) {
            if (mobileSeriesMapping.category.id != PREPAID_CATEGORY_ID && !PREPAID_TYPE.equalsIgnoreCase(mobileSeriesMapping.category.name)) {
                if (mobileSeriesMapping.category.id == POSTPAID_CATEGORY_ID
                        || POSTPAID_TYPE.equalsIgnoreCase(mobileSeriesMapping.category.name)) {
                    rechargeData.mobileType = POSTPAID_TYPE;
                }
            } else {
                rechargeData.mobileType = PREPAID_TYPE;
            }
        }
        if (wrapper.message != null && !TextUtils.isEmpty(wrapper.message)) {
            ZalretoApplication.getInstance().showToastMessage(wrapper.message);
        }
        // Moves the user on to the amount once the number is resolved.
        phoneNumberEdit.clearFocus();
        amountEdit.requestFocus();
        updateViews();
    }

    /**
     * On failure the info layout is still shown, so operator and circle can be picked by hand.
     */
    void onMobileSeriesError(Throwable throwable) {
        hideProgress();
        ViewUtils.show(infoLayout);
        updateViews();
        Logger.debug(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Opens a picker as a child dialog whose choice returns through onOperatorSelected or
     * onCircleSelected. Both pickers get the current mobile type, the circle picker also gets the
     * operator id, and an unknown type falls back to the operator picker.
     */
    private void showSelectionDialog(String viewType) {
        switch (viewType) {
            case OPERATOR_TYPE: {
                Bundle args = new Bundle();
                args.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment fragment = RechargeOperatorFragment.newInstance(args);
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }
            break;
            case CIRCLE_TYPE: {
                Bundle args = new Bundle();
                args.putString("recharge_type", rechargeData.mobileType);
                args.putInt("selected_operator_id", rechargeData.operatorId);
                RechargeCircleFragment fragment = RechargeCircleFragment.newInstance(args);
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }
            break;
            default: {
                Bundle args = new Bundle();
                args.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment fragment = RechargeOperatorFragment.newInstance(args);
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }
        }
    }

    /**
     * Renders rechargeData into the fields and the proceed state. Checking a radio button fires
     * onSimTypeChanged, which calls back here; on that second pass the button is already checked,
     * so the group reports no change and the calls stop.
     */
    final void updateViews() {
        if (rechargeData != null) {
            // Circle text shows only for prepaid with both a circle id and a name. For example,
            // postpaid with a known circle still shows an empty field.
            if ((rechargeData.circleId == -1) || TextUtils.isEmpty(rechargeData.circle) || !PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                circleEdit.setText("");
            } else {
                circleEdit.setText(rechargeData.circle);
            }
            // Operator text needs both id and name; showing it also clears the operator error.
            if ((rechargeData.operatorId == -1) || (TextUtils.isEmpty(rechargeData.operator))) {
                operatorEdit.setText("");
            } else {
                operatorEdit.setText(rechargeData.operator);
                clearInputErrors(operatorWrapper);
            }
            // An empty type leaves both buttons as they are.
            if (!TextUtils.isEmpty(rechargeData.mobileType)) {
                ViewUtils.show(simTypeGroup);
                if (PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    prepaidRadioButton.setChecked(true);
                } else if (POSTPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    postpaidRadioButton.setChecked(true);
                }
            }
            // Proceed for index 2 is enabled with 10 characters and no phone error, or for a
            // first-time user.
            host.setLoadingState(((phoneNumberEdit.getText().length() == 10) && !phoneNumberWrapper.isErrorEnabled())
                    || isFirstTimeUser, 2);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which alone gets an error: phone,
     * type, operator, circle (prepaid only), then amount. Returns true only when all pass, and
     * then clears the amount, operator and circle errors.
     */
    final boolean validateInputs() {
        boolean isValid = false;
        // An empty field, fewer than 10 characters or a failed phone check all give the same
        // enter-number error.
        if (TextUtils.isEmpty(phoneNumberEdit.getText().toString()) ||
                (phoneNumberEdit.getText().toString().length() < 10)
                || !AppUtils.isValidPhone(phoneNumberEdit.getText().toString().trim())) {
            phoneNumberWrapper.setErrorEnabled(true);
            phoneNumberWrapper.setError(getString(RechargeResourceIds.string.tz_enter_mobile_number_string));
        } else {
            phoneNumberWrapper.setError("");
            phoneNumberWrapper.setErrorEnabled(false);
            if (TextUtils.isEmpty(rechargeData.mobileType)) {
                ZalretoApplication.getInstance().showToast(RechargeResourceIds.string.tz_select_prepaid_postpaid_string);
            } else if (TextUtils.isEmpty(rechargeData.operator)) {
                operatorWrapper.setErrorEnabled(true);
                operatorWrapper.setError(getString(RechargeResourceIds.string.tz_select_operator_string));
            } else if (TextUtils.isEmpty(rechargeData.circle) && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                circleWrapper.setErrorEnabled(true);
                circleWrapper.setError(getString(RechargeResourceIds.string.tz_select_circle_string));
            } else {
                String amount = amountEdit.getText().toString().trim();
                // An empty amount is validated as 0; a failure message is both set on the field
                // and shown as a toast.
                Pair<Boolean, String> amountValidation = AmountValidator.validate(TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount));
                if (!amountValidation.first) {
                    amountWrapper.setErrorEnabled(true);
                    amountWrapper.setError(amountValidation.second);
                    ZalretoApplication.getInstance().showToast(amountValidation.second);
                } else {
                    clearInputErrors(amountWrapper, operatorWrapper, circleWrapper);
                    isValid = true;
                }
            }
        }


        return isValid;
    }

    /**
     * Sends the selection as string parameters, with ids of -1 sent as "-1", for example circle_id
     * for a postpaid number with no circle. errorTransformer is applied before results switch to
     * the main thread.
     */
    final void submitRecharge() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", Integer.toString(rechargeData.operatorId));
        params.put("circle_id", Integer.toString(rechargeData.circleId));
        params.put("mobile_type", rechargeData.mobileType);
        params.put("amount", amountEdit.getText().toString());
        subscriptions.add(planService.getMobileProduct(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkModule.errorTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRechargeResponse, this::onRechargeError));
    }

    /**
     * A soft alert opens a dialog with the current selection and stops. A hard alert shows a toast
     * and sets rechargeInProgress to false. A valid plan, no alert, or any other alert type stores
     * the returned id and goes to payment.
     */
    void onRechargeResponse(RechargeResponse response) {
        hideProgress();
        if (response.planAlert != null && !response.planAlert.isValid) {
            if (response.planAlert.alertType.equalsIgnoreCase("SOFT_ALERT")) {
                showInvalidPlanDialog(response.planAlert.title, response.planAlert.message, rechargeData.id,
                        amountEdit.getText().toString(), rechargeData.operator, rechargeData.circle, "datacard_recharge");
                return;
            }
            if (response.planAlert.alertType.equalsIgnoreCase("HARD_ALERT")) {
                ZalretoApplication.getInstance().showToast(response.planAlert.message);
                rechargeInProgress = false;
                return;
            }
        }
        rechargeData.id = response.id;
        proceedToPayment();
    }

    /**
     * An IOException is reported as no connection; every other error gets the generic try-later
     * message.
     */
    void onRechargeError(Throwable throwable) {
        hideProgress();
        String message = throwable instanceof IOException
                ? getString(RechargeResourceIds.string.tz_mvp_internet_not_connected)
                : getString(RechargeResourceIds.string.tz_try_again_later);
        ZalretoApplication.getInstance().showToast(message);
        Logger.debug(TAG, throwable.toString());
    }

    /**
     * Number and amount are read from the fields at this point, after the product response, and
     * handed to the base class's requestRechargeOrder.
     */
    final void proceedToPayment() {
        rechargeData.number = phoneNumberEdit.getText().toString();
        rechargeData.amount = amountEdit.getText().toString();
        requestRechargeOrder(rechargeData);
    }

    /**
     * Plan selections go through the same path as the launch preset.
     */
    @Override
    public void onRechargeSelected(RechargeRequest details) {
        requestRechargeWithOptions(details);
    }

    /**
     * Disposing here stops pending lookups and product requests from calling back into views that
     * no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Stores the circle's alias as its display name; a new circle also resets the stored product
     * id. A null circle is ignored.
     */
    @Override
    public void onCircleSelected(RechargeCircle circle) {
        if (circle != null) {
            rechargeData.circle = circle.getAlias();
            rechargeData.circleId = circle.getId();
            rechargeData.id = -1;
            clearInputErrors(circleWrapper);
            updateViews();
        }
    }

    /**
     * Stores the alias and id, clears the amount and operator errors, and resets the stored
     * product id; a null item is ignored.
     */
    @Override
    public void onOperatorSelected(OperatorItem item) {
        if (item != null) {
            rechargeData.operator = item.getAlias();
            rechargeData.operatorId = item.getId();
            clearInputErrors(amountWrapper, operatorWrapper);
            rechargeData.id = -1;
            updateViews();
        }
    }
}
