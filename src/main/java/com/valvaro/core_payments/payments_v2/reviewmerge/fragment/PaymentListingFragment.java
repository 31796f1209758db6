/*
 * Lists an order's recommended payment methods and runs each payment flow, starting from a row tap
 * or submitOrder and ending in a presenter call or a PayUBaseActivity page. The host must
 * implement OrderReviewView, and onAttach stores it as listener. onCreate makes the analytics
 * tracker. onCreateView then builds the adapter, reads the category and creates the subscription
 * set that later dialog handlers add to, and onViewCreated passes the PaymentConfig from the
 * arguments to PaymentSelectionPresenter. The PaymentListingView callbacks open the wallet OTP,
 * confirmation, cash-on-delivery, CVV and bank-confirmation dialogs, or start PayUBaseActivity
 * with card, net-banking or full-page extras. Confirmations mostly end in the presenter's
 * processOrder or handlePaymentMethod, with card input passing through validateCvv and
 * submitCardPayment, and the selected method, retry flags and category are fields that these paths
 * read when the user acts.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.linearlistview.LinearListView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.activity.dialog.OneTapBenefitsDialog;
import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;
import com.valvaro.core_payments.activity.dialog.PaymentCouponInvalidDialog;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.activity.netbanking.PaymentOptionFailureConfirmationDialog;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.SavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.UnsavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.reviewmerge.ReviewMergeAnalytics;
import com.valvaro.core_payments.payments_v2.reviewmerge.ReviewMergeLauncher;
import com.valvaro.core_payments.payments_v2.reviewmerge.activity.MergedOrderReviewBaseActivity;
import com.valvaro.core_payments.payments_v2.reviewmerge.adapter.PaymentOptionAdapter;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.PaymentMethodProvider;
import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.PaymentSelectionPresenter;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.PaymentListingView;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.WalletOtpDialog;

import java.util.Arrays;

import org.parceler.Parcels;

/**
 * Serves two roles: as PaymentListingView it carries out the presenter's instructions to open
 * payment dialogs and pages, and as PaymentMethodProvider it lets the host read the current
 * selection and trigger submission through submitOrder.
 */
public class PaymentListingFragment extends MvpFragment implements PaymentMethodProvider, PaymentListingView {

    /**
     * Request code for the card and net-banking pages of PayUBaseActivity, started by
     * showOrderDialog and showNetBankingOptions.
     */
    private static final int REQUEST_CODE_FIRST = 900;
    /**
     * Request code for the PayUBaseActivity page opened from showCancelled, which is started
     * without a "page" extra.
     */
    private static final int REQUEST_CODE_SECOND = 901;
    /**
     * Serves both as the tag for dialogs added through fragment transactions and as the log tag
     * for caught exceptions.
     */
    static final String TAG = PaymentListingFragment.class.getSimpleName();
    /**
     * Created in onCreate and handed to the presenter, so it is null until onCreate has run.
     */
    ReviewMergeAnalytics paymentTracker;

    PaymentOptionAdapter adapter;

    private LinearListView listView;
    private View moreMethodsView;
    /**
     * Current choice. It is set to the first recommended method when methods are shown, then
     * replaced by list taps and showSelectedMethod. The COD dialog, submitOrder and the coupon
     * dialog read it at the moment they act, not when they were opened.
     */
    PaymentMethod selectedMethod;

    private View contentView;

    private TextView payableAmountView;

    /**
     * Built in showPaymentMethods from the config's four retry switches and null until then, so a
     * payment the fragment starts earlier carries null flags.
     */
    SmsRetryFlags paymentParams;

    /**
     * Read from the "category" fragment argument in onCreateView. It may be null, and only the
     * value "hotels" changes wording, in the COD dialog.
     */
    String category;

    /**
     * Created in onCreateView, so the dialog methods and setupListeners that add to it rely on the
     * view having been created first.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Host callback. onAttach sets it and rejects hosts that don't implement OrderReviewView,
     * submitOrder replaces it and onDetach clears it. updateTotalAmount and the list click handler
     * dereference it.
     */
    OrderReviewView listener;

    /**
     * Passes whatever the listener and tracker fields hold at this moment; a call before onCreate
     * would hand the presenter a null tracker.
     */
    public PaymentSelectionPresenter createPresenter() {
        return new PaymentSelectionPresenter(listener, paymentTracker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker needs a context, which exists here because onAttach always runs before
        // onCreate in the fragment lifecycle.
        paymentTracker = new ReviewMergeAnalytics(getContext());
    }

    @Override
    public void showPaymentMethods(PaymentConfig config) {
        // Copies the config's retry switches into one flags object that is shared with the adapter
        // and with the init data built later from paymentParams.
        paymentParams = new SmsRetryFlags(
                config.magicRetry,
                config.autoSelectSms,
                config.autoSubmitOtp,
                config.autoCvv
        );
        // Index 0 is read on the next line, so config.recommended needs at least one entry for
        // this call to succeed.
        adapter.setMethods(Arrays.asList(config.recommended), paymentParams);
        selectedMethod = config.recommended[0];
        updateTotalAmount();
    }

    private void updateTotalAmount() {
        // Shows the currency string resource followed by the order amount as Java prints a number;
        // an amount of 499.0 appends "499.0" after the resource text.
        payableAmountView.setText(getString(R.string.tz_rupees_unicode) + listener.getOrderData().order.orderAmount.amount);
    }

    @Override
    public void showSelectedMethod(PaymentMethod selected) {
        // Only records the choice; the adapter's highlighted row is not changed here.
        selectedMethod = selected;
    }

    @Override
    public void showWalletPayment(PaymentMethod method, OrderDataBean bean) {
        // First show corresponding dialog
        String headText = getString(R.string.tz_paytm_wallet_head_text);
        // The Paytm header is the default, so any wallet type not listed in the switch keeps it.
        switch (method.paymentType) {
            case "FREECHARGE":
                headText = getString(R.string.tz_freecharge_wallet_head_text);
                break;
            case "OLA_MONEY":
                headText = getString(R.string.tz_olamoney_wallet_head_text);
                break;
            case "MOBIKWIK":
                headText = getString(R.string.tz_mobikwik_wallet_head_text);
                break;
        }

        final WalletOtpDialog walletOtpDialog = WalletOtpDialog.newInstanceWithHeader(
                headText,
                method.paymentType,
                method.imageUrl,
                method.walletId,
                bean.order.orderId,
                bean.order.txnId,
                method.mcgId
        );
        if (walletOtpDialog != null) {
            walletOtpDialog.setDialogCancelable(true);
            // Added through the child fragment manager, unlike the confirmation dialogs below,
            // which go to the activity's fragment manager.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(walletOtpDialog, TAG);
            ft.commit();
        }

        // On OTP success, the wallet-verified event is posted on the app event bus, the dialog is
        // closed, and the result key is stored as the method's action URL. This happens before the
        // init data is built, so createInitData sees the new URL.
        subscriptions.add(walletOtpDialog.resultSubject.subscribe(result -> {
            ZalretoApplication.getInstance().component().eventBus().post(EventKeys.WALLET_OTP_VERIFIED, Boolean.valueOf(true));
            walletOtpDialog.dismissAllowingStateLoss();
            method.actionUrl = result.key;
            ((PaymentSelectionPresenter) getPresenter()).processOrder(getActivity(),
                    PaymentInitFactory.createInitData(method, bean, category, paymentParams), bean);
        }));
    }

    @Override
    public void showWalletOtp(PaymentConfig config, PaymentMethod method, OrderDataBean bean) {
        // The amount shown comes from config.pricing, not from the order amount used by the card
        // and COD dialogs.
        final OneTapConfirmPaymentDialog confirmPaymentDialog = OneTapConfirmPaymentDialog.newInstance(null, String.format(getString(R.string.tz_confirm_payment_wallet), method.displayName),
                String.format(getString(R.string.tz_pay), getString(R.string.tz_rupees_unicode), "" + config.pricing),
                getString(R.string.tz_cancel));
        if (confirmPaymentDialog != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(confirmPaymentDialog, TAG);
            ft.commit();
        }
        // A confirm closes the dialog and sends wallet init data straight to processOrder, with no
        // OTP step on this path.
        subscriptions.add(confirmPaymentDialog.confirmClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                            confirmPaymentDialog.dismissAllowingStateLoss();
                            ((PaymentSelectionPresenter) getPresenter()).processOrder(getActivity(),
                                    PaymentInitFactory.createInitData(method, bean, category, paymentParams), bean);
                        },
                        throwable -> Logger.logError(throwable)));
        // Cancelling only closes the dialog; the presenter is not told.
        subscriptions.add(confirmPaymentDialog.dismissClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> confirmPaymentDialog.dismissAllowingStateLoss(),
                        throwable -> Logger.logError(throwable)));
    }

    @Override
    public void showPaymentDialog(OrderDataBean bean, SmsRetryFlags retryFlags) {
        final String title;
        final String cta;
        final String content;
        // category may be null here. "hotels" swaps the cash-on-delivery wording for
        // pay-at-hotel wording, and every other category gets the COD text.
        if ("hotels".equals(category)) {
            title = getString(R.string.tz_pay_at_hotel);
            cta = getString(R.string.tz_confirm);
            content = getString(R.string.tz_pay_at_hotel_desc);
        } else {
            title = getString(R.string.tz_cash_on_delivery);
            cta = getString(R.string.tz_pay_with_cod);
            content = getString(R.string.tz_exact_change_handy);
        }

        // show() is called before the views are looked up, since they are found on the shown
        // dialog and then filled with the wording chosen above.
        final AlertDialog.Builder codValidationDialog = new AlertDialog.Builder(getActivity());
        codValidationDialog.setView(R.layout.tz_payments_cod_validation);
        codValidationDialog.setCancelable(true);
        final AlertDialog dialog = codValidationDialog.show();

        TextView button = (TextView) dialog.findViewById(R.id.confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        TextView description = (TextView) dialog.findViewById(R.id.description);
        titleText.setText(title);
        description.setText(content);

        button.setText(cta);
        button.setOnClickListener(v -> {
            // Disabling the button stops a second tap from starting another payment before dismiss
            // runs.
            button.setEnabled(false);
            new CodInitData.Builder()
                    .setOrderId(bean.order.orderId)
                    .setOrderAmount(bean.order.orderAmount.amount)
                    .setTransactionId(bean.order.txnId)
                    .setSmsRetryFlags(retryFlags)
                    .setGid(selectedMethod.gid)
                    .setMid(selectedMethod.mid)
                    .setCategoryName(category)
                    .setGatewayMerchantHash(selectedMethod.gatewayMerchantHash)
                    .setMcgid(selectedMethod.mcgId)
                    .build();
            // Tracked under the "recommended" label, then the presenter is given the
            // selectedMethod field as it is at tap time, together with the flags passed into this
            // method rather than paymentParams.
            paymentTracker.trackCodPayment("recommended", bean);
            ((PaymentSelectionPresenter) getPresenter()).handlePaymentMethod(getActivity(), bean, selectedMethod, category, retryFlags);
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void showNetBankingPayment(OrderDataBean bean, SmsRetryFlags retryFlags, final PaymentMethod method) {
        String cardType = PaymentInitFactory.cardTypeName(method.cardBrandId);
        String cardNumber = method.cardNumber;
        String expiryYear = "" + method.expiryYear;
        String expiryMonth = "" + method.expiryMonth;
        String cardToken = method.cardToken;
        int isSaved = method.isSaved;
        String merchantHash = method.merchantHash;
        double payable = bean.order.orderAmount.amount;

        // The dialog text embeds the stored card number and the order amount.
        final OneTapConfirmPaymentDialog confirmCardDialog = OneTapConfirmPaymentDialog.newInstance(null, String.format(getString(R.string.tz_confirm_card_text), cardNumber),
                String.format(getString(R.string.tz_pay), getString(R.string.tz_rupees_unicode), "" + payable),
                getString(R.string.tz_cancel));

        if (confirmCardDialog != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(confirmCardDialog, TAG);
            ft.commit();
        }
        subscriptions.add(confirmCardDialog.confirmClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                            confirmCardDialog.dismiss();
                            // A confirm submits with no CVV. For non-Maestro cards,
                            // submitCardPayment then proceeds only when the method has a merchant
                            // hash and both expiry strings are non-empty.
                            submitCardPayment(null, bean, retryFlags, method);
                        },
                        throwable -> Logger.logError(throwable)));
        subscriptions.add(confirmCardDialog.dismissClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> confirmCardDialog.dismiss(),
                        throwable -> Logger.logError(throwable)));
    }

    @Override
    public void onPaymentStep(final int step, OrderDataBean bean, final SmsRetryFlags payload, final PaymentMethod method) {

        String cardNumber = method.cardNumber;
        String cardType = PaymentInitFactory.cardTypeName(method.cardBrandId);
        String expiryYear = "" + method.expiryYear;
        String expiryMonth = "" + method.expiryMonth;
        String cardToken = method.cardToken;
        int isSaved = method.isSaved;
        String cardImageUrl = method.imageUrl;
        String merchantHash = method.merchantHash;
        final long orderId = bean.order.orderId;

        // Records that the CVV popup was shown, before the dialog itself is built.
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "Payment");
        AnalyticsTracker.trackEventWithData("screen_saved_card_cvv_popup", event);

        final AlertDialog.Builder cvvDialog = new AlertDialog.Builder(getActivity());
        cvvDialog.setView(R.layout.tz_payments_cvv_layout);
        cvvDialog.setCancelable(true);
        final AlertDialog dialog = cvvDialog.show();

        EditText cvvText;
        Button payNowButton;
        TextView enterCvvLabel;

        enterCvvLabel = (TextView) dialog.findViewById(R.id.enter_cvv_label);
        TextView cardNumberLabel = (TextView) dialog.findViewById(R.id.card_number_label);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.one_tap_checkbox);
        // The one-tap checkbox and the info button below appear only for methods whose gid is
        // "100".
        checkBox.setVisibility(method.gid.equals("100") ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change only sends a click event. The checked state itself is read when paying,
                // in the keyboard and button handlers.
                int enableDisable = isChecked ? R.string.tz_payment_one_tap_enable : R.string.tz_payment_one_tap_disable;
                ClickEvents.sendBasicClick(
                        new ClickEvents.EventBuilder(getActivity())
                                .setEventCategory("payment")
                                .setScreen("payment_landing")
                                .setEventDescFromResource(enableDisable)
                                .setDesc2("saved")
                                .setContent(bean.order.txnId)
                                .setDesc1("" + bean.order.orderId)
                );
            }
        });

        cardNumberLabel.setText(cardNumber);
        cvvText = (EditText) dialog.findViewById(R.id.cvv_text);
        payNowButton = (Button) dialog.findViewById(R.id.pay_now_button);
        payNowButton.setText(String.format(getString(R.string.tz_pay_amount), "" + bean.order.orderAmount.amount));
        ImageView cardImageView = (ImageView) dialog.findViewById(R.id.cvv_card_img);
        if (!TextUtils.isEmpty(cardImageUrl)) {
            // The image URL is the base URL plus "_", the density bucket and ".png"; when the base
            // URL is empty nothing is loaded and the layout's image stays.
            com.bumptech.glide.Glide.with(getContext()).load(cardImageUrl + "_" + AppUtils.getDensityBucket(getContext()) + ".png")
                    .into(cardImageView);
        }
        // Input length follows the card: 4 characters for American Express and 3 otherwise, so the
        // filters keep the field within the lengths validateCvv accepts for each type.
        if ("American Express".equals(cardType)) {
            cvvText.setHint("\u2022 \u2022 \u2022 \u2022");
            cvvText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            cvvText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            cvvText.setHint("\u2022 \u2022 \u2022");
        }
        // Maestro CVV is optional, so its pay button starts enabled and the text-change
        // subscription below never disables it.
        if ("Maestro".equals(cardType)) {
            enterCvvLabel.setText(getString(R.string.tz_enter_cvv_optional));
            cvvText.clearFocus();
            payNowButton.setEnabled(true);
        } else {
            payNowButton.setEnabled(false);
        }

        // one tap info
        ImageView oneTapInfo = (ImageView) dialog.findViewById(R.id.one_tap_info_button);
        oneTapInfo.setVisibility(method.gid.equals("100") ? View.VISIBLE : View.GONE);
        oneTapInfo.setOnClickListener(v -> {
            try {
                OneTapBenefitsDialog.newInstance("" + orderId).show(getFragmentManager(), "OneTapBenefitsDialog");
                ClickEvents.sendBasicClick(
                        new ClickEvents.EventBuilder(getActivity())
                                .setEventCategory("payment")
                                .setScreen("payment_landing")
                                .setEventDescFromResource(R.string.tz_payment_one_tap_info)
                                .setDesc2("saved")
                                .setDesc1("" + orderId)
                );
            } catch (Exception e) {
                Logger.logTagged(TAG, e);
            }
        });
        // Keeps the soft keyboard shown while the CVV dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Done and Next act like the pay button. If validation throws, handled stays false, so the
        // keyboard's default action then runs.
        cvvText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                try {
                    // The checkbox is read just before validation so the flags sent carry the
                    // latest one-tap choice; this changes the flags object the caller passed in.
                    payload.saveForOneTap = checkBox.isChecked();
                    if (validateCvv(cvvText, bean, payload, method)) {
                        dialog.dismiss();
                    }
                    handled = true;
                } catch (Exception e) {
                    Logger.logTagged(TAG, e);
                }
            }
            return handled;
        });
        cvvText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cvvText != null && TextUtils.isEmpty(cvvText.getText())) {
                }
            }
        });
        // Enables pay once at least 3 characters are typed. For American Express 3 is enough to
        // enable the button, and validateCvv then rejects such an entry with the 4-digit error.
        subscriptions.add(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(cvvText)
                        .map(text -> text.length() >= 3)
                        .subscribe(enabled -> {
                                    if (!"Maestro".equals(cardType)) {
                                        payNowButton.setEnabled(enabled);
                                    }
                                },
                                throwable -> Logger.logError(throwable))
        );
        // Same path as the keyboard action: refresh the one-tap choice, validate, and close the
        // dialog only when validation submitted the payment.
        payNowButton.setOnClickListener(v -> {
            try {
                payload.saveForOneTap = checkBox.isChecked();
                if (validateCvv(cvvText, bean, payload, method)) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Logger.logTagged(TAG, e);
            }
        });
    }

    @Override
    public void showGrayedMessage() {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_payment_option_unavailable));
    }

    @Override
    public void showOrderDialog(OrderDataBean bean, SmsRetryFlags payload, PaymentMethod method) {
        // Opens the card entry page of PayUBaseActivity with the order ids, amount, retry flags,
        // method and category as extras.
        Intent creditCardPageIntent = new Intent(getActivity(), PayUBaseActivity.class);
        creditCardPageIntent.putExtra("page", "ccDc");
        creditCardPageIntent.putExtra("retry_flags", payload);
        creditCardPageIntent.putExtra("payment_method", method);
        creditCardPageIntent.putExtra("order_id", bean.order.orderId);
        creditCardPageIntent.putExtra("txn_id", bean.order.txnId);
        creditCardPageIntent.putExtra("amount", bean.order.orderAmount.amount);
        creditCardPageIntent.putExtra("payment_type", method.paymentType);
        creditCardPageIntent.putExtra("categoryType", category);
        startActivityForResult(creditCardPageIntent, REQUEST_CODE_FIRST);
    }

    @Override
    public void showNetBankingOptions(OrderDataBean bean, SmsRetryFlags payload, PaymentMethod method) {
        // Carries the same extras as the card page and differs only in the "page" value.
        Intent netbankingIntent = new Intent(getActivity(), PayUBaseActivity.class);
        netbankingIntent.putExtra("page", "netBanking");
        netbankingIntent.putExtra("retry_flags", payload);
        netbankingIntent.putExtra("payment_method", method);
        netbankingIntent.putExtra("order_id", bean.order.orderId);
        netbankingIntent.putExtra("txn_id", bean.order.txnId);
        netbankingIntent.putExtra("amount", bean.order.orderAmount.amount);
        netbankingIntent.putExtra("payment_type", method.paymentType);
        netbankingIntent.putExtra("categoryType", category);
        startActivityForResult(netbankingIntent, REQUEST_CODE_FIRST);
    }

    @Override
    public void showPaymentMethodDetails(final PaymentMethod method, OrderDataBean bean) {
        // Asks the user to confirm paying with the named method, shown through the fragment
        // manager.
        PaymentOptionFailureConfirmationDialog dialog = PaymentOptionFailureConfirmationDialog.newInstance(String.format(getString(R.string.tz_netbanking_confirmation_string), method.displayName), getString(R.string.tz_netbanking_positive_cta), getString(R.string.tz_netbanking_negative_cta));
        dialog.show(getFragmentManager(), dialog.getTag());

        subscriptions.add(dialog.resultSubject
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(confirmed -> {
                                    if (confirmed) {
                                        // A saved bank (isSaved equal to 1) is paid directly by
                                        // building net-banking init data, and any other value
                                        // opens the bank selection page instead. Both branches use
                                        // paymentParams, not flags from a caller.
                                        if (method.isSaved == 1) {
                                            NetBankingInitData data = new NetBankingInitData.Builder()
                                                    .setOrderId(bean.order.orderId)
                                                    .setOrderAmount(bean.order.orderAmount.amount)
                                                    .setTransactionId(bean.order.txnId)
                                                    .setSmsRetryFlags(paymentParams)
                                                    .setGid(method.gid)
                                                    .setMid(method.mid)
                                                    .setBankId(method.bankId)
                                                    .setBankcode(method.bankCode)
                                                    .setCategoryName(category)
                                                    .setGatewayMerchantHash(method.gatewayMerchantHash)
                                                    .setMcgid(method.mcgId)
                                                    .build();
                                            ((PaymentSelectionPresenter) getPresenter()).processOrder(getActivity(), data, bean);
                                        } else {
                                            // Goes through the same PayUBaseActivity launch as a
                                            // direct showNetBankingOptions call, with
                                            // REQUEST_CODE_FIRST.
                                            showNetBankingOptions(bean, paymentParams, method);
                                        }
                                    } else {
                                        ((PaymentSelectionPresenter) getPresenter()).onPaymentCancelled();
                                    }
                                },
                                throwable -> Logger.logError(throwable))
        );
    }

    @Override
    public void showCancelled() {
        // Opens the full payment page with the whole order data. There is no "page" extra, and the
        // category extra is omitted when it is null rather than stored as null.
        OrderDataBean bean = listener.getOrderData();

        Intent pg527Intent = new Intent(getContext(), PayUBaseActivity.class);
        pg527Intent.putExtra("order_data", bean);
        pg527Intent.putExtra("order_id", bean.order.orderId);
        pg527Intent.putExtra("txn_id", bean.order.txnId);
        if (category != null) {
            pg527Intent.putExtra("categoryType", category);
        }
        startActivityForResult(pg527Intent, REQUEST_CODE_SECOND);
    }

    @Override
    public void hideProgressDialog() {
        // The null check skips the call once the fragment has no activity; otherwise the host is
        // cast to MergedOrderReviewBaseActivity to hide its progress.
        if (getActivity() != null) {
            ((MergedOrderReviewBaseActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void showPaymentError() {
        // Same guard and cast as hideProgressDialog, asking the host to show its error with no
        // message.
        if (getActivity() != null) {
            ((MergedOrderReviewBaseActivity) getActivity()).showError(null);
        }
    }

    @Override
    public void showTransactionStatus(String title, String msg, PaymentMethod method) {
        PaymentCouponInvalidDialog dialog = PaymentCouponInvalidDialog.newInstance(title, msg, method);
        dialog.show(getFragmentManager(), "PaymentCouponInvalidDialog");
        // When the dialog reports a selection, the payment is retried with the fragment's current
        // selectedMethod and freshly read order data, not with the method the dialog was built
        // from.
        dialog.paymentSelected
                .subscribe(selected -> ((PaymentSelectionPresenter) getPresenter()).handlePaymentMethod(getActivity(),
                                listener.getOrderData(), selectedMethod, category, paymentParams),
                        throwable -> Logger.logError(throwable));
    }

    /**
     * Returns true only after a payment has been submitted. Every false result except a
     * 4-character CVV on a card of another type also tracks a CVV error, shows a toast and
     * refocuses the field.
     */
    private boolean validateCvv(final android.widget.EditText cvvText, final OrderDataBean bean, final SmsRetryFlags payload, final PaymentMethod method) {
        String cardType = PaymentInitFactory.cardTypeName(method.cardBrandId);
        // Anything longer than 4 characters is rejected for every card type, using the American
        // Express error text.
        if (cvvText.getText().length() > 4) {
            paymentTracker.trackCvvError(method, getString(R.string.tz_amex_cvv_error), bean.order.orderId, category, bean.order.txnId);
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_amex_cvv_error));
            cvvText.requestFocus();
            return false;
        }

        // Accepted lengths per card: American Express needs exactly 4, Maestro takes empty or 3,
        // and all other types need exactly 3.
        switch (cardType) {
            case "American Express":
                if (cvvText.getText().length() == 0) {
                    paymentTracker.trackCvvError(method, getString(R.string.tz_cvv_mandatory), bean.order.orderId, category, bean.order.txnId);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_mandatory));
                    cvvText.requestFocus();
                    return false;
                }
                if (cvvText.getText().length() < 4) {
                    paymentTracker.trackCvvError(method, getString(R.string.tz_cvv_4digit_error), bean.order.orderId, category, bean.order.txnId);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_4digit_error));
                    cvvText.requestFocus();
                    return false;
                }
                paymentTracker.trackCvvPayNow(method, bean, category);
                submitCardPayment(cvvText.getText().toString(), bean, payload, method);
                return true;
            case "Maestro":
                // For Maestro, 0 or 3 characters submit, with an empty CVV sent as an empty
                // string; 1, 2 or 4 characters are rejected.
                if (cvvText.getText().length() == 0 || cvvText.getText().length() == 3) {
                    paymentTracker.trackCvvPayNow(method, bean, category);
                    submitCardPayment(cvvText.getText().toString(), bean, payload, method);
                    return true;
                } else {
                    paymentTracker.trackCvvError(method, getString(R.string.tz_cvv_3digit_error), bean.order.orderId, category, bean.order.txnId);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_3digit_error));
                    cvvText.requestFocus();
                    return false;
                }

            default:
                // case for other cards
                if (cvvText.getText().length() == 0) {
                    // An empty entry is tracked with the 3-digit error text while the toast shows
                    // the mandatory message.
                    paymentTracker.trackCvvError(method, getString(R.string.tz_cvv_3digit_error), bean.order.orderId, category, bean.order.txnId);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_mandatory));
                    cvvText.requestFocus();
                    return false;
                } else if (cvvText.getText().length() < 3) {
                    paymentTracker.trackCvvError(method, getString(R.string.tz_cvv_3digit_error), bean.order.orderId, category, bean.order.txnId);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_3digit_error));
                    cvvText.requestFocus();
                    return false;
                } else if (cvvText.getText().length() == 3) {
                    paymentTracker.trackCvvPayNow(method, bean, category);
                    submitCardPayment(cvvText.getText().toString(), bean, payload, method);
                    return true;
                }
                // A 4-character CVV on a card type other than American Express or Maestro reaches
                // here and returns false with no message; the 3-character filter set in
                // onPaymentStep keeps typed input below that.
                break;
        }
        return false;
    }

    private void submitCardPayment(String cvvContent, OrderDataBean bean, SmsRetryFlags payload, PaymentMethod method) {
        String cardType = PaymentInitFactory.cardTypeName(method.cardBrandId);
        String cardNumber = method.cardNumber;
        String expiryYear = "" + method.expiryYear;
        String expiryMonth = "" + method.expiryMonth;
        String cardToken = method.cardToken;
        boolean isSaved = method.isSaved == 1;
        String merchantHash = method.merchantHash;
        long orderId = bean.order.orderId;
        double amount = bean.order.orderAmount.amount;
        String txnId = bean.order.txnId;

        // Because && binds tighter than ||, this returns silently for non-Maestro cards when there
        // is neither a merchant hash nor a CVV, or when either expiry string is empty; Maestro
        // cards always continue. For example, a saved card with a merchant hash and a null CVV
        // passes.
        if ((TextUtils.isEmpty(merchantHash) && TextUtils.isEmpty(cvvContent) || TextUtils.isEmpty(expiryYear) || TextUtils.isEmpty(expiryMonth)) && !cardType.equals("Maestro")) {
            return;
        }

        CardInitData data;
        // Saved cards (isSaved equal to 1) carry the card token and merchant hash, and unsaved
        // cards leave both out; everything else is the same in both builders.
        if (isSaved) {
            data = new SavedCardInitData.Builder()
                    .setOrderId(orderId)
                    .setOrderAmount(amount)
                    .setTransactionId(txnId)
                    .setSmsRetryFlags(payload)
                    .setGid(method.gid)
                    .setMid(method.mid)
                    .setCardNumber(cardNumber)
                    .setCvv(cvvContent)
                    .setExpiryYear(expiryYear)
                    .setExpiryMonth(expiryMonth)
                    .setCardType(cardType)
                    .setCardToken(cardToken)
                    .setMerchantHash(merchantHash)
                    .setGatewayMerchantHash(method.gatewayMerchantHash)
                    .setMcgid(method.mcgId)
                    .build();
        } else {
            data = new UnsavedCardInitData.Builder()
                    .setOrderId(orderId)
                    .setOrderAmount(amount)
                    .setTransactionId(txnId)
                    .setSmsRetryFlags(payload)
                    .setGid(method.gid)
                    .setMid(method.mid)
                    .setCardNumber(cardNumber)
                    .setCvv(cvvContent)
                    .setExpiryYear(expiryYear)
                    .setExpiryMonth(expiryMonth)
                    .setCardType(cardType)
                    .setGatewayMerchantHash(method.gatewayMerchantHash)
                    .setMcgid(method.mcgId)
                    .build();
        }
        // send request to presenter
        ((PaymentSelectionPresenter) getPresenter()).processOrder(getActivity(), data, bean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupListeners needs the list, the more-methods view, the adapter and the subscription
        // set, so all are created before it runs.
        View contentView = inflater.inflate(R.layout.tz_merge_payment_listing, container, false);
        this.contentView = contentView.findViewById(R.id.tz_payment_listing_content_view);
        listView = (LinearListView) contentView.findViewById(R.id.tz_review_payment_listing_view);
        moreMethodsView = contentView.findViewById(R.id.tz_payment_listing_more_methods_view);
        payableAmountView = (TextView) contentView.findViewById(R.id.tz_payment_listing_payable_amount_view);

        adapter = new PaymentOptionAdapter(getContext(), null);
        listView.setAdapter(adapter);
        // Arguments are read without a null check here and in onViewCreated, so the fragment has
        // to be created with a Bundle.
        category = getArguments().getString("category");
        subscriptions = new rx.subscriptions.CompositeSubscription();
        setupListeners();

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Methods are loaded from the arguments only on first creation. When saved state exists
        // this step is skipped, and the presenter is not handed the config again.
        if (savedInstanceState == null) {
            PaymentConfig config = (PaymentConfig) getArguments().getSerializable("paymentMethodResponse");
            restorePaymentResponse(config);
        }
    }

    private void setupListeners() {
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // A tap moves the highlight to the tapped row and records the choice before deciding
            // what happens next.
            selectedMethod = adapter.getPaymentMethod(position);
            adapter.clearSelection();
            adapter.selectItem(position);
            adapter.notifyDataSetChanged();
            paymentTracker.trackMergedPageEvent(11, listener.getOrderData(), selectedMethod.paymentType);
            // Rows that are neither grayed nor popups start the payment right away; the rest go to
            // selectPaymentMethod for the presenter to handle.
            if (selectedMethod.isGrayed != 1 && selectedMethod.isPopup != 1) {
                ((PaymentSelectionPresenter) getPresenter()).handlePaymentMethod(getActivity(),
                        listener.getOrderData(), selectedMethod, category, paymentParams);
            } else {
                ((PaymentSelectionPresenter) getPresenter()).selectPaymentMethod(selectedMethod);
            }
        });

        // Throttled taps on the more-methods view report a cancellation to the presenter.
        subscriptions.add(ViewObservables.throttledClicks(moreMethodsView)
                .subscribe(click -> ((PaymentSelectionPresenter) getPresenter()).onPaymentCancelled(),
                        throwable -> Logger.logError(throwable)));

        // Wallet balance results from the adapter are applied and redrawn on the main thread.
        subscriptions.add(adapter.updates
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<WalletBalance>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.logObject("Error in getting balance for wallet" + e);
                            }

                            @Override
                            public void onNext(WalletBalance balance) {
                                if (balance != null) {
                                    if (!balance.failed) {
                                        // count indexes getMethod and position indexes
                                        // getPaymentMethod. On success only the getMethod entry
                                        // gets the balance text, while on failure both entries
                                        // lose their balance.
                                        adapter.getMethod(balance.count).walletBalance = balance.balance.toString();
                                    } else {
                                        adapter.getMethod(balance.count).walletBalance = null;
                                        adapter.getPaymentMethod(balance.position).walletBalance = null;
                                    }
                                    // Set in both the success and failure cases before the rows
                                    // are redrawn.
                                    adapter.getMethod(balance.count).balanceFetched = -2;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
        );
    }

    @Override
    public PaymentMethod getSelectedPaymentMethod() {
        return selectedMethod;
    }

    @Override
    public void submitOrder(OrderDataBean bean, OrderReviewView view) {
        // The passed view replaces the attached listener before either branch runs, so later
        // callbacks go to it.
        listener = view;
        // When the fragment is not attached, there is no activity to show dialogs on. Instead the
        // progress is hidden and the order is launched straight away with Valvaro wallet init data
        // built from a null method.
        if (isAdded()) {
            ((PaymentSelectionPresenter) getPresenter()).handlePaymentMethod(getActivity(), bean, selectedMethod, category, paymentParams);
        } else {
            // hideProgressDialog does nothing when the fragment has no activity.
            hideProgressDialog();
            ReviewMergeLauncher.launch(ZalretoApplication.getInstanceContext(), PaymentInitFactory.createValvaroWalletInitData(null, bean, category, paymentParams), bean, view);
        }

    }

    /**
     * Hands the config to the presenter unchanged, so a missing "paymentMethodResponse" argument
     * arrives there as null.
     */
    private void restorePaymentResponse(PaymentConfig config) {
        ((PaymentSelectionPresenter) getPresenter()).onPaymentMethodsLoaded(config);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that doesn't implement OrderReviewView fails immediately with a
        // RuntimeException.
        if (!(context instanceof OrderReviewView)) {
            throw new RuntimeException("Parent must implement PaymentListener!");
        }
        listener = (OrderReviewView) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((PaymentSelectionPresenter) getPresenter()).unsubscribeAll();
        listener = null;
    }
}
