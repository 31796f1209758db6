/*
 * Empties the cuisine search box in the given view on click. Unlike ClearCuisineSelectionListener,
 * it leaves the selected cuisine, the filters and the page state untouched.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.EditText;

import com.library.zomato.ordering.R;

class ClearCuisinesListener implements View.OnClickListener {
    final SearchFilterFragment fragment;
    final View view;

    ClearCuisinesListener(SearchFilterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((EditText) view.findViewById(R.id.filter_cuisines_text)).setText("");
    }
}
