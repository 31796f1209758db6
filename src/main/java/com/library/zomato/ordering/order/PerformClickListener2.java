/*
 * Forwards a tap on a category list row to that row's add button, so the row runs the button's
 * listener.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.TextView;

class PerformClickListener2 implements View.OnClickListener {

    final TextView clickTarget;
    final CategoryAdapter adapter;

    PerformClickListener2(CategoryAdapter adapter, TextView textView) {
        this.clickTarget = textView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {

        clickTarget.performClick();

    }
}
