/*
 * A stateless RxJava Func1 singleton that casts each error to Throwable and maps it to a result
 * value through the food order activity's static toErrorResult, so a stream can carry failures as
 * ordinary items.
 */
package com.valvaro.food;

import rx.functions.Func1;

final class ErrorToResultFunction implements Func1 {
    private static final ErrorToResultFunction instance = new ErrorToResultFunction();

    private ErrorToResultFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return ZomatoFoodOrderActivity.toErrorResult((Throwable) object);
    }
}
