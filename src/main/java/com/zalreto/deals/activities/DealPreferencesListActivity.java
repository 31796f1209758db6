/*
 * Shows a short list of deal preference labels, category and store, in a RecyclerView through
 * DealPreferencesAdapter, and records the screen view on creation.
 */
package com.zalreto.deals.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals.adapter.DealPreferencesAdapter;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.AnalyticsTracker;

import java.util.ArrayList;

public class DealPreferencesListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen("Screen_EditDealPreferences");
        setContentView(R.layout.activity_deal_preferences_list);
        RecyclerView optionsList = (RecyclerView) findViewById(R.id.deal_preference_list);
        DealPreferencesAdapter preferencesAdapter = new DealPreferencesAdapter(this,getPreferenceLabels());
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        optionsList.setAdapter(preferencesAdapter);
        setupToolbar(true, getResources().getString(R.string.deal_preferences));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private ArrayList<String> getPreferenceLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(getResources().getString(R.string.profile_deal_preference_category));
        labels.add(getResources().getString(R.string.profile_deal_preference_store));
        // The labels are returned in display order: category first, then store.
        return labels;
    }
}
