/*
 * Rx success callback that casts each emitted value to a DealPopularTagModel array and hands it to
 * the activity's showPopularTags for display.
 */
package com.valvaro.deals.activities;

import com.valvaro.deals_v2.model.DealPopularTagModel;

import rx.functions.Action1;

final class TagsLoadedAction implements Action1 {

    private final DealSearchActivity activity;

    private TagsLoadedAction(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealSearchActivity activity) {
        return new TagsLoadedAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showPopularTags((DealPopularTagModel[]) o);
    }
}
