/*
 * Loads one order's payment options from the payment API into a recommended list and an others
 * list, and turns a tap into payment-init data passed to the host activity's startPayment. Taps
 * pass through two subjects throttled to one per second into handlePopupMethod or selectMethod,
 * which branches on paymentType and starts payment directly or after a confirm, OTP, CVV, COD or
 * net-banking dialog. fetchPaymentPage fills the state the rest reads: paymentPageData, amount,
 * paymentSession and both method lists, from which applyRetryState picks the retry banner. The
 * host activity is cast to both PayUBaseActivity and PaymentFailureActivity, and every dialog
 * closes on a dismissDialogs bus post.
 */
package com.valvaro.core_payments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.amazon.identity.auth.device.AuthError;
import com.bumptech.glide.Glide;
import com.segment.analytics.Properties;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.linearlistview.LinearListView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.dialog.BackpressedPaymentsDialog;
import com.valvaro.core_payments.activity.dialog.OneTapBenefitsDialog;
import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;
import com.valvaro.core_payments.activity.dialog.PaymentCouponInvalidDialog;
import com.valvaro.core_payments.activity.model.ApiStatusResponse;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.activity.netbanking.PaymentOptionFailureConfirmationDialog;
import com.valvaro.core_payments.activity.wallet.FreeChargeWalletOtpDialog;
import com.valvaro.core_payments.activity.wallet.MobikwikWalletOtpDialog;
import com.valvaro.core_payments.activity.wallet.OlaMoneyWalletOtpDialog;
import com.valvaro.core_payments.amazonpay.AmazonPayInitData;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.failure.PaymentFailureActivity;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.SavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.UnsavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.PayuWalletInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.retryexit.activity.RetryExitActivity;
import com.valvaro.core_payments.timer.PaymentInfoListener;
import com.valvaro.core_payments.timer.ToolbarHost;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.WalletOtpDialog;
import com.valvaro.core_payments.wallets.WalletPair;
import com.valvaro.core_payments.wallets.WalletStatusResponse;

import rx.functions.Func1;
import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.subscription.SubscriptionPrefs;

import org.parceler.Parcels;

public class BasePaymentFragment extends BaseFragment implements View.OnClickListener, PayUsingAdapter.CardLongClickListener, PaymentOptionFailureConfirmationDialog.DialogResultListener {
    /**
     * Used both as the log tag and as the tag under which the confirm, OTP and back-press dialogs
     * are added in fragment transactions.
     */
    private final String TAG = BasePaymentFragment.class.getName();
    /**
     * These two fields are final and initialized with literals, so Java treats them as constants
     * and validateCvv can use them as switch case labels; giving them a non-constant initializer
     * would stop that switch from compiling. They must match the strings getCardBrandName returns
     * for ids 1 and 2.
     */
    private final String maestroCardName = "Maestro";
    private final String amexCardName = "American Express";
    /**
     * Taken from the application component in the constructor; used to subscribe every dialog to
     * the dismissDialogs event and to post walletDisconnected.
     */
    private EventBus eventBus;
    private TextView saveLabel;
    private View saveSeparator;
    private LinearListView recommendedList;
    private LinearListView othersList;
    private PayUsingAdapter recommendedAdapter;
    private PayUsingAdapter othersAdapter;
    /**
     * Host toolbar set through setTimer; each successful load writes the amount into its title and
     * routes its navigation click to handleBackPress.
     */
    private ToolbarHost mToolbar;
    private Toolbar toolbar;
    private String categoryType;
    /**
     * Read from the "order_id" argument in onCreateView, -1 when the argument is missing; it is
     * sent with every tracking event and every payment or delete request.
     */
    private long orderId;
    /**
     * Zero until the first successful load, then paymentConfig.pricing; the wallet branches
     * compare it with the wallet balance, and every init data object carries it as the order
     * amount.
     */
    private double amount = 0;
    private String transactionId;
    private PaymentApi paymentRepository;
    private EditText cvvEditText;
    /**
     * Set by selectMethod before any branch runs, even for grayed options, and read later by the
     * COD dialog, the AMAZON_PAY flow, the one-tap confirm, onResult and onActivityResult; a newer
     * tap replaces it while a dialog from an older tap may still be open.
     */
    private PaymentMethod selectedMethod;
    /**
     * Last method passed to setRetryState; observeRetryPayment selects it again, with source
     * "retry", whenever the activity emits a cancel event.
     */
    private PaymentMethod retryMethod;
    /**
     * Cleared at the start of every NET_BANKING tap and set only when the tapped option has
     * netBankingStatus 0 and the confirmation dialog opens; onResult reads it without a null
     * check.
     */
    private PaymentMethod pendingNetBankingMethod;
    private View progressBar;
    private ErrorView errorView;
    private ViewGroup mainLayout;
    private String featureCategory;
    private List<PaymentMethod> recommendedMethods;
    private List<PaymentMethod> otherMethods;
    private PaymentConfig paymentPageData;
    private String retryMessage;
    private String retryTitle;
    private String retryType;
    /**
     * Rebuilt from the page config on each load and handed to the adapters and to every init data
     * object; showCvvDialog writes oneTapEnabled into it, and onResume copies that flag back from
     * originalPaymentSession.
     */
    private SmsRetryFlags paymentSession;
    /**
     * A second object built from the same config values as paymentSession, kept unchanged so
     * onResume can restore oneTapEnabled after the CVV dialog has altered it.
     */
    private SmsRetryFlags originalPaymentSession;
    /**
     * Holds whichever wallet OTP dialog was shown last; the dismiss hooks read this field when the
     * event arrives, not the instance created alongside them.
     */
    private WalletOtpDialog walletOtpDialog;
    private int selectedWalletId;
    /**
     * Display name of the AMAZON_PAY option from the last load; a wallet balance update whose
     * walletKey equals it clears amazonPayUnsaved.
     */
    private String amazonPayDisplayName;
    /**
     * Set to the AMAZON_PAY option's isSaved == 1 on load; while it is true, a tap on AMAZON_PAY
     * does nothing. A balance update for that wallet or any balance stream error sets it false,
     * and cancelling the one-tap confirm with no usable balance on a saved method sets it true
     * again.
     */
    private boolean amazonPayUnsaved;
    /**
     * This class's own composite, separate from the BaseFragment subscriptions that the dismiss
     * hooks use; it is disposed in onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private LinearLayout recommendedLayout, othersLayout;
    /**
     * Item clicks are pushed into these subjects instead of being handled directly, so
     * subscribeToSelections can throttle repeated taps per list.
     */
    private rx.subjects.PublishSubject<PaymentMethod> recommendedSelectSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<PaymentMethod> othersSelectSubject = rx.subjects.PublishSubject.create();
    /**
     * Receives each loaded PaymentConfig first in fetchPaymentPage's onNext, before any view is
     * updated.
     */
    private PaymentInfoListener paymentInfoListener;

    /**
     * The event bus comes from the application component at construction time, so the application
     * instance must exist before this fragment is created.
     */
    public BasePaymentFragment() {
        eventBus = ZalretoApplication.getInstance().component().eventBus();
    }

    /**
     * Must be called before the first page load returns, because fetchPaymentPage's onNext
     * dereferences both the listener and the toolbar without checks.
     */
    public void setTimer(ToolbarHost toolbar, PaymentInfoListener paymentInfoListener) {
        this.mToolbar = toolbar;
        this.paymentInfoListener = paymentInfoListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Disposes only this class's subscriptions; the dismissDialogs hooks added to the superclass
     * composite are left to BaseFragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Returns the last method passed to selectMethod, null before any tap; it is not cleared when
     * a payment starts or a dialog is cancelled.
     */
    public PaymentMethod getSelectedMethod() {
        return selectedMethod;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.tz_base_pay_fragment_layout, container, false);
        // Every network call here, for payment modes, card and wallet deletion and the wallet
        // record update, goes through this repository.
        paymentRepository = PaymentModule.getInstance().component().paymentApi();
        toolbar = (Toolbar) fragmentView.findViewById(R.id.toolbar_main);
        recommendedList = (LinearListView) fragmentView.findViewById(R.id.recommended_list);
        othersList = (LinearListView) fragmentView.findViewById(R.id.others_list);
        recommendedLayout = (LinearLayout) fragmentView.findViewById(R.id.recommended_layout);
        othersLayout = (LinearLayout) fragmentView.findViewById(R.id.others_layout);
        saveLabel = (TextView) fragmentView.findViewById(R.id.label_save);
        saveSeparator = fragmentView.findViewById(R.id.save_seperator);
        progressBar = fragmentView.findViewById(R.id.progress_bar);
        // Both adapters get this fragment as their long-press listener, so a long press in either
        // list reaches onCardLongPress.
        recommendedAdapter = new PayUsingAdapter(getActivity(), this);
        othersAdapter = new PayUsingAdapter(getActivity(), this);
        othersList.setAdapter(othersAdapter);
        recommendedList.setAdapter(recommendedAdapter);
        mainLayout = (ViewGroup) fragmentView.findViewById(R.id.main_layout);
        errorView = (ErrorView) fragmentView.findViewById(R.id.deal_error_state);
        // Without arguments nothing is loaded here; the lists stay empty until a retry event from
        // the activity triggers loadPaymentPage.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", -1);
            transactionId = getArguments().getString("txn_id");
            // categoryType stays null when the argument is absent or reading it throws; it later
            // picks the COD dialog texts and is sent as tracking detail.
            try {
                if (getArguments().getString("categoryType") != null) {
                    categoryType = getArguments().getString("categoryType");
                }
                if (getArguments().getString("categoryType") != null) {
                    categoryType = getArguments().getString("categoryType");
                }
            } catch (Exception e) {
                categoryType = null;
            }
            // The request runs asynchronously and its result is observed on the main thread, so
            // the subscriptions set up in the lines below are in place before the first response
            // is handled.
            loadPaymentPage();
        }
        observeRetryEvents();
        subscribeToSelections();
        // Unlike observeRetryEvents, this casts getActivity() and reads cancelEvents without a
        // check, so it needs an attached PayUBaseActivity whose cancelEvents is set.
        observeRetryPayment();
        subscribeWalletBalances();

        recommendedList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Positions index into recommendedMethods, the list last handed to
                // recommendedAdapter by fetchPaymentPage, so the list and the adapter must stay in
                // step.
                recommendedSelectSubject.onNext(recommendedMethods.get(position));
            }
        });

        othersList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                othersSelectSubject.onNext(otherMethods.get(position));
            }
        });

        return fragmentView;

    }

    /**
     * Each list gets its own pipeline, so taps in the two lists are throttled independently of
     * each other.
     */
    private void subscribeToSelections() {
        // throttleFirst passes the first tap and drops further taps from the same list for one
        // second: taps at 0 ms and 600 ms select once, and a third at 1200 ms selects again. Its
        // timer runs on RxJava's computation scheduler, so observeOn moves delivery to the main
        // thread, which selectMethod needs for views and the fragment manager.
        subscriptions.add(recommendedSelectSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentMethod>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(PaymentMethod paymentMethod) {
                        // A popup method takes the coupon-dialog path; only when handlePopupMethod
                        // returns false is the option selected directly, with "recommended" as the
                        // tracking source.
                        if (!handlePopupMethod(paymentMethod, "recommended"))
                            selectMethod(paymentMethod, "recommended");
                    }
                }));

        subscriptions.add(othersSelectSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentMethod>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(PaymentMethod paymentMethod) {
                        if (!handlePopupMethod(paymentMethod, "others"))
                            selectMethod(paymentMethod, "others");

                    }
                }));
    }

    /**
     * Returns false, leaving selection to the caller, unless isPopup is 1. Then it shows a dialog
     * built from the page's popUpHeader and popUpText, so paymentPageData must already be loaded,
     * and returns true; the method is selected later only if the dialog emits it, with source
     * "paymentinvalid".
     */
    public boolean handlePopupMethod(PaymentMethod paymentMethod, String source) {
        if (paymentMethod.isPopup != 1)
            return false;
        else {

            final PaymentCouponInvalidDialog couponInvalidDialog = PaymentCouponInvalidDialog.newInstance(paymentPageData.popUpHeader, paymentPageData.popUpText, paymentMethod);

            couponInvalidDialog.show(getFragmentManager(), "PaymentCouponInvalidDialog");

            couponInvalidDialog.paymentSelected.subscribe(new Subscriber<PaymentMethod>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(PaymentMethod paymentMethod) {
                    selectMethod(paymentMethod, "paymentinvalid");
                }
            });

            // The dismiss subscription goes into BaseFragment's subscriptions, not this class's, so it is
            // not disposed in this class's onDestroyView.
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.error(TAG, e);
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (couponInvalidDialog != null && couponInvalidDialog.isAdded()) {
                        couponInvalidDialog.dismiss();
                    }
                }
            }));
        }

        return true;
    }

    /**
     * A null method, such as retryMethod before any retry state exists, does nothing. The order of
     * checks matters: a grayed option only shows a toast, the payuWalletIndentifier flag then wins
     * over paymentType, and only after that does the switch run; a type with no case does nothing.
     * paymentType must be non-null, since a switch on a null String throws.
     */
    private void selectMethod(PaymentMethod paymentMethod, String source) {
        if (paymentMethod != null) {
            selectedMethod = paymentMethod;
            // The cast throws if the host is not a PayUBaseActivity; it happens before the grayed
            // check, so even a grayed tap needs that host.
            PayUBaseActivity activity = (PayUBaseActivity) getActivity();

            if (paymentMethod.isGrayed == 1)
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_payment_option_unavailable));
            else if (paymentMethod.payuWalletIndentifier) {
                // Any method with payuWalletIndentifier set starts a PayuWalletInitData payment
                // straight away, with no balance check or confirmation, whatever its paymentType.
                trackEvent("payment_landing", R.string.tz_payment_payu_wallet_clicked, "" + orderId, paymentMethod.paymentType, "" + paymentMethod.isSaved, transactionId);

                PayuWalletInitData data = new PayuWalletInitData(orderId, amount, paymentMethod.mcgId, paymentSession,
                        paymentMethod.gid, paymentMethod.mid, paymentMethod.bankId, paymentMethod.bankCode, categoryType,
                        paymentMethod.actionUrl, paymentMethod.merchantHash, paymentMethod.pgIdentifier, paymentMethod.isSaved,
                        paymentMethod.walletBalance, transactionId, paymentMethod.gatewayMerchantHash, paymentMethod.paymentType);

                ((PayUBaseActivity) getActivity()).startPayment(data);
            } else {
                switch (paymentMethod.paymentType) {
                    case "PAYTM_WALLET":
                        // An unsaved wallet first goes through the OTP dialog; selectedWalletId is
                        // stored here because the dialog factory reads it.
                        if (paymentMethod.isSaved != 1) {

                            trackEvent("payment_landing", R.string.tz_payment_payu_wallet_clicked, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                            selectedWalletId = paymentMethod.walletId;
                            showWalletOtpDialog(paymentMethod.imageUrl, paymentMethod);

                        } else {
                            trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                            // An empty balance or one below the amount starts payment straight
                            // away; a balance equal to or above it asks for confirmation first.
                            // With amount 500, balance "320.5" starts directly and "500" opens the
                            // confirm dialog. A non-numeric balance makes Double.valueOf throw
                            // NumberFormatException.
                            if (TextUtils.isEmpty(paymentMethod.walletBalance) || amount > Double.valueOf(paymentMethod.walletBalance)) {
                                PaytmWalletInitData data = new PaytmWalletInitData(orderId, amount, paymentMethod.mcgId, paymentSession,
                                        paymentMethod.gid, paymentMethod.mid, paymentMethod.bankId, paymentMethod.bankCode, categoryType,
                                        paymentMethod.actionUrl, paymentMethod.merchantHash, paymentMethod.isSaved, paymentMethod.walletBalance, transactionId, paymentMethod.gatewayMerchantHash);

                                ((PayUBaseActivity) getActivity()).startPayment(data);
                            } else {

                                confirmWalletPayment(paymentMethod, "PAYTM_WALLET");

                            }
                            // String.valueOf on a null balance sends the text "null" as the event
                            // value.
                            trackSavedWalletSelected("PAYTM", String.valueOf(paymentMethod.walletBalance));
                        }

                        break;
                    case "FREECHARGE":
                        if (paymentMethod.isSaved != 1) {

                            trackEvent("payment_landing", R.string.tz_payment_wallet_click, "" + orderId, paymentMethod.paymentType, "" + paymentMethod.isSaved, transactionId);
                            selectedWalletId = paymentMethod.walletId;
                            showFreeChargeOtpDialog(paymentMethod.imageUrl, paymentMethod);

                        } else {
                            trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                            // The test reads the other way round from PAYTM_WALLET but splits on
                            // the same boundary: a balance at or above the amount, such as "750"
                            // for 600, asks for confirmation, while an empty or lower balance
                            // builds FreeChargeInitData and starts at once.
                            if (!TextUtils.isEmpty(paymentMethod.walletBalance) && Double.valueOf(paymentMethod.walletBalance) >= amount) {

                                confirmWalletPayment(paymentMethod, "FREECHARGE");

                            } else {
                                FreeChargeInitData data = new FreeChargeInitData.Builder()
                                        .setOrderId(orderId)
                                        .setOrderAmount(amount)
                                        .setTransactionId(transactionId)
                                        .setSmsRetryFlags(paymentSession)
                                        .setGid(paymentMethod.gid)
                                        .setMid(paymentMethod.mid)
                                        .setBankId(paymentMethod.bankId)
                                        .setBankcode(paymentMethod.bankCode)
                                        .setCategoryName(categoryType)
                                        .setActionUrl(paymentMethod.actionUrl)
                                        .setMerchantHash(paymentMethod.merchantHash)
                                        .setSaved(paymentMethod.isSaved)
                                        .setWalletBalance(paymentMethod.walletBalance)
                                        .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                                        .setMcgid(paymentMethod.mcgId)
                                        .build();
                                ((PayUBaseActivity) getActivity()).startPayment(data);
                            }
                            trackSavedWalletSelected("FREECHARGE", String.valueOf(paymentMethod.walletBalance));
                        }


                        break;
                    case "MOBIKWIK":
                        if (paymentMethod.isSaved != 1) {

                            trackEvent("payment_landing", R.string.tz_payment_wallet_click, "" + orderId, paymentMethod.paymentType, "" + paymentMethod.isSaved, transactionId);
                            selectedWalletId = paymentMethod.walletId;
                            showMobikwikOtpDialog(paymentMethod.imageUrl, paymentMethod);

                        } else {
                            trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                            // Same split as FREECHARGE: a balance at or above the amount confirms
                            // first, and an empty or lower one starts MobikwikInitData at once.
                            if (!TextUtils.isEmpty(paymentMethod.walletBalance) && Double.valueOf(paymentMethod.walletBalance) >= amount) {

                                confirmWalletPayment(paymentMethod, "MOBIKWIK");

                            } else {
                                MobikwikInitData data = new MobikwikInitData.Builder()
                                        .setOrderId(orderId)
                                        .setOrderAmount(amount)
                                        .setTransactionId(transactionId)
                                        .setSmsRetryFlags(paymentSession)
                                        .setGid(paymentMethod.gid)
                                        .setMid(paymentMethod.mid)
                                        .setBankId(paymentMethod.bankId)
                                        .setBankcode(paymentMethod.bankCode)
                                        .setCategoryName(categoryType)
                                        .setActionUrl(paymentMethod.actionUrl)
                                        .setMerchantHash(paymentMethod.merchantHash)
                                        .setSaved(paymentMethod.isSaved)
                                        .setWalletBalance(paymentMethod.walletBalance)
                                        .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                                        .setMcgid(paymentMethod.mcgId)
                                        .build();
                                ((PayUBaseActivity) getActivity()).startPayment(data);
                            }
                            trackSavedWalletSelected("MOBIKWIK", String.valueOf(paymentMethod.walletBalance));

                        }

                        break;
                    case "OLA_MONEY":
                        if (paymentMethod.isSaved != 1) {

                            trackEvent("payment_landing", R.string.tz_payment_wallet_click, "" + orderId, paymentMethod.paymentType, "" + paymentMethod.isSaved, transactionId);
                            selectedWalletId = paymentMethod.walletId;
                            showOlaMoneyOtpDialog(paymentMethod.imageUrl, paymentMethod);

                        } else {
                            trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                            // Same split again for OLA_MONEY, with OlaMoneyInitData built on the
                            // direct path.
                            if (!TextUtils.isEmpty(paymentMethod.walletBalance) && Double.valueOf(paymentMethod.walletBalance) >= amount) {

                                confirmWalletPayment(paymentMethod, "OLA_MONEY");

                            } else {
                                trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, paymentMethod.paymentType, paymentMethod.walletBalance, transactionId);
                                OlaMoneyInitData data = new OlaMoneyInitData.Builder()
                                        .setOrderId(orderId)
                                        .setOrderAmount(amount)
                                        .setTransactionId(transactionId)
                                        .setSmsRetryFlags(paymentSession)
                                        .setGid(paymentMethod.gid)
                                        .setMid(paymentMethod.mid)
                                        .setBankId(paymentMethod.bankId)
                                        .setBankcode(paymentMethod.bankCode)
                                        .setCategoryName(categoryType)
                                        .setActionUrl(paymentMethod.actionUrl)
                                        .setMerchantHash(paymentMethod.merchantHash)
                                        .setIsSaved(paymentMethod.isSaved)
                                        .setWalletBalance(paymentMethod.walletBalance)
                                        .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                                        .setMcgid(paymentMethod.mcgId)
                                        .build();
                                ((PayUBaseActivity) getActivity()).startPayment(data);
                            }
                            trackSavedWalletSelected("OLA_MONEY", String.valueOf(paymentMethod.walletBalance));

                        }

                        break;

                    case "AMAZON_PAY":
                        // The whole branch is skipped while amazonPayUnsaved is true, so the tap
                        // has no effect until a balance update or a balance stream error clears
                        // it.
                        if (!amazonPayUnsaved) {
                            trackEvent("payment_landing", R.string.tz_payment_wallet_click, "" + orderId, paymentMethod.paymentType, "" + paymentMethod.isSaved, transactionId);
                            // selectedMethod is the tapped method here, assigned at the top of
                            // selectMethod. balanceFetched is set to -2 only by the wallet balance
                            // subscribers, so this checks that a balance update has arrived and
                            // left a number of at least -0.1; then a balance covering the amount
                            // opens the one-tap confirm and a smaller one starts payment directly.
                            if (selectedMethod.balanceFetched == -2 && selectedMethod.walletBalance != null && Double.valueOf(selectedMethod.walletBalance) >= -0.1) {
                                trackSavedWalletSelected(selectedMethod.paymentType, selectedMethod.walletBalance);
                                trackEvent("payment_landing", R.string.tz_payment_wallet_paynow, "" + orderId, selectedMethod.paymentType, selectedMethod.walletBalance, transactionId);
                                if (Double.valueOf(selectedMethod.walletBalance) >= amount) {
                                    confirmOneTapWalletPayment();
                                } else
                                    startAmazonPayPayment();
                            } else {
                                // No usable balance yet: ask Amazon Pay for authorization, result arrives in onActivityResult
                                android.support.customtabs.CustomTabsIntent theme = PaymentInitFactory.createPaymentTheme(getActivity());
                                Intent intent = amazonpay.silentpay.d_2.a(getActivity(), theme);
                                // Started from the fragment, so the outcome comes back to this
                                // fragment's onActivityResult under request code 142, which
                                // confirms or cancels based on it.
                                startActivityForResult(intent, 142);
                            }
                        }
                        break;
                    case "NET_BANKING":
                        // Cleared first so onResult never acts on a method from an earlier tap
                        // once this tap has taken a different path.
                        pendingNetBankingMethod = null;
                        // netBankingStatus 0 asks the user to confirm before going on with this
                        // bank; any other status goes straight on, saved banks to payment and
                        // unsaved ones to the net banking screen.
                        if (paymentMethod.netBankingStatus == 0) {

                            trackEvent("payment_landing", R.string.tz_payment_netbanking_clicked, "" + orderId, "", source, transactionId);
                            pendingNetBankingMethod = paymentMethod;
                            // The answer is handled both through resultSubject below and through
                            // the onResult listener this class implements, each acting only on a
                            // true answer.
                            final PaymentOptionFailureConfirmationDialog dialog = PaymentOptionFailureConfirmationDialog
                                    .newInstance(String.format(getString(R.string.tz_netbanking_confirmation_string), paymentMethod.displayName), getString(R.string.tz_netbanking_positive_cta), getString(R.string.tz_netbanking_negative_cta));
                            dialog.show(getFragmentManager(), dialog.getTag());
                            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (dialog != null && dialog.isAdded()) {
                                        dialog.dismiss();
                                    }
                                }
                            }));
                            // The filter passes only true answers, so a refusal starts nothing
                            // here; a true answer starts a saved bank directly or opens the net
                            // banking screen with selectedMethod as it stands when the answer
                            // arrives.
                            subscriptions.add(dialog.resultSubject
                                    .filter(new Func1<Boolean, Boolean>() {
                                        @Override
                                        public Boolean call(Boolean aLong) {
                                            return aLong;
                                        }
                                    })
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (paymentMethod.isSaved == 1) {
                                                NetBankingInitData data = new NetBankingInitData.Builder()
                                                        .setOrderId(orderId)
                                                        .setOrderAmount(amount)
                                                        .setTransactionId(transactionId)
                                                        .setSmsRetryFlags(paymentSession)
                                                        .setGid(paymentMethod.gid)
                                                        .setMid(paymentMethod.mid)
                                                        .setBankId(paymentMethod.bankId)
                                                        .setBankcode(paymentMethod.bankCode)
                                                        .setCategoryName(categoryType)
                                                        .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                                                        .setMcgid(paymentMethod.mcgId)
                                                        .build();
                                                ((PayUBaseActivity) getActivity()).startPayment(data);
                                            } else {
                                                ((PayUBaseActivity) getActivity()).showNetBankingFragment(selectedMethod);
                                            }
                                        }
                                    }));
                        } else if (paymentMethod.isSaved == 1) {
                            // A saved bank with any status other than 0 skips confirmation and
                            // starts NetBankingInitData right away, with the tap source as the
                            // tracking value.
                            trackEvent("payment_landing", R.string.tz_payment_savedbank_selected, "" + orderId, paymentMethod.displayName, source, transactionId);
                            NetBankingInitData data = new NetBankingInitData.Builder()
                                    .setOrderId(orderId)
                                    .setOrderAmount(amount)
                                    .setTransactionId(transactionId)
                                    .setSmsRetryFlags(paymentSession)
                                    .setGid(paymentMethod.gid)
                                    .setMid(paymentMethod.mid)
                                    .setBankId(paymentMethod.bankId)
                                    .setBankcode(paymentMethod.bankCode)
                                    .setCategoryName(categoryType)
                                    .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                                    .setMcgid(paymentMethod.mcgId)
                                    .build();
                            ((PayUBaseActivity) getActivity()).startPayment(data);
                        } else {
                            trackEvent("payment_landing", R.string.tz_payment_netbanking_clicked, "" + orderId, "", source, transactionId);

                            // An unsaved bank is handed to the activity's net banking screen; no
                            // payment starts here.
                            activity.showNetBankingFragment(paymentMethod);

                        }

                        break;
                    case "COD":

                        trackEvent("payment_landing", R.string.tz_payment_cod_selected, "" + orderId, categoryType, source, transactionId);

                        // Only a categoryType of exactly "hotels" gets the pay-at-hotel texts;
                        // null or any other category gets the cash-on-delivery texts. The tap
                        // source goes along as the tracking label for the confirm click.
                        if ("hotels".equals(categoryType))
                            showCodConfirmDialog(getString(R.string.tz_pay_at_hotel), getString(R.string.tz_confirm), getString(R.string.tz_pay_at_hotel_desc), source);
                        else
                            showCodConfirmDialog(getString(R.string.tz_cash_on_delivery), getString(R.string.tz_pay_with_cod), getString(R.string.tz_exact_change_handy), source);
                        break;
                    case "CC_DC":
                        // The brand name comes from cardBrandId: for example 1 gives "American
                        // Express", which later sets a four-digit CVV field, and an unknown id
                        // gives "" and the default three-digit rules.
                        String brand = getCardBrandName(paymentMethod.cardBrandId);
                        // A card with netBankingStatus 0 shows the failure banner with its brand,
                        // and the tap still continues below. The retry fields set here persist, so
                        // a later applyRetryState that finds no match shows this message again.
                        if(paymentMethod.netBankingStatus==0) {
                            retryTitle = "";
                            retryMessage = String.format(getString(R.string.tz_failure_cards_message), brand);
                            ((PayUBaseActivity)getActivity()).showRetryBanner(retryTitle, retryMessage, "OTHER", "");
                        }
                        if (paymentMethod.isSaved != 1) {

                           trackEvent("payment_landing", R.string.tz_payment_creditdebitcard_clicked, "" + orderId, "", source, transactionId);
                            // A new card goes to the activity's card screen with the current
                            // session, which must already be loaded.
                            activity.showCardFragment(paymentSession, paymentMethod);

                        } else {
                            // One-tap needs both a stored merchantHash and oneTapEnabled on the
                            // session; then the CVV is skipped and confirmCardPayment gets a null
                            // CVV, which submitCardPayment accepts because the hash is present.
                            // paymentSession must be loaded before this line.
                            if (!TextUtils.isEmpty(paymentMethod.merchantHash)
                                    && paymentSession.oneTapEnabled) {
                                trackEvent("payment_landing", R.string.tz_payment_savedcard_selected, "" + orderId, "oneTap", source, transactionId);
                                confirmCardPayment(brand, paymentMethod.cardNumber, null, String.valueOf(paymentMethod.expiryYear), String.valueOf(paymentMethod.expiryMonth), paymentMethod.cardToken, true, paymentMethod.merchantHash, paymentSession, paymentMethod);

                            } else {
                                trackEvent("payment_landing", R.string.tz_payment_savedcard_selected, "" + orderId, "normal", source, transactionId);

                                // Without one-tap, the CVV dialog collects the code and
                                // validateCvv decides whether submitCardPayment runs.
                                showCvvDialog(paymentMethod.cardNumber, brand, String.valueOf(paymentMethod.expiryYear), String.valueOf(paymentMethod.expiryMonth), paymentMethod.cardToken, true, 4, paymentMethod.imageUrl, paymentMethod.merchantHash, paymentMethod);
                            }
                        }

                        break;
                }
            }

        }
    }

    /**
     * Builds the AMAZON_PAY init data from selectedMethod, which must be set, together with the
     * current amount, order, transaction and session.
     */
    private void startAmazonPayPayment() {

        AmazonPayInitData data = new AmazonPayInitData.Builder()
                .authCode("")
                .codeVerifier("")
                .clientId("")
                .walletBalance(selectedMethod.walletBalance)
                .orderId(orderId)
                .amount(amount)
                .transactionId(transactionId)
                .paymentSession(paymentSession)
                .gid(selectedMethod.gid)
                .mid(selectedMethod.mid)
                .gatewayMerchantHash(selectedMethod.gatewayMerchantHash)
                .mcgId(selectedMethod.mcgId)
                .build();
        ((PayUBaseActivity) getActivity()).startPayment(data);
    }

    private void confirmOneTapWalletPayment() {
        // Shows a wallet confirm for selectedMethod with the loaded price, so paymentPageData must
        // be loaded; the dialog's clicks drive the rest of this method.
        final OneTapConfirmPaymentDialog confirmPaymentDialog = OneTapConfirmPaymentDialog
                .newInstance(
                        null,
                        String.format(getString(R.string.tz_confirm_payment_wallet), selectedMethod.displayName)
                        ,
                        String.format(getString(R.string.tz_pay), getString(R.string.tz_rupees_unicode), paymentPageData.pricing)
                        ,
                        getString(R.string.tz_cancel));

        // Added through a transaction on the activity's fragment manager under TAG; commit only
        // schedules the add, and the click subscriptions below are made at once.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(confirmPaymentDialog, TAG);
        fragmentTransaction.commit();
        BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (confirmPaymentDialog != null && confirmPaymentDialog.isAdded()) {
                    confirmPaymentDialog.dismiss();
                }
            }
        }));

        // Confirm starts the payment first and then closes the dialog with
        // dismissAllowingStateLoss, which does not throw if the activity state has already been
        // saved.
        subscriptions.add(confirmPaymentDialog.confirmClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (confirmPaymentDialog != null) {
                            confirmPaymentDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        trackEvent("payment_landing", R.string.tz_payment_wallet_confirm_clicked, "" + orderId, selectedMethod.paymentType, selectedMethod.walletBalance, transactionId);
                        // startAmazonPayPayment reads selectedMethod, so it must still be the
                        // AMAZON_PAY entry when confirm is pressed.
                        startAmazonPayPayment();
                        if (confirmPaymentDialog != null) {
                            confirmPaymentDialog.dismissAllowingStateLoss();
                        }
                    }
                }));

        subscriptions.add(confirmPaymentDialog.dismissClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (confirmPaymentDialog != null) {
                            confirmPaymentDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // When the user cancels and the saved method has no usable balance (null,
                        // or at most -0.1), its list entry is reset to balanceFetched -1 and
                        // amazonPayUnsaved is set, so later AMAZON_PAY taps do nothing until a
                        // balance update for that wallet clears the flag. The entry is looked up
                        // by walletId in othersAdapter first, then in recommendedAdapter.
                        if (confirmPaymentDialog != null) {
                            if ((selectedMethod.walletBalance == null ||
                                    Double.valueOf(selectedMethod.walletBalance) <= -0.1) &&
                                    selectedMethod.isSaved == 1) {
                                PaymentMethod method = othersAdapter.getMethod(selectedMethod.walletId);
                                if (method == null) {
                                    method = recommendedAdapter.getMethod(selectedMethod.walletId);
                                    method.balanceFetched = -1;
                                    recommendedAdapter.notifyDataSetChanged();
                                } else {
                                    method.balanceFetched = -1;
                                    othersAdapter.notifyDataSetChanged();
                                }
                                amazonPayUnsaved = true;
                            }
                            confirmPaymentDialog.dismiss();

                        }
                    }
                }));

    }

    /**
     * Listener callback from the net banking confirmation dialog; only a true answer acts, and
     * pendingNetBankingMethod, set when the dialog opened, must be non-null. A saved bank starts
     * payment with that method's fields; an unsaved one opens the net banking screen with
     * selectedMethod.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            if (pendingNetBankingMethod.isSaved == 1) {
                NetBankingInitData data = new NetBankingInitData.Builder()
                        .setOrderId(orderId)
                        .setOrderAmount(amount)
                        .setTransactionId(transactionId)
                        .setSmsRetryFlags(paymentSession)
                        .setGid(pendingNetBankingMethod.gid)
                        .setMid(pendingNetBankingMethod.mid)
                        .setBankId(pendingNetBankingMethod.bankId)
                        .setBankcode(pendingNetBankingMethod.bankCode)
                        .setCategoryName(categoryType)
                        .setGatewayMerchantHash(pendingNetBankingMethod.gatewayMerchantHash)
                        .setMcgid(pendingNetBankingMethod.mcgId)
                        .build();
                ((PayUBaseActivity) getActivity()).startPayment(data);
            } else {
                ((PayUBaseActivity) getActivity()).showNetBankingFragment(selectedMethod);
            }
        }
    }

    /**
     * Sends the saved-wallet selection event with the wallet type as label and its balance text as
     * value.
     */
    private void trackSavedWalletSelected(String paymentType, String wallet) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity())
                .setCategory("payment")
                .setPage("payment_landing")
                .setAction(R.string.tz_payment_saved_wallet_selected)
                .setLabel(paymentType)
                .setValue(wallet)
                .setExtra(transactionId)
                .setOrderId("" + orderId);
        ClickEvents.track(builder);
    }

    /**
     * One WalletInitData, subclassed inline so getPaymentMode returns paymentMode, serves all four
     * saved-wallet types; each caller passes the literal that matches its switch case, such as
     * "MOBIKWIK".
     */
    private void confirmWalletPayment(final PaymentMethod method, @NonNull final String paymentMode) {
        // The price shown comes from paymentPageData, so the page must be loaded; the dialog names
        // the wallet by its displayName.
        OneTapConfirmPaymentDialog confirmPaymentDialog = OneTapConfirmPaymentDialog
                .newInstance(
                        null,
                        String.format(getString(R.string.tz_confirm_payment_wallet), method.displayName)
                        ,
                        String.format(getString(R.string.tz_pay), getString(R.string.tz_rupees_unicode), paymentPageData.pricing)
                        ,
                        getString(R.string.tz_cancel));
        if (confirmPaymentDialog != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(confirmPaymentDialog, TAG);
            fragmentTransaction.commit();
            final OneTapConfirmPaymentDialog finalConfirmPaymentDialog = confirmPaymentDialog;
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.error(TAG, e);
                }

                @Override
                public void onNext(Boolean aBoolean) {

                    if (finalConfirmPaymentDialog != null && finalConfirmPaymentDialog.isAdded()) {
                        finalConfirmPaymentDialog.dismiss();
                    }
                }
            }));
        }

        final OneTapConfirmPaymentDialog finalConfirmPaymentDialog = confirmPaymentDialog;
        // Confirm closes the dialog, starts the wallet payment with the method's own actionUrl,
        // then sends the confirm event; dismiss only closes the dialog.
        subscriptions.add(confirmPaymentDialog.confirmClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Closing with dismissAllowingStateLoss before startPayment avoids an
                        // exception if the activity state was already saved.
                        finalConfirmPaymentDialog.dismissAllowingStateLoss();
                        WalletInitData walletData = new WalletInitData(orderId,
                                amount, method.mcgId, paymentSession,
                                method.gid, method.mid, method.bankId, method.bankCode,
                                categoryType, method.actionUrl, method.merchantHash,
                                method.isSaved, method.walletBalance, transactionId, method.gatewayMerchantHash) {
                            @Override
                            public String getPaymentMode() {
                                return paymentMode;
                            }
                        };
                        ((PayUBaseActivity) getActivity()).startPayment(walletData);
                        trackEvent("payment_landing", R.string.tz_payment_wallet_confirm_clicked,
                                "" + orderId, method.paymentType, method.walletBalance, transactionId);

                    }
                }));
        subscriptions.add(confirmPaymentDialog.dismissClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        finalConfirmPaymentDialog.dismiss();
                    }
                }));
    }

    /**
     * Only subscribes when the activity already exposes resultEvents; otherwise retry events are
     * never observed by this fragment.
     */
    private void observeRetryEvents() {
        if (getActivity() == null || ((PayUBaseActivity) getActivity()).resultEvents == null)
            return;
        subscriptions.add(((PayUBaseActivity) getActivity()).resultEvents
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(Integer retryEvent) {
                        // Each retry event reloads the page with the spinner and rebuilds the
                        // lists, the session and the retry state.
                        loadPaymentPage();
                    }
                }));
    }

    private void observeRetryPayment() {
        subscriptions.add(((PayUBaseActivity) getActivity()).cancelEvents
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // A cancel from the activity runs selection again on the stored retry
                        // method; if none has been stored, selectMethod ignores the null.
                        selectMethod(retryMethod, "retry");
                    }
                }));
    }

    /**
     * Shows the card number and the current amount and submits only on confirm, passing its
     * arguments through unchanged, a null cvv included; confirm closes the dialog before
     * submitting, and dismiss only closes it.
     */
    public void confirmCardPayment(final String brand, final String cardNumber, final String cvv, final String expiryYear, final String expiryMonth, final String cardToken, final boolean isSaved, final String hash, final SmsRetryFlags sessionFlags, final PaymentMethod paymentMethod) {
        final OneTapConfirmPaymentDialog confirmPaymentDialog = OneTapConfirmPaymentDialog
                .newInstance(
                        null,
                        String.format(getString(R.string.tz_confirm_card_text), cardNumber)
                        ,
                        String.format(getString(R.string.tz_pay), getString(R.string.tz_rupees_unicode), amount)
                        ,
                        getString(R.string.tz_cancel));
        if (confirmPaymentDialog != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(confirmPaymentDialog, TAG);
            fragmentTransaction.commit();
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (confirmPaymentDialog != null && confirmPaymentDialog.isAdded()) {
                        confirmPaymentDialog.dismiss();
                    }
                }
            }));
        }
        subscriptions.add(confirmPaymentDialog.confirmClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        confirmPaymentDialog.dismiss();
                        submitCardPayment(brand, cardNumber, cvv, expiryYear, expiryMonth, cardToken, isSaved, hash, sessionFlags, paymentMethod);
                    }
                }));
        subscriptions.add(confirmPaymentDialog.dismissClicks
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        confirmPaymentDialog.dismiss();
                    }
                }));

    }

    public void observeWalletOtpResult(final PaymentMethod paymentMethod) {

        subscriptions.add(walletOtpDialog.resultSubject
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletPair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(WalletPair walletPair) {
                        // The page is refetched without the spinner, but fetchPaymentPage still
                        // hides the main layout until the response arrives and then rebuilds both
                        // lists; the pair's key becomes the wallet identifier for the payment.
                        fetchPaymentPage(false);
                        launchWalletPayment(walletPair.key, walletPair.value, paymentMethod);
                    }
                }));

    }

    /**
     * Returns the session built on the last load, null before it; the same object is returned, so
     * the CVV dialog's oneTapEnabled change is visible through it.
     */
    public SmsRetryFlags getPaymentSession() {
        return paymentSession;
    }

    /**
     * The wallet identifier goes into the constructor slot where confirmWalletPayment passes
     * actionUrl, and the payment mode is the method's own paymentType.
     */
    private void launchWalletPayment(String walletIdentifier, String deviceterminal, final PaymentMethod paymentMethod) {
        WalletInitData walletData = new WalletInitData(orderId,
                amount, paymentMethod.mcgId, paymentSession,
                paymentMethod.gid, paymentMethod.mid, paymentMethod.bankId, paymentMethod.bankCode,
                categoryType, walletIdentifier, paymentMethod.merchantHash,
                paymentMethod.isSaved, paymentMethod.walletBalance, transactionId, paymentMethod.gatewayMerchantHash) {
            @Override
            public String getPaymentMode() {
                return paymentMethod.paymentType;
            }
        };
        ((PayUBaseActivity) getActivity()).startPayment(walletData);
        if (walletOtpDialog != null)
            walletOtpDialog.handleFailure();
    }

    @Override
    public String getTitle() {
        // Needs an attached activity, since getActivity() is dereferenced directly.
        return getActivity().getResources().getString(R.string.tz_payment_label);
    }

    /**
     * Loading from here always shows the spinner; only the wallet OTP path calls fetchPaymentPage
     * with false.
     */
    private void loadPaymentPage() {
        fetchPaymentPage(true);
    }

    private void fetchPaymentPage(boolean showProgressBar) {

        // The main layout is hidden in both modes, so with showProgressBar false the screen shows
        // neither list nor spinner until the response.
        if (showProgressBar) progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        subscriptions.add(paymentRepository
                .getPaymentModes(orderId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentConfig>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.getMessage());
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        // An IOException, such as a dropped connection, gets error type 1 and
                        // every other failure type 0; the retry button reloads with the spinner.
                        if ((e instanceof IOException))
                            errorView.setErrorType(1);
                        else
                            errorView.setErrorType(0);

                        errorView.setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadPaymentPage();
                            }
                        });

                    }

                    @Override
                    public void onNext(PaymentConfig paymentConfig) {
                        // The listener and tracking get the config before any view or field is
                        // updated.
                        paymentInfoListener.onResult(paymentConfig);
                        trackEvent("payment_landing", R.string.tz_paymentspage_page, "" + orderId, paymentConfig.saveText, "", "" + transactionId);

                        paymentPageData = paymentConfig;
                        // Two separate objects from the same four config values: paymentSession is
                        // the one that gets changed, and originalPaymentSession keeps the loaded
                        // values that onResume restores oneTapEnabled from.
                        paymentSession = new SmsRetryFlags(paymentConfig.magicRetry, paymentConfig.autoSelectSms, paymentConfig.autoSubmitOtp, paymentConfig.autoCvv);
                        originalPaymentSession = new SmsRetryFlags(paymentConfig.magicRetry, paymentConfig.autoSelectSms, paymentConfig.autoSubmitOtp, paymentConfig.autoCvv);
                        // Every load also pushes the amount, the retry-exit flag, the coupon text
                        // and the retry countdown to the host activity.
                        amount = paymentConfig.pricing;
                        ((PayUBaseActivity) getActivity()).setAmount(amount);
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((PaymentFailureActivity) getActivity()).pendingRetry = paymentConfig.retryExit;
                        ((PaymentFailureActivity) getActivity()).autoRetryCoupon = paymentConfig.saveText;
                        ((PaymentFailureActivity) getActivity()).setRetryCountdown(paymentConfig.autoRetryInterval);

                        if (paymentConfig == null) {
                            errorView.setErrorType(2);
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // The title gets the rupee string followed by the price by string
                            // concatenation of a double, so a price of 499 appears as 499.0.
                            mToolbar.setToolbarState(true, String.format(getString(R.string.tz_pay_amount), getString(R.string.tz_rupees_unicode) + paymentConfig.pricing), false);
                            mToolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    handleBackPress();
                                }
                            });

                            // Scans the recommended options: the last AMAZON_PAY entry fixes
                            // amazonPayDisplayName and amazonPayUnsaved, each option is tracked as
                            // viewed, and any saved option, card or not, sets the activity's
                            // cardSaved.
                            if (paymentConfig.recommended != null)
                            for (PaymentMethod method : paymentConfig.recommended) {
                                if ("AMAZON_PAY".equalsIgnoreCase(method.paymentType)) {
                                    amazonPayDisplayName = method.displayName;
                                    amazonPayUnsaved = method.isSaved == 1;
                                }
                                trackRecommendedView(method);
                                if (method.isSaved == 1)
                                    ((PaymentFailureActivity) getActivity()).cardSaved = true;
                            }
                            // Others are scanned only while cardSaved is false. This code only
                            // ever sets the flag to true, so once it is set, by this load or an
                            // earlier one, an AMAZON_PAY entry in the others list no longer
                            // updates amazonPayDisplayName or amazonPayUnsaved.
                            if (!((PaymentFailureActivity) getActivity()).cardSaved && paymentConfig.others != null)
                                for (PaymentMethod method : paymentConfig.others) {
                                    if ("AMAZON_PAY".equalsIgnoreCase(method.paymentType)) {
                                        amazonPayDisplayName = method.displayName;
                                        amazonPayUnsaved = method.isSaved == 1;
                                    }
                                    if (method.isSaved == 1) {
                                        ((PaymentFailureActivity) getActivity()).cardSaved = true;

                                    }
                                }
                            errorView.setVisibility(View.GONE);
                            if (paymentConfig.recommended != null && paymentConfig.recommended.length > 0) {
                                recommendedLayout.setVisibility(View.VISIBLE);
                                // Fresh ArrayList copies are given to the adapters, and the item
                                // click handlers index these same lists.
                                recommendedMethods = new ArrayList<>(Arrays.asList(paymentConfig.recommended));
                                recommendedAdapter.setMethods(recommendedMethods, paymentSession);
                                recommendedAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or missing array hides its section; the list field
                                // keeps its earlier contents, which applyRetryState still reads.
                                recommendedLayout.setVisibility(View.GONE);
                            }

                            if (paymentConfig.others != null && paymentConfig.others.length > 0) {
                                othersLayout.setVisibility(View.VISIBLE);

                                otherMethods = new ArrayList<>(Arrays.asList(paymentConfig.others));
                                othersAdapter.setMethods(otherMethods, paymentSession);
                                othersAdapter.notifyDataSetChanged();
                            } else {
                                othersLayout.setVisibility(View.GONE);
                            }

                            // A non-empty saveText shows the savings label and separator;
                            // handleBackPress also builds its dialog text from it.
                            if (!TextUtils.isEmpty(paymentConfig.saveText)) {
                                saveLabel.setVisibility(View.VISIBLE);
                                saveSeparator.setVisibility(View.VISIBLE);
                                saveLabel.setText(paymentConfig.saveText);
                            } else {
                                saveSeparator.setVisibility(View.GONE);
                                saveLabel.setVisibility(View.GONE);
                            }
                            // Runs after both lists are set, since it reads them to choose the
                            // retry banner.
                            applyRetryState();

                            // The intent extras are not cleared here, so when the activity was
                            // opened with handle_payment_complete, every successful load, reloads
                            // included, passes the unwrapped status to handlePaymentStatus again.
                            if (getActivity().getIntent().getBooleanExtra("handle_payment_complete", false)) {
                                Parcelable parcelable = getActivity().getIntent().getParcelableExtra("payment_status");
                                PaymentStatus status = Parcels.unwrap(parcelable);
                                ((PaymentFailureActivity) getActivity()).handlePaymentStatus(status);
                            }
                        }

                    }
                }));
    }

    /**
     * Sends one view event per recommended option: NET_BANKING adds its bank code as the value and
     * the four OTP wallet types their balance text.
     */
    private void trackRecommendedView(PaymentMethod paymentMethod) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity())
                .setCategory("payment")
                .setPage("payment_landing")
                .setAction(R.string.tz_payment_recommended_view)
                .setLabel(paymentMethod.paymentType).setExtra(transactionId).setOrderId("" + orderId);
        if (paymentMethod.paymentType.equalsIgnoreCase("NET_BANKING")) {
            builder.setValue(paymentMethod.bankCode);
        }
        if ("PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType) || "FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) ||
                "MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType) || "OLA_MONEY".equals(paymentMethod.paymentType)) {
            builder.setValue(paymentMethod.walletBalance);
        }
        ClickEvents.track(builder);
    }

    /**
     * Picks the method whose retry banner is shown. Recommended methods are scanned in order; the
     * first with retry 1 sets state by its type and ends the scan, and before it every CC_DC entry
     * with an empty cardToken sets a NEWCARD fallback. For [CC_DC without token, PAYTM_WALLET with
     * retry 1] the result is type WALLET and paymentType PAYTM_WALLET. A retry method of another
     * type, such as NET_BANKING, still ends the scan and keeps the earlier state.
     */
    private void applyRetryState() {
        // type and paymentType start empty on each call, but retryTitle and retryMessage are
        // fields, so when nothing matches, the banner gets whatever they held last, or null before
        // any retry state was set.
        boolean isRetryPresent = false;
        String paymentType = "";
        String type = "";
        if (recommendedMethods != null)
            for (final PaymentMethod paymentMethod : recommendedMethods) {
                if (paymentMethod.retry == 1) {
                    if ("PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType)
                            || "FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) ||
                            "MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType)
                            || "OLA_MONEY".equals(paymentMethod.paymentType)
                            || paymentMethod.payuWalletIndentifier) {
                        type = "WALLET";
                        paymentType = paymentMethod.paymentType;
                        // The wallet message places the displayName between the continue phrase
                        // and the success phrase, and the button text names the method too.
                        setRetryState(paymentMethod,
                                getString(R.string.tz_continue_with) + " " + paymentMethod.displayName + " " + getString(R.string.tz_percent_success),
                                String.format(getString(R.string.tz_pay_using_method), paymentMethod.displayName),
                                "WALLET");
                    }
                    if ("CC_DC".equals(paymentMethod.paymentType)) {
                        if (paymentMethod.isSaved == 1) {
                            type = "SAVEDCARD";
                            setRetryState(paymentMethod,
                                    getString(R.string.tz_card_second_attempt),
                                    String.format(getString(R.string.tz_pay_using_card_number), paymentMethod.displayName), "SAVEDCARD");

                        } else {
                            type = "NEWCARD";
                            setRetryState(paymentMethod,
                                    getString(R.string.tz_card_second_attempt),
                                    getString(R.string.tz_pay_using_card),
                                    "NEWCARD");
                        }
                    }
                    if ("COD".equals(paymentMethod.paymentType)) {
                        type = "COD";
                        setRetryState(paymentMethod,
                                getString(R.string.tz_cod_second_attempt),
                                String.format(getString(R.string.tz_pay_with_cod), paymentMethod.displayName), "COD");

                    }

                    // Set even when the type matched no case, which keeps the others list from
                    // being scanned.
                    isRetryPresent = true;
                    break;
                } else if ("CC_DC".equals(paymentMethod.paymentType) && TextUtils.isEmpty(paymentMethod.cardToken)) {
                    type = "NEWCARD";
                    setRetryState(paymentMethod,
                            getString(R.string.tz_card_second_attempt),
                            getString(R.string.tz_pay_using_card),
                            "NEWCARD");
                }
            }

        // The others list is searched only when no recommended method had retry 1; its wallet
        // branch sets the retry fields but leaves type and paymentType as they were.
        if (otherMethods != null && !isRetryPresent) {
            for (final PaymentMethod paymentMethod : otherMethods) {
                if (paymentMethod.retry == 1) {
                    if ("PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType)
                            || "FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) ||
                            "MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType)
                            || "OLA_MONEY".equals(paymentMethod.paymentType)
                            || paymentMethod.payuWalletIndentifier)
                        setRetryState(paymentMethod,
                                getString(R.string.tz_continue_with) + " " + paymentMethod.displayName + " " + getString(R.string.tz_percent_success),
                                String.format(getString(R.string.tz_pay_using_method), paymentMethod.displayName),
                                "WALLET");

                    if ("CC_DC".equals(paymentMethod.paymentType)) {
                        if (paymentMethod.isSaved == 1) {
                            type = "SAVEDCARD";

                            setRetryState(paymentMethod,
                                    getString(R.string.tz_card_second_attempt),
                                    String.format(getString(R.string.tz_pay_using_card_number), paymentMethod.displayName), "SAVEDCARD");

                        } else {
                            type = "NEWCARD";
                            setRetryState(paymentMethod,
                                    getString(R.string.tz_card_second_attempt),
                                    getString(R.string.tz_pay_using_card),
                                    "NEWCARD");
                        }

                    }
                    if ("COD".equals(paymentMethod.paymentType)) {
                        setRetryState(paymentMethod,
                                getString(R.string.tz_cod_second_attempt),
                                String.format(getString(R.string.tz_pay_with_cod), paymentMethod.displayName), "COD");
                        type = "COD";
                    }

                    // The first retry match in others ends the scan as well.
                    break;
                } else if ("CC_DC".equals(paymentMethod.paymentType) && TextUtils.isEmpty(paymentMethod.cardToken)) {
                    type = "NEWCARD";
                    setRetryState(paymentMethod,
                            getString(R.string.tz_card_second_attempt),
                            getString(R.string.tz_pay_using_card),
                            "NEWCARD");
                }
            }

        }
        ((PayUBaseActivity) getActivity()).showRetryBanner(retryTitle, retryMessage, type, paymentType);

    }

    /**
     * The second argument becomes retryMessage and the third retryTitle; showRetryBanner then
     * receives title before message.
     */
    private void setRetryState(PaymentMethod paymentMethod, String paymentText, String buttonText, String retryType) {
        this.retryMethod = paymentMethod;
        this.retryTitle = buttonText;
        this.retryMessage = paymentText;
        this.retryType = retryType;
    }

    /**
     * Each adapter emits a WalletBalance when a wallet's balance lookup finishes; balance.count is
     * the key passed to getMethod to find the matching entry.
     */
    private void subscribeWalletBalances() {
        subscriptions.add(recommendedAdapter.updates
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletBalance>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Error in getting balance for wallet" + e);
                        // Under Rx rules an error ends this stream, so later balance updates from
                        // this adapter are no longer applied; the flag is cleared, which leaves
                        // AMAZON_PAY taps enabled.
                        amazonPayUnsaved = false;
                    }

                    @Override
                    public void onNext(WalletBalance balance) {
                        if (balance != null) {
                            if (!balance.failed) {
                                // A successful lookup stores the number as text and a failed one
                                // clears it; either way balanceFetched becomes -2, which the
                                // AMAZON_PAY branch needs together with a non-null balance before
                                // it skips authorization.
                                recommendedAdapter.getMethod(balance.count).walletBalance = balance.balance.toString();
                            } else {
                                recommendedAdapter.getMethod(balance.count).walletBalance = null;
                            }
                            recommendedAdapter.getMethod(balance.count).balanceFetched = -2;
                            recommendedAdapter.notifyDataSetChanged();
                            // Only the update whose walletKey equals the AMAZON_PAY display name
                            // re-enables AMAZON_PAY taps.
                            if (TextUtils.equals(balance.walletKey, amazonPayDisplayName)) {
                                amazonPayUnsaved = false;
                            }
                        }
                    }
                }));

        subscriptions.add(othersAdapter.updates
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletBalance>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Error in getting balance for wallet" + e);
                        amazonPayUnsaved = false;
                    }

                    @Override
                    public void onNext(WalletBalance balance) {
                        if (balance != null) {
                            if (!balance.failed) {
                                othersAdapter.getMethod(balance.count).walletBalance = balance.balance.toString();
                            } else {
                                othersAdapter.getMethod(balance.count).walletBalance = null;
                            }
                            othersAdapter.getMethod(balance.count).balanceFetched = -2;
                            othersAdapter.notifyDataSetChanged();
                            if (TextUtils.equals(balance.walletKey, amazonPayDisplayName)) {
                                amazonPayUnsaved = false;
                            }
                        }
                    }
                }));
    }


    /**
     * Used for PAYTM_WALLET; like the other three show methods it adds the dialog by a
     * transaction, ties it to dismissDialogs and subscribes to its result. The result subscription
     * is made right away, while commit only schedules the add.
     */
    private void showWalletOtpDialog(String walletUrl, PaymentMethod paymentMethod) {
        walletOtpDialog = WalletOtpDialog.newInstance(walletUrl, selectedWalletId, orderId, transactionId, paymentMethod.mcgId);

        if (walletOtpDialog != null) {
            // This dialog type is made cancelable through its own setDialogCancelable, while the
            // other three wallet dialogs use setCancelable.
            walletOtpDialog.setDialogCancelable(true);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(walletOtpDialog, TAG);
            fragmentTransaction.commit();
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // The field is read when the event arrives, so the post closes the latest OTP
                    // dialog, even if a newer one has replaced the one created here.
                    if (walletOtpDialog != null && walletOtpDialog.isAdded()) {
                        walletOtpDialog.dismiss();
                    }
                }
            }));
        }
        observeWalletOtpResult(paymentMethod);

    }

    /**
     * Same pattern as showWalletOtpDialog for FREECHARGE, cancelable by the user.
     */
    private void showFreeChargeOtpDialog(String walletUrl, PaymentMethod paymentMethod) {
        walletOtpDialog = FreeChargeWalletOtpDialog.newInstance(walletUrl, selectedWalletId, orderId, transactionId, paymentMethod.mcgId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setCancelable(true);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(walletOtpDialog, TAG);
            fragmentTransaction.commit();
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (walletOtpDialog != null && walletOtpDialog.isAdded()) {
                        walletOtpDialog.dismiss();
                    }
                }
            }));
        }
        observeWalletOtpResult(paymentMethod);
    }

    /**
     * Same pattern for MOBIKWIK, also cancelable by the user.
     */
    private void showMobikwikOtpDialog(String walletUrl, PaymentMethod paymentMethod) {
        walletOtpDialog = MobikwikWalletOtpDialog.newInstance(walletUrl, selectedWalletId, orderId, transactionId, paymentMethod.mcgId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setCancelable(true);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(walletOtpDialog, TAG);
            fragmentTransaction.commit();
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (walletOtpDialog != null && walletOtpDialog.isAdded()) {
                        walletOtpDialog.dismiss();
                    }
                }
            }));
        }
        observeWalletOtpResult(paymentMethod);
    }

    /**
     * Same pattern for OLA_MONEY.
     */
    private void showOlaMoneyOtpDialog(String walletUrl, PaymentMethod paymentMethod) {
        walletOtpDialog = OlaMoneyWalletOtpDialog.newInstance(walletUrl, selectedWalletId, orderId, transactionId, paymentMethod.mcgId);
        if (walletOtpDialog != null) {
            // Unlike the other wallets, this OTP dialog is not cancelable, so back presses and
            // outside touches do not close it.
            walletOtpDialog.setCancelable(false);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(walletOtpDialog, TAG);
            fragmentTransaction.commit();
            BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (walletOtpDialog != null && walletOtpDialog.isAdded()) {
                        walletOtpDialog.dismiss();
                    }
                }
            }));
        }
        observeWalletOtpResult(paymentMethod);

    }

    /**
     * Shows the CVV dialog and then wires it up; views are looked up after builder.show() because
     * the layout exists only from then on. Pay is enabled by brand and typed length, and both the
     * pay button and the keyboard's done or next action copy the one-tap checkbox into
     * paymentSession and run validateCvv, closing the dialog only on success.
     */
    private void showCvvDialog(final String cardNumber, final String brand,
                               final String expiryYear,
                               final String expiryMonth, final String cardToken,
                               final boolean isSaved, int binfilter,
                               String imageUrl, final String merchantHash,
                               final PaymentMethod paymentMethod) {
        // Records the CVV screen with the analytics tracker before the dialog appears.
        Properties payload = new Properties();
        payload.putValue("category", "Payment");
        AnalyticsTracker.trackScreen("screen_saved_card_cvv_popup", payload);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.tz_payments_cvv_layout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        // Like every dialog here it closes on a dismissDialogs post; AlertDialog is checked with
        // isShowing where the fragment dialogs use isAdded.
        BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }));
        TextView cvvLabel = (TextView) dialog.findViewById(R.id.enter_cvv_label);
        TextView cardNumberLabel = (TextView) dialog.findViewById(R.id.card_number_label);
        final CheckBox oneTap = (CheckBox) dialog.findViewById(R.id.one_tap_checkbox);
        // The one-tap checkbox and its info button show only when the method's gid equals "100";
        // gid must be non-null for this comparison.
        oneTap.setVisibility(paymentMethod.gid.equals("100")? View.VISIBLE: View.GONE);
        oneTap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int label = isChecked? R.string.tz_payment_one_tap_enable : R.string.tz_payment_one_tap_disable;
                ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                        .setCategory("payment")
                        .setPage("payment_landing")
                        .setAction(label)
                        .setLabel("saved")
                        .setExtra(transactionId)
                        .setOrderId(orderId+""));
            }
        });
        cardNumberLabel.setText(cardNumber);
        cvvEditText = (com.zalreto.view.EditText) dialog.findViewById(R.id.cvv_text);
        final Button payNow = (Button) dialog.findViewById(R.id.pay_now_button);
        // Shows the amount as it is when the dialog opens; a later reload does not change this
        // label.
        payNow.setText(String.format(getString(R.string.tz_pay_amount), amount));
        ImageView cardImage = (ImageView) dialog.findViewById(R.id.cvv_card_img);
        if (!TextUtils.isEmpty(imageUrl))
            Glide.with(getContext()).load(imageUrl + "_" + AppUtils.getScreenDensity(getContext()) + ".png").into(cardImage);

        // "American Express" gets a four-character limit and a four-dot hint; every other brand,
        // including the empty name for unknown ids, gets three.
        if (amexCardName.equals(brand)) {
            cvvEditText.setHint("• • • •");
            cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            cvvEditText.setHint("• • •");
        }

        // For "Maestro" the CVV is optional, so pay starts enabled and the length subscription
        // below never changes it; every other brand starts disabled.
        if (maestroCardName.equals(brand)) {
            cvvLabel.setText(getString(R.string.tz_enter_cvv_optional));
            cvvEditText.clearFocus();
            payNow.setEnabled(true);
        } else {
            payNow.setEnabled(false);
        }

        ImageView oneTapInfo = (ImageView) dialog.findViewById(R.id.one_tap_info_button);
        oneTapInfo.setVisibility(paymentMethod.gid.equals("100")? View.VISIBLE: View.GONE);
        oneTapInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The info dialog is shown with show(), gets its own dismissDialogs hook on
                    // each press of the info button, and any exception while showing it is logged
                    // and swallowed.
                    final OneTapBenefitsDialog dialog = OneTapBenefitsDialog.newInstance(orderId + "");
                    dialog.show(getFragmentManager(), "OneTapBenefitsDialog");

                    BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (dialog != null && dialog.isAdded()) {
                                dialog.dismiss();
                            }
                        }
                    }));

                    ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                            .setCategory("payment")
                            .setPage("payment_landing")
                            .setAction(R.string.tz_payment_one_tap_info)
                            .setLabel("saved")
                            .setOrderId(orderId+""));
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }

            }
        });

        // Asks for the keyboard to be shown with the dialog, so the CVV can be typed straight
        // away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        cvvEditText.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Done or next on the keyboard acts like the pay button. It returns true,
                // consuming the action, even when validation fails and the dialog stays open, and
                // false only when an exception was thrown.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        // Writing the checkbox into the shared session is how the card init data
                        // carries the one-tap choice; onResume puts the loaded value back.
                        paymentSession.oneTapEnabled = oneTap.isChecked();
                        boolean isSuccess = validateCvv(cvvEditText, brand, cardNumber, expiryYear, expiryMonth, cardToken, isSaved, merchantHash, paymentSession, paymentMethod);
                        if (isSuccess) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                        return false;
                    }

                    return true;
                }
                return false;
            }
        });

        cvvEditText.addTextChangedListener(new CvvTextWatcher());

        // textChanges emits the current text on subscribe, so pay is disabled from the start for
        // non-Maestro brands. The button turns on at three characters for every brand, so an Amex
        // entry of "123" enables it but validateCvv then rejects it with the four-digit error.
        // This subscription lives in the class composite until the view is destroyed, not only
        // while the dialog is open.
        subscriptions.add(
                RxTextView.textChanges(
                        cvvEditText).map(
                        new Func1<CharSequence, Boolean>() {
                            @Override
                            public Boolean call(final CharSequence e) {
                                return e.length() >= 3;
                            }
                        }).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!maestroCardName.equals(brand))
                            payNow.setEnabled(aBoolean);
                    }
                }));

        // Same path as the keyboard action; a failed check keeps the dialog open and an exception
        // is only logged.
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    paymentSession.oneTapEnabled = oneTap.isChecked();
                    boolean isSuccess = validateCvv(cvvEditText, brand, cardNumber, expiryYear, expiryMonth, cardToken, isSaved, merchantHash, paymentSession, paymentMethod);
                    if (isSuccess) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        });
    }

    /**
     * Shown for COD with texts chosen by category; confirm builds CodInitData from selectedMethod
     * and starts payment. detailLabel is the tap source and becomes the tracking value.
     */
    private void showCodConfirmDialog(String title, String pay, String description, final String detailLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.tz_payments_cod_validation);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }));

        // Title, description and confirm text are filled from the arguments after show(), because
        // only then do the views exist.
        final TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        TextView titleChange = (TextView) dialog.findViewById(R.id.title);
        titleChange.setText(title);

        TextView descriptionText = (TextView) dialog.findViewById(R.id.description);
        descriptionText.setText(description);

        confirm.setText(pay);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabling confirm on the first click keeps a quick second tap from starting a
                // second COD payment before the dialog closes.
                confirm.setEnabled(false);

                // Built from selectedMethod, the COD entry set by selectMethod just before the
                // dialog opened; tracking runs before startPayment and the dialog closes last.
                CodInitData data = new CodInitData.Builder()
                        .setOrderId(orderId)
                        .setOrderAmount(amount)
                        .setTransactionId(transactionId)
                        .setSmsRetryFlags(paymentSession)
                        .setGid(selectedMethod.gid)
                        .setMid(selectedMethod.mid)
                        .setCategoryName(categoryType)
                        .setGatewayMerchantHash(selectedMethod.gatewayMerchantHash)
                        .setMcgid(selectedMethod.mcgId)
                        .build();

                trackCodPayClicked(detailLabel);
                ((PayUBaseActivity) getActivity()).startPayment(data);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void trackCodPayClicked(String detailLabel) {
        ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                .setCategory("payment")
                .setAction(R.string.tz_payment_cod_dialog_pay_clicked)
                .setOrderId("" + orderId).setValue(detailLabel).setExtra(transactionId));
    }

    /**
     * The gid check compares against a fixed literal and picks a separate action; that branch
     * sends categoryType as value and transactionId as extra, while the other branch sends
     * categoryType as extra only when it is non-empty.
     */
    private void trackCvvError(PaymentMethod paymentMethod, String error) {
        if (paymentMethod.gid.equalsIgnoreCase("9cb654940ebc")) {
            ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                    .setCategory("payment")
                    .setPage("payment_saved_card_cvv_popup")
                    .setAction(R.string.tz_payment_savedcard_cvv_error_dortarix)
                    .setOrderId("" + orderId).setLabel(error).setValue(categoryType).setExtra(transactionId));
        } else {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity())
                    .setCategory("payment")
                    .setPage("payment_saved_card_cvv_popup")
                    .setAction(R.string.tz_payment_savedcard_cvv_error)
                    .setOrderId("" + orderId)
                    .setLabel(error);
            if (!TextUtils.isEmpty(categoryType))
                builder.setExtra(categoryType);

            ClickEvents.track(builder);
        }
    }

    /**
     * Returns true only when it called submitCardPayment, and callers close the dialog only then.
     * More than four characters fails first, then the per-brand rules apply: "American Express"
     * accepts exactly 4, so "123" fails; "Maestro" accepts 0 or 3, so "12" or "1234" fail; any
     * other brand rejects 0 to 2 and accepts 3. brand must be non-null for the switch.
     */
    private boolean validateCvv(EditText cvvEditText, String brand, String cardNumber, String expiryYear, String expiryMonth, String cardToken, boolean isSaved, String merchantHash, SmsRetryFlags paymentSession, PaymentMethod paymentMethod) {
        if (cvvEditText.getText().length() > 4) {
            trackCvvError(paymentMethod, getString(R.string.tz_amex_cvv_error));
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_amex_cvv_error));
            cvvEditText.requestFocus();
        } else {
            switch (brand) {
                case amexCardName:
                    if (cvvEditText.getText().length() == 0) {

                        trackCvvError(paymentMethod, getString(R.string.tz_cvv_mandatory));
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_mandatory));
                        cvvEditText.requestFocus();
                    } else {
                        if (cvvEditText.getText().length() < 4) {
                            trackCvvError(paymentMethod, getString(R.string.tz_cvv_4digit_error));
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_4digit_error));
                            cvvEditText.requestFocus();
                        } else {
                            trackCvvPayNow(paymentMethod);
                            submitCardPayment(brand, cardNumber, cvvEditText.getText().toString(), expiryYear, expiryMonth, cardToken, isSaved, merchantHash, paymentSession, paymentMethod);
                            return true;
                        }
                    }
                    break;
                case maestroCardName:
                    if (cvvEditText.getText().length() == 0 || cvvEditText.getText().length() == 3) {
                        trackCvvPayNow(paymentMethod);
                        submitCardPayment(brand, cardNumber, cvvEditText.getText().toString(), expiryYear, expiryMonth, cardToken, isSaved, merchantHash, paymentSession, paymentMethod);
                        return true;
                    } else {
                        trackCvvError(paymentMethod, getString(R.string.tz_cvv_3digit_error));
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_3digit_error));
                        cvvEditText.requestFocus();
                    }
                    break;
                default:
                    if (cvvEditText.getText().length() == 0) {

                        trackCvvError(paymentMethod, getString(R.string.tz_cvv_3digit_error));
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_mandatory));
                        cvvEditText.requestFocus();
                    } else {
                        if (cvvEditText.getText().length() < 3) {
                            trackCvvError(paymentMethod, getString(R.string.tz_cvv_3digit_error));
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_cvv_3digit_error));
                            cvvEditText.requestFocus();
                        } else {
                            if (cvvEditText.getText().length() == 3) {
                                trackCvvPayNow(paymentMethod);
                                submitCardPayment(brand, cardNumber, cvvEditText.getText().toString(), expiryYear, expiryMonth, cardToken, isSaved, merchantHash, paymentSession, paymentMethod);
                                return true;
                            }
                        }
                    }
                    break;
            }

        }
        return false;
    }

    private void trackCvvPayNow(PaymentMethod paymentMethod) {
        // Same literal gid split as trackCvvError; the special branch sends no extra, and the
        // other sends categoryType as extra when it is non-empty.
        if (paymentMethod.gid.equalsIgnoreCase("9cb654940ebc")) {
            ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                    .setCategory("payment")
                    .setPage("payment_saved_card_cvv_popup")
                    .setAction(R.string.tz_payment_savedcard_cvvpaynow_clicked_dortarix)
                    .setOrderId("" + orderId));
        } else {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity())
                    .setCategory("payment")
                    .setPage("payment_saved_card_cvv_popup")
                    .setAction(R.string.tz_payment_savedcard_cvvpaynow_clicked)
                    .setOrderId("" + orderId);
            if (!TextUtils.isEmpty(categoryType)) {
                builder.setExtra(categoryType);
            }
            ClickEvents.track(builder);
        }
    }

    /**
     * Unless the brand is "Maestro", it returns without starting anything when expiry year or
     * month is empty, or when both merchantHash and cvv are empty; validateCvv has already
     * returned true by then. The one-tap path passes a null cvv with a non-empty hash, so it gets
     * through. Saved cards add the token and merchantHash; unsaved ones carry neither.
     */
    private void submitCardPayment(String brand, String cardNumber, String cvv, String expiryYear, String expiryMonth, String cardToken, boolean isSaved, String merchantHash, SmsRetryFlags paymentSession, PaymentMethod paymentMethod) {
        if (((TextUtils.isEmpty(merchantHash) && TextUtils.isEmpty(cvv))
                || TextUtils.isEmpty(expiryYear)
                || TextUtils.isEmpty(expiryMonth)) && !brand.equals(maestroCardName))
            return;

        // Every call in this class passes isSaved true, so the unsaved builder is reached only
        // through the public confirmCardPayment with false.
        CardInitData cardData = isSaved
                ? new SavedCardInitData.Builder()
                .setOrderId(orderId)
                .setOrderAmount(amount)
                .setTransactionId(transactionId)
                .setSmsRetryFlags(paymentSession)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setCardNumber(cardNumber)
                .setCvv(cvv)
                .setExpiryYear(expiryYear)
                .setExpiryMonth(expiryMonth)
                .setCardType(brand)
                .setCardToken(cardToken)
                .setMerchantHash(merchantHash)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .setMcgid(paymentMethod.mcgId)
                .build()
                : new UnsavedCardInitData.Builder()
                .setOrderId(orderId)
                .setOrderAmount(amount)
                .setTransactionId(transactionId)
                .setSmsRetryFlags(paymentSession)
                .setGid(paymentMethod.gid)
                .setMid(paymentMethod.mid)
                .setCardNumber(cardNumber)
                .setCvv(cvv)
                .setExpiryYear(expiryYear)
                .setExpiryMonth(expiryMonth)
                .setCardType(brand)
                .setGatewayMerchantHash(paymentMethod.gatewayMerchantHash)
                .setMcgid(paymentMethod.mcgId)
                .build();
        ((PayUBaseActivity) getActivity()).startPayment(cardData);
    }

    /**
     * A long press on an entry announces deleteDialogShown and then asks for confirmation. On yes,
     * the four OTP wallet types are deleted as wallets, AMAZON_PAY is disconnected, and everything
     * else is deleted as a card with cardGid as its token.
     */
    @Override
    public void onCardLongPress(final PaymentMethod paymentMethod, final String cardGid) {
        // Posted through the application component's bus, the same bus this class holds in
        // eventBus.
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.deleteDialogShown, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.tz_delete_card_confirm_dialog);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }));

        final TextView txtTitle = (TextView) dialog.findViewById(R.id.tv_signup_title);
        txtTitle.setText(getString(R.string.tz_delete_card_validation));
        TextView txtYes = (TextView) dialog.findViewById(R.id.tv_signup_confirm);
        txtYes.setText(getString(R.string.tz_yes));
        TextView txtNo = (TextView) dialog.findViewById(R.id.tv_signup_edit);
        txtNo.setText(getString(R.string.tz_no));

        // Wallet types, AMAZON_PAY included, get the wallet wording in the title; every other
        // entry keeps the card wording.
        if ("PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType) || "FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) ||
                "MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType) || "OLA_MONEY".equals(paymentMethod.paymentType)
                || "AMAZON_PAY".equalsIgnoreCase(paymentMethod.paymentType))
            txtTitle.setText(getString(R.string.tz_delete_wallet_validation));

        AppUtils.setTypeface(txtTitle, ZalretoApplication.regularTypeface);
        AppUtils.setTypeface(txtYes, ZalretoApplication.regularTypeface);
        AppUtils.setTypeface(txtNo, ZalretoApplication.regularTypeface);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"PAYTM_WALLET".equalsIgnoreCase(paymentMethod.paymentType) && !"FREECHARGE".equalsIgnoreCase(paymentMethod.paymentType) &&
                        !"MOBIKWIK".equalsIgnoreCase(paymentMethod.paymentType) && !"OLA_MONEY".equalsIgnoreCase(paymentMethod.paymentType))

                    if ("AMAZON_PAY".equalsIgnoreCase(paymentMethod.paymentType))
                        disconnectAmazonWallet(paymentMethod.walletId, paymentMethod.mid);
                    else
                        deleteCard(cardGid, paymentMethod.gid, paymentMethod.mid);

                else
                    deleteWallet(paymentMethod.walletId, paymentMethod.mcgId);
                // Closes right after the request is sent; its outcome arrives later as a toast or
                // a reload.
                dialog.dismiss();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Per the shown overrides, the first callback method receives an AuthError and the second a
     * success; both handlers hop to the main thread with Observable.just before touching views.
     */
    private void disconnectAmazonWallet(final int id, final String mid) {
        try {
            // Signs the user out of Amazon; both callbacks hop back to the main thread
            com.amazon.identity.auth.device.a.a.b_2.a(getActivity(), new com.amazon.identity.auth.device.a.b_2() {
                @Override
                public void a(Object result) {
                    a((AuthError) result);
                }

                @Override
                public void b(Object result) {
                    a((Void) result);
                }

                public void a(final Void ignore) {
                    rx.Observable.just(true)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // The fragment may be detached by the time the call finishes,
                                    // so the success work is skipped then. On success the wallet
                                    // record is written as unsaved and unselected, the spinner
                                    // shows, and the page reloads once that update succeeds.
                                    if (getActivity() != null) {
                                        ZalretoApplication.getInstance().showToast(R.string.tz_wallet_disconnect_success);
                                        eventBus.post(EventKeys.walletDisconnected, "");
                                        updateAmazonPayWallet(id, mid, "", 0, false);
                                        progressBar.setVisibility(View.VISIBLE);
                                        mainLayout.setVisibility(View.GONE);
                                    }
                                }
                            });
                }

                public void a(final AuthError error) {
                    rx.Observable.just(true)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    ZalretoApplication.getInstance().showToast(R.string.tz_error_occurred_string);
                                }
                            });
                }
            });
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the call is only logged, with no toast.
            Logger.log(e);
        }

    }

    /**
     * Deletes a linked wallet by id and mcgId; a "SUCCESS" status, in any letter case, reloads the
     * page, any other status shows the server message if one is given, and a null response does
     * nothing.
     */
    private void deleteWallet(int walletId, String mcgId) {
        subscriptions.add(paymentRepository
                .deleteWallet(walletId, mcgId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.getMessage());
                        ZalretoApplication.getInstance().showToast("Error Occurred , Card not deleted");
                    }

                    @Override
                    public void onNext(WalletStatusResponse walletStatusResponse) {
                        if (walletStatusResponse != null) {
                            if (walletStatusResponse.status.equalsIgnoreCase("SUCCESS")) {
                                loadPaymentPage();
                            } else if (!TextUtils.isEmpty(walletStatusResponse.message)) {
                                ZalretoApplication.getInstance().showToast(walletStatusResponse.message);
                            }
                        }
                    }
                }));
    }

    /**
     * Deletes a saved card; statusCode 1 shows a toast and reloads, any other status shows the
     * server message or a generic error, and a null response does nothing. A network failure shows
     * a fixed toast.
     */
    private void deleteCard(String cardToken, String gid, String mid) {
        subscriptions.add(paymentRepository.deleteCard(cardToken, gid, mid)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.getMessage());
                        ZalretoApplication.getInstance().showToast("Error Occurred , Card not deleted");
                    }

                    @Override
                    public void onNext(ApiStatusResponse apiStatusResponse) {
                        if (apiStatusResponse != null) {
                            if (apiStatusResponse.statusCode == 1) {

                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_card_delete_later));
                                loadPaymentPage();
                            } else if (!TextUtils.isEmpty(apiStatusResponse.message)) {
                                ZalretoApplication.getInstance().showToast(apiStatusResponse.message);
                            } else {
                                ZalretoApplication.getInstance().showToast(R.string.tz_err_occurred);
                            }
                        }
                    }
                }));
    }

    /**
     * Writes the AMAZON_PAY wallet record, including the signed-in user's mobile number, so user
     * info must be available. Success reloads the page; failure hides the list and shows the error
     * view with a retry that reloads.
     */
    private void updateAmazonPayWallet(int walletId, String walletIdentifier, String balance, int isSaved, boolean walletSelected) {
        HashMap<String, Object> walletMap = PaymentInitFactory.buildWalletMap(walletId, balance, isSaved, walletIdentifier, UserManager.getInstance().getUserInfo().getMobileNumber(), walletSelected);
        paymentRepository.updateWalletDetails(walletMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view is typed 1 for an IOException and 0 otherwise, the same
                        // as for a failed page load.
                        progressBar.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        if ((e instanceof IOException))
                            errorView.setErrorType(1);
                        else
                            errorView.setErrorType(0);

                        errorView.setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPaymentPage();
                            }
                        });

                        Logger.debug(TAG, "Amazon Pay wallet update unsuccessful");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        loadPaymentPage();
                        Logger.debug(TAG, "Amazon Pay wallet update successful");
                    }
                });
    }

    /**
     * Request code 100 hands the result to the activity unchanged and finishes it. Request code
     * 142 is the AMAZON_PAY authorization started from selectMethod: success opens the one-tap
     * confirm and stores the wallet as saved and selected, while a non-success result, an error
     * other than LOW_MEMORY, or no data with resultCode 0 run the cancel flow and store it as
     * unsaved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        } else if (requestCode == 142) {
            // selectedMethod supplies the wallet id and mid; when it is null, only a toast appears
            // and the result is dropped.
            if (selectedMethod != null) {
                amazonpay.silentpay.a_2 result = amazonpay.silentpay.a_2.a(data);
                if (result != null) {
                    if (result.a() == amazonpay.silentpay.a_2.a_3.SUCCESS) {
                        confirmOneTapWalletPayment();
                        // The update's success reloads the page while the confirm dialog is open;
                        // the reload does not replace selectedMethod, so confirm still pays with
                        // the tapped entry.
                        updateAmazonPayWallet(selectedMethod.walletId, selectedMethod.mid, "", 1, true);
                    } else {
                        handleAmazonPayCanceled(true);
                        updateAmazonPayWallet(selectedMethod.walletId, selectedMethod.mid, "", 0, false);
                    }
                } else {
                    amazonpay.silentpay.c_2 error = amazonpay.silentpay.c_2.a(data);
                    if (error != null) {
                        // LOW_MEMORY leaves the wallet record and the page as they are and only
                        // shows a toast.
                        if (error.a() == amazonpay.silentpay.c_2.a_2.LOW_MEMORY)
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_amazon_pay_dontkeep_error_msg));
                        else {
                            handleAmazonPayCanceled(true);
                            updateAmazonPayWallet(selectedMethod.walletId, selectedMethod.mid, "", 0, false);

                        }
                    } else if (resultCode == 0) {
                        // resultCode 0 is Activity.RESULT_CANCELED; any other code with neither
                        // result nor error is ignored.
                        handleAmazonPayCanceled(true);
                        updateAmazonPayWallet(selectedMethod.walletId, selectedMethod.mid, "", 0, false);
                    }
                }
            } else {
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_amazon_pay_dontkeep_error_msg));
                Logger.debug("AmazonPay", "Amazon Pay sdk returned null");
            }
        }
    }

    /**
     * The init data here carries only order, amount, transaction, session and balance, without the
     * gid, mid or gateway hash that startAmazonPayPayment sets, and it travels inside the
     * PaymentCanceled status with the order data.
     */
    private void handleAmazonPayCanceled(boolean isCancelled) {
        OrderDataBean orderDataBean = ((PaymentFailureActivity) getActivity()).orderData;
        PaymentFailureActivity activity = (PaymentFailureActivity) getActivity();
        if (activity != null) {
            AmazonPayInitData initData = new AmazonPayInitData.Builder()
                    .authCode("")
                    .codeVerifier("")
                    .clientId("")
                    .walletBalance(selectedMethod == null ? "" : selectedMethod.walletBalance)
                    .orderId(orderId)
                    .amount(amount)
                    .transactionId(transactionId)
                    .paymentSession(paymentSession)
                    .build();
            PaymentStatus status = new PaymentCanceled(orderId);
            status.orderDataBean = orderDataBean;
            status.paymentInitData = initData;
            // With no coupon on the order and no active subscription, the offer to apply a coupon
            // is shown first. Otherwise the activity receives the cancel status.
            if (TextUtils.isEmpty(orderDataBean.couponCode) && !SubscriptionPrefs.isSubscribed()) {
                activity.showCancelOfferDialog();
            } else
                activity.handlePaymentStatus(status);
        }
    }

    /**
     * No view ids are handled, so a click routed to this listener does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Called from onResume, so the amount sent is whatever the last load set, 0 before the first
     * load completes.
     */
    private void trackPaymentLanding() {
        Properties payload = new Properties();
        payload.putValue("category", "Payment");
        payload.putValue("feature_category", featureCategory);
        payload.putValue("orderId", orderId);
        payload.putValue("Amount", amount);
        AnalyticsTracker.trackScreen("screen_payment_landing", payload);
    }

    /**
     * Builds the event with the application context instead of the activity.
     */
    private void trackPaymentsScreen() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("payment").setScreenName(getResources().getString(R.string.tz_screen_payments)).setOrderId("" + orderId);
        ClickEvents.track(builder);
    }

    /**
     * Maps cardBrandId to the names the CVV rules test: 1 gives "American Express", 2 "Maestro",
     * and 3 to 5 plain brand names; any other id, 0 included, gives "", which validateCvv treats
     * with the default three-digit rules.
     */
    public String getCardBrandName(int brandId) {
        String brand = "";
        switch (brandId) {
            case 1:
                brand = amexCardName;
                break;
            case 2:
                brand = maestroCardName;
                break;
            case 3:
                brand = "Mastercard";
                break;
            case 4:
                brand = "Visa";
                break;
            case 5:
                brand = "RUPAY";
                break;
        }
        return brand;
    }

    private void trackBasicEvent(String screenName, int clickEvent, String orderId, String desc, String desc2) {

        ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                .setCategory("payment")
                .setPage(screenName)
                .setAction(clickEvent)
                .setOrderId(orderId)
                .setLabel(desc)
                .setValue(desc2));
    }

    /**
     * The arguments map to the event as page, action, order id, label, value and extra; callers
     * here put varying things, such as the tap source or a balance, into label and value.
     */
    private void trackEvent(String screenName, int clickEvent, String orderId, String desc, String desc2, String extra) {
        ClickEvents.track(new ClickEvents.EventBuilder(getActivity())
                .setCategory("payment")
                .setPage(screenName)
                .setAction(clickEvent)
                .setOrderId(orderId)
                .setLabel(desc)
                .setValue(desc2)
                .setExtra(extra));

    }

    /**
     * The retry-exit screen opens only when a retry has started on the activity and the loaded config
     * marked a pending retry. Otherwise a confirmation dialog asks whether to leave.
     */
    public void handleBackPress() {
        // retryStarted is read through the PayUBaseActivity cast and pendingRetry, set on each
        // load from retryExit, through the PaymentFailureActivity cast.
        boolean hasRetryEvent = ((PayUBaseActivity) getActivity()).retryStarted;
        boolean hasRetryType = ((PaymentFailureActivity) getActivity()).pendingRetry;

        if (hasRetryEvent && hasRetryType) {
            openRetryExit();
        } else {
            String continuePayment = getString(R.string.tz_almost_done);
            String confirmButton = getString(R.string.tz_continue_with_order);
            String cancelButton;
            String subtitle;

            // Before any load the subtitle gets an empty insert and the plain do-not-order button;
            // after a load with saveText, that text plus a period goes into the subtitle and the
            // button switches to the not-interested wording, and an empty saveText falls back to
            // the plain wording.
            if (paymentPageData == null) {
                subtitle = String.format(getString(R.string.tz_sure_to_cancel), "");
                cancelButton = getString(R.string.tz_do_not_order);

            } else {
                subtitle = String.format(getString(R.string.tz_sure_to_cancel), !TextUtils.isEmpty(paymentPageData.saveText) ? paymentPageData.saveText + "." : "");
                cancelButton = !TextUtils.isEmpty(paymentPageData.saveText) ? getString(R.string.tz_not_interested_saving) : getString(R.string.tz_do_not_order);
            }


            // Added by transaction under TAG, hooked to dismissDialogs, and wired to its two
            // buttons below.
            final BackpressedPaymentsDialog backpressedPaymentsDialog = BackpressedPaymentsDialog.newBackpressedInstance(continuePayment, subtitle, confirmButton, cancelButton);

            if (backpressedPaymentsDialog != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(backpressedPaymentsDialog, TAG);
                fragmentTransaction.commit();

                BasePaymentFragment.super.subscriptions.add(eventBus.subscribe(EventKeys.dismissDialogs, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (backpressedPaymentsDialog != null && backpressedPaymentsDialog.isAdded()) {
                            backpressedPaymentsDialog.dismiss();
                        }

                    }
                }));
            }


            // Continue only tracks and closes the dialog; the other button closes it, records the
            // closure and finishes the activity.
            subscriptions.add(backpressedPaymentsDialog.confirmClicks
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            trackEvent("payment_landing", R.string.tz_payment_cancel_confirmation_continue_clicked, "" + orderId, "", "", transactionId);
                            backpressedPaymentsDialog.dismiss();
                        }
                    }));

            subscriptions.add(backpressedPaymentsDialog.dismissClicks
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            backpressedPaymentsDialog.dismiss();
                            ((PayUBaseActivity) getActivity()).trackPaymentFailureClosed();
                            // The activity finishes right after receiving RESULT_CODE_DONE as its
                            // result.
                            getActivity().setResult(PayUBaseActivity.RESULT_CODE_DONE);
                            getActivity().finish();
                        }
                    }));

        }
    }

    /**
     * Starts the retry-exit screen from the activity with request code 10, so its result goes to
     * the activity rather than to this fragment's onActivityResult; the order data travels under
     * "order_data".
     */
    private void openRetryExit() {
        OrderDataBean orderDataBean = ((PaymentFailureActivity) getActivity()).orderData;
        Intent intent = new Intent(getActivity(), RetryExitActivity.class);
        intent.putExtra("order_data", orderDataBean);
        getActivity().startActivityForResult(intent, 10);
        // Swaps in the dialog enter and fade-out animations for this transition.
        getActivity().overridePendingTransition(R.anim.tz_dialog_enter_animation, R.anim.tz_fade_out);

    }

    /**
     * Each resume restores oneTapEnabled from the loaded copy, undoing a checkbox change made in a
     * CVV dialog, and shows the retry banner again. Both session objects are null before the first
     * load, so the restore is skipped then.
     */
    @Override
    public void onResume() {
        trackPaymentLanding();

        if (originalPaymentSession != null)
            if (paymentSession != null) {
                paymentSession.oneTapEnabled = originalPaymentSession.oneTapEnabled;
            }
        applyRetryState();
        super.onResume();
    }

    /**
     * Returns true in every case, after handleBackPress has started the exit flow.
     */
    @Override
    public boolean onBackPressed() {
        handleBackPress();
        return true;
    }

    public class CvvTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!(cvvEditText == null) && TextUtils.isEmpty(cvvEditText.getText())) {

            }
        }
    }
}
