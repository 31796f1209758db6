package com.zalreto.utilities;

/**
 * The argument must be a String, or the cast throws ClassCastException.
 */
final class ClassFunction implements i.d.o {
    private final Class type;

    private ClassFunction(Class type) {
        this.type = type;
    }

    public static i.d.o of(Class type) {
        return new ClassFunction(type);
    }

    @Override
    public Object call(Object object) {
        return AppUtils.convertString(type, (String) object);
    }
}
