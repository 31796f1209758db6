/*
 * Caches a fare row's label, amount and subtext text views, so BookingFareAdapter can rebind a
 * recycled row without looking the views up again.
 */
package com.valvaro.bus.adapter.holder;

import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.bus.R;

class FareViewHolder {
    TextView label;
    TextView amount;
    TextView subtext;

    FareViewHolder(View itemView) {
        label = (TextView) itemView.findViewById(R.id.tz_item_label);
        amount = (TextView) itemView.findViewById(R.id.tz_item_amount);
        subtext = (TextView) itemView.findViewById(R.id.tz_item_subtext);
    }

}
