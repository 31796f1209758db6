/*
 * Retry click handler for the sheet's error view: it asks the presenter to load again, hides the
 * error view and sets makeApiCall on the fragment so the host supplies the profiles.
 */
package com.zalreto.bottomsheet.fragment;

import android.view.View;

import com.zalreto.utilities.ViewUtils;

final class ButtonClickListener implements View.OnClickListener {
    private final BaseTravellerBottomSheetFragment fragment;

    private ButtonClickListener(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseTravellerBottomSheetFragment fragment) {
        return new ButtonClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().loadData();
        ViewUtils.hide(fragment.errorView);
        fragment.makeApiCall = true;
    }
}
