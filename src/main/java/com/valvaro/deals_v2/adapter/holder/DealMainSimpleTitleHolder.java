/*
 * Shows a title row whose row data is a String, rendered as HTML through ViewUtils with an empty
 * string as the fallback.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;
import android.widget.TextView;

import app.generated.res.R;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.deals_v2.model.DealMainData;

public class DealMainSimpleTitleHolder extends BaseDealMainHolder<DealMainData> {
    private TextView titleText;

    public DealMainSimpleTitleHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
    }

    @Override
    public void bind(DealMainData data, int pos) {
        // The cast assumes only String payloads are bound to this row type.
        String title = (String)data.data;
        ViewUtils.setHtmlTextWithFallback(titleText, title, "");
    }
}
