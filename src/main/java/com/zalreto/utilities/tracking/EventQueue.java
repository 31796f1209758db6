package com.zalreto.utilities.tracking;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.BusEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A queue for events.
 */
public class EventQueue {

    /**
     * Tag for logging.
     */
    final static String TAG = EventQueue.class.getName();

    /**
     * A persistent queue of events.
     */
    FileObjectQueue<Map<String, Object>> eventQueue;

    /**
     * Thread Name.
     */
    private static final String THREAD_NAME = "eventQueueProcessorThread";

    /**
     * Thread Prority for event queue processing.
     */
    private static final int THREAD_PRIORITY = 10;

    /**
     * Event to add a new for processing by the queue.
     */
    public static final int MSG_ADD_EVENT = 1;

    /**
     * Event to flush queue to the network.
     */
    public static final int MSG_FLUSH = 2;

    /**
     * File name for storing the event queue.
     */
    private static final String QUEUE_FILE_NAME = "garmefen_event_queue";

    /**
     * Event queue handler.
     */
    private Handler handler;

    /**
     * The converter used for serialize and deserialize the objects.
     */
    private GsonConverter serializer;

    /**
     * The file used to store the queue.
     */
    private File queueFile;

    private EventBus eventBus;

    /**
     * Create and initialize the event queue.
     */
    public EventQueue() {
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME, THREAD_PRIORITY);
        handlerThread.start();
        handler = new EventHandler(handlerThread.getLooper(), this);

        // One worker thread that asks for a flush every minute, starting at once. It only posts a
        // message, so the flush itself runs on the handler thread.
        ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(1);

        serializer = new GsonConverter(GsonProvider.getInstance().getGson());

        queueFile = new File(ZalretoApplication.getInstanceContext().getFilesDir(), QUEUE_FILE_NAME);
        // If the file cannot be opened, eventQueue stays null. Writes and flushes check for null,
        // but requestFlush does not.
        try {
            eventQueue = new FileObjectQueue<>(queueFile, serializer);
        } catch (IOException ex) {
            Logger.error(TAG, "Unable to initialize file", ex);
        }

        scheduledService.scheduleAtFixedRate(FlushRunnable.create(this), 0, 1, TimeUnit.MINUTES);

        eventBus = ZalretoApplication.getInstance().component().eventBus();

        // On an UNAUTHORIZED bus event, queued events are dropped; errors on that subscription are
        // only logged.
        eventBus.subscribe(BusEvents.UNAUTHORIZED, rx.observers.Subscribers.create(ReauthAction.create(this), ErrorLogAction.getInstance()));
    }

    /**
     * Flush the file to the server.
     */
    final void requestFlush() {

        // Posting only when events are waiting avoids an empty network call every minute.
        if (eventQueue.size() > 0) {
            handler.sendMessage(handler.obtainMessage(MSG_FLUSH));
        }
    }

    /**
     * Enqueue an event into the queue.
     */
    public void enqueue(Map<String, Object> event) {
        handler.sendMessage(handler.obtainMessage(MSG_ADD_EVENT, event));
    }

    /**
     * Adds a new event to the file.
     */
    private void writeEvent(Map<String, Object> event) {
        // Empty maps are skipped because the converter writes no bytes for them, and an empty
        // entry reads back as null.
        if (eventQueue != null && event != null && !event.isEmpty()) {
            eventQueue.add(event);
        }
    }

    /**
     * Flushes the queued events to the server.
     */
    private void flushEvents() {
        synchronized (Integer.valueOf(1)) {
            if (eventQueue != null && eventQueue.size() > 0) {
                // The count is taken before peeking, so events added during the send stay queued
                // after remove(count).
                int count = eventQueue.size();
                Map<String, Object> response = new HashMap<>();
                try {
                    List<Map<String, Object>> eventsList = eventQueue.peek(count);

                    response.put("payload", eventsList);
                    // A null first entry means a stored record could not be parsed. The whole file
                    // is discarded rather than retried every minute.
                    if (eventsList == null || eventsList.get(0) == null) {
                        resetQueueFile();
                        return;
                    }
                } catch (Exception ex) {
                    Logger.error(TAG, "Read Error", ex);
                    resetQueueFile();
                    return;
                }

                try {
                    // Blocks this handler thread until the send finishes. Events are removed only
                    // after success; a failure keeps them for the next flush.
                    ZalretoApplication.getInstance().component().apiService().sendEvents(response)
                            .compose(NetworkModule.sessionTransformer()).compose(NetworkModule.errorTransformer())
                            .toBlocking().subscribe();
                    eventQueue.remove(count);
                } catch (Exception ex) {
                    Logger.error(TAG, "Unable to flush queue to server", ex);
                }
            }
        }
    }

    private void resetQueueFile() {
        if (queueFile != null) {
            try {
                // Deleting the file and reopening it starts an empty queue; if reopening fails,
                // the old queue object is kept.
                queueFile.delete();
                queueFile = new File(ZalretoApplication.getInstanceContext().getFilesDir(), QUEUE_FILE_NAME);
                eventQueue = new FileObjectQueue<>(queueFile, serializer);
            } catch (IOException ex) {
                Logger.error(TAG, "EXPERIMENT TESTING", ex);
            }
        }
    }

    /**
     * Handler for the event queue.
     */
    private class EventHandler extends Handler {

        /**
         * The queue.
         */
        EventQueue queue;

        /**
         * Creates a new event handler.
         *
         * @param looper underlying looper for the thread.
         * @param queue  the event queue.
         */
        EventHandler(Looper looper, EventQueue queue) {
            super(looper);
            this.queue = queue;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public void handleMessage(Message msg) {
            // Runs on the handler thread, so writes and flushes never overlap.
            if (msg.what == MSG_ADD_EVENT) {
                if (msg.obj != null) {
                    queue.writeEvent((Map<String, Object>) msg.obj);
                }
            } else if (msg.what == MSG_FLUSH) {
                queue.flushEvents();
            }
        }
    }

    /**
     * Errors from the UNAUTHORIZED subscription are logged at debug level only.
     */
    static void logError(Throwable t) {
        Logger.debug(TAG, (Object) t);
    }
}
