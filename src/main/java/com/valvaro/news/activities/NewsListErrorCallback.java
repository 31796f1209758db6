package com.valvaro.news.activities;

import rx.functions.Action1;

/**
 * Rx error callback for the subscription image (NewsListActivity.onSubscriptionImageError).
 */
final class NewsListErrorCallback implements Action1<Throwable> {
    private final NewsListActivity activity;

    private NewsListErrorCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    static Action1<Throwable> create(NewsListActivity activity) {
        return new NewsListErrorCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {
        NewsListActivity.onSubscriptionImageError(activity, throwable);
    }
}
