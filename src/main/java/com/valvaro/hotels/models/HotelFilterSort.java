/*
 * Holds one filter or sort option mapped by Gson from JSON, with range bounds, the current
 * selection and a list of attributes. HotelFilterSort$$Parcelable can send it through a Parcel,
 * and deepClone can copy it in full.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelFilterSort implements Serializable
{
  @SerializedName("interval")
  public int tickInterval;
  @SerializedName("maxRange")
  public Float maxRange;
  @SerializedName("title")
  public String title;
  @SerializedName("type")
  public Integer type;
  @SerializedName("selectedMax")
  public Float selectedMax;
  @SerializedName("showCount")
  public Integer showCount;
  @SerializedName("selectedMin")
  public Float selectedMin;
  @SerializedName("maxDisplayValue")
  public Float maxDisplayValue;
  @SerializedName("maxDisplayText")
  public String maxDisplayText;
  @SerializedName("attr")
  public List<HotelFilterSortAttribute> attributes;
  @SerializedName("multiValued")
  public Integer multiValued;
  @SerializedName("key")
  public String key;
  @SerializedName("minRange")
  public Float minRange;

  /**
   * Copies the object graph by writing it with Java serialization into an in-memory byte array and
   * reading it back, so a successful copy shares no list or attribute objects with the source. Any
   * IOException or ClassNotFoundException is swallowed, including the one raised when a field
   * value is not Serializable, and the method then returns null, so callers must check the result.
   */
  public HotelFilterSort deepClone()
  {
    HotelFilterSort clone = null;
    ObjectOutputStream objectOutputStream = null;
    try
    {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      objectOutputStream = new ObjectOutputStream(bos);
      objectOutputStream.writeObject(this);

      ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
      ObjectInputStream ois = new ObjectInputStream(bis);
      clone = (HotelFilterSort) ois.readObject();
    } catch (IOException | ClassNotFoundException ignored) {
    }
    return clone;
  }
}
