package com.zalreto.components.fragments;

/**
 * Passes each Boolean emission to ViewProfileFragment.onBooleanResult.
 */
final class ViewProfileBooleanCallback implements i.d.c_2 {
    private final ViewProfileFragment fragment;

    private ViewProfileBooleanCallback(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(ViewProfileFragment fragment) {
        return new ViewProfileBooleanCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onBooleanResult((Boolean) o);
    }
}
