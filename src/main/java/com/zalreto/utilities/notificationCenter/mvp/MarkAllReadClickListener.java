/*
 * Click listener that forwards every click to its fragment's markAllAsRead; instances come only
 * from create, and each keeps the one fragment it was built with.
 */
package com.zalreto.utilities.notificationCenter.mvp;

import android.view.View;

final class MarkAllReadClickListener implements View.OnClickListener {
    private final NotificationCenterListFragment fragment;

    private MarkAllReadClickListener(NotificationCenterListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NotificationCenterListFragment fragment) {
        return new MarkAllReadClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.markAllAsRead();
    }
}
