/*
 * Shared single InputFilter whose filter call hands every argument unchanged to
 * AppUtils.filterInput and returns its result; the private constructor leaves getInstance as the
 * only source.
 */
package com.zalreto.utilities;

import android.text.InputFilter;
import android.text.Spanned;

final class LetterOnlyFilter implements InputFilter {

    private static final LetterOnlyFilter INSTANCE = new LetterOnlyFilter();

    private LetterOnlyFilter() {
    }

    public static InputFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return AppUtils.filterInput(source, start, end, dest, dstart, dend);
    }
}
