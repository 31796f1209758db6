package com.zalreto.network;

/**
 * Singleton stream transformer that runs the 401 handling on error without altering the error
 * itself.
 */
final class ErrorHandlingTransformer implements i.d_2.d_3 {

    private final static ErrorHandlingTransformer INSTANCE = new ErrorHandlingTransformer();

    private ErrorHandlingTransformer() {
    }

    public static i.d_2.d_3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        i.d_2 observable = (i.d_2) o;
        return observable
                .d(UnauthorizedErrorAction.getInstance());
    }
}
