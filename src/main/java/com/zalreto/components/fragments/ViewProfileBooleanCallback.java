/*
 * RxJava action that casts each item to Boolean and passes it to the view-profile fragment's
 * onBooleanResult.
 */
package com.zalreto.components.fragments;

final class ViewProfileBooleanCallback implements rx.functions.Action1 {
    private final ViewProfileFragment fragment;

    private ViewProfileBooleanCallback(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(ViewProfileFragment fragment) {
        return new ViewProfileBooleanCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // An item that is not a Boolean fails the cast with ClassCastException.
        fragment.onBooleanResult((Boolean) o);
    }
}
