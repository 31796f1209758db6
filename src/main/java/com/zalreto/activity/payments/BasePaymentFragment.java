/*
 * Shows the payment choices for one order and turns the user's pick into a PaymentRequest that is
 * passed to the host activity's startPayment. It loads the quick-pay options and the order's
 * payment details from the payment API, shows the amount due and fills two lists. Taps on either
 * list go through one throttled subject. They then branch by option type into a direct payment, a
 * CVV dialog for cards, a yes/no confirmation or a wallet OTP dialog whose payment events lead
 * back into a payment. Order id, transaction id and category type come from the fragment
 * arguments. The amount, option list and COD flag are filled in by the network callbacks and read
 * later when requests are built. Every path casts getActivity() to PayUBaseActivity, whose refresh
 * events reload both lists, and the composite subscription is released in onDestroyView.
 */
package com.zalreto.activity.payments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.payments.model.CardDeleteResult;
import com.zalreto.activity.payments.model.DeleteCardResponse;
import com.zalreto.activity.payments.model.PaymentDetails;
import com.zalreto.activity.payments.model.PaymentDetails.PaymentDetailsItem;
import com.zalreto.activity.payments.model.PaymentEvent;
import com.zalreto.activity.payments.model.PaymentOption;
import com.zalreto.activity.payments.wallet.FreeChargeWalletOtpDialog;
import com.zalreto.activity.payments.wallet.MobikwikWalletOtpDialog;
import com.zalreto.activity.payments.wallet.OlaMoneyWalletOtpDialog;
import com.zalreto.activity.payments.wallet.WalletOtpDialog;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.payment.model.PaymentRequest;
import com.zalreto.utilities.payment.model.WalletBalanceResponse;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.linearlistview.LinearListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BasePaymentFragment extends BaseFragment implements View.OnClickListener, QuickPayListAdapter.OnDeleteCardListener {

    /**
     * logTag serves both as the log tag and as the fragment tag under which each wallet OTP dialog
     * is added to the activity's fragment manager.
     */
    private final String logTag = BasePaymentFragment.class.getName();
    private final String maestroCardType = "Maestro";
    private final String amexCardType = "American Express";
    /**
     * Click kinds carried by ItemSelection. 1 means the tap came from the quick-pay list and its
     * position indexes paymentOptions. 2 means it came from the pay-using list and indexes the
     * details items in payUsingAdapter.
     */
    private static final int CLICK_TYPE_QUICK_PAY = 1;
    private static final int CLICK_TYPE_PAY_USING = 2;
    private TextView totalAmountText;
    private LinearLayout quickPayLayout;
    private LinearLayout payUsingListLayout;
    private QuickPayListAdapter quickPayAdapter;
    private SavedCardListAdapter payUsingAdapter;
    /**
     * Read from the "order_id" argument with -1 as the default, and loadOrderDetails skips its
     * request when it holds -1.
     */
    private long orderId;
    /**
     * Written just before each OTP dialog is created, because every show...OtpDialog method passes
     * this field, not an argument, to the dialog factory.
     */
    private int walletId;
    private String txnId;
    /**
     * Stays 0.0 until order details arrive through setTotalAmount, and every PaymentRequest built
     * here reads this field, so a request built earlier carries 0.0.
     */
    private double amount = 0.0;
    private ProgressBar payUsingProgress;
    private ProgressBar quickPayProgress;
    /**
     * Set by each options load and read by updateQuickPayVisibility to show or hide the quick-pay
     * section.
     */
    private boolean hasPaymentOptions = false;
    private boolean hasSavedCards = false;
    /**
     * Holds the most recently created OTP dialog. loadWalletInfo listens to its payment events,
     * and payWalletDirect closes it after starting the payment.
     */
    private WalletOtpDialog walletOtpDialog;
    /**
     * Replaced each time a CVV dialog opens, and read by validateCvv and CvvTextWatcher, so both
     * act on the views of the latest dialog.
     */
    private TextInputLayout cvvLayout;
    private EditText cvvText;

    private ApiClient paymentService;
    /**
     * Quick-pay options from the last non-empty load. The same list object is handed to
     * quickPayAdapter, so one position indexes both. It stays null until the first non-empty
     * result, and until then selectPaymentOption ignores taps.
     */
    List<PaymentOption> paymentOptions;
    /**
     * Taken from the "categoryType" argument and passed on to the analytics events and to every
     * PaymentRequest this fragment builds.
     */
    private String categoryType;
    /**
     * Filled from the order details and sent with the landing analytics, so it is still null if
     * options arrive first.
     */
    private String featureCategory;

    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both list click listeners only publish an ItemSelection here, so subscribeToClicks can drop
     * rapid repeat taps before any dialog or payment starts.
     */
    private PublishSubject<ItemSelection> clickSubject = PublishSubject.create();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the subscriptions gathered in the composite, so network and click callbacks
        // that touch this fragment's views stop once the views are gone.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.base_pay_fragment_layout, container, false);
        // The client fetched here serves the option and detail loads as well as both delete
        // requests.
        paymentService = ZalretoApplication.getInstance().getNetworkManager().getPaymentApi();
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        setupToolbar(true, toolbar);
        LinearListView quickPayList = (LinearListView) view.findViewById(R.id.quick_pay_list);
        LinearListView payUsingList = (LinearListView) view.findViewById(R.id.pay_using_list);
        LinearLayout totalAmountLayout = (LinearLayout) view.findViewById(R.id.total_amt_layout);
        quickPayLayout = (LinearLayout) view.findViewById(R.id.quick_pay_layout);
        payUsingListLayout = (LinearLayout) view.findViewById(R.id.pay_using_list_layout);
        totalAmountText = (TextView) view.findViewById(R.id.total_amt_payable);
        AppUtils.setFont(totalAmountText, ZalretoApplication.regularTypeface);
        AppUtils.setFont(((TextView) view.findViewById(R.id.total_amt_label)), ZalretoApplication.regularTypeface);
        payUsingProgress = (ProgressBar) view.findViewById(R.id.pb_pay_using);
        quickPayProgress = (ProgressBar) view.findViewById(R.id.pb_quick_pay);
        // The adapter gets this fragment as its delete listener, so a delete action in a quick-pay
        // row ends in onDeleteCard.
        quickPayAdapter = new QuickPayListAdapter(getActivity(), this);
        quickPayList.setAdapter(quickPayAdapter);
        payUsingAdapter = new SavedCardListAdapter(getActivity());
        payUsingList.setAdapter(payUsingAdapter);
        Bundle bundle = getArguments();
        // The row listeners do no work themselves; subscribeToClicks picks up each published
        // selection and handles it on the main thread.
        quickPayList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView listView, View view, int position, long id) {
                ItemSelection selection = new ItemSelection();
                selection.kind = CLICK_TYPE_QUICK_PAY;
                selection.position = position;
                clickSubject.onNext(selection);
            }
        });
        payUsingList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                ItemSelection selection = new ItemSelection();
                selection.kind = CLICK_TYPE_PAY_USING;
                selection.position = position;
                clickSubject.onNext(selection);
            }
        });

        // Nothing is requested here without arguments. The balance, refresh and click
        // subscriptions below are set up in either case.
        if (bundle != null) {
            // -1 marks a missing order id, and loadOrderDetails checks for it.
            orderId = bundle.getLong("order_id", -1);
            txnId = bundle.getString("txn_id");
            try {
                if (bundle.getString("categoryType") != null)
                    categoryType = bundle.getString("categoryType");
                if (bundle.getString("categoryType") != null)
                    categoryType = bundle.getString("categoryType");
            } catch (Exception e) {
                categoryType = null;
            }
            // The two requests run independently, so options can arrive before the amount and
            // feature category are known.
            loadPaymentOptions();
            loadOrderDetails(orderId);
        }

        loadWalletBalance();
        reloadOnActivityRefresh();
        subscribeToClicks();
        return view;
    }

    private void subscribeToClicks() {
        // throttleFirst lets the first tap through and drops any further tap for one second. This
        // keeps a double tap on a row from opening two dialogs or starting two payments. The
        // handler runs on the main thread because it opens dialogs and touches views.
        subscriptions.add(clickSubject.throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ItemSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, (Object) e);
            }

            @Override
            public void onNext(final ItemSelection item) {
                // A kind other than the two constants is ignored.
                if (item.kind == CLICK_TYPE_QUICK_PAY) {
                    selectPaymentOption(item.position);
                } else if (item.kind == CLICK_TYPE_PAY_USING) {
                    selectSavedOption(item.position);
                }
            }
        }));
    }

    /**
     * Handles a quick-pay tap by option type. A wallet without a token opens its OTP dialog to be
     * linked first. A wallet with a token pays, one type at once and the others through
     * confirmWalletPayment. A saved bank pays at once, and anything else is treated as a saved
     * card and opens the CVV dialog.
     */
    private void selectPaymentOption(int position) {
        if (paymentOptions != null && paymentOptions.size() > 0) {
            // status 1 marks an option that cannot be used right now
            if (paymentOptions.get(position).status != 1) {
                // Type strings are compared ignoring case, and a blank type fails every wallet and
                // bank check, so it reaches the card branch.
                if (!TextUtils.isEmpty(paymentOptions.get(position).type) && "PAYTM_WALLET".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    // The token is read from the adapter's option at the same position. A blank
                    // token means the wallet is not linked yet, so the OTP dialog comes first.
                    if (TextUtils.isEmpty(quickPayAdapter.getPaymentOption(position).token)) {
                        // walletId must be set before the dialog is shown, because the show method
                        // passes this field to the dialog factory.
                        walletId = paymentOptions.get(position).walletId;
                        showPaytmOtpDialog(paymentOptions.get(position).imageUrl);
                    } else {
                        // Unlike the other wallet types, this one starts paying at once without a
                        // confirmation dialog, passing the stored token and balance along.
                        PaymentRequest paymentRequest =
                                new PaymentRequest(orderId, "PAYTM_WALLET", paymentOptions.get(position).paymentId, amount, "PAYTM_WALLET", null, null, null, null, paymentOptions.get(position).code, txnId, null, false, categoryType, paymentOptions.get(position).token, paymentOptions.get(position).balance);
                        ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
                    }
                    // The event fires whether the dialog opened or the payment started. The
                    // balance goes as text, for example 150.0 becomes "150.0".
                    trackWalletCardSelected("PAYTM", String.valueOf(paymentOptions.get(position).balance));
                } else if (!TextUtils.isEmpty(paymentOptions.get(position).type) && "FREECHARGE".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    if (TextUtils.isEmpty(quickPayAdapter.getPaymentOption(position).token)) {
                        walletId = paymentOptions.get(position).walletId;
                        showFreeChargeOtpDialog(paymentOptions.get(position).imageUrl);
                    } else {
                        confirmWalletPayment(position, "FREECHARGE");
                    }
                    trackWalletCardSelected("FREECHARGE", String.valueOf(paymentOptions.get(position).balance));
                } else if (!TextUtils.isEmpty(paymentOptions.get(position).type) && "MOBIKWIK".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    if (TextUtils.isEmpty(quickPayAdapter.getPaymentOption(position).token)) {
                        walletId = paymentOptions.get(position).walletId;
                        showMobikwikOtpDialog(paymentOptions.get(position).imageUrl);
                    } else {
                        confirmWalletPayment(position, "MOBIKWIK");
                    }
                    trackWalletCardSelected("MOBIKWIK", String.valueOf(paymentOptions.get(position).balance));
                } else if (!TextUtils.isEmpty(paymentOptions.get(position).type) && "OLA_MONEY".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    if (TextUtils.isEmpty(quickPayAdapter.getPaymentOption(position).token)) {
                        walletId = paymentOptions.get(position).walletId;
                        showOlaMoneyOtpDialog(paymentOptions.get(position).imageUrl);
                    } else {
                        confirmWalletPayment(position, "OLA_MONEY");
                    }
                    trackWalletCardSelected("OLA_MONEY", String.valueOf(paymentOptions.get(position).balance));
                } else if (!TextUtils.isEmpty(paymentOptions.get(position).type) && "NET_BANKING".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    AnalyticsEventBuilder evtBuilder =
                            new AnalyticsEventBuilder(getActivity()).setCategory("payment").setAction(R.string.payment_savedbank_selected).setSource("payment_landing").setLabel(txnId);
                    if (!TextUtils.isEmpty(categoryType)) {
                        evtBuilder.setCategoryType(categoryType);
                    }
                    Analytics.track(evtBuilder);
                    // Saved-bank payments use the shorter constructor with no token or balance,
                    // and start without any dialog.
                    PaymentRequest paymentRequest =
                            new PaymentRequest(orderId, "NET_BANKING", paymentOptions.get(position).paymentId, amount, "NET_BANKING", null, null, null, null, paymentOptions.get(position).code, txnId, null, false, categoryType);
                    ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
                } else {
                    // Every remaining type, a null or blank type included, is treated as a saved
                    // card.
                    AnalyticsEventBuilder evtBuilder = new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_landing").setAction(R.string.payment_savedcard_selected).setLabel(txnId);
                    if (!TextUtils.isEmpty(categoryType)) {
                        evtBuilder.setCategoryType(categoryType);
                    }
                    Analytics.track(evtBuilder);
                    // cardBrand picks the card type name and CVV length passed to the dialog. Code
                    // 1 gets a 4-character CVV and codes 2 to 5 get 3 characters. Any other code
                    // opens no dialog, though the selection event above was already sent. Expiry
                    // month and year become strings, for example 7 becomes "7".
                    switch (paymentOptions.get(position).cardBrand) {
                        case 1:
                            showSavedCardCvvDialog(paymentOptions.get(position).cardNumber, amexCardType, String.valueOf(paymentOptions.get(position).expiryMonth), String.valueOf(paymentOptions.get(position).expiryYear), paymentOptions.get(position).cardToken, true, 4, paymentOptions.get(position).imageUrl);
                            break;
                        case 2:
                            showSavedCardCvvDialog(paymentOptions.get(position).cardNumber, maestroCardType, String.valueOf(paymentOptions.get(position).expiryMonth), String.valueOf(paymentOptions.get(position).expiryYear), paymentOptions.get(position).cardToken, true, 3, paymentOptions.get(position).imageUrl);
                            break;
                        case 3:
                            showSavedCardCvvDialog(paymentOptions.get(position).cardNumber, "Mastercard", String.valueOf(paymentOptions.get(position).expiryMonth), String.valueOf(paymentOptions.get(position).expiryYear), paymentOptions.get(position).cardToken, true, 3, paymentOptions.get(position).imageUrl);
                            break;
                        case 4:
                            showSavedCardCvvDialog(paymentOptions.get(position).cardNumber, "Visa", String.valueOf(paymentOptions.get(position).expiryMonth), String.valueOf(paymentOptions.get(position).expiryYear), paymentOptions.get(position).cardToken, true, 3, paymentOptions.get(position).imageUrl);
                            break;
                        case 5:
                            showSavedCardCvvDialog(paymentOptions.get(position).cardNumber, "RUPAY", String.valueOf(paymentOptions.get(position).expiryMonth), String.valueOf(paymentOptions.get(position).expiryYear), paymentOptions.get(position).cardToken, true, 3, paymentOptions.get(position).imageUrl);
                            break;
                    }
                }
            } else {
                ZalretoApplication.getInstance().showToast(getString(R.string.payment_option_unavailable));
            }
        }
    }

    /**
     * Handles a tap in the pay-using list, whose items come from the order details. Items flagged
     * isPayUWallet pay at once, other items branch on their mode, and a mode missing from the
     * switch does nothing.
     */
    private void selectSavedOption(int position) {
        PaymentDetailsItem paymentOption = payUsingAdapter.getDetailsItem(position);
        PayUBaseActivity payUActivity = (PayUBaseActivity) getActivity();

        // Built up front with the shared fields; only the net banking and card branches add an
        // action and send it.
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_landing");
        if (!TextUtils.isEmpty(categoryType)) {
            eventBuilder.setCategoryType(categoryType);
        }
        // status 1 blocks the item here just as it does in the quick-pay list.
        if (paymentOption.status != 1) {
            if (paymentOption.isPayUWallet) {
                trackPayUWalletClicked(paymentOption.name);
                // paymentId is passed as 0, while the item's mode, code and balance go along with
                // the order id, amount and txnId.
                PaymentRequest paymentRequest = new PaymentRequest(orderId, paymentOption.mode, 0, amount, "payu_wallet", null, null, null, null, paymentOption.code, txnId, null, false, categoryType, null, paymentOption.balance);
                ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
            } else {
                // A switch on a String throws NullPointerException when mode is null, so each item
                // needs a mode.
                switch (paymentOption.mode) {
                    case "NET_BANKING":
                        eventBuilder.setAction(R.string.payment_netbanking_clicked).setLabel(txnId);
                        Analytics.track(eventBuilder);
                        payUActivity.openNetBanking();
                        break;
                    case "CC_DC":
                        eventBuilder.setAction(R.string.payment_creditdebitcard_clicked).setLabel(txnId);
                        Analytics.track(eventBuilder);
                        payUActivity.openCardPayment();
                        break;
                    // Cash on delivery starts only after the user confirms in
                    // showCodConfirmDialog.
                    case "COD":
                        showCodConfirmDialog();
                        break;
                    case "PAYTM_WALLET":
                        // As in the quick-pay path, walletId is set before the dialog because the
                        // show method reads the field.
                        walletId = paymentOption.walletId;
                        trackWalletSelected("PAYTM");
                        showPaytmOtpDialog(paymentOption.imageUrl);
                        break;
                    case "FREECHARGE":
                        walletId = paymentOption.walletId;
                        trackWalletSelected("FREECHARGE");
                        showFreeChargeOtpDialog(paymentOption.imageUrl);
                        break;
                    case "MOBIKWIK":
                        walletId = paymentOption.walletId;
                        trackWalletSelected("MOBIKWIK");
                        showMobikwikOtpDialog(paymentOption.imageUrl);
                        break;
                    case "OLA_MONEY":
                        walletId = paymentOption.walletId;
                        trackWalletSelected("OLA_MONEY");
                        showOlaMoneyOtpDialog(paymentOption.imageUrl);
                        break;
                }
            }
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.payment_option_unavailable));
        }
    }

    /**
     * Sends the wallet name as value, the balance text as extra and txnId as label.
     */
    private void trackWalletCardSelected(String walletName, String amount) {
        Analytics.track(new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_landing").setAction(R.string.payment_saved_wallet_selected).setValue(walletName).setExtra(amount).setLabel(txnId));
    }

    /**
     * Unlike trackWalletCardSelected, the wallet name goes into the label and txnId into the
     * value.
     */
    private void trackWalletSelected(String name) {
        Analytics.track(new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_landing").setAction(R.string.payment_wallet_click).setLabel(name).setValue(txnId));
    }

    private void trackPayUWalletClicked(String bankname) {
        Analytics.track(new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_landing").setAction(R.string.payment_payu_wallet_clicked).setValue(bankname).setLabel(txnId));
    }

    /**
     * Chooses between paying at once and asking first by the stored balance. With an amount of
     * 120, a balance of 50 starts the payment straight away. A balance of 200, or -1, opens the
     * yes/no dialog, and its yes button calls payWalletFromDialog for the same position.
     */
    private void confirmWalletPayment(final int position, @android.support.annotation.NonNull final String walletName) {
        // -1 is tested first, so a balance of -1 never counts as lower than the amount.
        if (paymentOptions.get(position).balance != -1 && paymentOptions.get(position).balance < amount) {
            PaymentRequest paymentRequest =
                    new PaymentRequest(orderId, walletName, paymentOptions.get(position).paymentId, amount, walletName, null, null, null, null, paymentOptions.get(position).code, txnId, null, false, categoryType, paymentOptions.get(position).token, paymentOptions.get(position).balance);
            ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.e(R.layout.delete_card_confirm_dialog);
            builder.a(true);
            final android.support.v7.app.AlertDialog alertDialog = builder.c();

            // Views are looked up on the built dialog. The layout's title, confirm and edit ids
            // serve as message, yes and no.
            TextView confirmationText = ((TextView) alertDialog.findViewById(R.id.tv_signup_title));
            // The wallet name picks the confirmation message, and any name not listed gets the
            // same message as the first case.
            switch (walletName) {
                case "PAYTM_WALLET":
                    confirmationText.setText(getString(R.string.paytm_payment_confirm));
                    break;
                case "FREECHARGE":
                    confirmationText.setText(getString(R.string.freecharge_payment_confirm));
                    break;
                case "MOBIKWIK":
                    confirmationText.setText(getString(R.string.mobikwik_payment_confirm));
                    break;
                case "OLA_MONEY":
                    confirmationText.setText(getString(R.string.olamoney_payment_confirm));
                    break;
                default:
                    confirmationText.setText(getString(R.string.paytm_payment_confirm));
                    break;
            }

            TextView confirmBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_confirm));
            confirmBtn.setText(getString(R.string.yes));

            TextView dismissBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_edit));
            dismissBtn.setText(getString(R.string.no));

            AppUtils.setFont(confirmationText, ZalretoApplication.regularTypeface);
            AppUtils.setFont(confirmBtn, ZalretoApplication.regularTypeface);
            AppUtils.setFont(dismissBtn, ZalretoApplication.regularTypeface);

            // Back dismisses the dialog but returns false, so the key event is not reported as
            // consumed here.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Uses the position captured when this dialog was built.
                    payWalletFromDialog(walletName, position, alertDialog, v);

                }
            });


            dismissBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(final View v) {
                    dismissDialog(alertDialog, v);

                }
            });
        }
    }

    /**
     * Starts the wallet payment for the option at position, with its payment id, code, token and
     * balance, then closes the confirmation dialog.
     */
    final void payWalletFromDialog(String walletName, int position, android.support.v7.app.AlertDialog alertDialog, View v) {
        PaymentRequest paymentRequest =
                new PaymentRequest(orderId, walletName, paymentOptions.get(position).paymentId, amount, walletName, null, null, null, null, paymentOptions.get(position).code, txnId, null, false, categoryType, paymentOptions.get(position).token, paymentOptions.get(position).balance);
        ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
        alertDialog.dismiss();
    }

    private static void dismissDialog(android.support.v7.app.AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Reloads both lists each time the host activity emits a refresh event. Nothing is subscribed
     * when the activity is gone or has no refresh stream.
     */
    private void reloadOnActivityRefresh() {
        if (getActivity() != null && ((PayUBaseActivity) getActivity()).refreshEvents != null) {
            subscriptions.a(((PayUBaseActivity) getActivity()).refreshEvents.d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(logTag, (Object) e);
                }

                @Override
                public void onNext(final Integer integer) {
                    // Only the quick-pay spinner is shown during the reload; the callbacks of
                    // loadPaymentOptions hide it again.
                    quickPayProgress.setVisibility(View.VISIBLE);
                    payUsingProgress.setVisibility(View.GONE);
                    loadPaymentOptions();
                    loadOrderDetails(orderId);
                }
            }));
        }
    }


    /**
     * Keeps quick-pay wallet balances current by feeding each response from the walletBalances
     * stream of quickPayAdapter back into the same adapter. Null responses are skipped and errors
     * are only logged.
     */
    private void loadWalletBalance() {
        subscriptions.a(quickPayAdapter.walletBalances.d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<WalletBalanceResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log((Object) ("Error in getting balance for wallet" + e));
            }

            @Override
            public void onNext(final WalletBalanceResponse walletBalanceResponse) {
                if (walletBalanceResponse != null) {
                    quickPayAdapter.updateWalletBalance(walletBalanceResponse);
                }
            }
        }));
    }

    // Pays with the wallet once the OTP dialog reports it as linked
    public void loadWalletInfo() {
        // Called by each show...OtpDialog method right after it creates the dialog, so it listens
        // to that dialog's paymentEvents. Each event supplies the wallet type and token that
        // payWalletDirect pays with.
        subscriptions.a(walletOtpDialog.paymentEvents.d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<PaymentEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, (Object) e);
            }

            @Override
            public void onNext(final PaymentEvent paymentEvent) {
                payWalletDirect(paymentEvent.token, paymentEvent.walletType);
            }
        }));
    }

    /**
     * Sends paymentId 0 and no code or balance, only the token from the OTP dialog, then closes
     * that dialog through onBackPressed when one is held.
     */
    private void payWalletDirect(String walletToken, String walletType) {
        PaymentRequest paymentRequest =
                new PaymentRequest(orderId, walletType, 0, amount, walletType, null, null, null, null, null, txnId, null, false, categoryType, walletToken);
        ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
        if (walletOtpDialog != null) {
            walletOtpDialog.onBackPressed();
        }
    }

    @Override
    public String getTitle() {
        return getActivity().getResources().getString(R.string.payment_label);
    }

    /**
     * Stores the amount read by later requests, shows it and passes it to the activity. The text
     * is the rupee string, a space, then String.valueOf(amount), so an amount of 250 shows as
     * "250.0" after the symbol.
     */
    private void setTotalAmount(final double amount) {
        this.amount = amount;
        totalAmountText.setText(getString(R.string.rupees_unicode) + " " + String.valueOf(amount));
        ((PayUBaseActivity) getActivity()).setAmount(amount);
    }

    /**
     * Hides the quick-pay section until the result decides its visibility. A non-empty array
     * replaces paymentOptions with a new list shared with the adapter. An empty or null array only
     * clears hasPaymentOptions and leaves the old list in place. Landing and screen analytics are
     * sent on every successful load, refreshes included.
     */
    private void loadPaymentOptions() {
        quickPayLayout.setVisibility(View.GONE);
        subscriptions.a(paymentService.getPaymentOptions(orderId).a(NetworkUtils.networkTransformer()).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).e(() -> hideQuickPayProgress()).b(new Subscriber<PaymentOption[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, e.getMessage());
                quickPayProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(final PaymentOption[] payItems) {
                quickPayProgress.setVisibility(View.GONE);
                if (payItems != null && payItems.length > 0) {
                    // Wrapping Arrays.asList in an ArrayList gives a list that supports remove,
                    // which removeSavedCard relies on.
                    paymentOptions = new ArrayList<PaymentOption>(Arrays.asList(payItems));
                    quickPayAdapter.setPaymentOptions(paymentOptions);
                    quickPayAdapter.notifyDataSetChanged();
                    hasPaymentOptions = true;
                } else {
                    hasPaymentOptions = false;
                }
                trackPaymentLanding();
                trackScreenView();
                updateQuickPayVisibility();
            }
        }));
    }

    /**
     * Lambda target in the options request chain of loadPaymentOptions; it hides the quick-pay
     * spinner.
     */
    final void hideQuickPayProgress() {
        quickPayProgress.setVisibility(View.GONE);
    }

    /**
     * Loads the pay-using items and the order amount, and does nothing while orderId is -1. A null
     * details object only clears hasSavedCards, and a null item list leaves the previous items
     * shown.
     */
    private void loadOrderDetails(long orderId) {
        if (orderId != -1) {
            subscriptions.a(paymentService.getPaymentDetails(orderId).a(NetworkUtils.networkTransformer()).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).e(() -> resetQuickPayProgress()).b(new Subscriber<PaymentDetails>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(logTag, e.getMessage());
                    payUsingProgress.setVisibility(View.GONE);
                }

                @Override
                public void onNext(final PaymentDetails details) {
                    payUsingProgress.setVisibility(View.GONE);
                    if (details != null) {
                        // A non-null feature category is kept for the landing analytics and passed
                        // to the activity.
                        if (details.featureCategory != null) {
                            featureCategory = details.featureCategory;
                            ((PayUBaseActivity) getActivity()).setBankName(featureCategory);
                        }
                        if (details.items != null) {
                            payUsingAdapter.setItems(details.items);
                            payUsingAdapter.notifyDataSetChanged();
                            hasSavedCards = true;
                            // Also recomputes the COD flag on the activity from the fresh items.
                            updatePayUFlags(details.items);
                        }
                        // The amount is taken even when the item list is null.
                        setTotalAmount(details.amount);
                    } else {
                        hasSavedCards = false;
                    }
                }
            }));
        }
    }

    /**
     * Lambda target in the details request chain; it hides the quick-pay spinner, not the
     * pay-using one.
     */
    final void resetQuickPayProgress() {
        quickPayProgress.setVisibility(View.GONE);
    }

    /**
     * The loop stops at the first "Cash on delivery" entry, so COD counts as available when any
     * entry has that name. A null name throws.
     */
    private void updatePayUFlags(List<PaymentDetailsItem> list) {
        for (PaymentDetailsItem d : list) {
            if (d.name.equalsIgnoreCase("Cash on delivery")) {
                ((PayUBaseActivity) getActivity()).codAvailable = true;
                break;
            } else {
                ((PayUBaseActivity) getActivity()).codAvailable = false;
            }
        }
    }

    /**
     * Called after each options load, success or empty, to match the section to hasPaymentOptions.
     */
    private void updateQuickPayVisibility() {
        if (!hasPaymentOptions) {
            quickPayLayout.setVisibility(View.GONE);
        } else {
            quickPayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the OTP dialog for the first wallet type from the image URL (passed as
     * walletNumber), the walletId field and the order and transaction ids. It adds the dialog
     * without a container under logTag, then commits.
     */
    private void showPaytmOtpDialog(String walletNumber) {
        walletOtpDialog = WalletOtpDialog.newInstance(walletNumber, walletId, orderId, txnId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setDialogCancelable(false);
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.add(walletOtpDialog, logTag);
            fm.commit();
        }
        // Runs after the commit, and each call adds a fresh subscription for the dialog just
        // created.
        loadWalletInfo();
    }

    /**
     * Same flow as showPaytmOtpDialog, but with this wallet type's dialog factory.
     */
    private void showFreeChargeOtpDialog(String walletNumber) {
        walletOtpDialog = FreeChargeWalletOtpDialog.create(walletNumber, walletId, orderId, txnId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setCancelable(false);
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.add(walletOtpDialog, logTag);
            fm.commit();
        }
        loadWalletInfo();
    }

    private void showMobikwikOtpDialog(String walletNumber) {
        walletOtpDialog = MobikwikWalletOtpDialog.create(walletNumber, walletId, orderId, txnId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setCancelable(false);
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.add(walletOtpDialog, logTag);
            fm.commit();
        }
        loadWalletInfo();
    }

    private void showOlaMoneyOtpDialog(String walletNumber) {
        walletOtpDialog = OlaMoneyWalletOtpDialog.create(walletNumber, walletId, orderId, txnId);
        if (walletOtpDialog != null) {
            walletOtpDialog.setCancelable(false);
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.add(walletOtpDialog, logTag);
            fm.commit();
        }
        loadWalletInfo();
    }

    /**
     * Shows the saved-card CVV dialog. cvvLength caps how many characters the field accepts: 4 for
     * brand code 1 and 3 for the others. Keyboard Done or Next and the pay button both go through
     * validateCvv, which starts the card payment and lets the dialog close when the CVV passes.
     */
    private void showSavedCardCvvDialog(final String cardName, final String cardType, final String cardMonth, final String cardYear, final String cardToken, final boolean isStoredCard, int cvvLength, final String cardImage) {
        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "Payment");
        AnalyticsTracker.trackScreen("screen_saved_card_cvv_popup", map);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.e(R.layout.payments_cvv_layout);
        builder.a(true);
        final android.support.v7.app.AlertDialog alertDialog = builder.c();
        final TextView cardNumberText = ((TextView) alertDialog.findViewById(R.id.card_number_label));
        cardNumberText.setText(cardName);
        // Stored in fields, overwriting the views of any earlier dialog, because validateCvv and
        // CvvTextWatcher read them from there.
        cvvLayout = ((TextInputLayout) alertDialog.findViewById(R.id.cvv_layout_dialog));
        final TextView helperText = ((TextView) alertDialog.findViewById(R.id.cvv_optional_label));
        cvvText = ((EditText) alertDialog.findViewById(R.id.cvv_text));
        cvvText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});
        final Button payButton = ((Button) alertDialog.findViewById(R.id.pay_now_button));
        final ImageView cardImgView = (ImageView) alertDialog.findViewById(R.id.cvv_card_img);
        // The card image URL is cardImage, an underscore, the screen density name and ".png". For
        // example, a density name of hdpi turns "base" into "base_hdpi.png".
        com.bumptech.glide.Glide.with(getContext()).load(cardImage + "_" + AppUtils.getDensityName(getContext()) + ".png").a(cardImgView);
        // Only this card type shows the helper label, and validateCvv is the check that lets its
        // CVV stay empty.
        if (cardType.equals(maestroCardType))
            helperText.setVisibility(View.VISIBLE);

        // Opens the soft keyboard together with the dialog so the CVV can be typed at once.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cvvText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A failed check still counts as handled, so the default editor action is skipped;
                // only an exception makes it return false.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        if (validateCvv(cvvText, cardType, cardName, cardMonth, cardYear, cardToken, isStoredCard)) {
                            alertDialog.dismiss();
                            handled = true;
                        } else {
                            handled = true;
                        }
                    } catch (Exception e) {
                        Logger.log(logTag, (Object) e);
                        handled = false;
                    }
                }
                return handled;
            }
        });
        cvvText.addTextChangedListener(new CvvTextWatcher());
        // The pay button's enabled state follows hasMinimumCvvLength on every text change,
        // starting with the current empty text. The button is therefore disabled while fewer than
        // 3 characters are typed.
        subscriptions.a(RxTextView.textChanges(cvvText).r(BasePaymentFragment::hasMinimumCvvLength).b(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, (Object) e);
            }

            @Override
            public void onNext(final Boolean aBoolean) {
                payButton.setEnabled(aBoolean);
            }
        }));
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    if (validateCvv(cvvText, cardType, cardName, cardMonth, cardYear, cardToken, isStoredCard)) {
                        alertDialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger.log(logTag, (Object) e);
                }

            }
        });
    }

    /**
     * True from 3 characters on: "12" gives false and "123" gives true. A 4-character CVV is
     * checked for its full length only in validateCvv.
     */
    private static Boolean hasMinimumCvvLength(CharSequence s) {
        return s.length() >= 3;
    }

    /**
     * Watches the field of the latest CVV dialog through the cvvText and cvvLayout fields; only
     * afterTextChanged does any work.
     */
    private class CvvTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clears the error once the field is emptied. It also keeps the input layout enabled
            // so a new CVV can be typed.
            if (cvvText != null && TextUtils.isEmpty(cvvText.getText())) {
                cvvLayout.setError(null);
                cvvLayout.setEnabled(true);
            }
        }
    }

    private void payWithCvv() {
        trackCvvPayNow();
    }

    /**
     * Asks before a cash-on-delivery payment, which is sent with paymentId 0 and no card data or
     * code.
     */
    private void showCodConfirmDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.e(R.layout.sign_up_confirm_dialog);
        builder.a(true);
        final android.support.v7.app.AlertDialog alertDialog = builder.c();

        TextView confirmationText = ((TextView) alertDialog.findViewById(R.id.tv_signup_title));
        confirmationText.setText(getString(R.string.cod_validation));

        final TextView confirmBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_confirm));
        confirmBtn.setText(getString(R.string.confirm));

        TextView dismissBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_edit));
        dismissBtn.setText(getString(R.string.cancel));

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled before the request starts, so a second tap while the dialog is still up
                // sends nothing.
                confirmBtn.setEnabled(false);
                PaymentRequest paymentRequest =
                        new PaymentRequest(orderId, "COD", 0, amount, "COD", null, null, null, null, null, txnId, null, false, categoryType);
                ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
                alertDialog.dismiss();

            }
        });


        dismissBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Records a CVV error event for the saved-card popup, with txnId as label and categoryType
     * when it is set.
     */
    private void trackCvvError(String message) {
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_saved_card_cvv_popup").setAction(R.string.payment_savedcard_cvv_error).setLabel(txnId);
        if (!TextUtils.isEmpty(categoryType)) {
            eventBuilder.setCategoryType(categoryType);
        }
        Analytics.track(eventBuilder);
    }

    /**
     * Returns true only after submitCardPayment was called, which tells both callers to close the
     * dialog. Each failure sends an error event, puts the message on cvvLayout and keeps the
     * dialog open. The type in maestroCardType takes 0 or 3 characters, the type in amexCardType
     * exactly 4, and any other exactly 3. For example, "12" on a 3-character card gives the
     * 3-digit error.
     */
    private boolean validateCvv(EditText cvvText, String cardType, String cardNumber, String cardMonth, String cardYear, String cardToken, boolean isStoredCard) {
        // More than 4 characters fails for every card type before the per-type rules are checked;
        // the dialog's input filter normally keeps the field shorter.
        if (cvvText.getText().length() > 4) {
            trackCvvError(getString(R.string.amex_cvv_error));
            cvvLayout.setError(getString(R.string.amex_cvv_error));
            cvvLayout.requestFocus();
        } else {
            switch (cardType) {
                // Empty passes here, so this type can pay with no CVV, while 1 or 2 characters
                // fail.
                case maestroCardType:
                    if (cvvText.getText().length() != 0 && cvvText.getText().length() != 3) {
                        trackCvvError(getString(R.string.cvv_3digit_error));
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        cvvLayout.requestFocus();

                    } else {
                        trackCvvPayNow();
                        submitCardPayment(cardType, cardNumber, cvvText.getText().toString(), cardMonth, cardYear, cardToken, isStoredCard);
                        return true;
                    }
                    break;
                case amexCardType:
                    if (cvvText.getText().length() == 0) {
                        trackCvvError(getString(R.string.cvv_mandatory));
                        cvvLayout.setError(getString(R.string.cvv_mandatory));
                        cvvLayout.requestFocus();

                    } else if (cvvText.getText().length() < 4) {
                        trackCvvError(getString(R.string.cvv_4digit_error));
                        cvvLayout.setError(getString(R.string.cvv_4digit_error));
                        cvvLayout.requestFocus();

                    } else {
                        trackCvvPayNow();
                        submitCardPayment(cardType, cardNumber, cvvText.getText().toString(), cardMonth, cardYear, cardToken, isStoredCard);
                        return true;
                    }
                    break;
                default:
                    if (cvvText.getText().length() == 0) {
                        trackCvvError(getString(R.string.cvv_mandatory));
                        cvvLayout.setError(getString(R.string.cvv_mandatory));
                        cvvLayout.requestFocus();

                    } else if (cvvText.getText().length() < 3) {
                        trackCvvError(getString(R.string.cvv_3digit_error));
                        cvvLayout.setError(getString(R.string.cvv_3digit_error));
                        cvvLayout.requestFocus();

                    } else {
                        // Only exactly 3 passes, and the input filter of 3 used for these types
                        // keeps longer text out.
                        if (cvvText.getText().length() == 3) {
                            trackCvvPayNow();
                            submitCardPayment(cardType, cardNumber, cvvText.getText().toString(), cardMonth, cardYear, cardToken, isStoredCard);
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    private void trackCvvPayNow() {
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(getActivity()).setCategory("payment").setSource("payment_saved_card_cvv_popup").setAction(R.string.payment_savedcard_cvvpaynow_clicked).setLabel(txnId);
        if (!TextUtils.isEmpty(categoryType)) {
            eventBuilder.setCategoryType(categoryType);
        }
        Analytics.track(eventBuilder);
    }

    /**
     * Starts a CC_DC request with the card data and stored-card token only when CVV, month and
     * year are all non-empty, or for the maestroCardType type whatever they hold. Otherwise it
     * returns without starting anything.
     */
    private void submitCardPayment(String cardType, String cardNumber, String cvv, String cardMonth, String cardYear, String cardToken, boolean isStoredCard) {
        if ((!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(cardMonth) && !TextUtils.isEmpty(cardYear)) || cardType.equals(maestroCardType)) {
            PaymentRequest paymentRequest =
                    new PaymentRequest(orderId, "CC_DC", 0, amount, "CC_DC", cardNumber, cvv, cardMonth, cardYear, null, txnId, cardToken, isStoredCard, categoryType);
            ((PayUBaseActivity) getActivity()).startPayment(paymentRequest);
        }
    }

    /**
     * Confirms a delete asked for by the quick-pay adapter. On yes, wallet options are removed by
     * walletId through deleteCard and other options by card token through removeSavedCard.
     */
    @Override
    public void onDeleteCard(int position, String token) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.e(R.layout.delete_card_confirm_dialog);
        builder.a(true);
        final android.support.v7.app.AlertDialog alertDialog = builder.c();
        final TextView deleteCardLabel = ((TextView) alertDialog.findViewById(R.id.tv_signup_title));
        deleteCardLabel.setText(getString(R.string.delete_card_validation));
        TextView deleteBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_confirm));
        deleteBtn.setText(getString(R.string.yes));
        TextView cancelBtn = ((TextView) alertDialog.findViewById(R.id.tv_signup_edit));
        cancelBtn.setText(getString(R.string.no));

        if ("PAYTM_WALLET".equalsIgnoreCase(paymentOptions.get(position).type) || "FREECHARGE".equalsIgnoreCase(paymentOptions.get(position).type) || "MOBIKWIK".equalsIgnoreCase(paymentOptions.get(position).type) || "OLA_MONEY".equals(paymentOptions.get(position).type)) {
            deleteCardLabel.setText(getString(R.string.delete_wallet_validation));
        }

        AppUtils.setFont(deleteCardLabel, ZalretoApplication.regularTypeface);
        AppUtils.setFont(deleteBtn, ZalretoApplication.regularTypeface);
        AppUtils.setFont(cancelBtn, ZalretoApplication.regularTypeface);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if ("PAYTM_WALLET".equalsIgnoreCase(paymentOptions.get(position).type) || "FREECHARGE".equalsIgnoreCase(paymentOptions.get(position).type) || "MOBIKWIK".equalsIgnoreCase(paymentOptions.get(position).type) || "OLA_MONEY".equalsIgnoreCase(paymentOptions.get(position).type)) {
                    deleteCard(position, paymentOptions.get(position).walletId);
                } else {
                    removeSavedCard(position, token);
                }
                // The dialog closes right away, and the delete result arrives later through the
                // subscriber.
                alertDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Deletes a linked wallet by its id. A "SUCCESS" status, in any letter case, reloads both
     * lists from the server. Any other status shows the server message when there is one.
     */
    private void deleteCard(int position, int cardId) {
        subscriptions.a(paymentService.deleteWallet(cardId).a(NetworkUtils.networkTransformer()).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<DeleteCardResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, e.getMessage());
                ZalretoApplication.getInstance().showToast("Error Occurred , Card not deleted");
            }

            @Override
            public void onNext(final DeleteCardResponse result) {
                if (result != null) {
                    // The lists are reloaded rather than patched, so the quick-pay spinner is
                    // shown first.
                    if (result.status.equalsIgnoreCase("SUCCESS")) {
                        quickPayProgress.setVisibility(View.VISIBLE);
                        payUsingProgress.setVisibility(View.GONE);
                        loadPaymentOptions();
                        loadOrderDetails(orderId);

                    } else if (!TextUtils.isEmpty(result.message)) {
                        ZalretoApplication.getInstance().showToast(result.message);
                    }
                }
            }
        }));

    }

    /**
     * Deletes a saved card by token, and on status 1 removes the row locally instead of reloading.
     */
    private void removeSavedCard(final int position, final String token) {
        subscriptions.a(paymentService.deleteCard(token).a(NetworkUtils.networkTransformer()).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<CardDeleteResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(logTag, e.getMessage());
                ZalretoApplication.getInstance().showToast("Error Occurred , Card not deleted");
            }

            @Override
            public void onNext(CardDeleteResult result) {
                if (result != null) {
                    if (result.status == 1) {
                        // The bound check keeps an out-of-range position from throwing on
                        // paymentOptions; the adapter is then told to remove the same position
                        // separately.
                        if (position < paymentOptions.size()) {
                            paymentOptions.remove(position);
                        }
                        quickPayAdapter.removeItem(position);
                        quickPayAdapter.notifyDataSetChanged();

                    } else if (!TextUtils.isEmpty(result.message)) {
                        ZalretoApplication.getInstance().showToast(result.message);
                    }
                }
            }
        }));

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request code 100 hands the result code and data on to the host activity and finishes it;
        // other codes are ignored.
        if (requestCode == 100) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Sends featureCategory and amount as they are at this moment. Because options and details
     * load separately, they can still be null and 0.0.
     */
    private void trackPaymentLanding() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("category", "Payment");
        properties.putValue("feature_category", featureCategory);
        properties.putValue("orderId", orderId);
        properties.putValue("Amount", amount);
        AnalyticsTracker.trackScreen("screen_payment_landing", properties);
    }

    private void trackScreenView() {
        // Uses the application instance as the builder's context rather than the activity.
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        eventBuilder.setCategory("payment").setScreenName(getResources().getString(R.string.screen_payments)).setLabel(txnId);
        Analytics.track(eventBuilder);
    }

    /**
     * One tap sent through clickSubject. kind is CLICK_TYPE_QUICK_PAY or CLICK_TYPE_PAY_USING, and
     * position is the row index in that list.
     */
    private class ItemSelection {
        int kind;
        int position;
    }
}
