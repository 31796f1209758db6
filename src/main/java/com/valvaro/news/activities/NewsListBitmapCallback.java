package com.valvaro.news.activities;

import android.graphics.Bitmap;

import rx.functions.Action1;

/**
 * Rx callback that keeps the loaded subscription image (NewsListActivity.onSubscriptionImageLoaded).
 */
final class NewsListBitmapCallback implements Action1<Bitmap> {
    private final NewsListActivity activity;

    private NewsListBitmapCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    static Action1<Bitmap> create(NewsListActivity activity) {
        return new NewsListBitmapCallback(activity);
    }

    @Override
    public void call(Bitmap bitmap) {
        NewsListActivity.onSubscriptionImageLoaded(activity, bitmap);
    }
}
