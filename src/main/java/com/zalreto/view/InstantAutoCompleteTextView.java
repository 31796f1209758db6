/*
 * An autocomplete text view that offers suggestions no matter how little has been typed.
 */
package com.zalreto.view;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true removes the base class's minimum-character threshold, so filtering can start
     * with zero characters typed.
     */
    @Override
    public boolean enoughToFilter() {
        return true; // always return true for autocomplete
    }
}
