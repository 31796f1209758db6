/*
 * Captures an ErrorOption, an int code and a message at bind time. For each Integer emission, it
 * calls handleErrorOption on the bound UberCabDetailsFragment$7 instance with all four values.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.ErrorOption;

import rx.functions.Action1;

final class UberCabDetailsErrorAction implements Action1 {
    private final UberCabDetailsFragment$7 fragment;
    private final ErrorOption option;
    private final int code;
    private final String message;

    private UberCabDetailsErrorAction(UberCabDetailsFragment$7 fragment, ErrorOption option, int code, String message) {
        this.fragment = fragment;
        this.option = option;
        this.code = code;
        this.message = message;
    }

    public static Action1 bind(UberCabDetailsFragment$7 fragment, ErrorOption option, int code, String message) {
        return new UberCabDetailsErrorAction(fragment, option, code, message);
    }

    @Override
    public void call(Object o) {
        // Only the emitted Integer changes between calls; the first three arguments are fixed by
        // bind.
        fragment.handleErrorOption(option, code, message, (Integer) o);
    }
}
