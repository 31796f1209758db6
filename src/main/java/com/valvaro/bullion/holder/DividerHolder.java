/*
 * Keeps a reference to the view with id divider found inside the given layout.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.valvaro.bullion.R;

public class DividerHolder {
    public View divider;

    public DividerHolder(View v) {
        divider = v.findViewById(R.id.divider);
    }
}
