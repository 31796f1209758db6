/*
 * Runs the mobile-number step of onboarding. It inflates the sign-in layout and fills the title,
 * button text, body rows, offer block and partner logo from the SDK onboarding configuration, then
 * prefills the number passed in the arguments. A number can be submitted from the IME Done or
 * Enter key, or from the submit button, which pushes OTP_SUBMIT through otpSubject to a subscriber
 * throttled to one second; both routes end in submitPhoneNumber, which posts the number and
 * selected country on the UI event bus. The selected country is kept in the country field and set
 * from a default, from saved state or from onCountrySelected. setupViews must run before
 * subscribeEvents and setupListeners, because it creates the CompositeSubscription they add to.
 */
package com.valvaro.onboarding.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppSettings;
import com.zalreto.PreferenceStore;
import com.zalreto.data.CountryCodeData;
import com.zalreto.init.SDKConfig;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.JhampakView;
import com.valvaro.onboarding.R;
import com.valvaro.onboarding.onboarding.ExitConfirmationDialog;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Class created to show mobile number entry as 1st step of onboarding
 */
public class IndusSignInFragment extends BaseSignInFragment implements SignInDialogFragment.DismissListener {

    public static final String IMEI = "imei";
    public static final String CHANNEL_ID = "channel_id";
    public static final String SIGNATURE = "signature";
    public static final String PAYLOAD = "payload";
    private static final String DEVICE_ID = "device_id";
    private static final String IS_NEW_INSTALL = "is_new_install";
    private static final String MOBILE = "mobile";
    private static final String COUNTRY_CODE = "country_code";
    private static final String DEAL = "deal";
    private static final String TITLE = "title";
    private static final String IS_SEAMLESS_LOGIN = "is_seamless_login";
    /**
     * Marker value pushed into otpSubject by the submit handler and compared case-insensitively by
     * its subscriber before submitting.
     */
    private static final String OTP_SUBMIT = "OTP_SUBMIT";
    private static final String SEAMLESS_SUBMIT = "SEAMLESS_SUBMIT";
    /**
     * Bundle key under which the Parceler-wrapped country is saved and restored across recreation.
     */
    private static final String TRANSITION_DATA = "transition_data";
    private static final String TAG = IndusSignInFragment.class.getName();
    // UI handles
    Button submitButton;
    TextView errorText;
    private EditText mobileNumberEditText;
    private TextView whyText;
    private TextView tncText;
    private View tickView;
    private ImageView partnerImageView;
    private LinearLayout bodyTextLayout;
    private View offerLayout;
    private TextView headerTextView, offerHeaderTextView, offerTextView, countryCodeTextView;
    private TextView tcPrefixTextView;
    // controllers
    private JhampakView loader;
    /**
     * Links the submit button handler to the throttled subscriber in setupListeners; a
     * PublishSubject delivers only values emitted after a subscriber joins.
     */
    private rx.subjects.PublishSubject<String> otpSubject = rx.subjects.PublishSubject.create();
    /**
     * Receives true on each onAttach; as a BehaviorSubject it replays the latest value to
     * subscribers that join later.
     */
    public rx.subjects.BehaviorSubject<Boolean> attachSubject = rx.subjects.BehaviorSubject.create();
    // core
    private ApiService apiService;
    private MobileAppApi dataManager;
    /**
     * Holds only the argument number used for prefill; submission always reads the edit text
     * instead.
     */
    private String mobileNumber;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private EventBus eventBus;
    SDKConfig sdkConfig;
    private ExitConfirmationDialog exitConfirmationDialog;
    /**
     * Currently selected dialling country, included with the number in the transition data; stays
     * null until setupViews or a restore assigns it.
     */
    private CountryCodeData.Country country;

    /**
     * The install flag feeds both screen trackers, and title and deal are read only as analytics
     * fields. A null or empty mobile is not stored, so getStringArgument later falls back to "".
     */
    public static IndusSignInFragment newInstance(boolean isNewInstall, String mobile, String samV, String deal) {
        IndusSignInFragment indusSignInFragment = new IndusSignInFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_NEW_INSTALL, isNewInstall);
        if (!TextUtils.isEmpty(mobile))
            args.putString(MOBILE, mobile);
        args.putString(TITLE, samV);
        args.putString(DEAL, deal);
        indusSignInFragment.setArguments(args);
        return indusSignInFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_indus_signin_fragment, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Showing and then at once hiding leaves the loader stopped and gone; this undoes the
     * showProgress call made inside setupViews, which runs just before.
     */
    private void refreshLoader() {
        showProgress();
        hideProgress();
    }

    private void bindViews(View view) {
        submitButton = (Button) view.findViewById(R.id.tz_btn_submit);
        tickView = view.findViewById(R.id.tz_tick_2);
        tcPrefixTextView = (TextView) view.findViewById(R.id.tz_tc_prefix_textview);
        mobileNumberEditText = (EditText) view.findViewById(R.id.tz_mobile_number);
        errorText = (TextView) view.findViewById(R.id.tz_error_text);
        whyText = (TextView) view.findViewById(R.id.tz_why_txt);
        partnerImageView = (ImageView) view.findViewById(R.id.tz_signin_partner_image);
        tncText = (TextView) view.findViewById(R.id.tz_tnc);
        bodyTextLayout = (LinearLayout) view.findViewById(R.id.body_text_layout);
        offerLayout = view.findViewById(R.id.offer_layout);
        offerHeaderTextView = (TextView) view.findViewById(R.id.offer_header_textview);
        offerTextView = (TextView) view.findViewById(R.id.offer_textview);
        headerTextView = (TextView) view.findViewById(R.id.header_textview);
        loader = (JhampakView) view.findViewById(R.id.tz_indus_signin_loader);
        countryCodeTextView = (TextView) view.findViewById(R.id.country_code_textview);
    }

    /**
     * setupViews must come first: it creates the subscription container, event bus and sdkConfig
     * that the subscription and listener setup use. The views were already bound in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        subscribeEvents();
        setupListeners();
        refreshLoader();
        trackScreenView();
    }

    private void setupViews() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        apiService = ZalretoApplication.getInstance().component().apiService();
        dataManager = ZalretoApplication.getInstance().appComponent.mobileAppApi();
        sdkConfig = AppUtils.getSdkConfig();

        // Handle phone number prepopulate/country selector
        String prefixStr = getString(R.string.tz_by_verifying_string).concat(" ");
        tcPrefixTextView.setText(prefixStr);
        mobileNumber = getStringArgument(MOBILE, "");
        // The argument number is prefilled only when its first character passes
        // AppUtils.isMobileStartDigit; the cursor is then moved to the end so typing continues
        // after the prefilled digits.
        if (mobileNumber != null && mobileNumber.length() >= 1 && AppUtils.isMobileStartDigit(mobileNumber.charAt(0))) {
            mobileNumberEditText.setText(mobileNumber);
            mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
        }
        mobileNumberEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        showProgress();

        // Stays null when there is no config; each populate method below then hides its section or
        // keeps the layout's default text.
        SDKConfig.OnBoardingAttributes onBoardingAttributes = null;
        if (sdkConfig != null && sdkConfig.configAttributes != null)
            onBoardingAttributes = sdkConfig.configAttributes.onBoardingAttributes;

        loadPartnerLogo();
        populateBodyText(onBoardingAttributes);
        populateOffer(onBoardingAttributes);
        setTitle(onBoardingAttributes);
        setCtaText(onBoardingAttributes);
        // On a fresh start the field is null, so the default country is used; after recreation
        // onViewStateRestored runs after this method and replaces it with the saved one.
        if (country == null)
            country = AppUtils.getDefaultCountry();

        // Label is short name, a space, a plus sign and the ISD code, so a country with short name
        // "IN" and code "91" shows "IN +91".
        countryCodeTextView.setText(country.shortName.concat(" +").concat(country.isdCode));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The country is wrapped with Parceler so the custom type can be stored in the Bundle.
        outState.putParcelable(TRANSITION_DATA, Parcels.wrap(country));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved state may hold a null country; the label is refreshed only when a country comes
        // back.
        if (savedInstanceState != null && savedInstanceState.containsKey(TRANSITION_DATA)) {
            country = Parcels.unwrap(savedInstanceState.getParcelable(TRANSITION_DATA));
            if (country != null)
                countryCodeTextView.setText(country.shortName.concat(" +").concat(country.isdCode));
        }
    }

    /**
     * Adds one inflated row per configured string; with a null or empty array the whole body block
     * is hidden instead.
     */
    private void populateBodyText(SDKConfig.OnBoardingAttributes onBoardingAttributes) {
        if (onBoardingAttributes != null && !StringUtils.isEmptyArray(onBoardingAttributes.bodyTextArray)) {
            final String[] bodyTextArray = onBoardingAttributes.bodyTextArray;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < bodyTextArray.length; i++) {
                View child = inflater.inflate(R.layout.tz_indus_signin_body_layout, null);
                com.zalreto.view.TextView bodyTextView = (com.zalreto.view.TextView) child.findViewById(R.id.body_textview);
                bodyTextView.setText(bodyTextArray[i]);
                // Inserting at index i keeps the rows in array order ahead of any children the
                // layout already contains.
                bodyTextLayout.addView(child, i);
            }
        } else {
            bodyTextLayout.setVisibility(View.GONE);
        }
    }

    private void setCtaText(SDKConfig.OnBoardingAttributes onBoardingAttributes) {
        if (onBoardingAttributes != null && !TextUtils.isEmpty(onBoardingAttributes.ctaText))
            submitButton.setText(onBoardingAttributes.ctaText);
    }

    private void loadPartnerLogo() {
        if (sdkConfig != null && sdkConfig.configAttributes != null && sdkConfig.configAttributes.partnerLogoUrl != null) {
            // partnerLogoUrl is treated as a format string whose placeholder receives the device
            // density bucket, so one configured URL serves every screen density.
            String partnerUrl = String.format(sdkConfig.configAttributes.partnerLogoUrl, AppUtils.getDensityBucket(getActivity()));
            com.bumptech.glide.Glide.with(getActivity()).load(partnerUrl).a(partnerImageView);
        }
    }

    @Override
    protected void showProgress() {
        loader.setVisibility(View.VISIBLE);
        loader.startLoading();
    }

    @Override
    protected void hideProgress() {
        loader.stopLoading();
        loader.setVisibility(View.GONE);
    }

    /**
     * The offer block is hidden when there is no config or when both strings are empty; if only
     * one is set, the other view gets "" so it shows nothing, e.g. header set and text null gives
     * a header with empty body.
     */
    private void populateOffer(SDKConfig.OnBoardingAttributes onBoardingAttributes) {
        String offerHeader, offerText;
        if (onBoardingAttributes != null) {
            offerHeader = onBoardingAttributes.offerHeader;
            offerText = onBoardingAttributes.offerText;
            if (TextUtils.isEmpty(offerHeader) && TextUtils.isEmpty(offerText)) {
                offerLayout.setVisibility(View.GONE);
                return;
            }
            offerHeaderTextView.setText(TextUtils.isEmpty(offerHeader) ? "" : offerHeader);
            offerTextView.setText(TextUtils.isEmpty(offerText) ? "" : offerText);

        } else {
            offerLayout.setVisibility(View.GONE);
        }
    }

    private void setTitle(SDKConfig.OnBoardingAttributes onBoardingAttributes) {
        if (onBoardingAttributes != null && !TextUtils.isEmpty(onBoardingAttributes.title)) {
            headerTextView.setText(onBoardingAttributes.title);
        }
    }

    /**
     * Wires the terms link, the why link, the submit button and the country label; every
     * subscription is collected in the composite container created in setupViews.
     */
    private void subscribeEvents() {
        subscriptions.add(ViewObservables.throttledClicks(tncText)
                .subscribe(click -> {
                    // The terms link does nothing unless a tncUrl is configured.
                    if (sdkConfig != null && sdkConfig.configAttributes != null && sdkConfig.configAttributes.tncUrl != null) {
                        AppUtils.openWebViewDefault(getActivity(), sdkConfig.configAttributes.tncUrl);
                    }
                }, IndusSignInFragment::logSignInError));
        subscriptions.add(ViewObservables.throttledClicks(whyText)
                .subscribe(click -> {
                    // Registering this fragment as dismiss listener routes the dialog's result to
                    // onResult; the keyboard is hidden first so it does not cover the dialog.
                    SignInDialogFragment signInAlertDialogFragment = new SignInDialogFragment();
                    signInAlertDialogFragment.setDismissListener(this);
                    AppUtils.hideKeyboard(getActivity());
                    signInAlertDialogFragment.show(getFragmentManager(), "Signinfragment");
                }, IndusSignInFragment::logOfferError));

        subscriptions.a(com.jakewharton.rxbinding.view.RxView.clicks(submitButton).l(click -> validateMobile())
                .n(1, TimeUnit.SECONDS)
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .i(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void click) {
                        handleSubmit(click);
                    }

                    // Accepts 2 to 15 characters: "98765" (5) emits OTP_SUBMIT, while a
                    // 1-character or 16-character entry only reveals the error text.
                    public void handleSubmit(Void click) {
                        int length = mobileNumberEditText.getText().toString().length();
                        if (length > 1 && length <= 15) {
                            otpSubject.onNext(OTP_SUBMIT);
                        } else {
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                })
        );

        // throttleFirst ignores further taps for one second after the first, so a quick double tap
        // opens the country list once.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(countryCodeTextView).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> showCountryList(), IndusSignInFragment::logSubmitError));
    }

    /**
     * This and the other static loggers serve as error callbacks and write the throwable's
     * localized message under TAG.
     */
    static void logSignInError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }

    static void logOfferError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }

    static void logSubmitError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }

    /**
     * Shown through the child fragment manager, tagged with the class's simple name.
     */
    final void showCountryList() {
        CountryListFragment countryListFragment = CountryListFragment.newInstance();
        countryListFragment.show(getChildFragmentManager(), countryListFragment.getClass().getSimpleName());
    }

    private void setupListeners() {
        // Lets the keyboard submit directly; this route checks only that the submit button is
        // enabled, not the 2-to-15 length range used by handleSubmit.
        mobileNumberEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // IME actions arrive with a null KeyEvent, hence the null check before reading the
            // Enter key code.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (submitButton.isEnabled()) {
                    submitPhoneNumber(subscribeToNetworkEvents());
                    handled = true;
                } else {
                    ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_phone_validation));
                }
            }
            return handled;
        });

        // RxTextView.textChanges emits the field's text on each change; the same observable feeds
        // the two chains below.
        rx.Observable<CharSequence> textObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(mobileNumberEditText);
        textObservable
                .l(charSequence -> charSequence.length() > 15)
                .i(charSequence -> {
                    // Runs for text longer than 15 characters: logs the error event, reveals the
                    // error text and shakes it.
                    trackErrorShown();
                    errorText.setVisibility(View.VISIBLE);
                    shakeView(errorText);
                });

        textObservable
                .l(charSequence -> charSequence.length() >= 1 && charSequence.length() <= 15)
                .i(charSequence -> errorText.setVisibility(View.GONE));

        // throttleFirst keeps one OTP_SUBMIT per second, so two taps 300 ms apart submit once;
        // observeOn moves the submission onto the main thread because it touches views.
        subscriptions.add(otpSubject.throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (OTP_SUBMIT.equalsIgnoreCase(s)) {
                        submitPhoneNumber(subscribeToNetworkEvents());
                    }
                }, IndusSignInFragment::logErrorPlaceholder)
        );
    }

    static void logErrorPlaceholder(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attach pushes true, including a re-attach after detach.
        attachSubject.onNext(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the why dialog closes and the submit button is disabled, the soft keyboard is forced
     * open so the user can continue typing; switchState is not consulted.
     */
    @Override
    public void onResult(int switchState) {
        if (!submitButton.isEnabled()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Looks up a contact name for the number, records analytics, then posts the number and country
     * on the UI event bus for the next onboarding step.
     */
    private void submitPhoneNumber(String phoneNumber) {
        Context context = getActivity();
        // Returns without any effect when the fragment is detached, since the contact lookup and
        // keyboard handling need the activity.
        if (context == null)
            return;
        rx.Subscriber<String> mSubscriber = new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void a(Throwable e) {
            }

            @Override
            public void a(String name) {
                // A found contact name is saved under "user_name" in the preference store.
                Logger.log(TAG, "NAME : " + name);
                PreferenceStore.getInstance().putString("user_name", name);
            }
        };

        // The lookup runs on the io scheduler and the post below does not wait for it, so the name
        // may be stored after the next step has started.
        AppUtils.getContactName(getActivity(), phoneNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);


        AppUtils.hideKeyboard(getActivity());
        trackMobileSubmitted(phoneNumber);
        OnboardingTransitionData transitionData = new OnboardingTransitionData();
        transitionData.phoneNumber = phoneNumber;
        transitionData.country = country;
        // The event is wrapped with index 4 in an IndexedValue before posting on the UI event bus.
        IndexedValue<OnboardingTransitionData> indexedObject = new IndexedValue<>(4, transitionData);
        eventBus.post(getUiEventBus(), indexedObject);
    }

    /**
     * Reports the submit button's enabled state and shows the validation toast when it is
     * disabled.
     */
    public boolean validateMobile() {
        if (!submitButton.isEnabled()) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_phone_validation));
        }
        return submitButton.isEnabled();
    }

    /**
     * Returns the raw edit text, untrimmed, as the phone number to submit.
     */
    public String subscribeToNetworkEvents() {
        return mobileNumberEditText.getText().toString();
    }

    /**
     * Slides the view between -10% and +10% of its own width; 50 ms per run, reversing, repeated
     * 10 times gives 11 runs, about 550 ms of shaking, scheduled on the main thread.
     */
    private void shakeView(final View errorText) {
        Subscription mSubscription = rx.Observable.just(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
                    translateAnimation.setInterpolator(new DecelerateInterpolator());
                    translateAnimation.setDuration(50);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setRepeatCount(10);
                    errorText.startAnimation(translateAnimation);
                });
        subscriptions.add(mSubscription);
    }

    /**
     * Reports install status: a true IS_NEW_INSTALL argument gives "new user", false gives
     * "reinstall".
     */
    private void trackScreenView() {
        boolean isNewInstall = getArguments().getBoolean(IS_NEW_INSTALL);
        String installStatus = isNewInstall ? "new user" : "reinstall";
        EventBuilder builder = new EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_login_screen).setDesc1(installStatus).setDesc2("false");
        ClickEvents.sendBasicClick(builder);
    }

    private void trackNotificationSent() {
        EventBuilder builder = new EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_background_verify_notification_sent);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Builds a Segment properties event: Offer_loaded is true when the deal argument is non-empty,
     * and type follows the same new-install rule as trackScreenView.
     */
    private void trackMobileScreenShown() {
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        analyticsEvent.putValue("category", "OnBoarding");
        analyticsEvent.putValue("Offer_loaded", !TextUtils.isEmpty(getStringArgument(DEAL, "")));
        analyticsEvent.putValue("Offer", getStringArgument(DEAL, ""));
        analyticsEvent.putValue("SamText", getStringArgument(TITLE, ""));
        analyticsEvent.putValue("type", getArguments().getBoolean(IS_NEW_INSTALL) ? "new user" : "reinstall");
        // The number counts as preloaded when either the stored app phone number or the mobile
        // argument is non-empty.
        boolean fromPhone = !TextUtils.isEmpty(AppSettings.getPhoneNumber((Context) getActivity()));
        boolean fromBundle = !TextUtils.isEmpty(getStringArgument(MOBILE, ""));
        analyticsEvent.putValue("MobileNumberPreloaded", fromPhone || fromBundle);
        sendTrackingEvent("Screen_Onboarding_MobileNumber", analyticsEvent);
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Fires from the handler paired with the length greater than 15 check, so it is logged on each
     * such text change.
     */
    final void trackErrorShown() {
        EventBuilder builder = new EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_error_number_entry);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Uses the application context, so it does not depend on the fragment being attached; a null
     * phone is sent as the text "null" through the string concatenation.
     */
    private void trackMobileSubmitted(String phone) {
        EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_mobile_number_submitted)
                .setScreen("onboarding_mobilenumber")
                .setDesc1(phone + "");
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Stores the chosen country for the next submission and refreshes the label in the same format
     * as setupViews.
     */
    @Override
    public void onCountrySelected(CountryCodeData.Country country) {
        this.country = country;
        countryCodeTextView.setText(country.shortName.concat(" +").concat(country.isdCode));
    }
}
