/*
 * Turns each location-settings event into a boolean stream for OutstationV2LocationHelper. Enabled
 * settings give true at once. Otherwise it asks for the settings dialog and hands back the
 * helper's subject, which is fed later by onActivityResult.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.components.rx.LocationSettingsChecker;
import rx.Observable;
import rx.functions.Func1;

final class OutstationV2PermissionResultFunc implements Func1 {

    private final OutstationV2LocationHelper helper;

    private OutstationV2PermissionResultFunc(OutstationV2LocationHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(OutstationV2LocationHelper helper) {
        return new OutstationV2PermissionResultFunc(helper);
    }

    @Override
    public Object call(Object o) {
        LocationSettingsChecker.RxEvent result = (LocationSettingsChecker.RxEvent) o;
        // Storing the provider on the helper lets onActivityResult release it once the dialog
        // answers.
        helper.permissionHandler = result.provider;
        Observable observable;
        if (result.status == LocationSettingsChecker.LocationStatus.ENABLED) {
            observable = Observable.just(true);
        } else {
            // The subject is passed along so the dialog's outcome can be pushed into it.
            helper.permissionHandler.requestLocationSettings(helper.locationEnabledSubject);
            // No value exists yet; the chain waits until onActivityResult calls onNext on this
            // subject.
            observable = helper.locationEnabledSubject;
        }

        return observable;
    }
}
