/*
 * Backs an autocomplete list with place predictions from the Places GeoDataApi. The framework runs
 * performFiltering on a worker thread, which calls fetchSuggestions; that method blocks on the
 * request, using the current bounds and filter, and turns each prediction into a Suggestion of
 * place id and full text. publishResults then stores the list in suggestions on the UI thread, and
 * getCount, getItem and getSuggestion read from that field. setBounds can change the search area
 * between queries.
 */
package com.zalreto.places.autocomplete;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class AutocompleteArrayAdapter extends ArrayAdapter implements Filterable {
  private static final String TAG = AutocompleteArrayAdapter.class.getSimpleName();
  /**
   * Latest results, replaced only in publishResults; null before the first query and after a
   * failed one.
   */
  private ArrayList<AutocompleteArrayAdapter.Suggestion> suggestions;

  /**
   * Returns the Suggestion at the position, or null past the end, so callers must cast and check
   * it.
   */
  @Override
  public Object getItem(int position) {
    return getSuggestion(position);
  }
  private GoogleApiClient googleApiClient;
  private LatLngBounds bounds;
  private AutocompleteFilter autocompleteFilter;

  public AutocompleteArrayAdapter(Context context, int resID, GoogleApiClient googleApiClient, LatLngBounds bounds, AutocompleteFilter filter) {
    super(context, resID);
    this.googleApiClient = googleApiClient;
    this.bounds = bounds;
    this.autocompleteFilter = filter;
  }

  /**
   * New bounds apply from the next query; a query already running keeps the bounds it copied at
   * its start.
   */
  public void setBounds(LatLngBounds bounds) {
    this.bounds = bounds;
  }

  @Override
  public int getCount() {
    return this.suggestions == null ? 0 : this.suggestions.size();
  }

  /**
   * A position at or past the end gives null rather than an exception; a negative position still
   * throws from ArrayList.get.
   */
  public AutocompleteArrayAdapter.Suggestion getSuggestion(int position) {
    return (this.suggestions == null || this.suggestions.size() <= position) ? null : (AutocompleteArrayAdapter.Suggestion)this.suggestions.get(position);
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected Filter.FilterResults performFiltering(CharSequence constraint) {
        // With a null constraint, values stays null and count stays 0, so publishResults treats it
        // as an empty result.
        Filter.FilterResults results = new Filter.FilterResults();
        if (constraint != null) {
          // The field is assigned in publishResults on the UI thread, where getCount reads it.
          // A failed query sets it to null, which empties the list.
          ArrayList<Suggestion> fetched = fetchSuggestions(constraint);
          if (fetched != null) {
            results.values = fetched;
            results.count = fetched.size();
          }
        }

        return results;
      }

      @Override
      @SuppressWarnings("unchecked")
      protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Only a non-null constraint replaces the list; five fetched suggestions give count 5 and
        // a data-changed notice, while zero results or a failed fetch invalidate the view.
        if (constraint != null) {
          suggestions = results == null ? null : (ArrayList<Suggestion>) results.values;
        }
        if (results != null && results.count > 0) {
          notifyDataSetChanged();
        } else {
          notifyDataSetInvalidated();
        }

      }
    };
  }

  private ArrayList<Suggestion> fetchSuggestions(CharSequence results) {
    ArrayList<Suggestion> resultList;
    // The client must already be connected; otherwise no request is made and null is returned.
    if (this.googleApiClient.isConnected()) {
      Log.i(TAG, "Starting autocomplete query for: " + results);
      GoogleApiClient gac = this.googleApiClient;
      String query = results.toString();
      LatLngBounds bounds = this.bounds;
      AutocompleteFilter afilter = this.autocompleteFilter;
      // await blocks the calling thread for up to 60 seconds, so this must only run off the UI
      // thread, as performFiltering does.
      AutocompletePredictionBuffer buffer = (AutocompletePredictionBuffer) Places.GeoDataApi.getAutocompletePredictions(gac, query, bounds, afilter).await(60L, TimeUnit.SECONDS);
      Status status = buffer.getStatus();
      if (!status.isSuccess()) {
        Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
        // The buffer is released on the error path too, before returning null.
        buffer.release();
        return null;
      }

      Log.i(TAG, "Query completed. Received " + buffer.getCount() + " predictions.");
      Iterator<AutocompletePrediction> iterator = buffer.iterator();
      resultList = new ArrayList<>(buffer.getCount());

      while (iterator.hasNext()) {
        AutocompletePrediction prediction = iterator.next();
        // getFullText(null) gives the text with no highlight style; every prediction is read into
        // a Suggestion before the buffer is released below.
        resultList.add(new AutocompleteArrayAdapter.Suggestion(prediction.getPlaceId(), prediction.getFullText(null)));
      }

      buffer.release();
    } else {
      Log.e(TAG, "Google API client is not connected for autocomplete query.");
      resultList = null;
    }

    return resultList;
  }

  class Suggestion{
    public CharSequence description;
    public CharSequence placeId;

    Suggestion(CharSequence placeId, CharSequence description) {
      this.placeId = placeId;
      this.description = description;
    }

    @Override
    public String toString() {
      // ArrayAdapter's default row text comes from toString, so description must not be null.
      return this.description.toString();
    }
  }
}
