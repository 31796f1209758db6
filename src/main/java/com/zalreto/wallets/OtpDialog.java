/*
 * Dialog fragment that gathers a one-time password for a wallet payment. onCreateView reads wallet
 * id, order id, transaction ids, header text and image from the arguments, wires up the views,
 * prefills the user's mobile number and subscribes to otpSubject. An OTP can arrive from that
 * subject, from the submit button or from the keyboard's done/next action, and every route ends in
 * onOtpReceived. showOtpStep swaps the mobile-number panel for the OTP panel and starts a
 * 15-second timer that may reveal the resend link. All Rx work shares one CompositeSubscription,
 * which onDestroy hands to NetworkModule.
 */
package com.zalreto.wallets;

import android.content.DialogInterface;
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
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.bumptech.glide.Glide;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class OtpDialog extends BaseDialogFragment {

    /**
     * Argument keys read in onCreateView and setHeaderText; getArguments() is dereferenced without
     * a null check, so the fragment must be given an arguments bundle before its view is created.
     */
    public static final String ARG_WALLET_IMG = "wallet_img";
    public static final String ARG_TRNX_ID = "trnx_id";
    public static final String ARG_MCGID = "mcgid";
    public static final String ARG_WALLET_ID = "wallet_id";
    public static final String ARG_SMS_TYPE = "sms_type";
    public static final String ARG_HEADER = "header";
    public static final String ARG_ORDER_ID = "order_id";
    public static final String TAG = OtpDialog.class.getSimpleName();
    /**
     * Sent as the content field of the manual-submit and get-OTP analytics events.
     */
    public String trnxId;
    public String mcgId;
    public Button submitButton;
    public TextView mobileNumberText;
    protected RelativeLayout enterOtpLayout;
    protected RelativeLayout enterMobileLayout;
    protected EditText phoneNumberEdit;
    protected TextView numberHeadLabel;
    protected TextInputLayout phoneNumberLayout;
    protected EditText otpEdit;
    protected Button resendOtpButton;
    protected TextView resendText;
    protected String mobileNumber;
    protected int walletId;
    protected long orderId;
    /**
     * Checked only when the resend timer fires; onCreateView resets it to false, so the resend
     * link appears only if it is set to true before that timer ends.
     */
    protected boolean resendEnabled = false;
    /**
     * Holds the OTP subscription and every resend timer so onDestroy can hand them all off
     * together.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * A PublishSubject passes on only values emitted after subscribeToOtp has run in onCreateView;
     * anything pushed earlier is dropped.
     */
    protected PublishSubject<String> otpSubject = PublishSubject.create();
    /**
     * Emits true each time the resend timer fires while resending is enabled.
     */
    protected PublishSubject<Boolean> resendSubject = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and transparent
        // theme to apply.
        setStyle(STYLE_NO_TITLE, AppResources.ResourceStyles.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        View view = inflater.inflate(AppResources.LayoutRes.tz_wallet_otp_login_layout, container, false);
        String walletImg = getArguments().getString(ARG_WALLET_IMG);
        walletId = getArguments().getInt(ARG_WALLET_ID);
        orderId = getArguments().getLong(ARG_ORDER_ID);
        trnxId = getArguments().getString(ARG_TRNX_ID);
        mcgId = getArguments().getString(ARG_MCGID);
        enterMobileLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.enter_mobile_number);
        enterOtpLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.enter_otp_layout);
        numberHeadLabel = (TextView) view.findViewById(AppResources.IdRes.number_head_label);
        // Runs after numberHeadLabel is looked up, because setHeaderText writes into that view.
        setHeaderText();
        resendText = (TextView) view.findViewById(AppResources.IdRes.otp_resend);
        ImageView headerImage = (ImageView) view.findViewById(AppResources.IdRes.wallet_header_img);
        phoneNumberEdit = (EditText) view.findViewById(AppResources.IdRes.user_phone_number_text);
        phoneNumberLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.user_phone_number_layout);
        otpEdit = (EditText) view.findViewById(AppResources.IdRes.otp_text);
        resendOtpButton = (Button) view.findViewById(AppResources.IdRes.button_rcv_otp);
        submitButton = (Button) view.findViewById(AppResources.IdRes.submit_button);
        mobileNumberText = (TextView) view.findViewById(AppResources.IdRes.user_mobile_number);
        // Prefills the number from the current user's info; it stays editable and is read back
        // into mobileNumber whenever an OTP is submitted.
        phoneNumberEdit.setText(UserManager.getInstance().getUserInfo().getMobileNumber());
        // Limits the number field to 10 characters.
        phoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        if (walletImg != null) {
            // The image URL is the base path plus the screen's density bucket, so a base of "w"
            // with bucket b loads "w_b.png".
            Glide.with(activity).load(walletImg + "_" + AppUtils.getDensityBucket(activity) + ".png").into(headerImage);
        }
        resendEnabled = false;

        // The resend link starts hidden; only the resend timer in startResendTimer makes it
        // visible.
        resendText.setText(buildResendText(), TextView.BufferType.SPANNABLE);
        resendText.setVisibility(View.GONE);
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendClicked();
            }
        });
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Lets the keyboard's done or next key submit the OTP just like the submit button, except
        // that no pay-now event is tracked.
        otpEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Returning false for other actions leaves them to the editor's default
                    // handling.
                    if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT) {
                        return false;
                    }
                    mobileNumber = phoneNumberEdit.getText().toString();
                    if (!TextUtils.isEmpty(otpEdit.getText().toString())) {
                        trackManualOtpSubmit();
                        onOtpReceived(otpEdit.getText().toString());
                    } else {
                        ZalretoApplication.getInstance().showToast(getResources().getString(AppResources.StringRes.tz_wallet_otp_hint));
                    }
                } catch (Exception e) {
                    // Any failure while submitting is logged rather than thrown, and the action
                    // still counts as handled.
                    Logger.log(TAG, (Object) e);
                }
                // Done and next are consumed even when the OTP is empty, so the keyboard does not
                // move focus or close.
                return true;
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is captured before the empty check, so mobileNumber is updated even
                // when submission is refused.
                mobileNumber = phoneNumberEdit.getText().toString();
                if (!TextUtils.isEmpty(otpEdit.getText().toString())) {
                    trackPayNow();
                    trackManualOtpSubmit();
                    onOtpReceived(otpEdit.getText().toString());
                } else
                    ZalretoApplication.getInstance().showToast(getResources().getString(AppResources.StringRes.tz_wallet_otp_hint));
            }
        });
        // Subscribed on every view creation, after which values pushed into otpSubject reach
        // onOtpReceived.
        subscribeToOtp();
        return view;
    }

    private void trackManualOtpSubmit() {
        // The order and wallet ids are turned into strings by concatenating them with "".
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity())
                .setEventCategory("payment")
                .setScreen("payment_landing")
                .setEventDescFromResource(AppResources.StringRes.tz_payment_wallet_manual_otp_submit)
                .setDesc1(orderId + "")
                .setDesc2(walletId + "")
                .setContent(trnxId));
    }

    private void subscribeToOtp() {
        // Each OTP is delivered on the main thread, so onOtpReceived can touch views; errors and
        // completion are ignored.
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
                    public void onNext(String otp) {
                        onOtpReceived(otp);
                    }
                }));
    }


    protected void onResendClicked() {

    }

    protected void setHeaderText() {
        // Falls back to a default string resource when no header argument was supplied.
        String headerText = getArguments().getString(ARG_HEADER);
        if (headerText == null) {
            headerText = getString(AppResources.StringRes.tz_paytm_wallet_head_text);
        }
        numberHeadLabel.setText(headerText);
    }


    /**
     * Builds a gray 20-character prefix followed by a red "Resend"; the appended spans keep their
     * ranges, so red covers characters 20 to 26 of the result.
     */
    protected SpannableStringBuilder buildResendText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString str3 = new SpannableString("Didn't receive OTP? ");

        str3.setSpan(new ForegroundColorSpan(Color.GRAY), 0, "Didn't receive OTP? ".length(), 0);
        sb.append(str3);
        SpannableString str2 = new SpannableString("Resend");
        str2.setSpan(new ForegroundColorSpan(Color.RED), 0, "Resend".length(), 0);
        sb.append(str2);
        return sb;
    }


    /**
     * otpType goes into the second description field; this method is public and has no caller in
     * this class.
     */
    public void trackGetOtp(final String otpType) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity())
                .setEventCategory("payment")
                .setScreen("payment_landing")
                .setEventDescFromResource(AppResources.StringRes.tz_payment_wallet_getotp)
                .setDesc2(otpType)
                .setContent(trnxId)
                .setDesc1(orderId + ""));
    }

    /**
     * Sends only the order id and a fixed wallet label, with no transaction id.
     */
    public void trackPayNow() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity())
                .setEventCategory("payment")
                .setScreen("payment_landing")
                .setEventDescFromResource(AppResources.StringRes.tz_payment_wallet_paynow)
                .setDesc1(orderId + "")
                .setDesc2("PAYTM"));
    }


    /**
     * Swaps panels and copies the typed number into the OTP panel's label, then focuses the OTP
     * field. Each call starts another resend timer, all of them held in subscriptions.
     */
    public void showOtpStep() {
        enterMobileLayout.setVisibility(View.GONE);
        enterOtpLayout.setVisibility(View.VISIBLE);
        mobileNumberText.setText(phoneNumberEdit.getText());

        otpEdit.requestFocus();
        submitButton.setVisibility(View.VISIBLE);
        startResendTimer();
    }

    // Shows the resend option 15 seconds later, if resending is enabled.
    private void startResendTimer() {
        AnimationUtils.loadAnimation(getActivity(), AppResources.AnimRes.tz_rotator);
        // Emits a single null item and completes; the delay pushes that item back by 15 seconds
        // before it is observed on the main thread.
        subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscriber.onNext((Object) null);
                subscriber.onCompleted();
            }
        }).delay(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // When resending is disabled at the moment the timer fires, the link stays
                        // hidden for this timer and nothing is emitted.
                        if (resendEnabled) {
                            resendSubject.onNext(true);
                            resendText.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    protected void onOtpSent() {
    }

    public void onOtpReceived(String otp) {

    }

    private void clearPendingOtp() {
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Pressing back dismisses the dialog through dismissDialog.
     */
    public void onBackKeyPressed() {
        dismissDialog();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending OTP first, then hands the shared subscriptions to NetworkModule, so
        // both the OTP stream and the resend timers go with the fragment.
        clearPendingOtp();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog exists only once the fragment is showing, hence the null check; the listener
        // is attached again on every resume.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackKeyPressed();
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's own back
                    // handling still runs after onBackKeyPressed.
                    return false;
                }
            });
        }
    }


}
