package com.valvaro.news.activities;

import android.graphics.Bitmap;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable source that loads the subscription image (NewsListActivity.fetchSubscriptionImage).
 */
final class NewsListItemCallback implements Observable.OnSubscribe<Bitmap> {
    private final NewsListActivity activity;
    private final String url;

    private NewsListItemCallback(NewsListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    static Observable.OnSubscribe<Bitmap> create(NewsListActivity activity, String url) {
        return new NewsListItemCallback(activity, url);
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        NewsListActivity.fetchSubscriptionImage(activity, url, subscriber);
    }
}
