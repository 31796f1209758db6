/*
 * Shows one help text row in the cancellation list, looking up its text view once at construction.
 */
package com.valvaro.bus.mvp.adapter.holder.cancellation;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationHelpTextModel;

public class CancellationHelpTextViewHolder extends CancellationBaseViewHolder<BusCancellationHelpTextModel> {

    private TextView helpText;

    public CancellationHelpTextViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    private void findViews(View itemView) {
        helpText = (TextView) itemView.findViewById(AppResources.IdRes.tz_tv_bus_cancellation_help_text);
    }

    @Override
    public void bind(BusCancellationHelpTextModel item, int position) {
        // Only the item's helpText is used and the position is ignored. The text is set again on
        // every bind.
        ViewUtils.setText(helpText, item.helpText);
    }
}
