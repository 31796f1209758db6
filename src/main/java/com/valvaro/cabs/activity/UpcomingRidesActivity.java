/*
 * Lists upcoming cab rides in an UpcomingRideFragment and can open with a booking confirmation
 * popup. On create it injects dependencies, then reads the intent extras. When the booking extra
 * is "1", it shows an InformationDialog with the given title and message, and the id is handed to
 * the dialog's listener. Fragment tags keep the popup and the list from being added twice.
 */
package com.valvaro.cabs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import javax.inject.Inject;

import app.resources.main.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.analytics.ClickTracker;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.dialogs.InformationDialog;
import com.valvaro.cabs.fragments.UpcomingRideFragment;
import com.valvaro.cabs.service.CabsApi;

public class UpcomingRidesActivity extends AppBaseActivity {

    private static final String TAG_UPCOMING_RIDE_FRAGMENT = "upcoming_ride_fragment";

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_BOOKING = "booking";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    /**
     * The booking extra is compared case-insensitively with this value; any other value, or none,
     * shows no popup.
     */
    private static final String BOOKING_FLAG_YES = "1";
    private static final String TAG_INFO_POPUP = "info_popup";

    /**
     * Analytics labels used by trackInfoPopupDismissed.
     */
    private static final String BACKGROUND_ACTION = "background";
    private static final String CTA_ACTION = "cta";

    @Inject
    CabsApi cabsDependency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before anything else in this method.
        CabsApplication.getInstance().component().injectUpcomingRidesActivity(this);
        readBookingExtras(getIntent());
        setContentView(R.layout.tz_upcoming_ride_activity);
        setupToolbarRes(true, R.string.tz_upcoming_rides);
        showUpcomingRideFragment();

    }

    private void readBookingExtras(Intent intent) {
        // An intent with no extras skips the popup entirely.
        if (intent.getExtras() != null) {
            String id = intent.getStringExtra(EXTRA_ID);
            String booking = intent.getStringExtra(EXTRA_BOOKING);
            String title = intent.getStringExtra(EXTRA_TITLE);
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            if (BOOKING_FLAG_YES.equalsIgnoreCase(booking)) {
                showInfoPopup(title, message, id);
            }
        }
    }

    private void showInfoPopup(String title, String message, String id) {
        //showing information Popup
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the dialog under its tag, so this check
        // prevents a second popup.
        if (fragmentManager.findFragmentByTag(TAG_INFO_POPUP) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            InformationDialog informationDialog = InformationDialog.newInstance(title, message, getString(R.string.tz_upcoming_ride_tag_line), true);
            transaction.add(informationDialog, TAG_INFO_POPUP).commit();
            // commit only schedules the transaction, so the listener is set on the same instance
            // that the manager later attaches.
            informationDialog.setListener(UpcomingRidesClickListener.create(id));
        }
    }

    // Tracks how the booking confirmation popup was dismissed (1 = call to action).
    static void trackInfoPopupDismissed(String id, int action) {
        // Any action other than 1 is labelled background. A null id is reported as the string
        // "null" by String.valueOf.
        String actionType = action == 1 ? CTA_ACTION : BACKGROUND_ACTION;
        ClickTracker.track(new ClickTracker.Builder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(R.string.tz_cabs_book_later_confirmed_popup_dismissed)
                .setDesc1(String.valueOf(id))
                .setLabel(actionType));
    }


    public void showUpcomingRideFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks in the container first so a recreated activity does not create a second
        // UpcomingRideFragment.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragment == null) {
            fragment = new UpcomingRideFragment();
            transaction.add(R.id.fragment_container, fragment, TAG_UPCOMING_RIDE_FRAGMENT).commit();
        } else {
            // Replaces the fragment with the same instance already found, which keeps the existing
            // fragment and reapplies the tag.
            transaction.replace(R.id.fragment_container, fragment, TAG_UPCOMING_RIDE_FRAGMENT).commit();
        }
    }

}
