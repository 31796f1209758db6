package com.zalreto.network;

/**
 * Singleton transformer that attaches a no-op error hook; errors still propagate to subscribers.
 */
final class IgnoreErrorTransformer implements i.d_2.d_3 {

    private final static IgnoreErrorTransformer INSTANCE =
            new IgnoreErrorTransformer();

    private IgnoreErrorTransformer() {
    }

    public static i.d_2.d_3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        i.d_2 observable = (i.d_2) o;
        return observable
                .d(NoOpErrorAction.getInstance());
    }
}
