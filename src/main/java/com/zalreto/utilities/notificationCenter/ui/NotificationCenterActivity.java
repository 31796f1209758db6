/*
 * Shows the notification center screen: the layout supplies a fragment container, and the list
 * fragment placed there loads and shows the entries. If the launching intent carries a count
 * extra, an analytics open event is sent first, gated by AppUtils.isMobileEndsWith4.
 */
package com.zalreto.utilities.notificationCenter.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationCenter.mvp.NotificationCenterListFragment;

public class NotificationCenterActivity extends AppBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_notification_center);
        if (getIntent() != null && getIntent().hasExtra("notification_center_count")) {
            String notificationCount = getIntent().getStringExtra("notification_center_count");
            trackOpen(notificationCount);
        }
        // The fragment is added only when the container is empty, so after a configuration change
        // the fragment the manager restored is reused instead of stacking a second copy.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if(supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            final NotificationCenterListFragment fragment = NotificationCenterListFragment.newInstance();
            supportFragmentManager.beginTransaction().add(R.id.fragment_container,fragment).commitAllowingStateLoss();
        }
    }

    private void trackOpen(final String notificationCount) {
        if (AppUtils.isMobileEndsWith4()) {
            final ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder
                    .setEventCategory("application")
                    .setEventDescFromResource(R.string.tz_notification_center_opened)
                    .setDesc1(notificationCount + "");
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
