/*
 * Hosts the notification preference screens in a single container and chooses the first fragment
 * from the Intent's serialized FeedPreference. Without that extra, it opens the top-level
 * FeedNotificationPreferenceFragment. Fragments that need to drill down call back through
 * PreferenceCallback. onPreferenceSelected then replaces the current screen and puts the old one
 * on the back stack.
 */
package com.zalreto.newfeed.notification;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.preference.FeedPreferenceFragment;
import com.zalreto.newfeed.preference.PreferenceCallback;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.utilities.analytics.Analytics;

public class FeedNotificationPreferenceActivity extends BaseActivity implements PreferenceCallback {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DATA = "data";
    public static final int DEFAULT_TYPE = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_preference);
        FragmentManager f = getSupportFragmentManager();
        // After recreation, the fragment manager restores the fragments it had already added, so
        // adding them again here would stack duplicates in the container.
        if (savedInstanceState != null) {
            return;
        }
            /*A preference of type 17 launches the FeedNotificationCategoryFragment.
            */
        if (getIntent() != null && getIntent().hasExtra(EXTRA_DATA)) {
            FeedPreference data = (FeedPreference) getIntent().getSerializableExtra(EXTRA_DATA);
            // Type 17 opens the category list directly, with the preference as its parent.
            if (data.type == 17) {
                FeedNotificationCategoryFragment fragment = FeedNotificationCategoryFragment
                        .newInstance(data);
                f.beginTransaction()
                        .add(R.id.change_pref_container, fragment)
                        .commitAllowingStateLoss();
            }
            // The second branch requires both type 44 and parentId 1008. It sets mode to 1 on the
            // same object before passing it to the fragment, and records the source from
            // EXTRA_TYPE, which defaults to 0.
            if (data.type == 44 && data.parentId == 1008) {
                data.mode = 1;
                /*Track the click*/
                trackSettingsClick(getIntent().getIntExtra(EXTRA_TYPE, 0));
               /*
                * Show the FeedPreferenceFragment
                * Incase the preference type is 44
                * */
                FeedPreferenceFragment fragment = FeedPreferenceFragment.newInstance(data);
                f.beginTransaction()
                        .add(R.id.change_pref_container, fragment)
                        .commitAllowingStateLoss();
            }
        } else {
            f.beginTransaction()
                    .add(R.id.change_pref_container, new FeedNotificationPreferenceFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The analytics label is "cricket" only for source 50, and "data card" otherwise. For example,
     * a missing EXTRA_TYPE gives 0 and therefore "data card".
     */
    private static void trackSettingsClick(int source) {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(
                ZalretoApplication.getInstance());
        String sourceName = "data card";
        eventBuilder.setCategory("feed").setAction(R.string.notif_sticky_settings_click);
        if (source == 50) {
            sourceName = "cricket";
        }
        eventBuilder.setLabel(sourceName);
        Analytics.track(eventBuilder);
    }

    @Override
    public void onPreferenceSelected(FeedPreference data) {
        // A preference whose isGroup and isLeaf are both 1 opens FeedPreferenceFragment. Any other
        // combination, such as isGroup 1 with isLeaf 0, opens another category list. In both cases
        // the new screen replaces the current one and goes on the back stack, so Back returns to
        // it.
        if (data.isGroup == 1 && data.isLeaf == 1) {
            FeedPreferenceFragment fragment = FeedPreferenceFragment.newInstance(data);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.change_pref_container, fragment)
                    .addToBackStack((String) null)
                    .commitAllowingStateLoss();
        } else {
            FeedNotificationCategoryFragment fragment =
                    FeedNotificationCategoryFragment.newInstance(data);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.change_pref_container, fragment)
                    .addToBackStack((String) null)
                    .commitAllowingStateLoss();
        }
    }

}
