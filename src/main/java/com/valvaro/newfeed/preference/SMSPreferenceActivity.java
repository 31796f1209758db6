/*
 * Hosts a single SMSPreferenceFragment in the shared preference container, using the same layout
 * as FeedPreferenceActivity but without event-bus posting, the toast or child navigation.
 */
package com.valvaro.newfeed.preference;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.feed.R2;

public class SMSPreferenceActivity extends AppBaseActivity {

    public static final String DATA_EXTRA = "data";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.LayoutIds.tz_activity_change_preference);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of adding a second one.
        if (fragmentManager.findFragmentById(R2.ViewIds.change_pref_container) == null) {
            Fragment frag = SMSPreferenceFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R2.ViewIds.change_pref_container, frag)
                    .commit();
        }
    }

}
