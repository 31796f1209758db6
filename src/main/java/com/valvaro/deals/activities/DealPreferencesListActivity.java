/*
 * Shows a fixed two-row list of preference titles, category and store, built from string resources
 * and passed to CategoryOptionAdapter. Nothing is loaded from the network; onCreate tracks the
 * screen view and shows the toolbar.
 */
package com.valvaro.deals.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.valvaro.deals.adapters.CategoryOptionAdapter;
import deals.config.R;

import java.util.ArrayList;

public class DealPreferencesListActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackAction("Screen_EditDealPreferences");

        setContentView(R.layout.tz_activity_deal_preferences_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.deal_preference_list);
        CategoryOptionAdapter adapter = new CategoryOptionAdapter(this, getPreferenceTitles());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showToolbar(true, getResources().getString(R.string.tz_deal_preferences));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The order here is the row order in the list: category first, then store.
     */
    private ArrayList<String> getPreferenceTitles() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(R.string.tz_profile_deal_preference_category));
        arrayList.add(getResources().getString(R.string.tz_profile_deal_preference_store));
        return arrayList;
    }
}
