package com.valvaro.news.activities;

import android.content.Context;

import rx.functions.Action1;

/**
 * Rx callback that offers the subscription once its timer fires (NewsListActivity.onSubscriptionPromptDue).
 */
final class NewsListContextFlagCallback implements Action1<Boolean> {
    private final NewsListActivity activity;
    private final Context context;

    private NewsListContextFlagCallback(NewsListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    static Action1<Boolean> create(NewsListActivity activity, Context context) {
        return new NewsListContextFlagCallback(activity, context);
    }

    @Override
    public void call(Boolean flag) {
        NewsListActivity.onSubscriptionPromptDue(activity, context, flag);
    }
}
