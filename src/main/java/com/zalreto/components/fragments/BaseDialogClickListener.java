/*
 * Forwards each click on a view that uses this listener to the dialog fragment's onDialogClick,
 * passing along the clicked view.
 */
package com.zalreto.components.fragments;

import android.view.View;

/**
 * Keeps a reference to the fragment for as long as a view holds this listener.
 */
final class BaseDialogClickListener implements View.OnClickListener {
    private final BaseDialogFragment fragment;

    private BaseDialogClickListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseDialogFragment fragment) {
        return new BaseDialogClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onDialogClick(v);
    }
}
