/*
 * Runs a payment flow in one activity whose fragment container switches between a base method
 * page, a card page and a net banking page, each pushed on the back stack so that emptying the
 * stack finishes the activity with RESULT_CODE_DONE. The card and net banking fragments call back
 * here, and their input is combined with the order id, amount and transaction id from the
 * launching intent into CardInitData or NetBankingInitData, which is passed to startPayment. When
 * an order config arrives through onResult, a countdown is shared through TimerRegistry by order
 * type, shown in a toolbar menu item and a tooltip, and mirrored by a bound overlay service.
 * releaseTimer has to run when the flow ends so that the registry entry is removed and the service
 * is unbound.
 */
package com.valvaro.core_payments.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.google.gson.Gson;
import com.valvaro.core.PaymentStatusEvent;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.creditdebitcard.PayUCreditDebitCardFragment;
import com.valvaro.core_payments.activity.model.PaymentInfo;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.activity.netbanking.BankItem;
import com.valvaro.core_payments.activity.netbanking.PaymentNetBankingFragment;
import com.valvaro.core_payments.activity.netbanking.PaymentOptionFailureConfirmationDialog;
import com.valvaro.core_payments.failure.PaymentRedirectActivity;
import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.timer.CountdownState;
import com.valvaro.core_payments.timer.OverlayVisibilityListener;
import com.valvaro.core_payments.timer.PaymentInfoListener;
import com.valvaro.core_payments.timer.PaymentTimerOverlayService;
import com.valvaro.core_payments.timer.TimerRegistry;
import com.valvaro.core_payments.timer.ToolbarHost;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Handles payment for PayU
 *
 */


public final class PayUBaseActivity extends PaymentRedirectActivity implements PaymentNetBankingFragment.NetBankingListener, PaymentOptionFailureConfirmationDialog.DialogResultListener, PaymentInfoListener, OverlayVisibilityListener, ToolbarHost {



    /**
     * Intent extra naming the page onCreate opens. A missing value or an unknown one opens
     * BASE_PAGE, and codPaymentMode opens nothing.
     */
    public static final String PAGE_KEY = "page";
    public static final String PAYMENT_STATUS_KEY = "payment_status";
    public static final String RETRY_FLAGS_KEY = "retry_flags";
    public static final String HANDLE_PAYMENT_COMPLETE_KEY = "handle_payment_complete";
    private static final String PLATFORM2 = "android";
    /**
     * How long showTutorial keeps the tooltip visible before hiding it.
     */
    private static final long TUTORIAL_DURATION_MS = 3_000;
    /**
     * Delay between starting the countdown and first showing the tooltip.
     */
    private static final long STARTUP_DELAY_MS = 1_000;
    public static final String BASE_PAGE = "base";
    public static final String CCDC_PAGE = "ccDc";
    public static final String NET_BANKING_PAGE = "netBanking";
    /**
     * Result set when the back stack empties and the activity finishes itself.
     */
    public static int RESULT_CODE_DONE = RESULT_FIRST_USER;
    private static Gson gson = new Gson();



    private EventBus eventBus;
    private ProgressDialog progressDialog;
    private String paymentType;
    private String categoryType;
    /**
     * The launching intent's extras. The same Bundle object is given to the base fragment and the
     * card fragment, so keys that showCardFragment puts here are also in the base fragment's
     * arguments.
     */
    private Bundle fragmentArgs;
    /**
     * -1 when the extras lack order_id, and 0 when there are no extras at all.
     */
    private long orderId;
    /**
     * Payment info stored by setPaymentInfo and passed to the next card fragment as card_data.
     */
    private PaymentInfo cardData;
    private Intent pendingIntent;
    private String txnId;
    private PaymentNetBankingFragment netBankingFragment;
    /**
     * Holds the tooltip click, timer tick and tutorial subscriptions. They are all dropped
     * together in trackPaymentFailureClosed.
     */
    private CompositeSubscription subscriptions67;


    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    View tooltipView;



    private TextView tooltipText;

    protected RelativeLayout tooltipLayout;

    /**
     * Holds the subscription to automatically hide the tooltip message.
     */
    private Subscription tutorialSubscription;
    /**
     * Countdown from TimerRegistry, keyed by order type, so another screen using the same key
     * shares it.
     */
    private CountdownState timer;
    private Intent timerServiceIntent;
    private PaymentTimerOverlayService timerService;
    private PaymentTimerOverlayService.LocalBinder timerBinder;
    private PaymentConfig orderInfo;
    /**
     * Created anew in each initTimer call and registered on the timer. It relays the remaining
     * milliseconds to the toolbar text and the tooltip.
     */
    private rx.subjects.PublishSubject < Long > timerSubject;
    /**
     * Order type used as the TimerRegistry key, and compared with BULLION to choose how the
     * remaining time is stored.
     */
    private String timerKey;
    private MenuItem timerMenuItem;
    private TextView timerText;
    private BasePaymentFragment basePaymentFragment;
    /** Whether the payment info text is showing; cleared when the result screen returns. */
    private boolean infoText;
    /**
     * Page value for which openPage shows no fragment.
     */
    public final String codPaymentMode = "cod";
    final String LOG_TAG = PayUBaseActivity.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_payu_base_activity);
        // Without extras no page is opened and the fragment container stays empty.
        fragmentArgs = getIntent().getExtras();
        if (fragmentArgs != null) {
            orderId = fragmentArgs.getLong("order_id", -1);
            txnId = fragmentArgs.getString("txn_id");
            paymentType = fragmentArgs.getString("payment_type");
            if (getIntent().hasExtra("categoryType")) {
                categoryType = fragmentArgs.getString("categoryType");
            }

            // A null page falls back to the base page, just as an unknown value does inside
            // openPage.
            String page = fragmentArgs.getString(PAGE_KEY, null);
            if (page == null) {
                openPage(BASE_PAGE);
            } else {
                openPage(page);
            }
        }

        // Every page is added with addToBackStack, so the count reaches 0 only when the first page
        // is popped. At that point the activity reports RESULT_CODE_DONE and closes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setResult(RESULT_CODE_DONE);
                    finish();
                }
            }
        });
        // Has to exist before initViews, which adds the tooltip click subscription to it.
        subscriptions67 = new CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();

        initViews();

    }


    /**
     * Installs the toolbar as the action bar with an empty title and binds the tooltip, which a
     * throttled tap hides.
     */
    private void initViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.tz_appbar_payment_payu);
        toolbar = (Toolbar) appBarLayout.findViewById(R.id.tz_toolbar_payment_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tooltipView = tooltipLayout = (RelativeLayout) findViewById(R.id.tz_tooltip_payment);

        tooltipText = (TextView) tooltipView.findViewById(R.id.tz_tv_tooltip_content);

        subscriptions67.add(ViewObservables.throttledClicks(tooltipView).subscribe(new Action1 < Void > () {
            @Override
            public void call(Void aVoid) {
                tooltipView.setVisibility(View.GONE);
            }
        }));

    }


    /**
     * Ends the flow's background work: every subscription in subscriptions67 is released and the
     * timer is released. It is called when back empties the stack and when the result screen
     * returns.
     */
    public void trackPaymentFailureClosed() {
        NetworkModule.unsubscribe(subscriptions67);
        releaseTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is guarded by serviceBound, so it happens at most once even if
        // trackPaymentFailureClosed already ran.
        releaseTimer();
    }


    /**
     * The card and net banking pages first copy the amount extra into amount2 (0 when absent),
     * because the init data built later reads that field.
     */
    private void openPage(String page) {
        switch (page) {
            case BASE_PAGE:
                showBasePaymentFragment();
                break;
            case CCDC_PAGE:
                setAmount(getIntent().getDoubleExtra("amount", 0));
                showCardFragment((SmsRetryFlags) getIntent().getSerializableExtra(RETRY_FLAGS_KEY),(PaymentMethod) getIntent().getSerializableExtra("payment_method"));
                break;
            case NET_BANKING_PAGE:
                setAmount(getIntent().getDoubleExtra("amount", 0));
                showNetBankingFragment((PaymentMethod) getIntent().getSerializableExtra("payment_method"));
                break;
         
            case codPaymentMode:
                break;
            default:
                showBasePaymentFragment();
                break;
        }
    }

    public String getTimerKey() {
        return timerKey;
    }

    /**
     * Only stores the given order type as timerKey; nothing else happens here.
     */
    public void logPaymentFailure(String orderType) {
        timerKey = orderType;
       
    }
    /**
     * Order amount used by both kinds of init data. openPage sets it through setAmount for the
     * card and net banking pages.
     */
    private double amount2 = 0.0;

    public double getAmount() {
        return amount2;
    }

    public void setAmount(double amount) {
        amount2 = amount;
    }

    /**
     * The gateway ids come from the method selected on the base page or, when the activity was
     * opened straight on the net banking page, from the method and retry flags it was given.
     */
    public void startNetBankingPayment(String SelectedBank, int bankId) {
        // When the base page was shown, its selected method and session are used. Otherwise both
        // come from the intent the activity was opened with.
        PaymentMethod method = basePaymentFragment != null ? basePaymentFragment.getSelectedMethod() : (PaymentMethod) getIntent().getSerializableExtra("payment_method");
        SmsRetryFlags smsRetryFlags = basePaymentFragment != null ? basePaymentFragment.getPaymentSession() : (SmsRetryFlags) getIntent().getSerializableExtra(RETRY_FLAGS_KEY);
        // The bank code passed in is the bank's gateway identifier from onBankSelected, and the
        // bank id is its parsed numeric id.
        NetBankingInitData netBankingInitData = new NetBankingInitData.Builder().setOrderId(orderId).setOrderAmount(amount2)
                .setTransactionId(txnId).setSmsRetryFlags(smsRetryFlags)
                .setGid(method.gid).setMid(method.mid).setBankId(bankId).setBankcode(SelectedBank)
                .setCategoryName(categoryType).setGatewayMerchantHash(method.gatewayMerchantHash).setMcgid(method.mcgId).build();
        ((PayUBaseActivity) getActivity()).startPayment(netBankingInitData);

    }

    /**
     * Submit card payment from fragment View
     */
    public void submitCardPayment(String cardNumber, String expiryMonth, String expiryYear, String cvv, SmsRetryFlags smsRetryFlags, String iinData ,PaymentMethod paymentMethod ) {

        // The anonymous subclass reports isSaved as false, marking this as a newly entered card
        // rather than a stored one.
        CardInitData cardInitData = new CardInitData(orderId, amount2, paymentMethod.gid, smsRetryFlags, paymentMethod.mid, txnId, cardNumber, cvv, expiryYear, expiryMonth, iinData, paymentMethod.gatewayMerchantHash, paymentMethod.mcgId) {
            @Override
            public boolean isSaved() {
                return false;
            }
        };

        ((PayUBaseActivity) getActivity()).startPayment(cardInitData);

    }


    /**
     * With extras present, the flags, the method and any stored card data are added to the shared
     * fragmentArgs, so the card fragment also sees order_id, txn_id and the other launch extras.
     * Without extras it gets a fresh bundle holding only the flags and the method.
     */
    public void showCardFragment(SmsRetryFlags smsRetryFlags,PaymentMethod paymentMethod) {

        PayUCreditDebitCardFragment payUPaymentFragment = new PayUCreditDebitCardFragment();
        payUPaymentFragment.setListener(this);
        if (fragmentArgs != null) {
            fragmentArgs.putSerializable("payu_flags", smsRetryFlags);
            if (cardData != null) {
                fragmentArgs.putSerializable("card_data", cardData);
            }
            fragmentArgs.putSerializable("payment_method",paymentMethod);
            payUPaymentFragment.setArguments(fragmentArgs);


        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payu_flags", smsRetryFlags);
            bundle.putSerializable("payment_method",paymentMethod);

            payUPaymentFragment.setArguments(bundle);
        }
        replaceFragment(payUPaymentFragment);
    }

    /**
     * Kept in a field so that startNetBankingPayment can read the selected method and payment
     * session from it later.
     */
    public void showBasePaymentFragment() {
        basePaymentFragment = new BasePaymentFragment();
        basePaymentFragment.setTimer(this,this);
        if (fragmentArgs != null) {
            basePaymentFragment.setArguments(fragmentArgs);
        }
        replaceFragment(basePaymentFragment);
    }

    /**
     * Gets its own bundle with just these keys, not fragmentArgs, so other launch extras do not
     * reach the net banking fragment.
     */
    public void showNetBankingFragment(PaymentMethod paymentMethod) {

        Bundle bundle = new Bundle();
        bundle.putString("categoryType", categoryType);
        bundle.putString("txn_id", txnId);
        bundle.putLong("order_id", orderId);
        bundle.putString("mcgId", paymentMethod.mcgId);
        bundle.putString("gid", paymentMethod.gid);
        netBankingFragment = PaymentNetBankingFragment.newInstance(bundle);
        netBankingFragment.setListener(this);
        netBankingFragment.setTimer(this);
        replaceFragment(netBankingFragment);

    }

    @Override
    public void onBankSelected(BankItem bank) {
        if (bank != null) {
            // bankId is a string that must parse as an int. A non-numeric value throws
            // NumberFormatException here.
            startNetBankingPayment(bank.gatewayIdentifier, Integer.parseInt(bank.bankId));

        }
    }

    @Override
    public void onOtherBankSelected(String bankName) {
        // Asks the user to confirm a bank that is not in the list. A positive answer is handled in
        // onResult(boolean), which confirms the net banking selection.
        final PaymentOptionFailureConfirmationDialog dialog = PaymentOptionFailureConfirmationDialog.newInstance(String.format(getString(R.string.tz_netbanking_confirmation_string), bankName),
                getString(R.string.tz_netbanking_positive_cta),
                getString(R.string.tz_netbanking_negative_cta));
        dialog.show(getSupportFragmentManager(), dialog.getTag());

        // Any event on BANK_CONFIRMATION_RESULT closes the dialog if it is still attached,
        // whatever its value. Errors are only logged.
        subscriptions2.add(eventBus.subscribe(EventKeys.BANK_CONFIRMATION_RESULT, rx.observers.Subscribers.create(new Action1 < Object > () {
            @Override
            public void call(Object o) {
                Boolean b = (Boolean) o;
                if (dialog.isAdded()) {
                    dialog.dismiss();
                }
            }
        }, new Action1 < Throwable > () {
            @Override
            public void call(Throwable throwable) {
                Logger.log(LOG_TAG, throwable);
            }
        })));

    }

    /**
     * The class name serves as both the fragment tag and the back stack name, which
     * getCurrentFragment relies on. The fragment is added when the container is empty and replaced
     * otherwise. commitAllowingStateLoss lets this run after state is saved, but such a
     * transaction can be lost if the activity is restored.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String backStateName = fragment.getClass().getName();

        if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
            fragmentManager.beginTransaction().add(R.id.frag_pay, fragment, backStateName)
                .addToBackStack(backStateName)
                .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.frag_pay, fragment, backStateName)
                .addToBackStack(backStateName)
                .commitAllowingStateLoss();
        }
    }


    @SuppressWarnings("SameParameterValue")
    private void showProgress(String message) {
        // A new dialog is created only when none is showing, so repeated calls never stack
        // dialogs. Because it is not cancellable, it stays until hideProgressDialog is called.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected String getPaymentScreen() {
        // An empty or missing payment_type extra reports "VALIDATE".
        return !TextUtils.isEmpty(paymentType) ? paymentType : "VALIDATE";
    }

    
    /**
     * Re-enables the pay button only when the fragment currently in frag_pay is the card fragment,
     * matched by class name.
     */
    public void refreshCardFragment(){

        Fragment f = ((PayUBaseActivity) getActivity()).getSupportFragmentManager().findFragmentById(R.id.frag_pay);
        if (f.getClass().getName().equals(PayUCreditDebitCardFragment.class.getName())) {
            ((PayUCreditDebitCardFragment) f).enablePayButton();
        }
    }

    @Override
    protected Class getPrimaryActivityClass() {
        return null;
    }

    @Override
    protected Class getSecondaryActivityClass() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 is the result screen. If it asks for the payment landing screen, the
        // activity stays open. Otherwise the work is released and the activity finishes. The
        // status update and result code 20 are sent only when an order number is available.
        if (requestCode == 10) {
            infoText = false;

            if (data != null && data.getBooleanExtra("launch_payment_landing_screen", false)) {
                return;
            }
            PayUBaseActivity activity = ((PayUBaseActivity) getActivity());
            activity.trackPaymentFailureClosed();
            if (orderData != null && orderData.order != null && orderData.order.orderNumber != null) {
                ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface().updatePaymentStatus(orderData.order.orderNumber, 2, new PaymentStatusEvent.Result(10, data));
                setResult(20, data);
                
            }
            getActivity().finish();
        }
    }

    /**
     * A positive dialog answer confirms the pending bank on the net banking fragment. A negative
     * one does nothing more here, because the dialog is closed through the event bus.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            if (netBankingFragment != null) {
                netBankingFragment.confirmSelection();
            }
        }
    }

    /**
     * Reads the top back stack entry's name, which equals the fragment tag set in replaceFragment.
     * It needs at least one entry, because with an empty stack the index is -1 and
     * getBackStackEntryAt throws.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String backStackEntryTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1)
            .getName();
        return fragmentManager.findFragmentByTag(backStackEntryTag);
    }

    /**
     * The base fragment handles back itself. For any other page the stack is popped; timers and
     * subscriptions are released only when that empties the stack and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BasePaymentFragment) {
            ((BasePaymentFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                trackPaymentFailureClosed();
            }
        }
    }

    /**
     * Stored until the next showCardFragment call, which passes it on as card_data.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        cardData = paymentInfo;
    }

    /**
     * Elevation is applied only from Lollipop and only when requested. Passing false does not
     * remove an elevation set earlier.
     */
    @Override
    public void setToolbarState(final boolean upEnabled, final String title, final boolean elevationEnabled) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(upEnabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && elevationEnabled) {
            getSupportActionBar().setElevation(10.0F);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;

    }

    /**
     * Stores the config and its order type as the timer key, then starts the timer. initTimer uses
     * timerMenuItem, so the options menu has to be prepared first.
     */
    @Override
    public void onResult(PaymentConfig result) {
        orderInfo = result;
        timerKey = result.orderType;
        initTimer();
    }

    private void initTimer() {

        // A timer is shown only when the config has timer data with a positive interval. Otherwise
        // the menu item stays hidden.
        if (orderInfo.timerDto != null && (orderInfo.timerDto.interval > 0)) {
            timerMenuItem.setVisible(true);
            timerMenuItem.setEnabled(true);
            // Returns the registry's existing timer for this order type, if there is one.
            timer = TimerRegistry.getOrCreateTimer(orderInfo.orderType);

            timerSubject = rx.subjects.PublishSubject.create();
            timer.addListener(timerSubject);

            subscriptions67.add(timerSubject.subscribe(new Subscriber < Long > () {
                @Override
                public void onCompleted() {
                    // On completion the display shows zero and the registry entry is removed.
                    timerText.setText(AppUtils.formatSecondsAsTime(0L));
                    //Set the tooltip string for Zero seconds remaining
                    ViewUtils.setText(tooltipText, getString(R.string.tz_please_complete_payment) + " " + AppUtils.formatSecondsAsTime(0L) + " " + getString(R.string.tz_mins_string));
                    TimerRegistry.removeTimer(timerKey);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Ticks are in milliseconds and are shown in seconds. For example, 125000
                    // becomes 125 before formatting.
                    timerText.setText(AppUtils.formatSecondsAsTime(aLong / 1000));
                    //Update the tooltip string here
                    ViewUtils.setText(tooltipText, getString(R.string.tz_please_complete_payment) + " " + AppUtils.formatSecondsAsTime(aLong / 1000) + " " + getString(R.string.tz_mins_string));
                }
            }));

            // When getCount is 0, the timer is seeded with computeTimerRemaining and started, the
            // overlay service is bound and the tooltip is scheduled. For any other count, only the
            // subscription above is added.
            if (timer.getCount() == 0) {
                timer.setRemainingMillis(computeTimerRemaining());
                TimerRegistry.startCountDown(timerKey);
                timerServiceIntent = new Intent(this, PaymentTimerOverlayService.class);
                bindService(timerServiceIntent, timerConnection, Context.BIND_AUTO_CREATE);
                startTimerCountdown();
            }
        }
    }

    /**
     * BULLION orders resume from the value releaseTimer saved, or 0 if none was saved. Other
     * orders use interval seconds minus the server-side elapsed seconds. For example, a creation
     * time of 1,000,000 ms and a current time of 1,090,500 ms give 90 s used, and an interval of
     * 300 leaves 210 s, returned as 210,000 ms. Once the interval has passed, the result is
     * negative.
     */
    private long computeTimerRemaining() {
        long baseRemaining = 0L;
        if ("BULLION".equalsIgnoreCase(timerKey)) {
            baseRemaining = PreferenceStore.getInstance().getLong("bullion_timer_remaining", baseRemaining);
        } else {
            Date orderTime = new Date(orderInfo.timerDto.orderCreatedAt);
            Date currentTime = new Date(orderInfo.timerDto.currentTime);
            long onlineUsedTime = (currentTime.getTime() - orderTime.getTime()) / 1000;
            long onlineRemaining = orderInfo.timerDto.interval - onlineUsedTime;
            baseRemaining = onlineRemaining * 1000;
        }
        return baseRemaining;
    }

    /**
     * Saves a BULLION timer's remaining milliseconds so that computeTimerRemaining can resume it,
     * and unbinds the overlay service only while it is bound.
     */
    public void releaseTimer() {
        TimerRegistry.removeTimer(timerKey);
        if ("BULLION".equalsIgnoreCase(timerKey) && timer != null) {
            PreferenceStore.getInstance().putLong("bullion_timer_remaining", timer.getRemainingMillis());
        }

        if (serviceBound) {
            unbindService(timerConnection);
            serviceBound = false;
        }
    }

    /**
     * Forwarded only while the service is bound. Changes made before it connects are dropped.
     */
    @Override
    public void onVisibilityChanged(boolean dismissed) {
        if (serviceBound) {
            timerService.setDismissed(dismissed);
        }
    }

    /**
     * Set true in onServiceConnected and false on disconnect or unbind. It guards unbindService
     * and the calls made on timerService.
     */
    boolean serviceBound = false;

    /**
     * On connection the service starts its own timer for the same order type and shows the popup
     * text from the timer data.
     */
    private ServiceConnection timerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            timerBinder = (PaymentTimerOverlayService.LocalBinder) service;
            timerService = timerBinder.getService();
            timerService.startTimer(orderInfo.orderType);
            timerService.showPaymentInfo(orderInfo.timerDto.popup);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            serviceBound = false;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.tz_toolbar_with_timer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Caches the timer item and its text view for initTimer and hides the item until a timer
     * applies. Tapping the timer view shows the tooltip again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        timerMenuItem = menu.findItem(R.id.tz_timer_menu_item);
        RelativeLayout timerMenuView = (RelativeLayout) timerMenuItem.getActionView();
        timerText = (TextView) timerMenuView.findViewById(R.id.tz_tv_timer);

        timerMenuItem.setVisible(false);

        ViewObservables.throttledClicks(timerMenuView).subscribe(new Action1 < Object > () {
            @Override
            public void call(Object o) {
                showTutorial();
            }
        });

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Prepares the tooltip and shows it after a short delay.
     */
    public void startTimerCountdown() {
        initTooltip();
        // The delay runs off the main thread, and the callback is moved back to the main thread
        // because showTutorial changes views.
        Observable.just(true).delay(STARTUP_DELAY_MS, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1 < Object > () {
            @Override
            public void call(Object ignored) {
               showTutorial();
            }
        });
    }

    /**
     * Rebinds the tooltip fields and makes a tap call hideTutorial, which also cancels the pending
     * auto-hide. Before Lollipop, views have no elevation, so bringToFront moves the tooltip to
     * the top of its parent's drawing order.
     */
    private void initTooltip() {
        tooltipLayout = (RelativeLayout) findViewById(R.id.tz_tooltip_payment);
        tooltipText = (TextView) tooltipLayout.findViewById(R.id.tz_tv_tooltip_content);

        tooltipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTutorial();
            }
        });
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            tooltipLayout.bringToFront();
        }
       
    }

    /**
     * Display the tooltip message showing timer and instructing customer to complete payment.
     */
    public void showTutorial() {

        // Each call schedules a new auto-hide. A second call before the first hide overwrites
        // tutorialSubscription, while the earlier delay stays in subscriptions67 and still fires.
        tooltipLayout.setVisibility(View.VISIBLE);
        Logger.log(LOG_TAG, "destination tutorial shown to user");
       
        // auto hide in 3 seconds
        tutorialSubscription = Observable.just(true).delay(TUTORIAL_DURATION_MS, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1 < Object > () {
            @Override
            public void call(Object ignored) {
                hideTutorial();
            }
        });
        subscriptions67.add(tutorialSubscription);
    }

    /**
     * Shows a failed method's retry message in the tooltip, which then hides itself like the
     * tutorial. An empty title shows the message alone.
     */
    public void showRetryBanner(String title, String message, String type, String paymentType) {
        // For example, the title "A" and the message "B" show as "A" and "B" on two lines.
        tooltipText.setText(TextUtils.isEmpty(title) ? message : title + "\n" + message);
        showTutorial();
    }

    /**
     * Removes the tooltip from the view.
     */
    final void hideTutorial() {
        tooltipLayout.setVisibility(View.GONE);
        // Removing the subscription from the CompositeSubscription also unsubscribes it, so a tap
        // cancels the pending timed hide.
        subscriptions67.remove(tutorialSubscription);
    }

    
}
