/*
 * Turns a view click into a call to NewsDetailFragment.handleItemClick. It passes the fragment, an
 * int and an AppCompatActivity, all fixed when create built the listener, plus the clicked view.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class NewsDetailClickListener implements View.OnClickListener {
    private final NewsDetailFragment fragment;
    /**
     * Each listener carries a single value; clicks on a view wired with create(f, 3, a) always
     * report 3.
     */
    private final int position;
    private final android.support.v7.app.AppCompatActivity dialog;

    private NewsDetailClickListener(final NewsDetailFragment newsDetailFragment, final int n, final android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = newsDetailFragment;
        this.position = n;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final NewsDetailFragment newsDetailFragment, final int n, final android.support.v7.app.AppCompatActivity dialog) {
        return new NewsDetailClickListener(newsDetailFragment, n, dialog);
    }

    @Override
    public void onClick(final View view) {
        NewsDetailFragment.handleItemClick(this.fragment, this.position, this.dialog, view);
    }
}
