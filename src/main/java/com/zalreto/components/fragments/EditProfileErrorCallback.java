/*
 * RxJava action that casts each emitted item to Throwable and passes it to the edit-profile
 * fragment's onProfileError.
 */
package com.zalreto.components.fragments;

final class EditProfileErrorCallback implements rx.functions.Action1 {
    private final EditProfileFragment fragment;

    private EditProfileErrorCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(EditProfileFragment fragment) {
        return new EditProfileErrorCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onProfileError((Throwable) o);
    }
}
