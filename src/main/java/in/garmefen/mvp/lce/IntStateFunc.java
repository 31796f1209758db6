/*
 * An RxJava map function that casts each item to Integer and emits whatever the stored presenter's
 * onLoadFinished returns for it.
 */
package in.garmefen.mvp.lce;

import rx.functions.Func1;

final class IntStateFunc implements Func1 {

    private final LcePresenter presenter;

    private IntStateFunc(LcePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LcePresenter presenter) {
        return new IntStateFunc(presenter);
    }

    @Override
    public Object call(Object integer) {
        return presenter.onLoadFinished((Integer) integer);
    }
}
