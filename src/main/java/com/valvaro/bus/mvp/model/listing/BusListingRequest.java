/*
 * Request model for a bus listing search, carried as JSON through Gson's SerializedName keys and
 * between Android components through Parceler's @Parcel wrappers. It nests Filter, a name with
 * string values, and SortBy, a type and an order. clone gives a copy with its own filters list and
 * its own Filter and SortBy objects.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusListingRequest implements Cloneable {

  /**
   * Gson reads and writes this id under the JSON key from, and toId under to.
   */
  @SerializedName("from")
  public long fromId;

  @SerializedName("to")
  public long toId;

  @SerializedName("date")
  public long date;

  @SerializedName("offset")
  public int offset;

  @SerializedName("fromName")
  public String fromName;

  @SerializedName("toName")
  public String toName;

  @SerializedName("sortBy")
  public SortBy sortBy;

  @SerializedName("filters")
  public List<Filter> filters = new ArrayList<>();

  @Override
  public BusListingRequest clone() throws CloneNotSupportedException {
    BusListingRequest clone = (BusListingRequest) super.clone();
    List<Filter> clonedFilters = new ArrayList<>();
    for(Filter filter : clone.filters){
      // Filter.clone is a plain Object.clone, so each cloned Filter still shares its values list
      // with the original.
      clonedFilters.add(filter.clone());
    }
    // the clone gets its own list so the original's filters stay untouched
    clone.filters = clonedFilters;
    // A null sortBy stays null. Its fields are Strings, so a shallow copy
    // is enough.
    clone.sortBy = clone.sortBy == null ? null : clone.sortBy.clone();
    return clone;
  }

  @Parcel
  public static class Filter implements Cloneable {
    @SerializedName("name")
    public String name;

    @SerializedName("values")
    public List<String> values = new ArrayList<>();

    /**
     * Parceler builds Filter through this constructor, passing the values list read from the
     * parcel, which may be null; the field's default ArrayList is always replaced.
     */
    @ParcelConstructor
    public Filter(String name, List<String> values) {
      this.name = name;
      this.values = values;
    }

    @Override
    protected Filter clone() throws CloneNotSupportedException {
      return (Filter) super.clone();
    }
  }

  @Parcel
  public static class SortBy implements Cloneable {
    @SerializedName("type")
    public String type;

    @SerializedName("order")
    public String order;

    @ParcelConstructor
    public SortBy(String type, String order) {
      this.type = type;
      this.order = order;
    }

    @Override
    protected SortBy clone() throws CloneNotSupportedException {
      return (SortBy) super.clone();
    }
  }
}
