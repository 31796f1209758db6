/*
 * Binds a sub-preference row whose check state is drawn as an icon. The icon and name colour come
 * from the base-class preference state and from whether stateProvider reports the parent as
 * checked. Clicks are passed to the base class only while it is checked, and the icon is then
 * redrawn.
 */
package com.valvaro.newfeed.preference.holder;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.TintUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;

import modularity.core.FeedPreference;

public class IconPreferenceViewHolder extends FeedPreferenceViewHolder {

    private TextView nameText;
    private TextView descriptionText;
    private FeedPreferenceSource stateProvider;
    private ImageView iconView;

    public IconPreferenceViewHolder(View itemView, FeedPreferenceListener listener, FeedPreferenceSource stateProvider) {
        super(itemView, listener, stateProvider);
        this.stateProvider = stateProvider;
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(R2.ViewIds.sub_category_name);
        descriptionText = (TextView) itemView.findViewById(R2.ViewIds.sub_category_description);
        iconView = (ImageView) itemView.findViewById(R2.ViewIds.sub_category_state);
        // The tint is applied once per inflated row, so every icon drawn later uses the theme's
        // primary colour.
        TintUtils.setTint(iconView, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R2.color.colorPrimary, iconView.getContext()));
    }


    @Override
    public void bindPreference(FeedPreference item) {
        super.bindPreference(item);
        ViewUtils.setTextOrVisibility(nameText, item.name, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionText, item.description, View.GONE);

        // Reads the base-class preference field rather than item.
        updateIcon();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(v);
            }
        });
    }

    /**
     * Parent off gives the uncheck icon for state 1 or the inactive icon otherwise, with grey
     * text. Parent on gives the check icon for state 1 or the inactive icon otherwise, with normal
     * text colour.
     */
    private void updateIcon() {

        if (!stateProvider.isChecked()) {

            if (preference.state == 1) {
                iconView.setImageResource(R2.IconIds.tz_pref_uncheck);
            } else {
                iconView.setImageResource(R2.IconIds.tz_pref_inactive);
            }
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
        } else if (preference.state == 1) {
            iconView.setImageResource(R2.IconIds.tz_pref_check);
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds
                    .text_color));
        } else {
            iconView.setImageResource(R2.IconIds.tz_pref_inactive);
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds
                    .text_color));
        }
    }

    @Override
    public void onRowClicked(View view) {
        if (stateProvider.isChecked()) {
            super.onRowClicked(view);
            // Redrawn after the base class handles the click, so the icon reflects whatever state
            // that handling leaves in preference.
            updateIcon();
        }
    }
}
