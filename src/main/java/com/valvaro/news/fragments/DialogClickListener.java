/*
 * Turns a view click into a call to NewsFragment.onDialogClick. It hands over the fragment and the
 * AppCompatActivity stored at creation, together with the clicked view.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private final NewsFragment fragment;
    /**
     * Holds an AppCompatActivity, passed through unchanged on every click.
     */
    private final android.support.v7.app.AppCompatActivity dialog;

    private DialogClickListener(final NewsFragment newsFragment, final android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = newsFragment;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final NewsFragment newsFragment, final android.support.v7.app.AppCompatActivity dialog) {
        return new DialogClickListener(newsFragment, dialog);
    }

    @Override
    public void onClick(final View view) {
        NewsFragment.onDialogClick(this.fragment, this.dialog, view);
    }
}
