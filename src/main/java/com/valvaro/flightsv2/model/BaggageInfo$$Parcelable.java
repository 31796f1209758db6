/*
 * Writes and reads a BaggageInfo with its Notes and list of Policy entries through an Android
 * Parcel. Each object is preceded by a marker int, -1 for null and 1 for present; the list is
 * preceded by its size, or -1 for a null list, and each element carries its own marker. The write
 * helpers and the static read helpers walk notes, then the policy list, then each policy's three
 * strings in one fixed order, which both sides must keep. CREATOR rebuilds the wrapper from a
 * Parcel and getParcel returns the BaggageInfo.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BaggageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.BaggageInfo> {

  private com.valvaro.flightsv2.model.BaggageInfo baggageInfo$$0;

  public BaggageInfo$$Parcelable(android.os.Parcel parcel) {
    // a leading -1 marks a null BaggageInfo
    baggageInfo$$0 =
        (parcel.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_BaggageInfo(parcel);
  }

  public BaggageInfo$$Parcelable(com.valvaro.flightsv2.model.BaggageInfo baggageInfo$$2) {
    baggageInfo$$0 = baggageInfo$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (baggageInfo$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_BaggageInfo(baggageInfo$$0, parcel$$0, flags);
    }
  }

  private void writecom_valvaro_flightsv2_model_BaggageInfo(
      com.valvaro.flightsv2.model.BaggageInfo baggageInfo$$2, Parcel parcel$$0, int flags) {
    if (baggageInfo$$2.notes == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_Notes(baggageInfo$$2.notes, parcel$$0, flags);
    }
    if (baggageInfo$$2.policy == null) {
      parcel$$0.writeInt(-1);
    } else {
      // The list size stands in for the presence marker, so an empty list writes 0 and a null list
      // -1, and the reader can tell them apart.
      parcel$$0.writeInt(baggageInfo$$2.policy.size());
      for (com.valvaro.flightsv2.model.Policy policy : baggageInfo$$2.policy) {
        // Null elements are kept as a -1 marker so the list keeps its length and positions.
        if (policy == null) {
          parcel$$0.writeInt(-1);
        } else {
          parcel$$0.writeInt(1);
          writecom_valvaro_flightsv2_model_Policy(policy, parcel$$0, flags);
        }
      }
    }
  }

  private void writecom_valvaro_flightsv2_model_Notes(
      com.valvaro.flightsv2.model.Notes notes$$2, Parcel parcel$$0, int flags) {
    // Text comes before title; readcom_valvaro_flightsv2_model_Notes reads them in that order.
    parcel$$0.writeString(notes$$2.text);
    parcel$$0.writeString(notes$$2.title);
  }

  private void writecom_valvaro_flightsv2_model_Policy(
      com.valvaro.flightsv2.model.Policy policy$$2, Parcel parcel$$0, int flags) {
    // Order checkin, cabin, key must match readcom_valvaro_flightsv2_model_Policy.
    parcel$$0.writeString(policy$$2.checkin);
    parcel$$0.writeString(policy$$2.cabin);
    parcel$$0.writeString(policy$$2.key);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.BaggageInfo getParcel() {
    return baggageInfo$$0;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private static com.valvaro.flightsv2.model.BaggageInfo readcom_valvaro_flightsv2_model_BaggageInfo(
      Parcel parcel$$1) {
    com.valvaro.flightsv2.model.BaggageInfo baggageInfo$$1 =
        new com.valvaro.flightsv2.model.BaggageInfo();
    baggageInfo$$1.notes =
        (parcel$$1.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_Notes(parcel$$1);
    // This int is the list size, or negative for a null list.
    int int$$0 = parcel$$1.readInt();
    java.util.ArrayList<com.valvaro.flightsv2.model.Policy> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.valvaro.flightsv2.model.Policy>();
      // Reads exactly the written count, e.g. size 2, then 1 with three strings, then -1 rebuilds
      // a two-item list whose second entry is null.
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.valvaro.flightsv2.model.Policy policy$$1 =
            (parcel$$1.readInt() == -1)
                ? null
                : readcom_valvaro_flightsv2_model_Policy(parcel$$1);
        list$$0.add(policy$$1);
      }
    }
    baggageInfo$$1.policy = list$$0;
    return baggageInfo$$1;
  }

  private static com.valvaro.flightsv2.model.Notes
      readcom_valvaro_flightsv2_model_Notes(
          Parcel parcel$$1) {
    com.valvaro.flightsv2.model.Notes notes$$1 =
        new com.valvaro.flightsv2.model.Notes();
    notes$$1.text = parcel$$1.readString();
    notes$$1.title = parcel$$1.readString();
    return notes$$1;
  }

  private static com.valvaro.flightsv2.model.Policy
      readcom_valvaro_flightsv2_model_Policy(
          Parcel parcel$$1) {
    com.valvaro.flightsv2.model.Policy policy$$1 =
        new com.valvaro.flightsv2.model.Policy();
    policy$$1.checkin = parcel$$1.readString();
    policy$$1.cabin = parcel$$1.readString();
    policy$$1.key = parcel$$1.readString();
    return policy$$1;
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<BaggageInfo$$Parcelable> {
    /**
     * Called by Android to rebuild the wrapper, whose constructor reads the leading marker itself.
     */
    @Override
    public BaggageInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BaggageInfo$$Parcelable(parcel);
    }

    @Override
    public BaggageInfo$$Parcelable[] newArray(int size) {
      return new BaggageInfo$$Parcelable[size];
    }
  }
}
