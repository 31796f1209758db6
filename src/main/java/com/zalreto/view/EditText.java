package com.zalreto.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.zalreto.ZalretoApplication;

/**
 * The app's EditText: like {@link TextView}, it shows its text in the app's typeface once
 * ZalretoApplication has loaded the typefaces.
 */
public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
        applyAppTypeface();
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    private void applyAppTypeface() {
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        Typeface appTypeface = bold ? ZalretoApplication.boldTypeface : ZalretoApplication.regularTypeface;
        if (appTypeface != null) {
            setTypeface(appTypeface);
        }
    }
}
