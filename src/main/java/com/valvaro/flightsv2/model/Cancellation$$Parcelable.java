/*
 * Wraps a Cancellation so it can travel through an Android Parcel, and rebuilds it on the other
 * side. writeToParcel writes a presence marker (-1 for null, 1 otherwise), then walks the charges
 * list and the notes through the private write helpers. The Parcel constructor reads the same
 * marker and mirrors that walk through the read helpers. Writers and readers must take values in
 * the same order, because a Parcel holds no field names.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Cancellation$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Cancellation> {

  /**
   * The wrapped Cancellation, set once by either constructor and returned unchanged by getParcel;
   * it may be null.
   */
  private com.valvaro.flightsv2.model.Cancellation cancellation$$0;

  /**
   * Reading side, reached through CREATOR. The leading int is the marker written by writeToParcel:
   * exactly -1 yields a null wrapped value, and any other value starts a full read.
   */
  public Cancellation$$Parcelable(android.os.Parcel parcel$$4) {
    cancellation$$0 = (parcel$$4.readInt() == -1) ? null : readcom_valvaro_flightsv2_model_Cancellation(parcel$$4);
  }

  public Cancellation$$Parcelable(com.valvaro.flightsv2.model.Cancellation cancellation$$2) {
    cancellation$$0 = cancellation$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (cancellation$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_Cancellation(cancellation$$0, parcel$$0, flags);
    }
  }

  /**
   * Charges layout is value then key, both as strings. readcom_valvaro_flightsv2_model_Charges reads
   * them in that same order, so swapping these two lines would swap the fields on read.
   */
  private void writecom_valvaro_flightsv2_model_Charges(com.valvaro.flightsv2.model.Charges charges$$1, android.os.Parcel parcel$$1, int flags) {
    parcel$$1.writeString(charges$$1.value);
    parcel$$1.writeString(charges$$1.key);
  }

  /**
   * Notes layout is text then title, the order readcom_valvaro_flightsv2_model_Notes expects.
   */
  private void writecom_valvaro_flightsv2_model_Notes(com.valvaro.flightsv2.model.Notes notes, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeString(notes.text);
    parcel$$2.writeString(notes.title);
  }

  /**
   * Layout: the charges count (or -1 for a null list), then for each element a 1/-1 marker and, if
   * present, its two strings, then a 1/-1 marker for notes and its two strings. Example: charges
   * [{value "a", key "b"}, null] with no notes writes 2, 1, "a", "b", -1, -1.
   */
  private void writecom_valvaro_flightsv2_model_Cancellation(com.valvaro.flightsv2.model.Cancellation cancellation, android.os.Parcel parcel$$3, int flags) {
    if (cancellation.charges == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(cancellation.charges.size());
      for (com.valvaro.flightsv2.model.Charges charges$$0 : cancellation.charges) {
        if (charges$$0 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_flightsv2_model_Charges(charges$$0, parcel$$3, flags);
        }
      }
    }
    if (cancellation.notes == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writecom_valvaro_flightsv2_model_Notes(cancellation.notes, parcel$$3, flags);
    }
  }

  @Override
  public int describeContents() {
    // 0 means no special contents such as file descriptors; only ints and strings are written.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.Cancellation getParcel() {
    return cancellation$$0;
  }

  /**
   * Android finds this static field by name to rebuild wrappers from a Parcel; each call delegates
   * to the Parcel constructor.
   */
  public static final android.os.Parcelable.Creator<Cancellation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Cancellation$$Parcelable>() {
    @Override
    public Cancellation$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new Cancellation$$Parcelable(parcel$$5);
    }

    @Override
    public Cancellation$$Parcelable[] newArray(int size) {
      return new Cancellation$$Parcelable[size];
    }
  };

  /**
   * Mirrors writecom_valvaro_flightsv2_model_Cancellation. Any negative size gives a null list, and
   * 0 gives an empty ArrayList, so null and empty stay distinct.
   */
  private com.valvaro.flightsv2.model.Cancellation readcom_valvaro_flightsv2_model_Cancellation(android.os.Parcel parcel$$6) {
    com.valvaro.flightsv2.model.Cancellation cancellation = new com.valvaro.flightsv2.model.Cancellation();
    int int$$0 = parcel$$6.readInt();
    java.util.List<com.valvaro.flightsv2.model.Charges> list$$1;
    if (int$$0 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.valvaro.flightsv2.model.Charges>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        com.valvaro.flightsv2.model.Charges charges$$2;
        // Element markers are compared to -1 exactly, matching the 1/-1 values the writer emits,
        // so null entries come back as null at the same position in the list.
        if (parcel$$6.readInt() == -1) {
          charges$$2 = null;
        } else {
          charges$$2 = readcom_valvaro_flightsv2_model_Charges(parcel$$6);
        }
        list$$1.add(charges$$2);
      }
    }
    cancellation.charges = list$$1;
    com.valvaro.flightsv2.model.Notes notes$$0;
    if (parcel$$6.readInt() == -1) {
      notes$$0 = null;
    } else {
      notes$$0 = readcom_valvaro_flightsv2_model_Notes(parcel$$6);
    }
    cancellation.notes = notes$$0;
    return cancellation;
  }

  /**
   * Reads value first, then key, the reverse of the field declaration order, to match the writer.
   */
  private com.valvaro.flightsv2.model.Charges readcom_valvaro_flightsv2_model_Charges(android.os.Parcel parcel$$7) {
    com.valvaro.flightsv2.model.Charges charges = new com.valvaro.flightsv2.model.Charges();
    charges.value = parcel$$7.readString();
    charges.key = parcel$$7.readString();
    return charges;
  }

  /**
   * text is read before title, mirroring writecom_valvaro_flightsv2_model_Notes.
   */
  private com.valvaro.flightsv2.model.Notes readcom_valvaro_flightsv2_model_Notes(android.os.Parcel parcel$$8) {
    com.valvaro.flightsv2.model.Notes notes = new com.valvaro.flightsv2.model.Notes();
    notes.text = parcel$$8.readString();
    notes.title = parcel$$8.readString();
    return notes;
  }
}
