/*
 * Shows a dialog that collects a one-time password to link the user with a food partner, verifies
 * it through FoodService, and on success dismisses itself and opens the order review screen.
 * onCreateView binds the views and creates the CompositeSubscription. onActivityCreated then
 * fetches the service, wires the clicks, starts a 15-second wait animation and registers an SMS
 * broadcast receiver, so the subscriptions must exist before setupViews runs. An OTP reaches
 * verifyOtp either from the verify button or from OtpSmsReceiver, which takes the first digit
 * group of a matching SMS and submits it without user action. Every Rx subscription here is held
 * in subscriptions and released, with the receiver, in onDestroyView.
 */
package com.zalreto.activity.food.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.telephony.SmsMessage;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.activity.FoodRestaurantOrderReviewActivity;
import com.zalreto.activity.food.data.OtpRequest;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FoodOTPDialog extends BaseDialogFragment {
    public static final String TAG = FoodOTPDialog.class.getSimpleName();
    private static final String ARG_PARTNER = "partner";
    /**
     * Created in onCreateView rather than at declaration, so any method that adds to it before the
     * view exists would fail on null.
     */
    protected CompositeSubscription subscriptions;
    private ImageView topIcon;
    private TextView topTitle;
    private TextInputEditText otpEditText;
    private ImageView refreshArrow;
    private TextView processText;
    private TextView resendText;
    private JhampakView loadingView;
    private Button verifyButton;
    private FoodService otpService;
    /**
     * Set by newInstance and restored from the arguments in onCreate. It is the partner value sent
     * with both the verify and resend calls, and it drives the title and icon.
     */
    private String partner;
    /**
     * Non-null only between registerSmsReceiver and unregisterSmsReceiver. The null check there
     * depends on this.
     */
    private OtpSmsReceiver smsReceiver;

    public static FoodOTPDialog newInstance(String partner) {
        Bundle args = new Bundle();
        FoodOTPDialog fragment = new FoodOTPDialog();
        // The partner is also kept in the arguments bundle, so a fragment recreated by the
        // system after process death or a configuration change still has it.
        fragment.partner = partner;
        args.putString(ARG_PARTNER, partner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment recreated by the system is built through the no-arg constructor, so the
            // field set in newInstance is gone and must be read back from the arguments.
            partner = getArguments().getString(ARG_PARTNER);
        }
        setStyle(STYLE_NO_TITLE, R.style.FoodFilterOTPDialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity();
        View rootView = inflater.inflate(R.layout.food_otp_dialog_layout, container, false);

        topIcon = (ImageView) rootView.findViewById(R.id.food_otp_top_icon);
        topTitle = (TextView) rootView.findViewById(R.id.food_otp_top_title);
        otpEditText = (TextInputEditText) rootView.findViewById(R.id.food_otp_et);
        refreshArrow = (ImageView) rootView.findViewById(R.id.food_otp_refresh_arrow);
        processText = (TextView) rootView.findViewById(R.id.food_otp_process_text);
        resendText = (TextView) rootView.findViewById(R.id.food_otp_resend);
        loadingView = (JhampakView) rootView.findViewById(R.id.food_otp_loading_view);
        verifyButton = (Button) rootView.findViewById(R.id.food_verify_otp);

        // A fresh composite is made per view because onDestroyView unsubscribes the old one, and
        // an unsubscribed CompositeSubscription immediately unsubscribes anything later added to
        // it.
        subscriptions = new CompositeSubscription();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ADJUST_RESIZE shrinks the dialog window above the soft keyboard instead of letting the
        // keyboard overlap the input and button.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ZalretoApplication application = ZalretoApplication.getInstance();
        // Must be assigned before setupViews and the receiver, because verifyOtp and resendOtp
        // dereference it as soon as a click or SMS arrives.
        otpService = application.getNetworkComponent().getFoodService();

        setupViews();
        // The receiver is registered on the host activity, so unregistering must go through the
        // same activity.
        registerSmsReceiver();
    }

    private void setupViews() {
        // Only this one partner value, matched case-insensitively, swaps in a dedicated logo.
        // Other partners keep the layout's default icon.
        if ("SWIGGY".equalsIgnoreCase(partner)) {
            topIcon.setImageResource(R.drawable.swiggy_logo);
        }

        topTitle.setText(getString(R.string.food_one_time_connect) +
                CollectionUtils.formatTitle(partner));

        // getUserMobileNumber yields an empty string on any failure, in which case only the prefix
        // text is shown.
        processText.setText(getString(R.string.food_auto_detect) + getUserMobileNumber());
        resendText.setText(buildDidNotReceiveText());

        startCountdown();

        subscriptions.add(RxViews.clicks(verifyButton).subscribe(this::onVerifyClicked));
        subscriptions.add(RxViews.clicks(resendText).subscribe(this::onResendClicked));

        String eventName = getString(R.string.food_initiate_string);
        trackEvent(eventName);
    }

    private void onVerifyClicked(Void v) {
        String otp = otpEditText.getText().toString();

        // Blank input only shows an inline error. No request is sent and no event is tracked.
        if(CollectionUtils.isEmpty(otp)) {
            otpEditText.setError(getString(R.string.food_cannot_be_empty));
        } else {
            // Clears an error left over from an earlier empty submit before the request starts.
            otpEditText.setError(null);
            verifyOtp(otp);

            String eventName = getString(R.string.food_manually_verify);
            trackEvent(eventName);
        }
    }

    private void onResendClicked(Void v) {
        resendOtp();
    }

    /**
     * Does nothing when tracking is disabled. Every event shares category, screen, label and event
     * name and differs only in the action string passed in.
     */
    private void trackEvent(String eventName) {
        if(AppUtils.isTrackingEnabled()) {
            AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(getActivity());
            eventBuilder.setCategory("food")
                    .setScreen("food_cart_screen")
                    .setAction(eventName)
                    .setLabel(CollectionUtils.getAnalyticsLabel())
                    .setEventName(R.string.food_proceed_to_checkout_page_login);

            Analytics.track(eventBuilder);
        }
    }

    /**
     * Any exception in the lookup chain, for example no current user, is swallowed and yields an
     * empty string.
     */
    private String getUserMobileNumber() {
        String mobileNumber = "";
        try {
            mobileNumber = UserController.getInstance().getUser().getMobileNumber();
        } catch(Exception e) {
            // do nothing
        }

        return mobileNumber;
    }

    /**
     * The loading view shown here is hidden again in both onVerifySuccess and onVerifyError.
     */
    private void verifyOtp(String otp) {
        ViewUtils.show(loadingView);
        subscriptions.add(RxUtils.applySchedulers(otpService.verifyOtp(partner, new OtpRequest(otp)))
                .subscribe(this::onVerifySuccess, this::onVerifyError));
    }

    private void onVerifySuccess(ResponseBody response) {
        ViewUtils.hide(loadingView);
        openOrderReview();
    }

    /**
     * Only an HTTP 403 response produces user feedback, an invalid-OTP toast. Every other failure
     * just hides the loading view.
     */
    private void onVerifyError(Throwable e) {
        ViewUtils.hide(loadingView);
        if (e instanceof HttpException) {
            if (((HttpException) e).response() != null) {
                if (((HttpException) e).response().code() == 403) {
                    ZalretoApplication.getInstance().showToast(getString(R.string.toast_invalid_otp));
                }
            }
        }
    }

    /**
     * No loading view is shown for a resend, and the resend event is tracked as soon as the
     * request is issued, whatever its outcome.
     */
    private void resendOtp() {
        subscriptions.add(RxUtils.applySchedulers(otpService.resendOtp(partner))
                .subscribe(this::onResendSuccess, FoodOTPDialog::onResendError));

        String eventName = getString(R.string.food_resend);
        trackEvent(eventName);
    }

    private void onResendSuccess(ResponseBody response) {
        ZalretoApplication.getInstance().showToast(getString(R.string.toast_otp_resend_success));
    }

    /**
     * Static because it touches no instance state. It reports only an HTTP 403 response, through
     * the application-level toast.
     */
    private static void onResendError(Throwable e) {
        if (e instanceof HttpException) {
            if (((HttpException) e).response() != null) {
                if (((HttpException) e).response().code() == 403) {
                    ZalretoApplication.getInstance().showResourceToast(R.string.food_resend_otp_failed);
                }
            }
        }
    }

    /**
     * Builds a gray prompt followed by a red action word. Each span covers the full length of its
     * own string, so the two colors meet exactly at the join.
     */
    protected SpannableStringBuilder buildDidNotReceiveText() {
        SpannableStringBuilder clickDetailsSpan = new SpannableStringBuilder();

        String grayString = getString(R.string.food_didnot_receive_otp);
        SpannableString grayColorSpan = new SpannableString(grayString);
        grayColorSpan.setSpan(new ForegroundColorSpan(Color.GRAY), 0, grayString.length(), 0);
        clickDetailsSpan.append(grayColorSpan);

        String redString = getString(R.string.food_resent_string);
        SpannableString redColorSpan = new SpannableString(redString);
        redColorSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, redString.length(), 0);
        clickDetailsSpan.append(redColorSpan);

        return clickDetailsSpan;
    }

    // spins the refresh arrow while waiting 15 seconds for the OTP SMS
    private void startCountdown() {
        // The rotator animation keeps running until onCountdownFinished clears it.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotator);
        refreshArrow.startAnimation(anim);

        // Emits one value after 15 seconds, delivered on the main thread because the handler
        // touches views. If the view is destroyed first, onDestroyView unsubscribes it and the
        // handler never runs.
        subscriptions.add(RxUtils.observeOnMain(Observable.just(1)
                .delay(15, TimeUnit.SECONDS))
                .subscribe(this::onCountdownFinished));
    }

    private void onCountdownFinished(Integer pos) {
        refreshArrow.clearAnimation();
        // The manual-entry prompt appears only if the field is still empty, whether it was typed
        // into or filled by the SMS receiver.
        if(CollectionUtils.isEmpty(otpEditText.getText().toString())) {
            processText.setText(R.string.food_please_enter_manually);
        }
    }

    protected void registerSmsReceiver() {
        smsReceiver = new OtpSmsReceiver();
        // The system action broadcast for every incoming SMS. Filtering by sender happens later,
        // in handleSms.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }

    private void unregisterSmsReceiver() {
        if (null != smsReceiver) {
            getActivity().unregisterReceiver(smsReceiver);
            // Clearing the reference makes a repeated call skip the unregister.
            smsReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterSmsReceiver();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void openOrderReview() {
        // The dialog is dismissed before the next screen is started.
        dismiss();
        startActivity(new Intent(getActivity(), FoodRestaurantOrderReviewActivity.class));
    }

    /**
     * An inner class so it can reach otpEditText, verifyOtp and trackEvent of the enclosing
     * dialog.
     */
    protected class OtpSmsReceiver extends BroadcastReceiver {
        public OtpSmsReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (null != extras) {
                try {
                    // The pdus extra holds raw PDUs. A long SMS arrives as several PDUs, and each
                    // is decoded and checked on its own, so every part goes through handleSms
                    // separately.
                    Object[] pdus = (Object[]) extras.get("pdus");
                    if (null != pdus) {
                        for (int i = 0; i < pdus.length; i++) {
                            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String sender = sms.getDisplayOriginatingAddress();
                            String body = sms.getDisplayMessageBody();
                            if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(body)) {
                                handleSms(sender, body);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Cast or decoding failures are logged and not rethrown, so a malformed
                    // broadcast does not crash the receiver.
                    Logger.logException(TAG, getString(R.string.food_exception_reading_otp), e);
                }
            }
        }

        private void handleSms(@NonNull String sender, @NonNull String body) {
            // Sender matching is a lowercase substring check against one fixed keyword, so only
            // messages from that sender trigger extraction.
            if (sender.toLowerCase().contains("swiggy")) {
                extractOtp(body);
            }
        }

        // takes the first group of digits in the message as the OTP
        private void extractOtp(String message) {
            // Non-digit runs become single spaces, then the string is trimmed and split. For
            // example, "Code 4821, valid 10 min" becomes " 4821 10 ", then "4821 10", giving
            // ["4821","10"], and "4821" is used. A body with no digits trims to "" and splits to
            // [""], which the isEmpty check on element 0 rejects.
            List<String> messageList = Arrays.asList(message.replaceAll("[^0-9]+", " ").trim().split(" "));
            if (messageList.size() > 0 && !CollectionUtils.isEmpty(messageList.get(0))) {
                otpEditText.setText(messageList.get(0));
                // The OTP is submitted immediately after it is written into the field, without
                // waiting for the verify button.
                verifyOtp(messageList.get(0));

                String eventName = getString(R.string.food_autoread_otp);
                trackEvent(eventName);
            } else {
                Log.e("orderapp", getString(R.string.food_otp_not_found));
            }
        }
    }
}
