/*
 * Runs the wallet top-up screen: the user picks or types an amount, optionally applies a coupon,
 * has the amount validated, and then starts checkout. The Mosby LCE base calls
 * onNewViewStateInstance, which asks the presenter for an AddMoneyPreference. showAnimatedData and
 * showData then fill the form, build the denomination radio buttons and reveal the form after two
 * seconds. Typing is debounced and passed to submitAmount, and the proceed button leads to
 * requestAddMoney. Results come back through onValidateResponse and onInitiateCheckoutResponse.
 * The fields preference and appliedCoupon are shared by all of these steps, along with three
 * PublishSubjects the presenter reads through the getters. Every Rx subscription goes into one
 * CompositeSubscription, which is disposed in onDestroy.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.ThemeUtils;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.tapzocash.AddMoneyPresenter;
import com.zalreto.tapzocash.AddMoneyViewState;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.data.AddMoneyCheckoutRequest;
import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.data.AddMoneyValidateRequest;
import com.zalreto.tapzocash.data.AddMoneyValidateResponse;
import com.zalreto.tapzocash.data.AddValvaroCashInitiateCheckoutResponse;
import com.zalreto.tapzocash.contract.AddMoneyView;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import host.provider.common.CommonHeaderProvider;
import in.garmefen.mvp.lce.MvpLceFragment;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.cabs.ConfirmationDialog;
import modularity.cabs.CustomDotsProgressBar;
import modularity.subscription.SubscriptionBenefitView;

public class AddValvaroCashFragment extends MvpLceFragment<AddMoneyView, AddMoneyPresenter, AddMoneyPreference> implements AddMoneyView
{
    private static final String TAG = AddValvaroCashFragment.class.getSimpleName();

    private SubscriptionBenefitView subscriptionBenefitView;

    /**
     * Concatenating with an empty string turns any object, null included, into text before it is
     * logged, so callers can pass non-String values.
     */
    private static void logDebug(Object message)
    {
        Logger.debug(TAG, "" + message);
    }

    /**
     * Many paths toggle this button. Each keystroke, submitAmount and showAmountError disable it.
     * A valid validation response, an applied coupon, setFormEnabled(true) and dismissing a
     * confirm dialog enable it again.
     */
    Button proceedButton;
    RadioGroup recommendedGroup;

    /**
     * Inclusive lower bound checked by isValidAmount. An empty field is treated as 0 in
     * showAmountError, so it gets the minimum-amount message.
     */
    private final int MIN_AMOUNT = 10;
    /**
     * Hard upper bound; isValidAmount also caps the amount at preference.topupLimit, so the
     * effective ceiling is the smaller of the two.
     */
    private final int MAX_AMOUNT = 10_000;

    TextView enterAmountText;
    private ErrorView errorView;
    private View loadingView;
    private View contentView;
    private TextView convenienceFeeText;
    private TextView convenienceFeeSubText;
    /**
     * Filled from preference.denominations in showData. Both text-change handlers call contains on
     * it to decide whether a radio button should stay checked.
     */
    public List<Integer> recommendedAmounts;
    private TextView currentBalanceText;
    private TextView strikedConvenienceFeeText;
    private ImageView balanceInfoIcon;
    private TextView balanceLimitInfoText;
    /**
     * Holds the fragment arguments only when the bundle has at least one key. When set, its
     * "amount" string replaces the recommended amount in showData, and no recommendation toast is
     * shown.
     */
    Bundle initialArgs;
    EditText amountInput;
    TextView amountErrorText;
    private TextView unusedText;
    private View unusedView;
    private View unusedContainer;
    private View openCouponsLayout;
    private View couponAppliedLayout;
    private View editCouponButton;
    /**
     * Owns every subscription created in this fragment, including the two-second reveal timer.
     * NetworkModule disposes it in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Shared so that both the debounced validation subscriber and the per-keystroke subscriber are
     * fed by one text-change source.
     */
    private rx.Observable<CharSequence> amountChanges;
    CustomDotsProgressBar dotsProgressBar;
    View addMoneyLayout;
    private TextView quickPaymentDescText;
    private View couponLayout;
    private TextView valvaroCashBalanceText;
    /**
     * Most recent dialog built by showConfirmDialog; its show listener reads this field to restyle
     * the buttons.
     */
    AlertDialog alertDialog;
    /**
     * Last checkout response handed to onInitiateCheckoutResponse.
     */
    private AddValvaroCashInitiateCheckoutResponse paymentData;

    public static AddValvaroCashFragment newInstance()
    {
        AddValvaroCashFragment fragment = new AddValvaroCashFragment();
        return fragment;
    }

    public AddValvaroCashFragment()
    {
    }

    /**
     * onCreateView adds to subscriptions, so it must exist before the view is built. That is why
     * it is created here rather than later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        trackLanding();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // An empty arguments bundle is stored as null, so later checks of initialArgs mean only
        // "no preset amount was passed".
        initialArgs = getArguments().keySet().size() > 0 ? getArguments() : null;
        // The formatter is needed in onCreateView to fill the balance, quick-payment and step-six
        // labels.
        priceFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
    }

    private void trackLanding()
    {
        // The landing source comes from the host activity's intent; when the extra is absent the
        // event value is sent as an empty string.
        String landingSource = getActivity().getIntent().getStringExtra("landing_source");
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue(landingSource == null ? "" : landingSource)
                .setAction(R.string.tz_add_money_landing);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Binds every view, then wires all clicks and text changes as RxBinding streams. The coupon
     * subscription and the selection-blocking callback are set up last, once all views are bound.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tz_frag_add_valvaro_cash, container, false);

        contentView = view.findViewById(R.id.content_view);
        errorView = (ErrorView) view.findViewById(R.id.add_cash_error_view);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        loadingView = view.findViewById(R.id.add_cash_loading_view);
        balanceLimitInfoText = (TextView) view.findViewById(R.id.balance_limit_info_tv);
        currentBalanceText = (TextView) view.findViewById(R.id.current_balance_tv);
        convenienceFeeText = (TextView) view.findViewById(R.id.convenience_fee_tv);
        strikedConvenienceFeeText = (TextView) view.findViewById(R.id.striked_convenience_fee_tv);
        convenienceFeeSubText = (TextView) view.findViewById(R.id.convenience_fee_sub_text);
        proceedButton = (Button) view.findViewById(R.id.add_cash_proceed_to_pay);
        recommendedGroup = (RadioGroup) view.findViewById(R.id.add_cash_recommended_ll);
        openCouponsLayout = view.findViewById(R.id.open_coupons_layout);
        amountInput = (EditText) view.findViewById(R.id.added_cash_input_et);
        amountErrorText = (TextView) view.findViewById(R.id.entered_amount_error_tv);
        balanceInfoIcon = (ImageView) view.findViewById(R.id.balance_info_icon_iv);
        dotsProgressBar = (CustomDotsProgressBar) view.findViewById(R.id.dot_progressbar);
        couponAppliedLayout = view.findViewById(R.id.coupon_applied_layout);
        addMoneyLayout = view.findViewById(R.id.add_money_layout);
        editCouponButton = view.findViewById(R.id.cta_edit_coupon);
        enterAmountText = (TextView) view.findViewById(R.id.add_valvaro_cash_enter_amount_tv);
        giftVoucherText = (TextView) view.findViewById(R.id.add_valvaro_cash_gift_voucher);
        giftVoucherContainer = view.findViewById(R.id.gift_voucher_container);
        recommendedLabel = view.findViewById(R.id.recommended_textView);
        convenienceFeeInfoIcon = (ImageView) view.findViewById(R.id.convenience_fee_info_icon);
        quickPaymentDescText = (TextView) view.findViewById(R.id.add_valvaro_textview);
        howToStep6Text = (TextView) view.findViewById(R.id.add_valvaro_cash_step_6);
        appliedCouponDescText = (TextView) view.findViewById(R.id.desc_applied_coupon);
        subscriptionBenefitView = (SubscriptionBenefitView) view.findViewById(R.id.tz_subscription_benefit_view);
        valvaroCashBalanceText = (TextView) view.findViewById(R.id.add_cash_valvaro_cash_balance);
        couponLayout = view.findViewById(R.id.coupon_layout);

        balanceInfoIcon.setVisibility(View.VISIBLE);
        // The strike-through flag is OR-ed with anti-aliasing because setPaintFlags replaces all
        // flags, and the old fee should still render smoothly.
        strikedConvenienceFeeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Retry simply reloads the preference through the presenter, which restarts the same
        // loading path as the first visit.
        errorView.setRetryListener(retryView -> {
            getTypedPresenter().loadData();
        });
        // Tints the fee-info icon with the theme's accent colour so it matches the current theme.
        AppUtils.applyColorFilter(convenienceFeeInfoIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, convenienceFeeInfoIcon.getContext()));

        // share() lets the two subscribers below use one text watcher instead of each attaching
        // its own.
        amountChanges = com.jakewharton.rxbinding.widget.RxTextView.textChanges(amountInput).share();

        // Each of these three strings has a format slot filled by the same formatter label.
        valvaroCashBalanceText.setText(String.format(getString(R.string.tz_valvaro_cash_bal), priceFormatter.getLabel(2)));
        quickPaymentDescText.setText(String.format(getString(R.string.tz_add_valvaro_cash_quick_payment_desc), priceFormatter.getLabel(2)));
        howToStep6Text.setText(String.format(getString(R.string.tz_add_valvaro_cash_how_to_add_money_step_6_desc), priceFormatter.getLabel(2)));

        subscriptions.add(
                com.jakewharton.rxbinding.view.RxView.clicks(convenienceFeeInfoIcon).subscribe(aVoid -> {
                    showConvenienceFeeInfo();
                })
        );

        subscriptions.add(
                com.jakewharton.rxbinding.view.RxView.clicks(giftVoucherContainer).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            trackGiftVoucherClick();
                            showGiftVoucherDialog();
                        }, error -> {

                        })
        );

        // Validates the typed amount once typing has settled
        subscriptions.add(amountChanges
                .skip(1)
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // textChanges emits the current text on subscribe, and skip(1) drops that
                    // emission. With the one-second debounce, only the text present after a pause
                    // reaches this point. For example, typing 5, 50 and 500 quickly produces a
                    // single emission for "500".
                    String amount = amountInput.getText().toString();
                    // Keeps the cursor at the end, which matters when the text was set from a
                    // radio button or preset.
                    amountInput.setSelection(amount.length());
                    // A typed amount that is not a listed denomination clears the radio selection.
                    // For example, with denominations [100, 500], typing 250 unchecks everything,
                    // while typing 500 leaves the matching button checked.
                    if (TextUtils.isEmpty(amount) || !recommendedAmounts.contains(Integer.valueOf(amount)))
                    {
                        recommendedGroup.clearCheck();
                    }
                    // Only an in-range amount is sent for server validation. Anything else shows
                    // the inline error and leaves proceed disabled.
                    if (isValidAmount(amount))
                    {
                        trackDenominationAdded(amount);
                        amountErrorText.setVisibility(View.GONE);
                        submitAmount();
                    }
                    else
                    {
                        showAmountError(amount);
                    }
                }, throwable -> {

                }));

        // Taps on the amount field are only tracked; focus and the keyboard are left to the
        // EditText.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(amountInput).subscribe(
                onClickListener -> {
                    trackEnterAmountClick();
                }, err -> {

                }
        ));

        // This undebounced subscriber disables proceed on every keystroke, so a validation result
        // for an older amount cannot be used for checkout. The button comes back only when
        // onValidateResponse reports the new amount valid.
        subscriptions.add(
                amountChanges.skip(1)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(sq -> {
                            String amount = amountInput.getText().toString();
                            amountInput.setSelection(amount.length());
                            proceedButton.setEnabled(false);
                            if (TextUtils.isEmpty(amount) || !recommendedAmounts.contains(Integer.valueOf(amount)))
                            {
                                recommendedGroup.clearCheck();
                            }
                        }, e -> {

                        })
        );

        // Debouncing the clicks means only the last tap of a rapid burst acts, one second after
        // it. A blocked wallet gets the upgrade dialog instead of a checkout.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(proceedButton)
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (ValvaroCashManager.getConfig().blocked)
                    {
                        showUpgradeDialog();
                    }
                    else
                    {
                        String amount = amountInput.getText().toString();
                        // The amount is checked again at click time because the field may have
                        // changed since the last validation.
                        if (!isValidAmount(amount))
                        {
                            showAmountError(amount);
                        }
                        else
                        {
                            // proceedToPay only records analytics. requestAddMoney(false) sends
                            // the actual checkout request and keeps any applied coupon.
                            proceedToPay(amount, appliedCoupon == null ? "" : appliedCoupon.couponCode);
                            requestAddMoney(false);
                        }
                    }
                }, e -> {

                })
        );

        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(openCouponsLayout).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    trackCouponListingClick();
                    String amountString = amountInput.getText().toString();
                    // An empty field counts as 0, which isValidAmount rejects, so the coupon list
                    // opens only for an in-range amount.
                    int amount = TextUtils.isEmpty(amountString) ? 0 : Integer.valueOf(amountString);
                    if (!isValidAmount(amountString))
                    {
                        showAmountError(amountString);
                    }
                    else
                    {
                        // A null coupon in the pair marks a fresh coupon listing, unlike the edit
                        // path, which sends the coupon already applied.
                        amountSubject.onNext(new Pair<Integer, CouponVerifyResponse>(amount, null));
                    }
                }, e -> {

                })
        );

        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(balanceInfoIcon)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    trackLimitInfoClick();
                    showUpgradeOrLimitsDialog();
                }, e -> {

                })
        );

        // Editing an applied coupon emits the current amount with the current coupon on
        // amountSubject. Unlike the coupon-listing path, the amount is not validated first.
        subscriptions.add(
                com.jakewharton.rxbinding.view.RxView.clicks(editCouponButton)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            String amountString = amountInput.getText().toString();
                            int amount = TextUtils.isEmpty(amountString) ? 0 : Integer.valueOf(amountString);
                            amountSubject.onNext(new Pair<>(amount, appliedCoupon));
                        }, throwable -> {

                        })
        );

        // Must follow view binding, because the coupon handler touches the coupon layouts and the
        // recommended label.
        subscribeCouponUpdates();
        setupActionModeCallback();
        return view;
    }

    /**
     * The dialog text comes from preference.convenienceSubText, which onValidateResponse
     * overwrites, so it shows the fee note from the most recent validation.
     */
    final void showConvenienceFeeInfo()
    {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance("Convenience Fee",
                preference.convenienceSubText, "Ok", null);
        getChildFragmentManager().beginTransaction().add(dialog, "CONVENIENCE_FEE_INFO").commit();
    }

    final void trackLimitInfoClick()
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "")
                .setAction(R.string.tz_valvaro_cash_limit_info_icon_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * The call-to-action opens the upgrade activity; the dialog is added as a child fragment under
     * a fixed tag.
     */
    final void showUpgradeDialog()
    {
        ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance("Upgrade to Add Money", ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
        dialog.setActionListener(dialogType -> {
            startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class));
        });
        getChildFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
    }

    /**
     * Records which button of the limits or upgrade dialog was pressed, using the button label as
     * the event value.
     */
    private void trackDialogCta(String label)
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue(label)
                .setAction(R.string.tz_valvaro_cash_limit_info_icon_dialog_cta_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Shown as a child fragment, so it is tied to this fragment's lifecycle.
     */
    final void showGiftVoucherDialog()
    {
        AddValvaroCashGiftVoucherFragment fragment = AddValvaroCashGiftVoucherFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(fragment, "valvaro_cash_gift_voucher_dialog")
                .commit();
    }

    final void trackGiftVoucherClick()
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue("true")
                .setAction(R.string.tz_my_valvaro_cash_gift_voucher_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }


    /**
     * Sends two analytics events and nothing else; the payment request itself is made by
     * requestAddMoney right after this call.
     */
    final void proceedToPay(String amount, String couponCode)
    {
        SmartTriggerEvent.newBuilder("valvaro_cash_proceed_to_pay_clicked", 1)
                .putData("amount", amount)
                .putData("couponCode", couponCode)
                .build().send();

        // When a coupon is applied, a 1 or 0 is appended to its code depending on whether it
        // matches the auto-applied preset code, ignoring case. For example, preset "SAVE10"
        // applied gives "SAVE101", and any other applied code gets a trailing 0.
        couponCode = appliedCoupon != null && appliedCoupon.couponCode != null ? couponCode + (appliedCoupon.couponCode.equalsIgnoreCase(presetCouponCode) ? 1 : 0) : couponCode;
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // The metric is the last fee accepted by a valid validation, or 0.0 when none has arrived
        // yet.
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue(amount).setExtra(couponCode)
                .setMetric((convenienceFee == null ? 0.0 : convenienceFee.doubleValue()) + "")
                .setAction(R.string.tz_add_tz_cash_proceed_to_pay_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void trackEnterAmountClick()
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue(amountInput.getText().toString())
                .setAction(R.string.tz_add_tz_cash_enter_amount_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    final void trackCouponListingClick()
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "")
                .setAction(R.string.tz_valvaro_cash_coupon_listing_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Fired from the debounced validator each time a typed amount passes the range check.
     */
    private void trackDenominationAdded(String amount)
    {
        SmartTriggerEvent.newBuilder("valvaro_cash_added_denomination", 1)
                .putData("amount", amount)
                .build().send();
    }

    /**
     * Returning false from onCreateActionMode cancels the selection action mode, so the copy, cut
     * and paste toolbar never appears on the amount field.
     */
    private void setupActionModeCallback()
    {
        amountInput.setCustomSelectionActionModeCallback(new ActionMode.Callback()
        {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item)
            {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode)
            {

            }
        });
    }

    /**
     * Chooses the inline error text by range. With a top-up limit of 5000: "5" shows the minimum
     * message, "7000" (above the limit and below 10000) shows the maximum message, and "20000"
     * shows the top-up limit message.
     */
    private void showAmountError(String amount)
    {
        amountErrorText.setVisibility(View.VISIBLE);
        int amountInt = TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount);
        if (amountInt < MIN_AMOUNT)
            amountErrorText.setText("Min topup amount is ₹" + MIN_AMOUNT);
        else if (amountInt > preference.topupLimit && amountInt < MAX_AMOUNT)
            amountErrorText.setText("Max topup amount is ₹" + MAX_AMOUNT);
        else
            amountErrorText.setText("Your topup limit is ₹" + preference.topupLimit);
        // Proceed stays disabled until a later valid validation or a dialog dismissal turns it
        // back on.
        proceedButton.setEnabled(false);
    }

    /**
     * Builds the checkout request from the field and the applied coupon. Passing true drops the
     * coupon code, which is what the Proceed button of the confirm dialog does, but the
     * partner-coupon flag is still copied from appliedCoupon. The loading view and the disabled
     * form stay in place until onInitiateCheckoutResponse calls setLoadingState(false).
     */
    private void requestAddMoney(boolean addWithoutCoupon)
    {
        setLoadingState(true);
        AddMoneyCheckoutRequest request = new AddMoneyCheckoutRequest();
        request.subscribedUser = preference.subscribedUser;
        request.orderType = "VALVARO_WALLET";
        // The same fixed company id is sent by submitAmount with its validation request.
        request.chatInfo.companyId = 6388;
        request.promotion.partnerCoupon = appliedCoupon == null ? null : appliedCoupon.isPartnerCoupon;
        request.promotion.couponCode = appliedCoupon == null || addWithoutCoupon ? null : appliedCoupon.couponCode;
        request.orderSource = "MOBILE_APP";

        AddMoneyCheckoutRequest.CartLineItem lineItem = new AddMoneyCheckoutRequest.CartLineItem();
        lineItem.quantity = 1;
        // Parsed straight from the field; the caller has already checked the text with
        // isValidAmount.
        lineItem.price = Integer.valueOf(amountInput.getText().toString());
        request.cartLineItems.add(lineItem);
        // Kept for the payments-page event sent once a valid checkout response arrives.
        lastEnteredAmount = lineItem.price;

        getTypedPresenter().verifyUpgrade(request);
    }

    /**
     * Every coupon emitted on couponSubject becomes appliedCoupon. Screen updates happen only for
     * non-subscribers, because for subscribers showData and onValidateResponse hide both coupon
     * layouts.
     */
    private void subscribeCouponUpdates()
    {
        subscriptions.add(
                couponSubject.subscribe(
                        response -> {
                            appliedCoupon = response;
                            if (!preference.subscribedUser)
                            {
                                applyCouponResponse(response);
                            }
                        },
                        throwable -> {

                        }
                )
        );
    }

    /**
     * An applied coupon switches from the "open coupons" row to the applied-coupon row and
     * re-enables proceed. A rejected one restores the open row and clears appliedCoupon.
     */
    private void applyCouponResponse(CouponVerifyResponse response)
    {
        trackCouponEdit(response);
        if (response.couponApplied)
        {
            recommendedLabel.setVisibility(showRecommendedLabel ? View.VISIBLE : View.GONE);
            appliedCouponDescText.setText(response.couponDesc);
            openCouponsLayout.setVisibility(View.GONE);
            couponAppliedLayout.setVisibility(View.VISIBLE);
            proceedButton.setEnabled(true);
            trackCouponApplied(showRecommendedLabel);
            // The recommended label is one-shot. The first applied coupon after an auto-apply is
            // tracked with "1" and shows the label; the flag is then cleared, so later coupons are
            // tracked with "0" and hide it.
            if(showRecommendedLabel)
                showRecommendedLabel = false;
            // Remembered so the next trackCouponEdit can report the previous code as its label.
            appliedCouponCode = response.couponCode;
        }
        else
        {
            recommendedLabel.setVisibility(showRecommendedLabel ? View.VISIBLE : View.GONE);
            appliedCouponDescText.setText("");
            appliedCoupon = null;
            openCouponsLayout.setVisibility(View.VISIBLE);
            couponAppliedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records a coupon change: the label is the previously applied code (empty at first) and the
     * value is the newly received one.
     */
    private void trackCouponEdit(CouponVerifyResponse response)
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(appliedCouponCode).setValue(response.couponCode)
                .setAction(R.string.tz_valvaro_cash_coupon_applied_edit_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCouponApplied(boolean isRecommendedCoupon)
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(appliedCoupon == null ? "" : appliedCoupon.couponCode).setValue(isRecommendedCoupon ? "1" : "0")
                .setAction(R.string.tz_valvaro_cash_coupon_applied);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends the typed amount and current coupon for validation; proceed stays disabled until
     * onValidateResponse reports a valid result. Callers must have validated the field text,
     * because it is parsed without a guard.
     */
    public final void submitAmount()
    {
        proceedButton.setEnabled(false);
        AddMoneyValidateRequest request = new AddMoneyValidateRequest();
        request.topupAmount = Integer.valueOf(amountInput.getText().toString());
        request.couponCode = appliedCoupon == null ? null : appliedCoupon.couponCode;
        request.companyId = 6388;
        request.subscribedUser = preference.subscribedUser;
        getTypedPresenter().addMoney(request);
    }

    /**
     * Mosby keeps this view state across configuration changes; showAnimatedData stores later
     * preferences in it.
     */
    @Override
    public ViewState createViewState()
    {
        return new AddMoneyViewState();
    }

    /**
     * Called only when no retained view state exists, so the preference is fetched once per fresh
     * screen.
     */
    @Override
    public void onNewViewStateInstance()
    {
        logDebug("onNewViewStateInstance");
        getTypedPresenter().loadData();
    }

    /**
     * The first preference is stored and shown directly. A later one is also written into the view
     * state, and applyPreference resets the coupon and denomination UI before showData rebuilds
     * it.
     */
    @Override
    public void showAnimatedData(AddMoneyPreference data)
    {
        super.showAnimatedData(data);
        if (this.preference == null)
        {
            this.preference = data;
            showData(data);
        }
        else
        {
            ((AddMoneyViewState) getViewState()).preference = data;
            applyPreference(data);
            showData(data);
        }
    }

    /**
     * Removing the old radio buttons stops showData's loop from adding a second set. Pushing null
     * to the activity's coupon subject tells it that no coupon is applied anymore.
     */
    private void applyPreference(AddMoneyPreference preference)
    {
        this.preference = preference;
        recommendedGroup.removeAllViews();
        couponAppliedLayout.setVisibility(View.GONE);
        recommendedLabel.setVisibility(showRecommendedLabel ? View.VISIBLE : View.GONE);
        openCouponsLayout.setVisibility(View.VISIBLE);
        appliedCoupon = null;
        ((AddValvaroCashActivity) getActivity()).couponVerifySubject.onNext(appliedCoupon);
    }

    /**
     * Hides the content view so the spinner is the only thing shown while the preference loads.
     */
    @Override
    public void showLoading()
    {
        super.showLoading();
        getLoadingView().setVisibility(View.VISIBLE);
        getDataAnimatedView().setVisibility(View.GONE);
    }

    private TextView noInternetText;

    /**
     * The network error text is set each time the base class asks for the error view.
     */
    @Override
    public View getErrorView()
    {
        noInternetText.setText(getResources().getString(R.string.tz_network_error_text));
        return errorView;
    }

    @Override
    @NonNull
    public AddMoneyPresenter getPresenter()
    {
        return getTypedPresenter();
    }

    /**
     * Narrows Mosby's presenter to the concrete type so the typed methods can be called without
     * casting at each site.
     */
    @NonNull
    public AddMoneyPresenter getTypedPresenter()
    {
        return (AddMoneyPresenter) super.getPresenter();
    }


    /**
     * Returns the error view set to type 0 with the preference-load failure message.
     */
    @Override
    public View getContentView()
    {
        errorView.setErrorType(0);
        noInternetText.setText(getString(R.string.tz_pref_loading_fail));
        return errorView;
    }

    @Override
    public View getDataView()
    {
        return contentView;
    }

    @Override
    public View getDataAnimatedView()
    {
        return contentView;
    }

    @Override
    public View getEmptyView()
    {
        return errorView;
    }

    @Override
    public View getLoadingView()
    {
        return loadingView;
    }

    @Override
    public AddMoneyPresenter createPresenter()
    {
        return new AddMoneyPresenter();
    }


    /**
     * True while an auto-applied coupon is pending display; applyCouponResponse clears it after
     * the first applied coupon.
     */
    private boolean showRecommendedLabel;
    private View giftVoucherContainer;
    private TextView giftVoucherText;
    /**
     * Fee from the last valid validation response, used only as the analytics metric in
     * proceedToPay.
     */
    private BigDecimal convenienceFee;

    private View recommendedLabel;
    private ImageView convenienceFeeInfoIcon;
    private CommonHeaderProvider priceFormatter;
    private TextView appliedCouponDescText;
    public rx.subjects.PublishSubject<com.zalreto.coupons.CouponsSelection> couponEvents;

    private TextView howToStep6Text;

    /**
     * Fills the form from a freshly loaded preference: balance, fee, struck fee, recommended
     * amount and one radio button per denomination. The form is disabled and hidden behind
     * animated dots for two seconds. Afterwards the coupon section is set up for subscribers, for
     * an auto-applied coupon, or left open.
     */
    @Override
    public void showData(AddMoneyPreference preference)
    {
        dotsProgressBar.setVisibility(View.VISIBLE);
        addMoneyLayout.setVisibility(View.INVISIBLE);
        dotsProgressBar.startAnimation();
        enterAmountText.setText("Fetching best amount for you");
        recommendedAmounts = preference.denominations;
        int balance = ValvaroCashManager.getCashCount();
        currentBalanceText.setText(getString(R.string.tz_rupees_unicode) + balance);
        convenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + preference.convenienceFee);
        convenienceFeeText.setVisibility(View.VISIBLE);
        convenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + preference.convenienceFee);

        // The struck fee appears only when it is present and non-zero; INVISIBLE keeps its space
        // in the layout.
        if (preference.strikedConvenienceFee != null && preference.strikedConvenienceFee.doubleValue() != 0.0)
        {
            strikedConvenienceFeeText.setVisibility(View.VISIBLE);
            strikedConvenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + preference.strikedConvenienceFee);
        }
        else
        {
            strikedConvenienceFeeText.setVisibility(View.INVISIBLE);
        }

        // Setting the text fires amountChanges, so the recommended amount is validated
        // automatically once the one-second debounce passes.
        amountInput.setText(String.valueOf(preference.recommendedAmount));
        amountInput.setSelection(amountInput.getText().length());
        if (preference.denominations.size() > 0)
        {
            recommendedGroup.setVisibility(View.VISIBLE);
        }
        balanceLimitInfoText.setText(getString(R.string.tz_rupees_unicode) + ValvaroCashManager.getBannerPriority());
        for (int recommendedAmount : preference.denominations)
        {
            // Inflated with attachToRoot false so the group's layout params apply; the button is
            // added explicitly below.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.tz_add_recommended_cash_layout, recommendedGroup, false);
            radioButton.setText(getString(R.string.tz_rupees_unicode) + recommendedAmount);
            // The view id equals the amount, so the group's checked id is the amount itself; two
            // equal denominations would share one id.
            radioButton.setId(recommendedAmount);
            // The label starts with the rupee sign; the rest is the amount
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                {
                    // Drops the first character of the label. For example "₹500" becomes "500",
                    // which is then written to the field and validated like typed input.
                    String amount = radioButton.getText().subSequence(1, radioButton.getText().length()).toString();
                    amountInput.setText(amount);
                    trackAmountSelected(amount);
                }
            });
            recommendedGroup.addView(radioButton);
        }
        // Clicks stay disabled until the reveal timer fires, so nothing can be chosen while the
        // dots are showing.
        setFormEnabled(false);
        if (initialArgs != null)
        {
            // A preset amount overwrites the recommended amount just written; its text change
            // triggers validation the same way.
            String amount = initialArgs.getString("amount");
            amountInput.setText(amount);
        }
        // Reveal the form after a short delay
        subscriptions.add(rx.Observable.just(Boolean.valueOf(true))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .delay(2L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The delay timer runs off the main thread and hops back to it for the view
                    // changes; the toast is shown only when no preset amount was passed.
                    dotsProgressBar.stopAnimation();
                    dotsProgressBar.setVisibility(View.INVISIBLE);
                    addMoneyLayout.setVisibility(View.VISIBLE);
                    setFormEnabled(true);
                    if (initialArgs == null)
                    {
                        Toast.makeText(getActivity(), getString(R.string.tz_best_recommended_amount_message), Toast.LENGTH_LONG).show();
                    }
                    enterAmountText.setText("Enter Amount");
                }, err -> {

                }));
        // The fee-info icon appears only when there is a fee note to show.
        convenienceFeeInfoIcon.setVisibility(TextUtils.isEmpty(preference.convenienceSubText) ? View.GONE : View.VISIBLE);
        // Subscribers get no coupon rows. A plan coupon is pushed through couponSubject so
        // appliedCoupon is set and sent with validation, and the benefit view is shown. Two event
        // codes distinguish a plan coupon from none.
        if (preference.subscribedUser)
        {
            couponAppliedLayout.setVisibility(View.GONE);
            openCouponsLayout.setVisibility(View.GONE);
            if (preference.subscriptionCoupon != null)
            {
                CouponVerifyResponse couponVerifyResponse = new CouponVerifyResponse();
                couponVerifyResponse.couponApplied = true;
                couponVerifyResponse.couponCode = preference.subscriptionCoupon.couponCode;
                couponSubject.onNext(couponVerifyResponse);
                ZalretoApplication.getInstance().component().getValvaroCashEvents().send(2, new String[]{"valvaro_cash", preference.subscriptionCoupon.planId});
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(preference.subscriptionCoupon);
            }
            else
            {
                ZalretoApplication.getInstance().component().getValvaroCashEvents().send(3, new String[]{"valvaro_cash"});
            }
        }
        else if (preference.autoApplyCoupon != null)
        {
            // The flag is raised before the coupon is emitted, so applyCouponResponse shows the
            // recommended label and tracks the coupon as recommended.
            showRecommendedLabel = true;
            CouponVerifyResponse couponVerifyResponse = new CouponVerifyResponse();
            couponVerifyResponse.couponApplied = true;
            couponVerifyResponse.couponCode = preference.autoApplyCoupon.couponCode;
            couponVerifyResponse.couponDesc = preference.autoApplyCoupon.description;
            // Stored so proceedToPay can tell whether the coupon used at payment is still the
            // auto-applied one.
            presetCouponCode = preference.autoApplyCoupon.couponCode;
            couponSubject.onNext(couponVerifyResponse);
            ((AddValvaroCashActivity)getActivity()).couponVerifySubject.onNext(couponVerifyResponse);
        }
        else
        {
            openCouponsLayout.setVisibility(View.VISIBLE);

        }
    }

    private void trackAmountSelected(String amount)
    {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("valvaro_cash").setScreen("add_valvaro_cash").setLabel(ValvaroCashManager.getCashCount() + "").setValue(amount)
                .setAction(R.string.tz_add_tz_cash_amount_selected);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Set by showAnimatedData and read by validation, the fee dialog and requests; these paths
     * assume a preference has already loaded.
     */
    AddMoneyPreference preference;
    /**
     * Currently applied coupon, or null. onValidateResponse edits its code and description in
     * place.
     */
    CouponVerifyResponse appliedCoupon;
    private String appliedCouponCode = "";
    private String presetCouponCode = "";

    {
        amountSubject = rx.subjects.PublishSubject.create();
        couponSubject = rx.subjects.PublishSubject.create();
        orderSubject = rx.subjects.PublishSubject.create();
    }

    /**
     * Carries (amount, coupon) pairs from the coupon, edit and submitAmountValue actions; the
     * presenter reads it through getCouponApplyResult.
     */
    rx.subjects.PublishSubject<Pair<Integer, CouponVerifyResponse>> amountSubject;
    private rx.subjects.PublishSubject<CouponVerifyResponse> couponSubject;
    private rx.subjects.PublishSubject<OrderDataBean> orderSubject;
    private int lastEnteredAmount;
    /**
     * The dialog types compared in showConfirmDialog; checkout responses carry one of these values
     * in dialogType.
     */
    private static final int DIALOG_TYPE_OK = 1;
    private static final int DIALOG_TYPE_PROCEED = 2;

    @Override
    public rx.subjects.PublishSubject<Pair<Integer, CouponVerifyResponse>> getCouponApplyResult()
    {
        return amountSubject;
    }

    @Override
    public rx.subjects.PublishSubject<CouponVerifyResponse> getCouponVerifyResult()
    {
        return couponSubject;
    }

    @Override
    public rx.subjects.PublishSubject<OrderDataBean> getOrderDataStream()
    {
        return orderSubject;
    }

    /**
     * Ends the loading state first so the form is usable again. An invalid checkout shows a dialog
     * of the server-chosen type; a valid one is pushed to the order stream and logged with the
     * last entered amount.
     */
    @Override
    public void onInitiateCheckoutResponse(AddValvaroCashInitiateCheckoutResponse payment)
    {
        paymentData = payment;
        setLoadingState(false);
        if (!payment.isValid)
        {
            showConfirmDialog(payment.dialogType, payment.headerDialog, payment.bodyDialog);
        }
        else
        {
            getOrderDataStream().onNext(payment);
            SmartTriggerEvent.newBuilder("valvaro_cash_payments_page_landed", 1)
                    .putData("amount", lastEnteredAmount)
                    .build().send();
        }
    }


    @Override
    public void onValidateResponse(AddMoneyValidateResponse response)
    {
        // Stored on the preference so the fee dialog and the info-icon check at the end use the
        // latest note.
        preference.convenienceSubText = response.convenienceSubText;
        // The fee label shows 0.0 when no fee is returned, and otherwise the fee truncated to an
        // integer.
        convenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + (response.convenienceFee == null ? 0.0 : response.convenienceFee.intValue()));
        if (response.subscribedUser)
        {
            couponAppliedLayout.setVisibility(View.GONE);
            openCouponsLayout.setVisibility(View.GONE);
            // The plan coupon replaces the applied code so later checkout uses the subscription
            // coupon.
            if (response.subscriptionCoupon != null)
            {
                if (appliedCoupon != null)
                {
                    appliedCoupon.couponCode = (response.subscriptionCoupon.couponCode);
                }
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(response.subscriptionCoupon);
            }
            else
            {
                subscriptionBenefitView.setVisibility(View.GONE);
            }
            // An invalid result for a subscriber shows an OK dialog and clears the coupon code and
            // text, so the next request is sent without a coupon.
            if(!response.isValid)
            {
                showConfirmDialog(DIALOG_TYPE_OK, response.headerDialog, response.bodyDialog);
                if (appliedCoupon != null)
                {
                    appliedCoupon.couponCode = null;
                    appliedCoupon.couponDesc = null;
                }
            }
        }
        else if (!response.isValid)
        {
            showConfirmDialog(DIALOG_TYPE_OK, response.headerDialog, response.bodyDialog);
            appliedCouponDescText.setText("");
            if (appliedCoupon != null)
            {
                appliedCoupon.couponCode = null;
                appliedCoupon.couponDesc = null;
            }
            recommendedLabel.setVisibility(showRecommendedLabel ? View.VISIBLE : View.GONE);
            openCouponsLayout.setVisibility(View.VISIBLE);
            couponAppliedLayout.setVisibility(View.GONE);
        }
        else if (response.couponMessage != null)
        {
            appliedCouponDescText.setText(response.couponMessage);
        }

        convenienceFeeText.setVisibility(View.VISIBLE);
        convenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + response.convenienceFee);
        if (response.strikedConvenienceFee != null && response.strikedConvenienceFee.doubleValue() != 0.0)
        {
            strikedConvenienceFeeText.setVisibility(View.VISIBLE);
            strikedConvenienceFeeText.setText(getString(R.string.tz_rupees_unicode) + response.strikedConvenienceFee);
        }
        else
        {
            strikedConvenienceFeeText.setVisibility(View.INVISIBLE);
        }
        // Only a valid result re-enables proceed and updates the stored fee. After an invalid one,
        // the button is re-enabled only by the OK dialog or its dismissal.
        if (response.isValid)
        {
            proceedButton.setEnabled(true);
            convenienceFee = response.convenienceFee;
        }
        // The server's amount goes on the button label, for example "Add ₹500".
        proceedButton.setText("Add ₹" + response.amount);
        if (appliedCoupon != null)
        {
            // The applied coupon's description becomes the server's coupon message, and the coupon
            // is forwarded to the activity's subject.
            appliedCoupon.couponDesc = response == null ? "" : response.couponMessage;
            ((AddValvaroCashActivity)getActivity()).couponVerifySubject.onNext(appliedCoupon);
        }
        convenienceFeeInfoIcon.setVisibility(TextUtils.isEmpty(preference.convenienceSubText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGarmeFenCashChanged(GarmeFenCash garmeFenCash)
    {
        // Refreshes the limit label with the current value from ValvaroCashManager.
        balanceLimitInfoText.setText(getString(R.string.tz_rupees_unicode) + ValvaroCashManager.getBannerPriority());
    }

    @Override
    public void onDestroy()
    {
        // Disposing the composite stops every click, text and timer stream, so none can touch
        // views after the fragment is gone.
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Shows only the error view, in place of loading and content.
     */
    @Override
    public void showEmpty(Throwable e)
    {
        super.showEmpty(e);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        errorView.setErrorType(0);
    }

    /**
     * Same layout switch as showEmpty, with error type 1 and the offline message.
     */
    @Override
    public void showError(Throwable e)
    {
        super.showError(e);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
    }

    /**
     * Builds a dialog only while the fragment is attached, so late server responses after
     * detachment show nothing. The message is tinted with the theme accent. Every dismissal
     * re-enables proceed, whatever the type.
     */
    public void showConfirmDialog(int dialogType, String message, String title)
    {
        if (getActivity() != null && this.isAdded())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            Spannable fontStyle = new SpannableString(message);
            fontStyle.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext())), 0, fontStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setMessage(fontStyle);
            builder.setTitle(title);
            switch (dialogType)
            {
                case DIALOG_TYPE_OK:
                    builder.setPositiveButton("Ok", (dialog, which) -> {
                        proceedButton.setEnabled(true);
                        dialog.dismiss();
                    });
                    break;
                case DIALOG_TYPE_PROCEED:
                    // Proceed retries checkout with the coupon code removed; Cancel only closes
                    // the dialog.
                    builder.setPositiveButton("Proceed", (dialog, which) -> requestAddMoney(true));
                    builder.setNegativeButton("Cancel", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    break;
            }

            alertDialog = builder.create();
            // Buttons are restyled in the show listener because the dialog creates its button
            // views only when it is shown.
            alertDialog.setOnShowListener(dialog -> {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.brickred));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.brickred));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            });

            alertDialog.setOnDismissListener(dialog -> {
                proceedButton.setEnabled(true);
            });
            alertDialog.show();
        }
    }

    /**
     * Integer.valueOf throws for empty, non-numeric or too-large text, and that is reported as
     * invalid. With a top-up limit of 5000: "9" fails, "10" passes, "5000" passes and "6000"
     * fails.
     */
    private boolean isValidAmount(String amount)
    {
        int amt;
        try
        {
            amt = Integer.valueOf(amount);
            return amt >= MIN_AMOUNT && amt <= preference.topupLimit && amt <= MAX_AMOUNT && amt != 0 && amt <= preference.topupLimit;
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
    }

    /**
     * Compares the parsed amount with the preference limit; non-numeric text throws
     * NumberFormatException.
     */
    private boolean exceedsLimit(String amount)
    {
        int amt = Integer.valueOf(amount);
        return amt > preference.topupLimit;
    }

    /**
     * Radio buttons are made unclickable rather than disabled, so they keep their normal look
     * while the form is locked.
     */
    private void setFormEnabled(final boolean state)
    {
        openCouponsLayout.setEnabled(state);
        giftVoucherText.setEnabled(state);
        proceedButton.setEnabled(state);
        for (int i = 0; i < recommendedGroup.getChildCount(); i++)
            recommendedGroup.getChildAt(i).setClickable(state);
    }

    /**
     * Shows the loading view and locks the form together; INVISIBLE keeps the loading view's space
     * in the layout.
     */
    private void setLoadingState(boolean loading)
    {
        getLoadingView().setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        setFormEnabled(!loading);
    }

    /**
     * Shows the upgrade prompt or the wallet limits, depending on the wallet summary.
     */
    final void showUpgradeOrLimitsDialog()
    {
        // Two separate config flags are read. blocked chooses the title and showUpgradeAlert
        // chooses the dialog kind, so for example an unblocked wallet with the upgrade alert on
        // gets the limits title with an "Upgrade Now" button.
        String title = ValvaroCashManager.getConfig().blocked ? "Upgrade to Add Money" : "Pocketly Wallet Limits";
        if (ValvaroCashManager.getConfig().showUpgradeAlert)
        {
            ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance(title, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
            dialog.setActionListener(dialogType -> {
                trackDialogCta("Upgrade Now");
                startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class));
            });
            getChildFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        }
        else
        {
            ConfirmationDialog dialog = ConfirmationDialog.newInstance(title, ValvaroCashManager.getConfig().valvaroCashTopupInfo, "Ok", null);
            dialog.setListener(res -> {
                trackDialogCta("Ok");
            });
            getChildFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        }
    }

    @Override
    public void onResume()
    {
        // An upgraded wallet asks the presenter for fresh wallet info. Otherwise the balance is
        // re-read locally, since it may have changed while the screen was paused.
        super.onResume();
        if (ValvaroCashManager.getConfig().isUpgraded)
            getTypedPresenter().fetchWalletInfo();
        else
            currentBalanceText.setText(getString(R.string.tz_rupees_unicode) + ValvaroCashManager.getCashCount());
    }

    /**
     * Emits the current amount and coupon on amountSubject without range validation; an empty
     * field is sent as 0.
     */
    public void submitAmountValue()
    {
        String amountString = amountInput.getText().toString();
        int amount = TextUtils.isEmpty(amountString) ? 0 : Integer.valueOf(amountString);
        amountSubject.onNext(new Pair<>(amount, appliedCoupon));
    }
}
