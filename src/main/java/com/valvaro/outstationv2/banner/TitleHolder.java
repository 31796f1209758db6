/*
 * Shows a section's viewData as a title in bold type.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

public class TitleHolder extends BaseHolder<OutstationV2CollapsibleSection> {
    private TextView titleView;

    public TitleHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tz_tv_title);
        // The application's shared bold typeface is set once here rather than per bind, since it
        // does not depend on the item.
        this.titleView.setTypeface(ZalretoApplication.boldTypeface);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        // String.valueOf renders a null viewData as the text "null".
        String prop = String.valueOf(item.viewData);
        ViewUtils.setText(this.titleView, prop);
    }
}
