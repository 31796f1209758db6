/*
 * Publishes app deep links to the Google App Indexing API from a started service. onCreate sends
 * an analytics event, builds the API client and, on a computation thread, reads a JSON asset of
 * rules, loads them into indexesByRule, turns each deep link and key into an index Action in
 * indexActions, then starts every action. The steps share these fields and must run in that order.
 * Each successful start result raises completedCount, and when it equals the action count the
 * service stops itself; onDestroy then ends the same actions and disconnects the client.
 */
package com.zalreto.utilities.appindex;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service class for indexing of app deep links. Read the anonymous subscriber for details of implementation. We
 * use the Google app indexing APIs.
 */
public class AppIndexBackgroundService extends Service {

    private static final String ANDROID_APP_PREFIX = "android-app://com.zalreto.directtalk/";
    public static final int START_INDEX = 0;
    private static final String TAG = AppIndexBackgroundService.class.getSimpleName();
    private static final String INDEX_ASSET_FILE = "appindex_keys_and_deeplinks.json";

    private static final String KEY_APPINDEXES = "appindexes";
    private static final String KEY_VERSION = "version";
    private static final String KEY_RULES = "rules";
    private static final String KEY_KEYS = "keys";
    private static final String KEY_DEEPLINK = "deeplink";

    private JSONObject rulesJson;
    /**
     * currentVersion stays -1 until the asset is parsed; currentRuleIndex is set by loadRulesFrom
     * and read by parseRule as the map key, so parseRule must only be called from that loop.
     */
    private int currentVersion = -1, currentRuleIndex;
    private GoogleApiClient apiClient;
    private ArrayList<Action> indexActions = new ArrayList<>();
    /**
     * Rule position to a map of deep link to its sorted, de-duplicated keys.
     */
    private Map<Integer, Map<String, TreeSet<String>>> indexesByRule = new HashMap<>();
    private int completedCount = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All work starts in onCreate, so a second startService while the service runs repeats
        // nothing; START_NOT_STICKY means the system does not recreate it after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this);
        eventBuilder.setEventCategory("application")
                .setEventDescFromResource(AppResources.StringRes.tz_appindexing_executed);
        ClickEvents.sendBasicClick(eventBuilder);

        apiClient = new GoogleApiClient.Builder(ZalretoApplication.getInstanceContext()).addApi(AppIndex.API).build();

        // just(1) only delivers one onNext on the computation scheduler; the emitted value is
        // unused.
        Observable.just(1)
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            rulesJson = new JSONObject(readIndexAsset());
                            // The last rule's version doubles as the last array position to load:
                            // with three rules and a last version of 2, positions 0 to 2 are
                            // loaded.
                            currentVersion = getLatestVersion();
                            if (currentVersion != 0) {
                                loadRules(START_INDEX, currentVersion);
                            } else {
                                loadRules(START_INDEX, currentVersion);
                            }
                        } catch (JSONException e) {
                            Logger.logException(TAG, e);
                        }
                        // Runs even if loading threw a JSONException, so tagging proceeds with
                        // whatever rules were parsed before the failure.
                        apiClient.connect();
                        indexActions = buildActions();
                        tagActions();
                    }
                });
    }

    /**
     * An empty rules array makes getJSONObject(-1) throw JSONException.
     */
    private int getLatestVersion() throws JSONException {
        JSONArray rules = rulesJson.getJSONArray(KEY_RULES);
        JSONObject rule = rules.getJSONObject(rules.length() - 1);
        return rule.getInt(KEY_VERSION);
    }

    private void loadRules(int from, int to) throws JSONException {
        loadRulesFrom(from, to, rulesJson.getJSONArray(KEY_RULES));
    }

    /**
     * Store the indexes from each of the rules in JSON in a map, keyed by the position of the rule.
     *
     * @param from           position to start after; the start index itself is included.
     * @param to             last position of the rules array to load.
     * @param loadRulesArray is the JSON array of rules fetched from asset
     * @throws JSONException if a rule can't be read
     */
    private void loadRulesFrom(int from, int to, JSONArray loadRulesArray) throws JSONException {
        // Start index 0 is included, any other start is skipped: from 2, to 4 loads positions 3
        // and 4.
        int i = from == START_INDEX ? START_INDEX : from + 1;
        for (; i <= to; i++) {
            currentRuleIndex = i;
            JSONObject rule = loadRulesArray.getJSONObject(i);
            //Itempotency - existing indexes will be overwritten
            parseRule(rule);
        }
    }

    /**
     * A deep link listed twice in one rule keeps only the later key set, and the rule's map
     * replaces any earlier map stored at the same position.
     */
    private void parseRule(JSONObject rule) throws JSONException {
        JSONArray deeplinks = rule.getJSONArray(KEY_APPINDEXES);
        Map<String, TreeSet<String>> pairs = new HashMap<>();

        for (int i = START_INDEX; i < deeplinks.length(); i++) {
            JSONObject deeplinkJson = deeplinks.getJSONObject(i);
            String deeplink = deeplinkJson.getString(KEY_DEEPLINK);
            JSONArray keys = deeplinkJson.getJSONArray(KEY_KEYS);
            TreeSet<String> keymap = new TreeSet<>();
            for (int j = START_INDEX; j < keys.length(); j++) {
                // all the deep link index keys are stored in a sorted set
                keymap.add(keys.getString(j));
            }
            pairs.put(deeplink, keymap);
        }

        // all the deep link indexes are stored by rule index key
        indexesByRule.put(currentRuleIndex, pairs);
    }

    private ArrayList<Action> buildActions() {
        ArrayList<Action> acts = new ArrayList<>();

        for (Map.Entry<Integer, Map<String, TreeSet<String>>> rule : indexesByRule.entrySet()) {
            Map<String, TreeSet<String>> set = rule.getValue();
            for (Map.Entry<String, TreeSet<String>> entry : set.entrySet()) {
                String deeplinkSuffix = entry.getKey();
                deeplinkSuffix = deeplinkSuffix.replaceFirst("://", "/");
                Iterator<String> it = set.get(entry.getKey()).iterator();
                Uri vf = Uri.parse(ANDROID_APP_PREFIX + deeplinkSuffix);
                while (it.hasNext()) {
                    String key = it.next().toString();
                    // Each action uses the schema.org AddAction type, with the key as the object
                    // name and the built URI as its app link.
                    acts.add(Action.newAction("http://schema.org/AddAction",
                            key, vf.buildUpon().appendQueryParameter("fromappindex",
                                    String.valueOf(Boolean.TRUE))
                                    .appendQueryParameter("query", key).build()));

                    Log.d(TAG, "Appindex " + deeplinkSuffix + " : " + key);
                }
            }
        }
        return acts;
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, decoding as UTF-8; an
     * IOException is logged and null is returned.
     */
    private String readIndexAsset() {
        String json = null;
        try {
            InputStream is = ZalretoApplication.getInstanceContext().getAssets().open(INDEX_ASSET_FILE);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            Logger.error(TAG, "Unable to load asset from json", ex);
        }
        return json;
    }

    /**
     * Issues every start call without waiting; results arrive later through callbacks, and only
     * successful ones count toward stopping the service.
     */
    private void tagActions() {
        final List<Action> acts = indexActions;
        Log.d(TAG, " Size of DS " + indexActions.size());
        for (int i = 0; i < acts.size(); i++) {
            Action l = acts.get(i);
            AppIndex.AppIndexApi.start(apiClient, l).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        completedCount++;
                        if (completedCount == indexActions.size()) {
                            stopSelf();
                        }
                    }
                }
            });
        }
        Log.d(TAG, "tagActionsToAPI: Appindex TAGGING DONE");
        // Saved as soon as the calls are issued, before any result and whatever their outcome.
        PreferenceStore.getInstance().putInt("appindex_current_version", currentVersion);
    }

    /**
     * Ends each action in indexActions; only successful results are logged and failures are
     * ignored.
     */
    private void untagActions() {
        final List<Action> acts = indexActions;
        for (int i = 0; i < acts.size(); i++) {
            AppIndex.AppIndexApi.end(apiClient, acts.get(i))
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                Log.d(TAG, "AppindexBackground UNTAG success");
                            }
                        }
                    });
        }
        Log.d(TAG, "unTagActionsToAPI: Appindex UNTAGGING DONE");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends indexing for every action built in this run before the client disconnects.
        untagActions();
        apiClient.disconnect();
    }
}
