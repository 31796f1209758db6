/*
 * Forwards radio-group check changes to a static handler on the carousel activity, together with
 * the button captured at creation. The listener keeps no other state.
 */
package com.valvaro.horoscope.activity;

import android.widget.Button;
import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final Button button;

    private RadioCheckListener(Button button) {
        this.button = button;
    }

    public static RadioGroup.OnCheckedChangeListener create(Button button) {
        return new RadioCheckListener(button);
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        HoroscopeCaroselActivity.onRadioClick(button, group, checkedId);
    }
}
