/*
 * Collects a mobile number for one wallet and posts it, as an OtpRequestData event, on the app's
 * shared event bus. newInstance stores the wallet's id, logo URL, name and walletMcgid under
 * bundle keys that onCreateView reads back. onCreateView then inflates the layout, fills in the
 * logo, the details text and the user's current number, and wires the keyboard, text and click
 * streams. The Done key and the Next button both end in submitOtp, which logs an analytics click
 * and posts the data. Click and animation subscriptions share one CompositeSubscription, which is
 * disposed in onDestroy.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.core_payments.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WalletRequestOtpFragment extends BaseFragment {

    private final String logTag = WalletRequestOtpFragment.class.getName();
    /**
     * These fields are filled from the fragment arguments in onCreateView. requestId, title and
     * walletMcgid are copied into every OtpRequestData that gets posted.
     */
    private String logoUrl;
    private int requestId;
    private String title;
    private String walletMcgid;
    private ImageView logoView;
    private TextView detailsView;
    /**
     * These views are package-visible and assigned in onCreateView, so they are null until the
     * view has been inflated.
     */
    EditText mobileNoInput;
    Button nextButton;
    View mobileUnderline;
    TextView errorText;

    private EventBus eventBus;
    /**
     * A new one is created on every onCreateView and disposed in onDestroy. The Next-click stream
     * and each shake animation are added to it.
     */
    private CompositeSubscription subscriptions;

    /**
     * The keys id, url, title and wallet_mcgid must match the ones onCreateView reads. A missing
     * key comes back as 0 or null.
     */
    public static WalletRequestOtpFragment newInstance(
            int id, String url, String walletName, String walletMcgid) {

        final WalletRequestOtpFragment fragment = new WalletRequestOtpFragment();

        final Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("url", url);
        args.putString("title", walletName);
        args.putString("wallet_mcgid", walletMcgid);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.tz_fragment_wallet_request_otp,
                container, false);

        // This must exist before bindNextButtonClicks and shakeView add subscriptions to it, and
        // both run after this line.
        subscriptions = new CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();

        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance.
        requestId = getArguments().getInt("id");
        logoUrl = getArguments().getString("url");
        title = getArguments().getString("title");
        walletMcgid = getArguments().getString("wallet_mcgid");

        logoView = (ImageView) v.findViewById(R.id.wallet_logo);
        detailsView = (TextView) v.findViewById(R.id.wallet_details_text);
        mobileNoInput = (EditText) v.findViewById(R.id.mobile_no);
        nextButton = (Button) v.findViewById(R.id.next_button);
        mobileUnderline = v.findViewById(R.id.mobile_no_underline);
        errorText = (TextView) v.findViewById(R.id.error_text);

        // The wallet name is placed into the details string resource before it is shown.
        String walletDetailsString = getString(R.string.tz_wallet_details_string);
        String walletDetails = String.format(walletDetailsString, title);
        walletDetails = String.format(walletDetails);

        Logger.log(logTag, "walletDetails: " + walletDetails);
        detailsView.setText(walletDetails);

        Logger.log(logTag, "logoUrl: " + logoUrl);
        // load logo
        String bucket = AppUtils.getDensityBucket(getActivity());
        // The logo URL is built as base plus underscore plus density bucket plus .png. For
        // example, a base of .../logo with bucket xhdpi loads .../logo_xhdpi.png.
        Glide.with(getActivity())
                .load(logoUrl + "_" + bucket + ".png")
                .centerCrop()
                .into(logoView);

//        set current mobile number in edit text
        if (UserManager.getInstance() != null && UserManager.getInstance().getUserInfo() != null) {
            String mobile = UserManager.getInstance().getUserInfo().getMobileNumber();
            // The stored number is prefilled only when the user manager, its user info and a
            // non-empty number all exist. The cursor is then moved to the end of the text.
            if (mobile != null && mobile.length() >= 1) {
                mobileNoInput.setText(mobile);
                mobileNoInput.setSelection(mobileNoInput.getText().length());
            }
        }
        // add next key listener
        mobileNoInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done or Enter submits only while Next is enabled, that is, when the text has exactly 10
        // characters. Otherwise a validation toast appears and the event is returned as unhandled.
        mobileNoInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (nextButton.isEnabled()) {
                        submitOtp(mobileNoInput.getText().toString());
                        handled = true;
                    } else {
                        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_phone_validation));
                    }
                }
                return handled;
            }
        });

        // RxBinding's textChanges emits the current text on subscribe. A prefilled number
        // therefore sets the underline, error and button state straight away.
        bindMobileNumberInput();
        bindNextButtonClicks();

        return v;
    }

    private void bindNextButtonClicks() {
        // Clicks pass only while the button is enabled. throttleFirst keeps the first click in
        // each one-second window, so a double tap posts one request.
        final Subscription subscription = RxView.clicks(nextButton)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return nextButton.isEnabled();
                    }
                })
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        final String mobile = mobileNoInput.getText().toString();
                        submitOtp(mobile);
                    }
                });

        subscriptions.add(subscription);
    }

    private void bindMobileNumberInput() {
        // A single textChanges observable feeds four subscribers: underline colour, rejecting a
        // bad first character, hiding the error, and the Next button's enabled state.
        final Observable<CharSequence> textChanges = RxTextView.textChanges(mobileNoInput);

        textChanges.subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence s) {
                if (s.length() > 0) {
                    mobileUnderline.setBackgroundColor(
                            ContextCompat.getColor(getActivity(), R.color.aqua_blue));
                } else {
                    mobileUnderline.setBackgroundColor(
                            ContextCompat.getColor(getActivity(), R.color.gray_underline));
                }
            }
        });

        textChanges
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s) {
                        // Example: if isMobileStartDigit rejects the first character typed, the
                        // error shows, the field is cleared and the error shakes. Clearing emits
                        // an empty string, which turns the underline gray and disables Next. The
                        // error stays visible because the hide filter needs at least one
                        // character.
                        return s.length() >= 1 && !AppUtils.isMobileStartDigit(s.charAt(0));
                    }
                })
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        errorText.setVisibility(View.VISIBLE);
                        mobileNoInput.setText("");
                        shakeView(errorText);
                    }
                });

        textChanges
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s) {
                        return s.length() >= 1 && AppUtils.isMobileStartDigit(s.charAt(0));
                    }
                })
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        errorText.setVisibility(View.INVISIBLE);
                    }
                });

        textChanges
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s) {
                        // Exactly 10 characters enables Next, hides the keyboard and moves focus
                        // to the button. A length of 9 or 11 disables it.
                        return s.length() == 10;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean b) {
                        nextButton.setEnabled(b);
                        if (b) {
                            AppUtils.hideKeyboard(getActivity());
                            nextButton.requestFocus();
                        }
                    }
                });
    }

    /**
     * Slides the view from -10% to +10% of its own width, 50 ms per pass. Ten reversing repeats
     * give 11 passes, about 550 ms in all. The value is emitted on the io scheduler and observed
     * on the main thread, where the animation starts.
     */
    private void shakeView(final View viewTobeAnimated) {
        final Subscription subscribe = Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        TranslateAnimation shakeAnim = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, -0.10f,
                                Animation.RELATIVE_TO_SELF, 0.10f,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0);
                        shakeAnim.setInterpolator(new DecelerateInterpolator());
                        shakeAnim.setDuration(50);
                        shakeAnim.setRepeatMode(Animation.REVERSE);
                        shakeAnim.setRepeatCount(10);
                        viewTobeAnimated.startAnimation(shakeAnim);
                    }
                });

        subscriptions.add(subscribe);
    }

    /**
     * Puts the typed mobile number into the otp field together with this fragment's requestId,
     * title and walletMcgid. It wraps the data in an IndexedValue tagged 101 and posts it to the
     * bus that getUiEventBus returns.
     */
    private void submitOtp(final String mobile) {
        logNextButtonClick();

        final OtpRequestData data = new OtpRequestData();
        data.otp = mobile;
        data.requestId = requestId;
        data.title = title;
        data.walletMcgid = walletMcgid;

        final IndexedValue<OtpRequestData> indexedValue = new IndexedValue<>(
                101,
                data
        );

        eventBus.post(getUiEventBus(), indexedValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the click and shake subscriptions held in subscriptions when the fragment
        // is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Sends a wallet_center analytics click, with the wallet title as the first description field.
     */
    private void logNextButtonClick() {
        Logger.log(logTag, "logOtpNextButtonClick clicked: " + " ===" + title);
        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                ZalretoApplication.getInstanceContext());
        builder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet_otp_next)
                .setDesc1(title);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The event payload posted by submitOtp. Its otp field carries the entered mobile number.
     */
    public static class OtpRequestData {
        public String otp;
        public int requestId;
        public String title;
        public String walletMcgid;
    }
}
