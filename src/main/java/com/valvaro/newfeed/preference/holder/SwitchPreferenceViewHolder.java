/*
 * Binds a simple on/off preference row: name, an optional description and a switch set from state
 * == 1. The holder registers itself as the switch's change listener, so user toggles go to the
 * base class.
 */
package com.valvaro.newfeed.preference.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;

import modularity.core.FeedPreference;

public class SwitchPreferenceViewHolder extends FeedPreferenceViewHolder {

    private TextView nameText;
    private TextView descriptionText;
    private Switch switchView;

    public SwitchPreferenceViewHolder(View itemView, FeedPreferenceListener listener, FeedPreferenceSource stateProvider) {
        super(itemView, listener, stateProvider);
        nameText = (TextView) itemView.findViewById(R2.ViewIds.category_name);
        descriptionText = (TextView) itemView.findViewById(R2.ViewIds.category_description);
        switchView = (Switch) itemView.findViewById(R2.ViewIds.pref_category_switch);
        // setSwitchPadding exists only from API 16 (Jelly Bean), hence the version check; the
        // value is in pixels.
        switchView.setSwitchTextAppearance(itemView.getContext(), R2.StyleIds.switchTextStyle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            switchView.setSwitchPadding(8);
        }
    }

    @Override
    public void bindPreference(FeedPreference item) {
        super.bindPreference(item);
        nameText.setText(item.name);
        // An empty or null description hides the line, so rows without one take no space for it.
        if (TextUtils.isEmpty(item.description)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(item.description);
        }
        // The listener is removed while the state is restored from data, so rebinding does not
        // look like a user toggle.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(item.state == 1);
        switchView.setOnCheckedChangeListener(this);

    }

}
