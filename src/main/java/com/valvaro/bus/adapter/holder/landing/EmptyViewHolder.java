/*
 * Landing row holder that binds nothing. It extends the base as a raw type, so it accepts any
 * landing item.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.view.View;

import com.valvaro.bus.models.landing.BusLandingItem;

public class EmptyViewHolder extends BaseLandingViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(BusLandingItem item) {
        // intentional no op
    }
}
