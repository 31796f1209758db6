/*
 * Captures an ErrorOption, an int code and a message at bind time. On each Integer emission, it
 * calls handleErrorOption on the bound OlaRideBaseDetailsFragment$5 instance with all four values.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.ErrorOption;

import rx.functions.Action1;

final class OlaRideBaseDetailsErrorAction implements Action1 {
    private final OlaRideBaseDetailsFragment$5 fragment;
    private final ErrorOption option;
    private final int code;
    private final String message;

    private OlaRideBaseDetailsErrorAction(OlaRideBaseDetailsFragment$5 fragment, ErrorOption option, int code, String message) {
        this.fragment = fragment;
        this.option = option;
        this.code = code;
        this.message = message;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment$5 fragment, ErrorOption option, int code, String message) {
        return new OlaRideBaseDetailsErrorAction(fragment, option, code, message);
    }

    @Override
    public void call(Object o) {
        // The three bound values stay the same across calls; only the emitted Integer differs.
        fragment.handleErrorOption(option, code, message, (Integer) o);
    }
}
