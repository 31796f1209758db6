package com.zalreto.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.zalreto.ZalretoApplication;

/**
 * The app's RadioButton: its label uses the app's regular typeface once ZalretoApplication has
 * loaded it.
 */
public class RadioButton extends AppCompatRadioButton {

    public RadioButton(Context context) {
        super(context);
        applyAppTypeface();
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    private void applyAppTypeface() {
        if (ZalretoApplication.regularTypeface != null) {
            setTypeface(ZalretoApplication.regularTypeface);
        }
    }
}
