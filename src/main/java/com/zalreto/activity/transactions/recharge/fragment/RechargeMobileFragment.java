/*
 * Drives the mobile recharge form: a phone number (typed, picked from contacts or taken from a
 * suggestion list) is sent to a mobile-series lookup that fills in operator, circle and
 * prepaid/postpaid, and the user then enters or browses for an amount. Every field edit and lookup
 * result goes into the shared rechargeData object, and refreshFields redraws the operator, circle,
 * radio groups, browse-plans style and the host activity's button from that object. Submitting
 * runs validateInputs, then either goes straight to the base class's recharge request when a
 * product id is already known, or first asks the server to validate the plan and acts on its
 * alert. All listeners are Rx subscriptions held in one composite that is released when the view
 * is destroyed.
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
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.transactions.recharge.BrowsePlansActivity;
import com.zalreto.activity.transactions.recharge.CircleListResult;
import com.zalreto.activity.transactions.recharge.Data;
import com.zalreto.activity.transactions.recharge.OperatorSelection;
import com.zalreto.activity.transactions.recharge.PhoneSuggestionAdapter;
import com.zalreto.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.recharge.AmountValidator;
import com.zalreto.utilities.recharge.RecentRechargesFetcher;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponse;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.zalreto.view.InstantAutoCompleteTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the circle, operator and preset listener interfaces so the selection dialogs and the
 * host can push choices back into rechargeData via onCircleSelected, requestRecharge and
 * onPresetDataSelected.
 */
public class RechargeMobileFragment extends BaseRechargeFragment implements RechargeCircleFragment.CircleSelectedListener, RechargeOperatorFragment.OperatorSelectedListener, PresetDataListener {

    /**
     * onActivityResult routes results by these two codes; a result with any other code is passed
     * to the superclass.
     */
    public static final int REQUEST_CODE_PICK_CONTACT = 9120;
    public static final int REQUEST_CODE_BROWSE_PLANS = 10;
    /**
     * Keys for showSelectionDialog; any other key falls back to the operator dialog.
     */
    private static final String CIRCLE_TAG = "circle";
    private static final String OPERATOR_TAG = "operator";
    /**
     * Values stored in rechargeData.rechargeType; they are compared case-insensitively throughout.
     */
    private static final String TOPUP_TYPE = "Topup";
    private static final String SPECIAL_TYPE = "Special";
    /**
     * Extra keys read from the browse-plans result in onActivityResult.
     */
    private static final String VALIDITY_EXTRA = "validity";
    private static final String TALKTIME_EXTRA = "talktime";
    private static final String PLAN_DESC_EXTRA = "plan_desc";
    private static final String PREPAID_TYPE = "prepaid";
    private static final String POSTPAID_TYPE = "postpaid";
    /**
     * Category ids used both by the mobile-series response and by plan-list items; only these two
     * ids produce phone suggestions.
     */
    private static final int PREPAID_CATEGORY_ID = 2;
    private static final int POSTPAID_CATEGORY_ID = 3;
    protected static final String TAG3 = RechargeMobileFragment.class.getName();
    private PhoneSuggestionAdapter suggestionAdapter;

    private InstantAutoCompleteTextView phoneNumberView;
    private TextInputEditText amountEditText;
    private TextInputEditText operatorEditText;
    private TextInputEditText circleEditText;
    private TextView browsePlansView;

    private RadioGroup simTypeGroup;
    private RadioGroup rechargeTypeGroup;
    private RadioButton prepaidRadio;
    private RadioButton postpaidRadio;
    private RadioButton topupRadio;
    private RadioButton specialRadio;

    private View rechargeInfoLayout;

    /**
     * Owned by the host activity; each emission runs submitRecharge, so the activity's button acts
     * as this form's submit.
     */
    private rx.subjects.PublishSubject<Void> rechargeClicks;
    /**
     * Also owned by the host activity; the emitted value is ignored and only triggers
     * updateActionButton.
     */
    private rx.subjects.PublishSubject<Boolean> rechargeEnabledStream;

    /**
     * Holds every subscription, including in-flight network calls, so onDestroyView can drop them
     * all at once and no callback reaches views that no longer exist.
     */
    private rx.subscriptions.CompositeSubscription subscriptions4;

    public static RechargeMobileFragment newInstance(Bundle args) {
        RechargeMobileFragment mobileFragment = new RechargeMobileFragment();
        mobileFragment.setArguments(args);
        return mobileFragment;
    }

    /**
     * Information about selected recharge
     */
    private Data.RechargeData rechargeData;

    /**
     * Operators for which User Can Request a Recharge with Special Plans Only.
     */
    private List<String> specialPlanOperators;

    /**
     * Set from the launch_browse_plan argument; applyPresetData then opens browse plans once,
     * after preset fields are filled.
     */
    private boolean launchBrowsePlans;

    /**
     * When true the info layout stays visible, the activity button is shown whatever the number
     * length, and a short number does not trigger clearForm.
     */
    private boolean firstTimeUser;
    /**
     * Mirrors whether the dropdown is open so toggleSuggestions can alternate between show and
     * dismiss; reset after a suggestion click and when the fragment is hidden.
     */
    private boolean suggestionsShown;

    /**
     * List for storing Phone Number cum Suggestions
     */
    private List<Data.PhoneSuggestion> suggestions;

    /**
     * Optional preset read from the "presetData" argument; may be null, which applyPresetData
     * tolerates.
     */
    private PresetRechargeData presetData;
    private TextInputLayout phoneNumberLayout;
    private TextInputLayout amountLayout;
    private TextInputLayout operatorLayout;
    private TextInputLayout circleLayout;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recharge_mobile_fragment, container, false);

        // A fresh rechargeData per view creation, so a recreated view never carries an earlier
        // selection; several paths later replace it wholesale rather than editing it.
        rechargeData = new Data.RechargeData();
        Bundle incomingParams = getArguments();
        if (incomingParams != null) {
            presetData = (PresetRechargeData) incomingParams.getSerializable("presetData");
            if (incomingParams.getBoolean("launch_browse_plan" , false))
                launchBrowsePlans = true;
            firstTimeUser = incomingParams.getBoolean("isFirstTimeUser", false);
        }

        rechargeInfoLayout = rootView.findViewById(R.id.recharge_info_layout);

        phoneNumberLayout = (TextInputLayout) rootView.findViewById(R.id.phone_number_text_input_layout);
        phoneNumberView = (InstantAutoCompleteTextView) phoneNumberLayout.findViewById(R.id.phone_number_auto_complete_text_view);
        amountLayout = (TextInputLayout) rootView.findViewById(R.id.amount_field);
        amountEditText = (TextInputEditText) amountLayout.findViewById(R.id.amount);
        operatorLayout = (TextInputLayout) rootView.findViewById(R.id.operator_text_input_layout);
        circleLayout = (TextInputLayout) rootView.findViewById(R.id.circle_text_input_layout);
        operatorEditText = (TextInputEditText) operatorLayout.findViewById(R.id.operator_text_input_edit_text);
        circleEditText = (TextInputEditText) circleLayout.findViewById(R.id.circle_text_input_edit_text);
        browsePlansView = (TextView) rootView.findViewById(R.id.browse_plans);
        simTypeGroup = (RadioGroup) rootView.findViewById(R.id.sim_type_radio_group);
        rechargeTypeGroup = (RadioGroup) rootView.findViewById(R.id.recharge_type_radio_group);
        prepaidRadio = (RadioButton) rootView.findViewById(R.id.prepaid_radio_button);
        postpaidRadio = (RadioButton) rootView.findViewById(R.id.postpaid_radio_button);
        topupRadio = (RadioButton) rootView.findViewById(R.id.topup_recharge);
        specialRadio = (RadioButton) rootView.findViewById(R.id.special_recharge);

        View contactPickerImageView = rootView.findViewById(R.id.contact_fetch_imageview);
        // Loaded once per view from a string-array resource and consulted by
        // isSpecialPlanOperator.
        specialPlanOperators = Arrays.asList(getResources().getStringArray(R.array.special_plan_operators));

        suggestionAdapter = new PhoneSuggestionAdapter(getContext());
        phoneNumberView.setAdapter(suggestionAdapter);
        // Created before any subscription below is added, and the dropdown flag starts closed to
        // match the adapter's state.
        subscriptions4 = new rx.subscriptions.CompositeSubscription();
        suggestionsShown = false;

        /**
         * Gets the Stream of all Events such as RechargeClick , MobileLoaded Message.
         */
        if (getActivity() != null) {
            // The host is cast to RechargeActivityV2, so the fragment depends on that activity for
            // its streams, stored recharge data and action button.
            rechargeClicks = ((RechargeActivityV2) getActivity()).getMobileTabClicks();
            rechargeEnabledStream = ((RechargeActivityV2) getActivity()).getMobileLoaded();
            subscriptions4.add(rechargeClicks.subscribe(this::submitRecharge, RechargeMobileFragment::logRechargeError));
            subscriptions4.add(rechargeEnabledStream.subscribe(this::updateActionButton, RechargeMobileFragment::logSuggestionError));
            // Builds the suggestion list from the current user and the activity's stored plan list
            // before any text listener runs.
            loadSuggestions(((RechargeActivityV2) getActivity()).getRechargeData());
        }

        /**
         * Handles Changes in Prepaid / Postpaid Toggle.
         */

        subscriptions4.add(com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(simTypeGroup).subscribe(this::onRechargeTypeRadioChanged));

        /**
         * Handles Recharge Kind Say Topup or Special
         */
        subscriptions4.add(com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(rechargeTypeGroup).subscribe(this::onRechargeKindChanged));

        // A plain touch listener rather than an Rx stream because its boolean return value decides
        // whether the view still handles the touch.
        phoneNumberView.setOnTouchListener(this::onSuggestionTouch);
        subscriptions4.add(RxViews.clicks(contactPickerImageView).subscribe(this::onAddFromContactClicked));

        /**
         * Amount Watcher for Valid Amounts.
         */
        subscriptions4.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(amountEditText).skip(1).debounce(200, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onAmountChanged));

        /**
         * Select Operator Click.
         */
        subscriptions4.add(RxViews.clicks(operatorEditText).subscribe(this::onOperatorClicked));

        /**
         * Select Circle Click.
         */
        subscriptions4.add(RxViews.clicks(circleEditText).subscribe(this::onCircleClicked));

        /**
         * Browse Plans Click.
         */
        subscriptions4.add(RxViews.clicks(browsePlansView).subscribe(this::onBrowsePlansClicked));

        /**
         * To Track if Phone Number Text is Changed.
         */
        subscriptions4.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(phoneNumberView).skip(1).debounce(200, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onPhoneNumberChanged, RechargeMobileFragment::logAmountError));

        /**
         * Submits the recharge on the Done action of the amount field.
         */
        subscriptions4.add(com.jakewharton.rxbinding.widget.RxTextView.b(amountEditText).subscribe(this::onPhoneEditorAction));

        /**
         * Handles Suggestion Clicks.
         */
        subscriptions4.add(com.jakewharton.rxbinding.widget.RxAutoCompleteTextView.itemClickEvents(phoneNumberView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onSuggestionClicked));

        // First-time users see the operator, circle and amount area immediately instead of after a
        // number lookup.
        if (firstTimeUser) {
            ViewUtils.show(rechargeInfoLayout);
            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible(true, 0);
        }

        // Runs after all text-change subscriptions exist, so a phone number or amount set here
        // also reaches onPhoneNumberChanged and onAmountChanged once their 200 ms debounce passes.
        applyPresetData(presetData);

        return rootView;
    }

    /**
     * Submits only when every check in validateInputs passes; the click is tracked with the raw
     * phone, operator and amount text before the request starts.
     */
    private void submitRecharge(Void aVoid) {
        if (validateInputs()) {
            trackRechargeClick(phoneNumberView.getText().toString(), rechargeData.operatorName, amountEditText.getText().toString());
            submitRechargeRequest();
        }
    }

    /**
     * Error handler for the activity's click stream; logs with the full throwable.
     */
    static void logRechargeError(Throwable throwable) {
        Logger.logError(TAG3, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * The Boolean is not read; the button label follows whichever SIM-type radio is checked, and
     * the button shows only for a 10-character number or a first-time user.
     */
    private void updateActionButton(Boolean aBoolean) {
        if (getActivity() != null) {
            if (simTypeGroup.getCheckedRadioButtonId() == R.id.prepaid_radio_button) {
                ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.recharge_now_string));
            } else {
                ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.pay_bill_string));
            }
            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible(phoneNumberView.getText().length() == 10 || firstTimeUser, 0);
        }
    }

    static void logSuggestionError(Throwable throwable) {
        Logger.logError(TAG3, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Switching prepaid/postpaid resets rechargeType to Topup and productId to -1, so a plan
     * validated or picked under the other type is never reused.
     */
    private void onRechargeTypeRadioChanged(Integer checkedId) {
        switch (checkedId) {
            case R.id.prepaid_radio_button:
                rechargeData.mobileType = PREPAID_TYPE;
                rechargeData.rechargeType = TOPUP_TYPE;
                rechargeData.productId = -1;
                ViewUtils.show(circleLayout, browsePlansView);
                refreshFields();
                if (getActivity() != null) {
                    ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.recharge_now_string));
                }
                break;
            case R.id.postpaid_radio_button:
                rechargeData.mobileType = POSTPAID_TYPE;
                rechargeData.rechargeType = TOPUP_TYPE;
                rechargeData.productId = -1;
                // Postpaid has no circle or browse plans, and the topup/special choice is hidden
                // too; refreshFields will not re-show that group for postpaid.
                ViewUtils.hide(new View[]{circleLayout, browsePlansView, rechargeTypeGroup});
                refreshFields();
                if (getActivity() != null) {
                    ((RechargeActivityV2) getActivity()).setRechargeButtonText(getString(R.string.pay_bill_string));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changing topup/special invalidates any chosen product id, forcing server validation on the
     * next submit.
     */
    private void onRechargeKindChanged(Integer checkedId) {
        switch (checkedId) {
            case R.id.topup_recharge:
                rechargeData.rechargeType = TOPUP_TYPE;
                rechargeData.productId = -1;
                refreshFields();
                break;
            case R.id.special_recharge:
                rechargeData.rechargeType = SPECIAL_TYPE;
                rechargeData.productId = -1;
                refreshFields();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the first touch on the number field: focuses it, opens the keyboard, toggles the
     * dropdown and places the cursor where the finger landed.
     */
    private boolean onSuggestionTouch(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                phoneNumberView.requestFocus();
                AppUtils.showKeyboard(getActivity(), phoneNumberView);
                toggleSuggestions();
                float x = e.getX();
                float y = e.getY();
                // Converts the touch coordinates into a character offset so the cursor lands under
                // the finger, e.g. touching between the 4th and 5th digit gives offset 4.
                int textCount = phoneNumberView.getOffsetForPosition(x, y);
                phoneNumberView.setSelection(textCount);
            } catch (Exception ex) {
                Logger.log(TAG3, ex.getLocalizedMessage());
                // If positioning fails the cursor is put at the end of the text instead.
                phoneNumberView.setSelection(phoneNumberView.getText().toString().length());
            }
        }
        // Returning false leaves the event unconsumed, so the text view still processes the touch
        // normally.
        return false;
    }

    private void onAddFromContactClicked(Void aVoid) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("prepaid_recharge").setAction(R.string.recharge_mobile_addfromcontact_clicked);
        Analytics.track(builder);

        // Restricting the picker to phone content type makes the returned URI point at a phone
        // row, which is why onActivityResult can read the Phone.NUMBER column from it.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACT);
    }

    /**
     * Runs 200 ms after the last amount edit; the first emission of the current text on subscribe
     * is skipped.
     */
    private void onAmountChanged(CharSequence charSequence) {
        // Typing in the focused amount field drops a product id chosen from browse plans, since
        // the amount no longer matches that plan; programmatic sets while the field is unfocused
        // keep it.
        if (amountEditText.isFocused() && rechargeData.productId != -1) {
            rechargeData.productId = -1;
        }
        // Live validation runs only when the trimmed amount is exactly five characters, e.g.
        // "12345"; any other length, such as "500", clears the amount error instead, and full
        // validation waits for submit.
        if (amountEditText.getText().toString().trim().length() == 5) {
            try {
                Pair<Boolean, String> amountResult = AmountValidator.validate(amountEditText.getText().toString(), rechargeData.operatorName, rechargeData.rechargeType, PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType), true);
                if (!amountResult.first) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(amountResult.second);
                }
            } catch (Exception ex) {
                Logger.log(TAG3, ex.getLocalizedMessage());
            }
        } else {
            clearErrors(amountLayout);
        }
        // Always redraws from rechargeData, which also reapplies the activity button visibility.
        refreshFields();
    }

    private void onOperatorClicked(Void aVoid) {
        trackOperatorClicked();
        showSelectionDialog(OPERATOR_TAG);
    }

    /**
     * The circle dialog needs an operator id, so without an operator name it marks the operator
     * field and shows a toast instead.
     */
    private void onCircleClicked(Void aVoid) {
        if (!TextUtils.isEmpty(rechargeData.operatorName)) {
            trackCircleClicked();
            showSelectionDialog(CIRCLE_TAG);
        } else {
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.please_select_operator_string));
            Toast.makeText(getContext(), getString(R.string.please_select_operator_string), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBrowsePlansClicked(Void aVoid) {
        openBrowsePlans();
        trackBrowsePlansClick(operatorEditText.getText().toString(), circleEditText.getText().toString());
    }

    /**
     * Runs 200 ms after the last number edit; an empty field does nothing at all.
     */
    private void onPhoneNumberChanged(CharSequence charSequence) {
        if (!TextUtils.isEmpty(phoneNumberView.getText().toString())) {
            // An invalid number flags the field and tells the suggestion adapter; the error is
            // cleared only when one is currently enabled, to avoid redundant resets.
            if (!AppUtils.isValidMobileNumber(charSequence.toString())) {
                suggestionAdapter.setInvalidNumber(true);
                phoneNumberLayout.setErrorEnabled(true);
                phoneNumberLayout.setError(getString(R.string.invalid_mobile_number_string));
            } else if(phoneNumberLayout.isErrorEnabled()){
                suggestionAdapter.setInvalidNumber(false);
                phoneNumberLayout.setError("");
                phoneNumberLayout.setErrorEnabled(false);
            }
            // A valid 10-digit number triggers the operator/circle lookup; e.g. shortening
            // "9876543210" to "987654321" while the info area is visible clears the whole form for
            // a returning user.
            if (phoneNumberView.getText().toString().length() == 10 && AppUtils.isValidMobileNumber(charSequence.toString())) {
                trackNumberEntered();
                fetchMobileSeries(phoneNumberView.getText().toString().trim());
            } else if (rechargeInfoLayout.getVisibility() == View.VISIBLE && !firstTimeUser) {
                clearForm();
            }
        }
    }

    static void logAmountError(Throwable throwable) {
        Logger.log(TAG3, throwable.getLocalizedMessage());
    }

    /**
     * Only the Done IME action counts; the keyboard is hidden first, then the same validation and
     * submission as the activity button run.
     */
    private void onPhoneEditorAction(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent aView) {
        if (aView.a() == EditorInfo.IME_ACTION_DONE) {
            DimensionUtils.hideKeyboard(getActivity());
            if (validateInputs()) {
                trackRechargeClick(phoneNumberView.getText().toString(), rechargeData.operatorName, amountEditText.getText().toString());
                submitRechargeRequest();
            }
        }
    }

    /**
     * Suggestion clicks are throttled to one per 500 ms so a double tap cannot set the number
     * twice.
     */
    private void onSuggestionClicked(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent aView) {
        trackSuggestionClicked();
        Data.PhoneSuggestion suggestion = (Data.PhoneSuggestion) suggestionAdapter.getItem(aView.b());
        // Filtering is disabled while the chosen number is written so the adapter does not
        // refilter on that text; the text change still reaches onPhoneNumberChanged and starts the
        // lookup.
        suggestionAdapter.setFilterEnabled(false);
        phoneNumberView.setText(suggestion.number);
        suggestionAdapter.setFilterEnabled(true);
        suggestionsShown = false;
        // If an amount already exists the cursor moves to the end of the number; otherwise focus
        // jumps to the empty amount field as the next input.
        if (amountEditText.getText().toString().trim().length() > 0) {
            phoneNumberView.setSelection(suggestion.number.length());
        } else {
            amountEditText.requestFocus();
            amountEditText.setSelection(0);
        }
    }

    private void trackSuggestionClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_suggestion_clicked);
        Analytics.track(builder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BROWSE_PLANS) {
            // A browse-plans result is applied only when it carries a product id or an amount; a
            // cancelled picker returns no data and leaves the form as it was.
            if (data != null && (data.hasExtra("product_id") || data.hasExtra("amount"))) {
                rechargeData.talktime = data.getStringExtra(TALKTIME_EXTRA);
                rechargeData.validity = data.getStringExtra(VALIDITY_EXTRA);
                rechargeData.planDesc = data.getStringExtra(PLAN_DESC_EXTRA);
                // A missing product_id becomes -1, which makes submitRechargeRequest validate the
                // amount with the server.
                rechargeData.productId = data.getIntExtra("product_id", -1);
                // Writing the amount here also fires the debounced amount listener later; the
                // error is cleared now so a stale message does not linger.
                amountEditText.setText(data.getStringExtra("amount"));
                clearErrors(amountLayout);
                if (amountEditText.isFocused()) {
                    amountEditText.setSelection(amountEditText.getText().length());
                }
                refreshFields();
            }
        } else if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            try {
                trackContactFetched();
                // A null data intent or cursor, or a missing number column, throws a
                // RuntimeException that lands in the catch below and shows the unable-to-read
                // toast.
                Uri uri = data.getData();
                Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(columnIndex);
                    // Removes hyphens (with any slashes before them) and all whitespace, e.g. "+91
                    // 98765-43210" becomes "+919876543210".
                    number = number.replaceAll("(/*-)|(\\s+)","");
                    // Then strips one leading "+91", a "91" followed by exactly ten digits, or a
                    // "0": "+919876543210", "919876543210" and "09876543210" all become
                    // "9876543210", while a ten-digit "9123456789" keeps its 91.
                    number = number.replaceAll("^((\\+91)|(91(?=\\d{10}$))|0)","");
                    // Setting the text feeds the normal number listener, which validates and looks
                    // up the series for a 10-digit result.
                    phoneNumberView.setText(number);
                    phoneNumberView.setSelection(phoneNumberView.getText().length());
                    amountLayout.setError("");
                    amountLayout.setErrorEnabled(false);
                }
            } catch (RuntimeException ex) {
                Logger.log(TAG3,"Caught exception : " + ex.getMessage());
                ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_read_contact_string));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When the tab is hidden the dropdown flag is cleared so the next touch after returning opens
     * the suggestions rather than closing them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            suggestionsShown = false;
        }
    }

    /**
     * Releases every subscription with the view, including pending lookups and validation calls.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions4);
    }

    /**
     * Only acts when suggestions exist and fewer than ten characters are typed, so a complete
     * number never reopens the list; each call alternates between showing and dismissing.
     */
    private void toggleSuggestions() {
        if (suggestionAdapter.getCount() > 0 && phoneNumberView.getText().toString().trim().length() < 10) {
            if (!suggestionsShown) {
                phoneNumberView.showDropDown();
                suggestionsShown = true;
            } else {
                phoneNumberView.dismissDropDown();
                suggestionsShown = false;
            }
        }
    }

    /**
     * Copies preset fields into both the views and rechargeData; each field is applied only when
     * non-empty, so a partial preset keeps the other values.
     */
    private void applyPresetData(PresetRechargeData presetData) {
        if (presetData != null) {
            if (!TextUtils.isEmpty(presetData.phoneNumber)) {
                // The lookup is started directly and the dropdown dismissed, since setting the
                // text would otherwise open suggestions; the debounced listener may also see this
                // text.
                phoneNumberView.setText("" + presetData.phoneNumber);
                fetchMobileSeries(presetData.phoneNumber);
                phoneNumberView.dismissDropDown();
            }
            if (!TextUtils.isEmpty(presetData.operatorName)) {
                operatorEditText.setText(presetData.operatorName);
                rechargeData.operatorName = presetData.operatorName;
            }
            if (!TextUtils.isEmpty(presetData.circleName)) {
                circleEditText.setText(presetData.circleName);
                rechargeData.circleName = presetData.circleName;
            }
            // Ids arrive as strings and are parsed with Integer.parseInt, so a non-numeric id
            // throws NumberFormatException.
            if (!TextUtils.isEmpty(presetData.circleId)) {
                rechargeData.circleId = Integer.parseInt(presetData.circleId);
            }
            if (!TextUtils.isEmpty(presetData.operatorId)) {
                rechargeData.operatorId = Integer.parseInt(presetData.operatorId);
            }
            // Browse plans is styled as active only when all four operator and circle values are
            // present; refreshFields below then recomputes that style from the ids.
            if (!TextUtils.isEmpty(presetData.operatorName) && !TextUtils.isEmpty(presetData.circleName) && !TextUtils.isEmpty(presetData.circleId) && !TextUtils.isEmpty(presetData.operatorId)) {
                browsePlansView.setTextColor(android.support.v4.content.ContextCompat.getColor(ZalretoApplication.getInstance(), R.color.purple));
                browsePlansView.setBackgroundResource(R.drawable.browse_plan_background);
            }
            // An amount of "0" is treated as no amount and is not shown.
            if (!TextUtils.isEmpty(presetData.amount) && !presetData.amount.equals(String.valueOf(0))) {
                amountEditText.setText(presetData.amount);
                amountEditText.setSelection(amountEditText.getText().length());
            }
            if (!TextUtils.isEmpty(presetData.mobileType)) {
                // Any non-empty type other than prepaid, compared case-insensitively, is taken as
                // postpaid.
                if (PREPAID_TYPE.equalsIgnoreCase(presetData.mobileType)) {
                    rechargeData.mobileType = PREPAID_TYPE;
                } else {
                    rechargeData.mobileType = POSTPAID_TYPE;
                }
            }
            refreshFields();
        }
        // Browse plans opens even when there is no preset; openBrowsePlans itself shows a toast if
        // operator or circle details are missing.
        if(launchBrowsePlans)
            openBrowsePlans();
    }

    /**
     * Rebuilds the suggestion list from scratch: the user's own number first, then prepaid and
     * postpaid numbers from the stored plan list, then recent recharges if fewer than three were
     * found.
     */
    private void loadSuggestions(Data.PlanListResponse planListResponse) {
        suggestions = new ArrayList<>();
        try {
            UserController userController = UserController.getInstance();
            String mobileNumber;
            // The user's own number is labelled with the "me" string and always sits first when
            // present.
            if (userController.getUser() != null) {
                mobileNumber = userController.getUser().getMobileNumber();
                if (!TextUtils.isEmpty(mobileNumber)) {
                    Data.PhoneSuggestion phoneSavedCard = new Data.PhoneSuggestion();
                    phoneSavedCard.number = mobileNumber;
                    phoneSavedCard.name = getString(R.string.me_string);
                    suggestions.add(phoneSavedCard);
                    suggestionAdapter.setSuggestions(suggestions);
                }
            }
            if (planListResponse != null) {
                // Items of other categories are skipped; duplicates are filtered with contains,
                // which depends on PhoneSuggestion's equals.
                for (Data.PlanListResponse.PlanItem item : planListResponse.items) {
                    switch (item.categoryId) {
                        case PREPAID_CATEGORY_ID:
                        case POSTPAID_CATEGORY_ID:
                            Data.PhoneSuggestion suggestion = new Data.PhoneSuggestion();
                            suggestion.number = item.number;
                            suggestion.name = item.name;
                            if (!suggestions.contains(suggestion)) {
                                suggestions.add(suggestion);
                                suggestionAdapter.setSuggestions(suggestions);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log(TAG3, ex.getLocalizedMessage());
        }
        // Fill up with recent recharges when fewer than three suggestions are known
        if (suggestions.size() < 3) {
            // Requests only the shortfall, e.g. with one suggestion found it asks for 2 recent
            // recharges; the fetch runs on the io scheduler and results arrive on the main thread.
            RecentRechargesFetcher.getRecentRecharges(3 - suggestions.size()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::addSuggestions, RechargeMobileFragment::logFetchError);
        }
    }

    /**
     * Merges fetched recent recharges into the existing list without duplicates, then hands the
     * whole list to the adapter; a null list is ignored.
     */
    private void addSuggestions(List suggestions2) {
        if (suggestions2 != null) {
            for (Data.PhoneSuggestion suggestion : (List<Data.PhoneSuggestion>) suggestions2) {
                if (!suggestions.contains(suggestion)) {
                    suggestions.add(suggestion);
                }
            }
            suggestionAdapter.setSuggestions(suggestions);
        }
    }

    static void logFetchError(Throwable throwable) {
        Logger.log(TAG3, throwable.getLocalizedMessage());
    }

    private void trackOperatorClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_selectoperator_clicked);
        Analytics.track(builder);
    }

    private void trackCircleClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_selectcircle_clicked);
        Analytics.track(builder);
    }

    private void trackContactFetched() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_number_fetched_from_contacts);
        Analytics.track(builder);
    }

    private void trackNumberEntered() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("prepaid_recharge").setAction(R.string.recharge_mobile_enteredmobilenumber);
        Analytics.track(builder);
    }

    /**
     * Matches the current operator name against the resource list, trimming both and ignoring
     * case; callers must ensure operatorName is not null.
     */
    private boolean isSpecialPlanOperator() {
        for (String operator : specialPlanOperators) {
            if (rechargeData.operatorName.trim().equalsIgnoreCase(operator.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the operator/circle lookup for a number; the result is delivered on the main thread
     * and the subscription is kept so it is dropped if the view is destroyed.
     */
    private void fetchMobileSeries(String phoneNumber) {
        refresh();
        Logger.log("post/pre", TAG3);
        subscriptions4.add(apiClient.getMobileSeries(phoneNumber).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onMobileSeriesFetched, this::onSeriesError));
    }

    /**
     * Either found value replaces the stored one; a missing operator or circle sets its id to -1,
     * clears its name and empties its field.
     */
    private void onMobileSeriesFetched(MobileSeriesResponseWrapper wrapper) {
        hideLoading();
        ViewUtils.show(rechargeInfoLayout);
        MobileSeriesResponse result = wrapper.mobileSeriesMapping;
        if (result.operator != null) {
            rechargeData.operatorId = result.operator.getOperatorId();
            rechargeData.operatorName = result.operator.getName();
        } else {
            rechargeData.operatorName = null;
            rechargeData.operatorId = -1;
            operatorEditText.setText("");
        }
        if (result.operatorCircle != null) {
            rechargeData.circleId = result.operatorCircle.getCircleId();
            rechargeData.circleName = result.operatorCircle.getCircleName();
        } else {
            rechargeData.circleName = null;
            rechargeData.circleId = -1;
            circleEditText.setText("");
        }
        // The category matches by id or by name; a category matching neither leaves the current
        // mobile type unchanged.
        if (result.category != null) {
            if (result.category.id == PREPAID_CATEGORY_ID || PREPAID_TYPE.equalsIgnoreCase(result.category.name)) {
                rechargeData.mobileType = PREPAID_TYPE;
            } else if (result.category.id == POSTPAID_CATEGORY_ID || POSTPAID_TYPE.equalsIgnoreCase(result.category.name)) {
                rechargeData.mobileType = POSTPAID_TYPE;
            }
        }
        // After a successful lookup focus moves from the number to the amount field as the next
        // step.
        phoneNumberView.clearFocus();
        amountEditText.requestFocus();
        browsePlansView.setTextColor(android.support.v4.content.ContextCompat.getColor(ZalretoApplication.getInstance(), R.color.purple));
        browsePlansView.setBackgroundResource(R.drawable.browse_plan_background);

        if (wrapper.message != null && !TextUtils.isEmpty(wrapper.message)) {
            ZalretoApplication.getInstance().showMessage(wrapper.message);
        }
        // refreshFields recomputes the browse-plans style from the ids, so the active style set
        // above reverts to gray if operator or circle came back missing.
        refreshFields();
    }

    /**
     * On a failed lookup the whole selection is discarded and the info area is still shown so the
     * user can pick operator and circle by hand.
     */
    final void onSeriesError(Throwable throwable) {
        hideLoading();
        ViewUtils.show(rechargeInfoLayout);
        rechargeData = new Data.RechargeData();
        refreshFields();
        Logger.log(TAG3, throwable.getLocalizedMessage());
    }

    /**
     * Used when a previously looked-up number becomes incomplete: amount, errors and the whole
     * selection are reset and the info area is hidden again.
     */
    private void clearForm() {
        amountEditText.setText("");
        amountLayout.setError("");
        amountLayout.setErrorEnabled(false);
        rechargeData = new Data.RechargeData();
        ViewUtils.hide(new View[]{rechargeInfoLayout});
        refreshFields();
    }

    /**
     * Single place that projects rechargeData onto the views; callers mutate rechargeData and then
     * call this.
     */
    private void refreshFields() {
        if (rechargeData != null) {
            // The circle is shown only for prepaid with a known id and name; postpaid always
            // clears the circle field.
            if (rechargeData.circleId != -1 && !TextUtils.isEmpty(rechargeData.circleName) && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                circleEditText.setText(rechargeData.circleName);
            } else {
                circleEditText.setText("");
            }
            if (rechargeData.operatorId != -1 && !TextUtils.isEmpty(rechargeData.operatorName)) {
                operatorEditText.setText(rechargeData.operatorName);
                clearErrors(operatorLayout);
            } else {
                operatorEditText.setText("");
            }
            // Browse plans looks active only when both operator and circle ids are set, i.e. not
            // -1.
            if (rechargeData.operatorId != -1 && rechargeData.circleId != -1) {
                browsePlansView.setTextColor(android.support.v4.content.ContextCompat.getColor(ZalretoApplication.getInstance(), R.color.purple));
                browsePlansView.setBackgroundResource(R.drawable.browse_plan_background);
            } else {
                browsePlansView.setTextColor(android.support.v4.content.ContextCompat.getColor(ZalretoApplication.getInstance(), R.color.light_gray_browse));
                browsePlansView.setBackgroundResource(R.drawable.browse_plan_gray);
            }
            if (!TextUtils.isEmpty(rechargeData.mobileType)) {
                ViewUtils.show(simTypeGroup);
                // Checking a radio that is not already checked fires the group's change
                // subscription, which resets rechargeType to Topup and productId to -1 and calls
                // this method again.
                if (PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    prepaidRadio.setChecked(true);
                } else if (POSTPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    postpaidRadio.setChecked(true);
                }
            }
            if (!TextUtils.isEmpty(rechargeData.rechargeType) && !TextUtils.isEmpty(rechargeData.operatorName) && !TextUtils.isEmpty(rechargeData.mobileType)) {
                // The topup/special choice appears only for a prepaid number on an operator from
                // the special-plan list; otherwise it is hidden whenever type, operator and
                // recharge type are all known.
                if (isSpecialPlanOperator() && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    ViewUtils.show(rechargeTypeGroup);
                    if (TOPUP_TYPE.equalsIgnoreCase(rechargeData.rechargeType)) {
                        topupRadio.setChecked(true);
                    } else if (SPECIAL_TYPE.equalsIgnoreCase(rechargeData.rechargeType)) {
                        specialRadio.setChecked(true);
                    }
                } else {
                    ViewUtils.hide(new View[]{rechargeTypeGroup});
                }
            }
            ((RechargeActivityV2) getActivity()).setRechargeButtonVisible((phoneNumberView.getText().length() == 10 && !phoneNumberLayout.isErrorEnabled()) || firstTimeUser, 0);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and, where
     * there is one, an inline error; e.g. a valid number with no mobile type reports only the
     * prepaid/postpaid prompt.
     */
    private boolean validateInputs() {
        // The number must be non-empty, at least ten characters and pass the mobile-number check
        // after trimming.
        if (TextUtils.isEmpty(phoneNumberView.getText().toString()) || phoneNumberView.getText().toString().length() < 10 || !AppUtils.isValidMobileNumber(phoneNumberView.getText().toString().trim())) {
            Toast.makeText(getContext(), getString(R.string.enter_mobile_number_string), Toast.LENGTH_SHORT).show();
            phoneNumberLayout.setErrorEnabled(true);
            phoneNumberLayout.setError(getString(R.string.enter_mobile_number_string));
            return false;
        } else if (TextUtils.isEmpty(rechargeData.mobileType)) {
            Toast.makeText(getContext(), getString(R.string.select_prepaid_postpaid_string), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(rechargeData.operatorName)) {
            Toast.makeText(getContext(), getString(R.string.select_operator_string), Toast.LENGTH_SHORT).show();
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.select_operator_string));
            return false;
        } else if (TextUtils.isEmpty(rechargeData.circleName) && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
            Toast.makeText(getContext(), getString(R.string.select_circle_string), Toast.LENGTH_SHORT).show();
            circleLayout.setErrorEnabled(true);
            circleLayout.setError(getString(R.string.select_circle_string));
            clearErrors(amountLayout);
            return false;
        } else {
            // The amount is checked last with operator, recharge type and prepaid flag; on failure
            // the validator's message is used both inline and in the toast.
            Pair<Boolean, String> amountResult = AmountValidator.validate(amountEditText.getText().toString(), rechargeData.operatorName, rechargeData.rechargeType, PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType), true);
            if (!amountResult.first) {
                amountLayout.setErrorEnabled(true);
                amountLayout.setError(amountResult.second);
                Toast.makeText(getContext(), amountResult.second, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // Success clears all four error fields so no old message remains when the request
                // starts.
                clearErrors(phoneNumberLayout, amountLayout, operatorLayout, circleLayout);
                return true;
            }
        }
    }

    /**
     * Opens the operator or circle picker as a child dialog; its choice comes back through
     * requestRecharge or onCircleSelected.
     */
    private void showSelectionDialog(String tag) {
        switch (tag) {
            case OPERATOR_TAG:
                Bundle operatorArgs = new Bundle();
                operatorArgs.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment rechargeOperatorFragment = RechargeOperatorFragment.newInstance(operatorArgs);
                rechargeOperatorFragment.show(getChildFragmentManager(), rechargeOperatorFragment.getTag());
                break;
            case CIRCLE_TAG:
                Bundle circleArgs = new Bundle();
                circleArgs.putString("recharge_type", rechargeData.mobileType);
                // The circle dialog gets the selected operator id, which is why onCircleClicked
                // refuses to open it without an operator.
                circleArgs.putInt("selected_operator_id", rechargeData.operatorId);
                RechargeCircleFragment rechargeCircleFragment = RechargeCircleFragment.newInstance(circleArgs);
                rechargeCircleFragment.show(getChildFragmentManager(), rechargeCircleFragment.getTag());
                break;
            default:
                Bundle defaultArgs = new Bundle();
                defaultArgs.putString("recharge_type", rechargeData.mobileType);
                RechargeOperatorFragment rechargeOperatorFragmentDef = RechargeOperatorFragment.newInstance(defaultArgs);
                rechargeOperatorFragmentDef.show(getChildFragmentManager(), rechargeOperatorFragmentDef.getTag());
                break;
        }
    }

    /**
     * Opens the plan browser for the current operator and circle; its result returns through
     * onActivityResult with REQUEST_CODE_BROWSE_PLANS.
     */
    private void openBrowsePlans() {
        Bundle bundle = new Bundle();
        int operatorId = rechargeData.operatorId, circleId = rechargeData.circleId;
        String operatorName = rechargeData.operatorName, circleName = rechargeData.circleName;

        // Blocks the browser when either id is 0 or either name is empty, showing a toast instead.
        if (operatorId == 0 || circleId == 0 || TextUtils.isEmpty(operatorName) || TextUtils.isEmpty(circleName)) {
            Toast.makeText(getContext(), getString(R.string.enter_operator_circle_details_string), Toast.LENGTH_SHORT).show();
        } else {
            bundle.putInt("operator_id", operatorId);
            bundle.putInt("circle_id", circleId);
            bundle.putString("operator_name", operatorName);
            bundle.putString("circle_name", circleName);
            Intent browsePlansIntent = new Intent(getContext(), BrowsePlansActivity.class);
            browsePlansIntent.putExtras(bundle);
            startActivityForResult(browsePlansIntent, REQUEST_CODE_BROWSE_PLANS);
        }
    }

    /**
     * A positive product id means the plan is already known and validated, so the server check is
     * skipped; otherwise the amount is sent for validation first.
     */
    private void submitRechargeRequest() {
        if (rechargeData.productId > 0) {
            proceedWithRecharge();
        } else {
            refresh();
            HashMap<String, String> rechargeParams = new HashMap<String, String>();
            // Ids go as strings; an unknown operator or circle is sent as whatever value
            // rechargeData holds, e.g. "-1".
            rechargeParams.put("operator_id", Integer.toString(rechargeData.operatorId));
            rechargeParams.put("circle_id", Integer.toString(rechargeData.circleId));
            rechargeParams.put("mobile_type", rechargeData.mobileType);
            rechargeParams.put("amount", amountEditText.getText().toString());
            rechargeParams.put("recharge_type", rechargeData.rechargeType);
            subscriptions4.add(apiClient.validateRecharge(rechargeParams).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).a(NetworkUtils.responseTransformer()).subscribe(this::onRechargeResponse, this::onRechargeError2));
        }
    }

    /**
     * Acts on the server's plan validation: no alert or a skippable alert proceeds, a soft alert
     * shows the invalid-plan dialog with browse option, and a hard alert cancels.
     */
    private void onRechargeResponse(RechargeResponse aResponse) {
        hideLoading();
        // The validated product id and recharge type are stored before any alert is handled. A
        // later submit with the same data then goes straight to proceedWithRecharge, unless a
        // hard alert or an edit resets productId to -1.
        rechargeData.productId = aResponse.id;
        rechargeData.rechargeType = aResponse.recharge_type;

        // No alert at all is treated as an accepted plan.
        if(aResponse.plan_alert == null) {
            proceedWithRecharge();
            return;
        }


        if (aResponse.plan_alert.skipAlert) {
            proceedWithRecharge();
        } else if (aResponse.plan_alert.alertType.equalsIgnoreCase("SOFT_ALERT")) {
            showInvalidPlanWithBrowse(aResponse.plan_alert.title,aResponse.plan_alert.message,rechargeData.productId,amountEditText.getText().toString(),true,null,rechargeData.operatorName,rechargeData.circleName,"prepaid_recharge");
        } else if (aResponse.plan_alert.alertType.equalsIgnoreCase("HARD_ALERT")) {
            // A hard alert discards the validated product id so the next submit must validate
            // again.
            rechargeData.productId = -1;
            ZalretoApplication.getInstance().showToast(aResponse.plan_alert.message);
        }
    }

    /**
     * Ends loading and reports the failure; nothing in rechargeData changes, so the user can
     * retry.
     */
    private void onRechargeError2(Throwable throwable) {
        hideLoading();
        // An IOException is reported as no internet connection; every other error gets the generic
        // try-later message.
        String message = throwable instanceof IOException ? getString(R.string.mvp_internet_not_connected) : getString(R.string.try_again_later);
        Toast.makeText(ZalretoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        Logger.log(TAG3, throwable.toString());
    }

    /**
     * Copies the current number and amount text into rechargeData just before hand-off, then picks
     * the prepaid talktime path or, for any other type, the validity path.
     */
    private void proceedWithRecharge() {
        rechargeData.phoneNumber = phoneNumberView.getText().toString();
        rechargeData.amount = amountEditText.getText().toString();
        if (PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
            requestRechargeWithTalktime(rechargeData);
        } else {
            requestRechargeWithValidity(rechargeData);
        }
    }

    private void trackRechargeClick(String phoneNumber, String operatorName, String rechargeAmount) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_recharge_clicked).setFirstValue(phoneNumber).setSecondValue(operatorName).setThirdValue(rechargeAmount);
        Analytics.track(builder);
    }

    private void trackBrowsePlansClick(String operatorName, String circleName) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_browseplans_clicked).setFirstValue(operatorName).setSecondValue(circleName);
        Analytics.track(builder);
    }

    @Override
    public void onPresetDataSelected(PresetRechargeData preset) {
        // A preset pushed later is applied through the same path as the one from the arguments,
        // including opening browse plans when that flag was set.
        applyPresetData(preset);
    }

    /**
     * Called by the operator dialog; a new operator resets the kind to Topup and drops any product
     * id, since plans belong to the old operator.
     */
    @Override
    public void requestRecharge(OperatorSelection selection) {
        if (selection != null) {
            rechargeData.operatorName = selection.getName();
            rechargeData.operatorId = selection.getId();
            rechargeData.rechargeType = TOPUP_TYPE;
            rechargeData.productId = -1;
            clearErrors(amountLayout, operatorLayout);
            trackOperatorSelected(rechargeData.operatorName);
            refreshFields();
        }
    }

    private void trackOperatorSelected(String name) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_selectoperator_operatorselected).setFirstValue(name);
        Analytics.track(builder);
    }

    private void trackCircleSelected(String name) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge").setSubCategory("mobile_recharge").setAction(R.string.recharge_mobile_selectcircle_circleselected).setFirstValue(name);
        Analytics.track(builder);
    }

    @Override
    public void onCircleSelected(CircleListResult.CircleSelection selection) {
        if (selection != null) {
            rechargeData.circleName = selection.getName();
            rechargeData.circleId = selection.getId();
            rechargeData.productId = -1;
            clearErrors(circleLayout);
            trackCircleSelected(selection.getName());
            refreshFields();
        }
    }
}
