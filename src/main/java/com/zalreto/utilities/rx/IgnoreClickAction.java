/*
 * Singleton click consumer that discards every click event by delegating to
 * ViewObservables.ignore, which does nothing.
 */
package com.zalreto.utilities.rx;

import rx.functions.Action1;

final class IgnoreClickAction implements Action1<Void> {

    private static final IgnoreClickAction INSTANCE = new IgnoreClickAction();

    private IgnoreClickAction() {}

    public static Action1<Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Void value) {
        ViewObservables.ignore(value);
    }
}
