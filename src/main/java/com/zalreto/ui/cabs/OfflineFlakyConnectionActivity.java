/*
 * Full-screen slow-connection overlay that lets the user book offline, continue online or close,
 * and reports the choice back to the caller. The offline and online buttons both go through
 * handleSelection, which normally returns a RESULT_OK intent carrying the boolean extra
 * KEY_OFFLINE_SELECTION (true for offline) and finishes. The close icon finishes without setting a
 * result. An offline choice may instead open a reminder dialog, depending on two account
 * preferences, and then the activity stays open. Clicks and the overlay's display are tracked
 * through Analytics.
 */
package com.zalreto.ui.cabs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

public class OfflineFlakyConnectionActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener
{
    /**
     * Key of the result extra; it is public so the caller can read the chosen mode.
     */
    public static final String KEY_OFFLINE_SELECTION = "offline_selection";
    private static final String KEY_CONTINUE_ONLINE_CLICKED = "continue_online_clicked";
    private static final String KEY_CONTINUE_OFFLINE_CLICKED = "continue_offline_clicked";
    private static final String KEY_CROSS_CLICKED = "cross_clicked";
    private AlertDialog reminderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before the content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.flaky_connection_layout);
        Button offlineBook = (Button) findViewById(R.id.offline_cab_book);
        TextView onlineBook = (TextView) findViewById(R.id.online_cab_book);
        ImageView cancelIcon = (ImageView) findViewById(R.id.cancel_overlay);

        TextView statusText = (TextView) findViewById(R.id.internet_status);
        LinearLayout container = (LinearLayout) findViewById(R.id.full_container);

        statusText.setText(R.string.slow_internet);
        onlineBook.setVisibility(View.VISIBLE);
        cancelIcon.setVisibility(View.VISIBLE);
        offlineBook.setOnClickListener(this);

        onlineBook.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.offline_cab_book:
                // handleSelection may finish the activity or open the reminder, and the click is
                // tracked either way, because finish() does not stop this method from running on.
                handleSelection(true, true);
                trackBookCabClicked();
                break;
            case R.id.online_cab_book:
                handleSelection(false, false);
                trackOverlayClosed(KEY_CONTINUE_ONLINE_CLICKED);
                break;
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED and
            // no selection extra.
            case R.id.cancel_overlay:
                trackOverlayClosed(KEY_CROSS_CLICKED);
                finish();
                break;
        }
    }

    /**
     * Only the offline path checks accounts. If neither account-connected key has been stored, the
     * selection goes through. If at least one key is stored but both read false (a missing key
     * reads as false), the reminder is shown and nothing is returned. If either reads true, the
     * selection goes through. Example: one key stored as false and the other absent leads to the
     * reminder.
     */
    private void handleSelection(boolean offlineSelection, boolean trackOffline)
    {
        if (trackOffline)
        {
            if (!Preferences.getInstance().contains("uber_connected") && !Preferences.getInstance().contains("ola_connected"))
            {
                returnSelection(offlineSelection);
            }
            else if (!Preferences.getInstance().getBoolean("uber_connected", false) &&
                    !Preferences.getInstance().getBoolean("ola_connected", false))
            {
                // Show a reminder to add at least one account
                showAddAccountReminder();
            }
            else
            {
                returnSelection(offlineSelection);
            }
        }
        else
        {
            returnSelection(offlineSelection);
        }
    }

    /**
     * RESULT_OK plus the boolean extra is the whole result the caller receives; finish() closes
     * the overlay right after.
     */
    private void returnSelection(boolean selection)
    {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY_OFFLINE_SELECTION, selection);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A new dialog is built on each call and stored in reminderDialog. Tapping the online_reminder
     * view only dismisses it, so the user stays on the overlay and can choose again. The
     * popup-shown event is sent without checking AppUtils.isTrackingEnabled.
     */
    private void showAddAccountReminder()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.offline_add_account_remind_dialog, null);
        builder.setView(layout);
        View reminder = layout.findViewById(R.id.online_reminder);
        reminder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissReminder();
            }
        });
        reminderDialog = builder.create();
        reminderDialog.show();

        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_offline_no_account_added_popup_shown));

    }

    private void dismissReminder()
    {
        if (reminderDialog != null && reminderDialog.isShowing())
        {
            reminderDialog.dismiss();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Tracked on every resume, including returns from other screens, and only when tracking is
        // enabled.
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_offline_flaky_overlay_shown);
        if (AppUtils.isTrackingEnabled())
        {
            Analytics.track(eventBuilder);
        }
    }

    /**
     * Sent with source "flaky_popup" and without the isTrackingEnabled check used for the close
     * event.
     */
    private void trackBookCabClicked()
    {
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_offline_book_cab_clicked)
                .setSource("flaky_popup"));
    }

    /**
     * The label records how the overlay was left: by continuing online or by the cross icon.
     */
    private void trackOverlayClosed(String subAnalyticsKey)
    {
        if (AppUtils.isTrackingEnabled())
        {
            Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("cabs")
                    .setAction(R.string.cabs_offline_flaky_overlay_close)
                    .setLabel(subAnalyticsKey));
        }
    }

}
