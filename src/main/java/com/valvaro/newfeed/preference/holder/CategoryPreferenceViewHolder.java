/*
 * Binds a category row from a FeedPreference: name, optional description and a status label.
 * Updatable items (canUpdate 1) show an on or off label. Other items show selectedCount, or hide
 * the label when it is empty. A second pass recolours the row from stateProvider.isChecked(),
 * greying everything when it is false. Clicks reach selectListener only while that check is true.
 */
package com.valvaro.newfeed.preference.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;
import com.valvaro.newfeed.preference.PreferenceSelectListener;

import modularity.core.FeedPreference;

public class CategoryPreferenceViewHolder extends FeedPreferenceViewHolder {

    private TextView nameText;
    private TextView descriptionText;
    private TextView statusText;
    private PreferenceSelectListener selectListener;
    /**
     * Kept here as well as in the base class because both binding and clicks read isChecked().
     */
    private FeedPreferenceSource stateProvider;

    public CategoryPreferenceViewHolder(View itemView, PreferenceSelectListener selectListener,
                                        FeedPreferenceListener listener,
                                        FeedPreferenceSource stateProvider) {
        super(itemView, listener, stateProvider);
        this.selectListener = selectListener;
        this.stateProvider = stateProvider;
        nameText = (TextView) itemView.findViewById(R2.ViewIds.category_name);
        descriptionText = (TextView) itemView.findViewById(R2.ViewIds.category_description);
        statusText = (TextView) itemView.findViewById(R2.ViewIds.category_status);
    }

    @Override
    public void bindPreference(FeedPreference item) {
        super.bindPreference(item);
        ViewUtils.setText(nameText, item.name);
        ViewUtils.setTextOrVisibility(descriptionText, item.description, View.GONE);
        // Only updatable categories get an on/off label; the rest show a count such as "3" or no
        // label at all.
        if (item.canUpdate == 1) {
            statusText.setVisibility(View.VISIBLE);
            if (item.state == 1) {
                statusText.setText(R2.StringIds.tz_pref_on);
                statusText.setTextColor(com.zalreto.utilities.AppUtils.getThemeAttributeValue(R2.color.colorPrimary, itemView.getContext()));
            } else {
                statusText.setText(R2.StringIds.tz_pref_off);
                statusText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_dark));
            }
        } else {
            if (TextUtils.isEmpty(item.selectedCount)) {
                statusText.setVisibility(View.GONE);
            } else {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(item.selectedCount);
                statusText.setTextColor(com.zalreto.utilities.AppUtils.getThemeAttributeValue(R2.color.colorPrimary, itemView.getContext()));
            }
        }

        // Overrides the colours chosen above, so a disabled state always wins over the on, off and
        // count colours.
        if (!stateProvider.isChecked()) {
            statusText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
            descriptionText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
        } else {
            // Compares the shown text with the off string: the off label keeps gray_dark, while an
            // on label or a count is recoloured primary, undoing any earlier grey from a disabled
            // bind.
            if (!statusText.getText().equals(itemView.getResources().getString(R2.StringIds.tz_pref_off))) {
                statusText.setTextColor(com.zalreto.utilities.AppUtils.getThemeAttributeValue(R2.color.colorPrimary, itemView.getContext()));
            }
            descriptionText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_dark));
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.text_black));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onRowClicked so the enabled check below applies to every click.
                onRowClicked(v);
            }
        });
    }


    @Override
    public void onRowClicked(View view) {

        if (stateProvider.isChecked()) {
            // Passes the base-class preference field, not the item given to bindPreference.
            selectListener.onPreferenceSelected(preference);
        }
    }
}
