/*
 * Settings screen that lists notification options as switches. The list loaded from DataCardPrefs
 * goes to SimToggleAdapter, whose switches write their selected flags straight into the same
 * objects. onPause serializes that list to JSON and stores it, so changes are saved on every pause
 * without a save button.
 */
package com.zalreto.datacard.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.datacard.adapter.SimToggleAdapter;
import com.zalreto.datacard.model.NotificationOption;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class DataCardPreferenceSettingsActivity extends AppBaseActivity {

    private List<NotificationOption> preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_data_card_settings);
        setupToolbarRes(true, R.string.tz_feed_update_notification_text);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The options saved on an earlier pause; none before the first.
        preferences = DataCardPrefs.getDataCardSegments();
        if (preferences == null) {
            // An empty list keeps both the adapter and the onPause serialization away from null;
            // it is then saved as an empty JSON array.
            preferences = new ArrayList<>();
        }
        SimToggleAdapter adapter = new SimToggleAdapter(this, preferences);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataCardPrefs.getInstance().setDataCardNotificationPrefs(GsonProvider.getInstance().getGson().toJson(preferences));
    }
}
