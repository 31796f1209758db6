package com.zalreto.landing;

/**
 * Stateless, so a single shared instance is reused for every status error.
 */
final class LogErrorAction implements i.d.c_2 {
    private static final LogErrorAction INSTANCE;

    static {
        INSTANCE = new LogErrorAction();
    }

    private LogErrorAction()
    {
        return;
    }

    public static i.d.c_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        // Any non-Throwable value fails the cast before the error is handled.
        LandingActivity$20.onStatusError(((Throwable) error));
        return;
    }
}
