/*
 * Holder for rows with nothing to bind; it extends the raw BaseHolder type, so bind takes a plain
 * Object and does nothing.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.View;

public class PlaceholderHolder extends BaseHolder {


    public PlaceholderHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Object modelType, int position) {
        // No Op
    }
}
