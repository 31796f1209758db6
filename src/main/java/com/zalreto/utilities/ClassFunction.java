/*
 * Rx Func1 that casts each argument to String and returns AppUtils.convertString for it and the
 * Class given to of.
 */
package com.zalreto.utilities;

final class ClassFunction implements rx.functions.Func1 {
    private final Class type;

    private ClassFunction(Class type) {
        this.type = type;
    }

    public static rx.functions.Func1 of(Class type) {
        return new ClassFunction(type);
    }

    @Override
    public Object call(Object object) {
        return AppUtils.convertString(type, (String) object);
    }
}
