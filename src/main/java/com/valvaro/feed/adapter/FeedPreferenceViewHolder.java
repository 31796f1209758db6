/*
 * Turns a tap or a checkbox change on one feed preference row into a saved preference.
 * bindPreference sets the row's FeedPreference, and a click or check change then calls
 * savePreferenceState. That method updates the state locally, logs an analytics event for two
 * known id pairs, tells the listener about the change, and sends the update to FeedApi on an io
 * thread. The result comes back on the main thread as either a saved callback or a failure
 * callback.
 */
package com.valvaro.feed.adapter;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.FeedApi;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

import modularity.core.FeedPreference;

public class FeedPreferenceViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    /**
     * These are the map keys used for each preference in the update request.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_STATE = "state";
    public static final String KEY_CATEGORY = "category";
    private static final String DEFAULT_TITLE = "hamburger";
    /**
     * These four ids pick out which preferences get an analytics event in trackPreferenceAction.
     */
    private static final int NOTIFICATION_TYPE_ID = 1008;
    private static final int TEAM_TYPE_ID = 1009;
    private static final int NOTIFICATION_PARENT_ID = -3;
    private static final int TEAM_PARENT_ID = 12;
    /**
     * Set by bindPreference, and it must be set before any click or check change because saving
     * reads and writes it.
     */
    protected FeedPreference preference;
    protected FeedPreferenceListener listener;
    /**
     * Used as an analytics description, with a default title used when it is null or empty.
     */
    private String screenName;

    public FeedPreferenceViewHolder(View view,
                                    FeedPreferenceListener listener,
                                    FeedPreferenceSource source) {
        super(view);
        this.listener = listener;
    }

    public void bindPreference(FeedPreference preference) {
        this.preference = preference;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Sets preference.state to 1 or 0 before building the request, so the analytics event and the
     * listener already see the new value. For a true state, the map holds the id, 1 and the
     * categoryId.
     */
    protected void savePreferenceState(boolean state) {
        FeedApi feedApi = ZalretoApplication.getInstance().component().feedApi();
        preference.state = state ? 1 : 0;
        HashMap<String, Object> newPrefMap = new HashMap<>();
        newPrefMap.put(KEY_ID, preference.id);
        newPrefMap.put(KEY_STATE, preference.state);
        newPrefMap.put(KEY_CATEGORY, preference.categoryId);
        trackPreferenceAction(preference.parentId, preference.categoryId);
        // The listener hears about the change before the network call starts, and a later failure
        // is reported only through onSaveFailed.
        this.listener.onPreferenceChanged(preference);
        // The list holds a single map. Errors pass through NetworkModule's error transformer, the
        // work runs on the io scheduler and the callbacks land on the main thread.
        feedApi.updatePreferences(Arrays.asList(newPrefMap))
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onSaveFailed();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // On success, this reports the saved preference and passes its id and
                        // parentId to CricketStickyManager.
                        listener.onPreferenceSaved(preference);
                        CricketStickyManager.onCricketErrorCode(preference.id, preference.parentId);
                    }
                });
    }

    /**
     * Only two id pairs log an event, parentId 1008 with categoryId -3 and parentId 1009 with
     * categoryId 12, and any other pair logs nothing.
     */
    private void trackPreferenceAction(int parentId, int categoryId) {
        if (parentId == NOTIFICATION_TYPE_ID && categoryId == NOTIFICATION_PARENT_ID) {
            logAnalyticsEvent(R2.StringIds.tz_cricket_notification_preference_screen_action, preference.id, preference.state);
        } else if (parentId == TEAM_TYPE_ID && categoryId == TEAM_PARENT_ID) {
            logAnalyticsEvent(R2.StringIds.tz_cricket_team_preference_screen_action, preference.id, preference.state);
        }
    }

    /**
     * Sends a click event under the cricket category, with the new state as content, the given
     * string resource as the description, the screen name as the first desc, and the preference id
     * as the second desc.
     */
    private void logAnalyticsEvent(@StringRes int categoryDesc, int categoryId, int state) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cricket")
                .setContent(String.valueOf(state))
                .setEventDescFromResource(categoryDesc)
                .setDesc1(TextUtils.isEmpty(screenName) ? DEFAULT_TITLE : screenName)
                .setDesc2(String.valueOf(categoryId));
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Flips the state, since any value other than 1 becomes true, so 0 turns into 1 and 1 turns
     * into 0. For type 1 rows, the listener also gets the adapter position before the save.
     */
    public void onRowClicked(View view) {
        boolean prefState = preference.state != 1;
        if (preference.type == 1) {
            listener.onPositionToggled(getAdapterPosition());
        }
        savePreferenceState(prefState);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        savePreferenceState(isChecked);
    }
}
