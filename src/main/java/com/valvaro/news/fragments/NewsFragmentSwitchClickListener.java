/*
 * Click listener capturing a NewsFragment, a SwitchCompat and an AppCompatActivity. Each click
 * passes the switch, the activity and the clicked view to onSwitchViewClick. The clicked view need
 * not be the switch, which is why both reach the fragment.
 */
package com.valvaro.news.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

final class NewsFragmentSwitchClickListener implements View.OnClickListener {

    private final NewsFragment fragment;
    /**
     * Fixed at creation; it is the switch the fragment acts on, whichever view received the click.
     */
    private final SwitchCompat switchView;
    private final android.support.v7.app.AppCompatActivity dialog;

    private NewsFragmentSwitchClickListener(NewsFragment fragment, SwitchCompat switchView, android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = fragment;
        this.switchView = switchView;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NewsFragment fragment, SwitchCompat switchView, android.support.v7.app.AppCompatActivity dialog) {
        return new NewsFragmentSwitchClickListener(fragment, switchView, dialog);
    }

    @Override
    public void onClick(View v) {
        fragment.onSwitchViewClick(switchView, dialog, v);
    }
}
