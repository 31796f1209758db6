/*
 * Closes the fragment's dialog when the toolbar's navigation icon is clicked, without saving any
 * values.
 */
package com.zalreto.centraltravellerprofile.fragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private final CentralAddEditTravellerFragment fragment;

    private DismissClickListener(CentralAddEditTravellerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CentralAddEditTravellerFragment fragment) {
        return new DismissClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.dismiss();
    }
}
