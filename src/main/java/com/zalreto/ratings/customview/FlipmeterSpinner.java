/*
 * One digit position of the flip counter: it inflates the spinner layout into itself and gives
 * that layout to a DigitFlipper, to which setDigit delegates.
 */
package com.zalreto.ratings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;

public class FlipmeterSpinner extends RelativeLayout {

    private Context context = null;
    private View spinnerView = null;
    private int currentDigit;
    private DigitFlipper digitFlipper = null;


    public FlipmeterSpinner(Context context) {
        super(context);
        this.context = context;
        initController();
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initController();
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initController();
    }

    private void inflateView() {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // spinnerView is the spinner itself.
        spinnerView = (li.inflate(AppResources.LayoutRes.tz_view_flipmeter_spinner, this));
    }

    public View getFlipmeterSpinner() {
        return spinnerView;
    }

    public void setDigit(int digit, boolean animated) {
        digitFlipper.setDigit(digit, animated);
    }

    private void initController() {
        inflateView();
        // getId() here is whatever id the constructor's attributes supplied, and no listener is
        // passed, so no completion callback reaches this class.
        digitFlipper = new DigitFlipper(context, getId(), spinnerView, null);
    }

    public int getCurrentDigit() {
        return currentDigit;
    }
}
