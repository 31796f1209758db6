/*
 * Adapts an RxJava callback for text changes: it casts each emitted value to CharSequence and
 * passes it with the wrapped fragment to AddValvaroCashFragment.onInputTextChanged.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashTextChangeAction implements rx.functions.Action1 {

    private final AddValvaroCashFragment fragment;

    private AddValvaroCashTextChangeAction(AddValvaroCashFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
        return new AddValvaroCashTextChangeAction(fragment);
    }

    @Override
    public void call(Object value) {
        AddValvaroCashFragment.onInputTextChanged(this.fragment, ((CharSequence)value));
    }
}
