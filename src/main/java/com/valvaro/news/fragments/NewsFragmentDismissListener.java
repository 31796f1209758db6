/*
 * Dialog dismiss listener bound to one NewsFragment. Each dismissal passes the dismissed
 * DialogInterface to onSourceDialogDismiss, which can tell which dialog closed.
 */
package com.valvaro.news.fragments;

import android.content.DialogInterface;

final class NewsFragmentDismissListener implements DialogInterface.OnDismissListener {

    private final NewsFragment fragment;

    private NewsFragmentDismissListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(NewsFragment fragment) {
        return new NewsFragmentDismissListener(fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.onSourceDialogDismiss(dialog);
    }
}
