/*
 * Adapts an RxJava error callback by casting each emitted value to Throwable and handing it to
 * AddValvaroCashFragment.onInputTextError through one shared stateless instance.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashErrorAction implements rx.functions.Action1 {

    private static final AddValvaroCashErrorAction INSTANCE = new AddValvaroCashErrorAction();

    private AddValvaroCashErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return AddValvaroCashErrorAction.INSTANCE;
    }

    @Override
    public void call(Object value) {
        AddValvaroCashFragment.onInputTextError(((Throwable)value));
    }
}
