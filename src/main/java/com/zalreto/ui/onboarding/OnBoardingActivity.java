/*
 * Runs the app's onboarding flow: onCreate records launch analytics and referral SDK state, then
 * either shows an update dialog, leaves for the deeplink handler or landing screen, or subscribes
 * to screen events and shows the splash. Screen changes arrive as BusEvent objects on screenEvents
 * and reach dispatchEvent through EventSubscriber only between the activity's START and STOP.
 * dispatchEvent maps each step constant to a fragment swap, an activity start or another step.
 * showWhatsNew or showUpdate stores initConfig from the event payload, and the sign-in, OTP,
 * verification, update and sign-up handlers all read it, so one of those two steps must be handled
 * before any of them.
 */
package com.zalreto.ui.onboarding;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeeplinkHandlerActivity;
import com.zalreto.activity.init.InitResponse;
import com.valvaro.recharge.activity.transactions.recharge.RechargeSignUpNotification;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.CyveriaFirstRetryService;
import com.zalreto.controller.DeeplinkTracker;
import com.zalreto.controller.UserController;
import com.zalreto.data.TabData;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.ui.event.BusEvent;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ConfigService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PkgSizeObserver;
import com.zalreto.utilities.ShareHelper;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.appindex.AppIndexIntentReceiver;
import com.zalreto.utilities.notifications.NotificationSetup;
import com.zalreto.utilities.rx.eventbus.CategoryEvent;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.zalreto.view.UpdateDialog;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OnBoardingActivity extends BaseActivity {

    /**
     * Step values travel in BusEvent.type and are matched in dispatchEvent's switch; a type with
     * no case there is silently ignored.
     */
    public static final int STEP_WHATS_NEW = 2;
    public static final int STEP_SIGN_IN = 3;
    public static final int STEP_VERIFICATION = 4;
    public static final int STEP_MANUAL_OTP = 5;
    public static final int STEP_SIGN_UP = 6;
    public static final int STEP_UPDATE = 8;
    public static final int STEP_LANDING = 9;

    private static final String TAG = OnBoardingActivity.class.getName();
    /**
     * showManualOtp and showSignInScreen pop every entry up to and including this name before
     * swapping screens, and showManualOtp and showVerification push their fragments under it.
     */
    private static final String BACK_STACK_NAME = "onBoardingStack";

    /**
     * Intent extra keys read in handleDeeplinkIntent; only the presence of EXTRA_LINK decides
     * whether the intent is redirected.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_LINK = "link";

    /**
     * Assigned only in the onCreate branch that shows the splash; that is also the only branch
     * that registers the lifecycle listener, so handleLifecycle and event-driven code never run
     * with it unset.
     */
    private EventBus eventBus;
    /**
     * The same category object is subscribed to on START and returned by getScreenEvents, which
     * fetchInitAndProceed publishes to, so published steps come back through EventSubscriber.
     */
    public final CategoryEvent<BusEvent> screenEvents = CategoryEvent.of(BusEvent.class)
            .sticky()
            .build();

    /**
     * Null until showWhatsNew or showUpdate handles its event; routeSignIn, showSignInScreen,
     * showManualOtp, showVerification, resolveWelcomeMessage and onSignUpSuccess all dereference
     * it.
     */
    private InitResponse.InitConfig initConfig;
    private boolean hasReferrer = false;

    /**
     * A new CompositeSubscription is created on every START and released on STOP, so screen events
     * are delivered only while the activity is started.
     */
    private CompositeSubscription subscription;


    /**
     * Forwards results only when the fragment in the container is exactly SignInFragment or
     * ManualOtpVerificationFragment; any other fragment, or an empty container, gets nothing from
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.screen_placeholder);
        // The check compares classes for equality, so a subclass of either fragment would not
        // match; the cast below relies on both being BaseSignInFragment.
        if (current != null && (SignInFragment.class == current.getClass() || ManualOtpVerificationFragment.class == current.getClass())) {
            BaseSignInFragment fragment = (BaseSignInFragment) getSupportFragmentManager().findFragmentById(R.id.screen_placeholder);
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_onboarding);
        Logger.log("Start onboarding");

        // Sends the locale event once per install: the preference flag is set right after, so
        // later launches skip it. getISO3Language gives three-letter codes such as "eng".
        if (!Preferences.getInstance().getBoolean("IS_LOCALE_READ", false)) {
            com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
            properties.putValue("lang", Locale.getDefault().getISO3Language());
            AnalyticsTracker.track("locale_event", properties);
            Preferences.getInstance().putBoolean("IS_LOCALE_READ", true);
        }

        // init runs before the getInstance call below, which asks the SDK for its user.
        com.cyveria.android.CyveriaAPI.init(getApplicationContext());

        Analytics.AnalyticsEventBuilder eb = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        eb.setCategory("application")
                .setAction(R.string.application_launch)
                .setLabel("launcher");
        Analytics.send(eb);

        PkgSizeObserver.memSizeFirstTimeEvent();

        // Only fetches the referral user when no key is stored; once a non-empty key is saved,
        // later launches skip this block.
        if (Preferences.getInstance().getString("av_user_key", null) == null) {
            com.cyveria.android.CyveriaAPI.getInstance(getApplicationContext(), new com.cyveria.android.CyveriaAPI.UserInstance() {
                @Override
                public void onUserReady(com.cyveria.android.CyveriaAPI av) {
                    String userKey = av.getUserKey();
                    // This writes the field hasReferrer, unlike setupCyveria, which uses a
                    // local variable of the same name.
                    hasReferrer = av.isReferrerUser();
                    String referralCode = com.cyveria.android.CyveriaAPI.getReferralCode();

                    Logger.log(TAG, "=========== Virality UserKey: " + userKey);
                    Logger.log(TAG, "=========== Virality hasReferrer: " + hasReferrer);
                    Logger.log(TAG, "=========== Virality referralCode: " + referralCode);

                    // An empty or null user key stores nothing and schedules a background retry
                    // instead, so the next launch will ask again.
                    if (!TextUtils.isEmpty(userKey)) {
                        Preferences.getInstance().putString("av_user_key", userKey);
                        Preferences.getInstance().putBoolean("has_referrer", hasReferrer);
                        if (hasReferrer)
                            Preferences.getInstance().putBoolean("show_friend_popup", true);
                    } else {
                        scheduleCyveriaRetry();
                    }
                }
            });
        }

        // Passes the stored registration id to the SDK as the device id when one exists.
        String registration_id = Preferences.getInstance().getString("registration_id", null);
        if (registration_id != null) {
            com.cyveria.android.CyveriaAPI.ConfigBuilder.getInstance(getApplicationContext()).setDeviceId(registration_id).send();
        }

        com.appsflyer.AppsFlyerLib.getInstance().reportTrackSession(getApplicationContext());

        Intent intent = getIntent();
        // Share intents are handled before any routing, so shared text is captured even when the
        // activity then finishes or shows the update dialog.
        handleShareIntent(intent);

        // When checkForcedUpdate shows the dialog, no screen is routed and app indexing is not
        // scheduled on this launch.
        if (!checkForcedUpdate()) {

            // An updated app with no logged-in user never subscribes to screen events; it either
            // leaves for the deeplink handler or goes straight to the landing screen.
            if (UserController.getInstance().isAppUpdated() && !UserController.isUserLoggedIn()) {

                // Returning here also skips the app-indexing check below, because the activity has
                // already finished.
                if (handleDeeplinkIntent(intent))
                    return;

                Logger.log("Onboarding done");
                finishToLanding();

            } else {

                // eventBus must be set before the lifecycle listener below receives START, since
                // handleLifecycle subscribes through it.
                eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();

                // Subscribe to screen events while the activity is started.
                lifecycle().subscribe(event -> handleLifecycle(event));

                initNotifications();

                // Start routing screens.
                showSplash();
            }

            // Check if AppIndexing alarm is scheduled and schedule it if not
            if (Preferences.getInstance().getBoolean("appindex_alarm_scheduler", false)
                    || Preferences.getInstance().getInt("appindex_current_version", -1) == 0) {
                // Don't schedule if alarm is already set or the current version is 0
            } else {
                // Runs only when the scheduled flag is false and the stored version is not 0; a
                // missing version reads as -1 and therefore schedules.
                scheduleAppIndexing();
            }
        }
    }

    /**
     * START builds a fresh subscription set; STOP unsubscribes it through NetworkUtils. Other
     * lifecycle events fall through without effect.
     */
    private void handleLifecycle(ActivityEvent event) {
        switch (event) {
            case START: {
                subscription = new CompositeSubscription();
                subscription.add(eventBus.subscribe(screenEvents, new EventSubscriber()));
                break;
            }
            case STOP: {
                NetworkUtils.unsubscribe(subscription);
            }
        }
    }

    /**
     * Schedules a one-off CyveriaFirstRetryService run between 300 and 480 seconds from now (5*60
     * and 8*60), persisted across restarts. setUpdateCurrent(true) makes a repeat call with the
     * same tag replace the pending task instead of adding a second one.
     */
    private void scheduleCyveriaRetry() {
        final GcmNetworkManager gcm = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        gcm.schedule(new OneoffTask.Builder()
                .setService(CyveriaFirstRetryService.class)
                .setTag("cyveriaStart")
                .setRequiredNetwork(0)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .setExecutionWindow(5 * 60, 8 * 60)
                .build());
    }


    /**
     * The analytics event is sent only when app indexing is enabled, but the alarm is set
     * regardless.
     */
    private void scheduleAppIndexing() {
        Analytics.AnalyticsEventBuilder eb = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        eb.setCategory("application")
                .setAction(R.string.appindexing_scheduled);

        if (AppUtils.isAppIndexEnabled()) {
            Analytics.send(eb);
        }

        AlarmManager a = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 1017 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so setting the
        // alarm again replaces the earlier one rather than adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 1017, new Intent(this, AppIndexIntentReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME_WAKEUP counts from boot, so the delay is unaffected by wall-clock
        // changes: 5 * 60 * 1000 = 300000 ms after now.
        a.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (5 * 60 * 1000L), pi); // Schedule this alarm 5 minutes from current time
        // Setting this flag makes onCreate's check skip scheduling on later launches.
        Preferences.getInstance().putBoolean("appindex_alarm_scheduler", true);
    }

    /**
     * setIntent makes later getIntent calls see the new intent. Only the deeplink redirect runs
     * here; share handling and screen routing happen only in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeeplinkIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The logger is flushed before deactivation so queued events are sent while the app is
        // still active.
        ZalretoApplication.getInstance().appEventsLogger.flush(); // for facebook analytics
        AppEventsLogger.deactivateApp(this);


        // Written once, on the first pause ever seen; after that the flag stays true.
        if (!Preferences.getInstance().getBoolean("isAppRenderedCalled", false))
            Preferences.getInstance().putBoolean("isAppRenderedCalled", true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // activateApp here pairs with deactivateApp in onPause, so each visible session is bounded
        // by resume and pause.
        AppEventsLogger.activateApp(this); // for facebook analytics to start tracking

        // The deferred link is fetched on every resume, not only on first launch.
        AppLinkData.fetchDeferredAppLinkData(ZalretoApplication.getInstanceContext(), new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                // Proceeds only with a non-null link whose target URI is present and non-empty.
                if (appLinkData != null && (appLinkData.getTargetUri() != null) && !TextUtils.isEmpty(appLinkData.getTargetUri().toString())) {
                    try {
                        String deeplink = "deeplink=" + appLinkData.getTargetUri().toString();
                        DeeplinkTracker.getInstance().track(deeplink);

                        Map<String, Object> fields = new HashMap<>();
                        fields.put("source", "FACEBOOK");
                        fields.put("deeplink", deeplink);
                        fields.put("device_id", DimensionUtils.getDeviceId());

                        // Reports the link to the server with its source and device id; the result
                        // is ignored and errors are dropped by the empty onError.
                        ZalretoApplication.getInstance().getComponent().getMobileAppApi().updateMarketDeeplink(fields).subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });

                        Analytics.AnalyticsEventBuilder eb = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                        eb.setCategory("application")
                                .setAction(R.string.application_launch_deeplink)
                                .setLabel("FACEBOOK")
                                .setValue(deeplink);
                        Analytics.send(eb);
                    } catch (Exception e) {
                        Logger.log(TAG, e);
                    }
                }
            }
        });

    }

    @Override
    public CategoryEvent<BusEvent> getScreenEvents() {
        return screenEvents;
    }

    /**
     * Finishing after the start keeps onboarding off the back stack, so Back from the landing
     * screen does not return here.
     */
    private void finishToLanding() {
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
        finish();
    }

    private void initNotifications() {
        NotificationSetup.init();
    }

    /**
     * Each emission turns the onboarding container white; the Boolean value itself is not checked,
     * so false also triggers the change. Delivery is moved to the main thread because the view is
     * touched.
     */
    private void applyScreenBackground(SignInFragment fragment) {
        fragment.loginStateSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                LinearLayout mainCon = (LinearLayout) findViewById(R.id.onboarding_screen);
                mainCon.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Same background change as the SignInFragment overload, driven by the fragment's
     * attachedSubject instead.
     */
    private void applyScreenBackground(WhatsNewFragment fragment) {
        fragment.attachedSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                LinearLayout mainCon = (LinearLayout) findViewById(R.id.onboarding_screen);
                mainCon.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }


    /**
     * Bridges bus events into dispatchEvent. Under the Rx contract, once onError or onCompleted
     * runs this subscriber gets no further events, and errors here are only logged.
     */
    private class EventSubscriber extends Subscriber<BusEvent> {

        @Override
        public void onCompleted() {
            Logger.log(TAG, "onboarding  on complete");
        }

        @Override
        public void onError(Throwable e) {
            Logger.log(TAG, "onboarding on error : " + e);
            e.printStackTrace();
        }

        @Override
        public void onNext(BusEvent ev) {
            dispatchEvent(ev);
        }
    }

    // Manage screen change events.
    private void dispatchEvent(BusEvent ev) {

        logDebug(ev.type + " : " + ev.data);

        switch (ev.type) {

            case STEP_WHATS_NEW: {
                showWhatsNew(ev);
                break;
            }

            case STEP_SIGN_IN: {
                routeSignIn(ev);
                break;
            }

            case STEP_SIGN_UP: {
                // The payload must be a SignUpResponse; a different type fails at this cast and a
                // null one fails inside onSignUpSuccess.
                SignUpResponse response = (SignUpResponse) ev.data;
                onSignUpSuccess(response);

                // A null or zero-length survey array goes straight to landing; otherwise the
                // survey activity opens with the signed-up mobile number and this activity
                // finishes.
                if (response.getSurveyOptions() == null || response.getSurveyOptions().length == 0) {
                    logDebug("switch screen again.");
                    dispatchEvent(new BusEvent(STEP_LANDING, null));
                } else {
                    String mobileNumberFromSignIn = response.getUserData().getMobileNumber();
                    openSurvey(response.getSurveyOptions(), mobileNumberFromSignIn);
                    finish();
                }

                break;
            }

            case STEP_VERIFICATION: {
                showVerification(ev);
                break;
            }

            case STEP_MANUAL_OTP: {
                showManualOtp(ev);
                break;
            }

            case STEP_UPDATE: {
                // showUpdate runs first because it assigns initConfig, which setupCyveria's
                // argument is read from.
                showUpdate(ev);
                // Initialize Cyveria for app update cases
                setupCyveria(initConfig.isExistingUser);
                break;
            }

            case STEP_LANDING: {
                // openLandingScreen only starts the activity, so finish is called here to close
                // onboarding.
                openLandingScreen();
                finish();
                break;
            }
        }
    }


    /**
     * An updated app skips the sign-in screen entirely: it refreshes referral state and goes to
     * landing once init data arrives. Both branches read initConfig, so it must already be set.
     */
    private void routeSignIn(BusEvent<String> ev) {
        if (UserController.getInstance().isAppUpdated()) {
            setupCyveria(initConfig.isExistingUser);
            fetchInitAndProceed(ev);
        } else {
            showSignInScreen(ev);
        }
    }

    /**
     * Shows the loader and, on a response with tab data, saves the tabs and publishes STEP_LANDING
     * on the bus, so it is handled only while the activity is started. A null response or missing
     * tabs, like an error, just hides the loader and leaves the current screen up.
     */
    private void fetchInitAndProceed(final BusEvent<String> busEvent) {

        showLoader();
        ConfigService.getInstance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InitResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                Logger.log(TAG, e.toString());
            }

            @Override
            public void onNext(InitResponse initResponse) {
                hideLoader();
                if (initResponse != null && initResponse.tabsData != null) {
                    TabData.saveTabData(initResponse.tabsData);
                    ZalretoApplication.getInstance().setTabData(initResponse.tabsData);

                    BusEvent ev = new BusEvent<>(STEP_LANDING, null);
                    eventBus.publish(getScreenEvents(), ev);
                }
            }
        });
    }

    /**
     * Same flow as the callback in onCreate, but it also calls initReferral with the given
     * existing-user flag and false, and only when a user key is returned.
     */
    private void setupCyveria(final boolean isExistingUser) {
        com.cyveria.android.CyveriaAPI.getInstance(getApplicationContext(), new com.cyveria.android.CyveriaAPI.UserInstance() {
            @Override
            public void onUserReady(com.cyveria.android.CyveriaAPI av) {
                String userKey = av.getUserKey();
                boolean hasReferrer = av.isReferrerUser();
                String referralCode = com.cyveria.android.CyveriaAPI.getReferralCode();

                Logger.log(TAG, "=========== Virality UserKey: " + userKey);
                Logger.log(TAG, "=========== Virality hasReferrer: " + hasReferrer);
                Logger.log(TAG, "=========== Virality referralCode: " + referralCode);

                if (!TextUtils.isEmpty(userKey)) {
                    Preferences.getInstance().putString("av_user_key", userKey);
                    Preferences.getInstance().putBoolean("has_referrer", hasReferrer);
                    ZalretoApplication.getInstance().initReferral(isExistingUser, false);
                    if (hasReferrer)
                        Preferences.getInstance().putBoolean("show_friend_popup", true);
                } else {
                    scheduleCyveriaRetry();
                }
            }
        });
    }

    /**
     * Adds the splash only when the container is empty; after the activity is recreated the
     * restored fragment stays and no second splash is added. It is not put on the back stack.
     */
    private void showSplash() {
        final FragmentManager fm = getSupportFragmentManager();
        Fragment splash = fm.findFragmentById(R.id.screen_placeholder);
        if (splash == null) {
            SplashFragment f = new SplashFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                    .add(R.id.screen_placeholder, f)
                    .commit();
        }
    }


    /**
     * Pops the whole onboarding stack before pushing, so repeated OTP steps leave one entry under
     * BACK_STACK_NAME. The string payload and initConfig's mobile number and caller-id flag go to
     * the fragment.
     */
    private void showManualOtp(BusEvent<String> event) {
        final FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack(BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        ManualOtpVerificationFragment f = ManualOtpVerificationFragment.newInstance(event.data, initConfig.mobileNumber, initConfig.trueCallerEnabled);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                .replace(R.id.screen_placeholder, f)
                .addToBackStack(BACK_STACK_NAME)
                .commit();
    }

    /**
     * Pushes on top of the existing stack without popping, so Back returns to the previous screen.
     */
    private void showVerification(BusEvent<OnboardingTransitionData> event) {
        // The event payload must be OnboardingTransitionData, and initConfig must already be set.
        OnboardingTransitionData request = event.data;
        final FragmentManager fm = getSupportFragmentManager();
        VerificationFragment f = VerificationFragment.newInstance(request.phoneNumber, initConfig.channelId);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                .replace(R.id.screen_placeholder, f)
                .addToBackStack(BACK_STACK_NAME)
                .commit();
    }

    /**
     * Builds the sign-in screen from initConfig and the optional mobile number in the event,
     * replacing the container without adding a back-stack entry.
     */
    private void showSignInScreen(BusEvent<String> event) {
        // Clear back stack.
        final FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack(BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // A null event payload keeps defaultPayload; any non-null mobile number switches to
        // initConfig.payload.
        String payload = initConfig.defaultPayload;
        if (event.data != null) {
            payload = initConfig.payload;
        }

        // Mobile number precedence: the event's value, else initConfig.defaultMobile, else the
        // device's number, else null. For example, a null payload and null defaultMobile with a
        // readable device number uses the device number.
        String mobile = event.data;
        if (mobile == null && initConfig.defaultMobile != null) {
            mobile = initConfig.defaultMobile;
        } else if (mobile == null && DimensionUtils.getPhoneNumber(this) != null) {
            mobile = DimensionUtils.getPhoneNumber(this);
        }

        // isNewInstall is simply the inverse of initConfig.isExistingUser.
        boolean isNewInstall = true;
        if (initConfig.isExistingUser) {
            isNewInstall = false;
        }

        SignInFragment f = SignInFragment.newInstance(isNewInstall, mobile, payload, initConfig.deviceId, initConfig.trueCallerEnabled);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                .replace(R.id.screen_placeholder, f)
                .commit();

        // Subscribed after the commit so the background change follows the fragment's login-state
        // emissions.
        applyScreenBackground(f);
    }

    /**
     * For an updated app the same InitResponse payload is re-dispatched as STEP_UPDATE, which sets
     * initConfig itself, so nothing below runs.
     */
    private void showWhatsNew(BusEvent<InitResponse> event) {

        // The app is updated: show the update screen instead of WhatsNew
        if (UserController.getInstance().isAppUpdated()) {
            dispatchEvent(new BusEvent(STEP_UPDATE, event.data));
            return;
        }

        // initConfig must be assigned before resolveWelcomeMessage is called below, since that
        // method reads it.
        initConfig = event.data.config;

        final FragmentManager fm = getSupportFragmentManager();
        WhatsNewFragment f = WhatsNewFragment.newInstance(!initConfig.isExistingUser,
                resolveWelcomeMessage(),
                initConfig.title, initConfig.content,
                initConfig.buttonText);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                .replace(R.id.screen_placeholder, f)
                .commit();

        applyScreenBackground(f);
    }

    /**
     * Arrays.asList returns a serializable list, which is what lets the cast to Serializable
     * succeed for the intent extra.
     */
    private void openSurvey(SignUpResponse.SurveyOption[] surveyOptions, String mobileNumberFromSignIn) {
        logDebug("open user survey");

        List<SignUpResponse.SurveyOption> surveyList = Arrays.asList(surveyOptions);
        Intent surveyActivity = new Intent(this, UserProfileSurveyActivity.class);
        surveyActivity.putExtra("survey_options", (Serializable) surveyList);
        surveyActivity.putExtra("mobile_number", mobileNumberFromSignIn);
        startActivity(surveyActivity);
    }

    /**
     * Does not finish this activity; the STEP_LANDING case finishes it after the call.
     */
    private void openLandingScreen() {
        logDebug("open tut screen.");
        Intent i = new Intent(this, LandingActivity.class);
        startActivity(i);
    }

    /**
     * Assigns initConfig before resolveWelcomeMessage reads it; the update screen replaces the
     * container without a back-stack entry.
     */
    private void showUpdate(BusEvent<InitResponse> event) {
        initConfig = event.data.config;

        final FragmentManager fm = getSupportFragmentManager();
        UpdateFragment f = UpdateFragment.newInstance(resolveWelcomeMessage(),
                initConfig.title, initConfig.content);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
                .replace(R.id.screen_placeholder, f)
                .commit();
    }

    /**
     * Precedence: an updated app uses updatedMessage even for existing users, then
     * existingUserMessage, then newUserMessage. Requires initConfig to be set.
     */
    private String resolveWelcomeMessage() {
        String msg;

        if (UserController.getInstance().isAppUpdated()) {
            Logger.log(TAG, "App Updated" + initConfig.updatedMessage);
            msg = initConfig.updatedMessage;
        } else if (initConfig.isExistingUser) {
            Logger.log(TAG, "Existing user" + initConfig.existingUserMessage);
            msg = initConfig.existingUserMessage;
        } else {
            Logger.log(TAG, "New user" + initConfig.newUserMessage);
            msg = initConfig.newUserMessage;
        }
        return msg;
    }

    /**
     * The old session is cleared before the new user is saved, and the user is saved before the
     * application is initialized. The stored call time is in whole seconds, e.g. 12,345 ms becomes
     * 12 after integer division.
     */
    protected void onSignUpSuccess(SignUpResponse signUpResponse) {

        // clear previous.
        UserController.getInstance().clearSession();

        // save new user details.
        UserInfo userInfo = signUpResponse.getUserData().getUserInfo();
        UserController.getInstance().saveUser(userInfo, signUpResponse.getZalretoAccessCode());
        ZalretoApplication.getInstance().executePackageAnalyzer();

        long currentTime = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS;
        ZalretoApplication.getInstance().initializeApplication();
        ZalretoApplication.getInstance().updateApiCallTime(currentTime);

        // If a new user has logged in, schedule the recharge sign-up notification
        if (signUpResponse.getUserData().isNewUser()) {
            try {
                OneoffTask task = new OneoffTask.Builder()
                        .setService(RechargeSignUpNotification.class)
                        .setRequiredNetwork(2)
                        .setExecutionWindow(5 * 60, 10 * 60)
                        .setTag("recharge_sign_up")
                        .build();

                final GcmNetworkManager gcm = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
                gcm.schedule(task);
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        }

        // Both the analytics user id and channel id come from the channel id.
        AnalyticsTracker.setUserId(userInfo.getChannelId());
        AnalyticsTracker.setChannelId(userInfo.getChannelId());

        com.segment.analytics.Traits props = new com.segment.analytics.Traits();
        int versionCode;

        // A missing Play services package records PlayService_NotFound, and the traits are still
        // sent below without a version.
        try {
            versionCode = getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            props.putValue("play_service_version", versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            AnalyticsTracker.track("PlayService_NotFound");
        }

        AnalyticsTracker.trackNumeric(props);

        com.segment.analytics.Properties signInProperties = new com.segment.analytics.Properties();
        // Starts as false and is switched to true below only for new users, so one sign-in event
        // carries either value.
        signInProperties.putValue("is_new_user", false);
        if (signUpResponse.getUserData().isNewUser()) {
            AnalyticsTracker.track("Onboarding_User_SignUp");

            com.appsflyer.AppsFlyerLib.getInstance().trackEvent(ZalretoApplication.getInstanceContext(), "registration", java.util.Collections.<String, Object>singletonMap("eventValue", userInfo.getMobileNumber()));

            AppEventsLogger logger = ZalretoApplication.getInstance().appEventsLogger;
            Bundle params = new Bundle();
            params.putString("mobileNumber", userInfo.getMobileNumber());
            logger.logEvent("registration", params);

            // Conversion tracking
            com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0.00", true);
        }

        if (signUpResponse.getUserData().isNewUser()) {
            // Only written for new users, so the stored value is always true and existing users
            // leave any earlier value unchanged.
            Preferences.getInstance().putBoolean("av_new_user", signUpResponse.getUserData().isNewUser());
            signInProperties.putValue("is_new_user", true);
        }

        AnalyticsTracker.track("Onboarding_User_SignIn", signInProperties);

        // Reads initConfig.isExistingUser, so initConfig must have been set by an earlier step.
        ZalretoApplication.getInstance().initReferral(initConfig.isExistingUser, signUpResponse.getUserData().isNewUser());
    }

    /**
     * Returns true only when the extras hold EXTRA_LINK: the link becomes the data URI of a
     * DeeplinkHandlerActivity intent and this activity finishes. A null intent or one without
     * extras returns false.
     */
    private boolean handleDeeplinkIntent(Intent intent) {

        boolean intentHandled = false;

        if (intent == null || intent.getExtras() == null)
            return false;

        // Redirect to Deeplink activity
        if (intent.getExtras().containsKey(EXTRA_LINK)) {
            String link = intent.getExtras().getString(EXTRA_LINK);
            intent.getExtras().getString(EXTRA_TYPE);

            Intent redirectIntent = new Intent(this, DeeplinkHandlerActivity.class);
            redirectIntent.setData(Uri.parse(link));

            startActivity(redirectIntent);
            finish();

            intentHandled = true;
        }

        return intentHandled;
    }

    /**
     * When the intent is a share, the text behind its EXTRA_STREAM URI is passed to ShareHelper;
     * the return value says whether it was a share.
     */
    private boolean handleShareIntent(Intent intent) {

        boolean intentHandled = false;

        if(AppUtils.IntentUtils.isShareIntent(intent)) {
            Uri dataUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String text = ShareHelper.extractText(dataUri);

            ShareHelper.getInstance().handleSharedText(text);

            intentHandled = true;
        }

        return intentHandled;
    }

    /**
     * Returns true and shows the dialog only when an update is available and its type is "soft" or
     * "force"; either type stops onCreate from routing.
     */
    private boolean checkForcedUpdate() {
        boolean firstTime = ZalretoApplication.isAppUpdateAvailable();
        if (firstTime) {
            String updateType = ZalretoApplication.updateAvailableType();
            if (updateType.equals("soft") || updateType.equals("force")) {
                new UpdateDialog(this, updateType).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Tracks the deferred deeplink only for a new user whose response holds a non-empty link and
     * whose stored has_referrer flag is true; otherwise nothing happens.
     */
    public void storeDeferredDeeplink(SignUpResponse response) {

        if (response == null || !response.getUserData().isNewUser())
            return;

        if (!TextUtils.isEmpty(response.deferredDeeplink) && Preferences.getInstance().getBoolean("has_referrer", false)) {
            String deeplink = "deeplink=" + response.deferredDeeplink;
            DeeplinkTracker.getInstance().track(deeplink);
        }
    }

    private static void logDebug(Object msg) {
        Logger.log(TAG, msg);
    }


    /**
     * The fragment in the container gets Back first; it must be a BaseFragment for the cast to
     * work. An empty container or a false return falls back to default handling, which pops the
     * back stack or finishes.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.screen_placeholder);

        if (fragment == null || !((BaseFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }

    }

    /**
     * No extra cleanup is done here; the event subscription is already released on STOP.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
