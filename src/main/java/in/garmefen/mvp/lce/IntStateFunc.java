package in.garmefen.mvp.lce;

import i.d.o;

/**
 * Adapts an Integer emission to a presenter call, so the presenter can be used as an Rx function.
 */
final class IntStateFunc implements o {

    private final LcePresenter presenter;

    private IntStateFunc(LcePresenter presenter) {
        this.presenter = presenter;
    }

    public static o create(LcePresenter presenter) {
        return new IntStateFunc(presenter);
    }

    @Override
    public Object call(Object integer) {
        // Unboxes the argument, so a null or non-Integer emission throws here.
        return LcePresenter.access$2400(presenter, (Integer) integer);
    }
}
