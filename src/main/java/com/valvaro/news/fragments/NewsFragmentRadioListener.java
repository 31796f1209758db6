/*
 * RadioGroup listener holding one Button. On each checked change it passes that button, the group
 * and the int Android reports for the newly checked choice to the static
 * NewsFragment.updateButton.
 */
package com.valvaro.news.fragments;

import android.widget.Button;
import android.widget.RadioGroup;

final class NewsFragmentRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final Button button;

    private NewsFragmentRadioListener(Button button){
        this.button = button;
    }

    public static RadioGroup.OnCheckedChangeListener create(Button button){
        return new NewsFragmentRadioListener(button);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int position) {
        NewsFragment.updateButton(button, group, position);
    }
}
