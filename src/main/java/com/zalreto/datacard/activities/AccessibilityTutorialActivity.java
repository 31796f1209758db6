/*
 * Tutorial screen that leads the user to enable the app's accessibility service. onCreate starts
 * GarmeFenAccessibilityService, and whenever the service is found enabled (on create, on resume or
 * on a new intent) openGarmeFenIfNeeded opens the home tab unless the launching intent marks the
 * screen as opened from another activity, then finishes. A tap anywhere on the main layout goes to
 * AccessibilityClickListener, which opens the system settings and calls
 * startOverlayServiceDelayed.
 */
package com.zalreto.datacard.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.datacard.service.AccessibilityOverlayService;
import com.zalreto.datacard.service.GarmeFenAccessibilityService;
import com.events.analytics.AnalyticsEvent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class AccessibilityTutorialActivity extends AppBaseActivity {

    /**
     * Boolean intent extra; when true, the screen only finishes instead of opening the home tab.
     */
    public static final String FROM_ACTIVITY_EXTRA = "from_activity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_accessibility_tutorial);

        findViewById(R.id.main_layout).setOnClickListener(AccessibilityClickListener.create(this));

        startService(new Intent(this, GarmeFenAccessibilityService.class));

        if (AppUtils.isAccessibilityServiceEnabled(this)){
            openGarmeFenIfNeeded();
        }

        sendScreenShownEvent();
    }

    private void sendScreenShownEvent() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.put("category", "DataCard");
        event.put("eventnm","datacard_accessibility_tutorial_screen_shown");
    }

    private void openGarmeFenIfNeeded(){
        // A null intent, a missing extra and a false extra all count as not opened from an
        // activity.
        boolean isFromActivity = getIntent() != null && getIntent().hasExtra(FROM_ACTIVITY_EXTRA)
                && getIntent().getBooleanExtra(FROM_ACTIVITY_EXTRA,false);

        if(!isFromActivity){
            //open the home tab through its deep link
            Uri uri = Uri.parse("garmefen://garmefen/tab/home/23");
            IntentAction intentAction = DeepLinkRouter.resolveIntent(uri);
            // With NEW_TASK, CLEAR_TASK clears the target task before the home screen starts, so
            // the user cannot go back to the tutorial.
            intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentAction.performAction(this);
        }

        // Runs in both branches, so each call closes the tutorial.
        finish();
    }

    final void startOverlayServiceDelayed() {
        // The timer emits once after 500 ms and then completes; the service start runs on the main
        // thread, and errors and completion are ignored.
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), AccessibilityOverlayService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startService(intent);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the same check when the user comes back from settings to this screen.
        if (!isFinishing() && AppUtils.isAccessibilityServiceEnabled(this)) {
            openGarmeFenIfNeeded();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppUtils.isAccessibilityServiceEnabled(this)) {
            openGarmeFenIfNeeded();
        }
    }
}
