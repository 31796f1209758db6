/*
 * Gathers timestamped log lines into a file-backed queue and periodically appends them to a text
 * file. log() stamps the message and posts it to a dedicated HandlerThread, whose LogHandler adds
 * it to the queue. A scheduled executor calls requestFlush every ten seconds through
 * FlushLogRunnable; that posts a flush message to the same thread, where flushLogs copies all
 * queued lines to the text file and then removes them. Because adds and flushes share one handler
 * thread, they run one at a time in posting order.
 */
package com.zalreto.utilities.tracking;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A queue for logs.
 */
public class LogQueue {

    /**
     * A persistent queue of log messages.
     */
    private FileObjectQueue<String> queue;

    /**
     * Thread Name.
     */
    private static final String THREAD_NAME = "logQueueProcessorThread";

    /**
     * Thread Prority for log queue processing.
     */
    private static final int THREAD_PRIORITY = 10;

    /**
     * Event to add a new log message to the file.
     */
    public static final int MSG_ADD_LOG = 1;

    /**
     * Event to flush queue to the log file.
     */
    public static final int MSG_FLUSH = 2;

    /**
     * File name for storing the log queue.
     */
    private static final String LOG_FILE_NAME = "garmefen_log_queue";

    /**
     * Tag for logging.
     */
    private static final String TAG = EventQueue.class.getName();

    /**
     * Monitor held while flushing so that two flushes cannot overlap.
     */
    private final Integer lock = Integer.valueOf(1);

    /**
     * Log handler.
     */
    private Handler handler;

    /**
     * Formats only hour, minute and second, e.g. 14:05:09, so lines carry no date.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Creates and initializes the logger queue.
     */
    public LogQueue() {

        // Both adding and flushing run on this single thread, so they never interleave.
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME, THREAD_PRIORITY);
        handlerThread.start();
        handler = new LogHandler(handlerThread.getLooper(), this);

        ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(1);


        // Queue file sits in the app's private files directory, so lines queued but not yet
        // flushed remain in it.
        File queueFile = new File(ZalretoApplication.getInstanceContext().getFilesDir(), LOG_FILE_NAME);
        try {
            // If construction fails the error is logged and queue stays null; enqueue and
            // flushLogs then skip their work.
            queue = new FileObjectQueue<>(queueFile, new FileObjectQueue.Converter<String>() {
                @Override
                public void toStream(String o, OutputStream bytes) throws IOException {
                    writeString(o, bytes);
                }

                @Override
                public String from(byte[] bytes) throws IOException {
                    return readString(bytes);
                }

                public String readString(byte[] bytes) throws IOException {
                    // Decodes with the platform default charset, the same one the
                    // OutputStreamWriter below encodes with.
                    return new String(bytes);
                }

                public void writeString(String message, OutputStream out) throws IOException {

                    Writer writer = new OutputStreamWriter(out);
                    writer.append(message);
                    // Closing pushes the buffered characters into the given stream.
                    writer.close();
                }
            });
        } catch (IOException ex) {
            Logger.error(TAG, "Unable to initialize file", ex);
        }

        // The first flush request fires immediately, then one every ten seconds.
        scheduledService.scheduleAtFixedRate(FlushLogRunnable.create(this), 0, 10, TimeUnit.SECONDS);

    }

    /**
     * Requests a flush of the queue to the log file.
     */
    final void requestFlush() {
        // Posts a flush only when something is queued; this check runs on the scheduler thread,
        // the flush itself on the handler thread.
        if (queue.size() > 0) {
            handler.sendMessage(handler.obtainMessage(MSG_FLUSH));
        }
    }

    /**
     * Enqueue a timestamped log message.
     */
    public void log(String message) {
        StringBuilder sb = new StringBuilder();
        // The timestamp is taken at call time, not when the line reaches the file, e.g. "14:05:09:
        // started".
        sb.append(timeFormat.format(new Date())).append(": ").append(message);
        // Posting to the handler keeps queue and file work off the caller's thread.
        handler.sendMessage(handler.obtainMessage(MSG_ADD_LOG, sb.toString()));
    }

    /**
     * Adds a log message to the queue file.
     */
    private void enqueue(String event) {
        if (queue != null) {
            queue.add(event);
        }
    }

    /**
     * Writes the queued log messages to the log file.
     */
    private void flushLogs() {
        synchronized (lock) {
            try {
                if (queue != null && queue.size() > 0) {
                    // Peeks and then removes the same count, so lines leave the queue only after
                    // writeToFile returns; an exception from the write leaves them queued.
                    int count = queue.size();
                    List<String> logsList = queue.peek(count);
                    try {
                        writeToFile(logsList);
                        queue.remove(count);
                    } catch (Exception ex) {
                        Logger.error(TAG, "Unable to flush queue to server", ex);
                    }
                }
            } catch (OutOfMemoryError error) {
                // Peeking every queued line at once can exhaust memory on a large backlog; that
                // case is logged and the lines stay queued.
                Logger.error(TAG, "Out of memory logger file", error);
            }
        }
    }

    private void writeToFile(List<String> messages) {
        BufferedWriter writer = null;
        try {
            File log = new File("sdcard/garmefen_api.txt");
            if (!log.exists()) {
                log.createNewFile();
            }

            // Opened in append mode, so each flush adds to the end of the existing file.
            writer = new BufferedWriter(new FileWriter(log, true));

            for (String message : messages) {
                // Each message becomes one line ending in a space and a newline.
                writer.append(message).append(" \n");
            }
            writer.flush();
        } catch (IOException e) {
            Logger.log((Object) e);
        } finally {
            // Closed in finally so the file handle is released even when writing fails.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handler for the log queue.
     */
    private class LogHandler extends Handler {

        /**
         * The queue.
         */
        LogQueue queue;

        /**
         * Creates a new log handler.
         *
         * @param looper underlying looper for the thread.
         * @param queue  queue for the logger.
         */
        LogHandler(Looper looper, LogQueue queue) {
            super(looper);
            this.queue = queue;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public void handleMessage(Message msg) {
            // Messages are handled in the order posted; any other message code is ignored.
            if (msg.what == MSG_ADD_LOG) {
                queue.enqueue((String) msg.obj);
            } else if (msg.what == MSG_FLUSH) {
                queue.flushLogs();
            }
        }
    }
}
