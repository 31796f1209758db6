/*
 * Binds a section header: a title built from the preference name and a switch reflecting state ==
 * 1. The switch is visible only when canUpdate is 1. The holder registers itself as the switch's
 * change listener, so toggles go to the base class's handling.
 */
package com.valvaro.newfeed.preference.holder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;

import modularity.core.FeedPreference;

public class HeaderPreferenceViewHolder extends FeedPreferenceViewHolder {

    private final TextView titleText;
    private SwitchCompat switchView;

    public HeaderPreferenceViewHolder(View itemView, FeedPreferenceListener listener, FeedPreferenceSource stateProvider) {
        super(itemView, listener, stateProvider);
        titleText = (TextView) itemView.findViewById(R2.ViewIds.header_pref_text);
        switchView = (SwitchCompat) itemView.findViewById(R2.ViewIds.pref_category_switch);
    }

    private Drawable createIcon(String icon) {
        return null;
    }

    @Override
    public void bindPreference(FeedPreference item) {
        super.bindPreference(item);
        // A name such as "Alerts" is shown as "Alerts preferences".
        titleText.setText(item.name + " preferences");
        if (item.canUpdate == 1) {
            switchView.setVisibility(View.VISIBLE);
        } else {
            switchView.setVisibility(View.GONE);
        }
        // Detached first so that setting the switch from data while binding is not reported as a
        // user toggle; then the holder is attached again.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(item.state == 1);
        switchView.setOnCheckedChangeListener(this);
    }

}
