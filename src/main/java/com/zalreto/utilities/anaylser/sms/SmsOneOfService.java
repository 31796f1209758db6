/*
 * Runs the SMS read as a GCM one-off task and keeps it recurring. Once user info exists, each run
 * builds an SmsController and reports how many records it loads. It then reads SMS, either
 * directly or after copying regexes, and schedules the next run four hours out. The receiver calls
 * scheduleOneOff with a short delay under the same tag, and because update-current is set, the
 * newer schedule replaces any pending one. runParserRead is shared by the direct path and
 * SmsServiceUpdateAction.
 */
package com.zalreto.utilities.anaylser.sms;

import android.os.Bundle;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.anaylser.senderrules.SmsController;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Service listening to 4 hour event for sms read.
 * This service also performs sms read after receiver has been called.
 *
 * @see #scheduleOneOff for scheduling of this service.
 */
public class SmsOneOfService extends BaseTaskService {

    public static final String SOURCE_KEY = "source";

    /**
     * 4 × 60 × 60 = 14400 seconds.
     */
    public static final long FOUR_HOURS_SECONDS = 4 * 60 * 60;

    private static final String LOG_TAG = SmsOneOfService.class.getName();

    private static final String SERVICE_TAG = "sms_services";
    /**
     * Widens the execution window, so a delay of 30 seconds allows a start between 30 and 90
     * seconds.
     */
    private static final long FLEX_SECONDS = 1 * 60;  // 1 minute flex time

    @Override
    public int onRunTask (final TaskParams taskParams) {

        // Only when AppUtils.isMobileEndsWith4AndDigit4 holds, a started event is sent whose first
        // description is 1 or 0 for whether user info exists.
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventDescFromResource(AppResources.StringRes.tz_sms_service_started);
            builder.setDesc1(UserManager.getInstance().hasUserInfo() ? "1" : "0");
            ClickEvents.sendBasicClick(builder);
        }

        // Returning here skips the reschedule, so without user info the chain of four-hour runs
        // stops until something schedules it again.
        if (!UserManager.getInstance().hasUserInfo()) {
            return GcmNetworkManager.RESULT_FAILURE;
        }
        // From here on, both the success path and the exception path fall through to the four-hour
        // reschedule, tagged with source scheduler.
        int result = GcmNetworkManager.RESULT_FAILURE;
        try {
            // Create parser instance and attach the source of this run.
            SmsController parser = new SmsController();
            // The source extra travels with the record count as the keyword of the parser-started
            // event.
            applySource(parser, taskParams);

            // Regexes already in place: read now. Otherwise read once they are copied.
            if (SmsController.areRegexesCopied()) {
                runParserRead(parser);
            } else {
                // Blocks until copying completes and runs the read for each emitted item; an error
                // reaches ThrowableLogAction instead of the catch block, so the run still counts
                // as a success.
                parser.copyRegexes().toBlocking().subscribe(SmsServiceUpdateAction.create(this, parser), ThrowableLogAction.getInstance());
            }
            result = GcmNetworkManager.RESULT_SUCCESS;
        } catch (Exception e) {
            if (AppUtils.isMobileEndsWith4Check()) {
                ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getApplicationContext());
                builder.setEventDescFromResource(AppResources.StringRes.tz_smsparser_regex_daily_update_failed);
                ClickEvents.sendBasicClick(builder);
            }
            Logger.debug(LOG_TAG, e);
            ThrowableExtension.printStackTrace(e);
            result = GcmNetworkManager.RESULT_FAILURE;
        }
        // Re-schedule after 4 hours.
        scheduleOneOff(FOUR_HOURS_SECONDS, "scheduler");
        return result;
    }

    static void logError (Throwable e) {
        Logger.logException(e);
    }

    private void applySource (SmsController parser, TaskParams taskParams) {
        final String source = taskParams.getExtras().getString(SOURCE_KEY);
        parser.loadSmsRecords().subscribe(SmsCountAction.create(parser, source));
    }

    /**
     * Package-private so SmsServiceUpdateAction can call it. The rules-update path and the plain
     * read path both block on their first item.
     */
    void runParserRead (SmsController parser) {
        // Decide update only or read as well.
        final boolean shouldUpdate = SmsController.isRulesUpdateDue();
        Logger.debug(LOG_TAG, "Sms reader service started. Updated Rules: " + shouldUpdate);
        // Fallback when the chosen observable completes without emitting; the resulting count is
        // only logged.
        final Long value = -1L;
        Long readCount = value;
        if (shouldUpdate) {
            Logger.debug(LOG_TAG, "Update file/rules and read");
            readCount = (Long) parser.updateRulesAndRead().toBlocking().firstOrDefault(value);
        } else {
            Logger.debug(LOG_TAG, "Read sms only.");
            readCount = (Long) parser.readSms().toBlocking().firstOrDefault(value);
        }
        Logger.debug(LOG_TAG, "value : " + value + " : " + readCount);
    }
    /**
     * The first argument is the delay in seconds, whatever its name: the receiver passes 30.
     * Nothing is scheduled when GCM is unavailable.
     */
    public static void scheduleOneOff (long fourHours, String source) {
        if (ZalretoApplication.getInstance().getProviderComponent().gcmController().isGcmAvailable()) {
            OneoffTask.Builder builder = new OneoffTask.Builder();
            Bundle extra = new Bundle();
            extra.putString(SOURCE_KEY, source);
            OneoffTask oneoffTask = builder
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                    .setPersisted(true)         // Persisted across boots.
                    .setService(SmsOneOfService.class)
                    .setExtras(extra)
                    .setExecutionWindow(fourHours, fourHours + FLEX_SECONDS)
                    .setTag(SERVICE_TAG)
                    .build();

            GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
            try {
                // A scheduling error is only logged, so no run is booked and the caller is not
                // told.
                gcmNetworkManager.schedule(oneoffTask);
            } catch (Exception e) {
                Logger.error(LOG_TAG, "Unable to schedule 4 hour event for SMS", e);
            }

        }
    }
}
