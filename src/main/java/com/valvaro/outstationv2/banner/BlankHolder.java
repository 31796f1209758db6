/*
 * Holder for a section row that shows only its layout; bind leaves the views untouched and uses
 * neither the item nor the position.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

public class BlankHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    public BlankHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
    }
}
