/*
 * Hosts the preference screens in one container. onCreate adds the first FeedPreferenceFragment,
 * built from the optional "data" extra. Each selection arriving through onPreferenceSelected
 * either runs a fixed action or pushes a child fragment onto the back stack, so Back returns to
 * the parent level. onCreate also posts true to the application event bus when the component
 * provides a non-null event key, and shows a toast once, tracked by a flag in PreferenceStore.
 */
package com.valvaro.newfeed.preference;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.valvaro.feed.R2;

import modularity.core.FeedPreference;

public class FeedPreferenceActivity extends AppBaseActivity implements PreferenceSelectListener {

    public static final String FEED_PREFERENCE_TOAST_KEY = "FEED_PREFERENCE_TOAST";
    public static final String DATA_EXTRA = "data";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.LayoutIds.tz_activity_change_preference);
        FragmentManager fragmentManager = getSupportFragmentManager();
        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
        EventKey key = ZalretoApplication.getInstance().component().eventKey();
        if(key != null) {
            eventBus.post(key, true);
        }
        // The first fragment is built only when the container is empty, so after a recreation the
        // restored fragment stays and the toast check is skipped.
        if (fragmentManager.findFragmentById(R2.ViewIds.change_pref_container) == null) {
            FeedPreference preference = null;
            if(getIntent() != null || getIntent().hasExtra(DATA_EXTRA)) {
                preference = (FeedPreference) getIntent().getSerializableExtra(DATA_EXTRA);
            }
            Fragment frag = FeedPreferenceFragment.newInstance(preference);
            fragmentManager.beginTransaction().add(R2.ViewIds.change_pref_container,frag).commit();
            // The flag is stored right after the toast is shown, so the toast appears only on the
            // first creation where the flag was still unset.
            if(!PreferenceStore.getInstance().getBoolean(FEED_PREFERENCE_TOAST_KEY, false)) {
                ZalretoApplication.getInstance().showToast(R2.StringIds.tz_toast_home_preferences);
                PreferenceStore.getInstance().putBoolean(FEED_PREFERENCE_TOAST_KEY, true);
            }
        }
    }

    @Override public void onPreferenceSelected(FeedPreference preference) {
        // Ids 1015 and 1016 never open a child screen. handlePreferenceAction has a case only for
        // 1015, so selecting 1016 does nothing.
        if(preference.id == 1015 || preference.id == 1016) {
            handlePreferenceAction(preference.id);
        } else {
            // notify listeners to handle if any
            PreferenceClickListener listener = PreferenceListenerFactory.createClickListener(getBaseContext(), preference);
            listener.onClick(preference);
            Fragment frag = FeedPreferenceFragment.newInstance(preference);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R2.ViewIds.change_pref_container, frag)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void handlePreferenceAction(int id) {
        switch (id) {
            case 1015:
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/preference/category").performAction();
                break;
            default: break;
        }
    }


}
