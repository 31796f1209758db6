/*
 * Supplies an autocomplete dropdown with Suggestions built from Google Places autocomplete
 * predictions, followed by saved places whose address matches the typed text. It filters on every
 * constraint the widget passes, with no debouncing. The Filter's background step runs the blocking
 * query. publishResults then swaps the new list into the suggestions field that getCount and
 * getItem read.
 */
package com.zalreto.placepicker;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GooglePlacesAdapter extends ArrayAdapter implements Filterable {
    private static final String LOG_TAG = GooglePlacesAdapter.class.getSimpleName();

    /**
     * Null until the first filter publishes; replaced as a whole on each published result.
     */
    private ArrayList<Suggestion> suggestions;
    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter typeFilter;
    private SavedLocationsStore recentPlaces;

    /**
     * Row value with an optional place id. toString supplies the row text, so description must be
     * non-null.
     */
    class Suggestion {
        public CharSequence placeId;
        public CharSequence description;

        Suggestion(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            return description.toString();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the Suggestion at that position, or null past the end.
        return getSuggestion(position);
    }

    public GooglePlacesAdapter(Context context, int resId, GoogleApiClient apiClient, LatLngBounds bounds,
        AutocompleteFilter filter) {
        super(context, resId);
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.typeFilter = filter;
        this.recentPlaces = new SavedLocationsStore();
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    public Suggestion getSuggestion(int position) {
        if (suggestions != null && suggestions.size() > position) {
            return suggestions.get(position);
        }

        return null;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint returns values null and count zero, which keeps the old list
                // but invalidates the dropdown.
                if (constraint != null) {
                    // A null result from this query is replaced by an empty list before saved
                    // places are added.
                    ArrayList<Suggestion> found = queryPredictions(constraint);
                    if (found == null) {
                        found = new ArrayList<>();
                    }

                    List<Place> placeList = SavedLocationsStore.searchByAddress(constraint);

                    for (Place place : placeList) {
                        // Saved places carry a null place id here, and no duplicate removal runs.
                        // A place found in both sources therefore appears in both forms.
                        found.add(new Suggestion(null, place.getAddress()));
                    }

                    if (found != null) {
                        results.values = found;
                        results.count = found.size();
                    }
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    // Unchecked cast; values is only ever set to an ArrayList of Suggestion in
                    // performFiltering.
                    suggestions = (ArrayList<Suggestion>) results.values;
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
     * Blocks for up to 60 seconds on the Places API, so it runs on the Filter's worker thread.
     * Returns null when the client is disconnected or the status fails, and otherwise a list
     * copied out of the buffer.
     */
    private ArrayList<Suggestion> queryPredictions(CharSequence constraint) {
        ArrayList<Suggestion> resultList;

        if (apiClient.isConnected()) {
            Log.i(LOG_TAG, "Starting autocomplete query for: " + constraint);

            PendingResult<AutocompletePredictionBuffer> prediction =
                Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(), bounds, typeFilter);

            AutocompletePredictionBuffer results =
                prediction.await(60, TimeUnit.SECONDS);

            final Status status = results.getStatus();

            if (!status.isSuccess()) {
                Log.e(LOG_TAG, "Error getting autocomplete prediction API call: " + status.toString());

                // The buffer is released on both paths once it has been read. Its predictions are
                // copied into Suggestions first because buffer data is not valid after release.
                results.release();
                resultList = null;
            } else {
                Log.i(LOG_TAG, "Query completed. Received " + results.getCount() + " predictions.");
                Iterator<AutocompletePrediction> iterator = results.iterator();
                resultList = new ArrayList<>(results.getCount());

                while (iterator.hasNext()) {
                    AutocompletePrediction prediction1 = iterator.next();
                    // A null style argument gives the full text without highlight spans.
                    resultList.add(new Suggestion(prediction1.getPlaceId(), prediction1.getFullText(null)));
                }

                results.release();
            }
        } else {
            Log.e(LOG_TAG, "Google API client is not connected for autocomplete query.");
            resultList = null;
        }

        return resultList;
    }
}
