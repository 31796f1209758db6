/*
 * Rx error callback that casts the failure to Throwable and passes it to the activity's showError,
 * unlike suggestion failures, which only go to logError.
 */
package com.valvaro.deals.activities;

import rx.functions.Action1;

final class TagsErrorAction implements Action1 {

    private final DealSearchActivity activity;

    private TagsErrorAction(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealSearchActivity activity) {
        return new TagsErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showError((Throwable) o);
    }
}
