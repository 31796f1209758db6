/*
 * A map function that passes each item to the stored presenter's saveFresh and emits what it
 * returns.
 */
package in.garmefen.mvp.lce;

import rx.functions.Func1;

final class ObjectStateFunc implements Func1 {

    private final LcePresenter presenter;

    private ObjectStateFunc(LcePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LcePresenter presenter) {
        return new ObjectStateFunc(presenter);
    }

    @Override
    public Object call(Object state) {
        return presenter.saveFresh(state);
    }
}
