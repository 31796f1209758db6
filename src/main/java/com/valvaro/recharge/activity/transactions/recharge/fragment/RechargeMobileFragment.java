/*
 * Runs the mobile recharge form. The user types or picks a number, a series lookup fills operator,
 * circle and prepaid or postpaid type into the shared rechargeData, and the user then enters an
 * amount or picks a plan before proceeding. onCreateView binds the views and adds every RxBinding
 * stream and host stream to one CompositeSubscription, which onDestroyView disposes. The static
 * handlers take the fragment as an argument, change its fields, and many of them finish with
 * refreshUi, which redraws the form from rechargeData. Proceeding runs validateInputs, then
 * submitRecharge, which either reuses a chosen product id or looks one up before applyFormValues
 * passes the data on. onAttach must already have stored a host implementing RechargeView and
 * BrowsePlanSource, because onCreateView subscribes to both.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponse;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.valvaro.recharge.AmountValidator;
import com.valvaro.recharge.R;
import com.valvaro.recharge.SuggestionProvider;
import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;
import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;
import com.valvaro.recharge.activity.transactions.recharge.RechargeSuggestionAdapter;
import com.valvaro.recharge.activity.transactions.recharge.Data.PostpaidBillData;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeData;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeSuggestionData;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.recharge.contract.BrowsePlanSource;
import com.valvaro.recharge.contract.RechargeView;
import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;
import com.valvaro.recharge.view.InstantAutoCompleteTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Main Fragment that depicts mobile recharge information screen.
 */
public class RechargeMobileFragment extends BaseRechargeFragment implements
        RechargeCircleFragment.OnCircleSelectedListener,
        RechargeOperatorFragment.OperatorSelectedListener, RechargeFragmentCallbacks {

    /**
     * Request code passed to startActivityForResult by pickContact. onActivityResult reads the
     * picked contact only when this code comes back together with RESULT_OK, and hands every other
     * result to the superclass.
     */
    public static final int CONTACT_PICK_REQUEST_CODE = 9120;
    /**
     * Keys understood by showSelectionDialog. It switches on the string, so the exact text decides
     * which picker opens, and any other key falls back to the operator picker.
     */
    private static final String CIRCLE_KEY = "circle";
    private static final String OPERATOR_KEY = "operator";

    /**
     * Strings used to identify recharge types
     */
    private static final String TOPUP_TYPE = "Topup";
    /**
     * Values stored in rechargeData.rechargeType. refreshUi compares them ignoring case to decide
     * which plan-type button to check, and onOperatorSelected writes the same top-up text as a
     * literal.
     */
    private static final String SPECIAL_TYPE = "Special";

    /**
     * Prepaid package category id
     */
    private static final int CATEGORY_PREPAID_ID = 2;
    /**
     * Postpaid package category id
     */
    private static final int CATEGORY_POSTPAID_ID = 3;

    /**
     * Constants used to identify mobile type.
     */
    private static final String PREPAID_TYPE = "prepaid";
    /**
     * Values stored in rechargeData.mobileType. Most checks compare them ignoring case, and
     * onSeriesMappingLoaded also accepts a category whose name matches one of them even when its
     * id is not one of the category ids above.
     */
    private static final String POSTPAID_TYPE = "postpaid";
    /**
     * Used as the tag of the Logger calls in this class, including those made by the static
     * handlers, which have no instance of their own to log from.
     */
    protected static final String TAG = RechargeMobileFragment.class.getName();

    /**
     * AutoCompleteTextView used to input the phone number.
     */
    InstantAutoCompleteTextView phoneNumberView;

    /**
     * TextField used to display the selected operator
     */
    TextInputEditText operatorField;

    /**
     * TextField used to display the selected circle
     */
    TextInputEditText circleField;

    /**
     * TextField used to display the input amount
     */
    TextInputEditText amountField;

    /**
     * TextView to open the browse plans dialog
     */
    TextView browsePlansView;

    /**
     * Top-up versus special plan choice. refreshUi shows it only for prepaid numbers whose
     * operator is listed in specialOperators, and it disables the group while it checks a button
     * in code.
     */
    RadioGroup rechargeTypeGroup;

    /**
     * Prepaid versus postpaid choice. Its checked-id stream sets the mobile type, and refreshUi
     * checks the button that matches rechargeData.mobileType, which feeds back into that same
     * stream.
     */
    RadioGroup simTypeGroup;


    /**
     * Checked directly by refreshUi from rechargeData; each such setChecked call also fires the
     * checked-change stream of its group.
     */
    private RadioButton prepaidButton;
    private RadioButton postpaidButton;
    private RadioButton topupButton;
    private RadioButton specialButton;


    //icon that anchors the postpaid bill tooltip
    ImageView tooltipImage;

    //layout to display additional recharge information
    LinearLayout infoLayout;


    /**
     * Container layout used to display phone number input view.
     */
    TextInputLayout phoneNumberLayout;

    /**
     * Container layout used to display amount input view.
     */
    TextInputLayout amountLayout;

    /**
     * Container layout used to display operator selection view.
     */
    TextInputLayout operatorLayout;

    /**
     * Container layout used to display circle selection view.
     */
    TextInputLayout circleLayout;


    //adapter used to load suggestions
    RechargeSuggestionAdapter suggestionAdapter;
    /**
     * Form state for the current number: operator, circle, mobile type, recharge type and product
     * id, where -1 in an id means nothing is chosen. resetForm and onSeriesMappingFailed replace
     * the whole object, so code must read it through this field each time and not keep its own
     * reference.
     */
    QuickRechargeData rechargeData;
    /**
     * Last BSNL postpaid bill fetched. refreshPostpaidBill reuses it instead of fetching again,
     * and fetchSeriesMapping drops it when the number being looked up differs from the bill's
     * number or the bill has no number.
     */
    PostpaidBillData postpaidBill;
    /**
     * Recharge passed in through the arguments or through a cart change. While it carries an
     * amount, resetAmountIfNoPreset leaves the amount field untouched.
     */
    private RechargeRequest presetData;
    /**
     * Operator names read from a string array resource. isSpecialPlanOperator trims both sides and
     * ignores case when it matches the current operator against them.
     */
    private List<String> specialOperators;

    //host callbacks for the proceed action
    RechargeView proceedController;

    //host source of plans picked in the browse plans dialog
    private BrowsePlanSource browsePlanListener;

    //helper boolean fields
    private boolean launchBrowsePlan;
    /**
     * Read from the arguments. When true, onViewCreated focuses the number field, opens its
     * suggestion dropdown and shows the keyboard.
     */
    private boolean ftueEnabled;
    /**
     * For first-time users the info section stays visible and the proceed state stays enabled
     * without a ten-digit number, and editing the number never resets the form.
     */
    boolean firstTimeUser;
    /**
     * True while the adapter shows the default suggestion list. A contact search over more than
     * three characters sets it to false, so that shortening the input back to three or fewer
     * restores the defaults exactly once.
     */
    boolean suggestionsLoaded;
    /**
     * Records whether the last touch opened the suggestion dropdown, so that the next touch closes
     * it. It is reset when a suggestion is picked or when the fragment stops being visible to the
     * user.
     */
    boolean dropDownShown;

    //helper fields
    private com.d.a.d_2 tooltip;

    //subscriptions released when the view is destroyed
    private rx.subscriptions.CompositeSubscription subscriptions;

    //suggestions shown for the phone number field
    List<RechargeSuggestionData> suggestions;


    /**
     * Factory method: the bundle becomes the fragment arguments, which onCreateView reads under
     * presetData, launch_browse_plan, isFirstTimeUser and recharge_ftue_enabled.
     */
    public static RechargeMobileFragment newInstance(Bundle bundle) {
        final RechargeMobileFragment fragment = new RechargeMobileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates and binds the form, starts with an empty QuickRechargeData, loads the default
     * suggestions from the host, then subscribes every view and host stream into subscriptions.
     * The host is cast to RechargeActivityV2 to get its quick-recharge data, and proceedController
     * and browsePlanListener must already have been set by onAttach.
     */
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @android.support.annotation.Nullable final ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        final View rechargeView = inflater.inflate(R.layout.tz_recharge_mobile_fragment, container, false);
        // A new object on every view creation, so the form state is rebuilt from the arguments'
        // preset each time the view is recreated.
        rechargeData = new QuickRechargeData();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            presetData = (RechargeRequest) arguments.getSerializable("presetData");
            launchBrowsePlan = arguments.getBoolean("launch_browse_plan", false);
            firstTimeUser = arguments.getBoolean("isFirstTimeUser", false);
            ftueEnabled = arguments.getBoolean("recharge_ftue_enabled", false);
        }
        infoLayout = (LinearLayout) rechargeView.findViewById(R.id.tz_recharge_info_layout);
        phoneNumberLayout = (TextInputLayout) rechargeView.findViewById(R.id.tz_phone_number_text_input_layout);
        phoneNumberView = (InstantAutoCompleteTextView) phoneNumberLayout.findViewById(R.id.tz_phone_number_auto_complete_text_view);
        amountLayout = (TextInputLayout) rechargeView.findViewById(R.id.tz_amount_field);
        amountField = (TextInputEditText) amountLayout.findViewById(R.id.tz_amount);
        operatorLayout = (TextInputLayout) rechargeView.findViewById(R.id.tz_operator_text_input_layout);
        circleLayout = (TextInputLayout) rechargeView.findViewById(R.id.tz_circle_text_input_layout);
        operatorField = (TextInputEditText) operatorLayout.findViewById(R.id.tz_operator_text_input_edit_text);
        circleField = (TextInputEditText) circleLayout.findViewById(R.id.tz_circle_text_input_edit_text);
        browsePlansView = (TextView) rechargeView.findViewById(R.id.tz_browse_plans);
        simTypeGroup = (RadioGroup) rechargeView.findViewById(R.id.tz_sim_type_radio_group);
        rechargeTypeGroup = (RadioGroup) rechargeView.findViewById(R.id.tz_recharge_type_radio_group);
        prepaidButton = (RadioButton) rechargeView.findViewById(R.id.tz_prepaid_radio_button);
        postpaidButton = (RadioButton) rechargeView.findViewById(R.id.tz_postpaid_radio_button);
        topupButton = (RadioButton) rechargeView.findViewById(R.id.tz_topup_recharge);
        specialButton = (RadioButton) rechargeView.findViewById(R.id.tz_special_recharge);
        tooltipImage = (ImageView) rechargeView.findViewById(R.id.tz_tooltip_imageview);
        final View contactButton = rechargeView.findViewById(R.id.tz_contact_fetch_imageview);
        specialOperators = Arrays.asList(getResources().getStringArray(R.array.tz_special_plan_operators));
        suggestionAdapter = new RechargeSuggestionAdapter(getContext());
        phoneNumberView.setAdapter(suggestionAdapter);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Starts out closed, so the first touch on the number field opens the dropdown.
        dropDownShown = false;
        if (getActivity() != null) {
            // The default suggestions come from the host's quick-recharge data, and
            // suggestionsLoaded records that the adapter now shows them.
            buildSuggestions(((RechargeActivityV2) getActivity()).getQuickRechargeData());
            suggestionsLoaded = true;
        }

        // RxRadioGroup.checkedChanges emits the current checked id on subscription as well as on
        // later changes, so the SIM-type handler runs once straight away.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(simTypeGroup).subscribe(RechargeMobileIntegerHandler.create(this)));

        // This group's stream also emits its current checked id as soon as it is subscribed.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(rechargeTypeGroup).subscribe(RechargeMobileIntegerHandlerD.create(this)));

        // A plain touch listener rather than a stream, so that the handler's boolean result
        // decides whether the touch is consumed.
        phoneNumberView.setOnTouchListener(RechargeMobileTouchHandler.create(this));

        subscriptions.add(ViewObservables.throttledClicks(contactButton).subscribe(RechargeMobileVoidHandlerB.create(this)));

        // skip(1) drops the current text that textChanges emits on subscription, so only edits
        // reach the handler. debounce waits until 200 ms pass without typing and emits on another
        // scheduler, which is why observeOn moves delivery back to the main thread.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(amountField).skip(1).debounce(200, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RechargeMobileTextHandler.create(this)));

        subscriptions.add(ViewObservables.throttledClicks((View) operatorField).subscribe(RechargeMobileVoidHandlerC.create(this)));

        subscriptions.add(ViewObservables.throttledClicks((View) circleField).subscribe(MobileVoidCallback.create(this)));

        subscriptions.add(ViewObservables.throttledClicks(browsePlansView).subscribe(MobileRetryCallback.create(this)));

        // Same skip and debounce as the amount stream; this one also passes an error consumer to
        // subscribe.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(phoneNumberView).skip(1).
                debounce(200, TimeUnit.MILLISECONDS).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(MobileMessageCallback.create(this), RechargeMobileFetchErrorHandler.instance()));

        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.editorActionEvents(amountField).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RechargeMobileInputHandler.create(this)));

        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.editorActionEvents(phoneNumberView).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RechargeMobileInputChangeHandler.create(this)));

        // throttleFirst passes the first suggestion click and ignores further clicks for 500 ms,
        // so a double tap cannot apply two picks.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxAutoCompleteTextView.itemClickEvents(phoneNumberView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RechargeMobileViewEventHandler.create(this)));

        subscriptions.add(ViewObservables.throttledClicks(tooltipImage).subscribe(RechargeMobileVoidHandler.create(this)));

        // Host streams: plans chosen in the browse plans dialog, amount and plan-type events from
        // the proceed controller, and cart item changes. None of them use observeOn, so their
        // handlers run on whatever thread the host emits on.
        subscriptions.add(browsePlanListener.getBrowsePlans().subscribe(RechargeMobilePlanHandler.create(this)));

        subscriptions.add(proceedController.getAmountSelected().subscribe(RechargeMobileIntegerHandlerB.create(this), RechargeMobileErrorHandlerE.instance()));

        subscriptions.add(proceedController.getPlanTypeSelected().subscribe(RechargeMobileIntegerHandlerC.create(this), RechargeMobileErrorHandlerD.instance()));

        subscriptions.add(proceedController.getCartItemChanges().subscribe(RechargeMobilePairHandler.create(this), RechargeMobileErrorHandlerC.instance()));

        //first-time users get the recharge details and the proceed action right away.
        if (firstTimeUser) {
            ViewUtils.show(infoLayout);
            // refreshUi also passes true here for every first-time user, whatever the number
            // contains.
            proceedController.setLoadingState(true, 0);
        }
        Drawable drawable = tooltipImage.getDrawable();
        // Tints the tooltip icon with the theme's accent color.
        AppUtils.applyColorFilter(drawable, AppUtils.getThemeAttributeValue(R.attr.colorAccent, tooltipImage.getContext()));

        // Applied only after every stream is subscribed, so the number and amount text it sets
        // passes through the change handlers like typed input. A null preset still lets
        // launch_browse_plan open the dialog.
        applyPresetData(presetData);

        return rechargeView;
    }

    // Handlers invoked by the listeners and subscriptions registered in onCreateView.

    static void onSimTypeChanged(final RechargeMobileFragment fragment, final Integer checkedId) {
        // Switching to prepaid clears an operator named loop, resets to top-up with no product,
        // shows the circle field and browse plans again, and clears an amount that did not come
        // from a preset. Switching to postpaid hides the circle field, browse plans and the
        // plan-type group, then lets refreshPostpaidBill fetch or reuse a BSNL bill. Each branch
        // also sets the matching proceed button text and amount hint.
        if (checkedId.equals(R.id.tz_prepaid_radio_button)) {
            if (!TextUtils.isEmpty(fragment.rechargeData.operatorName) && "loop".equalsIgnoreCase(fragment.rechargeData.operatorName)) {
                fragment.rechargeData.operatorName = null;
                fragment.rechargeData.operatorId = -1;
                fragment.operatorField.setText("");
            }
            fragment.rechargeData.mobileType = PREPAID_TYPE;
            fragment.rechargeData.rechargeType = TOPUP_TYPE;
            fragment.rechargeData.productId = -1;
            ViewUtils.show(fragment.circleLayout, fragment.browsePlansView);
            ViewUtils.hide(fragment.tooltipImage);
            fragment.resetAmountIfNoPreset();
            fragment.refreshUi();
            fragment.proceedController.setProceedButtonText(fragment.getString(R.string.tz_recharge_proceed_to_recharge));
            fragment.amountLayout.setHint(fragment.getString(R.string.tz_enter_amount));
        } else if (checkedId.equals(R.id.tz_postpaid_radio_button)) {
            fragment.rechargeData.mobileType = POSTPAID_TYPE;
            fragment.rechargeData.rechargeType = TOPUP_TYPE;
            fragment.rechargeData.productId = -1;
            ViewUtils.hide(fragment.circleLayout, fragment.browsePlansView, fragment.rechargeTypeGroup);
            fragment.refreshUi();
            fragment.refreshPostpaidBill();
            fragment.proceedController.setProceedButtonText(fragment.getString(R.string.tz_recharge_proceed_to_pay_bill));
            fragment.amountLayout.setHint(fragment.getString(R.string.tz_enter_bill_amount_string));
        }
    }

    /**
     * Any change of plan type by the user drops the chosen product, so a plan picked earlier has
     * to be picked again.
     */
    static void onRechargeTypeChanged(final RechargeMobileFragment fragment, final Integer checkedId) {
        // isEnabled() limits this to changes made by the user; refreshUi() disables the group
        // while it checks these buttons in code, and without this guard that would reset productId
        // and drop a plan picked from browse plans.
        if (checkedId.equals(R.id.tz_topup_recharge) && fragment.rechargeTypeGroup.isEnabled()) {
            fragment.rechargeData.rechargeType = TOPUP_TYPE;
            fragment.rechargeData.productId = -1;
            fragment.refreshUi();
        } else if (checkedId.equals(R.id.tz_special_recharge) && fragment.rechargeTypeGroup.isEnabled()) {
            fragment.rechargeData.rechargeType = SPECIAL_TYPE;
            fragment.rechargeData.productId = -1;
            fragment.refreshUi();
        }
    }

    /**
     * On finger down, focuses the field, shows the keyboard, toggles the suggestion dropdown and
     * puts the cursor where the touch landed. Returning false leaves the event to the view's own
     * handling as well.
     */
    static boolean onPhoneNumberTouched(final RechargeMobileFragment fragment, final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                fragment.phoneNumberView.requestFocus();
                AppUtils.showKeyboard(fragment.getActivity(), fragment.phoneNumberView);
                fragment.toggleSuggestionDropdown();
                final float x = event.getX();
                final float y = event.getY();
                final int offset = fragment.phoneNumberView.getOffsetForPosition(x, y);
                fragment.phoneNumberView.setSelection(offset);
            } catch (final Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
                fragment.phoneNumberView.setSelection(fragment.phoneNumberView.getText().toString().length());
            }
        }
        return false;
    }

    /**
     * Records the click under prepaid_recharge and opens the contact picker; the picked number
     * comes back through onActivityResult.
     */
    static void onContactButtonClicked(final RechargeMobileFragment fragment, final Void unused) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("prepaid_recharge").
                setAction(R.string.tz_recharge_mobile_addfromcontact_clicked);
        ClickEvents.sendBasicClick(builder);
        fragment.pickContact();
    }

    /**
     * Typing into the focused amount field drops a chosen plan and falls back to top-up. Text set
     * in code while the field has no focus keeps the product id.
     */
    static void onAmountChanged(final RechargeMobileFragment fragment, final CharSequence text) {
        if (fragment.amountField.isFocused() && fragment.rechargeData.productId != -1) {
            fragment.rechargeData.productId = -1;
            fragment.rechargeData.rechargeType = TOPUP_TYPE;
        }
        // The validator runs only when the trimmed amount is exactly five characters long, for
        // example 10000. Any other length, such as 500, clears the amount errors instead. An
        // exception from the validator is only logged.
        if (fragment.amountField.getText().toString().trim().length() == 5) {
            try {
                final Pair<Boolean, String> result = AmountValidator.validate(fragment.rechargeData.operatorId,
                        fragment.amountField.getText().toString(), fragment.rechargeData.mobileType, fragment.rechargeData.rechargeType);
                if (!result.first) {
                    fragment.amountLayout.setErrorEnabled(true);
                    fragment.amountLayout.setError(result.second);
                }
            } catch (final Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        } else {
            fragment.clearInputErrors(fragment.amountLayout);
        }
        fragment.refreshUi();
    }

    static void onOperatorFieldClicked(final RechargeMobileFragment fragment, final Void unused) {
        fragment.trackOperatorClicked();
        fragment.showSelectionDialog(OPERATOR_KEY);
    }

    /**
     * The circle picker needs an operator first; without one, the operator field shows an error
     * instead of opening the picker.
     */
    static void onCircleFieldClicked(final RechargeMobileFragment fragment, final Void unused) {
        if (!TextUtils.isEmpty(fragment.rechargeData.operatorName)) {
            fragment.trackCircleClicked();
            fragment.showSelectionDialog(CIRCLE_KEY);
        } else {
            fragment.operatorLayout.setErrorEnabled(true);
            fragment.operatorLayout.setError(fragment.getString(R.string.tz_please_select_operator_string));
        }
    }

    /**
     * showBrowsePlans shows a toast instead of the dialog when operator or circle is missing; the
     * click is tracked in both cases.
     */
    static void onBrowsePlansClicked(final RechargeMobileFragment fragment, final Void unused) {
        fragment.showBrowsePlans();
        fragment.trackBrowsePlansClick(fragment.rechargeData.operatorName, fragment.rechargeData.circleName);
    }

    /**
     * Text that is not a valid phone number pauses suggestion filtering and shows an error. The
     * next valid text lifts the pause and the error, but only if an error was showing.
     */
    static void onPhoneNumberChanged(final RechargeMobileFragment fragment, final CharSequence text) {
        if (!TextUtils.isEmpty(fragment.phoneNumberView.getText().toString())) {
            if (!AppUtils.isValidPhone(text.toString())) {
                fragment.suggestionAdapter.setFilterPaused(true);
                fragment.phoneNumberLayout.setErrorEnabled(true);
                fragment.phoneNumberLayout.setError(fragment.getString(R.string.tz_invalid_mobile_number_string));
            } else if (fragment.phoneNumberLayout.isErrorEnabled()) {
                fragment.suggestionAdapter.setFilterPaused(false);
                fragment.phoneNumberLayout.setError("");
                fragment.phoneNumberLayout.setErrorEnabled(false);
            }
            // Exactly ten valid characters start the series lookup that fills operator and circle.
            // Any other length empties the form once the info section is visible, except for
            // first-time users.
            if (fragment.phoneNumberView.getText().toString().length() == 10 && AppUtils.isValidPhone(text.toString())) {
                fragment.trackNumberEntered(fragment.phoneNumberView.getText().toString().trim());
                fragment.fetchSeriesMapping(fragment.phoneNumberView.getText().toString().trim());
            } else if (fragment.infoLayout.getVisibility() == View.VISIBLE && !fragment.firstTimeUser) {
                fragment.resetForm();
            }
            // Runs on every non-empty change, so editing the number clears the amount unless the
            // preset supplied one.
            fragment.resetAmountIfNoPreset();
            // With more than three characters, matching contacts replace the suggestions. For
            // example, four digits start a search, and suggestionsLoaded becomes false so that the
            // defaults come back when the text is cut to three or fewer.
            if (fragment.phoneNumberView.getText().toString().length() > 3) {
                fragment.searchSuggestions(fragment.phoneNumberView.getText().toString());
                fragment.suggestionsLoaded = false;
            }
        }
        //short input falls back to the default suggestions
        if (fragment.phoneNumberView.getText().toString().length() <= 3 && !fragment.suggestionsLoaded) {
            fragment.suggestionAdapter.setSuggestions(fragment.suggestions);
            fragment.suggestionsLoaded = true;
        }
    }

    /**
     * Done on the amount keyboard acts like the proceed action: it hides the keyboard, validates,
     * then tracks and submits.
     */
    static void onAmountEditorAction(final RechargeMobileFragment fragment, final com.jakewharton.rxbinding.widget.TextViewEditorActionEvent event) {
        if (event.actionId() == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(fragment.getActivity());
            if (fragment.validateInputs()) {
                fragment.trackRechargeClick(fragment.phoneNumberView.getText().toString(), fragment.rechargeData.operatorName,
                        fragment.amountField.getText().toString());
                fragment.submitRecharge();
            }
        }
    }

    /**
     * Next on the number keyboard moves on to the amount only while the info section is visible.
     * Before a lookup has shown it, Next just closes the keyboard and the dropdown.
     */
    static void onPhoneNumberEditorAction(final RechargeMobileFragment fragment, final com.jakewharton.rxbinding.widget.TextViewEditorActionEvent event) {
        if (event.actionId() == EditorInfo.IME_ACTION_NEXT) {
            if (fragment.infoLayout.getVisibility() == View.GONE) {
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.phoneNumberView.clearFocus();
                fragment.phoneNumberView.dismissDropDown();
            } else {
                fragment.amountField.requestFocus();
                fragment.amountField.setSelection(fragment.amountField.getText().toString().length());
            }
        }
    }

    /**
     * Filtering is switched off while setText inserts the picked number and switched back on right
     * after, so the inserted text is not used to filter the adapter.
     */
    static void onSuggestionClicked(final RechargeMobileFragment fragment, final com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
        fragment.trackSuggestionClicked();
        final RechargeSuggestionData item = (RechargeSuggestionData) fragment.suggestionAdapter.getItem(event.position());
        fragment.suggestionAdapter.setFilterEnabled(false);
        fragment.phoneNumberView.setText(item.number);
        fragment.suggestionAdapter.setFilterEnabled(true);
        fragment.dropDownShown = false;
        // If an amount is already entered, the cursor stays at the end of the number; otherwise
        // focus moves to the empty amount field.
        if (fragment.amountField.getText().toString().trim().length() > 0) {
            fragment.phoneNumberView.setSelection(item.number.length());
        } else {
            fragment.amountField.requestFocus();
            fragment.amountField.setSelection(0);
        }
    }

    /**
     * Tapping the tooltip icon runs the postpaid bill check again, which shows the cached bill's
     * tooltip or fetches the bill.
     */
    static void onTooltipClicked(final RechargeMobileFragment fragment, final Void unused) {
        fragment.refreshPostpaidBill();
    }

    /**
     * Only results carrying request code 1000, the code showBrowsePlans puts in the dialog's
     * bundle, are applied.
     */
    static void onBrowsePlanSelected(final RechargeMobileFragment fragment, final RechargeBrowsePlanInterfaceData data) {
        if (data != null && data.requestCode == 1000) {
            fragment.rechargeData.productId = data.selectedBrowsePlan.productId;
            // Focus is cleared before the amount is set, so the debounced amount handler, which
            // drops the product id only while the amount field has focus, keeps the plan's product
            // id.
            fragment.amountField.clearFocus();
            fragment.phoneNumberView.clearFocus();
            fragment.amountField.setText(String.valueOf(data.selectedBrowsePlan.value));
            fragment.clearInputErrors(fragment.amountLayout);
            fragment.rechargeData.rechargeType = data.selectedBrowsePlan.rechargeType;
            fragment.refreshUi();
        }
    }

    /**
     * Only an event value of 0 is acted on: the inputs are validated and, if they pass, the click
     * is tracked and the recharge submitted.
     */
    static void onAmountSelected(final RechargeMobileFragment fragment, final Integer event) {
        if (event.intValue() == 0 && fragment.validateInputs()) {
            fragment.trackRechargeClick(fragment.phoneNumberView.getText().toString(), fragment.rechargeData.operatorName,
                    fragment.amountField.getText().toString());
            fragment.submitRecharge();
        }
    }

    /**
     * Acts only on value 0 while an activity is attached. It hides any tooltip, restores the
     * proceed text for the checked SIM type and recomputes the proceed state; nine digits for a
     * returning user, for example, give false.
     */
    static void onPlanTypeSelected(final RechargeMobileFragment fragment, final Integer event) {
        if (event.intValue() == 0 && fragment.getActivity() != null) {
            fragment.dismissTooltip();
            if (fragment.simTypeGroup.getCheckedRadioButtonId() == R.id.tz_prepaid_radio_button) {
                fragment.proceedController.setProceedButtonText(fragment.getString(R.string.tz_recharge_proceed_to_recharge));
            } else {
                fragment.proceedController.setProceedButtonText(fragment.getString(R.string.tz_recharge_proceed_to_pay_bill));
            }
            fragment.proceedController.setLoadingState(fragment.phoneNumberView.getText().length() == 10 || fragment.firstTimeUser, 0);
        }
    }

    /**
     * A cart change whose first value is 0 carries a RechargeRequest, which is applied like a
     * preset through onRechargeSelected.
     */
    static void onCartItemChanged(final RechargeMobileFragment fragment, final Pair pair) {
        if (((Integer) pair.first).intValue() == 0) {
            fragment.onRechargeSelected((RechargeRequest) pair.second);
        }
    }

    /**
     * Contact search results replace the adapter contents outright, unlike
     * onMoreSuggestionsLoaded, which merges into the default list.
     */
    static void onContactSuggestionsLoaded(final RechargeMobileFragment fragment, final List<RechargeSuggestionData> list) {
        fragment.suggestionAdapter.setSuggestions(list);
        Logger.log(TAG, "CONTACT - " + list.size());
    }

    /**
     * Adds each loaded suggestion that is not already in the default list, as judged by
     * RechargeSuggestionData equality, then republishes the list. A null list changes nothing.
     */
    static void onMoreSuggestionsLoaded(final RechargeMobileFragment fragment, final List<RechargeSuggestionData> list) {
        if (list != null) {
            for (RechargeSuggestionData suggestion : list) {
                if (!fragment.suggestions.contains(suggestion)) {
                    fragment.suggestions.add(suggestion);
                }
            }
            fragment.suggestionAdapter.setSuggestions(fragment.suggestions);
        }
    }

    /**
     * Applies the series lookup result: operator and circle are copied when present and cleared
     * when missing, and the mobile type is taken from the category.
     */
    static void onSeriesMappingLoaded(final RechargeMobileFragment fragment, final MobileSeriesResponseWrapper wrapper) {
        fragment.hideProgress();
        fragment.dismissTooltip();
        ViewUtils.show(fragment.infoLayout);
        final MobileSeriesResponse mapping = wrapper.mobileSeriesMapping;
        if (mapping.operator != null) {
            fragment.rechargeData.operatorId = mapping.operator.getOperatorId();
            fragment.rechargeData.operatorName = mapping.operator.getName();
        } else {
            fragment.rechargeData.operatorName = null;
            fragment.rechargeData.operatorId = -1;
            fragment.operatorField.setText("");
        }
        if (mapping.operatorCircle != null) {
            fragment.rechargeData.circleId = mapping.operatorCircle.getCircleId();
            fragment.rechargeData.circleName = mapping.operatorCircle.getCircleName();
        } else {
            fragment.rechargeData.circleName = null;
            fragment.rechargeData.circleId = -1;
            fragment.circleField.setText("");
        }
        // Id 2 or the name prepaid gives prepaid; otherwise id 3 or the name postpaid gives
        // postpaid. A category matching neither leaves mobileType as it was, and a missing
        // category gives prepaid.
        if (mapping.category != null) {
            if (mapping.category.id != CATEGORY_PREPAID_ID && !PREPAID_TYPE.equalsIgnoreCase(mapping.category.name)) {
                if (mapping.category.id == CATEGORY_POSTPAID_ID || POSTPAID_TYPE.equalsIgnoreCase(mapping.category.name)) {
                    fragment.rechargeData.mobileType = POSTPAID_TYPE;
                }
            } else {
                fragment.rechargeData.mobileType = PREPAID_TYPE;
            }
        } else {
            fragment.rechargeData.mobileType = PREPAID_TYPE;
        }
        // Focus moves to the amount, and browse plans gets the active style before refreshUi
        // styles it again from the ids.
        fragment.phoneNumberView.clearFocus();
        fragment.amountField.requestFocus();
        fragment.browsePlansView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, fragment.getActivity().getBaseContext()));
        fragment.browsePlansView.setBackgroundResource(R.drawable.tz_browse_plan_background);
        // A non-empty message returned with the lookup is shown as a toast.
        if (wrapper.message != null && !TextUtils.isEmpty(wrapper.message)) {
            ZalretoApplication.getInstance().showToastMessage(wrapper.message);
        }
        fragment.refreshUi();
        // Runs after refreshUi so that it sees the new operator and type; for a BSNL postpaid
        // number it fetches or reuses the bill.
        fragment.refreshPostpaidBill();
    }

    /**
     * A failed lookup still shows the info section, but starts again from an empty
     * QuickRechargeData so the user can pick operator and circle by hand.
     */
    static void onSeriesMappingFailed(final RechargeMobileFragment fragment, final Throwable throwable) {
        fragment.hideProgress();
        ViewUtils.show(fragment.infoLayout);
        fragment.rechargeData = new QuickRechargeData();
        fragment.refreshUi();
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Handles a plan check response. An invalid plan with alert type SOFT_ALERT opens the invalid
     * plan dialog, and HARD_ALERT shows a toast; both stop here. Any other alert type, or a valid
     * plan, stores the returned product id and recharge type and continues through
     * applyFormValues.
     */
    static void onPlanChecked(final RechargeMobileFragment fragment, final RechargeResponse response) {
        fragment.hideProgress();
        if (response.planAlert != null && !response.planAlert.isValid) {
            if (response.planAlert.alertType.equalsIgnoreCase("SOFT_ALERT")) {
                fragment.showInvalidPlanDialog(response.planAlert.title, response.planAlert.message, fragment.rechargeData.productId,
                        fragment.amountField.getText().toString(), true, null, fragment.rechargeData.operatorName,
                        fragment.rechargeData.circleName, "prepaid_recharge");
                return;
            }
            if (response.planAlert.alertType.equalsIgnoreCase("HARD_ALERT")) {
                ZalretoApplication.getInstance().showToast(response.planAlert.message);
                return;
            }
        }
        fragment.rechargeData.productId = response.id;
        fragment.rechargeData.rechargeType = response.rechargeType;
        fragment.applyFormValues();
    }

    /**
     * An IOException gives the no-connection message; every other failure asks the user to try
     * again later.
     */
    static void onPlanCheckFailed(final RechargeMobileFragment fragment, final Throwable throwable) {
        fragment.hideProgress();
        final String message = throwable instanceof IOException ? fragment.getString(R.string.tz_mvp_internet_not_connected)
                : fragment.getString(R.string.tz_try_again_later);
        ZalretoApplication.getInstance().showToast(message);
        Logger.log(TAG, throwable.toString());
    }

    /**
     * A failed bill fetch shows the error tooltip text and ends the progress.
     */
    static void onBillFetchFailed(final RechargeMobileFragment fragment, final Throwable throwable) {
        fragment.showTooltip(fragment.getString(R.string.tz_bsnl_postpaid_bill_tooltip_error));
        fragment.hideProgress();
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Searches contacts for the typed text, passing 3 to the provider, and waits 250 ms without
     * new results before delivering them on the main thread. Each call adds one more subscription
     * to the shared set.
     */
    private void searchSuggestions(String number) {
        subscriptions.add(SuggestionProvider.searchContacts(number, 3).debounce(250, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(RechargeMobileListHandler.create(this), RechargeMobileErrorHandlerB.instance()));
    }

    /**
     * Opens the system picker limited to phone entries, so the returned URI points at a row that
     * has a NUMBER column.
     */
    final void pickContact() {
        final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, CONTACT_PICK_REQUEST_CODE);
    }


    /**
     * Both host interfaces are read from the same activity. If either is missing, the cast fails
     * and the exception thrown again names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            proceedController = (RechargeView) activity;
            browsePlanListener = (BrowsePlanSource) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement RechargeBrowsePlanSelectedInterface");
        }
    }

    /**
     * When the first-run flag is set, the number field takes focus and opens its dropdown; any
     * failure there is only logged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (ftueEnabled) {
                phoneNumberView.requestFocus();
                phoneNumberView.showDropDown();
                AppUtils.showKeyboard(getContext(), phoneNumberView);
            }
        } catch (final Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Logging helpers for error streams. The logError variants also pass the throwable so its
     * stack trace is kept, while the others log only its message.
     */
    static void logMessageError(final Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    static void logRechargeError(final Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage(), throwable);
    }


    static void logFetchFailure(final Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void logErrorWithTrace(final Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void logFailure(final Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    static void logLocalizedError(final Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Click event sent when a suggestion is picked, under the mobile_recharge subcategory.
     */
    final void trackSuggestionClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_suggestion_clicked);
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * Reads the first row of the returned URI, cleans up the number and puts it in the number
     * field, where it goes through the same handling as typed input.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == CONTACT_PICK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                trackContactFetched();
                final Uri uri = data.getData();
                final Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                // An empty cursor leaves the field unchanged. Any runtime failure, such as a
                // missing NUMBER column, shows the unable-to-read-contact toast instead.
                if (cursor.moveToFirst()) {
                    final int phoneColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // For example, a stored number written as +91 followed by ten digits broken up
                    // by spaces and dashes first loses the separators and then the +91, leaving
                    // the ten digits.
                    final String number = cursor.getString(phoneColumnIndex).replaceAll("(/*-)|(\\s+)", "").replaceAll("^((\\+91)|(91(?=\\d{10}$))|0)", "");//strip spaces, dashes and a leading 0, +91 or 91 (before ten more digits)
                    phoneNumberView.setText(number);
                    phoneNumberView.setSelection(phoneNumberView.getText().length());
                    //clear any amount error.
                    amountLayout.setError("");
                    amountLayout.setErrorEnabled(false);
                }
            } catch (RuntimeException e) {
                Logger.log(TAG, "Caught exception : " + e.getMessage());
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_unable_to_read_contact_string));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Once the fragment is hidden, the dropdown state is forgotten, so the first touch after
     * coming back opens the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            dropDownShown = false;
        }
    }

    /**
     * Turns off adapter filtering, then disposes every subscription held in the shared set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (suggestionAdapter != null) {
            suggestionAdapter.setFilterEnabled(false);
        }
        NetworkModule.disposeSubscription(subscriptions);
    }


    /**
     * Acts only when there are suggestions and the trimmed number is shorter than ten characters,
     * so a complete number never opens the list. Each qualifying call switches between showing and
     * dismissing the list.
     */
    final void toggleSuggestionDropdown() {
        if (suggestionAdapter.getCount() > 0 && phoneNumberView.getText().toString().trim().length() < 10) {
            if (!dropDownShown) {
                phoneNumberView.showDropDown();
                dropDownShown = true;
            } else {
                phoneNumberView.dismissDropDown();
                dropDownShown = false;
            }
        }
    }

    /**
     * Fills the form from the given preset recharge data.
     */
    private void applyPresetData(RechargeRequest data) {
        // A non-null request replaces presetData, then fills number, operator, circle, ids, amount
        // and mobile type from whichever of its fields are non-empty. Setting the number also
        // starts a series lookup, whose result can later overwrite the operator and circle set
        // here.
        if (data != null) {
            presetData = data;
            if (!TextUtils.isEmpty(data.mobileNumber)) {
                phoneNumberView.setText(data.mobileNumber + "");
                fetchSeriesMapping(data.mobileNumber);
                phoneNumberView.dismissDropDown();
            }
            if (!TextUtils.isEmpty(data.operator)) {
                operatorField.setText(data.operator);
                rechargeData.operatorName = data.operator;
            }
            if (!TextUtils.isEmpty(data.circle)) {
                circleField.setText(data.circle);
                rechargeData.circleName = data.circle;
            }
            // Ids arrive as strings and are parsed into ints.
            if (!TextUtils.isEmpty(data.circleId)) {
                rechargeData.circleId = Integer.parseInt(data.circleId);
            }
            if (!TextUtils.isEmpty(data.operatorId)) {
                rechargeData.operatorId = Integer.parseInt(data.operatorId);
            }
            // When all four operator and circle values are present, browse plans gets the active
            // style right away, before any lookup returns.
            if (!TextUtils.isEmpty(data.operator) && !TextUtils.isEmpty(data.circle) && !TextUtils.isEmpty(data.circleId) && !TextUtils.isEmpty(data.operatorId)) {
                browsePlansView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity().getBaseContext()));
                browsePlansView.setBackgroundResource(R.drawable.tz_browse_plan_background);

            }
            // An amount of "0" is treated as no amount.
            if (!TextUtils.isEmpty(data.amount) && !data.amount.equals(String.valueOf(0))) {
                amountField.setText(data.amount);
                amountField.setSelection(amountField.getText().length());
            }
            if (!TextUtils.isEmpty(data.rechargeType)) {
                // Any non-empty value other than prepaid, compared ignoring case, makes the number
                // postpaid.
                if (PREPAID_TYPE.equalsIgnoreCase(data.rechargeType)) {
                    rechargeData.mobileType = PREPAID_TYPE;
                } else {
                    rechargeData.mobileType = POSTPAID_TYPE;
                }
            }
            refreshUi();

        }
        // launch_browse_plan opens the dialog whether or not there is a preset; showBrowsePlans
        // itself shows a toast if operator or circle is missing.
        if (launchBrowsePlan) {
            showBrowsePlans();
        }
    }


    /**
     * Builds the default list: the user's own number labelled as me, then numbers from the
     * preferences in the prepaid and postpaid categories, skipping duplicates. An exception is
     * logged and the list built so far is kept.
     */
    private void buildSuggestions(QuickRechargeResponseData responseData) {
        suggestions = new ArrayList<>();

        try {
            final UserManager userManager = UserManager.getInstance();
            if (userManager.getUserInfo() != null) {
                final String myNumber = userManager.getUserInfo().getMobileNumber();
                if (!TextUtils.isEmpty(myNumber)) {
                    final RechargeSuggestionData suggestion = new RechargeSuggestionData();
                    suggestion.number = myNumber;
                    suggestion.name = getString(R.string.tz_me_string);
                    suggestions.add(suggestion);
                    suggestionAdapter.setSuggestions(suggestions);
                }
            }
            if (responseData != null) {
                // Preferences in any other category id are skipped.
                for (final QuickRechargeResponseData.UserPreferences datum : responseData.preferences) {
                    switch (datum.categoryId) {
                        case CATEGORY_PREPAID_ID:
                        case CATEGORY_POSTPAID_ID:
                            RechargeSuggestionData suggestion = new RechargeSuggestionData();
                            suggestion.number = datum.rechargeNumber;
                            suggestion.name = datum.tag;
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

        } catch (final Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }

        // With fewer than three entries, the provider is asked for the rest. For example, having
        // only the user's own number requests 2 more, which reach RechargeMobileListHandlerB on
        // the main thread.
        if (suggestions.size() < 3) {
            //fill up to three suggestions
            SuggestionProvider.getSuggestions(3 - suggestions.size()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(RechargeMobileListHandlerB.create(this), RechargeMobileErrorHandlerA.instance());

        }
    }


    final void trackOperatorClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_selectoperator_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    final void trackCircleClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_selectcircle_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackContactFetched() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_number_fetched_from_contacts);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Sends a smart trigger event carrying the entered number as well as a click event.
     */
    private void trackNumberEntered(String number) {
        SmartTriggerEvent.newBuilder("recharge_mobile_number_entered", 1).
                putData("number", number).
                build().send();
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("prepaid_recharge").
                setAction(R.string.tz_recharge_mobile_enteredmobilenumber);
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * Needs a non-null operatorName; refreshUi calls it only after checking that the name is
     * non-empty.
     */
    private boolean isSpecialPlanOperator() {
        for (String operator : specialOperators) {
            if (rechargeData.operatorName.trim().equalsIgnoreCase(operator.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up operator, circle and mobile type for the given number.
     */
    private void fetchSeriesMapping(final String number) {
        // Shows progress, drops a cached bill that belongs to another number, then looks up the
        // series on an IO thread and delivers the result on the main thread.
        showProgress();
        Logger.log("post/pre", TAG);
        if (postpaidBill != null) {
            if (!TextUtils.isEmpty(postpaidBill.mobileNumber)) {
                if (!postpaidBill.mobileNumber.equalsIgnoreCase(number)) {
                    postpaidBill = null;
                }
            } else {
                postpaidBill = null;
            }
        }
        subscriptions.add(planService.getMobileSeries(number).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(RechargeMobileSeriesHandler.create(this), RechargeMobileThrowableHandler.create(this)));
    }


    /**
     * Clears the amount and its error, replaces rechargeData with an empty object, hides the info
     * section and redraws.
     */
    final void resetForm() {
        amountField.setText("");
        amountLayout.setError("");
        amountLayout.setErrorEnabled(false);
        rechargeData = new QuickRechargeData();
        ViewUtils.hide(infoLayout);
        refreshUi();
    }


    /**
     * Redraws the form from rechargeData. The circle text appears only for a prepaid number with a
     * known circle, the operator text needs both id and name, and browse plans gets the active
     * style only when both ids are set.
     */
    final void refreshUi() {
        if (rechargeData != null) {
            if (rechargeData.circleId != -1 && !TextUtils.isEmpty(rechargeData.circleName) && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                circleField.setText(rechargeData.circleName);
            } else {
                circleField.setText("");
            }
            if (rechargeData.operatorId != -1 && !TextUtils.isEmpty(rechargeData.operatorName)) {
                operatorField.setText(rechargeData.operatorName);
                clearInputErrors(operatorLayout);
            } else {
                operatorField.setText("");
            }
            if (rechargeData.operatorId != -1 && rechargeData.circleId != -1) {
                browsePlansView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity()));
                browsePlansView.setBackgroundResource(R.drawable.tz_browse_plan_background);
            } else {
                browsePlansView.setTextColor(android.support.v4.content.ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.light_gray_browse));
                browsePlansView.setBackgroundResource(R.drawable.tz_browse_plan_gray);
            }
            if (!TextUtils.isEmpty(rechargeData.mobileType)) {
                ViewUtils.show(simTypeGroup);
                if (PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    prepaidButton.setChecked(true);
                } else if (POSTPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    postpaidButton.setChecked(true);
                }
            }

            // The plan-type group appears only for a prepaid number whose operator is listed in
            // specialOperators, and only when recharge type, operator and mobile type are all set;
            // otherwise its visibility is left or hidden as shown.
            if (!TextUtils.isEmpty(rechargeData.rechargeType) && !TextUtils.isEmpty(rechargeData.operatorName) && !TextUtils.isEmpty(rechargeData.mobileType)) {
                if (isSpecialPlanOperator() && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
                    ViewUtils.show(rechargeTypeGroup);
                    rechargeTypeGroup.setEnabled(false);
                    if (TOPUP_TYPE.equalsIgnoreCase(rechargeData.rechargeType)) {
                        topupButton.setChecked(true);
                    } else if (SPECIAL_TYPE.equalsIgnoreCase(rechargeData.rechargeType)) {
                        specialButton.setChecked(true);
                    }
                    rechargeTypeGroup.setEnabled(true);
                } else {
                    ViewUtils.hide(rechargeTypeGroup);
                }
            }
            // True when the number has ten characters and shows no error, or for any first-time
            // user. For example, ten digits with an error showing give false, and an empty field
            // for a first-time user gives true.
            proceedController.setLoadingState((phoneNumberView.getText().length() != 10 ||
                    phoneNumberLayout.isErrorEnabled()) && !firstTimeUser ? false : true, 0);
        }
    }

    /**
     * Validates number, mobile type, operator, circle and amount fields.
     *
     * @return true if all conditions are met.
     */
    final boolean validateInputs() {
        // The checks run in order and stop at the first failure: number present, at least ten
        // characters and valid; mobile type chosen; operator named; circle named for prepaid;
        // amount accepted by AmountValidator. All four field errors are cleared only when every
        // check passes.
        if (!TextUtils.isEmpty(phoneNumberView.getText().toString()) && phoneNumberView.getText().toString().length() >= 10) {
            if (!AppUtils.isValidPhone(phoneNumberView.getText().toString().trim())) {
                phoneNumberLayout.setErrorEnabled(true);
                phoneNumberLayout.setError(getString(R.string.tz_enter_mobile_number_string));
                return false;
            }
        } else {
            phoneNumberLayout.setErrorEnabled(true);
            phoneNumberLayout.setError(getString(R.string.tz_enter_mobile_number_string));
            return false;
        }
        if (TextUtils.isEmpty(rechargeData.mobileType)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_select_prepaid_postpaid_string);
            return false;
        }
        if (TextUtils.isEmpty(rechargeData.operatorName)) {
            operatorLayout.setErrorEnabled(true);
            operatorLayout.setError(getString(R.string.tz_select_operator_string));
            return false;
        }
        // Postpaid numbers need no circle.
        if (TextUtils.isEmpty(rechargeData.circleName) && PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
            circleLayout.setErrorEnabled(true);
            circleLayout.setError(getString(R.string.tz_select_circle_string));
            clearInputErrors(amountLayout);
            return false;
        }
        final Pair<Boolean, String> result = AmountValidator.validate(rechargeData.operatorId, amountField.getText().toString(), rechargeData.mobileType, rechargeData.rechargeType);
        if (!result.first) {
            amountLayout.setErrorEnabled(true);
            amountLayout.setError(result.second);
            ZalretoApplication.getInstance().showToast(result.second);
            return false;
        }
        clearInputErrors(phoneNumberLayout, amountLayout, operatorLayout, circleLayout);
        return true;

    }


    /**
     * Shows the operator or circle picker for the given key; unknown keys show the operator picker.
     */
    private void showSelectionDialog(final String key) {
        // The circle picker receives the operator id as well as the mobile type.
        switch (key) {
            case OPERATOR_KEY:
                final Bundle operatorBundle = new Bundle();
                operatorBundle.putString("recharge_type", rechargeData.mobileType);
                final RechargeOperatorFragment operatorFragment = RechargeOperatorFragment.newInstance(operatorBundle);
                operatorFragment.show(getChildFragmentManager(), operatorFragment.getTag());
                break;

            case CIRCLE_KEY:
                final Bundle circleBundle = new Bundle();
                circleBundle.putString("recharge_type", rechargeData.mobileType);
                circleBundle.putInt("selected_operator_id", rechargeData.operatorId);
                final RechargeCircleFragment circleFragment = RechargeCircleFragment.newInstance(circleBundle);
                circleFragment.show(getChildFragmentManager(), circleFragment.getTag());
                break;

            default:
                final Bundle bundle = new Bundle();
                bundle.putString("recharge_type", rechargeData.mobileType);
                final RechargeOperatorFragment fragment = RechargeOperatorFragment.newInstance(bundle);
                fragment.show(getChildFragmentManager(), fragment.getTag());
                break;
        }

    }

    /**
     * Convenience method to start Browse Plan information dialog for selection of plans.
     */
    final void showBrowsePlans() {
        // Needs operator and circle ids other than 0 and non-empty names, and shows a toast
        // otherwise. The dialog gets request code 1000, which onBrowsePlanSelected checks, and
        // category 0.
        final Bundle bundle = new Bundle();
        final int operatorId = rechargeData.operatorId;
        final int circleId = rechargeData.circleId;
        final String operator = rechargeData.operatorName;
        final String circle = rechargeData.circleName;
        if (operatorId == 0 || circleId == 0 || TextUtils.isEmpty(operator) || TextUtils.isEmpty(circle)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_enter_operator_circle_details_string);
        } else {
            bundle.putInt("operatorId", operatorId);
            bundle.putInt("circleId", circleId);
            bundle.putInt("category", 0);
            bundle.putInt("requestCode", 1000);
            final RechargeBrowsePlansBaseFragment browsePlansFragment = RechargeBrowsePlansBaseFragment.newInstance(bundle);
            browsePlansFragment.show(getChildFragmentManager(), RechargeBrowsePlansBaseFragment.class.getName());
        }
    }


    /**
     * A positive product id, set from browse plans or an earlier check, skips the lookup.
     * Otherwise operator, circle, mobile type, amount and recharge type are sent to find a
     * product, and errors pass through NetworkModule's error transformer first.
     */
    final void submitRecharge() {
        if (rechargeData.productId > 0) {
            applyFormValues();
        } else {
            showProgress();
            final HashMap<String, String> params = new HashMap<>();
            params.put("operator_id", Integer.toString(rechargeData.operatorId));
            params.put("circle_id", Integer.toString(rechargeData.circleId));
            params.put("mobile_type", rechargeData.mobileType);
            params.put("amount", amountField.getText().toString());
            params.put("recharge_type", rechargeData.rechargeType);
            subscriptions.add(planService.getMobileProduct(params).
                    subscribeOn(rx.schedulers.Schedulers.io()).
                    observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                    compose(NetworkModule.errorTransformer()).
                    subscribe(RechargeMobileResponseHandler.create(this), RechargeMobileErrorHandlerF.create(this)));
        }
    }


    /**
     * Copies the visible number and amount into rechargeData. Prepaid numbers then go to
     * requestRechargeWithOptions and every other type to requestRechargeQuote.
     */
    final void applyFormValues() {
        rechargeData.number = phoneNumberView.getText().toString();
        rechargeData.amount = amountField.getText().toString();
        if (PREPAID_TYPE.equalsIgnoreCase(rechargeData.mobileType)) {
            requestRechargeWithOptions(rechargeData);
        } else {
            requestRechargeQuote(rechargeData);
        }
    }


    /**
     * Records the proceed click with number, operator and amount as its labels.
     */
    private void trackRechargeClick(final String number, final String operator, final String amount) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_recharge_clicked).
                setLabel(number).
                setSecondaryLabel(operator).
                setTertiaryLabel(amount);

        ClickEvents.sendBasicClick(builder);
    }

    private void trackBrowsePlansClick(final String operator, final String circle) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_browseplans_clicked).
                setLabel(operator).
                setSecondaryLabel(circle);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * A selected recharge goes through the preset path, so it also becomes presetData and its
     * amount is protected from resets.
     */
    @Override
    public void onRechargeSelected(RechargeRequest rechargeRequestData) {
        applyPresetData(rechargeRequestData);
    }

    /**
     * A picked operator resets to top-up with no product, clears the operator and amount errors,
     * and runs the postpaid bill check again, which for a BSNL postpaid number may fill the
     * amount.
     */
    @Override
    public void onOperatorSelected(OperatorItem operatorItem) {
        if (operatorItem != null) {
            rechargeData.operatorName = operatorItem.getAlias();
            rechargeData.operatorId = operatorItem.getId();
            rechargeData.rechargeType = "Topup";
            rechargeData.productId = -1;
            clearInputErrors(amountLayout, operatorLayout);
            trackOperatorSelected(rechargeData.operatorName);
            refreshUi();
            refreshPostpaidBill();
        }
    }


    /**
     * Acts only for a BSNL postpaid number without a number error. A cached bill is shown at once,
     * and a due amount fills and locks the amount field; without a cached bill, the bill is
     * fetched. In every other case, an amount that did not come from a preset is cleared and the
     * tooltip icon hidden.
     */
    final void refreshPostpaidBill() {
        if (!TextUtils.isEmpty(rechargeData.operatorName) && POSTPAID_TYPE == rechargeData.mobileType && !phoneNumberLayout.isErrorEnabled() && "bsnl".equalsIgnoreCase(rechargeData.operatorName)) {
            if (postpaidBill != null) {
                String tooltipContent = null;
                if (postpaidBill.isBillDue) {
                    amountField.setText(String.valueOf(postpaidBill.dueAmount));
                    amountField.setEnabled(false);
                    tooltipContent = getString(R.string.tz_bsnl_postpaid_bill_tooltip_info);
                } else {
                    tooltipContent = getString(R.string.tz_bsnl_postpaid_bill_tooltip_error);
                }
                ViewUtils.show(tooltipImage);
                showTooltip(tooltipContent);

            } else {
                fetchBsnlBill();

            }
        } else {
            resetAmountIfNoPreset();
        }
    }


    /**
     * Fetches the bill for the current number text, showing progress and the tooltip icon while it
     * loads.
     */
    private void fetchBsnlBill() {
        showProgress();
        ViewUtils.show(tooltipImage);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(planService.getPostpaidBill(phoneNumberView.getText().toString())).subscribe(
                RechargeMobileBillHandler.create(this), RechargeMobileErrorHandlerG.create(this)));
    }

    /**
     * Caches a non-null bill and, when a bill is due, locks the amount to the due figure. A null
     * response, or no bill due, shows the error tooltip text.
     */
    static void logBillFetched(final RechargeMobileFragment fragment, final PostpaidBillData response) {
        String content = null;
        if (response != null) {
            fragment.postpaidBill = response;
            if (response.isBillDue) {
                fragment.amountField.setText(String.valueOf(response.dueAmount));
                fragment.amountField.setEnabled(false);
                content = fragment.getString(R.string.tz_bsnl_postpaid_bill_tooltip_info);
            } else {
                content = fragment.getString(R.string.tz_bsnl_postpaid_bill_tooltip_error);
            }
        }
        fragment.showTooltip(TextUtils.isEmpty(content) ? fragment.getString(R.string.tz_bsnl_postpaid_bill_tooltip_error) : content);
        fragment.hideProgress();
    }


    private void trackOperatorSelected(String operator) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_selectoperator_operatorselected).
                setLabel(operator);
        ClickEvents.sendBasicClick(builder);
    }


    private void trackCircleSelected(String circle) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("recharge").
                setSubCategory("mobile_recharge").
                setAction(R.string.tz_recharge_mobile_selectcircle_circleselected).
                setLabel(circle);
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * A picked circle drops any product id and redraws; unlike an operator pick, it leaves the
     * recharge type as it is.
     */
    @Override
    public void onCircleSelected(RechargeOperatorInfo.RechargeCircle rechargeCircle) {
        if (rechargeCircle != null) {
            rechargeData.circleName = rechargeCircle.getAlias();
            rechargeData.circleId = rechargeCircle.getId();
            rechargeData.productId = -1;
            clearInputErrors(circleLayout);
            trackCircleSelected(rechargeCircle.getAlias());
            refreshUi();
        }
    }


    /**
     * Puts the text into a newly inflated tooltip view, builds the tooltip from the icon, that
     * view and the tooltip container, and keeps the result in tooltip for dismissTooltip. Any
     * failure, including a fragment that has no view, is only logged.
     */
    final void showTooltip(final String content) {
        try {
            final FrameLayout tooltipLayout = (FrameLayout) getView().findViewById(R.id.tz_tooltip_viewgroup);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.tz_tooltip_layout, null);
            ((com.zalreto.view.TextView) view.findViewById(R.id.tooltip_textview)).setText(content);
            final int size = AppUtils.dpToPxSystem(10);
            final com.d.a.d_2.d_3 border = new com.d.a.d_2.d_3(size, size, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_medium));
            tooltip = new com.d.a.d_2.a_2(getContext()).a(tooltipImage, 1).a(view).b(true).
                    a(border).
                    a(tooltipLayout).
                    a(4).b();
        } catch (final Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }


    /**
     * Does nothing while a preset amount exists. Otherwise it enables the field again, since a due
     * bill may have disabled it, clears the text and hides the tooltip icon; exceptions are
     * logged.
     */
    final void resetAmountIfNoPreset() {
        try {
            if (presetData == null || TextUtils.isEmpty(presetData.amount)) {
                amountField.setEnabled(true);
                amountField.setText("");
                ViewUtils.hide(tooltipImage);
            }
        } catch (final Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * A null tooltip is skipped and exceptions are logged, so callers need not check whether a
     * tooltip was ever shown.
     */
    final void dismissTooltip() {
        try {
            if (tooltip != null) {
                tooltip.b();
            }
        } catch (final Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }

    }
}
