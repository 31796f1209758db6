/*
 * CompoundButton checked-change listener holding one Button. On every toggle it passes that
 * button, the toggled view and its new checked state to the static NewsFragment.updateButton, so
 * no fragment instance is needed.
 */
package com.valvaro.news.fragments;

import android.widget.Button;
import android.widget.CompoundButton;

final class NewsFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final Button button;

    private NewsFragmentCheckedListener(Button button){
        this.button = button;
    }

    public static CompoundButton.OnCheckedChangeListener create(Button button){
        return new NewsFragmentCheckedListener(button);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NewsFragment.updateButton(button, buttonView, isChecked);
    }
}
