/*
 * Upgrades the wallet by Aadhaar verification: the user types a 12-digit number, and the verify
 * button or the IME Done key checks its length and requests an eKYC OTP through
 * WalletApi.requestEkycOtp. A successful first request opens ValvaroCashUpgradeVerifyOtpDialog,
 * failures show either an inline field error or an error dialog, and a repeat request from
 * onAadharNumberReceived only reports failures and closes the open OTP dialog. Messages emitted on
 * upgradeMessageSubject can show the success alert, whose action opens AddValvaroCashActivity. All
 * subscriptions share one composite that onDestroy disposes.
 */
package com.zalreto.tapzocash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkModule;
import com.zalreto.tapzocash.ValvaroCashUpgradeVerifyOtpDialog;
import com.zalreto.tapzocash.contract.AadharNumberSource;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharRequest;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharResponse;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.IOException;

import modularity.cabs.ConfirmationDialog;

public class ValvaroCashUpgradeActivity extends AppBaseActivity implements AadharNumberSource {

    /**
     * Emits upgrade messages; onUpgradeMessageReceived receives each one on the thread that
     * emitted it.
     */
    public rx.subjects.PublishSubject<String> upgradeMessageSubject;
    /**
     * Exposed through getAadharNumberStream; its items are observed on the main thread by the
     * subscription made in subscribeAadharNumberStream.
     */
    rx.subjects.PublishSubject<String> aadharInputSubject;
    EditText aadharEditText;
    View verifyButton;
    TextInputLayout aadharInputLayout;
    @javax.inject.Inject
    public com.zalreto.network.api.WalletApi apiClient;
    private View helpView;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set only by showVerifyOtpDialog; stays null until a first request succeeds.
     */
    private ValvaroCashUpgradeVerifyOtpDialog verifyOtpDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else, so the subject already exists when
        // subscribeAadharNumberStream subscribes to it.
        aadharInputSubject = rx.subjects.PublishSubject.create();
        setContentView(R.layout.tz_activity_valvaro_cash_upgrade);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Injection must happen before requestOtp, which dereferences apiClient.
        ZalretoApplication.getInstance().component().inject(this);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        showToolbar(true, "Upgrade Wallet");
        upgradeMessageSubject = rx.subjects.PublishSubject.create();
        subscriptions.add(upgradeMessageSubject.subscribe(ValvaroCashUpgradeCodeAction.create(ValvaroCashUpgradeActivity.this)));
        // Views must be found before bindInputListeners attaches click and text listeners to them.
        findViews();
        bindInputListeners();
        subscribeAadharNumberStream();
    }

    static void onUpgradeMessageReceived(ValvaroCashUpgradeActivity activity, String message) {
        // The success alert is shown only when ValvaroCashManager allows it. The config is marked
        // upgraded only when the alert is actually shown.
        if (ValvaroCashManager.getConfig().showUpgradeAlert) {
            activity.showUpgradeSuccessAlert(message);
        }
    }

    /**
     * The dialog is added by tag with commit, and the config is flagged as upgraded right after
     * the add has been scheduled.
     */
    final void showUpgradeSuccessAlert(String message) {
        ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance("Congratulations!",
                message, "Add Money");
        dialog.setActionListener(ValvaroCashUpgradeDialogClickListener.create(ValvaroCashUpgradeActivity.this));
        dialog.setCancelListener(ValvaroCashUpgradeDialogToggleListener.create(ValvaroCashUpgradeActivity.this));
        getSupportFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
        ValvaroCashManager.getConfig().isUpgraded = true;
    }

    /**
     * Opens the add-money screen with landing source "valvaro_upgrade" and finishes, so back does
     * not return here; which is not used.
     */
    static void onAddMoneyClicked(ValvaroCashUpgradeActivity activity, int which) {
        activity.startActivity(new Intent(activity, AddValvaroCashActivity.class)
                .putExtra(AddValvaroCashActivity.LANDING_SOURCE_EXTRA, "valvaro_upgrade"));
        activity.finish();
    }

    static void onAlertDismissed(ValvaroCashUpgradeActivity activity, boolean dismissed) {
        activity.finish();
    }

    private void bindInputListeners() {
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(helpView)
                .subscribe(ValvaroCashUpgradeCompletedAction.create(ValvaroCashUpgradeActivity.this)));

        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(verifyButton)
                .subscribe(ValvaroCashUpgradeRefreshAction.create(ValvaroCashUpgradeActivity.this)));

        // RxTextView.textChanges emits the current text on subscribe, so the verify button's
        // enabled state matches the field from the start.
        subscriptions.add(RxTextView.textChanges(aadharEditText)
                .subscribe(ValvaroCashUpgradeTextAction.create(ValvaroCashUpgradeActivity.this),
                        ValvaroCashUpgradeErrorLogger.getInstance()));

        aadharEditText.setOnTouchListener(ValvaroCashUpgradeTouchListener.create(this));
        aadharEditText.setOnEditorActionListener(ValvaroCashUpgradeEditorActionListener.create(ValvaroCashUpgradeActivity.this));

    }

    static void onHelpClicked(ValvaroCashUpgradeActivity activity, Void v) {
        DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=100")
                .performAction(activity);
        activity.trackFaqClick();
    }

    static void onVerifyButtonClicked(ValvaroCashUpgradeActivity activity, Void v) {
        activity.onVerifyClicked();
    }

    /**
     * Any edit clears the field error; the button is enabled for any non-empty text, and the
     * analytics event fires each time the length becomes exactly 12, for example on typing the
     * 12th digit.
     */
    static void onAadharTextChanged(ValvaroCashUpgradeActivity activity, CharSequence text) {
        activity.aadharInputLayout.setErrorEnabled(false);
        activity.aadharInputLayout.setError("");
        activity.verifyButton.setEnabled(!TextUtils.isEmpty(text));
        if (text.length() == 12) {
            activity.trackAadharAdded(text.toString());
        }
    }

    static void ignoreError(Throwable error) {
    }

    /**
     * On a touch-down the field is focused and the keyboard shown, and if that throws the cursor
     * is moved to the end. Returning false lets the EditText handle the touch as usual.
     */
    static boolean onAadharTouched(ValvaroCashUpgradeActivity activity, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                activity.aadharEditText.requestFocus();
                CommonUtils.showKeyboard(activity, activity.aadharEditText);
            } catch (Exception e) {
                activity.aadharEditText.setSelection(activity.aadharEditText.getText().toString().length());
            }
        }
        return false;
    }

    /**
     * Only the Done action triggers verification and is consumed; other editor actions return
     * false and keep their default behaviour.
     */
    static boolean onAadharEditorAction(ValvaroCashUpgradeActivity activity, TextView view, int actionId, KeyEvent event) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onVerifyClicked();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Checks only the length: "1234" shows the invalid-digit error, while any 12 characters pass.
     * On a pass, the loader shown here is hidden by onVerifyAadharResponse or onVerifyAadharError.
     */
    final void onVerifyClicked() {
        String aadharNumber = aadharEditText.getText().toString();
        if (aadharNumber.length() != 12) {
            aadharInputLayout.setErrorEnabled(true);
            aadharInputLayout.setError(getString(R.string.tz_invalid_digit_aadhaar_error));
        } else {
            trackVerifyOtpClicked(aadharNumber);
            aadharInputLayout.setErrorEnabled(false);
            aadharInputLayout.setError("");
            AppUtils.hideKeyboard(ValvaroCashUpgradeActivity.this);
            showLoader();
            requestOtp(aadharNumber, true);
        }
    }

    final void trackFaqClick() {
        EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("upgrade_wallet").setEventDescFromResource(R.string.tz_upgrade_wallet_faq);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The number is not put into the event, and any exception is swallowed so analytics cannot
     * block the OTP request.
     */
    private void trackVerifyOtpClicked(String aadharNumber) {
        try {
            EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory("upgrade_wallet").setEventDescFromResource(R.string
                    .tz_upgrade_wallet_verify_otp_clicked);
            ClickEvents.sendBasicClick(builder);
        } catch (Exception ignore) {
        }
    }

    final void trackAadharAdded(String aadharNumber) {
        try {
            EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory("upgrade_wallet").setEventDescFromResource(R.string.tz_upgrade_wallet_aadhar_number_added);
            ClickEvents.sendBasicClick(builder);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    private void findViews() {
        helpView = findViewById(R.id.need_help_imageview);
        aadharEditText = (EditText) findViewById(R.id.wallet_upgrade_aadhar_num);
        verifyButton = findViewById(R.id.verify_aadhar_num);
        aadharInputLayout = (TextInputLayout) findViewById(R.id.wallet_upgrade_aadhar_num_input_layout);
    }

    private void subscribeAadharNumberStream() {
        subscriptions.add(aadharInputSubject
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ValvaroCashUpgradeMessageAction.create(ValvaroCashUpgradeActivity.this)));

    }

    static void onAadharNumberReceived(ValvaroCashUpgradeActivity activity, String aadharNumber) {
        activity.requestOtp(aadharNumber, false);
    }

    /**
     * Adds the network call to the composite so onDestroy disposes it; the request runs on the io
     * scheduler and both callbacks on the main thread.
     */
    private void requestOtp(String aadhaarNumber, final boolean isFirstAttempt) {
        ValvaroCashUpgradeVerifyAadharRequest verifyAadharRequest = new ValvaroCashUpgradeVerifyAadharRequest();
        verifyAadharRequest.aadhaarNo = aadhaarNumber;
        subscriptions.add(apiClient.requestEkycOtp(verifyAadharRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ValvaroCashUpgradeAadharVerifiedAction.create(ValvaroCashUpgradeActivity.this, aadhaarNumber, isFirstAttempt),
                        ValvaroCashUpgradeErrorAction.create(ValvaroCashUpgradeActivity.this)));
    }

    /**
     * The response is handled before the loader is hidden.
     */
    static void onVerifyAadharResponse(ValvaroCashUpgradeActivity activity, String aadharNumber, boolean isFirstAttempt,
            ValvaroCashUpgradeVerifyAadharResponse response) {
        activity.handleVerifyResponse(response, aadharNumber, isFirstAttempt);
        activity.hideLoader();
    }

    static void onVerifyAadharError(ValvaroCashUpgradeActivity activity, Throwable e) {
        activity.hideLoader();
        activity.showNetworkError(e);
    }

    /**
     * Closes any open OTP dialog first, then picks the toast: an IOException means no connection,
     * and any other error gets the generic message.
     */
    private void showNetworkError(Throwable throwable) {
        dismissOtpDialog();
        if (throwable instanceof IOException) {
            ZalretoApplication.getInstance().showToast(getResources()
                    .getString(R.string.tz_no_internet_connection));
        } else {
            ZalretoApplication.getInstance().showToast(getResources()
                    .getString(R.string.tz_deals_something_went_wrong));
        }
    }

    /**
     * Checks the reference, the underlying dialog and whether it is showing;
     * dismissAllowingStateLoss avoids an exception when state has already been saved.
     */
    private void dismissOtpDialog() {
        if (verifyOtpDialog != null && verifyOtpDialog.getDialog() != null && verifyOtpDialog.getDialog().isShowing()) {
            verifyOtpDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * First attempt and success opens the OTP dialog; retry and success does nothing; any failure
     * shows the response error, and a failed retry also closes the open OTP dialog first.
     */
    private void handleVerifyResponse(ValvaroCashUpgradeVerifyAadharResponse response, String aadharNumber, boolean isFirstAttempt) {
        if (!isFirstAttempt && !response.success) {
            dismissOtpDialog();
        }
        if (response.success) {
            if (isFirstAttempt) {
                showVerifyOtpDialog(response, aadharNumber);
            }
        } else {
            showResponseError(response);
        }
    }

    /**
     * Without an errorHeader the message goes under the field and verify stays disabled until the
     * next non-empty edit re-enables it; with a header a confirmation dialog is shown.
     */
    private void showResponseError(ValvaroCashUpgradeVerifyAadharResponse response) {
        if (response.errorHeader == null) {
            aadharInputLayout.setErrorEnabled(true);
            aadharInputLayout.setError(response.msg);
            verifyButton.setEnabled(false);
        } else {
            showErrorDialog(response.errorHeader, response.msg);
        }
    }

    private void showErrorDialog(String title, String errorMsg) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(title, errorMsg,
                "Ok", null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "ERROR_INFO_DIALOG");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each successful first attempt creates a new dialog and replaces the stored reference.
     */
    private void showVerifyOtpDialog(ValvaroCashUpgradeVerifyAadharResponse response, String aadharNumber) {
        verifyOtpDialog = ValvaroCashUpgradeVerifyOtpDialog.newInstance(response, aadharNumber, null, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(verifyOtpDialog, "valvaro_cash_upgrade_verify_otp_dialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public rx.subjects.PublishSubject<String> getAadharNumberStream() {
        return aadharInputSubject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
