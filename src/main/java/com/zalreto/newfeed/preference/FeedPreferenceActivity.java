/*
 * Hosts the feed preference screens. On creation it re-posts any category event held by the
 * application component. It then attaches a preference fragment built from the preference in the
 * intent extra, or a root fragment when there is none. As the fragment's PreferenceCallback it
 * handles taps: types 1015 and 1016 go to launchCategoryScreen. Every other type is applied
 * through BillDetails and opens a child fragment for that preference on the back stack.
 */
package com.zalreto.newfeed.preference;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.valvaro.deals.activities.CategoryPreferenceActivity;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.utilities.rx.eventbus.CategoryEvent;
import com.zalreto.utilities.rx.eventbus.EventBus;

public class FeedPreferenceActivity extends BaseActivity implements PreferenceCallback {

    public static final String TOAST_SHOWN_KEY = "FEED_PREFERENCE_TOAST";
    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_preference);
        FragmentManager fragmentManager = getSupportFragmentManager();
        EventBus eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        CategoryEvent prevEvent = ZalretoApplication.getInstance().getComponent().getCategoryEvent();
        if (prevEvent != null) {
            eventBus.post(prevEvent, true);
        }

        if (fragmentManager.findFragmentById(R.id.change_pref_container) == null) { // only add the fragment when none is attached yet
            FeedPreference preference = null;
            if (getIntent() != null || getIntent().hasExtra(EXTRA_DATA)) {
                // getSerializableExtra returns null when the extra is absent, so newInstance then
                // builds the root-level fragment.
                preference = (FeedPreference) getIntent().getSerializableExtra(EXTRA_DATA);
            }
            FeedPreferenceFragment feedPreferenceFragment = FeedPreferenceFragment.newInstance(preference);
            fragmentManager.beginTransaction().add(R.id.change_pref_container, feedPreferenceFragment).commitAllowingStateLoss();
            // The hint toast is shown only once, because the flag is written right after it. It is
            // also skipped when an existing fragment is restored, since this block then does not
            // run.
            if (!Preferences.getInstance().getBoolean(TOAST_SHOWN_KEY, false)) {
                ZalretoApplication.getInstance().showToast(R.string.toast_home_preferences);
                Preferences.getInstance().putBoolean(TOAST_SHOWN_KEY, true);
            }
        }
    }

    @Override
    public void onPreferenceClicked(FeedPreference feedPreference) {
        // Example: a tap on a type 1015 item opens CategoryPreferenceActivity. A type 7 item
        // instead opens a nested fragment whose title and list come from that preference, and Back
        // pops to the current list.
        if (feedPreference.type == 1015 || feedPreference.type == 1016) {
            launchCategoryScreen(feedPreference.type);
        } else {
            BillDetails.createForSelection(getBaseContext(), feedPreference).apply(feedPreference);
            FeedPreferenceFragment fragment = FeedPreferenceFragment.newInstance(feedPreference);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.change_pref_container, fragment)
                    .addToBackStack((String) null)
                    .commitAllowingStateLoss();
        }

    }

    private void launchCategoryScreen(int type) {
        switch (type) {
            case 1015:
                startActivity(new Intent(this, CategoryPreferenceActivity.class));
                break;
        }
    }

}
