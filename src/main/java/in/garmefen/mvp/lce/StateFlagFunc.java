/*
 * A map function bound to a presenter and a fixed flag. Each item is passed with that flag to
 * tagSource and replaced by the result.
 */
package in.garmefen.mvp.lce;

import rx.functions.Func1;

final class StateFlagFunc implements Func1 {

    private final LcePresenter presenter;
    private final boolean flag;

    private StateFlagFunc(LcePresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    public static Func1 create(LcePresenter presenter, boolean flag) {
        return new StateFlagFunc(presenter, flag);
    }

    @Override
    public Object call(Object state) {
        return presenter.tagSource(flag, state);
    }
}
