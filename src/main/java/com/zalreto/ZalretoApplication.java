/*
 * Holds process-wide application state as a singleton. The constructors record the context, build
 * the provider and main dependency components and apply the theme. startDependencies then compares
 * the process name suffix with ":bgprocess" and runs either a short background-process setup or
 * the full main-process startup: databases, analytics, alarms, the heartbeat job, receivers and
 * cached asset data. Many helpers share the preferences, Gson builder and toast fields, and
 * preferences stays null until initializeSharedPreferences runs inside startDependencies. Push,
 * feed and flash messages are checked against a 10-entry LRU of unique ids, and some also against
 * MessageIdCache, so an id already handled is not shown again.
 */
package com.zalreto;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.init.NotificationConfig;
import com.zalreto.activity.user.orderdetail.dfp.DfpCacheConfig;
import com.zalreto.analytics.handler.AnalyticsHandler;
import com.zalreto.theme.ThemeManager;
import com.zalreto.controller.FcmReferralService;
import com.zalreto.controller.HeartBeatService;
import com.zalreto.controller.NotificationTrackAlarmReceiver;
import com.zalreto.controller.OnboardingManager;
import com.zalreto.controller.PeriodicAlarmTaskReceiver;
import com.zalreto.controller.UserManager;
import com.zalreto.data.ReferralStats;
import com.zalreto.data.TabData;
import com.zalreto.data.TrackingEvent;
import com.zalreto.database.DatabaseHelper;
import com.zalreto.database.MessageIdCache;
import com.zalreto.datausage.DataUsageDbHelper;
import com.zalreto.callback.CallbackProvider;
import com.zalreto.di.MainComponent;
import com.zalreto.di.NetworkComponent;
import com.zalreto.init.ModuleLoader;
import com.zalreto.landing.explore.services.DfpBannerSchedulerTask;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.notification.client.SportsSchedulerTask;
import com.zalreto.notification.foregroundapps.SyncResponse;
import com.zalreto.notification.history.HistoryAlarmScheduler;
import com.zalreto.notification.pubnub.PubnubNotificationTask;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantSyncResponse;
import com.zalreto.payments.PaymentsProvider;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.pubnub.HiddenApiMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.pubnub.feed.SportNotificationMessage;
import com.zalreto.task.ScheduledTask;
import com.zalreto.task.TaskScheduler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CustomTabsHelper;
import com.zalreto.utilities.HeaderManager;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PingConfigLoader;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.anaylser.task.PackageAnalyzerTask;
import com.zalreto.utilities.appbadge.BadgeNotificationListener;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notifications.NotificationHelper;
import com.zalreto.utilities.notifications.NotificationModel;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.PushMessage;
import com.zalreto.utilities.rx.eventbus.events.SportsEvent;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.zalreto.utilities.tracking.EventTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.TextView;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.ConversionEventListner;
import com.segment.analytics.Traits;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import host.provider.DaggerProviderComponent;
import host.provider.HostProvider;
import host.provider.ProviderComponent;
import host.provider.ProviderModule;
import host.provider.common.CommonHeaderProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import modularity.ModularityContext;
import modularity.core.FileStore;
import modularity.subscription.SubscriptionPrefs;

import org.json.JSONObject;

/**
 * Does not extend Application; it wraps a context, and the static fields make the most recently
 * constructed instance the one that getInstance and getInstanceContext hand out.
 */
public class ZalretoApplication
{
    /**
     * The full class name, used as the log tag and also as the SharedPreferences file name; the
     * background process appends "bg" to it.
     */
    public static final String tag = ZalretoApplication.class.getName();
    public static final String bgTag = "BrightwayBG";
    /**
     * updateApiCallTime writes this key, and the install-state check in startup treats its absence
     * from PreferenceStore as a new install.
     */
    private static final String lastApiCallTimeKey = "last_api_call_time";
    /**
     * 2 * 60 * 1000 = 120,000 ms, so syncGeofenes schedules the next sync two minutes out.
     */
    private static final long geofenceSyncDelay = 2 * 60 * 1000L;
    /**
     * Compared with AppUtils.getProcessSuffix in startDependencies; a match selects the background
     * branch and every other suffix selects the main branch.
     */
    private static final String bgProcessSuffix = ":bgprocess";
    private static final Long referenceTimestamp = 1439145000000L;
    /**
     * Assigned in initInstance, so it is null until a constructor has run and is replaced if a
     * second instance is built.
     */
    private static ZalretoApplication instance;
    /**
     * Set by both constructors before initInstance, because initInstance and everything after it
     * read it through getInstanceContext.
     */
    private static Context applicationContext;
    /**
     * The fixed JobScheduler id for the heartbeat job; scheduleHeartBeatJob cancels and
     * reschedules under this id, so repeated scheduling replaces the job instead of adding one.
     */
    private static final int heartBeatJobId = 100;
    /**
     * Holds the id of an older heartbeat job; when present, that job is cancelled and a new one is
     * scheduled under heartBeatJobId.
     */
    private static final String heartBeatJobIdKey = "key_job_id_heart_beat";
    /**
     * Marker written after the job is scheduled; while the older key is absent, its presence makes
     * scheduleHeartBeatJob return without rescheduling.
     */
    private static final String heartBeatJobIdV2Key = "key_job_id_heart_beat_v2";
    public String pendingText = "";

    /**
     * These faces are filled by loadTypefaces, which runs from startFcmReferralServiceDelayed only
     * in the main process, so all four are null before that and in the background process.
     */
    public static Typeface lightTypeface;
    public static Typeface regularTypeface;
    public static Typeface boldTypeface;
    /** No semibold face ships in assets/fonts, so the bold file stands in for it. */
    public static Typeface semiboldTypeface;

    /**
     * Built in both constructors from the HostProvider module; getProviderComponent and
     * getPaymentsProvider read it.
     */
    private ProviderComponent providerComponent;

    private volatile HashMap<Integer, Integer> integerValueCache;
    /**
     * Created empty only in the main-process branch of startDependencies; it stays null in the
     * background process.
     */
    private volatile HashMap<Integer, List<String>> groupedNamesCache;

    /**
     * Capacity 10, values are only markers; the same object is also the lock for showFlashMessage,
     * showHiddenMessage and validCache. It is created only in the main-process branch, so the
     * message methods rely on that branch having run.
     */
    private android.support.v4.util.LruCache<String, Boolean> recentUniqueIds;

    /**
     * Bound to the main looper in the main-process branch; null in the background process.
     */
    public Handler mainHandler;
    public boolean isBgProcess;
    /**
     * Built in initInstance from the application context; component(), getAppComponent,
     * getComponent and the getApi* methods all return this same object.
     */
    public MainComponent appComponent;
    /**
     * Wraps the application context and carries the current theme id; initInstance applies themeId
     * to it and setTheme changes it.
     */
    public ModularityContext themeContext;
    /**
     * Both database helpers are created by initDatabases, which only the main-process branch
     * calls.
     */
    private DatabaseHelper dbHelper;
    private DataUsageDbHelper dataUsageDbHelper;
    @Deprecated
    private SharedPreferences preferences;
    /**
     * Last toast created by the showToast family; cancelToast cancels it, so a new toast replaces
     * the old one instead of queueing behind it.
     */
    private Toast currentToast;
    @Deprecated
    private GsonBuilder gsonBuilder;
    private NetworkComponent bgDaggerComponent;
    /**
     * The last parsed AppConfig; applyServerConfigJson and scheduleNextStageNotification overwrite
     * it each time they run.
     */
    private AppConfig serverInitConfig;
    /**
     * Filled by initPeriodicTasks; getPeriodicTask returns null until the main-process startup has
     * run initPeriodicService.
     */
    private List<ScheduledTask> periodicTasks;
    private TabData[] tabDataArray;
    /**
     * Set at the start of startDependencies from whether ModuleLoader loaded the module named
     * "cyveria"; it gates the referral receiver, the conversion listener, initReferral and
     * sendReferralCashbackBroadcast.
     */
    private boolean cyveRiaEnabled;
    private boolean appUpdatedFlag;
    /**
     * -1 when the first constructor is used; the second constructor sets it before initInstance
     * passes it to themeContext.
     */
    private int themeId = -1;
    /**
     * Assigned at the start of startDependencies and initialised with the context in the
     * main-process branch.
     */
    private CommonHeaderProvider componentProvider;
    public boolean isActive = true;
    /**
     * Whether the own place-search server is up; each of its replies sets it, and while it is
     * false the place searches go to the Places fallback.
     */
    public boolean enabled = true;

    /**
     * Fixes the environment at 1, leaves themeId at -1 and leaves debugMode and
     * networkLoggingDisabled at their default false. Only the Application parameter and the module
     * are used.
     */
    public ZalretoApplication(final Application application, String packageName, HostProvider module)
    {
        applicationContext = application;
        serverEnvironment = 1;
        this.providerComponent = DaggerProviderComponent.builder()
                .providerModule(new ProviderModule(module))
                .build();
        initInstance();
    }

    /**
     * Fields are assigned before initInstance because it reads the static context and themeId.
     * Debug mode turns network logging on: debugMode true gives networkLoggingDisabled false.
     * Environment 0 makes isStagingEnvironment true.
     */
    public ZalretoApplication(final Context context, String packageName, boolean debugMode, HostProvider module, int themeId, int environment)
    {
        providerComponent = DaggerProviderComponent.builder()
                .providerModule(new ProviderModule(module))
                .build();
        applicationContext = context;
        this.themeId = themeId;
        this.debugMode = debugMode;
        networkLoggingDisabled = !debugMode;
        serverEnvironment = environment;
        initInstance();
    }

    public ProviderComponent getProviderComponent()
    {
        return providerComponent;
    }

    /**
     * Concatenating with "" turns a null object into the text "null" instead of throwing.
     */
    private static void logObject(final Object object)
    {
        Logger.log(tag, "" + object);
    }

    /**
     * Returns the instance recorded by the last initInstance call, or null if no constructor has
     * run yet.
     */
    public static ZalretoApplication getInstance()
    {
        return instance;
    }

    public static Context getInstanceContext()
    {
        return applicationContext;
    }

    public AppEventsLogger appEventsLogger;

    @javax.inject.Inject
    CallbackProvider dependencyInitializer;
    @javax.inject.Inject
    public TypedRegistry injector;

    /**
     * Records this as the singleton, installs multidex for the context and builds MainComponent
     * from the context cast to Application. The context must therefore be an Application or the
     * cast throws ClassCastException. Finally it wraps the context in themeContext and applies
     * themeId.
     */
    private void initInstance()
    {
        instance = this;
        android.support.multidex.MultiDex.install(getInstanceContext());
        appComponent = MainComponent.Factory.create((Application) getInstanceContext());
        themeContext = new ModularityContext(getInstanceContext());
        themeContext.setTheme(themeId);
    }

    /**
     * Not called from startDependencies; it loads modules, sets up analytics, identifies the user
     * by channel id when user info exists and records the installed Google Play services version
     * as a trait. Headers are refreshed only for a signed-in user.
     */
    public void initialize()
    {
        ModuleLoader.getInstance().loadModules(); // load all module classes, when starting an application
        AnalyticsHandler.setupAppAnalytics(getInstanceContext());
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null)
            AnalyticsTracker.identifyUser(info.getChannelId());
        Traits traits = new Traits();
        try
        {
            // getPackageInfo throws NameNotFoundException when the services package is not
            // installed, and that is handled below.
            traits.putValue("play_service_version", String.valueOf(getInstanceContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Reports a "PlayService_NotFound" click event; the traits are still sent afterwards,
            // just without the version value.
            ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
            clickEventBuilder.setEventDesc("PlayService_NotFound");
            getInstance().appComponent.clickHandler()
                    .onAdvancedClick(clickEventBuilder);
        }
        AnalyticsTracker.updateTraits(traits);
        if (UserManager.getInstance()
                .hasUserInfo())
        {
            getInstance().getProviderComponent()
                    .commonHeaderProvider()
                    .refreshHeaders();
        }
    }

    /**
     * Builds a new list on every call, holding exactly one empty string.
     */
    public List<String> getMenuList()
    {
        List<String> menuItemList = new ArrayList<>();
        menuItemList.add("");
        return menuItemList;
    }

    /**
     * Takes the first space-separated token of versionName: "5.6.3 beta" gives "5.6.3", and " 2.1
     * " gives "2.1". A null or blank name, or any exception from the lookup, yields null.
     */
    public static String getAppVersionName(Context context)
    {
        String version = null;
        try
        {
            String verName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (verName != null)
            {
                String[] versionParts = verName.trim().split(" ");
                if (versionParts.length != 0 && ! TextUtils.isEmpty(versionParts[0]))
                {
                    version = versionParts[0].trim();
                }
            }
        }
        catch (Exception e)
        {
        }
        return version;
    }

    /**
     * Must run once after a constructor. It evaluates the module flag, injects dependencies and
     * subscribes to the auth-error and sign-out events in both processes, then branches on the
     * process suffix.
     */
    public void startDependencies()
    {
        cyveRiaEnabled = ModuleLoader.getInstance()
                .isModuleLoaded("cyveria");
        componentProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        // Injection must run before the main branch, which calls
        // dependencyInitializer.createCallback().
        appComponent.inject(this);

        subscribeAuthError();
        subscribeSignOutEvent();
        Logger.log("Initializing Brightway application");
        // The suffix of the current process name; only an exact ":bgprocess" is treated as the
        // background process.
        String processSuffix = AppUtils.getProcessSuffix(applicationContext);

        // The background process uses its own preferences file and skips databases, alarms,
        // analytics and receivers.
        if (ZalretoApplication.bgProcessSuffix.equals(processSuffix))
        {
            isBgProcess = true;
            initializeSharedPreferences(ZalretoApplication.tag + "bg");
            try
            {
                // When user info is available in memory but not yet in the shared store, it is
                // written there with the access token; failures are only logged so setup
                // continues.
                if (UserManager.getInstance()
                        .hasUserInfo()
                        && ! UserManager.getInstance()
                        .hasUserInfoInStore())
                {
                    Logger.log(tag, "========== MultiProcess Not Loggedin ============");
                    UserManager.getInstance()
                            .cacheUserInfo(UserManager.getInstance()
                                    .getUserInfo(), UserManager.getInstance()
                                    .getAccessToken());
                }
            }
            catch (Exception e)
            {
                Logger.error(ZalretoApplication.tag, "Unable to set multi-process preferences", e);
            }
        }
        else
        {
            Logger.log("Initing dagger");
            dependencyInitializer.createCallback();
            Logger.log("Initialized dagger");

            isBgProcess = false;
            // The main process preferences file is named with the bare tag, separate from the
            // background one.
            initializeSharedPreferences(ZalretoApplication.tag);
            EventTracker.getInstance(ZalretoApplication.applicationContext);
            // Databases are opened before the LRU, caches and SDKs are set up, so later steps and
            // message handlers can use dbHelper.
            initDatabases();
            // With capacity 10, an eleventh distinct id evicts the least recently used one; that
            // id then passes the LRU check again, and only MessageIdCache in validCache can still
            // reject it.
            recentUniqueIds = new android.support.v4.util.LruCache<String, Boolean>(10);
            groupedNamesCache = new HashMap<>();
            componentProvider.initialize(getInstanceContext());
            FacebookSdk.sdkInitialize(getInstanceContext());
            appEventsLogger = AppEventsLogger.newLogger(getInstanceContext());
            Logger.log("Facebook initialized");
            // Classifies the launch as new install, update or neither and stores the current
            // version code for the next launch.
            logMoEngageInstall();
            initMoEngage();
            Logger.log("MoEngage initialized");
            ((Application) getInstanceContext()).registerActivityLifecycleCallbacks(ResumedActivityTracker.getInstance());
            ((Application) getInstanceContext()).registerActivityLifecycleCallbacks(StoppedActivityTracker.getInstance());
            Logger.log("Registered MoEngage Pushmanager");
            // HeaderManager is reset and CustomTabsHelper created only when user info already
            // exists at startup.
            if (UserManager.getInstance()
                    .hasUserInfo())
            {
                initializeApplication();
            }
            mainHandler = new Handler(getInstanceContext().getMainLooper());

            Logger.log("Creating media path");
            ImageLoader.createMediaPath();
            Logger.log("Created media path");
            // Reads the preferences flag, so it has to follow initializeSharedPreferences above.
            checkForServerConfiguration();
            try
            {
                // Analytics setup is wrapped so a failure is logged and the rest of startup still
                // runs; the SDK version traits are fixed literals.
                AnalyticsTracker.trackContextEvent(getInstanceContext(), AppUtils.getSegmentApiKey());
                Traits traits = new Traits();
                traits.putValue("sdk_version", "5.6.3-RELEASE");
                traits.putValue("sdk_app_version_name", "5.6.3");
                traits.putValue("sdk_app_version_code", Integer.valueOf(1221));
                AnalyticsTracker.updateTraits(traits);
            }
            catch (Exception e)
            {
                Logger.error(tag, "unable to init segment", e);
            }
            markAppOpened();
            try
            {
                // A failure here is logged and does not stop the remaining startup steps.
                scheduleHeartBeatJob();
            }
            catch (Exception e)
            {
                Logger.log(e);
            }

            if (cyveRiaEnabled)
            {

                // The listener only logs successful conversion events.
                CyveriaAPI.setConversionEventListener(getInstanceContext(), new ConversionEventListner()
                {
                    @Override
                    public void onConversionEventSuccess(JSONObject confirmationJsonObject)
                    {
                        Logger.log("Cyveria", "User ConversionEvent successfull");
                    }
                });
            }

            try
            {
                // If TabData.getTabData throws, tabDataArray keeps its previous value, which is
                // null on first start.
                setTabData(TabData.getTabData());
            }
            catch (Exception e)
            {
                Logger.log(e);
            }
            if (cyveRiaEnabled)
            {
                // The referral receiver is registered only when the cyveria module is loaded.
                // unregisterReferralReceiver relies on that pairing.
                registerReferralReceiver();
            }

            Logger.log("Initing Periodic service");
            // Builds the periodic task list, schedules a one-off task and sets the daily alarm, in
            // that order.
            initPeriodicService();
            Logger.log("Periodic service initialized");
            // Each run of this branch adds another badge listener to the dispatcher.
            NotificationDispatcher.getInstance().addListener(new BadgeNotificationListener());
            Logger.log("Initialized Brightway application");
            // Typefaces are loaded synchronously inside this call; only the service start is
            // delayed.
            startFcmReferralServiceDelayed();
            // Both calls seed PreferenceStore from bundled JSON assets only when the stored copy
            // is missing.
            saveShoppingAssistantData();
            saveForegroundAppData();

            try
            {
                // Initialises the Reservoir cache with 1024 * 1024 as its size argument; an
                // IOException is logged and startup continues.
                com.anupcowkur.reservoir.Reservoir.init(applicationContext, 1024 * 1024L);
            }
            catch (IOException e)
            {
                Logger.log(e);
            }

            HistoryAlarmScheduler.scheduleHistoryAlarms();
            subscribeAuthError();
        }
    }

    /**
     * Delivered on the main thread, which the toast needs. Only a StatusEvent with status SUCCESS
     * shows the auth-failed toast and runs the sign-out cleanup; other statuses are ignored.
     */
    private void subscribeSignOutEvent()
    {
        eventBus = component().eventBus();

        eventBus.subscribeOnMain(EventKeys.infoEvent, new rx.Subscriber<StatusEvent>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
                Logger.log(e);
            }

            @Override
            public void onNext(StatusEvent event)
            {
                if (event.status == StatusEvent.Status.SUCCESS)
                {
                    showToast(ZalretoApplication.getInstanceContext()
                            .getString(R.string.tz_toast_auth_failed));
                    clearUserPreferenceOnSignOut();
                }
            }
        });
    }

    /**
     * Reassigned from component().eventBus() by each subscribe method before use.
     */
    public EventBus eventBus;

    /**
     * The Boolean payload is not inspected: any emission logs the user out, but only while
     * UserManager reports user info.
     */
    public void subscribeAuthError()
    {
        eventBus = component().eventBus();
        eventBus.subscribe(EventKeys.authError, new rx.Subscriber<Boolean>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logger.log(tag, (Object) e);
            }

            @Override
            public void onNext(Boolean event)
            {
                if (UserManager.getInstance() != null && UserManager.getInstance().hasUserInfo())
                {
                    UserManager.getInstance().logout(); // user logged out.
                }
            }
        });
    }

    /**
     * Loads the typefaces first, then emits a single value after 2 seconds on the main thread to
     * start FcmReferralService. Errors from the timer are swallowed.
     */
    private void startFcmReferralServiceDelayed()
    {
        loadTypefaces();
        rx.Observable.just(Integer.valueOf(1))
                .delay(2L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Integer integer)
                    {
                        startFcmReferralService();

                    }
                });

    }

    private void startFcmReferralService()
    {
        Intent intent = new Intent(getInstanceContext(), FcmReferralService.class);
        getInstanceContext().startService(intent);
    }

    /**
     * Does nothing below Lollipop, where JobScheduler does not exist. With the older key set to 7,
     * it cancels job 7, schedules job 100 every 14 hours and stores 100 under the v2 key. With
     * only the v2 key set, it returns at once. With neither key, it schedules without cancelling
     * anything first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleHeartBeatJob()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {

            JobScheduler jobScheduler = (JobScheduler) getInstanceContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (PreferenceStore.getInstance()
                    .contains(heartBeatJobIdKey))
            {
                int jobId = PreferenceStore.getInstance()
                        .getInt(heartBeatJobIdKey, 0);
                // An older id of 0 is treated as no job and nothing is cancelled.
                if (jobId != 0)
                {
                    jobScheduler.cancel(jobId);
                }
            }
            else if (PreferenceStore.getInstance()
                    .contains(heartBeatJobIdV2Key))
            {
                return;
            }

            ComponentName componentName = new ComponentName(applicationContext, HeartBeatService.class);
            JobInfo.Builder builder = new JobInfo.Builder(heartBeatJobId, componentName);
            // 14 * 60 * 60 * 1000 = 50,400,000 ms, the period of the heartbeat job.
            long replayInterval = 14 * 60 * 60 * 1000L;

            builder.setPeriodic(replayInterval);
            // The id always equals heartBeatJobId because the builder was created with it;
            // cancelling it first replaces any job already scheduled under that id.
            int jobId = builder.build()
                    .getId();
            jobScheduler.cancel(jobId);
            jobScheduler.schedule(builder.build());
            // Writing the marker makes later launches take the early return, unless the older key
            // is still present, which sends them through the cancel-and-reschedule path again.
            PreferenceStore.getInstance()
                    .putInt(heartBeatJobIdV2Key, jobId);
        }

    }

    /**
     * The task list is built first so getPeriodicTask is non-null before the one-off scheduling
     * and the daily alarm are set.
     */
    private void initPeriodicService()
    {
        Log.d("ClientNotification", "Inside initialisePeriodicService()");
        initPeriodicTasks();
        TaskScheduler.scheduleOneOff();
        setAlarmForPeriodicTaskScheduling();
    }

    /**
     * Replaces the list with a new one on each call, holding the pubnub, sports and DFP banner
     * tasks in that order.
     */
    private void initPeriodicTasks()
    {
        this.periodicTasks = new ArrayList<>();
        this.periodicTasks.add(new PubnubNotificationTask()); //Notifications through Pubnub
        this.periodicTasks.add(new SportsSchedulerTask()); // Sports Notifications
        this.periodicTasks.add(new DfpBannerSchedulerTask());
    }

    public void setTabData(TabData[] tabDataArray)
    {
        this.tabDataArray = tabDataArray;
    }

    public TabData[] getTabData()
    {
        return this.tabDataArray;
    }

    public List<ScheduledTask> getPeriodicTask()
    {
        return this.periodicTasks;
    }

    /**
     * Registers on the application context for the action "app_virality_pop_up_receiver"; the
     * receiver answers by fetching referral stats.
     */
    private void registerReferralReceiver()
    {
        IntentFilter intentFilter = new IntentFilter("app_virality_pop_up_receiver");
        getInstanceContext().registerReceiver(cyveRiaReceiver, intentFilter);
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so this may run at most once per registration.
     */
    private void unregisterReferralReceiver()
    {
        getInstanceContext().unregisterReceiver(cyveRiaReceiver);
    }

    /**
     * Each broadcast it receives starts one referral stats request through
     * sendReferralCashbackBroadcast.
     */
    public BroadcastReceiver cyveRiaReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            sendReferralCashbackBroadcast();
        }
    };

    // MoEngage install tracking
    private void logMoEngageInstall()
    {
        // The stored version defaults to -1. If the last API call key is missing, the launch
        // counts as a new install whatever the versions are. With the key present, stored 40 and
        // current 41 log an update, while equal versions log an ordinary launch.
        int currAppVersion = DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());
        int prevAppVersion = PreferenceStore.getInstance()
                .getInt("app_version_for_moengage", - 1);

        if (! PreferenceStore.getInstance()
                .contains(ZalretoApplication.lastApiCallTimeKey))
        {
            Logger.log(tag, "Moengage: New Install");
        }
        else if (prevAppVersion < currAppVersion)
        {
            Logger.log(tag, "Moengage: Update Install");
        }
        else
        {
            Logger.log(tag, "Moengage: Old user No-install or update.");

        }
        // The current version is always stored, so the next launch on the same version is
        // classified as neither install nor update.
        PreferenceStore.getInstance()
                .putInt("app_version_for_moengage", currAppVersion);
    }

    /**
     * Sets "isAppOpenedCalled" to true the first time; later calls find it true and write nothing.
     */
    private void markAppOpened()
    {
        if (PreferenceStore.getInstance()
                .getBoolean("isAppOpenedCalled", false) == false)
        {
            PreferenceStore.getInstance()
                    .putBoolean("isAppOpenedCalled", true);
        }
    }

    // Geofence Sync

    public void syncGeofenes()
    {
        // Schedules a sync in two minutes only while "geofence_synced" is false; once it is true,
        // this call does nothing.
        if (! PreferenceStore.getInstance()
                .getBoolean("geofence_synced", false))
        // If geofences are not synced, set up the alarm again.
        {
            setNextAlarmforGeofenceSyncing(geofenceSyncDelay);
        }
    }

    public void setNextAlarmforGeofenceSyncing(long sDelay)
    {
        // The sync service runs once, sDelay ms from now; it asks for its next run itself.
        AlarmManager alarmManager = (AlarmManager) getInstanceContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getInstanceContext(), com.valvaro.deals.geofence.GeofenceSyncService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, and
        // AlarmManager.set with an equal PendingIntent replaces the earlier alarm, so only one
        // sync is ever pending.
        PendingIntent pendingIntent = PendingIntent.getService(getInstanceContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sDelay, pendingIntent);
    }

    public void setNextAlarmForGeofenceSync()
    {

    }

    /**
     * Registers a daily repeating broadcast to PeriodicAlarmTaskReceiver; request code 0 with
     * FLAG_UPDATE_CURRENT means each call replaces the previous alarm.
     */
    public void setAlarmForPeriodicTaskScheduling()
    {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.HOUR is the 12-hour field, so minutes and seconds stay from now and the hour
        // becomes 9 in the current half day. At 14:20 the trigger is 21:20 today; at 10:15 it is
        // 09:15 today, already past, and AlarmManager fires a past repeating alarm right away.
        calendar.set(Calendar.HOUR, 9);

        final AlarmManager alarmManager = (AlarmManager) getInstanceContext().getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(getInstanceContext(), PeriodicAlarmTaskReceiver.class);
        final PendingIntent taskIntent = PendingIntent.getBroadcast(getInstanceContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The trigger time is wall-clock time, so an RTC alarm type is needed
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, taskIntent);
        Logger.log(tag, "setAlarmForPeriodicTaskScheduling alarm set");
    }

    /**
     * Picks a uniform random instant in a six-hour window that starts at hour 12 and minute 35 of
     * the current half day, with seconds and milliseconds taken from now. For example, called at
     * 08:00 the window runs from 12:35 to 18:35 that day.
     */
    public long getRandomTimeOfDay()
    {
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR, 12);
        startTime.set(Calendar.MINUTE, 35);

        long startTimeInMillis = startTime.getTimeInMillis();
        startTime.add(Calendar.HOUR, 6);
        long endTimeInMillis = startTime.getTimeInMillis();
        Random random = new Random();
        return ((long) (startTimeInMillis + (endTimeInMillis - startTimeInMillis) * random.nextDouble()));
    }

    /**
     * Code for server configuration for notification
     */
    public void checkForServerConfiguration()
    {
        // The flag defaults to true and is cleared before the fetch, so the fetch happens once per
        // preferences file. A failed fetch still stores the bundled default config and is not
        // retried. Notification stage and next number are reset to 1 at the same time.
        if (getSharedPreferences().getBoolean("need_server_configuration", true))
        {
            setNeedServerConfiguration(false);
            setNotificationStageInPreference(1);
            setShowNextNotificationNumber(1);
            fetchServerConfiguration();
        }
    }

    private void setNeedServerConfiguration(boolean need)
    {
        // commit writes synchronously on the calling thread, like the other setters here.
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putBoolean("need_server_configuration", need);
        prefEditor.commit();
    }

    public void setShowNextNotificationNumber(int number)
    {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putInt("next_notification_number", number);
        prefEditor.commit();
    }

    public void setNotificationStageInPreference(int stage)
    {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putInt("notification_stage", stage);
        prefEditor.commit();
    }

    public void saveScreenNameInSharedPreferences(String screenName)
    {
        SharedPreferences.Editor prefEditor = getSharedPreferences().edit();
        prefEditor.putString("next_survey_screen", screenName);
        prefEditor.commit();
    }

    private void fetchServerConfiguration()
    {
        final HashMap<String, String> data = new HashMap<>();
        data.put("device_id", DeviceUtils.getAndroidId());
        // Runs on the io scheduler with no observeOn, so the callbacks also run on a background
        // thread. A null result and an error both store the bundled default config.
        PingConfigLoader.loadInitConfig().subscribeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber<AppConfig>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable paramThrowable)
            {
                Logger.log(tag, paramThrowable.toString());
                storeServerConfig(null);
            }

            @Override
            public void onNext(AppConfig paramAppConfig)
            {
                if (paramAppConfig != null)
                {
                    // Assigned here and then overwritten by applyServerConfigJson with the same
                    // config parsed back from its stored JSON.
                    serverInitConfig = paramAppConfig;
                    storeServerConfig(paramAppConfig);
                }
                else
                {
                    storeServerConfig(null);
                }
            }
        });
    }


    public void executePackageAnalyzer()
    {
        // The analyzer task gets the application context and a null second argument.
        PackageAnalyzerTask packageAnalyzerTask = new PackageAnalyzerTask(applicationContext, null);
        packageAnalyzerTask.execute();
    }

    /**
     * A null config is replaced by the bundled default JSON. The JSON is committed under
     * "server_init_config", then parsed back and used to schedule the type 1 notification alarms.
     */
    private void storeServerConfig(AppConfig paramAppConfig)
    {
        String jsonConfig = serializeServerConfig(paramAppConfig);
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString("server_init_config", jsonConfig);
        prefEditor.commit();
        applyServerConfigJson(jsonConfig);
    }

    private void applyServerConfigJson(String paramString)
    {
        this.serverInitConfig = getGsonBuilder().create().fromJson(paramString, AppConfig.class);
        // Type 1 configs are scheduled after every store, whichever source the JSON came from.
        scheduleNotificationService(this.serverInitConfig, 1);
    }

    /**
     * Schedules one alarm per trackConfig entry whose type equals paramInt. With paramInt 1, an
     * entry of type 1, delay 3600000 and id 5 schedules an alarm every 3,600,000 ms under request
     * code 5; entries of other types are skipped.
     */
    public void scheduleNotificationService(AppConfig paramAppConfig, int paramInt)
    {
        for (NotificationConfig notificationConfig : paramAppConfig.trackConfig)
        {
            if (notificationConfig.type.intValue() == paramInt)
            {
                scheduleNotificationAlarm(notificationConfig.delay.intValue(), notificationConfig.id.intValue());
            }
        }
    }

    /**
     * Reads "default_config.json" line by line and joins the lines without newlines. On
     * IOException it returns whatever was read so far, which may be an empty string.
     */
    public String getDefaultConfigData()
    {
        InputStream inputStream;
        StringBuilder stringBuilder = new StringBuilder();
        try
        {
            AssetManager assetManager = getInstanceContext().getAssets();
            inputStream = assetManager.open("default_config.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;

            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
            }
            bufferedReader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void scheduleNextStageNotification(int paramInt)
    {
        // The default argument is evaluated before getString runs, so the asset file is read on
        // every call even when a stored config exists.
        String jsonData = getSharedPreferences().getString("server_init_config", getDefaultConfigData());
        this.serverInitConfig = getGsonBuilder().create().fromJson(jsonData, AppConfig.class);
        for (NotificationConfig notificationConfig : this.serverInitConfig.trackConfig)
        {
            if (notificationConfig.type.intValue() == paramInt)
            {
                scheduleNotificationAlarm(notificationConfig.delay.intValue(), notificationConfig.id.intValue());
            }
        }
    }

    /**
     * The config id is used as the request code, so each config id gets its own PendingIntent.
     * Calling again with the same id updates it instead of adding a second one. The type is RTC,
     * and paramLong is the delay in ms.
     */
    private void scheduleNotificationAlarm(long paramLong, int paramInt)
    {
        AlarmManager alarmManager = (AlarmManager) getInstanceContext().getSystemService(Context.ALARM_SERVICE);
        // The calendar holds the current time, so the repeating alarm's first trigger is now.
        Calendar calendar = Calendar.getInstance();
        Intent intent = new Intent(getInstanceContext(), NotificationTrackAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getInstanceContext(), paramInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), paramLong, pendingIntent);
        alarmManager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + paramLong, pendingIntent);
    }

    /**
     * Reads the field directly with the same fallback to the bundled default config; it does not
     * update serverInitConfig.
     */
    public AppConfig getServerConfigDataFromPreferences()
    {
        String str = this.preferences.getString("server_init_config", getDefaultConfigData());
        Gson gson = getGsonBuilder().create();
        return gson.fromJson(str, AppConfig.class);
    }

    /**
     * A null config serialises to the bundled default JSON rather than the text "null".
     */
    private String serializeServerConfig(AppConfig appConfig)
    {
        if (appConfig != null)
        {
            Gson gson = getGsonBuilder().create();
            return gson.toJson(appConfig);
        }
        return getDefaultConfigData();
    }


    /**
     * component, getAppComponent, getComponent, getApiProvider, getApiClient, getApiComponent and
     * getApi all return the same appComponent and are interchangeable.
     */
    public MainComponent component()
    {
        return appComponent;
    }

    /**
     * Both getString overloads delegate to the application context, so they resolve against its
     * resources and not against themeContext.
     */
    public String getString(int resId)
    {
        return applicationContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs)
    {
        return applicationContext.getString(resId, formatArgs);
    }

    public Object getSystemService(String name)
    {
        return applicationContext.getSystemService(name);
    }

    public MainComponent getAppComponent()
    {
        return appComponent;
    }

    public MainComponent getComponent()
    {
        return appComponent;
    }

    public MainComponent getApiProvider()
    {
        return appComponent;
    }

    public MainComponent getApiClient()
    {
        return appComponent;
    }

    public MainComponent getApiComponent()
    {
        return appComponent;
    }

    public MainComponent getApi()
    {
        return appComponent;
    }

    public NetworkComponent bgComponent()
    {
        return bgDaggerComponent;
    }

    public DatabaseHelper getDbHelper()
    {
        return dbHelper;
    }

    public DataUsageDbHelper getDataUsageDBHelper()
    {
        return dataUsageDbHelper;
    }

    private void initMoEngage()
    {
    }

    /**
     * MODE_PRIVATE file; it replaces the preferences field, so every later helper reads and writes
     * the new file.
     */
    public void initializeSharedPreferences(String preferencesName)
    {
        preferences = applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    private void initDatabases()
    {
        dbHelper = new DatabaseHelper(applicationContext);
        dataUsageDbHelper = new DataUsageDbHelper(applicationContext);
    }

    /**
     * Reads four font assets synchronously on the calling thread, which during startup is the
     * thread running startDependencies.
     */
    private void loadTypefaces()
    {
        boldTypeface = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Light.ttf");
        semiboldTypeface = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Bold.ttf");
    }

    public Typeface getRegularTypeface()
    {
        return regularTypeface;
    }

    @Deprecated
    public void storeDataInPreference(String keyValue, String dataValue)
    {
        // commit blocks until the write is on disk, unlike the apply-based helpers further down.
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString(keyValue, dataValue);
        prefEditor.commit();
    }


    @Deprecated
    public SharedPreferences getSharedPreferences()
    {
        return preferences;
    }

    public void onTerminate()
    {
        dbHelper.close();
    }


    /**
     * Uses apply, which writes asynchronously. This key lives in the process preferences file, not
     * in PreferenceStore.
     */
    public void updateApiCallTime(long lastCallTime)
    {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putLong(ZalretoApplication.lastApiCallTimeKey, lastCallTime);
        prefEditor.apply();
    }

    /**
     * Resets HeaderManager and calls CustomTabsHelper.getInstance, which returns that helper's
     * shared instance.
     */
    public void initializeApplication()
    {
        initUtilities();
        CustomTabsHelper.getInstance();
    }

    private void initUtilities()
    {
        HeaderManager.resetInstance();
    }

    @Deprecated
    public GsonBuilder getGsonBuilder()
    {
        if (null == gsonBuilder)
        {
            gsonBuilder = new GsonBuilder();
        }
        return gsonBuilder;
    }

    /**
     * True only for a network that is currently connected; isNetworkConnectedOrConnecting also
     * accepts one that is still connecting.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getInstanceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isNetworkConnectedOrConnecting()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getInstanceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Cancels the previous toast first so only the newest long toast is visible.
     */
    public void showToast(String message)
    {
        cancelToast();
        currentToast = Toast.makeText(getInstanceContext(), message, Toast.LENGTH_LONG);
        currentToast.show();
    }

    /**
     * Uses the app toast layout with the arrow view left as inflated; showToastPurple uses the
     * same layout but hides the arrow.
     */
    public void showToastScroll(@StringRes int resId)
    {
        cancelToast();
        String tost = getInstanceContext().getString(resId);
        currentToast = Toast.makeText(getInstanceContext(), tost, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) getInstanceContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.tz_toast_layout, null);
        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(tost);
        currentToast.setView(layout);
        currentToast.show();
    }

    public void showToastPurple(String message)
    {
        cancelToast();
        currentToast = Toast.makeText(getInstanceContext(), message, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) getInstanceContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.tz_toast_layout, null);
        TextView text = layout.findViewById(R.id.toast_text);
        layout.findViewById(R.id.arrow)
                .setVisibility(View.GONE);
        text.setText(message);
        currentToast.setView(layout);
        currentToast.show();
    }

    /**
     * The view found under textViewId is typed as this package's TextView, so the caller's layout
     * must use that class for it or the assignment throws ClassCastException.
     */
    public void showCustomToast(@StringRes int resId, int duration, @LayoutRes int toastLayout, @IdRes int textViewId)
    {
        cancelToast();
        String tost = getInstanceContext().getString(resId);
        currentToast = Toast.makeText(getInstanceContext(), tost, duration);
        LayoutInflater inflater = (LayoutInflater) getInstanceContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(toastLayout, null);
        TextView text = layout.findViewById(textViewId);
        text.setText(tost);
        currentToast.setView(layout);
        currentToast.show();
    }

    /**
     * Not stored in currentToast, so cancelToast cannot reach it; instead a Handler on the calling
     * thread, which needs a Looper, cancels it after 5000 ms.
     */
    public void showToastMessage(String message)
    {
        cancelToast();
        final Toast toastMsg = Toast.makeText(getInstanceContext(), message, Toast.LENGTH_SHORT);
        toastMsg.show();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                toastMsg.cancel();
            }
        }, 5000);

    }

    /**
     * The field is not cleared, so cancelling an already finished toast is harmless.
     */
    public void cancelToast()
    {
        if (currentToast != null)
        {
            currentToast.cancel();
        }
    }

    /**
     * duration is in seconds: 3 cancels after 3000 ms. The delayed cancel acts on whatever
     * currentToast holds by then, which may be a newer toast.
     */
    public void showToast(final String message, int duration)
    {

        final Handler handler = new Handler();
        showToast(message);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                cancelToast();
            }
        }, duration * 1000);

    }

    public void showToast(@StringRes int resId)
    {
        showToast(getInstanceContext().getString(resId));
    }

    /**
     * When offline, the no-internet string replaces the requested resource; the String overload
     * below does the same.
     */
    public void showToastWithInternetHandling(@StringRes int resId)
    {
        showToast(! isNetworkAvailable() ? R.string.tz_mvp_internet_not_connected : resId);
    }

    public void showToastWithInternetHandling(String message)
    {
        showToast(! isNetworkAvailable() ? getInstanceContext().getString(R.string.tz_mvp_internet_not_connected) : message);
    }

    @Deprecated
    public boolean isUserLogin()
    {
        return UserManager.getInstance().hasUserInfo();
    }

    /**
     * Only SportsEvent messages are handled. An id already in the LRU or MessageIdCache is
     * dropped; otherwise the sports data is mapped, shown and the id recorded as handled.
     */
    public void showSportsNotification(PushMessage message)
    {
        if (message instanceof SportsEvent)
        {
            if (validCache(message.mobileId))
            {
                SportNotificationMessage feedNotification = new SportNotificationMessage();
                feedNotification.sportsData = ((SportsEvent) message).sportsData;
                feedNotification.uniqueId = message.mobileId;
                feedNotification.categoryId = message.category;
                feedNotification.campaignId = message.campaignId;
                NotificationData data = NotificationDataMapper.toNotificationData(feedNotification);
                NotificationDispatcher.getInstance().show(data);
                markNotificationHandled(message.mobileId);
            }
        }
    }

    /**
     * Skips a null message, null data, an empty uniqueId or an id already in the LRU. This check
     * does not consult MessageIdCache. Any content type that passes, including ones outside the
     * switch, is recorded, so sending the same uniqueId twice handles it once while the id stays
     * in the LRU.
     */
    public void showFlashMessage(FlashApiMessage message)
    {
        synchronized (recentUniqueIds)
        {
            if (message != null && message.data != null)
            {
                if (! TextUtils.isEmpty(message.uniqueId) &&
                        recentUniqueIds.get(message.uniqueId) == null)
                {
                    switch (message.data.contentType)
                    {
                        case "ORDER":
                            Logger.log(tag, "Got orderstatus : " + message);
                            Logger.log(tag, "Sending notification");
                            // The order update is posted to the event bus before the notification
                            // is shown.
                            component().eventBus()
                                    .post(EventKeys.behaviorFlashApiMessage, message);
                            NotificationData data = NotificationDataMapper.toNotificationData(message);
                            NotificationDispatcher.getInstance().show(data);
                            break;
                        case "DEEPLINK_NOTIFICATION":
                            NotificationData deeplinkData = NotificationDataMapper.toNotificationData(message);
                            NotificationDispatcher.getInstance().show(deeplinkData);
                            break;
                        case "CASHBACK_NOTIFICATION":
                            // A cashback message only sets the "cashback_added" flag and shows no
                            // notification.
                            PreferenceStore.getInstance()
                                    .putBoolean("cashback_added", true);
                            break;
                    }

                    recentUniqueIds.put(message.uniqueId, true);
                }
            }
        }
    }

    /**
     * Only records the id: the "PNR" case has no action and other content types are not matched.
     */
    public void showHiddenMessage(HiddenApiMessage message, boolean isCheckBackgound)
    {
        synchronized (recentUniqueIds)
        {
            if (message.getUniqueId() != null &&
                    recentUniqueIds.get(message.getUniqueId()) == null)
            {
                switch (message.getContentType())
                {
                    case "PNR":
                        break;
                }
                recentUniqueIds.put(message.getUniqueId(), true);
            }
        }
    }

    /**
     * Returns true only for a non-empty id that is in neither the LRU nor MessageIdCache. An id
     * seen once returns false here until markNotificationHandled's LRU entry is evicted and
     * MessageIdCache no longer contains it.
     */
    public boolean validCache(String mobileId)
    {
        boolean valid = false;
        if (mobileId != null && ! TextUtils.isEmpty(mobileId))
        {

            synchronized (recentUniqueIds)
            {
                if (recentUniqueIds.get(mobileId) == null
                        && ! MessageIdCache.contains(mobileId))
                {
                    valid = true;
                }
            }

        }
        return valid;
    }

    private boolean isChannelMessage(NotificationMessage message)
    {
        // False for a null message, an empty channel id or a signed-out user; otherwise true only
        // when the channel id equals the current user's.
        boolean channelId = false;
        if (message != null && ! TextUtils.isEmpty(message.channelId) && UserManager.getInstance()
                .hasUserInfo())
        {
            channelId = message.channelId.equals(UserManager.getInstance()
                    .getUserInfo()
                    .getChannelId());
        }
        return channelId;
    }

    public boolean showFeedMessage(NotificationMessage message)
    {
        Logger.log(tag, "Show feed Message");
        if (! isChannelMessage(message))
        { return false; }
        else
        {
            return verifyCacheAndSendNotification(message);
        }
    }

    /**
     * message must be non-null, since its uniqueId is read first. Returns true only when the
     * notification was sent and its id recorded.
     */
    public boolean verifyCacheAndSendNotification(NotificationMessage message)
    {
        boolean sent = false;

        if (! validCache(message.uniqueId))
        {
            sent = false;
        }
        else
        {
            sendFeedNotification(message);
            markNotificationHandled(message.uniqueId);
            sent = true;
        }
        return sent;
    }

    private void markNotificationHandled(String messageId)
    {
        // Records the id in both the LRU and MessageIdCache so validCache rejects it on later
        // deliveries.
        synchronized (messageId)
        {
            recentUniqueIds.put(messageId, Boolean.valueOf(true));
            MessageIdCache.add(messageId);
        }
    }

    private void sendFeedNotification(NotificationMessage message)
    {
        NotificationData data = NotificationDataMapper.toNotificationData(message);
        NotificationDispatcher.getInstance().show(data);
    }

    private void showIncompatibleDeviceNotification()
    {
        // Builds a simple notification with the incompatible-device text as subtitle, the app name
        // as headline and the small icon drawable as its category.
        NotificationModel model = new NotificationModel();
        model.setSubtitle(getInstanceContext().getResources().getString(R.string.tz_device_incompatible));
        model.setHeadline(getInstanceContext().getResources().getString(R.string.tz_zalreto));
        model.setCategory(R.drawable.tz_ic_small_icon);
        model.setType(NotificationModel.NotificationType.SIMPLE_NOTIFICATION);
        NotificationHelper.show(model);
    }

    public void hideKeyboard(View view)
    {
        // A null view is ignored; HIDE_NOT_ALWAYS keeps a keyboard that the user opened
        // explicitly.
        InputMethodManager imm = (InputMethodManager) getInstanceContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Deprecated
    public void storeBooleanValueInPreferences(String keyString, boolean valueToBeSaved)
    {
        preferences.edit()
                .putBoolean(keyString, valueToBeSaved)
                .apply();
    }

    @Deprecated
    public String getStringValueForKeyFromPreferences(String keyString)
    {
        // The deprecated readers return null, 0 or the given default for a missing key, and all
        // need preferences to be initialised.
        return preferences.getString(keyString, null);
    }

    @Deprecated
    public int getIntValueForKeyFromPreferences(String keyString)
    {
        return preferences.getInt(keyString, 0);
    }

    @Deprecated
    public void storeIntValueForKeyFromPreferences(String keyString, int value)
    {
        preferences.edit()
                .putInt(keyString, value)
                .apply();
    }

    @Deprecated
    public boolean getBooleanValueForKeyFromPreferences(String keyString, boolean defaultValue)
    {
        return preferences.getBoolean(keyString, defaultValue);
    }

    /**
     * Logs out, cancels notification id 1, resets HeaderManager, clears onboarding and
     * subscription, restores the default theme and removes DFP caches.
     */
    public void clearUserPreferenceOnSignOut()
    {
        UserManager.getInstance()
                .logout();
        NotificationManager notificationManager = (NotificationManager) ZalretoApplication.getInstanceContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
        initUtilities();
        OnboardingManager.getInstance()
                .setOnboardingCompleted(false);
        SubscriptionPrefs.setSubscribed(false);
        ThemeManager.applyDefaultTheme();
        new DfpCacheConfig().removeCaches();
    }


    public static String updateAvailableType()
    {
        // The key joins a prefix with the version name: version "5.6.3" reads
        // "app_update_type5.6.3", and a null version reads "app_update_typenull". An empty result
        // means no update is recorded.
        String key = "app_update_type" + getAppVersionName(ZalretoApplication.getInstanceContext());
        return PreferenceStore.getInstance()
                .getString(key, "");
    }

    public static boolean isAppUpdateAvailable()
    {
        return ! TextUtils.isEmpty(updateAvailableType());
    }

    /**
     * Requests referral stats on io and delivers on the main thread. doOnTerminate unregisters the
     * receiver after success or failure, so each registration produces one request. The result
     * goes out as a "total_referral_cashback" broadcast.
     */
    private void sendReferralCashbackBroadcast()
    {
        if (cyveRiaEnabled)
        {
            component()
                    .apiService()
                    .getReferralStats()
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnTerminate(new rx.functions.Action0()
                    {
                        @Override
                        public void call()
                        {
                            unregisterReferralReceiver();
                        }
                    })
                    .subscribe(new rx.Subscriber<ReferralStats>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            Intent intent = new Intent();
                            intent.setAction("total_referral_cashback");
                            // On failure the extra is the String "-1".
                            intent.putExtra("Referral_Cashback", "-1");
                            ZalretoApplication.getInstanceContext()
                                    .sendBroadcast(intent);
                        }

                        @Override
                        public void onNext(ReferralStats stats)
                        {
                            Intent intent = new Intent();
                            intent.setAction("total_referral_cashback");
                            // A positive total is sent with its own type, while zero, negative or
                            // null stats send the String "-1", so a reader of "Referral_Cashback"
                            // has to handle both forms.
                            if (stats != null && stats.totalCashback > 0)
                            {
                                intent.putExtra("Referral_Cashback", stats.totalCashback);
                            }
                            else
                            {
                                intent.putExtra("Referral_Cashback", "-1");
                            }
                            ZalretoApplication.getInstanceContext()
                                    .sendBroadcast(intent);
                        }
                    });
        }
    }


    /**
     * Sends the signup event only when "av_user_key" is non-empty. isExistingUser is the inverse
     * of setCyveRiaFlag. On success, "av_new_user" is removed. On failure only a log line is
     * written.
     */
    public void initReferral(boolean isMoEngageRefresh, boolean setCyveRiaFlag)
    {
        // The payload marks a referral from the "has_referrer" flag, which defaults to false, and
        // always uses deviceType "1" and eventType "Signup". The request runs on io and its
        // callbacks on the main thread.
        if (cyveRiaEnabled)
        {
            final ApiService apiService = component()
                    .apiService();
            String avUserKey = PreferenceStore.getInstance()
                    .getString("av_user_key", null);
            boolean hasReferrer = PreferenceStore.getInstance()
                    .getBoolean("has_referrer", false);
            TrackingEvent properties = new TrackingEvent();
            properties.userKey = avUserKey;
            properties.isReferral = hasReferrer;
            properties.isExistingUser = ! setCyveRiaFlag;
            properties.appVersionCode = DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());
            properties.deviceType = "1";
            properties.eventType = "Signup";
            if (! TextUtils.isEmpty(avUserKey))
            {
                apiService.initReferral(properties)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<Void>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                Logger.log((Object) "Something went wrong while updating referral ata");
                            }

                            @Override
                            public void onNext(Void responseBody)
                            {
                                Logger.log(tag, "Referral data sent successfully");
                                PreferenceStore.getInstance()
                                        .remove("av_new_user");

                            }
                        });
            }
        }
    }

    /**
     * Returns the registered network operator name from TelephonyManager.
     */
    public String getTelecomOperatorName()
    {
        TelephonyManager tm = (TelephonyManager) getInstanceContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = tm.getNetworkOperatorName();
        return operatorName;
    }

    public void appUpdated(boolean appUpdated)
    {
        appUpdatedFlag = appUpdated;
    }

    /**
     * Seeds from the bundled asset when either the stored JSON or the blacklist set is missing.
     * Both values are then rewritten from the asset, and any exception is logged.
     */
    private void saveShoppingAssistantData()
    {
        try
        {
            String assistantJson = PreferenceStore.getInstance()
                    .getString("shopping_assistant_data", "");
            HashSet<String> blackListApps = (HashSet<String>) PreferenceStore.getInstance()
                    .getStringSet("assistant_blacklisted_apps", null);
            if (TextUtils.isEmpty(assistantJson) || blackListApps == null)
            {
                ShoppingAssistantSyncResponse response = loadShoppingAssistantParameters();
                if (response != null)
                {
                    // The blacklisted apps are stored as a separate string set alongside the full
                    // response JSON.
                    PreferenceStore.getInstance()
                            .putStringSet("assistant_blacklisted_apps", new HashSet<String>(Arrays.asList(response.parameters.blacklistedApps)));
                    String assistantParams = new Gson().toJson(response);
                    PreferenceStore.getInstance()
                            .putString("shopping_assistant_data", assistantParams);
                }
            }
        }
        catch (Exception e)
        {
            Logger.log((Object) e);
        }
    }

    /**
     * Returns null on any failure: a missing asset, a read error or a parse error.
     */
    private ShoppingAssistantSyncResponse loadShoppingAssistantParameters()
    {

        ShoppingAssistantSyncResponse response = null;

        InputStream inputStream;
        StringBuilder stringBuilder;
        try
        {
            AssetManager assetManager = getInstanceContext().getAssets();
            inputStream = assetManager.open("shopping_assistant_parameters.json");

            // Get the text file as a stringBuilder
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
            }

            bufferedReader.close();
            Gson gson = new Gson();
            response = gson.fromJson(stringBuilder.toString(), ShoppingAssistantSyncResponse.class);
        }
        catch (Exception e)
        {

        }

        return response;
    }

    /**
     * Same reading pattern as the shopping assistant loader, for the foreground-app asset; any
     * failure yields null.
     */
    private SyncResponse loadForegroundAppParameters()
    {

        SyncResponse response = null;

        InputStream inputStream;
        StringBuilder stringBuilder;
        try
        {
            AssetManager assetManager = getInstanceContext().getAssets();
            inputStream = assetManager.open("foregroundapp_notification_parameters.json");

            // Get the text file as a stringBuilder
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
            }

            bufferedReader.close();
            Gson gson = new Gson();
            response = gson.fromJson(stringBuilder.toString(), SyncResponse.class);
        }
        catch (Exception e)
        {

        }

        return response;
    }

    private void saveForegroundAppData()
    {
        try
        {
            String foregroundJson = PreferenceStore.getInstance()
                    .getString("notification_data_v2", "");
            // Seeds only when "notification_data_v2" is empty, so a stored copy is never
            // overwritten here.
            if (TextUtils.isEmpty(foregroundJson))
            {
                SyncResponse response = loadForegroundAppParameters();
                if (response != null)
                {
                    // Stamps the seeded data with the current time minus 24 * 60 * 60 * 1000 =
                    // 86,400,000 ms, one day earlier.
                    response.date = DeviceUtils.getCurrentTimeMillis() - 24 * 60 * 60 * 1000L;
                    String assistantParams = new Gson().toJson(response);
                    PreferenceStore.getInstance()
                            .putString("notification_data_v2", assistantParams);
                }
            }
        }
        catch (Exception e)
        {
            Logger.log((Object) e);
        }
    }

    /**
     * The first call only sets "in_app_data_fetch" to true and fetches nothing. Later calls fetch
     * for a signed-in user when nothing was saved before or at least 14,400,000 ms (4 hours) have
     * passed; for example, a save at 10:00 allows the next fetch from 14:00.
     */
    public void getInAppNotificationData()
    {
        long lastSaveTime = PreferenceStore.getInstance().getLong("in_app_notification_date", 0L);
        boolean isBlacklisted = PreferenceStore.getInstance().getBoolean("in_app_data_fetch", false);
        if (isBlacklisted == false)
        {
            PreferenceStore.getInstance().putBoolean("in_app_data_fetch", true);
        }
        else
        {
            boolean isFetch = lastSaveTime == 0 || AppUtils.isIntervalAtLeast(lastSaveTime, System.currentTimeMillis(), 14400000L);

            if (isFetch && UserManager.getInstance().hasUserInfo())
            {
                component()
                        .notificationApi()
                        .loadInAppNotifications()
                        .flatMap(new rx.functions.Func1()
                        {
                            @Override
                            public Object call(Object notificationData)
                            {
                                return saveNotificationData((com.zalreto.ui.inappnotification.model.NotificationConfig) notificationData);
                            }

                            public rx.Observable<com.zalreto.ui.inappnotification.model.NotificationConfig> saveNotificationData(com.zalreto.ui.inappnotification.model.NotificationConfig notificationData)
                            {
                                if (notificationData != null)
                                {
                                    PreferenceStore.getInstance()
                                            .putLong("in_app_notification_date", System.currentTimeMillis());
                                }
                                return FileStore.saveObject("in_ap_notification.json", notificationData);
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .doOnError(new rx.functions.Action1()
                        {
                            @Override
                            public void call(Object error)
                            {
                                handleError((Throwable) error);
                            }

                            public void handleError(Throwable error)
                            {
                                Logger.log(tag, (Object) error);
                            }
                        })
                        .subscribe(new rx.Subscriber<com.zalreto.ui.inappnotification.model.NotificationConfig>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable e)
                            {

                            }

                            @Override
                            public void onNext(com.zalreto.ui.inappnotification.model.NotificationConfig notificationData)
                            {

                            }
                        });
            }
        }
    }

    public PaymentsProvider getPaymentsProvider()
    {
        return providerComponent.paymentsProvider();
    }

    public boolean isCyveRiaInitialized()
    {
        return cyveRiaEnabled;
    }

    public int getThemeId()
    {
        return themeId;
    }

    /**
     * themeContext is updated before the field and the change notification, so anything reacting
     * to notifyThemeChanged already sees the new theme.
     */
    public void setTheme(final int themeId)
    {
        themeContext.setTheme(themeId);
        this.themeId = themeId;
        ThemeManager.notifyThemeChanged();

    }

    public boolean debugMode;
    /**
     * Requests and responses are logged in debug builds only.
     */
    public boolean networkLoggingDisabled;
    private int serverEnvironment;

    /**
     * The setting that, when set, points the app at another backend host than its environment's.
     */
    public static final String SERVER_URL_SETTING = "server_url";

    /**
     * A stored "server_url" setting always wins. Otherwise environment 0 gets the staging host,
     * and 1 or any other value gets the other host.
     */
    public String getServerURL()
    {
        switch (serverEnvironment)
        {
            case 1: return PreferenceStore.getInstance().getString(SERVER_URL_SETTING, "https://api.example");
            case 0: return PreferenceStore.getInstance().getString(SERVER_URL_SETTING, "https://staging-api.example");
            default: return PreferenceStore.getInstance().getString(SERVER_URL_SETTING, "https://api.example");
        }
    }

    /**
     * True only when the second constructor was given environment 0; the first constructor always
     * sets 1.
     */
    public boolean isStagingEnvironment()
    {
        return serverEnvironment == 0;
    }

    public Context getThemeContext()
    {
        return themeContext;
    }
}
