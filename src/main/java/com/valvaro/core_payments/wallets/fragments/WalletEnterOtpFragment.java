/*
 * Drives the one-time-password step of linking an external wallet: it asks the wallet API to send
 * an OTP, then takes the code either from an incoming SMS or from the user, and sends it to the
 * API for validation. onCreateView reads the arguments set by newInstance, registers the SMS
 * receiver and calls resetUi, which requests the OTP and binds the input, submit, resend and
 * change-number controls. A one-second counter moves the screen from the RequestingOtp stage to
 * ManualOtp after 15 ticks. Only in ManualOtp can the submit button become enabled. A SUCCESS from
 * validation opens a deep link, posts WALLET_LINKED and finishes the activity. All Rx
 * subscriptions added to the shared CompositeSubscription are released in onDestroy.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.authentication.sms.SmsOtpReceiver;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.WalletLinkResponse;
import com.valvaro.core_payments.wallets.WalletOtpRequest;
import com.valvaro.core_payments.wallets.WalletPaymentRequest;
import com.valvaro.core_payments.wallets.api.WalletApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import rx.Subscription;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class WalletEnterOtpFragment extends BaseFragment {

    /**
     * Log tag shared by every Logger call in this class.
     */
    private final String TAG = WalletEnterOtpFragment.class.getName();
    private SmoothProgressBar progressBar;
    JhampakView loader;
    private TextView otpStateText;
    Button submitButton;
    com.zalreto.view.EditText otpInput;
    private TextView sentOtpText;
    private TextView mobileNumberText;
    private RelativeLayout resendLayout;
    private RelativeLayout changeNumberLayout;
    private RelativeLayout footerButtonLayout;
    View otpUnderline;
    private ErrorView errorView;
    private WalletApi walletApi;
    /**
     * Current stage; setStage only moves it forward, so code that must go back to RequestingOtp
     * assigns this field directly.
     */
    OtpStage stage = OtpStage.RequestingOtp;
    private int walletId;
    private String title;
    private String mobileNo;
    private String walletMcgid;
    /**
     * Set only by the ManualOtp stage and cleared by resetUi; the submit-enable stream reads it on
     * every text change.
     */
    boolean manualOtpEnabled;
    private SmsOtpReceiver smsReceiver;
    /**
     * Written to by the SmsOtpReceiver built in registerSmsReceiver and read by
     * subscribeAutoReadOtp, so an OTP found in an SMS flows straight into submitOtp.
     */
    protected rx.subjects.PublishSubject<String> otpSubject = rx.subjects.PublishSubject.create();
    private View mainContent;
    private EventBus eventBus;
    /**
     * Created anew in each onCreateView; request, click and countdown subscriptions are added here
     * so onDestroy can release them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private String deepLinkBase = "exampleapp://app.example/user/wallets/";

    public WalletEnterOtpFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the four values under the keys "id", "title", "mobile_no" and "wallet_mcgid", which
     * onCreateView reads back unchanged.
     */
    public static WalletEnterOtpFragment newInstance(String walletName, int walletRequestId, String mobileNo, String walletMcgid) {
        WalletEnterOtpFragment fragment = new WalletEnterOtpFragment();
        Bundle args = new Bundle();
        args.putInt("id", walletRequestId);
        args.putString("title", walletName);
        args.putString("mobile_no", mobileNo);
        args.putString("wallet_mcgid", walletMcgid);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tz_fragment_wallet_enter_otp, container, false);
        // Every view is looked up before any binding runs, because resetUi and the bind methods
        // dereference these fields right away.
        otpStateText = (TextView) view.findViewById(R.id.otp_state);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        otpInput = (com.zalreto.view.EditText) view.findViewById(R.id.enter_otp);
        sentOtpText = (TextView) view.findViewById(R.id.sent_otp_text);
        mobileNumberText = (TextView) view.findViewById(R.id.mobile_number);
        resendLayout = (RelativeLayout) view.findViewById(R.id.resend_layout);
        changeNumberLayout = (RelativeLayout) view.findViewById(R.id.change_number_layout);
        footerButtonLayout = (RelativeLayout) view.findViewById(R.id.footer_button_layout);
        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress_bar_animation);
        loader = (JhampakView) view.findViewById(R.id.loader);
        otpUnderline = view.findViewById(R.id.otp_under_line);
        errorView = (ErrorView) view.findViewById(R.id.otp_error_view);
        mainContent = view.findViewById(R.id.main_content);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions = new rx.subscriptions.CompositeSubscription();

        walletApi = PaymentModule.getInstance().component().walletApi();
        // walletId must be read before registerSmsReceiver, which chooses the SMS sender from it.
        walletId = getArguments().getInt("id");
        title = getArguments().getString("title");
        mobileNo = getArguments().getString("mobile_no");
        walletMcgid = getArguments().getString("wallet_mcgid");
        registerSmsReceiver();
        bindErrorRetry();
        // The SMS reader is subscribed before resetUi fires the OTP request, so a fast SMS reply
        // is not missed.
        subscribeAutoReadOtp();
        resetUi();
        return view;
    }

    /**
     * Restarts the flow: the manual gate is closed, the footer is hidden and the progress bar is
     * shown, then a new OTP request and countdown start and the controls are bound again. Resend
     * and error retry both come back through here.
     */
    final void resetUi() {
        manualOtpEnabled = false;

        loader.setVisibility(View.GONE);
        footerButtonLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        sentOtpText.setText(title + getString(R.string.tz_otp_mobile_number));
        // The stored mobile number is shown with a fixed country-code prefix.
        mobileNumberText.setText("+91 " + mobileNo);

        requestOtp();
        startManualOtpCountdown();
        bindEditorAction();
        bindOtpTextChanges();
        bindSubmitClicks();
        bindResendClicks();
        bindChangeNumberClicks();
    }

    private void bindErrorRetry() {
        // Taps on the error view's retry button within one second of the previous accepted tap are
        // dropped by throttleFirst.
        com.jakewharton.rxbinding.view.RxView.clicks(errorView.retryButton)
                .throttleFirst(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Assigned directly because setStage refuses to move from ManualOtp (id 5)
                    // back to RequestingOtp (id 1).
                    stage = OtpStage.RequestingOtp;
                    loader.setVisibility(View.VISIBLE);
                    resetUi();
                });
    }

    private void bindResendClicks() {
        // Resend taps are throttled to one per two seconds before the flow is reset.
        Subscription resendClicks = com.jakewharton.rxbinding.view.RxView.clicks(resendLayout)
                .throttleFirst(2, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Same direct reset as in the retry handler, needed for the same reason:
                        // setStage would ignore it.
                        stage = OtpStage.RequestingOtp;
                        resetUi();
                    }
                });
        subscriptions.add(resendClicks);
    }

    private void bindChangeNumberClicks() {
        Subscription changeNumberClicks = com.jakewharton.rxbinding.view.RxView.clicks(changeNumberLayout)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                        // Packs the current wallet details into request data for the screen that
                        // enters a number.
                        WalletRequestOtpFragment.OtpRequestData requestData = new WalletRequestOtpFragment.OtpRequestData();

                        requestData.otp = mobileNo;
                        requestData.requestId = walletId;
                        requestData.title = title;
                        requestData.walletMcgid = walletMcgid;

                        // The data is wrapped with index 100 and posted on the UI event bus;
                        // nothing here changes this fragment's own state.
                        IndexedValue indexedValue = new IndexedValue<>(100, requestData);

                        eventBus.post(getUiEventBus(), indexedValue);
                    }
                });

        subscriptions.add(changeNumberClicks);
    }

    /**
     * RxTextView.textChanges emits the current text on subscribe and then on each edit; two
     * subscribers share it.
     */
    private void bindOtpTextChanges() {
        rx.Observable<CharSequence> otpText = RxTextView.textChanges(otpInput);

        // Submit is enabled only when the text has at least 4 characters and the manual stage is
        // active. With "123" it is false; with "1234" it is true once manualOtpEnabled is set, and
        // focus then moves to the button.
        otpText.map(text -> text.length() >= 4 && manualOtpEnabled)
                .subscribe(enabled -> {
                    submitButton.setEnabled(enabled);
                    if (enabled) {
                        submitButton.requestFocus();
                    }
                });

        // The underline is tinted blue while there is any text and grey when the field is empty.
        otpText.subscribe(text -> {
            if (text.length() > 0) {
                otpUnderline.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.aqua_blue));
            } else {
                otpUnderline.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_underline));
            }
        });
    }

    /**
     * Handles the keyboard's Done or Next action: non-empty text is submitted, empty text shows
     * the hint as a toast.
     */
    private void bindEditorAction() {
        otpInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                try {
                    // Any other action returns false so the system handles it, while Done and Next
                    // return true to consume it.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {

                        if (!TextUtils.isEmpty(otpInput.getText().toString())) {
                            submitOtp(otpInput.getText().toString());
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_wallet_otp_hint));
                        }
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    // Exceptions while submitting are logged, and the action still counts as
                    // consumed.
                    Logger.logError(TAG, e);
                }
                return true;
            }
        });
    }

    private void bindSubmitClicks() {
        // The filter drops clicks while the button is disabled; accepted clicks are throttled to
        // one per second, recorded as a manual-submit analytics event, and then submitted.
        Subscription submitSubscription = com.jakewharton.rxbinding.view.RxView.clicks(submitButton)
                .filter(aVoid -> submitButton.isEnabled())
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    logOtpManualSubmitEvent();
                    submitOtp(otpInput.getText().toString());
                });
        subscriptions.add(submitSubscription);
    }

    /**
     * Builds a self-feeding counter: each value goes through the subject, is delayed one second,
     * and the handler pushes the next number back in.
     */
    private void startManualOtpCountdown() {

        rx.subjects.PublishSubject<Integer> monitor = rx.subjects.PublishSubject.create();

        // Counts up once a second; at 15 the user is asked to type the OTP manually
        Subscription countdown = monitor
                .delay(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        // When count reaches 15, roughly 15 seconds after the kickstart, the stage
                        // switches to ManualOtp and the subject is completed. The onNext that
                        // follows is then ignored by the completed PublishSubject, so counting
                        // stops.
                        switch (count) {
                            case 15:
                                setStage(OtpStage.ManualOtp);
                                monitor.onCompleted();
                                break;
                        }
                        monitor.onNext(count + 1);
                    }
                });
        subscriptions.add(countdown);
        monitor.onNext(1); // kickstart it
    }

    /**
     * The ids give the stages an order that setStage compares, so the screen cannot fall from
     * ManualOtp back to RequestingOtp through setStage.
     */
    private enum OtpStage {
        RequestingOtp(1),
        ManualOtp(5);
        private int id;

        OtpStage(int id) {
            this.id = id;
        }
    }

    /**
     * Ignores any stage whose id is lower than the current one. From ManualOtp (5), a call with
     * RequestingOtp (1) returns early, because 5 > 1.
     */
    private void setStage(OtpStage stage) {
        if (this.stage.id > stage.id) {
            return;
        }

        this.stage = stage;

        switch (stage) {
            case RequestingOtp:
                otpStateText.setText(getString(R.string.tz_requesting_otp));
                break;
            case ManualOtp:
                // The text-change stream only reacts to edits, so enableSubmitIfValid checks text
                // typed before this point. Then the footer is shown and the progress bar hidden.
                manualOtpEnabled = true;
                enableSubmitIfValid();
                otpStateText.setText(R.string.tz_food_please_enter_manually);
                footerButtonLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Only enables the button; it never disables it. A length under 4 leaves the current state as
     * it is.
     */
    private void enableSubmitIfValid() {
        if (otpInput.getText().toString().length() >= 4) {
            submitButton.setEnabled(true);
        }
    }

    protected void registerSmsReceiver() {
        // The SMS sender the receiver listens for depends on walletId: 2, 3 and 4 each get their
        // own value, and any other id falls back to the first one.
        String sender = "OLA_MONEY";
        if (walletId == 3)
            sender = "FREECHARGE";
        else if (walletId == 4)
            sender = "MOBIKWIK";
        else if (walletId == 2)
            sender = "PAYTM_WALLET";
        smsReceiver = new SmsOtpReceiver(sender, otpSubject);
        IntentFilter smsFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The receiver is tied to the host activity and stays registered until
        // unregisterSmsReceiver runs in onDestroy.
        getActivity().registerReceiver(smsReceiver, smsFilter);
    }

    /**
     * The null check and reset make a second call a no-op, so the activity never unregisters the
     * same receiver twice.
     */
    protected void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    // Whenever the enter otp screen would be displayed, this call will be made
    public void requestOtp() {

        // On the first pass this shows the requesting text. After a resend, the stage has already
        // been forced back to RequestingOtp, so the text is shown again.
        setStage(OtpStage.RequestingOtp);

        final WalletPaymentRequest request = new WalletPaymentRequest();
        // No order is involved at this step, so orderId is sent as 0; the phone, wallet id and
        // mcgid come from the fragment arguments.
        request.orderId = 0L;
        request.phone = mobileNo;
        request.walletId = walletId;
        request.mcgid = walletMcgid;

        // If walletApi is null, nothing is sent and the screen stays in its requesting state.
        if (walletApi != null) {

            Subscription generateSubscription = walletApi.generateOtp(request).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<WalletLinkResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.logError(TAG, t);
                            showError(t);

                            // Network failures (IOException) set error type 1 on the error view
                            // and any other failure sets type 0. showError has already hidden the
                            // main content.
                            if (t instanceof IOException)
                                errorView.setErrorType(1);
                            else
                                errorView.setErrorType(0);

                        }

                        @Override
                        public void onNext(WalletLinkResponse deleteResponse) {
                            // Any response restores the content, and a non-null response whose
                            // status is not SUCCESS also shows a generic error toast. A null
                            // response only restores the content.
                            showContent();

                            if (deleteResponse != null && !"SUCCESS".equals(deleteResponse.status)) {
                                ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_deals_something_went_wrong));
                            }
                        }

                    });
            subscriptions.add(generateSubscription);
        }
    }

    private void subscribeAutoReadOtp() {
        // The subject gets OTPs from the SMS receiver; results are handled on the main thread
        // because they touch views.
        Subscription otpReaderSubscription = otpSubject.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String otp) {
                        logOtpAutoReadEvent();

                        // Filling the field also triggers the text-change streams, which updates
                        // the underline colour and the submit state.
                        otpInput.setText(otp);
                        submitOtp(otp);
                    }
                });

        subscriptions.add(otpReaderSubscription);
    }

    /**
     * Shows the loader, then sends the OTP with the same phone, wallet id and mcgid used for the
     * request, again with orderId 0.
     */
    public void submitOtp(String otpValue) {
        loader.setVisibility(View.VISIBLE);
        final String otp = otpValue;
        Logger.log(TAG, "submit otp called");

        if (walletApi != null) {
            final WalletOtpRequest otpRequest = new WalletOtpRequest();
            otpRequest.otp = otp;
            otpRequest.phone = mobileNo;
            otpRequest.walletId = walletId;
            otpRequest.orderId = 0L;
            otpRequest.mcgId = walletMcgid;

            Subscription sb = walletApi.validateOtp(otpRequest).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<WalletLinkResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable t) {
                            // The loader is hidden on failure so the user can try again; the error
                            // toast does not say what went wrong.
                            loader.setVisibility(View.GONE);
                            Logger.logError(TAG, t);
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_wallet_otp_error_msg));
                        }

                        @Override
                        public void onNext(WalletLinkResponse walletLinkResponse) {
                            loader.setVisibility(View.GONE);
                            Logger.log(TAG, "================status: " + walletLinkResponse.status + " message: " + walletLinkResponse.message);
                            // Only an exact "SUCCESS" status counts as linked; any other status,
                            // including null, shows the OTP error toast and keeps the screen open.
                            if ("SUCCESS".equals(walletLinkResponse.status)) {
                                logOtpSuccessEvent();

                                // The link is the base path followed by walletId, a slash and
                                // walletMcgid. For example, walletId 3 and mcgid "abc" end in
                                // "3/abc".
                                DeepLinkRouter.resolveUrlIntent(deepLinkBase + walletId + "/" + walletMcgid)
                                        .performAction(getActivity());
                                eventBus.post(EventKeys.WALLET_LINKED, "");
                                // The activity is finished after the deep link and the
                                // WALLET_LINKED post have been sent, so the user does not come
                                // back to this screen.
                                getActivity().finish();
                            } else {
                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_wallet_otp_error_msg));
                            }
                        }

                    });
            subscriptions.add(sb);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSmsReceiver();
        NetworkModule.unsubscribe(subscriptions);
    }

    /**
     * Swaps the main content for the error view; showContent is its reverse, and both hide the
     * loader.
     */
    private void showError(Throwable throwable) {
        Logger.logException(throwable);
        loader.setVisibility(View.GONE);
        mainContent.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        loader.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }


    /**
     * Sends a wallet_center analytics click, labelled with the wallet title, when an OTP came from
     * SMS.
     */
    private void logOtpAutoReadEvent() {
        Logger.log(TAG, "logOtpAutoReadEvent clicked:  ===" + title);

        Context context = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet_otp_autoread)
                .setEventLabel(title);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends a wallet_center analytics click, labelled with the wallet title, when the user presses
     * submit.
     */
    final void logOtpManualSubmitEvent() {
        Logger.log(TAG, "logOtpManualSubmitEvent clicked:  ===" + title);

        Context context = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet_otp_manually_next)
                .setEventLabel(title);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends a wallet_center analytics click, labelled with the wallet title, after validation
     * returns SUCCESS.
     */
    private void logOtpSuccessEvent() {
        Logger.log(TAG, "logOtpSuccessEvent clicked:  ===" + title);

        Context context = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet_otp_success)
                .setEventLabel(title);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
