/*
 * Fetches place predictions for typed text from the MapsApi service and exposes them as adapter
 * items. fetchPredictions builds the query parameters, runs the request through RxJava, and
 * replaces the predictions list when a response arrives, notifying the list view. getCount,
 * getItem and getPrediction read that list, treating null as empty.
 */
package com.zalreto.places.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.network.api.MapsApi;
import com.zalreto.places.api.AutocompleteResponse;
import com.zalreto.utilities.Logger;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class PlacesAutocompleteAdapter extends ArrayAdapter {
  private static final String TAG = PlacesAutocompleteAdapter.class.getSimpleName();
  private List<AutocompleteResponse.Prediction> predictions;

  @Override
  public Object getItem(int position) {
    return getPrediction(position);
  }

  private String apiKey;

  public PlacesAutocompleteAdapter(Context context, int resID) {
    super(context, resID);
    // The API key is read once from string resources and sent with every request.
    apiKey = context.getString(AppResources.StringRes.api_key_google_android_geo);
  }

  @Override
  public int getCount() {
    return this.predictions == null ? 0 : this.predictions.size();
  }

  public AutocompleteResponse.Prediction getPrediction(int position) {
    return (this.predictions == null || this.predictions.size() <= position) ? null : this.predictions.get(position);
  }

  public void fetchPredictions(CharSequence called) {
    MapsApi service = ZalretoApplication.getInstance().component().getMapsApi();
    HashMap<String, String> params = new HashMap<>();
    params.put("types", "geocode");
    params.put("language", "en");
    params.put("components", "country:in");
    params.put("key", this.apiKey);
    // URLEncoder turns spaces into plus signs, so "new delhi" is sent as "new+delhi".
    params.put("input", URLEncoder.encode(called.toString()));
    Subscriber<AutocompleteResponse> callback = new Subscriber<AutocompleteResponse>() {
      @Override
      public void onCompleted() {
        Logger.log(TAG, "Place autocomplete on complete called.");
      }

      @Override
      public void onError(Throwable e) { if (e != null) Logger.log(TAG, "ErrorPlacesListener : " + e.toString()); }

      @Override
      public void onNext(AutocompleteResponse t) {
        // Each response replaces the whole list; when calls overlap, the last response to arrive
        // wins.
        predictions = t.getPredictions();

        if (predictions != null && predictions.size() > 0)
          notifyDataSetChanged();
        else
          notifyDataSetInvalidated();
      }
    };
    // The request runs on the io scheduler and the callbacks come on the main thread, so
    // predictions only changes on the thread where getCount reads it.
    service.autocompletePlaces(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
  }
}
