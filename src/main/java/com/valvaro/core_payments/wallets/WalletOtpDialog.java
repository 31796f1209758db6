/*
 * Drives a two-step wallet linking dialog. The user confirms a 10-digit mobile number, the backend
 * is asked to send an OTP, and that OTP, typed in or read from an incoming SMS, is sent back for
 * validation. Number entry and resend funnel into fetchOrderIdAndRequest, which looks up the order
 * id from the transaction id when it is 0, then calls requestWalletPayment. requestWalletPayment
 * switches to the OTP step and starts a 15-second resend timer, and both OTP paths end in
 * verifyOtp. Results leave through public subjects: resultSubject carries the action URL, and
 * dismissSubject fires whenever handleFailure runs. All Rx work is kept in subscriptions, which
 * onDestroy disposes together with the SMS receiver.
 */
package com.valvaro.core_payments.wallets;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.DisplayUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.bumptech.glide.Glide;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.api.WalletApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class WalletOtpDialog extends BaseDialogFragment {

    public static final String TAG = WalletOtpDialog.class.getSimpleName();
    /**
     * These are the Bundle keys for the factory arguments; the header and SMS type are optional
     * and fall back to defaults when absent.
     */
    public static final String ARG_WALLET_IMG = "wallet_img";
    public static final String ARG_WALLET_ID = "wallet_id";
    public static final String ARG_ORDER_ID = "order_id";
    public static final String ARG_TRNX_ID = "trnx_id";
    public static final String ARG_MCGID = "mcgid";
    public static final String ARG_HEADER = "header";
    public static final String ARG_SMS_TYPE = "sms_type";

    /**
     * These are copied from the arguments in onCreateView. walletId and orderId go into every OTP
     * request, and all four go into validation. An orderId of 0 means the order id must first be
     * looked up from trnxId.
     */
    protected int walletId;
    protected long orderId;
    public String trnxId;
    public String mcgid;
    protected EditText phoneNumberInput, otpInput;
    protected TextView numberHeadLabel;
    /**
     * Emits one WalletPair each time validation returns an action URL. It is a PublishSubject, so
     * a subscriber must attach before validation to receive the result.
     */
    public rx.subjects.PublishSubject<WalletPair> resultSubject = rx.subjects.PublishSubject.create();
    protected RelativeLayout enterMobileLayout, enterOtpLayout;
    protected TextInputLayout phoneNumberLayout;
    protected Button submitButton;
    protected TextView userMobileNumberLabel;
    protected Button rcvOtpButton;
    /**
     * Becomes true only when the backend answers SUCCESS to an OTP request, and is reset to false
     * when a new number is submitted. The resend link appears only while it is true.
     */
    protected boolean otpVerified = false;
    protected WalletApi walletService;
    protected String mobileNumber;
    protected TextView resendOtpView;
    /**
     * Collects every Rx subscription made here, so onDestroy can dispose them in one call.
     */
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    protected OtpSmsReceiver smsReceiver;
    /**
     * mobileSubject receives strings from the SMS receiver, which are validated as OTPs.
     * resendSubject emits true when the resend link appears. dismissSubject emits true just before
     * the dialog closes on failure.
     */
    protected rx.subjects.PublishSubject<String> mobileSubject = rx.subjects.PublishSubject.create();
    protected rx.subjects.PublishSubject<Boolean> resendSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Boolean> dismissSubject = rx.subjects.PublishSubject.create();

    /**
     * Both factories store every value in the fragment arguments so it survives recreation. This
     * one omits the header and SMS type, so both fall back to their defaults.
     */
    public static WalletOtpDialog newInstance(String walletImgUrl, int walletId, long orderId, String trnxId, String mcgid) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_WALLET_IMG, walletImgUrl);
        bundle.putInt(ARG_WALLET_ID, walletId);
        bundle.putLong(ARG_ORDER_ID, orderId);
        bundle.putString(ARG_TRNX_ID, trnxId);
        bundle.putString(ARG_MCGID, mcgid);
        WalletOtpDialog walletOtpTransactionDialog = new WalletOtpDialog();
        walletOtpTransactionDialog.setArguments(bundle);
        return walletOtpTransactionDialog;
    }

    public static WalletOtpDialog newInstanceWithHeader(String headerText, String smsType, String walletImgUrl, int walletId, long orderId, String trnxId, String mcgid) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_HEADER, headerText);
        bundle.putSerializable(ARG_SMS_TYPE, smsType);
        bundle.putString(ARG_WALLET_IMG, walletImgUrl);
        bundle.putInt(ARG_WALLET_ID, walletId);
        bundle.putLong(ARG_ORDER_ID, orderId);
        bundle.putString(ARG_TRNX_ID, trnxId);
        bundle.putString(ARG_MCGID, mcgid);
        WalletOtpDialog instance = new WalletOtpDialog();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepAppTheme = true;
        setStyle(BaseDialogFragment.STYLE_NO_TITLE,
                R.style.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity ctx = getActivity();
        View view = inflater.inflate(R.layout.tz_wallet_otp_login_layout, container, false);
        // Arguments are read here rather than in onCreate, and getArguments() is null unless one
        // of the factories set them.
        String walletImgUrl = getArguments().getString(ARG_WALLET_IMG);
        walletId = getArguments().getInt(ARG_WALLET_ID);
        orderId = getArguments().getLong(ARG_ORDER_ID);
        trnxId = getArguments().getString(ARG_TRNX_ID);
        mcgid = getArguments().getString(ARG_MCGID);
        // The API comes from the payment module's component. requestWalletPayment and verifyOtp
        // skip their work when it is null.
        walletService = PaymentModule.getInstance().component().walletApi();
        enterMobileLayout = view.findViewById(R.id.enter_mobile_number);
        enterOtpLayout = view.findViewById(R.id.enter_otp_layout);
        numberHeadLabel = view.findViewById(R.id.number_head_label);
        // This must run after numberHeadLabel is found, because setHeaderText writes into it.
        setHeaderText();
        resendOtpView = view.findViewById(R.id.otp_resend);
        ImageView headerImg = view.findViewById(R.id.wallet_header_img);
        phoneNumberInput = view.findViewById(R.id.user_phone_number_text);
        phoneNumberLayout = view.findViewById(R.id.user_phone_number_layout);
        otpInput = view.findViewById(R.id.otp_text);
        rcvOtpButton = view.findViewById(R.id.button_rcv_otp);
        // change the color of the button
        StateListDrawable sld = (StateListDrawable) rcvOtpButton.getBackground();
        // The background must be a state list whose first child is a GradientDrawable, or these
        // casts throw. Only that first state gets the accent colour.
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable gradientDrawableItem = (GradientDrawable) children[0];
        gradientDrawableItem.setColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, ZalretoApplication.getInstance().getThemeContext()));

        SmoothProgressBar mSmoothProgressBar = view.findViewById(R.id.smooth_progress_indicator);
        mSmoothProgressBar.setSmoothProgressDrawableColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ctx));
        submitButton = view.findViewById(R.id.submit_button);
        // The submit button's first state is recoloured in the same way.
        StateListDrawable sld1 = (StateListDrawable) submitButton.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState1 = (DrawableContainer.DrawableContainerState) sld1.getConstantState();
        Drawable[] children1 = drawableContainerState1.getChildren();
        GradientDrawable gradientDrawableItem1 = (GradientDrawable) children1[0];
        gradientDrawableItem1.setColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, ZalretoApplication.getInstance().getThemeContext()));
        userMobileNumberLabel = view.findViewById(R.id.user_mobile_number);
        // The number is prefilled from the logged-in user and capped at 10 characters, which
        // matches the exact-length check in the listeners below.
        phoneNumberInput.setText(UserManager.getInstance().getUserInfo().getMobileNumber());
        phoneNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // The image URL is the base URL plus an underscore, the density bucket name and .png. With
        // no base URL the header image is left unset.
        if (walletImgUrl != null) {
            Glide.with(ctx).load(walletImgUrl + "_" + DisplayUtils.getDensityBucket(ctx) + ".png").into(headerImg);
        }

        // The resend link is built once but stays hidden until the resend timer fires after an OTP
        // request.
        otpVerified = false;
        resendOtpView.setText(buildResendText(), TextView.BufferType.SPANNABLE);
        resendOtpView.setVisibility(View.GONE);
        resendOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOtp();
            }
        });

        // An OTP is requested only for exactly 10 characters; with 9 digits a toast is shown and
        // nothing is sent. The number is kept in mobileNumber for resends and validation.
        rcvOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletPaymentRequest request = new WalletPaymentRequest();
                try {
                    otpVerified = false;
                    if (!TextUtils.isEmpty(phoneNumberInput.getText().toString())
                            && phoneNumberInput.getText().toString().length() == 10) {
                        mobileNumber = phoneNumberInput.getText().toString();
                        request.phone = phoneNumberInput.getText().toString();
                        request.walletId = walletId;
                        fetchOrderIdAndRequest(request);
                    } else {
                        ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_wallet_enter_number));
                    }
                } catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                }
            }
        });

        // This makes the same check as the button. It returns true only when a request was
        // started, and false otherwise so the editor's default action still runs.
        phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE  || actionId == EditorInfo.IME_ACTION_NEXT) {
                    WalletPaymentRequest request = new WalletPaymentRequest();
                    otpVerified = false;
                    try {
                        if (!TextUtils.isEmpty(phoneNumberInput.getText().toString())
                                && phoneNumberInput.getText().toString().length() == 10) {
                            mobileNumber = phoneNumberInput.getText().toString();
                            request.phone = phoneNumberInput.getText().toString();
                            request.walletId = walletId;
                            fetchOrderIdAndRequest(request);
                            return true;
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_wallet_enter_number));
                        }
                    } catch (Exception e) {
                        Logger.log(TAG, (Object) e);
                    }
                }
                return false;
            }
        });

        // A DONE or NEXT action is consumed even when the OTP is empty and only a toast is shown.
        // mobileNumber is re-read from the input before validating.
        otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    if(actionId == EditorInfo.IME_ACTION_DONE  || actionId == EditorInfo.IME_ACTION_NEXT) {
                        mobileNumber = phoneNumberInput.getText().toString();
                        if (!TextUtils.isEmpty(otpInput.getText().toString())) {
                            trackManualOtpSubmit();
                            verifyOtp(otpInput.getText().toString());
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_wallet_otp_hint));
                        }
                        return true;
                    }
                }
                catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                    return true;
                }
                return false;
            }
        });

        // A manual submit logs both the pay-now and the manual-OTP events before the typed code is
        // validated.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = phoneNumberInput.getText().toString();
                if (!TextUtils.isEmpty(otpInput.getText().toString())) {
                    trackPayNow();
                    trackManualOtpSubmit();
                    verifyOtp(otpInput.getText().toString());
                }
                else {
                    ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_wallet_otp_hint));
                }
            }
        });
        // This subscribes before any SMS receiver exists, since receivers are registered only
        // after an OTP request, so no SMS code is emitted before the subscription.
        subscribeMobileSubject();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Outside taps cannot close the dialog; the back key still can, after handleFailure
            // runs.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * This is the analytics event for a typed OTP. orderId and walletId are sent as strings, so an
     * unresolved orderId is sent as 0.
     */
    private void trackManualOtpSubmit() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setCategory("payment")
                .setScreen("payment_landing")
                .setAction(R.string.tz_payment_wallet_manual_otp_submit)
                .setOrderId(orderId + "")
                .setWallet(walletId + "")
                .setTransactionId(trnxId));
    }

    /**
     * OTPs pushed by the SMS receiver on mobileSubject are passed to verifyOtp on the main thread,
     * just as a typed code is.
     */
    private void subscribeMobileSubject() {
        subscriptions.add(mobileSubject.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String otp) {
                verifyOtp(otp);
            }
        }));
    }

    /**
     * Repeats the OTP request with the number kept from the last submission. It hides the link and
     * goes through fetchOrderIdAndRequest again, which restarts the 15-second timer through
     * showOtpStep.
     */
    protected void resendOtp() {
        WalletPaymentRequest request = new WalletPaymentRequest();
        try {
            request.phone = mobileNumber;
            request.walletId = walletId;
            resendOtpView.setVisibility(View.GONE);
            fetchOrderIdAndRequest(request);
        } catch (Exception e) {
            Logger.log(TAG, (Object) e);
        }
    }

    /**
     * Uses the header argument when one was given, and the default wallet heading string
     * otherwise.
     */
    protected void setHeaderText() {
        String headerText = getArguments().getString(ARG_HEADER);
        numberHeadLabel.setText(headerText == null ? getString(R.string.tz_paytm_wallet_head_text) : headerText);
    }

    /**
     * Builds a grey "Didn't receive OTP? " (characters 0 to 20) followed by a red "Resend". Each
     * span covers only its own piece, so the two colours stay separate after appending.
     */
    protected SpannableStringBuilder buildResendText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String didntReceiveOtpStr = "Didn't receive OTP? ";
        SpannableString didntReceiveSpannableStr = new SpannableString(didntReceiveOtpStr);
        didntReceiveSpannableStr.setSpan(new ForegroundColorSpan(Color.GRAY), 0, didntReceiveOtpStr.length(), 0);
        builder.append(didntReceiveSpannableStr);
        String resendOtpStr = "Resend";
        SpannableString resendOtpSpannableStr = new SpannableString(resendOtpStr);
        resendOtpSpannableStr.setSpan(new ForegroundColorSpan(Color.RED), 0, resendOtpStr.length(), 0);
        builder.append(resendOtpSpannableStr);
        return builder;
    }

    /**
     * requests generation of an OTP from backend
     * @param paymentRequest payload to be sent to backend
     */
    private void requestWalletPayment(final WalletPaymentRequest paymentRequest) {
        // With no API nothing happens and the dialog stays on the number step. Otherwise the OTP
        // step is shown before the server answers.
        if (walletService != null) {
            trackGetOtp("PAYTM");
            showOtpStep();
            subscriptions.add(walletService.generateOtp(paymentRequest).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<WalletLinkResponse>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, (Object) e);
                    // An IOException is reported as no internet connection, and any other error
                    // gets the generic message. In both cases handleFailure closes the dialog.
                    if (e instanceof IOException) {
                        ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_no_internet_connection));
                    } else {
                        ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_deals_something_went_wrong));
                    }
                    handleFailure();
                }

                @Override
                public void onNext(WalletLinkResponse responseBody) {
                    // A null body is ignored. A non-SUCCESS status closes the dialog, yet the SMS
                    // receiver is still registered for every non-null body.
                    if (responseBody != null) {
                        if ("SUCCESS".equals(responseBody.status)) {
                            otpVerified = true;
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_deals_something_went_wrong));
                            handleFailure();
                        }
                        registerSmsReceiver();
                    }
                }
            }));
        }
    }

    public void fetchOrderIdAndRequest(final WalletPaymentRequest paymentRequest) {
        // Zero means no order id was given, so it is looked up from the transaction id first. The
        // id is stored on the request in both branches.
        if (orderId == 0) {
            // This call has no error handler; its subscription is added to subscriptions, so it is
            // disposed in onDestroy.
            subscriptions.add(walletService.fetchTransactionDetails(trnxId).compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(details -> details.orderId)
                    .subscribe(id -> {
                        // The looked-up id is also kept in the field, so later resends, validation
                        // and the SMS receiver use it instead of 0.
                        orderId = id;
                        paymentRequest.orderId = id;
                        startPayment(paymentRequest);
                    }));
        } else {
            paymentRequest.orderId = orderId;
            startPayment(paymentRequest);
        }
    }

    /**
     * Both branches of fetchOrderIdAndRequest call this single step, which only delegates to
     * requestWalletPayment.
     */
    public void startPayment(WalletPaymentRequest paymentRequest) {
        requestWalletPayment(paymentRequest);
    }

    /**
     * requestWalletPayment passes the fixed name PAYTM as walletType.
     */
    public void trackGetOtp(String walletType) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setCategory("payment")
                .setScreen("payment_landing")
                .setAction(R.string.tz_payment_wallet_getotp)
                .setWallet(walletType)
                .setTransactionId(trnxId)
                .setOrderId(orderId + ""));
    }

    /**
     * Unlike the other events, this one omits the transaction id.
     */
    public void trackPayNow() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setCategory("payment")
                .setScreen("payment_landing")
                .setAction(R.string.tz_payment_wallet_paynow)
                .setOrderId(orderId + "")
                .setWallet("PAYTM"));
    }

    /**
     * Switches from number entry to OTP entry and restarts the resend timer. It runs on every OTP
     * request, including resends.
     */
    public void showOtpStep() {
        enterMobileLayout.setVisibility(View.GONE);
        enterOtpLayout.setVisibility(View.VISIBLE);
        userMobileNumberLabel.setText(phoneNumberInput.getText());
        otpInput.requestFocus();
        submitButton.setVisibility(View.VISIBLE);
        startResendTimer();
    }

    private void startResendTimer() {
        AnimationUtils.loadAnimation(getActivity(), R.anim.tz_rotator);

        // An Observable that emits one null and then completes, delayed by 15 seconds, serves as a
        // one-shot timer. Its onNext shows the resend link only if the OTP request succeeded.
        subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                emitOnce((rx.Subscriber) subscriber);
            }

            public void emitOnce(rx.Subscriber<? super Object> subscriber) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).delay(15, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, (Object) e);
            }

            @Override
            public void onNext(Object o) {
                if (otpVerified) {
                    resendSubject.onNext(true);
                    resendOtpView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    protected void registerSmsReceiver() {
        String smsReceiverType;
        // Without an SMS type argument, the receiver is built for PAYTM_WALLET.
        smsReceiverType = getArguments().getString(ARG_SMS_TYPE) == null ? "PAYTM_WALLET" : getArguments().getString(ARG_SMS_TYPE);

        // drop a receiver left from an earlier OTP request before replacing it
        unregisterSmsReceiver();
        // The receiver gets the current orderId and trnxId and pushes strings into mobileSubject.
        // The SMS_RECEIVED broadcast reaches it only if the app holds the SMS receive permission.
        smsReceiver = new OtpSmsReceiver(smsReceiverType, mobileSubject, orderId, trnxId);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
    }

    /**
     * Clearing the field makes a second call a no-op, so both onDestroy and re-registration can
     * call it.
     */
    private void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    public void setDialogCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
    }

    /**
     * Validation uses the fields as they stand now: mobileNumber from the last input or request,
     * and orderId after any lookup. A response without actionUrl does nothing and leaves the
     * dialog open, while an error shows a toast and closes it.
     */
    public void verifyOtp(String otp) {
        if (walletService != null) {
            WalletOtpRequest otpRequest = new WalletOtpRequest();
            otpRequest.otp = otp;
            otpRequest.phone = mobileNumber;
            otpRequest.walletId = walletId;
            otpRequest.orderId = orderId;
            otpRequest.mcgId = mcgid;
            otpRequest.txnId = trnxId;

            subscriptions.add(walletService.validateOtp(otpRequest).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<WalletLinkResponse>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, (Object) e);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_wallet_otp_error_msg));
                    handleFailure();
                }

                @Override
                public void onNext(WalletLinkResponse linkedWalletInfo) {
                    if (linkedWalletInfo.actionUrl != null) {
                        publishResult(linkedWalletInfo);
                    }
                }
            }));
        }
    }

    /**
     * The result value is the fixed string PAYTM_WALLET whatever walletId was, and this method
     * does not dismiss the dialog.
     */
    public void publishResult(WalletLinkResponse walletLinkResponse) {
        WalletPair result = new WalletPair();
        result.key = walletLinkResponse.actionUrl;
        result.value = "PAYTM_WALLET";
        resultSubject.onNext(result);
    }

    /**
     * dismissSubject fires before dismiss(), so listeners learn of the failure while the fragment
     * still exists.
     */
    public void handleFailure() {
        dismissSubject.onNext(true);
        dismissDialog();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and disposes all subscriptions, which cancels pending network
        // calls and the resend timer.
        super.onDestroy();
        unregisterSmsReceiver();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is set again on each resume. The back key runs handleFailure and then
        // returns false, so the default back handling still follows.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        handleFailure();
                    }
                    return false;
                }
            });
        }
    }
}
