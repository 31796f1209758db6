/*
 * Keeps a persisted, per-screen set of highlight items in two stages: a fixed sequence of items
 * shown once until clicked, then repeating items that become ready again after a countdown. The
 * constructor runs the subclass's initKeys and then refresh, which seeds or reloads the container
 * from preferences, bumps the launch count, builds a queue of up to three unclicked items and
 * pushes the next ready item to registered subscribers. Callers ask whether a named item may be
 * shown and report it shown through markItemShown, which saves the change and notifies subscribers
 * of the next item. close saves state and disposes subscribers.
 */
package com.zalreto.utilities.blink;

import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.blink.model.BlinkContainer;
import com.zalreto.utilities.blink.model.BlinkItem;
import com.zalreto.utilities.blink.model.BlinkPayload;
import com.zalreto.utilities.blink.model.IterativeItem;
import com.google.gson.Gson;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public abstract class BlinkCache {
    private final String tag = getClass().getSimpleName();
    /**
     * In-memory container; several methods replace it with a fresh copy read from preferences, so
     * references taken earlier may no longer point at the stored objects.
     */
    private BlinkContainer data;
    protected String rsdFileName;
    public int launchCount = 0;
    /**
     * Up to three unclicked sequence items with their positions in the full list, rebuilt on each
     * refresh.
     */
    private List<BlinkPayload> rsdItems;
    public static String rbdKey;
    protected String blinkKey, launchCounterKey;
    /**
     * Holds every registered subscriber so close can dispose them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private ArrayList<Subscriber<BlinkItem>> rsdObservers = new ArrayList<>();
    private ArrayList<Subscriber<IterativeItem>> rbdObservers = new ArrayList<>();

    public BlinkCache() {
        // initKeys must run first because refresh reads preferences under the keys it sets.
        initKeys();
        refresh();
    }

    public void refresh() {
        loadFromPrefs();
        loadLaunchCount();
        loadRsdItems();
        // Only one stage is active at a time: repeating items are offered once every sequence item
        // is clicked.
        if (allItemsSeen()) {
            if (data.iterative != null)
                notifyRbdObservers();
        } else {
            if (data.blink != null)
                notifyRsdObservers();
        }
    }

    private void loadFromPrefs() {
        // On first use the data is seeded from the bundled asset file
        if (PreferenceStore.getInstance().getBoolean(rbdKey, true)) {
            String json = AppUtils.readAssetFile(rsdFileName);
            data = GsonProvider.getInstance().fromJson(json, BlinkContainer.class);
            PreferenceStore.getInstance().putBoolean(rbdKey, false);
            saveBlinkData();
        } else {
            data = readData();
        }
    }

    private void loadLaunchCount() {
        // A stored 0 or missing count becomes 1; otherwise it grows by one, so 3 becomes 4. close
        // writes it back.
        launchCount = PreferenceStore.getInstance().getInt(launchCounterKey, 0);
        if (launchCount == 0) launchCount = 1;
        else launchCount++;
    }

    private void loadRsdItems() {
        // Collects at most three unclicked items together with their positions
        rsdItems = new ArrayList<>();
        if (data == null || data.blink == null || data.blink.blinkItems == null) return;
        int index = 0;
        // Positions count every item, clicked or not: with A clicked, B unclicked, C clicked, and
        // D, E, F unclicked, the queue is B at 1, D at 3 and E at 4.
        for (BlinkItem item : data.blink.blinkItems) {
            // The size check runs before each item, so the loop stops at the item after the third
            // one added.
            if (rsdItems.size() == 3) return;
            if (!item.clicked) {
                BlinkPayload payload = new BlinkPayload();
                payload.blinkItem = item;
                payload.index = index;
                rsdItems.add(payload);
            }
            index++;
        }
    }

    private void updateLaunchCount() {
        int j = 0;
        for (BlinkItem item : data.blink.blinkItems) {
            if (j + 1 >= data.blink.blinkItems.size()) break;
            if (item.clicked && (item.launchInstance + 1) == data.blink.getItem(j + 1).launchInstance &&
                    !data.blink.getItem(j + 1).clicked) {
                launchCount++;
                break;
            }
            j++;
        }
    }


    private void notifyRsdObservers() {
        Integer i = nextReadyIndex();
        if (i == null || i == null) return;
        // Sends the item at the ready index to each sequence subscriber, but only when the index
        // lies inside the list.
        if (data.blink != null && data.blink.getSize() > i) {
            for (Subscriber<BlinkItem> subscriber : rsdObservers) {
                subscriber.onNext(data.blink.getItem(i));
            }
        }
    }

    private boolean allItemsSeen() {
        // A missing or empty list counts as all seen, which switches to the repeating stage.
        if (data == null || data.blink == null || data.blink.blinkItems == null) return true;
        for (BlinkItem item : data.blink.blinkItems) {
            if (!item.clicked) return false;
        }
        return true;

    }

    private void notifyRbdObservers() {
        Integer i = nextReadyIndex();
        if (i == null || i == null) return;
        if (data.iterative != null && data.iterative.getSize() > i) {
            for (Subscriber<IterativeItem> subscriber : rbdObservers) {
                subscriber.onNext(data.iterative.getItem(i));
            }
        }
    }


    /**
     * Saves the container and the launch count, then disposes and forgets all subscribers; later
     * notifications reach nobody until observers are added again.
     */
    public void close() {
        saveBlinkData();
        PreferenceStore.getInstance().putInt(launchCounterKey, launchCount);
        NetworkModule.disposeSubscription(subscriptions);
        rsdObservers.clear();
        rbdObservers.clear();
    }


    public boolean isRsdAvailable(String str) {
        // Walks the queue in order and skips clicked entries, so the result is true only when the
        // named item is the first unclicked one. With B, D and E queued and unclicked, "B" gives
        // true and "D" gives false because B comes first.
        for (int i = 0; rsdItems != null && i < rsdItems.size(); i++) {
            if (!rsdItems.get(i).blinkItem.name.equals(str)) {
                if (!rsdItems.get(i).blinkItem.clicked) return false;
            } else if (!rsdItems.get(i).blinkItem.clicked) {
                return true;
            }
        }
        return false;
    }

    public boolean isRbdReady(String str) {
        // Only in the repeating stage. It rereads the container and reports true when the named
        // item's countdown has passed, meaning now minus lastTimeStamp exceeds countDown.
        if (!allItemsSeen()) return false;
        data = readData();
        for (int i = 0; data.iterative != null && i < data.iterative.getSize(); i++) {
            if (data.iterative.getItem(i).name.equals(str)) {
                if (System.currentTimeMillis() - data.iterative.getItem(i).lastTimeStamp > data.iterative.getItem(i).countDown) {
                    return true;
                }
            }
        }
        return false;
    }


    public synchronized void addRsdObserver(Subscriber<BlinkItem> observer) {
        // Kept both in the notification list and in the composite, so close disposes it.
        rsdObservers.add(observer);
        subscriptions.add(observer);
    }

    public synchronized void addRbdObserver(Subscriber<IterativeItem> observer) {
        rbdObservers.add(observer);
        subscriptions.add(observer);
    }

    private void saveBlinkData() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        PreferenceStore.getInstance().putString(blinkKey, json);
    }

    public void setData(BlinkContainer container) {
        Gson gson = new Gson();
        String json = gson.toJson(container);
        PreferenceStore.getInstance().putString(blinkKey, json);
        // Reloads from preferences, so data becomes a freshly deserialized copy rather than the
        // passed container.
        data = readData();
    }

    public BlinkContainer readData() {
        String json = PreferenceStore.getInstance().getString4(blinkKey, null);
        return new Gson().fromJson(json, BlinkContainer.class);
    }


    public synchronized boolean markItemShown(String name) {
        // Synchronized with the check methods; any exception is logged and reported as false.
        try {
            return allItemsSeen() ? markRbdShown(name) : markRsdShown(name);
        } catch (Exception e) {
            Logger.logError(tag, e);
            return false;
        }
    }

    private boolean markRsdShown(String name) {
        // When the name is not the first available item, its first unclicked match is still marked
        // clicked, saved and mirrored into the queue, but false is returned and no subscriber is
        // notified.
        if (!isRsdAvailable(name)) {
            for (int i = 0; data.blink != null && i < data.blink.getSize(); i++) {
                if (data.blink.getItem(i).name.equals(name) && !data.blink.getItem(i).clicked) {
                    data.blink.getItem(i).clicked = true;
                    saveBlinkData();
                    break;
                }
            }
            for (BlinkPayload item : rsdItems) {
                if (item.blinkItem.name.equals(name) && !item.blinkItem.clicked) {
                    item.blinkItem.clicked = true;
                }
            }
            return false;
        }
        // Position in the full list, matched against the positions stored in the queue entries.
        Integer i = indexOfRsd(name);
        if (i != null) {
            for (BlinkPayload item : rsdItems) {
                if (item.index == i) {
                    item.blinkItem.clicked = true;
                }
            }
        }
        data.blink.getItem(i).clicked = true;
        saveBlinkData();
        // After saving, the next ready index decides which sequence item subscribers receive next.
        Integer next = nextReadyIndex();
        if (next != null && data.blink.getSize() > next) {
            for (Subscriber<BlinkItem> observer : rsdObservers)
                observer.onNext(data.blink.getItem(next));
        }
        return true;
    }

    private boolean markRbdShown(String name) {
        // If the item is not ready, an item with this name whose countdown has elapsed is
        // restamped and saved, and false is returned.
        if (!isRbdReady(name)) {
            for (int i = 0; data.iterative != null && i < data.iterative.getSize(); i++) {
                if (data.iterative.getItem(i).name.equals(name)) {
                    if (System.currentTimeMillis() - data.iterative.getItem(i).lastTimeStamp > data.iterative.getItem(i).countDown) {
                        data.iterative.getItem(i).lastTimeStamp = System.currentTimeMillis();
                        saveBlinkData();
                        break;
                    }
                }
            }
            return false;
        }
        Integer i = indexOfRbd(name);
        // Stamping it now restarts this item's countdown before it can be ready again.
        data.iterative.getItem(i).lastTimeStamp = System.currentTimeMillis();
        saveBlinkData();
        Integer next = nextReadyIndex();
        if (next != null && data.iterative.getSize() > next) {
            for (Subscriber<IterativeItem> observer : rbdObservers)
                observer.onNext(data.iterative.getItem(next));
        }
        return true;
    }


    /**
     * Returns the first position whose name matches, or null when none does; duplicate names
     * resolve to the earliest.
     */
    public Integer indexOfRsd(String name) {
        for (int i = 0; i < data.blink.getSize(); i++)
            if (data.blink.getItem(i).name.equals(name))
                return i;
        return null;
    }

    public Integer indexOfRbd(String name) {
        for (int i = 0; i < data.iterative.getSize(); i++)
            if (data.iterative.getItem(i).name.equals(name))
                return i;
        return null;
    }

    public Integer nextReadyIndex() {
        // Prefers the first unclicked queued item; once the last one is clicked,
        // falls back to the first iterative item whose countdown has elapsed
        data = readData();
        for (int i = 0; rsdItems != null && i < rsdItems.size(); i++) {
            if (!rsdItems.get(i).blinkItem.clicked) {
                // Reaching the last sequence item starts every repeating countdown, so repeating
                // items become ready one countDown after that point.
                if (rsdItems.get(i).index == data.blink.getSize() - 1) {
                    refreshRbdTimestamps();
                }
                return rsdItems.get(i).index;
            }
        }
        // A missing or empty queued list counts as all seen, as in allItemsSeen.
        if ((data.blink == null || data.blink.getSize() == 0 || data.blink.getItem(data.blink.getSize() - 1).clicked) && data.iterative != null) {
            for (int i = 0; i < data.iterative.getSize(); i++) {
                // Example: countDown 60000 with lastTimeStamp 90000 ms ago is ready. The stamp is
                // set to now in memory only and is not saved here.
                if (System.currentTimeMillis() - data.iterative.getItem(i).lastTimeStamp > data.iterative.getItem(i).countDown) {
                    data.iterative.getItem(i).lastTimeStamp = System.currentTimeMillis();
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Runs the restamp through a single-item observable on the Schedulers.io() scheduler. Errors and
     * completion are ignored.
     */
    private void refreshRbdTimestamps() {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on an io thread and reads the data field as it is at that moment,
                        // restamping all repeating items and saving them.
                        for (IterativeItem iterativeItem : data.iterative.iterativeItems)
                            iterativeItem.lastTimeStamp = System.currentTimeMillis();
                        saveBlinkData();
                    }
                });
    }

    public synchronized boolean checkRsdAvailable(String name) {
        // Synchronized wrapper, so checks do not interleave with markItemShown or observer
        // registration.
        return isRsdAvailable(name);
    }

    public synchronized boolean checkRbdReady(String name) {
        return isRbdReady(name);
    }


    /**
     * Called from the superclass constructor before subclass field initializers run, so
     * implementations must set blinkKey, rbdKey, rsdFileName and launchCounterKey here, not in
     * field declarations.
     */
    public abstract void initKeys();
}
