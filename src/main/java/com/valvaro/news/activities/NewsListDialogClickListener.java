package com.valvaro.news.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Click listener of the subscription dialog's button (NewsListActivity.onInterestedClicked).
 */
final class NewsListDialogClickListener implements View.OnClickListener {
    private final NewsListActivity activity;
    private final AlertDialog dialog;

    private NewsListDialogClickListener(NewsListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static View.OnClickListener create(NewsListActivity activity, AlertDialog dialog) {
        return new NewsListDialogClickListener(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        NewsListActivity.onInterestedClicked(activity, dialog, v);
    }
}
