package com.zalreto.tapzocash.fragment;

/**
 * Rx action that passes each emitted value to onInputTextChanged; it expects a CharSequence.
 */
final class AddValvaroCashTextChangeAction implements i.d.c_2 {

    private final AddValvaroCashFragment fragment;

    private AddValvaroCashTextChangeAction(AddValvaroCashFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(AddValvaroCashFragment fragment) {
        return new AddValvaroCashTextChangeAction(fragment);
    }

    @Override
    public void call(Object value) {
        AddValvaroCashFragment.onInputTextChanged(this.fragment, ((CharSequence)value));
    }
}
