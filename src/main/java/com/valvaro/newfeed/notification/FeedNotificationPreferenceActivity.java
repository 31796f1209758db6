/*
 * Hosts the preference screens in one container and picks the first screen from the launching
 * intent. When EXTRA_PREFERENCE is present, the preference id decides: ids 17, 2 and 1 open a
 * category fragment. Id 44 under parent 1008 is marked state 1, logs a click and opens a
 * FeedPreferenceFragment. With no EXTRA_PREFERENCE the top-level notification list is shown. As
 * the PreferenceSelectListener that the adapter casts its context to, the activity replaces the
 * current screen, on the back stack, when a row is picked.
 */
package com.valvaro.newfeed.notification;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.preference.FeedPreferenceFragment;
import com.valvaro.newfeed.preference.PreferenceSelectListener;

import modularity.core.FeedPreference;

public class FeedNotificationPreferenceActivity extends AppBaseActivity implements PreferenceSelectListener {

    /**
     * Read as an int with default 0 and passed to trackClick.
     */
    public static final String EXTRA_TYPE = "type";

    public static final String EXTRA_SOURCE = "source";

    public static final int DEFAULT_TYPE = 1;

    public static final String EXTRA_PREFERENCE = "data";

    /**
     * Comes from EXTRA_SOURCE, or SOURCE_HAMBURGER when that extra is absent. Later passed to
     * every category fragment, including those opened from onPreferenceSelected.
     */
    private String source;

    private static final String SOURCE_HAMBURGER = "hamburger";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.LayoutIds.tz_activity_change_preference);
        FragmentManager fm = getSupportFragmentManager();
        if (getIntent() != null && getIntent().hasExtra(EXTRA_PREFERENCE)) {
            FeedPreference feedPreference = (FeedPreference) getIntent().getSerializableExtra(EXTRA_PREFERENCE);
            if (getIntent().hasExtra(EXTRA_SOURCE)) {
                source = getIntent().getStringExtra(EXTRA_SOURCE);
            } else {
                source = SOURCE_HAMBURGER;
            }
            // Fragments are added only on first creation; when savedInstanceState is non-null the
            // fragment manager restores the existing ones. An id that matches neither this check
            // nor the next adds no fragment.
            if (savedInstanceState == null && (feedPreference.id == 17 || feedPreference.id == 2 || feedPreference.id == 1)) {
                FeedNotificationCategoryFragment fragment = FeedNotificationCategoryFragment.newInstance(feedPreference, source);
                fm.beginTransaction().add(R2.id.change_pref_container, fragment).commitAllowingStateLoss();
            }
            if (savedInstanceState == null && feedPreference.id == 44 && feedPreference.parentId == 1008) {
                // The preference is marked with state 1 before the fragment receives it.
                feedPreference.state = 1;
                trackClick(getIntent().getIntExtra(EXTRA_TYPE, 0));
                FeedPreferenceFragment fragment = FeedPreferenceFragment.newInstance(feedPreference);
                fm.beginTransaction().add(R2.id.change_pref_container, fragment).commitAllowingStateLoss();
            }
        }
        else if (savedInstanceState == null) {
            // Without a preference extra, the top-level list under parent 1008 is shown.
            FeedNotificationPreferenceFragment fragment = new FeedNotificationPreferenceFragment();
            fm.beginTransaction().add(R2.id.change_pref_container, fragment).commitAllowingStateLoss();
        }

    }

    @Override
    public void onPreferenceSelected(FeedPreference preference) {
        // A row that has children and can be updated opens a FeedPreferenceFragment. Any other row
        // opens a category fragment for its children. Both replace the container and go on the
        // back stack, so Back returns to the previous list.
        if ((preference.hasChild == 1) && (preference.canUpdate == 1)) {
            FeedPreferenceFragment fragment = FeedPreferenceFragment.newInstance(preference);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R2.id.change_pref_container, fragment).addToBackStack((String) null).commitAllowingStateLoss();
        } else {
            FeedNotificationCategoryFragment fragment = FeedNotificationCategoryFragment.newInstance(preference, source);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R2.id.change_pref_container, fragment).addToBackStack((String) null).commitAllowingStateLoss();
        }
    }

    /**
     * Builds a "cricket" click event; desc1 is "settings" for type 50 and "data card" for any
     * other value, so the default 0 gives "data card". The event is sent only when
     * AppUtils.isMobileEndsWith4() returns true.
     */
    private static void trackClick(int type) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("cricket").setEventDescFromResource(R2.StringIds.tz_cricket_sticky_click);
        if (type == 50) {
            builder.setDesc1(String.valueOf("settings"));
        } else {
            builder.setDesc1("data card");
        }
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(builder);
        }
    }
}
