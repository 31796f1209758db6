/*
 * Runs a wallet payment through a one-time password (OTP) in a dialog. The user confirms a
 * 10-digit phone number, the dialog asks the server to send an OTP, and it then switches to an OTP
 * entry step. The code is either typed in or pushed through otpSubject, and it is sent for
 * validation. Request and validation calls run on the io scheduler and report back on the main
 * thread. Every subscription is added to one CompositeSubscription, which onDestroy hands off
 * together with removing the SMS receiver. A validation response that carries data is published as
 * a PaymentEvent on paymentEvents; a failed call shows a toast and dismisses the dialog.
 */
package com.zalreto.activity.payments.wallet;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.payments.model.PaymentEvent;
import com.zalreto.activity.payments.model.PaymentResponse;
import com.zalreto.activity.payments.model.WalletOtpRequest;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.api.request.WalletOtpParams;
import com.zalreto.view.JhampakView;
import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

/**
 * Must be built through newInstance: onCreateView calls getArguments() without a null check and
 * reads all four keys from it.
 */
public class WalletOtpDialog extends
        BaseDialogFragment
{

    /**
     * Argument keys, written by newInstance and read back once in onCreateView.
     */
    public static final String WALLET_IMG_KEY = "wallet_img";
    public static final String WALLET_ID_KEY = "wallet_id";
    public static final String ORDER_ID_KEY = "order_id";
    public static final String TRNX_ID_KEY = "trnx_id";
    public static final String TAG = WalletOtpDialog.class.getSimpleName();

    protected EditText otpInput;
    protected TextInputLayout otpInputLayout;
    protected EditText phoneNumberInput;
    protected TextInputLayout phoneNumberLayout;
    protected TextView statusText;
    protected TextView headerLabel;
    protected ApiClient paymentService;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected String mobileNumber;
    /**
     * Set to true only when the send call returns status SUCCESS, and reset to false whenever a
     * send is started from the phone-number step. The 15-second timeout reads it to decide whether
     * to show the Resend link.
     */
    protected boolean otpSent = false;
    protected int walletId;
    protected TextView resendText;
    protected ImageView refreshArrow;
    protected RelativeLayout refreshLayout;
    /**
     * Handed to SmsReceiver; observeSmsOtp passes every string emitted on it straight to
     * verifyOtp.
     */
    protected PublishSubject<String> otpSubject = PublishSubject.create();
    /**
     * Public stream for callers: one PaymentEvent per validation response whose data is non-null.
     * This class only calls onNext on it, never onError or onCompleted.
     */
    public PublishSubject<PaymentEvent> paymentEvents = PublishSubject.create();
    protected JhampakView loadingView;
    protected SmsReceiver smsReceiver;
    protected Button resendOtpButton;
    protected Button submitButton;
    protected long orderId;
    public String transactionId;

    /**
     * Stores the values in the fragment's argument Bundle rather than in fields, so the framework
     * restores them when it re-creates the fragment.
     */
    public static WalletOtpDialog newInstance(String walletImgUrl, int walletId, long orderId,
                                              String transactionId) {
        Bundle args = new Bundle();
        args.putString(WALLET_IMG_KEY, walletImgUrl);
        args.putInt(WALLET_ID_KEY, walletId);
        args.putLong(ORDER_ID_KEY, orderId);
        args.putString(TRNX_ID_KEY, transactionId);
        WalletOtpDialog fragment = new WalletOtpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's own frame, so the layout and the transparent style set
        // the whole look.
        setStyle(STYLE_NO_FRAME, R.style.wallet_transparent);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        String walletImgUrl;
        FragmentActivity mActivity = getActivity();
        view = inflater.inflate(R.layout.wallet_otp_login_layout, container, false);
        walletImgUrl = getArguments().getString(WALLET_IMG_KEY);
        walletId = getArguments().getInt(WALLET_ID_KEY);
        orderId = getArguments().getLong(ORDER_ID_KEY);
        transactionId = getArguments().getString(TRNX_ID_KEY);
        // May be null; requestOtp and verifyOtp then do nothing at all, with no toast and no
        // dismiss.
        paymentService = ZalretoApplication.getInstance().getNetworkManager().getApiClient();

        headerLabel = (TextView) view.findViewById(R.id.number_head_label);
        setHeaderText();
        refreshLayout = (RelativeLayout) view.findViewById((R.id.otp_refresh_layout));
        refreshArrow = (ImageView) view.findViewById(R.id.otp_refresh_arrow);
        ImageView walletImage = (ImageView) view.findViewById(R.id.wallet_header_img);
        resendText = (TextView) view.findViewById(R.id.otp_resend);
        phoneNumberInput = (EditText) view
                .findViewById(R.id.user_phone_number_text);
        phoneNumberLayout = (TextInputLayout) view.findViewById(R.id.user_phone_number_layout);
        otpInput = (EditText) view
                .findViewById(R.id.otp_text);
        otpInputLayout = (TextInputLayout) view.findViewById(R.id.otp_text_layout);
        statusText = (TextView) view
                .findViewById(R.id.otp_process_text);
        resendOtpButton = (Button) view
                .findViewById(R.id.button_rcv_otp);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        loadingView = (JhampakView) view.findViewById(R.id.wallet_otp_loading_view);
        resendText.setText(buildResendText(), TextView.BufferType.SPANNABLE);
        // Prefills the stored user number. The filter below caps edits at 10 characters, matching
        // the exact-length check in both send handlers, so a 9-digit entry is rejected with a
        // toast.
        phoneNumberInput.setText(UserController.getInstance().getUser().getMobileNumber());
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10);
        phoneNumberInput.setFilters(filterArray);
        if (walletImgUrl != null) {
            // The image URL is the base URL plus "_", the density name and ".png". For example, a
            // base of ".../wallet" and a density name of "xhdpi" load ".../wallet_xhdpi.png".
            Glide.with(mActivity).load(walletImgUrl + "_" +
                    AppUtils.getDensityName(mActivity) + ".png").into(
                    walletImage);
        }
        statusText.setText(getResources().getString(R.string.wallet_auto_detect_otp) + " " +
                phoneNumberInput.getText().toString());
        refreshArrow.clearAnimation();
        otpSent = false;
        // The Resend link stays hidden until a timeout fires after the server has confirmed a
        // send.
        resendText.setVisibility(View.GONE);
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });

        // Get-OTP button. otpSent is cleared before the new request, so a timeout still pending
        // from an earlier send does not offer Resend until this send succeeds. Input other than
        // exactly 10 characters only shows a toast.
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletOtpParams walletOtpParams = new WalletOtpParams();
                try {
                    otpSent = false;
                    if ((!TextUtils.isEmpty(phoneNumberInput.getText().toString())) &&
                            phoneNumberInput.getText().toString().length() == 10) {
                        mobileNumber = phoneNumberInput.getText().toString();
                        walletOtpParams.mobileNumber = phoneNumberInput.getText().toString();
                        walletOtpParams.walletId = walletId;
                        requestOtp(walletOtpParams);
                    } else {
                        ZalretoApplication.getInstance().showToast(getResources()
                                .getString(R.string.wallet_enter_number));
                    }
                } catch (Exception ex) {
                    Logger.logException(TAG, ex);
                }
            }
        });

        // Keyboard Done/Next on the phone field uses the same check as the button. It returns true
        // only when a request went out, so for invalid input the IME keeps its default handling.
        phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean retVal = false;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    WalletOtpParams walletOtpParams = new WalletOtpParams();
                    otpSent = false;
                    try {
                        if ((!TextUtils.isEmpty(phoneNumberInput.getText().toString())) &&
                                phoneNumberInput.getText().toString().length() == 10) {
                            mobileNumber = phoneNumberInput.getText().toString();
                            walletOtpParams.mobileNumber = phoneNumberInput.getText().toString();
                            walletOtpParams.walletId = walletId;
                            requestOtp(walletOtpParams);
                            retVal = true;
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources()
                                    .getString(R.string.wallet_enter_number));
                        }
                    } catch (Exception ex) {
                        Logger.logException(TAG, ex);
                    }
                }
                return retVal;
            }
        });

        // Done/Next on the OTP field. mobileNumber is refreshed first because verifyOtp copies it
        // into the validation request. Other actions return false so the IME handles them.
        otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean retVal;
                try {
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        retVal = true;
                        mobileNumber = phoneNumberInput.getText().toString();
                        if (!TextUtils.isEmpty(otpInput.getText().toString())) {
                            verifyOtp(otpInput.getText().toString());
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources()
                                    .getString(R.string.wallet_otp_hint));
                        }
                    } else
                        return false;
                } catch (Exception ex) {
                    Logger.logException(TAG, ex);
                    // A thrown exception still counts as handled, so the keyboard action is
                    // consumed.
                    return true;
                }
                return retVal;
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button path also records the pay-now analytics event before verifying; the
                // keyboard path does not.
                mobileNumber = phoneNumberInput.getText().toString();
                if (!TextUtils.isEmpty(otpInput.getText().toString())) {
                    trackPayNow();
                    verifyOtp(otpInput.getText().toString());
                } else {
                    ZalretoApplication.getInstance().showToast(getResources().getString(R.string.wallet_otp_hint));
                }
            }
        });
        // Subscribed once per onCreateView; the subscription lives in the shared composite until
        // onDestroy.
        observeSmsOtp();
        return view;
    }

    /**
     * observeOn moves each code to the main thread, whatever thread pushed it into the subject.
     * This subscriber never completes or errors, because the shown code only calls onNext on
     * otpSubject.
     */
    private void observeSmsOtp() {
        subscriptions.add(otpSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        verifyOtp(s);
                    }
                }) );
    }

    /**
     * Reuses mobileNumber saved by the last send instead of the phone field, which is hidden by
     * then. It swaps the error icon set by the timeout back to the gray refresh icon, then
     * requests again, which restarts the spinner and the timeout.
     */
    protected void resendOtp() {
        WalletOtpParams walletOtpParams = new WalletOtpParams();
        try {
            walletOtpParams.mobileNumber = mobileNumber;
            walletOtpParams.walletId = walletId;
            statusText.setText(getResources().getString(R.string.wallet_auto_detect_otp) +
                    " " + mobileNumber);
            refreshArrow.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_refresh_gray));
            resendText.setVisibility(View.GONE);
            requestOtp(walletOtpParams);
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
        }
    }

    /**
     * Protected so a subclass can supply a different header.
     */
    protected void setHeaderText() {
        headerLabel.setText(getString(R.string.paytm_wallet_head_text));
    }

    /**
     * Builds "Didn't receive OTP? " in gray followed by "Resend" in red. Each span covers its
     * whole piece, for example 0 to 6 for "Resend", with flags 0.
     */
    protected SpannableStringBuilder buildResendText() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String str1 = "Didn't receive OTP? ";
        int mColorCode = Color.GRAY;
        SpannableString strSpan = new SpannableString(str1);
        strSpan.setSpan(new ForegroundColorSpan(mColorCode), 0, str1.length(), 0);
        text.append(strSpan);
        String str2 = "Resend";
        mColorCode = Color.RED;
        strSpan = new SpannableString(str2);
        strSpan.setSpan(new ForegroundColorSpan(mColorCode), 0, str2.length(), 0);
        text.append(strSpan);
        return text;
    }

    /**
     * The UI switches to the OTP step and the 15-second timeout starts before the network call, so
     * the spinner runs while the request is in flight. On error, or on any status other than
     * SUCCESS, the user gets a toast and the dialog is dismissed.
     */
    public void requestOtp(WalletOtpParams walletOtpParams) {
        if(paymentService != null) {
            trackPaymentEvent("PAYTM");
            showOtpInputState();
            subscriptions.add(paymentService.generateWalletOtp(walletOtpParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PaymentResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(TAG, e);
                            ZalretoApplication.getInstance().showToast(getResources()
                                    .getString(R.string.deals_something_went_wrong));
                            dismissDialog();
                        }

                        @Override
                        public void onNext(PaymentResponse paymentResponse) {
                            if (paymentResponse != null) {
                                statusText.setText(getResources()
                                        .getString(R.string.wallet_auto_detect_otp) +
                                        " " + phoneNumberInput.getText().toString());
                                // status is compared by equals on the response field, so only the
                                // exact string "SUCCESS" marks the OTP as sent.
                                if (paymentResponse.status.equals("SUCCESS")) {
                                    otpSent = true;
                                } else {
                                    ZalretoApplication.getInstance().showToast(getResources()
                                            .getString(R.string.deals_something_went_wrong));
                                    dismissDialog();
                                }
                                // Runs for any non-null response. registerSmsReceiver removes an
                                // earlier receiver first, so repeated resends never leave two
                                // receivers registered.
                                registerSmsReceiver();
                            }
                        }
                    }));
        }
    }

    /**
     * Records the get-OTP analytics event tagged with the given payment type and the current
     * transactionId.
     */
    public void trackPaymentEvent(String paymentType) {
        Analytics.track(new Analytics.AnalyticsEventBuilder(getActivity())
                .setCategory("payment")
                .setScreen("payment_landing")
                .setAction(R.string.payemnt_wallet_getotp)
                .setPaymentType(paymentType)
                .setTransactionId(transactionId));
    }

    /**
     * Skipped when transactionId is null or empty, so pay-now events always carry an id.
     */
    public void trackPayNow() {
        if (!TextUtils.isEmpty(transactionId)) {
            Analytics.track(new Analytics.AnalyticsEventBuilder(getActivity())
                    .setCategory("payment")
                    .setScreen("payment_landing")
                    .setAction(R.string.payment_wallet_paynow)
                    .setTransactionId(transactionId)
                    .setPaymentType("PAYTM"));
        }
    }

    /**
     * Swaps the phone-number step for the OTP step: it hides the number field, its layout and the
     * get-OTP button, and shows the OTP field, submit button and refresh area. Each call starts a
     * new timeout.
     */
    public void showOtpInputState() {
        phoneNumberInput.setVisibility(View.GONE);
        phoneNumberLayout.setVisibility(View.GONE);
        resendOtpButton.setVisibility(View.GONE);
        otpInput.setVisibility(View.VISIBLE);
        otpInputLayout.setVisibility(View.VISIBLE);
        headerLabel.setText(getResources().getString(R.string.wallet_text_label));
        otpInput.requestFocus();
        submitButton.setVisibility((View.VISIBLE));
        refreshLayout.setVisibility(View.VISIBLE);
        startOtpTimeout();
    }

    // Spins the refresh arrow and, after 15 seconds, shows the OTP error state.
    private void startOtpTimeout() {
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotator);
        refreshArrow.startAnimation(rotation);
        // A one-shot Observable emits a single null, delayed 15 seconds and delivered on the main
        // thread. Each call adds an independent timer, and a timer started by an earlier send
        // still fires on its own schedule.
        subscriptions.add(
                Observable.create( new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // The cast picks the value callback rather than the error callback.
                        subscriber.onNext((Object) null);
                        subscriber.onCompleted();
                    }
                })
                .delay(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(TAG, e);
                    }

                    @Override
                    public void onNext(Object o) {
                        statusText.setText(getResources().getString(R.string.wallet_otp_error));
                        refreshArrow.clearAnimation();
                        refreshArrow.setImageDrawable(getResources()
                                .getDrawable(R.drawable.wallet_otp_error));
                        // Resend is offered only when the server has confirmed a send; otherwise
                        // only the error text and icon change.
                        if(otpSent) {
                            resendText.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Unregisters any existing receiver first, then registers a new one for SMS_RECEIVED
     * broadcasts, wired to otpSubject and the current transactionId.
     */
    protected void registerSmsReceiver() {
        unregisterSmsReceiver();
        smsReceiver = new SmsReceiver("PAYTM_WALLET", otpSubject, transactionId);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // getActivity() must be non-null here; this runs from a network callback.
        getActivity().registerReceiver(smsReceiver, filter);
    }

    /**
     * Clearing the field after unregistering keeps a second call, such as the one in onDestroy,
     * from unregistering the same receiver twice.
     */
    private void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Public wrapper so callers outside the fragment can allow or block dismissal by back press
     * and outside touch.
     */
    public void setDialogCancelable(boolean cancel) {
        setCancelable(cancel);
    }

    /**
     * Builds the validation request from the given code plus the shared mobileNumber, walletId and
     * orderId, so mobileNumber must already be set. A response with null data is ignored: no event
     * is sent and the dialog stays open. An error shows the OTP error toast and dismisses the
     * dialog.
     */
    public void verifyOtp(String otp) {
        if(paymentService != null) {
            WalletOtpRequest walletOtpRequest = new WalletOtpRequest();
            walletOtpRequest.otp = otp;
            walletOtpRequest.mobileNumber = mobileNumber;
            walletOtpRequest.walletId = walletId;
            walletOtpRequest.orderId = orderId;
            subscriptions.add(paymentService.validateWalletOtp(walletOtpRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PaymentResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(TAG, e);
                            ZalretoApplication.getInstance().showToast(getString(R.string.wallet_otp_error_msg));
                            dismissDialog();
                        }

                        @Override
                        public void onNext(PaymentResponse paymentResponse) {
                            if (paymentResponse.data != null) {
                                postPaymentResult(paymentResponse);
                            }
                        }
                    }));
        }

    }

    /**
     * Wraps the response data with the wallet type label and emits it. Because it is called from a
     * main-thread callback, subscribers receive it on the main thread.
     */
    public void postPaymentResult(PaymentResponse res)
    {
        PaymentEvent pe = new PaymentEvent();
        pe.data = res.data;
        pe.walletType = "PAYTM_WALLET";
        paymentEvents.onNext(pe) ;
    }

    /**
     * Called by the dialog key listener set in onResume.
     */
    public void onBackPressed() {
        dismissDialog();
    }

    /**
     * Single dismissal path shared by errors, failed sends and the back key.
     */
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Removes the SMS receiver and hands the composite to NetworkUtils.unsubscribe, which covers
     * pending requests, timers and the OTP observer alike.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSmsReceiver();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * The listener is set on every resume, replacing the earlier one. It returns false, so the
     * dialog's own back handling still receives the key after dismissDialog runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed();
                    }
                    return false;
                }
            });
        }
    }
}
