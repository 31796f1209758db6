/*
 * Handles a tap on the locality search clear icon by hiding the icon and emptying the locality
 * input, unless that input is null.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final LocationSelectionFragment fragment;

    ClearSearchClickListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }


    public void onClick(View v) {

        fragment.localitySearchClose.setVisibility(View.GONE);

        if (fragment.localityEdit != null) {
            fragment.localityEdit.setText("");
        }
    }
}
