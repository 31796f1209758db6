/*
 * Bridges Android's dialog dismiss callback to FtueFragment.handleDismiss, passing the fragment
 * captured at creation together with the dismissed dialog. Instances come only from create,
 * because the constructor is private.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import android.content.DialogInterface;

final class FtueDismissListener implements DialogInterface.OnDismissListener {

    private final FtueFragment fragment;

    private FtueDismissListener(FtueFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(FtueFragment fragment) {
        return new FtueDismissListener(fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FtueFragment.handleDismiss(this.fragment, dialog);
    }
}
