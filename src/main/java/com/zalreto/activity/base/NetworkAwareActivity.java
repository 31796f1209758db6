/*
 * Base activity that tracks connectivity and app-wide messages. While the activity is started, a
 * receiver for connectivity broadcasts calls onNetworkConnected or onNetworkLost, then
 * onConnectivityChanged. It also pushes STATUS_CONNECTED or STATUS_DISCONNECTED to the retry
 * subject, which subclasses observe through getRetrySubject. onCreate builds that subject, the
 * network banner and the subscription set, then subscribes once to message events.
 * onEventMainThread turns those messages into a logout on auth failure or a finish on the exit
 * code. Toolbar setup helpers are also provided for subclasses.
 */
package com.zalreto.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.R;
import com.zalreto.authentication.support.AuthResultHandler;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.SamSnackBar;

import rx.Subscriber;

public abstract class NetworkAwareActivity extends LifecycleActivity {


    public final static int STATUS_DISCONNECTED = -1;
    public final static int STATUS_CONNECTED = 1;


    protected static final String TAG = NetworkAwareActivity.class.getName();


    /**
     * As a PublishSubject, it gives observers only the statuses emitted after they subscribe,
     * never the current one.
     */
    private rx.subjects.PublishSubject<Integer> retrySubject;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    public SamSnackBar networkBanner;
    /**
     * Resolved at construction, so the application component must already be ready. It is used to
     * announce a restored connection.
     */
    private EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // State is read from the application rather than the intent. Any state other than
            // connected or connecting counts as lost, whatever EXTRA_NO_CONNECTIVITY says.
            if (ZalretoApplication.getInstance().isNetworkConnectedOrConnecting()) {
                Logger.log(TAG, "Network connected");
                onNetworkConnected();
                onConnectivityChanged(true);
                // Safe to call here because onCreate creates retrySubject before onStart registers
                // this receiver.
                retrySubject.onNext(STATUS_CONNECTED);

            } else {

                if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Logger.log(TAG, "There's no network connectivity");
                    onNetworkLost();
                    onConnectivityChanged(false);
                    retrySubject.onNext(STATUS_DISCONNECTED);
                } else {
                    Logger.log(TAG, "There's no network connectivity");
                    onNetworkLost();
                    onConnectivityChanged(false);
                    retrySubject.onNext(STATUS_DISCONNECTED);
                }
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        retrySubject = rx.subjects.PublishSubject.create();
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        networkBanner = SamSnackBar.make(null, null,
                contentView, this);

        // Must exist before subscribeEvents runs, since that method adds to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        subscribeEvents();

    }


    /**
     * Ensures the message subscription is added only once per instance, even though onResume calls
     * subscribeEvents again.
     */
    private boolean eventsSubscribed;

    private void subscribeEvents() {
        if (eventsSubscribed) {
            return;
        }
        eventsSubscribed = true;

        subscriptions.add(ZalretoApplication.getInstance().component().eventBus().subscribe(EventKeys.messageEvent, new Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(EventMessage message) {
                onEventMainThread(message);
            }
        }));

    }


    @Override
    protected void onResume() {
        super.onResume();


        if (isAutoRetryEnabled()) {}





        // Normally a no-op because onCreate already subscribed. Any exception is logged instead of
        // interrupting the resume.
        try{
            subscribeEvents();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Simple class name plus suffix. For example, a subclass named HomeActivity with suffix "_2"
     * gives "HomeActivity_2"; with the default empty suffix it is just "HomeActivity".
     */
    public String getScreenId() {
        return getClass().getSimpleName() + getScreenSuffix();
    }


    protected String getScreenSuffix() {
        return "";
    }

    protected boolean isAutoRetryEnabled() {
        return true;
    }

    public rx.Observable<Integer> getRetrySubject() {
        return retrySubject;
    }

    @Override
    protected void onPause() {
        // resumed is true from onPostResume until the start of onPause.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        resumed = true;
        super.onPostResume();
    }

    private boolean resumed;


    @Override
    protected void onStart() {
        // Registered in onStart and unregistered in onStop, so connectivity changes are delivered
        // only while the activity is started.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);


        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onStop();
    }


    public void onEventMainThread(EventMessage event) {

        // AUTH_FAILED shows a toast, clears the stored user preferences and logs out. The -1000
        // code finishes this activity. All other codes are ignored.
        if (event.what == EventCodes.AUTH_FAILED) {
            ZalretoApplication.getInstance().showToast(ZalretoApplication.getInstanceContext().getString(R.string.tz_toast_auth_failed));
            ZalretoApplication.getInstance().clearUserPreferenceOnSignOut();
            AuthResultHandler.logoutAndFinish(this);
        }


        else if(event.what== -1000){
            Logger.log("CorvoSDK","received sdk exit from parent app");
            finish();
        }
    }


    /**
     * The layout must contain a Toolbar with id toolbar_main. Its children get the regular
     * typeface, and elevation 10 is applied only on Lollipop or later when requested.
     */
    protected void setupToolbar(boolean showBackButton, String toolbarTitleText, boolean elevation) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(toolbarTitleText);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && elevation) {
            getSupportActionBar().setElevation(10);
        }
    }


    /**
     * Same as the three-argument form, with elevation turned on.
     */
    protected void setupToolbar(boolean showBackButton, String toolbarTitleText) {
        setupToolbar(showBackButton, toolbarTitleText, true);
    }


    public void showToolbar(boolean showBackButton, String toolbarTitleText) {
        setupToolbar(true,toolbarTitleText,true);
    }


    protected void setActionBarTitle(String actionBarTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(actionBarTitle);
        }
    }

    /**
     * Resolves the title resource and passes it to showToolbar.
     */
    protected void setupToolbarRes(boolean showBackButton, int toolbarTitleRes) {
        showToolbar(showBackButton, getString(toolbarTitleRes));
    }


    /**
     * Only when the banner exists, it is dismissed and networkConnectedEvent is posted with an
     * empty payload.
     */
    public void onNetworkConnected() {
        if (networkBanner != null) {
            networkBanner.dismiss();
            eventBus.post(EventKeys.networkConnectedEvent, "");
        }
    }

    public void onNetworkLost() {
        // Only points the banner's action at Wi-Fi settings; showing the banner is left to
        // showNoInternet.
        networkBanner.actionView.setActionable(AppUtils.wifiSettingsClickListener(this));
    }

    public void showNoInternet() {
        // Fills the banner with the no-internet message and connect action, wires that action to
        // Wi-Fi settings, and shows it.
        if (networkBanner != null) {
            networkBanner.setMessage(getString(R.string.tz_no_internet_sam_text));
            networkBanner.setActionText(getString(R.string.tz_no_internet_sam_connect));
            networkBanner.actionView.setActionable(AppUtils.wifiSettingsClickListener(this));
            networkBanner.show();
        }
    }


    /**
     * Empty hook called after each connectivity change with the new state, for subclasses to
     * override.
     */
    protected void onConnectivityChanged(boolean connected) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the message subscription and anything subclasses added to subscriptions.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
