/*
 * A locker feature row that also shows a super text. bind runs the parent's title, description and
 * icon binding, then sets superText with GONE as the fallback visibility.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionFeaturePanelItem;

public class LockerFeatureTextViewHolder extends LockerFeatureViewHolder {

    private TextView superTextView;

    public LockerFeatureTextViewHolder(String featureName, View v) {
        super(featureName, v);
        superTextView = (TextView) v.findViewById(R.id.tv_locker_feature_supertext);
    }

    @Override
    public void bind(BullionFeaturePanelItem item) {
        super.bind(item);
        ViewUtils.setTextOrVisibility(superTextView, item.superText, View.GONE);
    }

}
