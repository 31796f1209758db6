package com.zalreto.components.fragments;

import com.zalreto.landing.ProfileResponse;

/**
 * Passes each emitted ProfileResponse to EditProfileFragment.applyProfile; any other type throws.
 */
final class EditProfileAddressCallback implements i.d.c_2 {
    private final EditProfileFragment fragment;

    private EditProfileAddressCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(EditProfileFragment fragment) {
        return new EditProfileAddressCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.applyProfile((ProfileResponse) o);
    }
}
