/*
 * Shows a full-screen slow-internet prompt with three choices: book a cab offline, continue
 * online, or close it with the cross. onClick routes each choice by view id. Continuing online
 * finishes at once with a false result. Booking offline first checks the stored account-link flags
 * in PreferenceStore. It then either finishes with a true result or opens a reminder dialog and
 * leaves the activity open. Callers read the choice from the boolean OFFLINE_SELECTION_EXTRA of a
 * RESULT_OK result.
 */
package com.valvaro.cabs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.generated.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

public class OfflineFlakyConnectionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key of the boolean result extra: true means offline booking was chosen, false means continue
     * online.
     */
    public static final String OFFLINE_SELECTION_EXTRA = "offline_selection";
    /**
     * Click-type labels passed to trackOverlayClose as the event's first description field.
     */
    private static final String CONTINUE_ONLINE_CLICKED = "continue_online_clicked";
    private static final String CONTINUE_OFFLINE_CLICKED = "continue_offline_clicked";
    private static final String CROSS_CLICKED = "cross_clicked";
    /**
     * Kept so dismissAddAccountReminder can close the dialog; null until showAddAccountReminder
     * first runs.
     */
    private AlertDialog addAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tz_flaky_connection_layout);

        Button offlineCabBook = (Button) findViewById(R.id.offline_cab_book);
        TextView onlineCabBook = (TextView) findViewById(R.id.online_cab_book);
        ImageView cancelOverlay = (ImageView) findViewById(R.id.cancel_overlay);
        TextView message = (TextView) findViewById(R.id.internet_status);

        LinearLayout fullContainer = (LinearLayout) findViewById(R.id.full_container);

        message.setText(R.string.tz_slow_internet);
        // Forced visible here whatever the layout default is, so both the continue-online and
        // close options are always offered.
        onlineCabBook.setVisibility(View.VISIBLE);
        cancelOverlay.setVisibility(View.VISIBLE);

        // All three views share this activity as listener, and onClick tells them apart by id.
        offlineCabBook.setOnClickListener(this);
        onlineCabBook.setOnClickListener(this);
        cancelOverlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Booking passes book=true so the account-link check runs; the click is tracked
        // unconditionally, unlike the close events.
        if (id == R.id.offline_cab_book) {
            chooseConnectionMode(true, true);
            trackBookCabClicked();
        } else if (id == R.id.online_cab_book) {
            // Continue online skips the account check and finishes with false.
            chooseConnectionMode(false, false);
            trackOverlayClose(CONTINUE_ONLINE_CLICKED);
        } else if (id == R.id.cancel_overlay) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no extra.
            trackOverlayClose(CROSS_CLICKED);
            finish();
        }
    }

    /**
     * With book=true: if neither connection key is stored, the result is set. If a key is stored
     * but both read false, the reminder opens, no result is set, and the activity stays open.
     * Otherwise at least one flag is true and the result is set. Example: only the first key
     * stored as false gives contains true, both getBoolean false, so the dialog shows.
     */
    private void chooseConnectionMode(boolean offlineSelection, boolean book) {
        if(book) {
            if(!PreferenceStore.getInstance().contains("uber_connected") &&
                    !PreferenceStore.getInstance().contains("ola_connected")) {
                setOfflineSelectionResult(offlineSelection);
            } else if (!PreferenceStore.getInstance().getBoolean("uber_connected", false) &&
                    !PreferenceStore.getInstance().getBoolean("ola_connected", false)) {
                // Open Dialog to remind account link
                showAddAccountReminder();
            } else {
                setOfflineSelectionResult(offlineSelection);
            }
        } else {
            setOfflineSelectionResult(offlineSelection);
        }
    }

    /**
     * finish() runs right after setResult, so the caller gets the choice as soon as this activity
     * closes.
     */
    private void setOfflineSelectionResult(boolean offlineSelection) {
        Intent intent = new Intent();
        intent.putExtra(OFFLINE_SELECTION_EXTRA, offlineSelection);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showAddAccountReminder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.tz_offline_add_account_remind_dialog, null);
        builder.setView(view);
        // The reminder button only closes the dialog; the activity remains so the user can choose
        // again.
        view.findViewById(R.id.online_reminder).setOnClickListener(v -> dismissAddAccountReminder());
        addAccountDialog = builder.create();
        addAccountDialog.show();

        // Sent each time the reminder is shown, so repeated offline taps produce repeated events.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_no_account_added_popup_shown));
    }

    /**
     * A no-op when the reminder was never shown or is already closed.
     */
    final void dismissAddAccountReminder() {
        if(addAccountDialog != null && addAccountDialog.isShowing()) {
            addAccountDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on every resume but sent only when AppUtils.isMobileEndsWith4() is true; returning
        // to this activity resumes it again and can send it again.
        ClickEvents.EventBuilder flakyConnOverlayShown = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_flaky_overlay_shown);
        if(AppUtils.isMobileEndsWith4())ClickEvents.sendBasicClick(flakyConnOverlayShown);
    }

    private void trackBookCabClicked() {
        // Unlike the close events, this is not gated by isMobileEndsWith4 and carries a screen
        // tag.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_book_cab_clicked)
                .setScreen("flaky_popup"));
    }

    private void trackOverlayClose(String clickType) {
        // Close events are sent only under the same isMobileEndsWith4 gate used in onResume.
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_offline_flaky_overlay_close)
                    .setDesc1(clickType);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
