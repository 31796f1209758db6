/*
 * Drives a DTH recharge form: onCreateView binds the subscriber id, operator and amount inputs to
 * Rx streams, loads the operator (series) list through planService, and turns a valid form into a
 * QuickRechargeData order. Selections arrive from saved-recharge suggestions, the operator picker
 * dialog, the browse-plans dialog and cart requests from the activity, and all of them update the
 * shared selectedSeries and selectedId state. selectedId stays -1 until a chosen plan or a product
 * response supplies a product id. On proceed, the form either fetches a product through
 * submitRecharge or goes straight to onRechargeRetry. The host activity must implement
 * RechargeView and BrowsePlanSource, and every Rx subscription goes into one CompositeSubscription
 * that is disposed in onDestroyView.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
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

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAutoCompleteTextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.valvaro.recharge.AmountValidator;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeData;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeInfo;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeSuggestionData;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.recharge.activity.transactions.recharge.RechargeSuggestionAdapter;
import com.valvaro.recharge.cache.RechargeAutocompleteDb;
import com.valvaro.recharge.contract.BrowsePlanSource;
import com.valvaro.recharge.contract.RechargeView;
import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;
import com.valvaro.recharge.view.InstantAutoCompleteTextView;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * DTH recharge tab. Holds the subscriber id, operator (series) and amount inputs, and either
 * submits a fresh recharge or, once a product id is known, hands it straight to
 * requestRechargeOrder. The integer 1 passed to RechargeView calls and checked on proceed, tab and
 * request events is this tab's category; events for other categories are ignored.
 */
public class RechargeDthFragment extends BaseRechargeFragment implements
        RechargeDthOperatorFragment.DthOperatorSelectedListener,
        PlanSelectionListener {
    /**
     * Log tag for every Logger call here; it is static so the static error loggers can use it too.
     */
    static final String TAG = RechargeDthFragment.class.getName();
    /**
     * Bundle key under which onOperatorInputClicked hands the Parceler-wrapped series list to
     * RechargeDthOperatorFragment.
     */
    public static final String DTH_OPERATOR_LIST = "dthOperatorList";
    /**
     * Compared case-insensitively with planAlert.alertType in onRechargeResponse; a hard alert
     * only shows a toast and no order is placed.
     */
    public static final String HARD_ALERT = "HARD_ALERT";
    /**
     * A soft alert opens the invalid-plan dialog instead of ordering.
     */
    public static final String SOFT_ALERT = "SOFT_ALERT";
    TextInputLayout subscriberIdLayout, amountLayout;
    InstantAutoCompleteTextView subscriberIdInput;
    private TextInputLayout operatorLayout;
    TextInputEditText amountInput, operatorInput;
    /**
     * Null until onDthSeriesLoaded runs. Operator clicks, suggestion matching, fillFromRequest and
     * submitRecharge each check it and do nothing, skip matching or show a retry toast while it is
     * null.
     */
    DthSeriesResponse[] seriesList;
    /**
     * The operator currently chosen. validateInputs fails while it is null, which is what lets the
     * proceed paths call getOperator on it afterwards.
     */
    DthSeriesResponse selectedSeries;
    RechargeSuggestionAdapter suggestionAdapter;
    private CompositeSubscription compositeSubscription;
    /**
     * -1 means no product id is known. It is reset by subscriber id edits, focused amount edits,
     * suggestion clicks, operator changes and recharge errors. It is set by a chosen plan or by a
     * product response.
     */
    int selectedId = -1;
    /**
     * Read from the "presetData" argument. Its operator can only be matched once seriesList
     * exists, so onDthSeriesLoaded applies that part again.
     */
    RechargeRequest presetRequest;
    View browsePlansView;
    View dthInfoLayout;
    boolean isFirstTimeUser;
    /**
     * Lets toggleDropdown alternate between showing and dismissing the suggestion list on
     * successive touches.
     */
    boolean isDropdownShown;
    RechargeView rechargeView;
    private BrowsePlanSource browsePlanSource;


    public static RechargeDthFragment newInstance(Bundle args) {
        RechargeDthFragment fragment = new RechargeDthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view is inflated and all fields are bound before any subscription is made, because
        // the handlers read these fields. rechargeView and browsePlanSource are assigned in
        // onAttach, which runs before this method.
        View view = inflater.inflate(R.layout.tz_recharge_dth_fragment, container, false);
        Bundle args = getArguments();
        if (args != null) {
            presetRequest = (RechargeRequest) args.getSerializable("presetData");
            isFirstTimeUser = args.getBoolean("isFirstTimeUser", false);
        }
        dthInfoLayout = view.findViewById(R.id.tz_dth_info_layout);
        subscriberIdLayout = (TextInputLayout) view.findViewById(R.id.tz_dth_subscriber_id_wrapper);
        amountLayout = (TextInputLayout) view.findViewById(R.id.tz_amount_field);
        subscriberIdInput = (InstantAutoCompleteTextView) subscriberIdLayout.findViewById(R.id.tz_dth_subscriber_id);
        amountInput = (TextInputEditText) amountLayout.findViewById(R.id.tz_dth_amount);
        suggestionAdapter = new RechargeSuggestionAdapter(getContext());
        subscriberIdInput.setAdapter(suggestionAdapter);
        operatorLayout = (TextInputLayout) view.findViewById(R.id.tz_operator_text_input_layout);
        operatorInput = (TextInputEditText) operatorLayout.findViewById(R.id.tz_operator_text_input_edit_text);
        browsePlansView = view.findViewById(R.id.tz_browse_plans);
        compositeSubscription = new CompositeSubscription();
        isDropdownShown = false;
        // The suggestions come from the host activity's quick recharge data, so the activity is
        // cast to RechargeActivityV2.
        if (getActivity() != null) {
            populateSuggestions(((RechargeActivityV2) getActivity()).getQuickRechargeData());
        }
        // skip(1) drops the value RxTextView emits on subscribe, so only real edits reach the
        // handler. debounce(200 ms) collapses quick typing into one call: typing "1234" in under
        // 200 ms produces a single call. debounce emits off the main thread, hence observeOn
        // before the handler touches views.
        compositeSubscription.add(
                RxTextView.textChanges(subscriberIdInput)
                        .skip(1)
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubscriberIdChanged)
        );
        compositeSubscription.add(
                RxTextView.textChanges(amountInput)
                        .skip(1)
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAmountChanged)
        );
        // Keyboard actions on each input: Done on the amount submits, Next on the subscriber id
        // moves on.
        compositeSubscription.add(
                RxTextView.editorActionEvents(amountInput)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAmountEditorAction)
        );
        compositeSubscription.add(
                RxTextView.editorActionEvents(subscriberIdInput)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubscriberIdEditorAction)
        );
        // The touch handler returns false, so the field still handles the touch itself after
        // toggling the dropdown.
        subscriberIdInput.setOnTouchListener(this::onSubscriberIdTouched);
        // throttleFirst keeps the first suggestion click and drops any further clicks within one
        // second, so one tap cannot fill the form twice.
        compositeSubscription.add(
                RxAutoCompleteTextView.itemClickEvents(subscriberIdInput)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSuggestionClicked)
        );
        compositeSubscription.add(
                ViewObservables.throttledClicks((View) operatorInput)
                        .subscribe(this::onOperatorInputClicked)
        );
        compositeSubscription.add(
                ViewObservables.throttledClicks(browsePlansView)
                        .subscribe(this::onBrowsePlansClicked)
        );
        // A plan picked in the browse-plans dialog comes back through the activity's
        // BrowsePlanSource stream, not as a fragment result.
        compositeSubscription.add(
                browsePlanSource.getBrowsePlans()
                        .subscribe(this::onBrowsePlanSelected)
        );
        // These three activity streams carry a category with each event, and each handler acts
        // only on this tab's value.
        compositeSubscription.add(
                rechargeView.getAmountSelected()
                        .subscribe(this::onProceedClicked, RechargeDthFragment::logProceedError)
        );
        compositeSubscription.add(
                rechargeView.getPlanTypeSelected()
                        .subscribe(this::onTabSelected, RechargeDthFragment::logTabSelectionError)
        );
        compositeSubscription.add(
                rechargeView.getCartItemChanges()
                        .subscribe(this::onRechargeRequestReceived, RechargeDthFragment::logRechargeRequestError)
        );
        // First-time users see the info layout and get the same true state as when a subscriber id
        // is present, even though the field is empty.
        if (isFirstTimeUser) {
            ViewUtils.show(dthInfoLayout);
            rechargeView.setLoadingState(true, 1);
        }
        // The series load is asynchronous and its result is posted to the main thread, so on a
        // first creation fillFromRequest below cannot match an operator yet. onDthSeriesLoaded
        // repeats that match against presetRequest when the list arrives.
        loadDthSeries();
        fillFromRequest(presetRequest);
        return view;
    }

    /**
     * Any subscriber id edit drops the known product id. A non-empty id shows the info layout,
     * which also retries a missing series load. An empty id hides it, except for first-time users,
     * who keep it. The check reads the field's current text, not the debounced value.
     */
    void onSubscriberIdChanged(CharSequence text) {
        selectedId = -1;
        if (subscriberIdInput.getText().toString().trim().length() > 0) {
            isDropdownShown = true;
            showInfoLayout();
            rechargeView.setLoadingState(true, 1);
        } else if (!isFirstTimeUser) {
            hideInfoLayout();
            rechargeView.setLoadingState(false, 1);
        }
        // Typing clears a subscriber id error left by an earlier validateInputs call.
        if (subscriberIdLayout.isErrorEnabled()) {
            subscriberIdLayout.setError("");
            subscriberIdLayout.setErrorEnabled(false);
        }
    }

    /**
     * Only edits made while the amount field has focus reset selectedId. onBrowsePlanSelected
     * clears focus before writing the plan amount, so a programmatic amount keeps its product id.
     */
    void onAmountChanged(CharSequence text) {
        if (amountInput.isFocused()) {
            Logger.debug(TAG, "amount is focused");
            // a manually edited amount no longer matches a chosen plan
            if (selectedId != -1) {
                selectedId = -1;
            }
        }
        clearInputErrors(amountLayout);
        if (!TextUtils.isEmpty(text)) {
            updateLoadingState();
            // validate the amount once it reaches five characters
            if (selectedSeries != null && text.toString().trim().length() == 5) {
                // AmountValidator returns a Pair holding a Boolean result first and the error
                // message second, hence the casts.
                Pair amountValid = AmountValidator.validateAmount(selectedSeries.id,
                        amountInput.getText().toString(), "dth", null);
                if (!(Boolean) amountValid.first) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError((CharSequence) amountValid.second);
                }
            }
        }
    }

    /**
     * The Done key follows the same path as onProceedClicked, except that invalid input is not
     * tracked as an error event.
     */
    private void onAmountEditorAction(TextViewEditorActionEvent actionEvent) {
        if (actionEvent.actionId() == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity());
            if (validateInputs()) {
                // selectedSeries is non-null here because validateInputs returns true only when it
                // is set.
                trackRechargeClicked(subscriberIdInput.getText().toString(), selectedSeries.getOperator(),
                        amountInput.getText().toString().trim());
                // With no product id, a product is fetched first. Otherwise the known id, for
                // example from a chosen plan, is ordered directly.
                if (selectedId == -1) {
                    submitRecharge();
                } else {
                    onRechargeRetry(selectedId);
                }
            }
        }
    }

    /**
     * Next on the subscriber id closes the keyboard and the dropdown while the info layout is
     * gone. Otherwise it moves to the amount field with the cursor at the end of its text.
     */
    private void onSubscriberIdEditorAction(TextViewEditorActionEvent actionEvent) {
        if (actionEvent.actionId() == EditorInfo.IME_ACTION_NEXT) {
            if (dthInfoLayout.getVisibility() == View.GONE) {
                KeyboardUtils.hideKeyboard(getActivity());
                subscriberIdInput.clearFocus();
                subscriberIdInput.dismissDropDown();
            } else {
                amountInput.requestFocus();
                amountInput.setSelection(amountInput.getText().toString().length());
            }
        }
    }

    /**
     * On touch-down, focuses the field, opens the keyboard and toggles the suggestion list. It
     * returns false so normal touch handling continues.
     */
    boolean onSubscriberIdTouched(View touchedView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                subscriberIdInput.requestFocus();
                KeyboardUtils.showKeyboard(getActivity(), subscriberIdInput);
                toggleDropdown();
                float x = event.getX();
                float y = event.getY();
                // Maps the touch point to a character index so the cursor lands where the user
                // tapped. If anything here throws, the cursor is put at the end of the text
                // instead.
                int offsetForPosition = subscriberIdInput.getOffsetForPosition(x, y);
                subscriberIdInput.setSelection(offsetForPosition);
            } catch (Exception ex) {
                Logger.debug(TAG, ex.getLocalizedMessage());
                subscriberIdInput.setSelection(subscriberIdInput.getText().toString().length());
            }
        }
        return false;
    }

    /**
     * Filtering is switched off while the chosen number is written, so setText does not refilter
     * the list, and switched back on afterwards. The operator is matched case-insensitively
     * against each series' operator. If several match, the last one wins, and nothing is matched
     * while seriesList is null.
     */
    void onSuggestionClicked(AdapterViewItemClickEvent clickEvent) {
        trackSuggestionClicked();
        selectedId = -1;
        RechargeSuggestionData suggestion = (RechargeSuggestionData) suggestionAdapter.getItem(clickEvent.position());
        suggestionAdapter.setFilterEnabled(false);
        subscriberIdInput.setText(suggestion.number);
        if (seriesList != null) {
            for (DthSeriesResponse series : seriesList) {
                try {
                    if (series.getOperator().equalsIgnoreCase(suggestion.operatorValue)) {
                        selectedSeries = series;
                        operatorInput.setText(selectedSeries.getDisplayName());
                        ViewUtils.show(browsePlansView);
                    }
                } catch (Exception ex) {
                    Logger.debug(TAG, ex.getLocalizedMessage());
                }
            }
        }
        suggestionAdapter.setFilterEnabled(true);
        isDropdownShown = false;
        // If an amount is already entered, focus stays in the subscriber field with the cursor
        // after the number. Otherwise focus moves to the start of the amount field.
        if (amountInput.getText().toString().trim().length() > 0) {
            subscriberIdInput.setSelection(suggestion.number.length());
        } else {
            amountInput.requestFocus();
            amountInput.setSelection(0);
        }
    }

    /**
     * Does nothing until the series list has loaded. The array is copied into an ArrayList and
     * wrapped with Parceler for the picker dialog, and the picked operator comes back through
     * onOperatorSelected.
     */
    void onOperatorInputClicked(Void click) {
        if (seriesList != null) {
            Bundle args = new Bundle();
            args.putParcelable(DTH_OPERATOR_LIST, Parcels.wrap(new ArrayList<>(Arrays.asList(seriesList))));
            RechargeDthOperatorFragment operatorFragment = RechargeDthOperatorFragment.newInstance(args);
            operatorFragment.show(getChildFragmentManager(), operatorFragment.getTag());
            showOperatorSelection();
        }
    }

    void onBrowsePlansClicked(Void click) {
        showBrowsePlans();
    }

    /**
     * Only results carrying requestCode 1001, the code showBrowsePlans puts in its arguments, are
     * accepted. Focus is cleared before setText so onAmountChanged keeps the product id. Example:
     * a plan with productId 57 and value 299 sets selectedId to 57 and the amount to "299", and
     * proceed then orders product 57 without calling submitRecharge.
     */
    void onBrowsePlanSelected(RechargeBrowsePlanInterfaceData planData) {
        if (planData != null && planData.requestCode == 1001) {
            selectedId = planData.selectedBrowsePlan.productId;
            amountInput.clearFocus();
            subscriberIdInput.clearFocus();
            amountInput.setText(String.valueOf(planData.selectedBrowsePlan.value));
            clearInputErrors(amountLayout);
            updateLoadingState();
        }
    }

    /**
     * Proceed button on the activity. Failed validation is tracked, and the error fields and
     * toasts come from validateInputs.
     */
    void onProceedClicked(Integer category) {
        if (1 == category.intValue()) {
            if (validateInputs()) {
                trackRechargeClicked(subscriberIdInput.getText().toString(), selectedSeries.getOperator(),
                        amountInput.getText().toString().trim());
                if (selectedId == -1) {
                    submitRecharge();
                } else {
                    onRechargeRetry(selectedId);
                }
            } else {
                trackRechargeClickedError();
            }
        }
    }

    static void logProceedError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * When this tab becomes active, the shared proceed button gets this tab's label and the same
     * state rule as updateLoadingState.
     */
    void onTabSelected(Integer category) {
        if (1 == category.intValue() && getActivity() != null) {
            rechargeView.setProceedButtonText(getString(R.string.tz_recharge_proceed_to_recharge));
            rechargeView.setLoadingState(subscriberIdInput.getText().length() > 0 || isFirstTimeUser, 1);
            trackRechargeTabClicked();
        }
    }

    static void logTabSelectionError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    /**
     * The pair carries the category as an Integer first and the RechargeRequest second. Only this
     * tab's requests refill the form.
     */
    void onRechargeRequestReceived(Pair requestPair) {
        if (1 == ((Integer) requestPair.first).intValue()) {
            onRechargeSelected((RechargeRequest) requestPair.second);
        }
    }

    static void logRechargeRequestError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    final void trackRechargeTabClicked() {
        SmartTriggerEvent.newBuilder("recharge_dth_tab_clicked", 1).build().send();
    }

    /**
     * The host must implement both RechargeView and BrowsePlanSource. A failed cast is rethrown
     * with the activity's string in the message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            rechargeView = (RechargeView) activity;
            browsePlanSource = (BrowsePlanSource) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString()
                    + " must implement RechargeBrowsePlanSelectedInterface");
        }
    }

    /**
     * Without an operator, shows an error on the operator field instead of opening the plans. The
     * series id is a string and must parse as a decimal integer to become the operatorId argument.
     */
    final void showBrowsePlans() {
        if (selectedSeries != null) {
            Bundle args = new Bundle();
            args.putInt("operatorId", Integer.parseInt(selectedSeries.id));
            args.putInt("category", 1);
            args.putInt("requestCode", 1001);
            RechargeBrowsePlansBaseFragment browsePlansBaseFragment =
                    RechargeBrowsePlansBaseFragment.newInstance(args);
            browsePlansBaseFragment.show(getChildFragmentManager(),
                    RechargeBrowsePlansBaseFragment.class.getName());
            trackBrowsePlanClicked();
        } else {
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.tz_select_operator_string));
        }
    }

    /**
     * The event's first description is the operator's display name, or an empty string when no
     * operator is chosen.
     */
    private void trackBrowsePlanClicked() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_browse_plan_clicked)
                .setDesc1(selectedSeries != null ? selectedSeries.displayName : "");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Every field falls back to an empty string, so the error event can be sent even when the form
     * is mostly empty.
     */
    final void trackRechargeClickedError() {
        String operator =
                selectedSeries != null && !TextUtils.isEmpty(selectedSeries.getDisplayName())
                        ? selectedSeries.getDisplayName() : "";
        String subscriberId =
                !TextUtils.isEmpty(subscriberIdInput.getText().toString()) ? subscriberIdInput
                        .getText().toString() : "";
        String amount =
                !TextUtils.isEmpty(amountInput.getText().toString()) ? amountInput.getText()
                        .toString() : "";
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_recharge_clicked_error)
                .setDesc1(subscriberId)
                .setDesc2(operator)
                .setDesc3(amount);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void trackSuggestionClicked() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_suggestion_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Leaving the tab resets the flag, so the next touch on the subscriber field opens the list
     * rather than trying to dismiss it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) isDropdownShown = false;
    }

    /**
     * Disables filtering and disposes all view and network subscriptions, so no callback reaches
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (suggestionAdapter != null) suggestionAdapter.setFilterEnabled(false);
        NetworkModule.disposeSubscription(compositeSubscription);
    }

    /**
     * Display / dismiss the saved recharges dropdown list view of the
     * autocomplete textview
     */
    final void toggleDropdown() {
        // Nothing happens when there are no suggestions. Otherwise each call flips between showing
        // and dismissing the list and records which one it did.
        if (suggestionAdapter.getCount() > 0) {
            if (!isDropdownShown) {
                subscriberIdInput.showDropDown();
                isDropdownShown = true;
            } else {
                subscriberIdInput.dismissDropDown();
                isDropdownShown = false;
            }
        }
    }

    final void hideInfoLayout() {
        ViewUtils.hide(dthInfoLayout);
    }

    /**
     * Loads the series again whenever seriesList is still null, which covers an earlier failed
     * load.
     */
    final void showInfoLayout() {
        if (seriesList == null) loadDthSeries();
        ViewUtils.show(dthInfoLayout);
    }

    private void clearOperatorInput() {
        operatorInput.setText("");
    }

    /**
     * Progress is shown only when the base class's subscriptions are still active. The request
     * runs on the io scheduler, errors pass through NetworkModule.errorTransformer, and both
     * callbacks run on the main thread.
     */
    private void loadDthSeries() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) showProgress();
        Subscription subscription =
                planService.getDthOperators()
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDthSeriesLoaded, this::onDthSeriesError);
        compositeSubscription.add(subscription);
    }

    /**
     * Keeps the list and, if a preset operator exists, matches it against each series' operator
     * code or display name, ignoring case. The operator field shows the preset text as given, and
     * the last match wins.
     */
    void onDthSeriesLoaded(DthSeriesResponse[] series) {
        hideProgress();
        seriesList = series;
        if (presetRequest != null && presetRequest.operator != null
                && !TextUtils.isEmpty(presetRequest.operator) && series != null) {
            for (DthSeriesResponse item : series) {
                if (item.operator.equalsIgnoreCase(presetRequest.operator)
                        || item.displayName.equalsIgnoreCase(presetRequest.operator)) {
                    operatorInput.setText(presetRequest.operator);
                    selectedSeries = item;
                }
            }
        }
    }

    /**
     * A failure is only logged. seriesList stays null, so showInfoLayout reloads later and
     * submitRecharge shows a retry toast.
     */
    void onDthSeriesError(Throwable throwable) {
        hideProgress();
        Logger.debug(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Null or empty request fields leave the current inputs unchanged, and the operator can be
     * matched only once seriesList exists. The loading state is updated even when the request is
     * null.
     */
    private void fillFromRequest(RechargeRequest request) {
        if (request != null) {
            if (request.mobileNumber != null && !TextUtils.isEmpty(request.mobileNumber)) {
                subscriberIdInput.setText(request.mobileNumber);
            }
            if (request.amount != null && !TextUtils.isEmpty(request.amount)) {
                amountInput.setText(request.amount);
            }
            if (request.operator != null && !TextUtils.isEmpty(request.operator) && seriesList != null) {
                for (DthSeriesResponse series : seriesList) {
                    if (series.operator.equalsIgnoreCase(request.operator)
                            || series.displayName.equalsIgnoreCase(request.operator)) {
                        operatorInput.setText(request.operator);
                        selectedSeries = series;
                    }
                }
            }
        }
        updateLoadingState();
    }

    /**
     * True when a subscriber id has been typed or the user is a first-time user. Example: an empty
     * field for a returning user gives false.
     */
    final void updateLoadingState() {
        rechargeView.setLoadingState(subscriberIdInput.getText().length() > 0 || isFirstTimeUser, 1);
    }

    /**
     * Checks the operator, then the subscriber id, then the amount, and stops at the first
     * failure, marking that field and toasting its message for the last two. Fields after the
     * failing one keep their earlier error state. The subscriber id is checked against the
     * operator field's text, and the method returns true only when all three checks pass.
     */
    final boolean validateInputs() {
        boolean isValid = false;
        if (selectedSeries != null) {
            if (TextUtils.isEmpty(selectedSeries.getDisplayName())) {
                operatorLayout.setErrorEnabled(true);
                operatorLayout.setError(getString(R.string.tz_select_operator_string));
                isValid = false;
            } else {
                clearInputErrors(operatorLayout);
                Pair subscriberIdValid = AmountValidator.validateSubscriber(subscriberIdInput
                        .getText().toString(), operatorInput.getText().toString());
                if (!(Boolean) subscriberIdValid.first) {
                    subscriberIdLayout.setErrorEnabled(true);
                    subscriberIdLayout.setError((CharSequence) subscriberIdValid.second);
                    ZalretoApplication.getInstance().showToastMessage((String) subscriberIdValid.second);
                    isValid = false;
                } else {
                    subscriberIdLayout.setError("");
                    subscriberIdLayout.setErrorEnabled(false);
                    Pair amountValid = AmountValidator.validateAmount(selectedSeries.id,
                            amountInput
                                    .getText()
                                    .toString().trim(), "dth", null);
                    if (!(Boolean) amountValid.first) {
                        amountLayout.setErrorEnabled(true);
                        amountLayout.setError((CharSequence) amountValid.second);
                        ZalretoApplication.getInstance().showToastMessage((String)amountValid.second);
                        isValid = false;
                    } else {
                        clearInputErrors(amountLayout);
                        isValid = true;
                    }
                }
            }
        } else {
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.tz_select_operator_string));
            isValid = false;
        }

        return isValid;
    }

    /**
     * Only preferences with categoryId 4 become suggestions. The adapter gets the growing list
     * after each match, so with no matches it is never updated. An exception stops the loop, but
     * suggestions already handed over stay in the adapter.
     */
    private void populateSuggestions(QuickRechargeResponseData suggestionData) {
        List<RechargeSuggestionData> suggestions = new ArrayList<>();
        if (suggestionData != null) {
            try {
                for (QuickRechargeResponseData.UserPreferences preference : suggestionData.preferences) {
                    switch (preference.categoryId) {
                        case 4:
                            RechargeSuggestionData suggestion = new RechargeSuggestionData();
                            suggestion.number = preference.rechargeNumber;
                            suggestion.name = preference.tag;
                            suggestion.operatorValue = preference.operatorName;
                            suggestions.add(suggestion);
                            suggestionAdapter.setSuggestions(suggestions);
                            break;
                    }
                }
            } catch (Exception ex) {
                Logger.debug(TAG, ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Nothing is sent until the series list has loaded.
     */
    final void submitRecharge() {
        if (seriesList == null) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_toast_dth_retry));
        } else {
            // The autocomplete entry is saved before the request, so it is kept even if the
            // product request fails. The series id must parse as an int.
            RechargeAutocompleteDb.upsertEntry(new RechargeInfo(2003, subscriberIdInput.getText().toString(), Integer.parseInt(selectedSeries.getId()), selectedSeries.getDisplayName(), -1, "CircleName"));
            showProgress();
            HashMap<String, String> rechargeParam = new HashMap<>();
            rechargeParam.put("operator_id", selectedSeries.getId());
            rechargeParam.put("amount", amountInput.getText().toString());
            // The product lookup sends the series id and the raw amount text. Its result goes to
            // onRechargeResponse, and a failure goes to onRechargeError.
            Subscription rechargeSubscription = planService.getDthProduct(rechargeParam)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRechargeResponse, this::onRechargeError);
            compositeSubscription.add(rechargeSubscription);
        }
    }

    /**
     * An invalid plan with a soft alert opens a dialog, and one with a hard alert shows a toast;
     * both return without ordering. Any other alert type, a valid plan or no alert stores the
     * product id and places the order, so a later proceed with unchanged inputs skips the lookup.
     */
    void onRechargeResponse(RechargeResponse response) {
        hideProgress();
        if (response.planAlert != null && !response.planAlert.isValid) {
            if (response.planAlert.alertType.equalsIgnoreCase(SOFT_ALERT)) {
                showInvalidPlanDialog(response.planAlert.title, response.planAlert.message, selectedId,
                        amountInput.getText().toString(), selectedSeries.getOperator(), "", "dth_recharge");
                return;
            }
            if (response.planAlert.alertType.equalsIgnoreCase(HARD_ALERT)) {
                ZalretoApplication.getInstance().showToastMessage(response.planAlert.message);
                return;
            }
        }
        selectedId = response.id;
        onRechargeRetry(selectedId);
    }

    /**
     * Clears the product id so the next proceed looks the product up again. An IOException shows
     * the no-connection message, and any other error shows the try-again message.
     */
    void onRechargeError(Throwable throwable) {
        selectedId = -1;
        hideProgress();
        String message = throwable instanceof IOException ? getString(R.string.tz_mvp_internet_not_connected)
                : getString(R.string.tz_try_again_later);
        ZalretoApplication.getInstance().showToastMessage(message);
        Logger.debug(TAG, throwable.toString());
    }

    /**
     * Builds the order from the current field text and the chosen series, then passes it to the
     * base class's requestRechargeOrder.
     */
    @Override
    protected void onRechargeRetry(int productId) {
        QuickRechargeData rechargeData = new QuickRechargeData();

        rechargeData.rechargeType = "dth";
        rechargeData.number = subscriberIdInput.getText().toString();
        rechargeData.operator = selectedSeries.getOperator();
        rechargeData.productId = productId;
        rechargeData.amount = amountInput.getText().toString();
        requestRechargeOrder(rechargeData);
    }

    private void trackRechargeClicked(String mobile, String operator, String amount) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_recharge_clicked)
                .setDesc1(mobile)
                .setDesc2(operator)
                .setDesc3(amount);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void showOperatorSelection() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_selectoperator_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackOperatorSelected(String operator) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("recharge")
                .setScreen("dth_recharge")
                .setEventDescFromResource(R.string.tz_recharge_dth_selectoperator_operatorselected)
                .setDesc1(operator);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Requests from the activity's cart stream refill the form by the same rules as the preset
     * request.
     */
    @Override
    public void onRechargeSelected(RechargeRequest rechargeRequest) {
        fillFromRequest(rechargeRequest);
    }

    /**
     * Picker callback. A new operator invalidates any product id, clears the amount and operator
     * errors, and reveals the browse-plans link. The number-entered event is sent only when a
     * subscriber id is already typed.
     */
    @Override
    public void onOperatorSelected(DthSeriesResponse selectedOperator) {
        selectedId = -1;
        selectedSeries = selectedOperator;
        operatorInput.setText(selectedOperator.getDisplayName());
        trackOperatorSelected(selectedOperator.getOperator());
        if (!TextUtils.isEmpty(subscriberIdInput.getText().toString().trim())) {
            trackNumberEntered();
        }
        clearInputErrors(amountLayout, operatorLayout);
        ViewUtils.show(browsePlansView);

    }

    private void trackNumberEntered() {
        SmartTriggerEvent.newBuilder("recharge_dth_number_entered", 1)
                .putData("number", subscriberIdInput.getText().toString().trim()).build().send();
    }

}
