package com.zalreto.landing;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.valvaro.news.fragments.NewsFragment;
import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.authentication.support.AuthResultHandler;
import com.zalreto.components.fragments.LogoutConfirmationDialog;
import com.zalreto.components.fragments.ViewProfileFragment;
import com.zalreto.components.rx.RxBus;
import com.zalreto.controller.UserController;
import com.zalreto.controller.UserManager;
import com.zalreto.data.TabData;
import com.zalreto.data.ValidateApiResponse;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.directtalk.R;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.ui.inappnotification.model.NotificationConfig;
import com.zalreto.ui.onboarding.OnBoardingActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.SmsController;
import com.zalreto.utilities.blink.LandingBlinkCache;
import com.zalreto.utilities.notificationCenter.ui.NotificationCenterActivity;
import com.zalreto.utilities.notifications.InAppNotificationManager;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.utilities.volley.userprofile.UserUpdateDTO;
import com.zalreto.view.UpdateDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.core.FileStore;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import modularity.cabs.CabsDataSyncManager;

/**
 * The home screen: bottom tabs (feed, explore, deals, news) with a fragment stack each, the side
 * menu with the profile, badges on the tabs, in-app notices and the settings sent by the
 * validation call.
 */
public class LandingActivity extends AppBaseActivity implements ViewProfileFragment.NavigationListener,
        TabFragmentManager.OnTabChangeListener, LogoutConfirmationDialog.LogoutListener {

    static final String TAG = LandingActivity.class.getName();

    public static final String EXTRA_TAB_INDEX = "tab_index";
    private static final String SCREEN_NAME = "landing";
    private static final String IN_APP_NOTIFICATION_FILE = "in_ap_notification.json";

    LandingBottomBar bottomBar;
    View walletBlinkView;
    TextView bellCount;
    View profileBlinkView;
    ViewProfileFragment profileFragment;
    public LandingBlinkCache tabBadgeStore;
    /**
     * Emits true each time the validation settings (offline cabs among them) have been stored.
     */
    final BehaviorSubject<Boolean> recreateSubject = BehaviorSubject.create();

    private LandingTabs landingTabs;
    private TabFragmentManager tabManager;
    private DrawerLayout drawerLayout;
    private NotificationConfig inAppNotificationConfig;
    private final CompositeSubscription landingSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the launcher: nobody signed in, or signed in before an update, goes through onboarding.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && (!UserController.isUserLoggedIn() || UserController.getInstance().isAppUpdated())) {
            startActivity(new Intent(getIntent()).setClass(this, OnBoardingActivity.class));
            finish();
            return;
        }
        UserManager.saveAppVersion();
        setContentView(R.layout.tz_activity_landing);

        drawerLayout = (DrawerLayout) findViewById(R.id.landing_drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.landing_toolbar);
        toolbar.setNavigationIcon(R.drawable.tz_landing_menu_icon);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        bellCount = (TextView) findViewById(R.id.landing_notification_count);
        findViewById(R.id.landing_notification_bell).setOnClickListener(v -> startActivity(new Intent(this, NotificationCenterActivity.class)
                .putExtra("notification_center_count", bellCount.getText().toString())));
        landingSubscriptions.add(ZalretoApplication.getInstance().component().eventBus()
                .subscribeOnMain(EventKeys.NOTIFICATION_CENTER_UPDATED, Subscribers.create(event -> updateBellCount())));
        walletBlinkView = findViewById(R.id.landing_wallet_blink);
        profileBlinkView = findViewById(R.id.landing_profile_blink);
        bottomBar = (LandingBottomBar) findViewById(R.id.landing_bottom_bar);

        Fragment drawerFragment = getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (drawerFragment instanceof ViewProfileFragment) {
            profileFragment = (ViewProfileFragment) drawerFragment;
        } else {
            profileFragment = new ViewProfileFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer, profileFragment).commit();
        }

        TabData[] tabs = TabData.getTabData();
        landingTabs = new LandingTabs(getIntent(), tabs);
        tabManager = new TabFragmentManager(savedInstanceState, getSupportFragmentManager(), R.id.landing_container,
                landingTabs.getFragments());
        tabManager.setOnTabChangeListener(this);
        bottomBar.setTabs(tabTitles(tabs));
        bottomBar.setOnTabSelectedListener(TabSelectListener.create(this));
        int position = landingTabs.indexOfTabId(getIntent().getIntExtra(EXTRA_TAB_INDEX, -1));
        handNewsArguments(position, getIntent());
        bottomBar.selectTab(position < 0 ? 0 : position);

        tabBadgeStore = new LandingBlinkCache();
        tabBadgeStore.addRsdObserver(new BlinkItemSubscriber(this));
        tabBadgeStore.refresh();

        // The network calls wait until the first frame is drawn.
        getWindow().getDecorView().post(() -> BackgroundWorkAction.create(this).run());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBellCount();
    }

    /** The bell shows how many notices arrived since the notification center was last opened. */
    void updateBellCount() {
        landingSubscriptions.add(new NotificationCenterStore().getBadgeCountObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> bellCount.setText(count > 0 ? String.valueOf(count) : ""), ErrorHandlerAction.getInstance()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The side menu's "Set location" (ViewProfileFragment.openLocationPicker, request 200): the
        // picked place becomes the user's location, which the menu shows when it resumes.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            UserManager.getInstance().saveLocation((UserLocation) data.getSerializableExtra(LocationPickerActivityV2.PICKER_PLACE_KEY));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tabId = intent.getIntExtra(EXTRA_TAB_INDEX, -1);
        if (tabId != -1) {
            handNewsArguments(landingTabs.indexOfTabId(tabId), intent);
            selectTabById(tabId);
        }
        landingTabs.refreshFeed(intent.getIntExtra("category_id", -1), intent.getIntExtra("article_id", -1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tabManager.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        landingSubscriptions.unsubscribe();
        if (tabBadgeStore != null) {
            tabBadgeStore.close();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (tabManager.getCurrentStack().size() > 1) {
            tabManager.popFragment();
        } else if (bottomBar.getSelectedPosition() > 0) {
            bottomBar.selectTab(0);
        } else {
            super.onBackPressed();
        }
    }

    private static String[] tabTitles(TabData[] tabs) {
        if (tabs == null || tabs.length == 0) {
            return new String[]{"Home", "Apps"};
        }
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            titles[i] = tabs[i].title;
        }
        return titles;
    }

    // region tabs

    void onBottomTabSelected(int index) {
        tabManager.switchTab(index);
    }

    /**
     * Selects the tab with the given tab id (1 feed, 2 explore, 3 deals, 4 news); an id with no tab
     * does nothing.
     */
    public void selectTabById(int tabId) {
        int position = landingTabs.indexOfTabId(tabId);
        if (position >= 0) {
            bottomBar.selectTab(position);
        }
    }

    public void selectTab(int tabId) {
        selectTabById(tabId);
    }

    /**
     * The news tab (id 4) gets the intent's extras, a link's category (ct) among them: as it is
     * switched to, or, when it is already shown, through handleNewsArguments.
     */
    private void handNewsArguments(int position, Intent intent) {
        if (landingTabs.getTabId(position) == 4 && !tabManager.switchTabWithArgs(position, intent.getExtras())
                && landingTabs.getFragment(position) instanceof NewsFragment) {
            ((NewsFragment) landingTabs.getFragment(position)).handleNewsArguments(intent.getExtras());
        }
    }

    /**
     * The badge of a tab is addressed by its position in the bottom bar.
     */
    int getTabBadge(int tabId) {
        return landingTabs.indexOfTabId(tabId);
    }

    @Override
    public void onFragmentChanged(Fragment currentFragment) {
        landingTabs.setCurrentFragment(currentFragment);
    }

    @Override
    public void onFragmentChanged(Fragment currentFragment, int tabIndex) {
        landingTabs.setCurrentFragment(currentFragment);
    }

    public void pushFragment(Fragment fragment) {
        tabManager.pushFragment(fragment);
    }

    // endregion

    // region background work

    void scheduleBackgroundWork() {
        validateUser();
        loadInAppNotifications();
        syncCabsData();
        profileFragment.fetchUserSavings();
    }

    /** The first cab data sync; its status reaches the tabs that wait on observeCabSyncStatus. */
    private void syncCabsData() {
        landingSubscriptions.add(new CabsDataSyncManager().getSyncObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(recreateSubject::onNext, ErrorHandlerAction.getInstance()));
    }

    private void validateUser() {
        Map<String, Object> body = new HashMap<>();
        body.put("app_version", ZalretoApplication.getAppVersionName(this));
        String deviceToken = PreferenceStore.getInstance().getString("registration_id", "");
        landingSubscriptions.add(ZalretoApplication.getInstance().component().getFlightApi()
                .validateUser(deviceToken, null, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValidationResponseSubscriber(this)));
    }

    /**
     * Notices are fetched at most once a day; in between, the saved ones are checked.
     */
    private void loadInAppNotifications() {
        long fetchedAt = PreferenceStore.getInstance().getLong("in_app_notification_date", 0);
        if (System.currentTimeMillis() - fetchedAt < DateUtils.DAY_IN_MILLIS) {
            checkInAppNotification(SCREEN_NAME);
        } else {
            landingSubscriptions.add(ZalretoApplication.getInstance().component().getHotelApi()
                    .loadInAppNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InAppNotificationSubscriber(this)));
        }
    }

    void showInAppNotifications(NotificationConfig notificationConfig) {
        inAppNotificationConfig = notificationConfig;
        InAppNotificationManager.subscribeInAppNotifications(landingSubscriptions, getSupportFragmentManager(), SCREEN_NAME, notificationConfig);
    }

    /**
     * Shows the first eligible notice for the screen from the saved file, unless the notices fetched
     * on this start have already been shown by showInAppNotifications.
     */
    void checkInAppNotification(String screen) {
        if (inAppNotificationConfig != null) {
            return;
        }
        landingSubscriptions.add(FileStore.loadObject(IN_APP_NOTIFICATION_FILE, NotificationConfig.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    if (config != null) {
                        inAppNotificationConfig = config;
                        InAppNotificationManager.subscribeInAppNotifications(landingSubscriptions, getSupportFragmentManager(), screen, config);
                    }
                }, ErrorHandlerAction.getInstance()));
    }

    // endregion

    // region validation settings

    public Observable<Boolean> getUpdateSubject() {
        return recreateSubject.asObservable();
    }

    public Observable<Boolean> observeCabSyncStatus() {
        return getUpdateSubject();
    }

    void handleAppUpdate(UserUpdateDTO update) {
        // update_type 1 offers a soft update and 2 forces it; anything else shows nothing.
        if (update == null || (update.updateType != 1 && update.updateType != 2) || isFinishing()) {
            return;
        }
        new UpdateDialog(this, update.updateType == 2 ? "force" : "soft").show();
    }

    /**
     * Stored under the keys FlashNewsManager reads.
     */
    void storeFlashNewsSettings(ValidateApiResponse response) {
        if (response.flashNews == null) {
            return;
        }
        PreferenceStore.getInstance().putInt("fn_pull_latency", response.flashNews.pullLatency);
        PreferenceStore.getInstance().putInt("fn_subscription", response.flashNews.preference);
        PreferenceStore.getInstance().putInt("fn_poll_frequency", response.flashNews.pollFrequency);
        if (!TextUtils.isEmpty(response.flashNews.pollStartTime)) {
            PreferenceStore.getInstance().putString("fn_poll_start_time", response.flashNews.pollStartTime);
        }
        if (!TextUtils.isEmpty(response.flashNews.pollEndTime)) {
            PreferenceStore.getInstance().putString("fn_poll_end_time", response.flashNews.pollEndTime);
        }
    }

    /**
     * Stored under the keys the horoscope notifications read.
     */
    void storeValidationSettings(ValidateApiResponse response) {
        if (response.horoscope != null) {
            PreferenceStore.getInstance().putBoolean("is_horoscope_subscribed", response.horoscope.isSubscribed == 1);
            PreferenceStore.getInstance().putInt("horoscope_lang_pref", response.horoscope.langPref);
        }
    }

    // endregion

    // region side menu and blinks

    /** Log out, confirmed in the side menu's dialog: the session ends and the app's screens close. */
    @Override
    public void onLogoutConfirmed() {
        ZalretoApplication.getInstance().clearUserPreferenceOnSignOut();
        AuthResultHandler.logout(this);
        finishAffinity();
    }

    @Override
    public void subscribeToRefreshEvents() {
        drawerLayout.closeDrawer(GravityCompat.START);
        landingSubscriptions.add(Observable.just(true)
                .map(ConstantBooleanMapper.getInstance())
                .map(BooleanResultFunc.create(this))
                .onErrorReturn(ThrowableResultFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoidResultAction.create(this), ErrorHandlerAction.getInstance()));
    }

    static Object mapBoolean(Boolean value) {
        return Boolean.TRUE;
    }

    /**
     * Re-reads the tab data the validation call may have changed.
     */
    Object onBooleanResult(Boolean refresh) {
        if (refresh) {
            ZalretoApplication.getInstance().setTabData(TabData.getTabData());
        }
        return null;
    }

    Object onErrorResult(Throwable e) {
        Logger.log(TAG, e);
        return null;
    }

    void onVoidResult(Void ignored) {
        if (profileFragment != null && profileFragment.offerSubject != null) {
            profileFragment.offerSubject.onNext(true);
        }
    }

    void showProfileBlink() {
        profileBlinkView.setVisibility(View.VISIBLE);
    }

    void onCallback() {
        profileBlinkView.setVisibility(View.GONE);
        walletBlinkView.setVisibility(View.GONE);
    }

    Object mapRxEvent(RxBus.RxEvent event) {
        return event;
    }

    static void handleError(Throwable e) {
        Logger.log(TAG, e);
    }

    static void processSmsList(SmsController smsController, List messages) {
        Logger.log(TAG, "sms read: " + (messages == null ? 0 : messages.size()));
    }

    // endregion

    // region location

    void onPermissionResult(HashMap results) {
        Logger.log(TAG, "permission results: " + results);
    }

    Object onLocationResult(Location location) {
        return mapLocation(location);
    }

    Object mapLocation(Location location) {
        return location.getLatitude() + "," + location.getLongitude();
    }

    // endregion
}
