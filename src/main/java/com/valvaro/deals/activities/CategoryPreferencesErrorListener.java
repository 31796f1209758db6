/*
 * Adapts an RxJava Action1 error callback: call casts the emitted object to Throwable and hands it
 * to CategoryPreferenceActivity.showError, and the static create is the only way to build one.
 */
package com.valvaro.deals.activities;

import rx.functions.Action1;

final class CategoryPreferencesErrorListener implements Action1 {

    private final CategoryPreferenceActivity activity;

    private CategoryPreferencesErrorListener(CategoryPreferenceActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CategoryPreferenceActivity activity) {
        return new CategoryPreferencesErrorListener(activity);
    }

    @Override
    public void call(Object o) {
        activity.showError((Throwable)o);
    }
}
