/*
 * Click listener that passes the clicked view to the edit-profile fragment's showImageChooser.
 */
package com.zalreto.components.fragments;

import android.view.View;

final class EditProfileClickListener implements View.OnClickListener {
    private final EditProfileFragment fragment;

    private EditProfileClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }


    public static View.OnClickListener create(EditProfileFragment fragment) {
        return new EditProfileClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The view is forwarded as is, so the fragment can tell which view was tapped.
        fragment.showImageChooser(v);
    }
}
