/*
 * Stores analytics events in a file-backed queue and sends them in batches. Callers post events,
 * which are checked against the exclusion list and handed to a background HandlerThread. A
 * scheduled executor asks for a flush every config interval, and the flush message jumps ahead of
 * adds already waiting. Adds and sends run in order on that one thread. Sent events are removed
 * only after the push succeeds, and a file error resets the queue file, which discards everything
 * stored.
 */
package com.zalreto.analytics.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.analytics.util.EventSerializer;
import com.zalreto.analytics.util.PayloadBuilder;
import com.zalreto.analytics.model.AnalyticsConfigModel;
import com.zalreto.analytics.model.AnalyticsPayload;
import com.zalreto.network.api.AnalyticsApi;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.tracking.FileObjectQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EventQueue {
    private static final String handlerThreadName = "nativeEventProcessorThread";
    private static final int threadPriority = 10;
    private static final String queueFileName = "valvaro_analytics_queue";
    private static final String TAG = EventQueue.class.getName();
    /**
     * Singleton. Config, exclusions and the flush period are loaded once, when it is built.
     */
    private static EventQueue instance;
    private AnalyticsApi apiService;
    private AnalyticsConfigModel config;
    private FileObjectQueue<AnalyticsPayload.EventPayload> queue;
    /**
     * Keys of the form eventName + "__" + eventDesc, matched in queueEvent.
     */
    private ArrayList<String> exclusions;
    private Handler handler;
    private Context context;
    private File queueFile;

    public static synchronized EventQueue getInstance(final Context context) {
        if (instance == null) {
            instance = new EventQueue(context);
        }
        return instance;
    }

    private EventQueue(Context context) {
        this.context = context;
        // Config must load first because the flush period and batch size come from it.
        loadConfig();
        apiService = ZalretoApplication.getInstance().component().analyticsApi();

        // Events and flush requests are handled in order on this thread's looper.
        HandlerThread thread = new HandlerThread(handlerThreadName, threadPriority);
        thread.start();
        handler = new EventHandler(thread.getLooper());
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        EventSerializer serializer = new EventSerializer(GsonProvider.getInstance().getGson());
        // Kept in app-private files storage, so queued events survive restarts.
        queueFile = new File(context.getFilesDir(), queueFileName);
        try {
            queue = new FileObjectQueue<>(queueFile, serializer);
        } catch (IOException e) {
            resetQueueFile();
            Logger.error(TAG, "Unable to initialize file", e);
        }
        // The first request fires at once and then every interval ms; the default of 30000 gives
        // one every 30 seconds. scheduleAtFixedRate throws IllegalArgumentException for an
        // interval of zero or less.
        executor.scheduleAtFixedRate(FlushRunnable.create(this), 0, config.interval, TimeUnit.MILLISECONDS);
    }

    private void loadConfig() {
        final SharedPreferences prefs = context.getSharedPreferences("valvaro_analytics_queue_prefs", Context.MODE_PRIVATE);
        config = readConfig(prefs);

        if (config.exclusionEvents == null) {
            exclusions = new ArrayList<>(0);
        } else {
            exclusions = new ArrayList<>(config.exclusionEvents.size());
            // Example: name "purchase" with desc "cart" gives "purchase__cart". A null desc
            // becomes the text "null".
            for (AnalyticsConfigModel.EventBasic event : config.exclusionEvents) exclusions.add(event.eventName + "__" + event.eventDesc);
        }
    }

    private AnalyticsConfigModel readConfig(SharedPreferences prefs) {
        String defaultConfig = "{}";
        // Gson keeps the field defaults for any key missing from the JSON, including when nothing
        // is stored.
        return GsonProvider.getInstance().getGson().fromJson(prefs.getString("analytic_model_pref", defaultConfig), AnalyticsConfigModel.class);
    }

    public void queueEvent(final AnalyticsPayload.EventPayload eventPayload) {
        // Built the same way as the exclusion keys. An event with no event_desc gives
        // "purchase__null", which matches an exclusion whose eventDesc is null.
        if (exclusions.contains(eventPayload.event + "__" + eventPayload.properties.get("event_desc"))) {
            return;
        }

        // Code 0 means add; the handler thread writes the event to the file.
        Message message = handler.obtainMessage(0, eventPayload);
        handler.sendMessage(message);
    }

    /**
     * Runs on the executor thread. It posts a send request only when the file holds events, and
     * posts it at the front so the send runs before adds already waiting.
     */
    final void requestFlush() {
        try {
            if (queue.size() > 0) {
                Message message = handler.obtainMessage(1);
                handler.sendMessageAtFrontOfQueue(message);
            } else {
                Logger.log(TAG, "No events to send");
            }
        } catch (Exception e) {
            // A failed size read is treated as a damaged file, and the file is reset.
            resetQueueFile();
            Logger.log(TAG, (Object) e);
        }

    }

    private void addToQueue(AnalyticsPayload.EventPayload eventPayload) {
        try {
            if (queue != null && eventPayload != null) {
                // The id is set once, when the event is stored, so a batch that fails and is sent
                // again keeps the same message ids.
                eventPayload.messageId = UUID.randomUUID().toString();
                Logger.log(TAG, "Adding 1 event to queue: " + eventPayload.toString());
                queue.add(eventPayload);
            }
        } catch (Exception e) {
            resetQueueFile();
            Logger.log(TAG, (Object) e);
        }
    }

    /**
     * Runs on the handler thread. It peeks at most batchSize events without removing them. They
     * are removed only after a successful push, so a failed push leaves them for the next flush.
     */
    private void sendBatch() {
        synchronized (Integer.valueOf(1)) {
            AnalyticsPayload payload;
            int currentBatchSize;

            try {
                // Example: 45 stored with batchSize 20 sends 20 and leaves 25 for later flushes; 7
                // stored sends 7.
                currentBatchSize = Math.min(queue.size(), config.batchSize);
                Logger.log(TAG, "Attempting to send " + currentBatchSize + " events");
                List<AnalyticsPayload.EventPayload> sending = queue.peek(currentBatchSize);
                payload = PayloadBuilder.build(context, sending);
                // A null first entry resets the whole file, drops every stored event and sends
                // nothing.
                if (sending.get(0) == null) {
                    resetQueueFile();
                    return;
                }
            } catch (Exception e) {
                Logger.log(TAG, "Failed to send events [Read Error]", e);
                return;
            }

            try {
                // Blocks this thread until the request ends. An error lands in the catch below,
                // and the batch stays queued.
                apiService.pushEvents(context.getString(AppResources.StringRes.header_x_key_event), payload).toBlocking().subscribe();
                Logger.log(TAG, "Successfully sent " + currentBatchSize + " events");
                // Removes the same count that was peeked, from the head of the queue.
                deleteEvents(currentBatchSize);
            } catch (Exception e) {
                Logger.log(TAG, "Failed to send " + currentBatchSize + " events", e);
            }
        }
    }

    private void deleteEvents(int currentBatchSize) {
        Logger.log(TAG, "Attempting to delete " + currentBatchSize + " events");
        if (queue != null) {
            try {
                // On failure the file is reset, which drops any events left in it.
                queue.remove(currentBatchSize);
                Logger.log(TAG, "Successfully deleted " + currentBatchSize + " events. " + queue.size() + " remain in queue.");
            } catch (Exception e) {
                Logger.log(TAG, "Failed to delete " + currentBatchSize + " events. " + queue.size() + " remain in queue.");
                Logger.log((Object) e);
                resetQueueFile();
            }
        }
    }

    /**
     * Deletes the file and opens an empty queue in its place, so every pending event is lost. If
     * reopening throws, queue keeps its previous value.
     */
    private void resetQueueFile() {
        Logger.log(TAG, "Attempting to delete fileQueue and refresh");
        if (queueFile != null) {
            try {
                queueFile.delete();
                Logger.log(TAG, "Successfully deleted fileQueue");
                queueFile = new File(ZalretoApplication.getInstanceContext().getFilesDir(), queueFileName);
                EventSerializer serializer = new EventSerializer(GsonProvider.getInstance().getGson());
                queue = new FileObjectQueue<>(queueFile, serializer);
            } catch (IOException e) {
                Logger.log(TAG, "Failed to delete fileQueue and refresh (exception)");
                Logger.error(TAG, "Failed to delete fileQueue", e);
            }
        }
    }

    /**
     * Message 0 carries an event to add and message 1 asks for a batch send. Other codes are
     * ignored.
     */
    private class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Objects that are not event payloads are ignored.
                    if (msg.obj != null && msg.obj instanceof AnalyticsPayload.EventPayload) {
                        addToQueue(((AnalyticsPayload.EventPayload) msg.obj));
                    }
                    break;
                case 1:
                    sendBatch();
                    break;
            }
        }
    }
}
