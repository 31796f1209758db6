/*
 * Feeds an autocomplete dropdown with place suggestions that merge Google Places autocomplete
 * predictions with saved places whose address matches the typed text. Callers hand text to
 * scheduleQuery. A Debouncer holds it for 700 ms and, if no newer text arrives, runs it through
 * getFilter on the main thread. The Filter's background step fetches predictions while the API
 * client is connected, appends saved places, drops repeated place ids and passes the list to
 * publishResults. That method swaps the list into the predictions field that getCount and getItem
 * read. Each Prediction copies the id and text out of the API buffer before the buffer is
 * released.
 */
package com.zalreto.placepicker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.utilities.Logger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class DebouncedPlacesAdapter extends ArrayAdapter implements Filterable {
    private static final String LOG_TAG = GooglePlacesAdapter.class.getSimpleName();

    /**
     * Current dropdown rows. This is null until the first filter publishes, and getCount reports
     * that as zero. It is replaced as a whole, never edited in place, so the list being filtered
     * is never the one on screen.
     */
    private List<Prediction> predictions;
    private GoogleApiClient apiClient;
    /**
     * Bias area passed to each autocomplete request; setBounds affects only requests started
     * afterwards.
     */
    private LatLngBounds bounds;
    private AutocompleteFilter typeFilter;
    private SavedLocationsStore recentPlaces;
    private Debouncer debouncer;


    @Override
    public Object getItem(int position) {
        // Items are Prediction objects, or null past the end of the list, and each row is rendered
        // through the item's toString.
        return getPrediction(position);
    }

    public DebouncedPlacesAdapter(Context context, int resId, GoogleApiClient apiClient, LatLngBounds bounds,
        AutocompleteFilter filter) {
        super(context, resId);
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.typeFilter = filter;
        this.debouncer = new Debouncer();
        this.recentPlaces = new SavedLocationsStore();
    }

    public void setApiClient(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getCount() {
        return predictions == null ? 0 : predictions.size();
    }

    public Prediction getPrediction(int position) {
        // A position at or beyond the size, or a null list, yields null rather than an exception.
        if (predictions != null && predictions.size() > position) {
            return predictions.get(position);
        }

        return null;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, so no request state carries over between calls.
        // performFiltering runs on the Filter's worker thread, which is why the blocking API wait
        // is allowed there. publishResults runs back on the thread that created the Filter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves the results with values null and count zero.
                if (constraint != null) {
                    List<Prediction> filtered = queryPredictions(constraint);
                    if (filtered == null) {
                        filtered = new ArrayList<>();
                    }

                    // Saved places are appended after the API predictions. When both share a place
                    // id, the API entry comes first and removeDuplicates drops the saved one.
                    List<Place> placeList = SavedLocationsStore.searchByAddress(constraint);

                    for (Place place : placeList) {
                        filtered.add(new Prediction(place.getPlaceId(),
                                place.getAddress(), null));
                    }

                    removeDuplicates(filtered);

                    results.values = filtered;
                    results.count = filtered.size();
                }

                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    // When values is null, the previous list stays in place, but observers are
                    // told the data is invalid because count is zero.
                    predictions = (List<Prediction>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Keeps the first Prediction for each place id and removes later ones in place through the
     * iterator, which avoids a concurrent modification error. Entries with a null id are always
     * kept. Example: ids A, B, A, null, null become A, B, null, null.
     */
    private void removeDuplicates(List<Prediction> predictions) {
        Map<String, Boolean> predictionMap = new HashMap<>();

        Iterator<Prediction> iterator = predictions.iterator();
        while (iterator.hasNext()) {
            Prediction p = iterator.next();
            String placeId = (String) p.placeId;
            if (placeId == null) {
                continue;
            }

            if (!predictionMap.containsKey(placeId) || !predictionMap.get(placeId)) {
                predictionMap.put(p.placeId.toString(), true);
            } else {
                iterator.remove();
            }
        }
    }

    private List<Prediction> queryPredictions(CharSequence constraint) {
        List<Prediction> resultList;

        // A disconnected client yields null, which performFiltering turns into an empty list so
        // saved places still show.
        if (!apiClient.isConnected()) {
            resultList = null;
        } else {
            logDebug("Starting autocomplete query for: " + constraint);

            resultList = fetchPredictions(constraint);
        }

        return resultList;
    }

    /**
     * Blocks for up to 60 seconds waiting for the autocomplete buffer, so it must run off the main
     * thread. Returns null on a failed status and a fresh list otherwise. The buffer is released
     * on both paths, after its data has been copied out.
     */
    private List<Prediction> fetchPredictions(CharSequence constraint) {
        List<Prediction> resultList;PendingResult<AutocompletePredictionBuffer> prediction =
            Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(), bounds, typeFilter);

        AutocompletePredictionBuffer results =
            prediction.await(60, TimeUnit.SECONDS);

        final Status status = results.getStatus();

        if (!status.isSuccess()) {
            Log.e(LOG_TAG, "Error getting autocomplete prediction API call: " + status.toString());

            results.release();
            resultList = null;
        } else {
            logDebug("Query completed. Received " + results.getCount() + " predictions.");
            Iterator<AutocompletePrediction> iterator = results.iterator();
            resultList = new ArrayList<>(results.getCount());

            while (iterator.hasNext()) {
                AutocompletePrediction prediction1 = iterator.next();
                // A null style argument gives the text without highlight spans. The id and text
                // are copied here because the buffer is released below.
                resultList.add(new Prediction(prediction1.getPlaceId(), prediction1.getFullText(null), null));
            }
            results.release();
        }
        return resultList;
    }

    /**
     * Empty or null text is ignored and leaves any pending query to fire. Otherwise the new text
     * replaces whatever query is waiting.
     */
    public void scheduleQuery(CharSequence query) {
        if (!TextUtils.isEmpty(query)) {
            debouncer.schedule(query);
        }
    }

    /** DEBOUNCER */
    private class Debouncer {
        /**
         * Only the latest scheduled query runs, because each schedule call cancels the previous
         * Timer and starts a new one. Example: text scheduled at t=0 and again at t=300 ms cancels
         * the first task, so only the second filters, at t=1000 ms.
         */
        private static final int DEBOUNCE_MS = 700;
        private Timer timer;

        void schedule(CharSequence query) {
            cancelPending();
            // A cancelled Timer cannot accept new tasks, so a new one is created for every query.
            timer = new Timer();
            timer.schedule(createQueryTask(query), DEBOUNCE_MS);
        }

        private TimerTask createQueryTask(final CharSequence query) {
            return new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the filter is started on
                    // the UI thread instead. The cast requires the adapter to have been built with
                    // an Activity context; any other context throws ClassCastException.
                    Activity context_ = (Activity) getContext();
                    context_.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(query)) {
                                getFilter().filter(query);
                            }
                        }
                    });
                }
            };
        }

        /**
         * Cancelling discards a task that has not started yet; a run already handed to the UI
         * thread is not withdrawn.
         */
        private void cancelPending() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /** PREDICTION */
    public class Prediction {
        /**
         * placeTypes is null for every Prediction built in this adapter.
         */
        public CharSequence placeId;
        public CharSequence description;
        public List<? extends AutocompletePrediction> placeTypes;

        public Prediction(CharSequence placeId, CharSequence description,
            List<? extends AutocompletePrediction> placeTypes) {
            this.placeId = placeId;
            this.description = description;
            this.placeTypes = placeTypes;
        }

        @Override
        public String toString() {
            // ArrayAdapter uses this text for each row, so description must be non-null.
            return description.toString();
        }
    }

    private static void logDebug(Object message) {
        // The empty-string prefix turns any object, including null, into a String.
        Logger.log(LOG_TAG , "" + message);
    }
}
