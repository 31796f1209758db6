/*
 * Hides the soft keyboard using the clicked view's window token, and then toggles the search
 * filter fragment's cuisine page.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final SearchFilterFragment fragment;

    HideKeyboardClickListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        fragment.toggleCuisinePage();
    }
}
