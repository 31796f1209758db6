/*
 * Models the bus listing filter response. Gson maps the JSON keys named in @SerializedName onto
 * public fields, and @Parcel marks each class for Parceler, whose wrappers flatten them field by
 * field into Android Parcels. FilterItem carries only viewType and is extended by the slider,
 * checkbox, features, departure-time and empty filter kinds. The slider and checkbox kinds hold a
 * FilterData whose FilterAttribute entries carry an isSelected flag. FilterData and
 * FilterAttribute are also Serializable, which their deepClone methods rely on to copy through
 * Java object streams.
 */
package com.valvaro.bus.models;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusListingFilterData {
  @SerializedName(value = "errMsg") public String errorMessage;
  @SerializedName(value = "errFlag") public boolean errFlag;
  @SerializedName(value = "data") public List<FilterItem> filterList;

  @ParcelConstructor
  public BusListingFilterData() {
  }

  @Parcel public static class FilterItem {
    @SerializedName(value = "viewType")
    public String viewType;

    public String getViewType() {
      return viewType;
    }
  }

  @Parcel
  public static class BusSliderFilter extends FilterItem {
    public static final String TYPE = "slider";
    @SerializedName(value = "filters") public FilterData filterData;
    /**
     * Boxed Floats, so an absent selection stays null; the Parcel wrappers write these with a
     * presence marker.
     */
    @SerializedName(value = "selectedMinRange") public Float selectedMinRange;
    @SerializedName(value = "selectedMaxRange") public Float selectedMaxRange;

    @ParcelConstructor
    public BusSliderFilter() {
    }
  }

  @Parcel
  public static class FilterData implements Serializable, Cloneable {
    @SerializedName(value = "attributes") public List<FilterAttribute> attributesList;
    @SerializedName(value = "id") public String id;
    @SerializedName(value = "type") public String type;
    @SerializedName(value = "title") public String title;
    /**
     * Boxed so a missing bound can be null, unlike the boolean fields below, which stay false when
     * absent.
     */
    @SerializedName(value = "minRange") public Float minRange;
    @SerializedName(value = "maxRange") public Float maxRange;

    @SerializedName(value = "showCount") public boolean showCount;
    @SerializedName(value = "isActive") public boolean isActive;
    @SerializedName(value = "multiValued") public boolean multiValued;

    @ParcelConstructor
    public FilterData() {

    }

    /**
     * Copies the object by writing it to an in-memory ObjectOutputStream and reading it back, so
     * the attribute list and its entries come back as new objects too. Every object reachable from
     * the fields must be Serializable; otherwise writeObject throws an IOException and the method
     * returns null. A failure while closing the streams in the finally block also yields null,
     * since that return replaces the one from the try block.
     */
    public FilterData deepClone() {
      ByteArrayOutputStream byteArrayOutputStream = null;
      ObjectOutputStream objectOutputStream = null;
      try {
        byteArrayOutputStream = new ByteArrayOutputStream();
        objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(this);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        FilterData copy = (FilterData) new ObjectInputStream(byteArrayInputStream).readObject();
        return copy;
      } catch (IOException | ClassNotFoundException e) {
        return null;
      } finally {
        try {
          if (!StringUtils.isNull(objectOutputStream)) {
            objectOutputStream.close();
          }
          if (!StringUtils.isNull(byteArrayOutputStream)) {
            byteArrayOutputStream.close();
          }
        } catch (IOException e) {
          return null;
        }
      }
    }

    /**
     * Clears isSelected on each attribute, leaving ids, titles, isActive and the range fields as
     * they are.
     */
    public void reset() {
      for (FilterAttribute attribute : attributesList) {
        attribute.isSelected = false;
      }
    }
  }

  @Parcel public static class FilterAttribute implements Serializable, Cloneable {
    @SerializedName(value = "id") public String id;
    @SerializedName(value = "title") public String title;
    @SerializedName(value = "isActive") public boolean isActive;
    @SerializedName(value = "isSelected") public boolean isSelected;
    @SerializedName(value = "subTitle") public String subTitle;

    /**
     * Parceler rebuilds attributes through this constructor, and the wrappers pass the values in
     * parameter order.
     */
    @ParcelConstructor
    public FilterAttribute(String id, String title, boolean isActive, boolean isSelected, String subTitle) {
      this.id = id;
      this.title = title;
      this.isActive = isActive;
      this.isSelected = isSelected;
      this.subTitle = subTitle;
    }

    /**
     * Uses the same in-memory serialization copy as FilterData.deepClone, returning null when
     * writing, reading or closing the streams fails.
     */
    public FilterAttribute deepClone() {
      ByteArrayOutputStream byteArrayOutputStream = null;
      ObjectOutputStream objectOutputStream = null;
      try {
        byteArrayOutputStream = new ByteArrayOutputStream();
        objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(this);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        FilterAttribute copy = (FilterAttribute) new ObjectInputStream(byteArrayInputStream).readObject();
        return copy;
      } catch (IOException | ClassNotFoundException e) {
        return null;
      } finally {
        try {
          if (!StringUtils.isNull(objectOutputStream)) {
            objectOutputStream.close();
          }
          if (!StringUtils.isNull(byteArrayOutputStream)) {
            byteArrayOutputStream.close();
          }
        } catch (IOException e) {
          return null;
        }
      }

    }

    @Override
    public boolean equals(Object o) {
      // Two attributes are equal when both are FilterAttribute instances with the same isSelected,
      // titles that match exactly and ids that match ignoring case; isActive and subTitle are not
      // compared. Example: id "AC", title "AC", selected equals id "ac", title "AC", selected, but
      // not id "AC", title "ac".
      return (o instanceof FilterAttribute) && ((FilterAttribute) o).isSelected == this.isSelected && ((FilterAttribute) o).title.equals(this.title) && ((FilterAttribute) o).id.equalsIgnoreCase(this.id);
    }
  }

  @Parcel
  public static class BusCheckBoxFilterData extends FilterItem {
    public static final String TYPE = "checkbox";
    /**
     * The JSON key filters holds the FilterData, as in BusSliderFilter.
     */
    @SerializedName(value = "filters") public FilterData filterData;
  }

  @Parcel
  public static class BusFeaturesFilterData extends FilterItem {
    /**
     * Each slot is a BusFilterModel read from the JSON key of the same name.
     */
    @SerializedName(value = "nonAcFilter") public BusFilterModel nonAcFilter;
    @SerializedName(value = "sleeperFilter") public BusFilterModel sleeperFilter;
    @SerializedName(value = "acFilter") public BusFilterModel acFilter;
    @SerializedName(value = "seaterFilter") public BusFilterModel seaterFilter;

    @ParcelConstructor
    public BusFeaturesFilterData() {
    }
  }

  @Parcel
  public static class BusDepartureTimeFilterData extends FilterItem {
    @SerializedName(value = "noonFilter") public BusFilterModel noonFilter;
    @SerializedName(value = "morningFilter") public BusFilterModel morningFilter;
    @SerializedName(value = "nightFilter") public BusFilterModel nightFilter;
    @SerializedName(value = "eveningFilter") public BusFilterModel eveningFilter;

    @ParcelConstructor
    public BusDepartureTimeFilterData() {
    }
  }

  @Parcel
  public static class BusEmptyFilter extends FilterItem {
    /**
     * Adds no fields, so only the inherited viewType is carried.
     */
    @ParcelConstructor
    public BusEmptyFilter() {
    }
  }
}
