/*
 * Click listener, built through create, that forwards each tooltip click and the clicked View to
 * StaleLocationTooltip.handleTooltipClick.
 */
package com.valvaro.deals_v2.views;

import android.view.View;

final class StaleLocationTooltipClickListener implements View.OnClickListener {
    private final StaleLocationTooltip tooltip;

    private StaleLocationTooltipClickListener(StaleLocationTooltip tooltip) {
        this.tooltip = tooltip;
    }

    public static View.OnClickListener create(StaleLocationTooltip tooltip) {
        return new StaleLocationTooltipClickListener(tooltip);
    }

    @Override
    public void onClick(View view) {
        StaleLocationTooltip.handleTooltipClick(tooltip, view);
    }

}
