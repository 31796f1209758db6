package com.valvaro.news.activities;

import android.content.DialogInterface;

/**
 * Stateless cancel listener of the subscription dialog (NewsListActivity.onSubscriptionDialogCancelled).
 */
final class NewsListCancelListener implements DialogInterface.OnCancelListener {
    private static final NewsListCancelListener INSTANCE = new NewsListCancelListener();

    private NewsListCancelListener() {
    }

    static DialogInterface.OnCancelListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        NewsListActivity.onSubscriptionDialogCancelled(dialog);
    }
}
