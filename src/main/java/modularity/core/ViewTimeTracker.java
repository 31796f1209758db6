/*
 * Measures how long each item of a RecyclerView list stays on screen and reports the totals to a
 * subclass. Time is counted as a running interval from lastResetTime: when a scroll starts or
 * stops, the data is replaced or tracking stops, the interval is added to each item the layout
 * manager reports as visible and the timer restarts. setData and stop pass the collected items to
 * onFlush; append and prepend need setData to have run first.
 */
package modularity.core;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewTimeTracker<T> {

    private static final String TAG = ViewTimeTracker.class.getName();

    private List<TrackedItem> items;
    private LinearLayoutManager layoutManager;
    /**
     * Wall-clock milliseconds at which the current interval began; a clock change can make an
     * interval zero or negative, which addElapsed ignores.
     */
    private long lastResetTime;

    public ViewTimeTracker(RecyclerView list, LinearLayoutManager layoutManager) {
        super();
        resetTimer();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Both the start and the end of a scroll close an interval, crediting it to
                // whatever is visible at that moment.
                addElapsed(timeSinceReset());
                resetTimer();
            }
        });
        this.layoutManager = layoutManager;
    }

    /**
     * The old items are credited and flushed before being replaced; the new items start at zero
     * with a fresh interval.
     */
    public void setData(List<T> list) {
        addElapsed(timeSinceReset());
        flush();
        resetTimer();
        items = new ArrayList<>();
        append(list);
    }

    public void append(List<T> list) {
        if (items == null) {
            log("addToList: ERROR list is null.");
        } else {
            for (int i = 0; i < list.size(); i++) {
                items.add(new TrackedItem(list.get(i)));
            }
        }
    }

    public void prepend(List<T> list) {
        if (items == null) {
            log("addToList: ERROR list is null.");
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Inserting at i keeps the given order ahead of existing items: prepending [a, b]
                // to [x] gives [a, b, x].
                items.add(i, new TrackedItem(list.get(i)));
            }
        }
    }

    /**
     * Drops times gathered so far without reporting them and starts a fresh interval.
     */
    public void restart() {
        resetItemTimes();
        resetTimer();
    }

    public void stop() {
        addElapsed(timeSinceReset());
        flush();
        resetItemTimes();
        resetTimer();
    }

    private void addElapsed(long elapsed) {
        // With no items or no positive interval nothing is credited; the timer just restarts.
        if (items == null || items.size() == 0 || lastResetTime == 0 || elapsed <= 0) {
            resetTimer();
        } else {
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            // Time is credited only when the visible range lies inside the list; with no visible
            // views the first position is -1 and the start check skips it. Example: start 2, end 4
            // and 300 ms adds 300 to items 2, 3 and 4.
            if (items.size() - 1 >= end && start >= 0) {
                for (int i = start; i <= end; i++) {
                    items.get(i).addTime(elapsed);
                }
            }
        }
    }

    private void flush() {
        log("FLUSH DATA");
        if (items == null || items.size() == 0) {
            log("NO DATA TO FLUSH");
        } else {
            // onFlush receives the live list itself; stop zeroes the times right after, so a
            // subclass must read the values during the call.
            onFlush(items);
            log("DATA: " + items);
        }
    }

    private long timeSinceReset() {
        return System.currentTimeMillis() - lastResetTime;
    }

    private void resetTimer() {
        lastResetTime = System.currentTimeMillis();
    }

    private void resetItemTimes() {
        if (items != null && items.size() != 0) {
            for (TrackedItem trackedItem : items) {
                trackedItem.elapsed = 0;
            }
        }
    }

    private static void log(Object message) {
        Logger.log(TAG, message);
    }

    /**
     * Called with every tracked item, including those with zero elapsed time.
     */
    protected abstract void onFlush(List<TrackedItem> list);

    public class TrackedItem {

        private long elapsed;
        public final T value;

        public TrackedItem(T value) {
            super();
            this.value = value;
            elapsed = 0;
        }

        public void addTime(long time) {
            elapsed += time;
        }

        public long getElapsed() {
            return elapsed;
        }

        /**
         * Milliseconds to seconds, e.g. 1500 gives 1.5.
         */
        public float getElapsedSeconds() {
            return (float) elapsed / 1000f;
        }

        @Override
        public String toString() {
            return value + ":" + elapsed + " ";
        }
    }

}
