package com.valvaro.food;

import i.d.o;

final class ErrorToResultFunction implements o {
    /**
     * Holds no state, so a single shared instance serves every caller.
     */
    private static final ErrorToResultFunction instance = new ErrorToResultFunction();

    private ErrorToResultFunction() {
    }

    public static o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        // Turns a Throwable into a result value so the stream can carry on instead of ending with
        // an error.
        return ZomatoFoodOrderActivity.toErrorResult((Throwable) object);
    }
}
