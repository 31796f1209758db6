/*
 * OTP dialog for the wallet upgrade that shows the Aadhar number, listens for incoming SMS and,
 * when a message from an Aadhar sender holds a six-digit code, fills it in and sends it for
 * verification. onCreate reads the number and the earlier verify response from the arguments,
 * onViewCreated styles the view and registers the SMS receiver, and onDestroy unregisters it.
 * Verification results return through VerifyResponseAction and VerifyOtpErrorAction into
 * handleVerifyResponse and handleVerifyError. The host activity must be a
 * ValvaroCashUpgradeActivity, since its apiClient, Aadhar number stream and upgrade message
 * subject are used directly.
 */
package com.zalreto.tapzocash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharResponse;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyOtpRequest;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyOtpResponse;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.zalreto.wallets.OtpDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValvaroCashUpgradeVerifyOtpDialog extends OtpDialog {

    public static final String DIALOG_TAG = "valvaro_cash_upgrade_verify_otp_dialog";

    /**
     * Argument keys written by newInstance; onCreate reads back the number and verify response
     * entries.
     */
    public static final String AADHAR_NUMBER_KEY = "aadhar_number";
    public static final String AADHAR_OTP_PARSING_RULE_KEY = "aadhar_otp_parsing_rule";
    public static final String AADHAR_VERIFY_RESPONSE_KEY = "aadhar_verify_response";


    private static final String TAG = ValvaroCashUpgradeVerifyOtpDialog.class.getSimpleName();
    /**
     * Package-visible views toggled between the validating state (progress shown, error icon
     * hidden) and the manual-entry or failed state (the reverse).
     */
    SmoothProgressBar progressBar;
    View otpDetectErrorIcon;
    private String aadharNumber;
    private ValvaroCashUpgradeVerifyAadharResponse verifyResponse;

    /**
     * Set in onOtpSent and cleared in onDestroy after unregistering; null while no receiver is
     * registered.
     */
    private BroadcastReceiver smsReceiver;
    /**
     * Subscription of ShowOtpDetectErrorAction to resendSubject, also added to subscriptions.
     */
    private Subscription smsSubscription;

    /**
     * Packs every value into the arguments Bundle so the dialog can rebuild them after fragment
     * recreation; id is stored under the wallet_img key.
     */
    public static ValvaroCashUpgradeVerifyOtpDialog newInstance(ValvaroCashUpgradeVerifyAadharResponse verifyAadharResponse, String aadharNumber, String aadharOtpParsingRule, String id) {

        Bundle args = new Bundle();
        args.putString(AADHAR_NUMBER_KEY, aadharNumber);
        args.putString(AADHAR_OTP_PARSING_RULE_KEY, aadharOtpParsingRule);
        args.putString("wallet_img", id);
        args.putParcelable(AADHAR_VERIFY_RESPONSE_KEY, verifyAadharResponse);

        ValvaroCashUpgradeVerifyOtpDialog fragment = new ValvaroCashUpgradeVerifyOtpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setHeaderText() {
        numberHeadLabel.setText("Requesting OTP for  ");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_add_valvaro_cash_proceed_selector));
        submitButton.setTextColor(Color.WHITE);
        otpDetectErrorIcon = getView().findViewById(R.id.otp_detect_error_iv);
        progressBar = (SmoothProgressBar) getView().findViewById(R.id.smooth_progress_indicator);
        progressBar.setSmoothProgressDrawableColors(getResources().getIntArray(R.array.pocket_bar_colors));
        progressBar.setProgressiveStartActivated(true);
        // Needs getView(), so it can only run here, once the view exists, and not in onCreate.
        showOtpStep();
        // Sets the dialog up as if an OTP was already requested: resend is enabled and the SMS
        // receiver is registered.
        resendEnabled = true;
        onOtpSent();
        // Every text change, including the first value RxTextView emits on subscribe, enables
        // submit; this is what re-enables it after a failed verification.
        subscriptions.add(RxTextView.textChanges(otpEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(EnableOtpButtonAction.create(this)));

    }

    void enableSubmitButton() {
        submitButton.setEnabled(true);
    }

    @Override
    public void showOtpStep() {
        super.showOtpStep();
        getView().findViewById(R.id.country_code2).setVisibility(View.GONE);
        // The Aadhar number is shown in the field the base dialog uses for the mobile number.
        mobileNumberText.setText(aadharNumber);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.wallet_transparent);
        // The arguments must come from newInstance; without them getArguments() is null and these
        // reads throw.
        aadharNumber = getArguments().getString(AADHAR_NUMBER_KEY);
        verifyResponse = getArguments().getParcelable(AADHAR_VERIFY_RESPONSE_KEY);
        trackManualOtpSubmit();
    }

    private void trackManualOtpSubmit() {
        // Each resendSubject emission now shows the manual-entry message; the subscription is kept
        // both in the field and in subscriptions.
        smsSubscription = resendSubject.subscribe(ShowOtpDetectErrorAction.create(this));
        subscriptions.add(smsSubscription);
    }

    void showOtpDetectError() {
        // Switches to manual entry: message shown, number and progress hidden, error icon visible.
        showStatusMessage("Unable to auto-detect OTP.\nEnter manually.");
        mobileNumberText.setVisibility(View.GONE);
        otpDetectErrorIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onOtpSent() {
        // Listens for the system SMS_RECEIVED broadcast on the host activity, which needs the SMS
        // receive permission to be delivered.
        smsReceiver = new SmsOtpReceiver();
        IntentFilter deviceStateFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, deviceStateFilter);
    }

    @Override
    protected void onResendClicked() {
        // Restores the waiting state and logs the click before the base class resends, then resets
        // the message and pushes the Aadhar number onto the activity's stream.
        mobileNumberText.setVisibility(View.VISIBLE);
        otpDetectErrorIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        subscribeToOtp();
        super.onResendClicked();
        showStatusMessage("Requesting OTP for");
        showOtpStep();
        ((ValvaroCashUpgradeActivity) getActivity()).getAadharNumberStream().onNext(aadharNumber);
    }

    /**
     * Sends only the upgrade_wallet resend-clicked analytics event.
     */
    private void subscribeToOtp() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("upgrade_wallet")
                .setEventDescFromResource(R.string.tz_upgrade_wallet_verify_otp_resend_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void onOtpReceived(String otp) {
        // Logs the next click and switches the UI to the validating state before the request goes
        // out.
        trackNextClick(aadharNumber);
        otpEdit.setText(otp);
        mobileNumberText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        otpDetectErrorIcon.setVisibility(View.GONE);
        showStatusMessage("Validating OTP for ");
        // The request pairs the Aadhar number and OTP with reqRefNo from the earlier verify
        // response, goes through the host activity's apiClient on io, and delivers results on the
        // main thread.
        ValvaroCashUpgradeVerifyOtpRequest valvaroCashUpgradeVerifyOtpRequest = new ValvaroCashUpgradeVerifyOtpRequest();
        valvaroCashUpgradeVerifyOtpRequest.aadhaarNo = aadharNumber;
        valvaroCashUpgradeVerifyOtpRequest.otp = otp;
        // verifyResponse must have been passed to newInstance; if it is null this line throws a
        // NullPointerException.
        valvaroCashUpgradeVerifyOtpRequest.reqRefNo = verifyResponse.reqRefNo;
        WalletApi apiClient = ((ValvaroCashUpgradeActivity) getActivity()).apiClient;
        Subscription subscription = apiClient.requestAadhar(valvaroCashUpgradeVerifyOtpRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyResponseAction.create(this), VerifyOtpErrorAction.create(this));
        subscriptions.add(subscription);
    }

    void handleVerifyError(Throwable e) {
        // An IOException gets the no-internet toast and any other error the generic one; in both
        // cases the dialog is dismissed.
        if (e instanceof IOException) {
            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_no_internet_connection));
        } else {
            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_deals_something_went_wrong));
        }
        dismissDialog();
    }

    /**
     * Sends the upgrade_wallet next-clicked event.
     */
    private void trackNextClick(String number) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("upgrade_wallet")
                .setEventDescFromResource(R.string.tz_upgrade_wallet_verify_otp_next_clicked);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    void handleVerifyResponse(ValvaroCashUpgradeVerifyOtpResponse valvaroCashUpgradeVerifyOtpResponse) {
        Logger.log((Object) (" valvaroCashUpgradeVerifyOtpResponse " + valvaroCashUpgradeVerifyOtpResponse));
        // On success the dialog closes, VALVARO_CASH_UPGRADED is posted on the app event bus and
        // the server message goes to the activity's upgradeMessageSubject; on failure the server
        // message is shown and submit stays disabled until the OTP text changes again.
        if (valvaroCashUpgradeVerifyOtpResponse.success) {
            dismissDialog();
            ZalretoApplication.getInstance().component().eventBus().post(EventKeys.VALVARO_CASH_UPGRADED, "");
            ((ValvaroCashUpgradeActivity) getActivity()).upgradeMessageSubject.onNext(valvaroCashUpgradeVerifyOtpResponse.msg);
        } else {
            mobileNumberText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            otpDetectErrorIcon.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            showStatusMessage(valvaroCashUpgradeVerifyOtpResponse.msg);
        }
    }

    /**
     * Each message gets one trailing space, and the view is looked up again on every call.
     */
    final void showStatusMessage(String errorMsg) {
        ((TextView) super.getView().findViewById(R.id.requesting_otp_tv)).setText(errorMsg + " ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only what onOtpSent registered, and clears the field so a second onDestroy
        // does not unregister twice.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Inner class, not static, so it can reach the dialog's views and onOtpReceived directly.
     */
    public class SmsOtpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle msgbundle = intent.getExtras();
            if (msgbundle != null) {
                try {
                    // "pdus" is the standard SMS_RECEIVED extra with one raw PDU per message part;
                    // each part is parsed and checked alone, so a code split across parts is not
                    // found.
                    Object[] pdus = (Object[]) msgbundle.get("pdus");
                    if (pdus != null) {
                        for (int i = 0; i < pdus.length; ++i) {
                            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String senderNumber = smsMessage.getDisplayOriginatingAddress();
                            String message = smsMessage.getDisplayMessageBody();
                            if (!TextUtils.isEmpty(senderNumber) && !TextUtils.isEmpty(message)) {
                                handleSms(senderNumber, message);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any parsing failure is printed and the broadcast is dropped, leaving the
                    // dialog state unchanged.
                    e.printStackTrace();
                }
            }
        }

        private void handleSms(String senderNumber, String message) {
            // Only senders accepted by AppUtils.isAdhaarSender are parsed; all other messages are
            // ignored.
            if (AppUtils.isAdhaarSender(senderNumber)) {
                String otp = extractOtp(senderNumber, message);
                fillOtp(senderNumber, otp);
            }
        }

        private void fillOtp(String senderNumber, String otp) {
            // With no code found nothing happens, and the dialog keeps waiting.
            if (otp != null) {
                if (smsSubscription.isUnsubscribed()) {
                    smsSubscription.unsubscribe();
                }
                // Fills the field and moves the cursor to its end; onOtpReceived then repeats the
                // text and UI update and sends the verify request.
                otpEdit.setText(otp);
                otpEdit.setSelection(otp.length());
                mobileNumberText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                otpDetectErrorIcon.setVisibility(View.GONE);
                showStatusMessage("Validating OTP for");
                onOtpReceived(otp);
            }
        }

        private String extractOtp(String senderNumber, String message) {
            // Finds "OTP", any text, then " is " and six digits; for example "OTP for upgrade is
            // 482915" gives "482915", "is 1234567" gives "123456", and a five-digit code returns
            // null.
            Pattern otpPattern = Pattern.compile("OTP .* is ([0-9]{6})");
            Matcher matcher = otpPattern.matcher(message);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return null;
        }
    }
}
