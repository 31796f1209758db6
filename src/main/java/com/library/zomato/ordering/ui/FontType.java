/*
 * Font variants that FontCache uses as cache keys when loading typefaces.
 */
package com.library.zomato.ordering.ui;

public enum FontType {
    Bold,
    Semibold,
    Regular,
    Thin,
    IconFont,
    Test
}
