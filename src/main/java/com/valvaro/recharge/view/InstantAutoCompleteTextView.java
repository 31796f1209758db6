/*
 * An autocomplete text view that treats any typed text as enough to filter. When a
 * RechargeSuggestionData suggestion is picked, it puts only that item's number into the field.
 */
package com.valvaro.recharge.view;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeSuggestionData;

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
     * Returning true for every text length, including empty, lets filtering run at once instead of
     * waiting for the view's character threshold.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    //this is necessary to show only number as the selected option in the autocomplete suggestion box when someone selects from it
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {

        CharSequence response = "";

        // Any other item type falls back to the superclass conversion, so plain adapters still
        // behave normally.
        if (selectedItem instanceof RechargeSuggestionData)
            response = ((RechargeSuggestionData) selectedItem).number;
        else
            response = super.convertSelectionToString(selectedItem);

        return response;
    }
}
