/*
 * Shows a title row by casting the row data to a String and setting it as plain text, with none of
 * the HTML handling of the simple title row.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import app.generated.res.R;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealMainData;

public class DealMainTitleHolder extends BaseDealMainHolder<DealMainData> {
    TextView titleText;

    public DealMainTitleHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
    }

    @Override
    public void bind(DealMainData data, int pos) {
        String title = (String)data.data;
        titleText.setText(title);
    }
}
