/*
 * Read-only text form field: holds a label and a style resource, which the constructor sets to the
 * generic text style in place of the initial 0.
 */
package com.zalreto.centraltravellerprofile.model;

import android.support.annotation.StyleRes;

import com.zalreto.AppResources;

public class TextItem implements FormField {
    public final String label;

    @StyleRes
    public int textResId = 0;

    public TextItem(String label) {
        this.label = label;
        textResId = AppResources.ResourceStyles.genericText;
    }

    @Override
    public int getFieldType() {
        return 1;
    }
}
