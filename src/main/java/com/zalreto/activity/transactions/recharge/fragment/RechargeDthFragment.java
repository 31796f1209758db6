/*
 * Runs the DTH recharge form, made of a subscriber id field with autocomplete suggestions, an
 * operator field that opens a chooser dialog, and an amount field. onCreateView wires every input,
 * plus the host activity's action-button clicks and tab selections, into one composite
 * subscription, and onDestroyView releases it. The operator list is fetched from the API when the
 * view is created and cached in operatorSeries. The chooser dialog is built from that cache and
 * reports back through onOperatorSelected, which sets selectedOperator. Submitting runs
 * validateInputs, posts a request event and calls the recharge API, whose response either
 * continues to requestRecharge through onPlanSelected or shows a plan alert.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.Data;
import com.zalreto.activity.transactions.recharge.PhoneSuggestionAdapter;
import com.zalreto.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.directtalk.R;
import com.zalreto.events.EventBus;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViewUtils;
import com.zalreto.utilities.validation.AmountValidator;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.zalreto.view.InstantAutoCompleteTextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxAutoCompleteTextView;

import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * The child chooser dialog reports the picked operator through OperatorSelectionListener.
 * PresetDataListener lets a pre-filled number and amount be applied after the view exists.
 */
public class RechargeDthFragment extends BaseRechargeFragment
        implements RechargeDthOperatorFragment.OperatorSelectionListener, PresetDataListener {

    /**
     * Plan alert types are compared case-insensitively in onRechargeResponse. A soft alert opens
     * the invalid-plan prompt, a hard alert shows only a toast, and any other type does nothing.
     */
    public static final String SOFT_ALERT = "SOFT_ALERT";
    public static final String HARD_ALERT = "HARD_ALERT";
    /**
     * Bundle key for the operator list passed to RechargeDthOperatorFragment, which reads the list
     * back under the same constant.
     */
    public static final String DTH_OPERATOR_LIST = "dthOperatorList";

    private static final String TAG2 = RechargeDthFragment.class.getName();
    private TextInputLayout subscriberIdLayout;
    private TextInputLayout amountLayout;
    private TextInputLayout operatorLayout;
    private TextInputEditText amountInput;
    private View dthInfoLayout;
    /**
     * Set only by a suggestion click or by the chooser dialog, and null until then. validateInputs
     * refuses to submit while it is null.
     */
    private DthSeriesResponse selectedOperator;
    /**
     * Null until the operator request succeeds. While it is null, the chooser shows an error toast
     * instead of opening and submitRecharge asks the user to retry.
     */
    private DthSeriesResponse[] operatorSeries; //whole list of operators
    /**
     * Kept by hand because toggleDropdown alternates on it. It is set true by any non-empty
     * subscriber id, and reset when a suggestion is chosen or the fragment stops being visible.
     */
    private boolean isDropdownShowing;
    private PresetRechargeData presetData;
    private TextInputEditText operatorInput;
    private PhoneSuggestionAdapter suggestionAdapter;
    /**
     * Despite its name, it holds the activity's action-button click stream, and each emission runs
     * onSubmitClicked.
     */
    private rx.subjects.PublishSubject<Void> operatorClicks;

    /**
     * Holds the activity's tab selection stream. onTabSelected ignores the emitted value and only
     * refreshes the button label and enabled state.
     */
    private rx.subjects.PublishSubject<Boolean> buttonStateChanges;
    /**
     * Holds every subscription this fragment makes, including in-flight API calls, so that all of
     * them end together in onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription subscriptions3;
    /**
     * Id from the last recharge response. It is -1 before any response and is reset to -1 after a
     * recharge error.
     */
    private int responseId = -1;
    /**
     * When true, the info layout is shown from the start and the action button stays enabled even
     * while the subscriber id is empty.
     */
    private boolean isFirstTimeUser;

    private InstantAutoCompleteTextView subscriberIdInput;

    public RechargeDthFragment() {
    }

    /**
     * The arguments are read in onCreateView under "presetData" (a Serializable
     * PresetRechargeData) and "isFirstTimeUser". Absent keys give a null preset and false.
     */
    public static RechargeDthFragment newInstance(Bundle args) {
        RechargeDthFragment fragment = new RechargeDthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recharge_dth_fragment, container, false);

        Bundle args = getArguments();

        if (args != null) {
            presetData = (PresetRechargeData) args.getSerializable("presetData");
            isFirstTimeUser = args.getBoolean("isFirstTimeUser", false);
        }

        dthInfoLayout = view.findViewById(R.id.dth_info_layout);
        subscriberIdLayout = (TextInputLayout) view.findViewById(R.id.dth_subscriber_id_wrapper);
        amountLayout = (TextInputLayout) view.findViewById(R.id.amount_field);
        subscriberIdInput = (InstantAutoCompleteTextView) subscriberIdLayout.findViewById(R.id.dth_subscriber_id);
        amountInput = (TextInputEditText) amountLayout.findViewById(R.id.dth_amount);

        suggestionAdapter = new PhoneSuggestionAdapter(getContext());
        subscriberIdInput.setAdapter(suggestionAdapter);

        operatorLayout = (TextInputLayout) view.findViewById(R.id.operator_text_input_layout);
        operatorInput = (TextInputEditText) operatorLayout.findViewById(R.id.operator_text_input_edit_text);

        // Created before any add below, and created again on each view creation, so a recreated
        // view never reuses a released composite.
        subscriptions3 = new rx.subscriptions.CompositeSubscription();
        isDropdownShowing = false;

        // With no attached activity, the button and tab streams are not subscribed and no
        // suggestions are loaded. The text and click bindings below are still set up.
        if (getActivity() != null) {
            operatorClicks = ((RechargeActivityV2) getActivity()).getActionButtonClicks();
            buttonStateChanges = ((RechargeActivityV2) getActivity()).getTabSelections();
            subscriptions3.add(operatorClicks.subscribe(this::onSubmitClicked, RechargeDthFragment::logDthError));
            subscriptions3.add(buttonStateChanges.subscribe(this::onTabSelected, RechargeDthFragment::logRechargeError));

            // Suggestions come from the activity's predictions, and only entries of type 4 become
            // subscriber id suggestions.
            populateSuggestions(((RechargeActivityV2) getActivity()).getPredictions());
        }

        // RxBinding's textChanges also emits the current text on subscribe, so the info layout and
        // button state are settled as soon as the view is built.
        subscriptions3.add(RxTextView.textChanges(subscriberIdInput).subscribe(this::onSubscriberIdTextChanged));

        // Validate the amount only after the user pauses typing
        subscriptions3.add(RxTextView.textChanges(amountInput)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::validateAmount));

        // Feeds onEditorAction, which reacts only to the done action and then takes the same path
        // as the action button.
        subscriptions3.add(RxTextView.b(amountInput).subscribe(this::onEditorAction));

        // onSubscriberIdTouch returns false, so the field's normal touch handling still runs after
        // the custom dropdown and cursor logic.
        subscriberIdInput.setOnTouchListener(this::onSubscriberIdTouch);

        // throttleFirst keeps the first tap in each one-second window, so a double tap fills the
        // field only once.
        subscriptions3.add(RxAutoCompleteTextView.itemClickEvents(subscriberIdInput)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSuggestionClicked));

        subscriptions3.add(RxViewUtils.clicks(operatorInput).subscribe(this::showOperatorDialog));

        // A first-time user sees the info layout and an enabled button before typing anything.
        if (isFirstTimeUser) {

            ViewUtils.show(dthInfoLayout);
            ((RechargeActivityV2) getActivity()).setActionButtonEnabled(true, 1);
        }

        // The preset is applied only after the subscriptions above exist. Setting its number
        // therefore also passes through onSubscriberIdTextChanged and updates the info layout and
        // button.
        loadOperators();
        applyPresetData(presetData);
        return view;
    }

    /**
     * Fills the subscriber id from the tapped suggestion and selects the operator whose code
     * matches the suggestion's, ignoring case. The loop does not stop at a match, so with several
     * matches the last one wins. With no match, or before operators have loaded, the previous
     * selection stays.
     */
    private void onSuggestionClicked(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {

        trackSuggestionClicked();

        Data.PhoneSuggestion item = (Data.PhoneSuggestion) suggestionAdapter.getItem(event.b());
        // Filtering is off only while the number is set and the operator is looked up, and it is
        // turned back on right after the loop.
        suggestionAdapter.setFilterEnabled(false);
        subscriberIdInput.setText(item.number);
        if (operatorSeries != null) for (DthSeriesResponse operator : operatorSeries) {
            // An operator whose code is null throws inside this try. The error is logged and the
            // loop goes on with the next operator.
            try {
                if (operator.getOperator().equalsIgnoreCase(item.operator)) {
                    selectedOperator = operator;
                    operatorInput.setText(selectedOperator.getDisplayName());
                }
            } catch (Exception e) {
                Logger.log(TAG2, e.getLocalizedMessage());
            }
        }
        suggestionAdapter.setFilterEnabled(true);
        isDropdownShowing = false;

        // If an amount is already entered, the cursor moves to the end of the number. Otherwise
        // focus moves to the amount field so it can be typed next.
        if (amountInput.getText().toString().trim().length() > 0) subscriberIdInput.setSelection(item.number.length());
        else {
            amountInput.requestFocus();
            amountInput.setSelection(0);
        }
    }

    /**
     * On a press, this focuses the field, shows the keyboard, toggles the suggestion dropdown and
     * puts the cursor at the touched character. If any of these steps throws, the cursor goes to
     * the end of the text instead.
     */
    private boolean onSubscriberIdTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            try {
                subscriberIdInput.requestFocus();
                AppUtils.showKeyboard(getActivity(), subscriberIdInput);

                toggleDropdown();

                float x = event.getX();
                float y = event.getY();
                int position = subscriberIdInput.getOffsetForPosition(x, y);
                subscriberIdInput.setSelection(position);
            } catch (Exception e) {
                Logger.log(TAG2, e.getLocalizedMessage());
                subscriberIdInput.setSelection(subscriberIdInput.getText().toString().length());
            }
        }
        return false;
    }

    /**
     * Only IME_ACTION_DONE is handled, and it hides the keyboard before validating so that any
     * error toast is not hidden behind it.
     */
    private void onEditorAction(TextViewTextChangeEvent event) {

        if (event.a() == EditorInfo.IME_ACTION_DONE) {

            AppUtils.hideKeyboard(getActivity());

            if (validateInputs()) {
                // selectedOperator cannot be null here, because validateInputs returns false
                // whenever it is null.
                trackRechargeClicked(subscriberIdInput.getText().toString(), selectedOperator.getOperator(),
                        amountInput.getText().toString().trim());
                submitRecharge();
            }
        }
    }

    /**
     * Runs on the main thread after a 200 ms pause and clears the amount error first, so each
     * pause starts without a stale message. For example, with an operator selected, typing 12000
     * sends 12000 to checkAmountLimit, while typing 1200 only refreshes the button state.
     */
    private void validateAmount(CharSequence charSequence) {

        clearErrors(amountLayout);
        if (!TextUtils.isEmpty(charSequence)) {

            // The limit check runs only when the trimmed text is exactly five characters. Shorter
            // amounts and longer ones are left to validateInputs on submit. It is skipped while
            // no operator is selected and parses the untrimmed text.
            updateNextButtonState();
            // The operator limit is checked once five digits have been entered
            if (selectedOperator != null && charSequence.toString().trim().length() == 5) {

                Pair<Boolean, String> pairData =
                        AmountValidator.checkAmountLimit(selectedOperator.getDisplayName(), Integer.parseInt(charSequence.toString()));
                // The layout only changes on failure. On success the error was already cleared at
                // the top.
                if (!pairData.first) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(pairData.second);
                }
            }
        }
    }

    /**
     * Reads the field rather than the emitted text, and trims it, so an id of only spaces counts
     * as empty. A non-empty id shows the info layout, loading operators if they are not cached,
     * and enables the button. An empty id hides and disables them, unless the user is first-time,
     * in which case nothing changes.
     */
    private void onSubscriberIdTextChanged(CharSequence charSequence) {

        if (subscriberIdInput.getText().toString().trim().length() > 0) {

            isDropdownShowing = true;
            showDthInfo();
            ((RechargeActivityV2) getActivity()).setActionButtonEnabled(true, 1);
        } else if (!isFirstTimeUser) {

            hideDthInfo();
            ((RechargeActivityV2) getActivity()).setActionButtonEnabled(false, 1);
        }

        // Any subscriber id error from a failed submit disappears on the next edit.
        if (subscriberIdLayout.isErrorEnabled()) {
            subscriberIdLayout.setError("");
            subscriberIdLayout.setErrorEnabled(false);
        }
    }

    /**
     * Runs once per action-button click. Validation failures show their own errors, and only a
     * full pass is tracked and submitted.
     */
    private void onSubmitClicked(Void aVoid) {

        if (validateInputs()) {

            trackRechargeClicked(subscriberIdInput.getText().toString(), selectedOperator.getOperator(),
                    amountInput.getText().toString().trim());

            submitRecharge();
        }
    }

    /**
     * Runs again on every tab selection, so the shared action button gets this tab's label and
     * enabled rule back.
     */
    private void onTabSelected(Boolean selected) {
        if (getActivity() != null) {
            ((RechargeActivityV2) getActivity()).setActionButtonText(getString(R.string.recharge_now_string));
            ((RechargeActivityV2) getActivity()).setActionButtonEnabled(
                    subscriberIdInput.getText().length() > 0 || isFirstTimeUser, 1);
        }
    }

    private void trackSuggestionClicked() {

        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setScreen("dth_recharge")
                .setAction(R.string.recharge_dth_suggestion_clicked);


        Analytics.track(builder);
    }

    /**
     * The cached array is copied into an ArrayList and wrapped with Parcels, because the dialog
     * unwraps that type. The dialog is shown through the child fragment manager, which makes this
     * fragment its parent and the target of its listener cast.
     */
    private void showOperatorDialog(Void aVoid) {

        if (operatorSeries != null) {
            Bundle args = new Bundle();
            args.putParcelable(RechargeDthFragment.DTH_OPERATOR_LIST, Parcels.wrap(new ArrayList<>(Arrays.asList
                    (operatorSeries))));

            RechargeDthOperatorFragment choseOperatorFragment = RechargeDthOperatorFragment.newInstance(args);
            choseOperatorFragment.show(getChildFragmentManager(),
                    choseOperatorFragment.getTag());


            trackOperatorSelectClicked();
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resetting the flag when the fragment is hidden means the next touch on the field opens the
     * dropdown instead of closing it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            isDropdownShowing = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the composite also drops pending API calls, so no callback touches the views
        // after they are gone.
        NetworkUtils.unsubscribe(subscriptions3);
    }

    /**
     * Does nothing when there are no suggestions, and then leaves the flag as it is.
     */
    private void toggleDropdown() {

        if (suggestionAdapter.getCount() > 0)
            if (!isDropdownShowing) {
                subscriberIdInput.showDropDown();
                isDropdownShowing = true;
            } else {
                subscriberIdInput.dismissDropDown();
                isDropdownShowing = false;
            }
    }

    private void hideDthInfo() {
        ViewUtils.hide(dthInfoLayout);
    }

    /**
     * Starts a new operator request whenever the cache is empty, which includes a load that failed
     * earlier or has not returned yet.
     */
    private void showDthInfo() {
        if (operatorSeries == null) loadOperators();
        ViewUtils.show(dthInfoLayout);
    }

    private void clearOperatorText() {
        operatorInput.setText("");
    }

    /**
     * Fetches the operator list on the io scheduler and delivers it on the main thread, either to
     * onOperatorsLoaded or, on failure, to onRechargeError. The subscription joins subscriptions3,
     * so it ends with the view.
     */
    private void loadOperators() {

        if (pendingRequest != null && !pendingRequest.d()) {
            refresh();
        }

        Subscription subscription = apiClient.getOperators()
                .a(NetworkUtils.getAuthToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOperatorsLoaded,
                        this::onRechargeError);
        subscriptions3.add(subscription);
    }

    private void onOperatorsLoaded(DthSeriesResponse[] response) {

        hideLoading();
        // Replaces the whole cache, and later chooser dialogs and suggestion clicks read from this
        // array.
        operatorSeries = response;
    }

    /**
     * Error handler for the operator request. operatorSeries stays null, so showDthInfo tries
     * again on the next non-empty id.
     */
    private void onRechargeError(Throwable throwable) {
        hideLoading();
        Logger.log(TAG2, throwable.getLocalizedMessage());
        Toast.makeText(getContext(), getString(R.string.error_occurred_string), Toast.LENGTH_SHORT).show();
    }

    /**
     * Blank preset fields are skipped, so only the non-empty number or amount overwrites the
     * input. The button state is refreshed even for a null preset.
     */
    private void applyPresetData(PresetRechargeData presetData) {

        if (presetData != null) {
            if (!TextUtils.isEmpty(presetData.number)) subscriberIdInput.setText(presetData.number);
            if (!TextUtils.isEmpty(presetData.amount)) amountInput.setText(presetData.amount);
        }
        updateNextButtonState();
    }

    /**
     * Uses the untrimmed length, so here a single space counts as entered text, unlike in
     * onSubscriberIdTextChanged. The second argument is 1 at every call in this class.
     */
    private void updateNextButtonState() {
        ((RechargeActivityV2) getActivity()).setActionButtonEnabled(subscriberIdInput.getText().length() > 0 || isFirstTimeUser,
                1);
    }

    /**
     * Checks in order: an operator is selected, its display name is non-empty, the subscriber id
     * is valid, and the amount is valid. It stops at the first failure, which marks the field's
     * layout and shows a toast. It returns true only when every check passes, and it clears the
     * errors of the fields that passed.
     */
    private boolean validateInputs() {

        boolean isValid = false;
        if (selectedOperator != null) {

            if (TextUtils.isEmpty(selectedOperator.getDisplayName())) {
                Toast.makeText(getContext(), getString(R.string.select_operator_string), Toast.LENGTH_SHORT).show();
                operatorLayout.setErrorEnabled(true);
                operatorLayout.setError(getString(R.string.select_operator_string));
                return false;
            } else {
                clearErrors(operatorLayout);
            }

            // Both validators receive the operator field's text, which onOperatorSelected and
            // suggestion clicks fill with selectedOperator's display name.
            Pair<Boolean, String> validatedSubscriberIdPair = AmountValidator
                    .validateSubscriberId(subscriberIdInput.getText().toString(), operatorInput.getText().toString());
            if (!validatedSubscriberIdPair.first) {
                subscriberIdLayout.setErrorEnabled(true);
                subscriberIdLayout.setError(validatedSubscriberIdPair.second);
                Toast.makeText(getContext(), validatedSubscriberIdPair.second, Toast.LENGTH_SHORT).show();
                isValid = false;
            } else {
                subscriberIdLayout.setError("");
                subscriberIdLayout.setErrorEnabled(false);
                Pair<Boolean, String> validatePair =
                        AmountValidator.validateAmount(operatorInput.getText().toString(), amountInput.getText().toString()
                                .trim());

                if (!validatePair.first) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(validatePair.second);
                    Toast.makeText(getContext(), validatePair.second, Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else {
                    clearErrors(amountLayout);
                    isValid = true;
                }
            }
        } else {

            Toast.makeText(getContext(), getString(R.string.select_operator_string), Toast.LENGTH_SHORT).show();
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.select_operator_string));
            isValid = false;
        }


        return isValid;
    }

    /**
     * A null plan list leaves the adapter untouched. An exception while reading the items is
     * logged and ends the loop, and the suggestions collected so far stay set.
     */
    private void populateSuggestions(Data.PlanListResponse planList) {
        List<Data.PhoneSuggestion> suggestions = new ArrayList<>();
        if (planList != null) {
            try {
                for (Data.PlanListResponse.PlanItem item : planList.items) {
                    // Only entries of type 4 are offered as subscriber id suggestions
                    switch (item.type) {
                        case 4: {
                            Data.PhoneSuggestion suggestion = new Data.PhoneSuggestion();
                            suggestion.number = item.number;
                            suggestion.name = item.name;
                            suggestion.operator = item.operator;
                            suggestions.add(suggestion);
                            this.suggestionAdapter.setSuggestions(suggestions);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG2, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Without cached operators, this shows a retry toast and sends nothing. Otherwise it posts a
     * request event and calls refresh before the API call. For example, operator id 7 with amount
     * "300" sends operator_id "7" and amount "300". The amount is sent untrimmed, while validation
     * used the trimmed text.
     */
    private void submitRecharge() {

        if (operatorSeries == null) {
            ZalretoApplication.getInstance().showToast(R.string.toast_dth_retry);
        } else {

            EventBus.post(new Data.RechargeRequest(2003, subscriberIdInput.getText().toString(),
                    selectedOperator.getId(), selectedOperator.getDisplayName(), -1, "CircleName"));

            refresh();

            HashMap<String, String> params = new HashMap<>();
            params.put("operator_id", Integer.toString(selectedOperator.getId()));
            params.put("amount", amountInput.getText().toString());

            Subscription subscription = apiClient.recharge(params)
                    .a(NetworkUtils.getAuthToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onRechargeResponse,
                            this::onRechargeWithTalktimeError);

            subscriptions3.add(subscription);
        }
    }

    /**
     * Stores the response id, then continues to onPlanSelected when there is no plan alert or the
     * alert is valid. An invalid soft alert opens the invalid-plan prompt with the id, the amount
     * and the operator code. An invalid hard alert shows its message and does not continue.
     */
    private void onRechargeResponse(RechargeResponse response) {

        hideLoading();
        responseId = response.id;

        if (response.plan_alert == null) {
            onPlanSelected(responseId);
            return;
        }

        if (response.plan_alert.valid) {
            onPlanSelected(responseId);
        } else {

            if (response.plan_alert.type.equalsIgnoreCase(SOFT_ALERT)) {
                showInvalidPlan(response.plan_alert.title, response.plan_alert.message, responseId, amountInput.getText()
                        .toString(), selectedOperator.getOperator(), "", "dth_recharge");
            } else if (response.plan_alert.type.equalsIgnoreCase(HARD_ALERT)) {
                ZalretoApplication.getInstance().showToast(response.plan_alert.message);
            }
        }
    }

    /**
     * IOException, which covers network failures, gets the not-connected message, and every other
     * error gets the try-later message. Both paths clear responseId and the loading state.
     */
    private void onRechargeWithTalktimeError(Throwable throwable) {

        responseId = -1;
        hideLoading();

        String message;

        if (throwable instanceof IOException) {
            message = getString(R.string.mvp_internet_not_connected);
        } else {
            message = getString(R.string.try_again_later);
        }
        Toast.makeText(ZalretoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        Logger.log(TAG2, throwable.toString());
    }

    @Override
    protected void onPlanSelected(int requestId) {
        Data.RechargeData rechargeData = new Data.RechargeData();
        rechargeData.type = "dth";
        rechargeData.number = subscriberIdInput.getText().toString();
        rechargeData.operator = selectedOperator.getOperator();
        rechargeData.requestId = requestId;
        rechargeData.amount = amountInput.getText().toString();
        requestRecharge(rechargeData);
    }

    /**
     * Error handler for the action-button click stream. It logs the full throwable.
     */
    static void logDthError(Throwable throwable) {
        Logger.logError(TAG2, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Error handler for the tab selection stream. It logs in the same way as logDthError.
     */
    static void logRechargeError(Throwable throwable) {
        Logger.logError(TAG2, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * Despite the parameter name, callers pass the subscriber id as the first value, followed by
     * the operator code and the trimmed amount.
     */
    private void trackRechargeClicked(String mobileNumber, String operator, String amount) {

        Analytics.AnalyticsEventBuilder builder =
                new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("recharge")
                .setScreen("dth_recharge")
                .setAction(R.string.recharge_dth_recharge_clicked)
                .setFirstValue(mobileNumber)
                .setSecondValue(operator)
                .setThirdValue(amount);
        Analytics.track(builder);
    }

    private void trackOperatorSelectClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setScreen("dth_recharge")
                .setAction(R.string.recharge_dth_selectoperator_clicked);
        Analytics.track(builder);
    }

    private void trackOperatorSelected(String operator) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setScreen("dth_recharge")
                .setAction(R.string.recharge_mobile_selectoperator_operatorselected)
                .setFirstValue(operator);
        Analytics.track(builder);
    }

    @Override
    public void onPresetData(PresetRechargeData data) {

        applyPresetData(data);
    }

    /**
     * Called by the chooser dialog before it dismisses. Both the amount and operator errors are
     * cleared, because the amount limits depend on the operator.
     */
    @Override
    public void onOperatorSelected(DthSeriesResponse series) {

        selectedOperator = series;
        operatorInput.setText(selectedOperator.getDisplayName());
        trackOperatorSelected(series.getOperator());
        clearErrors(amountLayout, operatorLayout);
    }
}
