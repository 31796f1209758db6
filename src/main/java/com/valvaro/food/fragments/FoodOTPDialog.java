/*
 * Collects a one-time password to connect the user's account with a food provider. It verifies the
 * code through FoodApiService, offers a resend once a 15-second timer has run, and auto-fills
 * codes read from incoming SMS whose sender contains "swiggy". newInstance stores the provider and
 * the flag in the arguments, onCreate reads them back, onCreateView inflates the views and creates
 * the subscription set, and onActivityCreated fetches the service, runs setUp and registers the
 * SMS receiver. A successful verification either dismisses the dialog and reports to the host
 * FoodCartActivity, or opens the order review. onDestroyView unregisters the receiver and disposes
 * all subscriptions.
 */
package com.valvaro.food.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Telephony;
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
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodRestaurantOrderReviewActivity;
import com.valvaro.food.base.LoadingView;
import com.valvaro.food.data.OtpRequest;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FoodOTPDialog extends BaseDialogFragment {

    private static final String VERIFY_BUTTON_FLAG_KEY = "verify_button_flag_key";
    private static final String PROVIDER_KEY = "provider_key";
    public static final String TAG = FoodOTPDialog.class.getSimpleName();
    /**
     * Created in onCreateView and disposed in onDestroyView. Every request, timer and click
     * subscription is added to it.
     */
    protected CompositeSubscription subscriptions;
    public FoodApiService otpService;
    private ImageView topIcon;
    private TextView topTitle;
    TextInputEditText otpInput;
    ImageView refreshArrow;
    TextView processText;
    TextView resendText;
    JhampakView loadingView;
    private String provider;
    private Button verifyButton;
    private SmsReceiver smsReceiver;
    /**
     * Current click subscription on resendText. setUp and each timer tick replace it, and
     * resendOtp removes it so that taps are ignored until the timer rebinds it.
     */
    Subscription resendSubscription;
    /**
     * Read from the arguments. It decides whether a successful verification dismisses the dialog
     * or opens the order review, and whether onDismiss reports to the cart activity.
     */
    boolean verifyButtonFlag;
    /**
     * Requires the host activity to be a FoodCartActivity, because onCreateView casts it to that
     * type.
     */
    private LoadingView cartActivity;
    /**
     * Stays true unless a verification succeeds while verifyButtonFlag is set. onDismiss passes it
     * to setProgressVisible.
     */
    boolean proceed = true;

    /**
     * provider is kept in the arguments so that it survives when the fragment is recreated.
     */
    public static FoodOTPDialog newInstance(String provider, boolean val) {
        Bundle args = new Bundle();
        args.putBoolean(VERIFY_BUTTON_FLAG_KEY, val);
        args.putString(PROVIDER_KEY, provider);
        FoodOTPDialog foodOTPDialog = new FoodOTPDialog();
        foodOTPDialog.provider = provider;
        foodOTPDialog.setArguments(args);
        return foodOTPDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_TITLE;
        int theme = R.style.FoodFilterOTPDialog;
        setStyle(style, theme);
        // Both values are taken from the arguments, because a fragment recreated by the framework
        // does not keep the field set in newInstance.
        verifyButtonFlag = getArguments().getBoolean(VERIFY_BUTTON_FLAG_KEY);
        provider = getArguments().getString(PROVIDER_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity();
        final int layout = R.layout.tz_food_otp_dialog_layout;
        View view = inflater.inflate(layout, container, false);
        if (getActivity() != null) {
            cartActivity = ((FoodCartActivity) getActivity());
        }
        topIcon = (ImageView) view.findViewById(R.id.food_otp_top_icon);
        topTitle = (TextView) view.findViewById(R.id.food_otp_top_title);
        otpInput = (TextInputEditText) view.findViewById(R.id.food_otp_et);
        refreshArrow = (ImageView) view.findViewById(R.id.food_otp_refresh_arrow);
        processText = (TextView) view.findViewById(R.id.food_otp_process_text);
        resendText = (TextView) view.findViewById(R.id.food_otp_resend);
        loadingView = (JhampakView) view.findViewById(R.id.food_otp_loading_view);
        verifyButton = (Button) view.findViewById(R.id.food_verify_otp);
        subscriptions = new CompositeSubscription();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_RESIZE makes the dialog window shrink when the keyboard opens, which keeps the
        // OTP field and buttons in view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The service must exist before setUp, since the verify and resend handlers call it. The
        // SMS receiver is registered last, once the views and the service are ready.
        otpService = FoodApplication.getInstance().component().foodApiService();
        setUp();
        registerSmsReceiver();
    }

    /**
     * Method for initial set ups.
     */
    private void setUp() {
        // Only the provider "SWIGGY", in any letter case, swaps the top icon. Other providers keep
        // the icon from the layout.
        if ("SWIGGY".equalsIgnoreCase(provider)) {
            topIcon.setImageResource(R.drawable.tz_swiggy_logo);
        }


        // StringUtils.toTitleCase is called with the provider.
        topTitle.setText(getString(R.string.tz_food_one_time_connect) + StringUtils.toTitleCase(provider));

        //update UI and start timer
        showAutoDetectText();

        //on otp submission
        subscriptions.add(ViewObservables.throttledClicks(verifyButton)
                .subscribe(v -> {
                    String otp = otpInput.getText().toString();
                    // Blank input shows an error and sends nothing. Otherwise the error is
                    // cleared, the code is verified and a manual-verify event is tracked.
                    if (StringUtils.isBlank(otp)) {
                        otpInput.setError(getString(R.string.tz_food_cannot_be_empty));
                    } else {
                        otpInput.setError(null);
                        verifyOtp(otp);
                        trackScreenEvent(getString(R.string.tz_food_manually_verify));
                    }
                }));

        //On resend OTP button click
        resendSubscription = ViewObservables.throttledClicks(resendText)
                .subscribe(v -> resendOtp());
        subscriptions.add(resendSubscription);

        String initiate = getString(R.string.tz_food_initiate_string);
        trackScreenEvent(initiate);
    }

    final void resendOtp() {
        Logger.debug(TAG, "resend OTP clicked");
        resendText.setText(R.string.tz_food_otp_sent);
        // The click subscription is dropped so that further taps do nothing until startTimer binds
        // a new one 15 seconds later. showAutoDetectText then restarts that timer.
        resendSubscription.unsubscribe();
        subscriptions.remove(resendSubscription);
        showAutoDetectText();
        //request to server
        requestResendOtp();
    }

    private void showAutoDetectText() {
        // getUserMobileNumber returns an empty string on failure, so the prompt is then shown
        // without a number.
        processText.setText(getString(R.string.tz_food_auto_detect) + getUserMobileNumber());

        startTimer();
    }

    private void trackScreenEvent(String desc1) {
        // Events are sent only when AppUtils.isMobileEndsWith4Check() is true, and otherwise this
        // method does nothing.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder orderClick = new ClickEvents.EventBuilder(getActivity());
            orderClick.setEventCategory("food").setScreen("food_cart_screen").setDesc1(desc1).setContent(FoodUtils.getFoodSegmentContentId()).setEventDescFromResource(R.string.tz_food_proceed_to_checkout_page_login);
            ClickEvents.sendBasicClick(orderClick);
        }
    }

    private String getUserMobileNumber() {
        String mobile = "";

        // Any exception, including missing user info, leaves mobile as the empty string.
        try {
            mobile = UserManager.getInstance().getUserInfo().getMobileNumber();
        } catch (Exception e) {
            //do nothing.
        }
        return mobile;
    }

    final void verifyOtp(final String otp) {
        ViewUtils.show(loadingView);
        // The loader stays visible until either callback hides it. The request goes through the
        // shared main-thread schedulers and the network error transformer.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(otpService.verifyOtp(provider, new OtpRequest(otp)))
                .compose(NetworkModule.errorTransformer())
                .subscribe(response -> {
                    ViewUtils.hide(loadingView);
                    // For example, with the flag true, proceed becomes false, the dialog dismisses
                    // and onDismiss calls setProgressVisible(false). With the flag false, the
                    // order review opens.
                    if (verifyButtonFlag) {
                        proceed = false;
                        dismissAllowingStateLoss();
                    } else {
                        openOrderReview();
                    }
                }, throwable -> {
                    ViewUtils.hide(loadingView);
                    // Only an HTTP 403 that has a response shows the invalid-OTP toast. Any other
                    // error just hides the loader.
                    if (throwable instanceof retrofit2.adapter.rxjava.HttpException && ((retrofit2.adapter.rxjava.HttpException) throwable).response() != null && ((retrofit2.adapter.rxjava.HttpException) throwable).response().code() == 403) {
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_invalid_otp));
                    }
                }));
    }

    /**
     * Method to handle call failure for resend otp.
     */
    static void onResendFailed(Throwable throwable) {
        Logger.debug(TAG, "resend OTP failed");
        if (throwable instanceof retrofit2.adapter.rxjava.HttpException && ((retrofit2.adapter.rxjava.HttpException) throwable).response() != null && ((retrofit2.adapter.rxjava.HttpException) throwable).response().code() == 403) {
            ZalretoApplication.getInstance().showToast(R.string.tz_food_resend_otp_failed);
        }
    }

    private void requestResendOtp() {
        // The success toast appears when the server answers, while the resend event below is
        // tracked as soon as the request is issued.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(otpService.resendOtp(provider))
                .compose(NetworkModule.errorTransformer())
                .subscribe(response -> ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_otp_resend_success)),
                        FoodOTPDialog::onResendFailed));
        String resend = getString(R.string.tz_food_resend);
        trackScreenEvent(resend);
    }

    /**
     * Method to get Resend OTP spannable text.
     */
    protected SpannableStringBuilder buildResendText() {
        // Builds a grey "did not receive" prompt followed by red resend text. The timer puts it
        // into resendText once it fires.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String didNotrecvStr = getString(R.string.tz_food_didnot_receive_otp);
        SpannableString ss1 = new SpannableString(didNotrecvStr);
        ss1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, didNotrecvStr.length(), 0);
        ssb.append(ss1);

        String mobileNumber = getString(R.string.tz_food_resent_string);
        SpannableString ss2 = new SpannableString(mobileNumber);
        ss2.setSpan(new ForegroundColorSpan(Color.RED), 0, mobileNumber.length(), 0);
        ssb.append(ss2);
        return ssb;
    }

    /**
     * Timer to show button to resend OTP.
     */
    private void startTimer() {
        //start rotating refresh arrow
        Animation rotator = AnimationUtils.loadAnimation(getActivity(), R.anim.tz_rotator);
        refreshArrow.startAnimation(rotator);
        //show button after 15 sec.
        subscriptions.add(ObservableSchedulers.applyIoSubscribeMainObserve(Observable.just(1).delay(15, TimeUnit.SECONDS))
                .subscribe(tick -> {
                    refreshArrow.clearAnimation();
                    resendText.setText(buildResendText());
                    // The new subscription is stored as resendSubscription so that the next
                    // resendOtp can unsubscribe and remove it.
                    resendSubscription = ViewObservables.throttledClicks(resendText).subscribe(v -> resendOtp());
                    subscriptions.add(resendSubscription);
                    // The prompt switches to "enter manually" only if the user has not already
                    // typed something.
                    if (StringUtils.isBlank(otpInput.getText().toString())) {
                        processText.setText(R.string.tz_food_please_enter_manually);
                    }
                }));
    }

    protected void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Registered on the host activity, so unregisterSmsReceiver must use the same activity.
        getActivity().registerReceiver(smsReceiver, filter);
    }


    private void unregisterSmsReceiver() {
        // The null check and the reset make repeated calls do nothing after the first.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterSmsReceiver();
        NetworkModule.disposeSubscription(subscriptions);
    }

    final void openOrderReview() {
        // The dialog is dismissed first, and then the review screen is started from the same
        // activity.
        dismiss();
        startActivity(new Intent(getActivity(), FoodRestaurantOrderReviewActivity.class));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only in flag mode does the cart activity learn the outcome, with proceed false after a
        // successful verification and true otherwise.
        if (verifyButtonFlag) {
            cartActivity.setProgressVisible(proceed);
        }
    }

    protected class SmsReceiver extends BroadcastReceiver {

        public SmsReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    // The "pdus" extra holds one raw PDU byte array per message part, and each
                    // part is parsed and checked separately.
                    Object[] pdusObj = (Object[]) bundle.get("pdus");
                    if (pdusObj != null) {
                        for (int i = 0; i < pdusObj.length; i++) {
                            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                            String sender = sms.getDisplayOriginatingAddress();
                            String body = sms.getDisplayMessageBody();

                            // Parts with an empty sender or body are skipped.
                            if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(body)) {
                                processSmsFromSender(sender, body);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure while reading the message is logged here and not rethrown.
                    Logger.error(TAG, getString(R.string.tz_food_exception_reading_otp), e);
                }
            }
        }

        /**
         * Method to verify if SMS if from Swiggy
         */
        private void processSmsFromSender(@NonNull String sender, @NonNull String body) {
            // Case-insensitive substring match on the sender, so any sender name containing
            // "swiggy" qualifies.
            if (sender.toLowerCase().contains("swiggy")) {
                extractAndFillOtp(body);
            }
        }

        private void extractAndFillOtp(String body) {
            // Keeps the first run of digits. For example, "Your OTP is 4821. Valid 10 min" becomes
            // " 4821 10 " after the replace, "4821 10" after trim, and ["4821","10"] after split,
            // so "4821" is used.
            String[] bodySplit = body.replaceAll("[^0-9]+", " ").trim().split(" ");
            List<String> bodyList = Arrays.asList(bodySplit);
            // A body with no digits trims to "" and splits to [""], so the blank check sends it to
            // the error log instead.
            if (bodyList.size() > 0 && !StringUtils.isBlank(bodyList.get(0))) {
                // The code is filled in and verified at once, without waiting for the verify
                // button.
                otpInput.setText(bodyList.get(0));
                verifyOtp(bodyList.get(0));
                String auto = getString(R.string.tz_food_autoread_otp);
                trackScreenEvent(auto);
            } else {
                Log.e("FoodApp", getString(R.string.tz_food_otp_not_found));
            }

        }
    }
}
