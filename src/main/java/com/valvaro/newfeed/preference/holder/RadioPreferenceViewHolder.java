/*
 * Binds a sub-preference row shown as a radio button. While stateProvider reports the parent
 * unchecked, the button is disabled and greyed but still shows the stored state. Clicks on the row
 * or on the button itself go through onRowClicked, which passes them to the base class only while
 * the parent is checked and the option is not already selected.
 */
package com.valvaro.newfeed.preference.holder;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;

import modularity.core.FeedPreference;

public class RadioPreferenceViewHolder extends FeedPreferenceViewHolder {

    private TextView nameText;
    private TextView descriptionText;
    private AppCompatRadioButton radioButton;
    private FeedPreferenceSource stateProvider;

    public RadioPreferenceViewHolder(View itemView, FeedPreferenceListener listener, FeedPreferenceSource stateProvider) {
        super(itemView, listener, stateProvider);
        this.stateProvider = stateProvider;
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(R2.ViewIds.sub_category_name);
        descriptionText = (TextView) itemView.findViewById(R2.ViewIds.sub_category_description);
        radioButton = (AppCompatRadioButton) itemView.findViewById(R2.ViewIds.sub_category_state);
    }


    @Override
    public void bindPreference(FeedPreference item) {
        super.bindPreference(item);
        ViewUtils.setTextOrVisibility(nameText, item.name, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionText, item.description, View.GONE);

        updateRadio();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(v);
            }
        });
        // The radio button takes its own clicks, so without this listener touching the button
        // would not reach onRowClicked.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(v);
            }
        });
    }

    /**
     * Each branch sets the check, colour and enabled state, so a recycled row keeps nothing from
     * its previous binding.
     */
    private void updateRadio() {

        if (!stateProvider.isChecked()) {
            if (preference.state == 1) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
            radioButton.setHighlightColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
            radioButton.setEnabled(false);
        } else {
            radioButton.setEnabled(true);
            if (preference.state == 1) {
                radioButton.setChecked(true);
                nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.text_color));
            } else {
                radioButton.setChecked(false);
                nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.text_color));
            }
        }
    }

    @Override
    public void onRowClicked(View view) {
        // A selected radio option cannot be deselected by clicking it again
        if (stateProvider.isChecked() && preference.state != 1) {
            super.onRowClicked(view);
            // Redraws from preference.state after the base class handles the click.
            updateRadio();
        }
    }
}
