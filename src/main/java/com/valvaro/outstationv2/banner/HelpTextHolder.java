/*
 * Shows a section's viewData as help text in a single text view.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

public class HelpTextHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    private TextView helpText;

    public HelpTextHolder(View itemView) {
        super(itemView);
        helpText = (TextView) itemView.findViewById(R.id.tz_tv_help_text);
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        // String.valueOf turns a null viewData into the string "null", which is then passed on as
        // text rather than as an empty value.
        String response = String.valueOf(item.viewData);
        ViewUtils.setTextOrVisibility(helpText, response, 4);
    }
}
