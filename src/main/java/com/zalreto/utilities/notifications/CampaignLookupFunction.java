/*
 * Rx mapping step used with flatMap. It casts its input to the in-app configuration and emits the
 * campaign chosen for the screen captured at creation, wrapped in a one-item observable. When no
 * campaign qualifies, the item emitted is null.
 */
package com.zalreto.utilities.notifications;

import com.zalreto.ui.inappnotification.model.NotificationConfig;

import rx.functions.Func1;

final class CampaignLookupFunction implements Func1 {

    private final String currentScreen;

    private CampaignLookupFunction(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public static Func1 create(String currentScreen) {
        return new CampaignLookupFunction(currentScreen);
    }

    @Override
    public Object call(Object object) {
        NotificationConfig config = (NotificationConfig) object;
        return rx.Observable.just(InAppNotificationManager.findEligibleCampaign(config, currentScreen));
    }
}
