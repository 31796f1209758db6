/*
 * RxJava action that casts each item to Integer and passes it to the fragment's onIntegerResult,
 * with no position attached.
 */
package com.zalreto.components.fragments;

final class ViewProfileIntegerCallback implements rx.functions.Action1 {
    private final ViewProfileFragment fragment;

    private ViewProfileIntegerCallback(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(ViewProfileFragment fragment) {
        return new ViewProfileIntegerCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onIntegerResult((Integer) o);
    }
}
