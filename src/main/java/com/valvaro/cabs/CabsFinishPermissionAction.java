/*
 * Permission cancel callback that finishes the CabsActivity captured at creation, so a cancel
 * closes the whole screen.
 */
package com.valvaro.cabs;

import com.zalreto.permissions.CancelCallback;

final class CabsFinishPermissionAction implements CancelCallback {
    private final CabsActivity activity;

    private CabsFinishPermissionAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static CancelCallback create(CabsActivity cabsActivity) {
        return new CabsFinishPermissionAction(cabsActivity);
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
