/*
 * Carries a HotelFilterSort, including its list of HotelFilterSortAttribute entries, across a
 * Parcel. writeToParcel writes a presence marker and hands off to the filter writer, which calls
 * the attribute writer for each element. The Parcel constructor, reached through CREATOR, walks
 * the same thirteen fields in the same order through the read helpers. Nullable Float, Integer and
 * Boolean fields each take a marker int before their value, primitives take none, and strings use
 * the Parcel's own encoding, so adding or reordering a field means changing both sides together.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelFilterSort$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelFilterSort>
{

  private com.valvaro.hotels.models.HotelFilterSort hotelFilterSort$$0;
  public static final Creator<HotelFilterSort$$Parcelable> CREATOR = new Creator<HotelFilterSort$$Parcelable>()
  {


    public HotelFilterSort$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new HotelFilterSort$$Parcelable(parcel$$0);
    }


    public HotelFilterSort$$Parcelable[] newArray(int size) {
      return new HotelFilterSort$$Parcelable[size];
    }

  }
      ;

  public HotelFilterSort$$Parcelable(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelFilterSort hotelFilterSort$$2;
    // -1 means a null filter was written; otherwise the fields follow.
    if (parcel$$0.readInt() == -1) {
      hotelFilterSort$$2 = null;
    } else {
      hotelFilterSort$$2 = readcom_valvaro_hotels_models_HotelFilterSort(parcel$$0);
    }
    hotelFilterSort$$0 = hotelFilterSort$$2;
  }

  public HotelFilterSort$$Parcelable(com.valvaro.hotels.models.HotelFilterSort hotelFilterSort$$1) {
    hotelFilterSort$$0 = hotelFilterSort$$1;
  }


  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (hotelFilterSort$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelFilterSort(hotelFilterSort$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.hotels.models.HotelFilterSort readcom_valvaro_hotels_models_HotelFilterSort(android.os.Parcel parcel$$0) {
    java.util.ArrayList<com.valvaro.hotels.models.HotelFilterSortAttribute> list$$0;
    com.valvaro.hotels.models.HotelFilterSort hotelFilterSort$$3 = new com.valvaro.hotels.models.HotelFilterSort();
    // tickInterval is primitive and comes first with no marker; every later read depends on this
    // single int being consumed.
    hotelFilterSort$$3.tickInterval = parcel$$0.readInt();
    // For a set maxRange of 5000.0 the stream holds the int 1 and then the float 5000.0. For null
    // it holds only -1, and no float is read.
    hotelFilterSort$$3.maxRange = parcel$$0.readInt() < 0 ? null : parcel$$0.readFloat();
    hotelFilterSort$$3.title = parcel$$0.readString();
    hotelFilterSort$$3.type = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt();
    hotelFilterSort$$3.selectedMax = parcel$$0.readInt() < 0 ? null : parcel$$0.readFloat();
    hotelFilterSort$$3.showCount = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt();
    hotelFilterSort$$3.selectedMin = parcel$$0.readInt() < 0 ? null : parcel$$0.readFloat();
    hotelFilterSort$$3.maxDisplayValue = parcel$$0.readInt() < 0 ? null : parcel$$0.readFloat();
    hotelFilterSort$$3.maxDisplayText = parcel$$0.readString();
    // The size doubles as the null marker: -1 leaves attributes null and 0 gives an empty list.
    // Each element then carries its own -1 or 1 marker.
    int int$$0 = parcel$$0.readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.valvaro.hotels.models.HotelFilterSortAttribute>();
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        list$$0.add((parcel$$0.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelFilterSortAttribute(parcel$$0));
      }
    }
    hotelFilterSort$$3.attributes = list$$0;
    hotelFilterSort$$3.multiValued = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt();
    hotelFilterSort$$3.key = parcel$$0.readString();
    hotelFilterSort$$3.minRange = parcel$$0.readInt() < 0 ? null : parcel$$0.readFloat();
    return hotelFilterSort$$3;
  }

  private com.valvaro.hotels.models.HotelFilterSortAttribute readcom_valvaro_hotels_models_HotelFilterSortAttribute(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelFilterSortAttribute hotelFilterSortAttribute$$3 = new com.valvaro.hotels.models.HotelFilterSortAttribute();
    hotelFilterSortAttribute$$3.imgId = parcel$$0.readString();
    hotelFilterSortAttribute$$3.id = parcel$$0.readString();
    hotelFilterSortAttribute$$3.text = parcel$$0.readString();
    // selected is stored as a marker followed by 1 or 0. Any value other than 1 reads back as
    // false, and a negative marker gives null.
    hotelFilterSortAttribute$$3.selected = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt() == 1;
    return hotelFilterSortAttribute$$3;
  }

  /**
   * The order below is the parcel layout and must match the read helper exactly; a mismatch shifts
   * every later value into the wrong field.
   */
  private void writecom_valvaro_hotels_models_HotelFilterSort(com.valvaro.hotels.models.HotelFilterSort hotelFilterSort$$2, android.os.Parcel parcel$$0, int flags$$0) {
    parcel$$0.writeInt(hotelFilterSort$$2.tickInterval);
    if (hotelFilterSort$$2.maxRange == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeFloat(hotelFilterSort$$2.maxRange);
    }
    parcel$$0.writeString(hotelFilterSort$$2.title);
    if (hotelFilterSort$$2.type == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(hotelFilterSort$$2.type);
    }
    if (hotelFilterSort$$2.selectedMax == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeFloat(hotelFilterSort$$2.selectedMax);
    }
    if (hotelFilterSort$$2.showCount == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(hotelFilterSort$$2.showCount);
    }
    if (hotelFilterSort$$2.selectedMin == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeFloat(hotelFilterSort$$2.selectedMin);
    }
    if (hotelFilterSort$$2.maxDisplayValue == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeFloat(hotelFilterSort$$2.maxDisplayValue);
    }
    parcel$$0.writeString(hotelFilterSort$$2.maxDisplayText);
    if (hotelFilterSort$$2.attributes == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(hotelFilterSort$$2.attributes.size());
      // Each attribute gets its own marker, so null elements keep their place in the list.
      for (com.valvaro.hotels.models.HotelFilterSortAttribute hotelFilterSortAttribute$$1 : hotelFilterSort$$2.attributes) {
        if (hotelFilterSortAttribute$$1 == null) {
          parcel$$0.writeInt(-1);
        } else {
          parcel$$0.writeInt(1);
          writecom_valvaro_hotels_models_HotelFilterSortAttribute(hotelFilterSortAttribute$$1, parcel$$0, flags$$0);
        }
      }
    }
    if (hotelFilterSort$$2.multiValued == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(hotelFilterSort$$2.multiValued);
    }
    parcel$$0.writeString(hotelFilterSort$$2.key);
    if (hotelFilterSort$$2.minRange == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeFloat(hotelFilterSort$$2.minRange);
    }
  }

  private void writecom_valvaro_hotels_models_HotelFilterSortAttribute(com.valvaro.hotels.models.HotelFilterSortAttribute hotelFilterSortAttribute$$2, android.os.Parcel parcel$$0, int flags$$0) {
    parcel$$0.writeString(hotelFilterSortAttribute$$2.imgId);
    parcel$$0.writeString(hotelFilterSortAttribute$$2.id);
    parcel$$0.writeString(hotelFilterSortAttribute$$2.text);
    if (hotelFilterSortAttribute$$2.selected == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt((hotelFilterSortAttribute$$2.selected) ? 1 : 0);
    }
  }


  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.hotels.models.HotelFilterSort getParcel() {
    return hotelFilterSort$$0;
  }

}
