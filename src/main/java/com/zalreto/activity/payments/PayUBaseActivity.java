/*
 * Hosts the payment screens. It reads the order id, transaction id, payment type and category type
 * from the intent extras, then pushes payment fragments into the frag_pay container, each on the
 * back stack. The fragments call back into startNetBankingPayment or startCardPayment, which
 * combine the caller's input with the stored order data into a PaymentRequest and pass it to
 * startPayment. A bank picked on the selection screen reaches the net banking fragment through
 * onBankSelected. When the back stack empties, the activity finishes with resultCode.
 */
package com.zalreto.activity.payments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.activity.payments.creditdebitcard.PayUCreditDebitCardFragment;
import com.zalreto.activity.payments.netbanking.BankInfo;
import com.zalreto.activity.payments.netbanking.NetBankingSelectionFragment;
import com.zalreto.activity.payments.netbanking.PayUNetBankingFragment;
import com.zalreto.data.store.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.utilities.payment.model.PaymentRequest;
import com.google.gson.Gson;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;

public class PayUBaseActivity extends BaseActivity implements NetBankingSelectionFragment.OnBankSelectedListener {

    /**
     * These key strings choose which fragment showFragmentForKey pushes; keyCod matches a case
     * that pushes nothing and leaves the current screen as it is.
     */
    public final String keyBase = "base";

    public final String keyCcDc = "ccDc";

    public final String keyNetBanking = "netBanking";

    public final String keyCod = "cod";

    private static final String PLATFORM = "android";

    private String txnId;

    private long orderId;

    private ProgressDialog progressDialog;

    private PayuConfig payuConfig;

    private PaymentParams paymentParams;

    private PayuHashes payuHashes;

    private static Gson gson = new Gson();

    private final String className = PayUBaseActivity.class.getName();

    private PayuResponse payuResponse;

    private Intent intent;

    private String bankName;

    private String paymentType;

    private Bundle extras;

    /**
     * Stays 0 until setAmount is called, and both payment builders read whatever value is current,
     * so the amount must be set before a pay button is used.
     */
    private double amount = 0f;

    private String categoryType;

    /**
     * Kept so onBankSelected can hand a selection to the most recently shown net banking fragment;
     * each showNetBankingFragment call replaces it.
     */
    private PayUNetBankingFragment netBankingFragment;

    OrderData dataStore;

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.payu_base_actiivty);

        extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getLong("order_id", -1);
            txnId = extras.getString("txn_id");
            paymentType = extras.getString("payment_type");
            if(getIntent().hasExtra("categoryType")){
                categoryType = extras.getString("categoryType");
            }

            // The first screen only appears when the intent carries extras; with none, the
            // container stays empty and no fragment is pushed. On recreation the restored back
            // stack is kept as it is.
            if (savedInstanceState == null) {
                showFragmentForKey(keyBase);
            }
        }

        // Every fragment is pushed with addToBackStack, so popping the first screen empties the
        // stack; at that point the activity returns resultCode (1) and closes itself.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged () {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                {
                    setResult(resultCode);
                    finish();
                }
            }
        });

    }

    /**
     * Any unknown key falls back to the base fragment, as keyBase does.
     */
    private void showFragmentForKey (String key) {

        switch (key) {
            case keyBase:
                showBaseFragment();
                break;
            case keyCcDc:
                showCreditDebitCardFragment();
                break;
            case keyNetBanking:
                showNetBankingFragment();
                break;
            case keyCod:
                break;
            default:
                showBaseFragment();
                break;
        }
    }

    public String getBankName () {
        return bankName;
    }

    public void setBankName (String bankName) {
        this.bankName = bankName;
    }

    public void setAmount (double amount) {
        this.amount = amount;
    }

    public double getAmount () {
        return this.amount;
    }

    public void startNetBankingPayment (String bankCode, int bankId) {

        // Card number, name, expiry and UPI-style slots stay null; only the bank code and the
        // numeric bank id identify the net banking target.
        PaymentRequest paymentRequest = new PaymentRequest(orderId, "NET_BANKING", bankId, amount,
                "NET_BANKING", null, null, null, null, bankCode, txnId, null, false, categoryType);
        ((PayUBaseActivity) getHostActivity()).startPayment(paymentRequest);
    }

    public void startCardPayment (String cardNumber, String nameOnCard, String expMonth, String expYear) {

        // Card payments carry bank id 0 and no bank code; the four card fields fill the slots that
        // the net banking request leaves null.
        PaymentRequest paymentRequest = new PaymentRequest(orderId, "CC_DC", 0, amount,
                "CC_DC", cardNumber, nameOnCard, expMonth, expYear, null, txnId, null, false, categoryType);
        ((PayUBaseActivity) getHostActivity()).startPayment(paymentRequest);
    }

    public void showCreditDebitCardFragment () {

        PayUCreditDebitCardFragment payUCreditDebitCardFragment = new PayUCreditDebitCardFragment();
        // Each screen gets the same intent extras bundle as arguments, which is how keys such as
        // txn_id and categoryType reach the fragments.
        if (extras != null) {
            payUCreditDebitCardFragment.setArguments(extras);
        }

        showFragment(payUCreditDebitCardFragment);

    }

    public void showBaseFragment () {
        BasePaymentFragment basePaymentFragment = new BasePaymentFragment();
        if (extras != null) {
            basePaymentFragment.setArguments(extras);
        }
        showFragment(basePaymentFragment);
    }

    public void showNetBankingFragment () {

        netBankingFragment = new PayUNetBankingFragment();
        if (extras != null) {
            netBankingFragment.setArguments(extras);
        }
        showFragment(netBankingFragment);
    }

    @Override
    public void onBankSelected (BankInfo selectedBank) {
        // If the net banking fragment was never shown, the selection is dropped. Otherwise the
        // fragment only stores it, and its onResume applies it once the selection screen is
        // popped.
        if (netBankingFragment != null) netBankingFragment.setSelectedBank(selectedBank);
    }

    private void showFragment (Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        String fragmentName = fragment.getClass().getName();

        // add into an empty container, otherwise replace the current fragment
        if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
            fragmentManager.beginTransaction().add(R.id.frag_pay, fragment).addToBackStack(fragmentName).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.frag_pay, fragment).addToBackStack(fragmentName).commitAllowingStateLoss();
        }
    }

    public void showNetBankingSelection () {

        NetBankingSelectionFragment netBankingSelectionFragment = new NetBankingSelectionFragment();
        if (extras != null) {
            netBankingSelectionFragment.setArguments(extras);
        }
        showFragment(netBankingSelectionFragment);
    }

    private void showProgress (String message) {
        // show progress dialog
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    protected void hideProgress () {
        // Hide dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public long getOrderId () {
        return orderId;
    }

    @Override
    protected Activity getHostActivity () {
        return this;
    }

    @Override
    protected Class getSuccessClass () {
        return null;
    }

    @Override
    protected Class getFailureClass () {
        return null;
    }

    @Override
    protected String getPaymentType () {
        // A null or empty payment_type extra becomes "VALIDATE".
        if (!TextUtils.isEmpty(paymentType)) return paymentType;
        else return "VALIDATE";
    }

    public void refreshCurrentFragment () {

        android.support.v4.app.Fragment currentFragment = ((PayUBaseActivity) getHostActivity()).getSupportFragmentManager().findFragmentById(R.id.frag_pay);
        // The comparison uses exact class names, so only the net banking and card screens get
        // their pay button re-enabled; any other screen is left untouched.
        if (currentFragment.getClass().getName().equals(PayUNetBankingFragment.class.getName())) {
            ((PayUNetBankingFragment) currentFragment).enablePayButton();
        } else if (currentFragment.getClass().getName().equals(PayUCreditDebitCardFragment.class.getName())) {
            ((PayUCreditDebitCardFragment) currentFragment).enablePayButton();
        }
    }

    /**
     * Returned by the back stack listener when the last fragment is popped.
     */
    private int resultCode = 1;
}
