package com.zalreto.datacard.service;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.ussd.UssdBalanceParser;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.internal.MembersInjectors;

/**
 * Reads the operator's reply to a balance USSD code from the phone app's dialog, and hands its
 * text to the USSD balance parser, which stores the talk time and data balances. A dialog opened
 * by an automatic check is closed again.
 */
public class GarmeFenAccessibilityService extends AccessibilityService {

    private static final String TAG = GarmeFenAccessibilityService.class.getSimpleName();
    private static final String PHONE_PACKAGE = "com.android.phone";

    EventBus eventBus;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        GarmeFenServiceMembersInjector.create(MembersInjectors.<AccessibilityService>noOp(),
                () -> ZalretoApplication.getInstance().component().eventBus()).injectMembers(this);
        DataCardPrefs.getInstance().setAccessibilityServiceEnabledOnce();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || !PHONE_PACKAGE.contentEquals(event.getPackageName() == null ? "" : event.getPackageName())) {
            return;
        }
        String message = TextUtils.join(" ", event.getText());
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Logger.log(TAG, "ussd reply received");
        new UssdBalanceParser().parseMessage(message);
        DataCardPrefs prefs = DataCardPrefs.getInstance();
        if (prefs.isUssdRunning()) {
            prefs.setUssdRunning(false);
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    @Override
    public void onInterrupt() {
        DataCardPrefs.getInstance().setUssdRunning(false);
    }
}
