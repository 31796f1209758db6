/*
 * Base activity that adds shared behaviour on top of NetworkAwareActivity. It provides a loader
 * and an error snackbar drawn over the content view, an options menu delegated to an injected
 * handler, back navigation that can rebuild the parent task, and a referral popup triggered by a
 * local broadcast. Unless a subclass sets skipDefaultSetup first, onCreate subscribes to network
 * error events, clears app badges and notifies the navigation handler. The popup receiver is
 * registered in onResume and removed in onPause, so it reacts only while the activity is in the
 * foreground.
 */
package com.zalreto.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.InAppNotificationHelper;
import com.zalreto.activity.user.UserTransactionsActivity;
import com.zalreto.datacard.service.AccessibilityOverlayService;
import com.zalreto.init.ModuleLoader;
import com.zalreto.network.NetworkModule;
import com.zalreto.ratings.services.RatingOverPlayStore;
import com.zalreto.ui.event.BusEvent;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.ui.referral.CyveRiaPopUpDialogue;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.rx.eventbus.CategoryEvent;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.ErrorEvent;
import com.zalreto.view.ErrorView2;
import com.zalreto.view.ProgressLoader;
import com.cyveria.android.CyveriaAPI;

import host.provider.OptionsMenuHandler;

import rx.Subscriber;

public abstract class AppBaseActivity extends NetworkAwareActivity {


    private static final String EMPTY_STRING = "";
    private ProgressLoader loadingDialog;
    private ErrorView2 snackbar;
    /**
     * True while the loader counts as visible. onStop also sets it when the dialog is still
     * showing, so showLoader will not stack a second loader.
     */
    private boolean loaderShown = false;
    /** Set by a subclass before super.onCreate to skip the setup that onCreate does here. */
    protected boolean skipDefaultSetup = false;
    /**
     * Created in the constructor, so it exists before any lifecycle call. It collects this class's
     * subscriptions and the ones from trackScreen, and onDestroy disposes it separately from the
     * superclass's subscriptions.
     */
    public rx.subscriptions.CompositeSubscription subscriptions2;

    public void setContentView(@LayoutRes int layoutResID, boolean ignored) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }


    /**
     * Set after the first popup, so later broadcasts to this activity instance are ignored.
     */
    private boolean viralityPopupShown = false;

    private BroadcastReceiver viralityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing happens if the popup was already shown or the referral SDK is not
            // initialised. The flag is set only after the dialog has been shown.
            if (viralityPopupShown) {
                return;
            }
            if (!ZalretoApplication.getInstance().isCyveRiaInitialized()) {
                return;
            }
            CyveRiaPopUpDialogue.newInstance(intent.getStringExtra("message")).show(getSupportFragmentManager(), "cyveRiaProceesDialogue");
            viralityPopupShown = true;
            // The callback hides the loader and opens the referral screen only when campaign
            // details arrive. A null result leaves everything as it was.
            CyveriaAPI.launchCampaign(AppBaseActivity.this, com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, new CyveriaAPI.CampaignCallback() {
                @Override
                public void onCampaign(com.cyveria.android.CampaignDetails cd) {
                    if (cd != null) {
                        hideLoader();
                        String cyveriaCampaign = cd.tertiaryText;
                        com.cyveria.ReferralPopupHelper.openReferral(AppBaseActivity.this, cd);
                    }
                }
            });
        }
    };



    OptionsMenuHandler menuHandler;
    private EventBus eventBus;

    /**
     * Runs before onCreate, so the application instance and its provider component must already
     * exist when the activity is instantiated.
     */
    public AppBaseActivity() {
        subscriptions2 = new rx.subscriptions.CompositeSubscription();
        menuHandler = ZalretoApplication.getInstance().getProviderComponent().optionsMenuHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the flag set, eventBus stays null and no error subscription, badge clearing or
        // navigation notice happens.
        if (skipDefaultSetup) return;
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscribeToNetworkErrors();
        BadgeHelper.clearBadges();
        ZalretoApplication.getInstance().getProviderComponent().navigationHandler().onActivityCreated();
    }

    private void subscribeToNetworkErrors() {
        // Only NO_NETWORK error events call onNetworkLost. Other error types, completion and
        // stream errors are ignored.
        subscriptions2.add(eventBus.subscribe(EventKeys.errorEvent, new Subscriber<ErrorEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ErrorEvent errorEvent) {
                if (errorEvent != null && errorEvent.type == ErrorEvent.ErrorType.NO_NETWORK) {
                    onNetworkLost();
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(viralityReceiver, new IntentFilter("cyveria_popup_event"));
        // Each resume stops the rating service and the accessibility overlay service.
        stopService(new Intent(ZalretoApplication.getInstanceContext(), RatingOverPlayStore.class));
        stopService(new Intent(ZalretoApplication.getInstanceContext(), RatingOverPlayStore.class));
        stopService(new Intent(ZalretoApplication.getInstanceContext(), AccessibilityOverlayService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viralityReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) loaderShown = true;
        // Referral popups are dismissed at stop only when the referral module is loaded.
        if (ModuleLoader.getInstance().isModuleLoaded("cyveria")) {
            CyveriaAPI.dismissPopups();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuHandler.onCreateOptionsMenu(menu, this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts as back. Every id not handled here goes first to the injected menu handler,
        // and then to the framework for its return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case 73783: // menu item that opens the user's transactions
                startActivity(new Intent(this, UserTransactionsActivity.class));
                return true;
            default:
                menuHandler.onOptionsItemSelected(item);
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A new loader is built over the content view when none exists or none is marked shown. While
     * loaderShown is true, repeated calls do nothing.
     */
    public void showLoader() {
        if (loadingDialog == null || loaderShown == false) {
            loadingDialog = ProgressLoader.create(findViewById(android.R.id.content));
            loadingDialog.jhampakView.start();
            loadingDialog.show();
            loaderShown = true;
        }
    }

    public void hideLoader() {
        // Dismisses the loader only if it is marked shown, and clears the flag so the next
        // showLoader creates a fresh one.
        if (loadingDialog != null && loaderShown) {
            loadingDialog.dismiss();
            loaderShown = false;
        }
    }

    public void showSnackbar() {
        // A new error view is created only when none exists or the last one is no longer showing.
        // Repeated calls while it is visible do nothing.
        if (snackbar == null || !snackbar.isShowing()) {
            snackbar = ErrorView2.create(findViewById(android.R.id.content));
            snackbar.animationView.start();
            snackbar.show();
        }
    }

    public void hideSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public ErrorView2 getSnackbar() {
        return snackbar;
    }

    /**
     * Subclasses that use screen event queues must override this method and getScreenEvents; the
     * base versions always throw IllegalArgumentException.
     */
    public EventKey<IndexedValue> getScreenEventQueue() {
        throw new IllegalArgumentException("Must implement this screenEventQueue method in your activity");
    }

    public CategoryEvent<BusEvent> getScreenEvents() {
        throw new IllegalArgumentException("Must implement this screenEvents method in your activity");
    }

    @Override
    public void onBackPressed() {
        // If the navigation handler reports it can go back, normal back handling runs. Otherwise,
        // when a parent activity is declared and the task must be recreated or this is the task
        // root, the parent and its ancestors are started as a new stack. Any other case uses
        // default back handling and swallows any exception it throws.
        boolean handled = ZalretoApplication.getInstance().getProviderComponent().navigationHandler().canGoBack(this);
        if (handled) {
            super.onBackPressed();
            return;
        }
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(AppBaseActivity.this, upIntent) || isTaskRoot())) {
            TaskStackBuilder.create((Context) this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception ex) {
            }
        }
    }


    public void trackScreen(String screenName) {
        // Hands the screen name to the in-app notification helper along with subscriptions2, which
        // onDestroy disposes.
        InAppNotificationHelper.showInAppNotification(screenName,subscriptions2,this);
    }
}
