/*
 * Adapts an RxJava Action1 success callback: call casts the emitted value to a
 * UserCategoryPreferences array and passes it to CategoryPreferenceActivity.showPreferences.
 * Emitting any other type throws ClassCastException.
 */
package com.valvaro.deals.activities;

import com.zalreto.data.UserCategoryPreferences;

import rx.functions.Action1;

final class CategoryPreferencesSuccessListener implements Action1 {

    private final CategoryPreferenceActivity activity;

    private CategoryPreferencesSuccessListener(CategoryPreferenceActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CategoryPreferenceActivity activity) {
        return new CategoryPreferencesSuccessListener(activity);
    }

    @Override
    public void call(Object o) {
        activity.showPreferences((UserCategoryPreferences[])o);
    }
}
