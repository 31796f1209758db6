/*
 * Rx action that runs after each network FAQ menu is cached. It asks TileMenuStore for the menu of
 * the activity's current grid type and ignores the emitted value.
 */
package com.zalreto.activity.company;

import com.zalreto.landing.TileMenuStore;

import rx.functions.Action1;

final class CacheInvalidator implements Action1 {
    private final CompanyActionMenuActivity activity;

    private CacheInvalidator(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CompanyActionMenuActivity activity) {
        return new CacheInvalidator(activity);
    }


    @Override
    public void call(Object o) {
        TileMenuStore.getInstance().findMenu(activity.gridType);
    }
}
