/*
 * Rx mapping function in the network FAQ chain. It stamps each TileMenu with the activity's grid
 * type as its tile name before caching and returns the same menu object.
 */
package com.zalreto.activity.company;

import com.zalreto.landing.TileMenu;

import rx.functions.Func1;

final class FaqMapper implements Func1 {
    private final CompanyActionMenuActivity activity;

    private FaqMapper(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(CompanyActionMenuActivity activity) {
        return new FaqMapper(activity);
    }

    @Override
    public Object call(Object o) {
        return activity.withGridType((TileMenu) o, activity.gridType);
    }

}
