/*
 * Plain holder, not a RecyclerView one, that shows one baggage policy row: traveller type,
 * check-in limit and cabin limit.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.Policy;

import app.res.main.R;

public class PolicyViewHolder {

    private final TextView travellerType;
    private final TextView checkinLimit;
    private final TextView cabinLimit;


    public PolicyViewHolder(View itemView) {
        travellerType = (TextView) itemView.findViewById(R.id.tv_traveller_type);
        checkinLimit = (TextView) itemView.findViewById(R.id.tv_checkin_limit);
        cabinLimit = (TextView) itemView.findViewById(R.id.tv_cabin_limit);
    }

    /**
     * Writes the policy's key, check-in and cabin values straight into the three labels.
     */
    public void bindPolicy(Policy policy) {
        ViewUtils.setText(travellerType, policy.key);
        ViewUtils.setText(checkinLimit, policy.checkin);
        ViewUtils.setText(cabinLimit, policy.cabin);
    }
}
