package com.library.zomato.ordering.payments;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * When the card form has slid in, it counts as visible and the given field gets the focus and
 * the keyboard.
 */
class InputFocusAnimationListener implements Animation.AnimationListener {

    final CardProcessFragment fragment;
    final EditText field;

    InputFocusAnimationListener(CardProcessFragment fragment, EditText field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.cardSubroot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.formVisible = true;
        if (fragment.isAdded() && field != null) {
            field.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
