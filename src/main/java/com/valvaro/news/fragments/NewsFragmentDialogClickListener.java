/*
 * Click listener that captures a NewsFragment, two ints and an AppCompatActivity at creation. On
 * each click it passes them, followed by the clicked view, to showSourceDialog. The captured
 * values are final, so every click reuses the same values and a new listener is needed for
 * different ones.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class NewsFragmentDialogClickListener implements View.OnClickListener {

    private final NewsFragment fragment;
    /**
     * Fixed at creation and handed to showSourceDialog in this order.
     */
    private final int firstInt, secondInt;
    private final android.support.v7.app.AppCompatActivity dialog;

    private NewsFragmentDialogClickListener(NewsFragment fragment, int firstInt, int secondInt, android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = fragment;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NewsFragment fragment, int firstInt, int secondInt, android.support.v7.app.AppCompatActivity dialog) {
        return new NewsFragmentDialogClickListener(fragment, firstInt, secondInt, dialog);
    }

    @Override
    public void onClick(View v) {
        fragment.showSourceDialog(firstInt, secondInt, dialog, v);
    }
}
