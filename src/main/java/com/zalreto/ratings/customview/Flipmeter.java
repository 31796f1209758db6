/*
 * Four-digit flip counter: it inflates a layout with four spinners, and setValue splits the number
 * into decimal digits, handing each to its spinner from thousands down to ones. Each digit set
 * also adjusts a synchronized counter, up for animated calls and down for non-animated ones.
 */
package com.zalreto.ratings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalreto.AppResources;

public class Flipmeter extends LinearLayout {

    private static final int DIGIT_COUNT = 4;
    /**
     * Index 0 is the ones spinner, 1 tens, 2 hundreds and 3 thousands, matching the ids looked up
     * in initViews.
     */
    private FlipmeterSpinner[] spinners;
    private int changeCount = 0;

    private int value;

    public Flipmeter(Context context) {
        super(context);
        initViews();
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        spinners = new FlipmeterSpinner[DIGIT_COUNT];

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(AppResources.LayoutRes.tz_widget_flipmeter, this, true);

        spinners[0] = (FlipmeterSpinner) findViewById(AppResources.IdRes.widget_flipmeter_spinner_1);
        spinners[1] = (FlipmeterSpinner) findViewById(AppResources.IdRes.widget_flipmeter_spinner_10);
        spinners[2] = (FlipmeterSpinner) findViewById(AppResources.IdRes.widget_flipmeter_spinner_100);
        spinners[3] = (FlipmeterSpinner) findViewById(AppResources.IdRes.widget_flipmeter_spinner_1k);
    }

    public void setValue(int newValue, boolean animated) {
        this.value = newValue;
        int setValue = newValue;
        // Example 4072: 1000 gives 4 rest 72, 100 gives 0, 10 gives 7 rest 2, then the ones
        // spinner gets 2. At 10000 or more the thousands quotient exceeds 9 and DigitFlipper
        // clamps it to 9.
        for (int ii = 3; ii > 0; ii--) {
            int digitValue = (int) Math.pow(10.0, ii);
            int quotient = (int) Math.floor(setValue / digitValue);
            setValue -= (quotient * digitValue);
            spinners[ii].setDigit(quotient, animated);
            adjustCount(animated);
        }
        spinners[0].setDigit(setValue, animated);
        adjustCount(animated);
    }


    /**
     * @param increment true to increment, false to decrement, null to just read the current count
     */
    private synchronized int adjustCount(Boolean increment) {
        // setValue passes an autoboxed boolean, so the null branch serves only plain reads.
        if (increment == null) {
            return changeCount;
        } else if (increment) {
            return ++changeCount;
        } else {
            return --changeCount;
        }
    }

    public int getValue() {
        return value;
    }


    public interface OnValueChangedListener {

        void onValueChanged(Flipmeter v, int newValue);
    }
}
