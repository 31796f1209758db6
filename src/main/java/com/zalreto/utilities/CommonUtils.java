package com.zalreto.utilities;

/**
 * Older name of AppUtils; also carries the null and blank checks of CollectionUtils.
 */
public class CommonUtils extends AppUtils {

    protected CommonUtils() {
    }

    public static boolean isNull(Object object) {
        return CollectionUtils.isNull(object);
    }

    public static boolean isNotNull(Object object) {
        return CollectionUtils.isNotNull(object);
    }

    public static boolean isBlank(String text) {
        return CollectionUtils.isBlank(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || isBlank(text.toString());
    }

    public static String defaultIfBlank(String text, String defaultText) {
        return CollectionUtils.defaultIfBlank(text, defaultText);
    }

    public static boolean isEmptyList(java.util.List<?> list) {
        return CollectionUtils.isEmptyList(list);
    }

    public static boolean isTrue(Boolean value) {
        return CollectionUtils.isTrue(value);
    }

    /** An int flag as the backend sends it: 0 is false, anything else true. */
    public static boolean isTrue(int value) {
        return value != 0;
    }
}
