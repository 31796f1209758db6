/*
 * RecyclerView adapter for a list of places. A position whose Place is null or marked selected
 * becomes a progress-bar footer and is not bound. Every other row shows a letter tile coloured
 * from the name's hash, the name, the title-cased first type with the vicinity, the distance and
 * an optional rating. A row tap passes its adapter position to the PlaceClickListener.
 * getShortLocation is a static helper that trims a comma-separated address.
 */
package com.zalreto.places.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.view.LetterTileDrawable;
import com.zalreto.places.api.Place;
import com.zalreto.utilities.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PlacesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_FOOTER = 1001;
  private static final int TYPE_ITEM = 1002;
  private final LayoutInflater inflater;
  private List<Place> places;
  /**
   * Letters A to Z mapped to hex colour strings, filled once by initCategoryColors.
   */
  private HashMap<Character, String> categoryColors;
  private PlaceClickListener listener;

  public PlacesRecyclerAdapter(Context context, List<Place> places, PlaceClickListener listener) {
    this.listener = listener;
    this.places = places;
    // The context must be an Activity, or this cast throws ClassCastException.
    this.inflater = ((Activity) context).getLayoutInflater();
    initCategoryColors();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_ITEM:
        View itemView = this.inflater.inflate(AppResources.LayoutRes.tz_places_list_row_layout, parent, false);
        return new PlaceViewHolder(itemView);
      case TYPE_FOOTER:
        View footer = this.inflater.inflate(AppResources.LayoutRes.tz_footer_progress_bar, parent, false);
        return new FooterViewHolder(footer);
    }
    // Only the two types from getItemViewType reach here; any other type gives null.
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // This is the same test as getItemViewType, so the cast to PlaceViewHolder holds; footer rows
    // are left unbound.
    if (getPlace(position) != null && !getPlace(position).selected) {
      PlaceViewHolder viewHolder = (PlaceViewHolder) holder;
      Place place = places.get(position);
      List<String> types = place.getTypes();
      String name = place.getName();
      // The name's hash picks the tile colour, so a given name always gets the same colour input.
      int id = name.hashCode();
      LetterTileDrawable drawable = new LetterTileDrawable();
      drawable.setColorAndLabel(AppUtils.pickColor(id), name);
      viewHolder.categoryLogo.setImageDrawable(drawable);
      viewHolder.nameText.setText(place.getName());
      // Needs at least one type; "gas_station" with vicinity "Main Street" gives "Gas Station at
      // Main Street".
      viewHolder.descriptionText.setText(toTitleCase(types.get(0)) + " at " + place.getVicinity());
      viewHolder.distanceText.setText(place.getDistance().toString() + " " + place.getDistance().getUnit());
      // Visibility is set in both branches because a recycled holder keeps the state from its last
      // place.
      if (place.getRating() != null) {
        viewHolder.reviewText.setVisibility(View.VISIBLE);
        viewHolder.reviewText.setText(place.getRating() + "");
      } else {
        viewHolder.reviewText.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    return this.places == null ? 0 : this.places.size();
  }

  @Override
  public int getItemViewType(int position) {
    return (getPlace(position) != null && !getPlace(position).selected) ? TYPE_ITEM : TYPE_FOOTER;
  }

  /**
   * A null list gives null, but a position out of range throws from List.get.
   */
  public Place getPlace(int position) {
    return this.places == null ? null : this.places.get(position);
  }

  public List<Place> getPlaces() {
    return this.places;
  }

  /**
   * Neither this nor updatePlaces notifies the view, so the caller must call notifyDataSetChanged
   * afterwards.
   */
  public void setPlaces(List<Place> places) {
    this.places = places;
  }

  public void updatePlaces(List<Place> places) {
    this.places = places;
  }

  private void initCategoryColors() {
    if (this.categoryColors == null) {
      this.categoryColors = new HashMap<>();
      this.categoryColors.put('A', "#03A9F4");
      this.categoryColors.put('B', "#E91E63");
      this.categoryColors.put('C', "#FBC02D");
      this.categoryColors.put('D', "#F44336");
      this.categoryColors.put('E', "#9C27B0");
      this.categoryColors.put('F', "#3F51B5");
      this.categoryColors.put('G', "#3F51B5");
      this.categoryColors.put('H', "#009688");
      this.categoryColors.put('I', "#4CAF50");
      this.categoryColors.put('J', "#00BCD4");
      this.categoryColors.put('K', "#8BC34A");
      this.categoryColors.put('L', "#FFC107");
      this.categoryColors.put('M', "#673AB7");
      this.categoryColors.put('N', "#FF9800");
      this.categoryColors.put('O', "#FF5722");
      this.categoryColors.put('P', "#B71C1C");
      this.categoryColors.put('Q', "#795548");
      this.categoryColors.put('R', "#F57F17");
      this.categoryColors.put('S', "#0D47A1");
      this.categoryColors.put('T', "#33691E");
      this.categoryColors.put('U', "#006064");
      this.categoryColors.put('V', "#607D8B");
      this.categoryColors.put('W', "#9E9E9E");
      this.categoryColors.put('X', "#3E2723");
      this.categoryColors.put('Y', "#7B1FA2");
      this.categoryColors.put('Z', "#827717");
    }
  }

  /**
   * Splits on commas: "12 Main St, Andheri, Mumbai" gives " Andheri Mumbai", with the parts joined
   * as they stand, leading spaces included. Two parts are joined the same way, and one part is
   * returned whole. A null input throws.
   */
  public static String getShortLocation(String longLocation) {
    List locationParts = Arrays.asList(longLocation.split(","));
    String shortLocation = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_current_location);
    if (locationParts.size() > 2) {
      shortLocation = (String) locationParts.get(1) + (String) locationParts.get(2);
    } else {
      switch (locationParts.size()) {
        // String.split drops trailing empty strings, so an input of only commas such as ",," gives
        // zero parts and the default label, while an empty string gives one empty part.
        case 0:
          shortLocation = ZalretoApplication.getInstanceContext().getResources().getString(AppResources.StringRes.tz_current_location);
          break;
        case 2:
          shortLocation = (String) locationParts.get(0) + (String) locationParts.get(1);
          break;
        case 1:
          shortLocation = (String) locationParts.get(0);
          break;
      }
    }
    return shortLocation;
  }

  private String toTitleCase(String originalString) {
    // Trims the text, turns underscores into spaces, then title-cases the first character after
    // each run of spaces and leaves the rest unchanged, so "atm_booth" becomes "Atm Booth".
    String string = originalString.trim();
    if (string.contains("_"))
      string = string.replace("_", " ");

    StringBuilder stringBuilder = new StringBuilder();
    char c[] = string.toCharArray();
    boolean found = true;
    for (int i = 0; i < c.length; i++) {
      if (Character.isSpaceChar(c[i])) {
        found = true;
      } else if (found) {
        c[i] = Character.toTitleCase(c[i]);
        found = false;
      }
      stringBuilder.append(c[i]);
    }
    return stringBuilder.toString();
  }

  /**
   * Looks up its five views once per inflated row and handles taps on the whole row.
   */
  public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView categoryLogo;
    TextView nameText;
    TextView descriptionText;
    TextView distanceText;
    TextView reviewText;

    public PlaceViewHolder(View itemView) {
      super(itemView);
      this.categoryLogo = (ImageView) itemView.findViewById(AppResources.IdRes.place_category_logo);
      this.nameText = (TextView) itemView.findViewById(AppResources.IdRes.place_name);
      this.descriptionText = (TextView) itemView.findViewById(AppResources.IdRes.place_description);
      this.distanceText = (TextView) itemView.findViewById(AppResources.IdRes.place_distance);
      this.reviewText = (TextView) itemView.findViewById(AppResources.IdRes.place_review);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending, and
      // the listener must be non-null.
      PlacesRecyclerAdapter.this.listener.onPlaceClick(getAdapterPosition());
    }
  }

  /**
   * Holds the progress-bar row; it binds no data.
   */
  public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Receives the adapter position, and the receiver looks the place up with getPlace.
   */
  public interface PlaceClickListener {

    void onPlaceClick(int position);
  }
}
