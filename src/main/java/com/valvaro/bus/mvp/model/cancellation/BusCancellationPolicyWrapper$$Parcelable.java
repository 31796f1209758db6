/*
 * Lets a BusCancellationPolicyWrapper travel through an Android Parcel by writing its fields in a
 * fixed order and reading them back in that same order. writeToParcel writes a presence flag and
 * then calls writeBusCancellationPolicyWrapper. That method writes the nullable Integer as a flag
 * plus a value, and the policy list as a size (or -1) followed by a flag and two strings per
 * entry. The Parcel constructor undoes this through read and readBusCancellationPolicy, so any
 * change to one side must be made at the same position in the other.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusCancellationPolicyWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<BusCancellationPolicyWrapper>
{

  /**
   * The object being parcelled or just restored; it may be null.
   */
  private BusCancellationPolicyWrapper busCancellationPolicyWrapper$$0;

  public BusCancellationPolicyWrapper$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    busCancellationPolicyWrapper$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  public BusCancellationPolicyWrapper$$Parcelable(BusCancellationPolicyWrapper busCancellationPolicyWrapper$$2) {
    busCancellationPolicyWrapper$$0 = busCancellationPolicyWrapper$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busCancellationPolicyWrapper$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusCancellationPolicyWrapper(busCancellationPolicyWrapper$$0, parcel$$0, flags);
    }
  }

  private BusCancellationPolicyWrapper read(Parcel parcel$$2) {
    BusCancellationPolicyWrapper busCancellationPolicyWrapper$$1 = null;
    Integer isPartialCancellationAllowed = null;
    List<BusCancellationPolicy> busCancellationPolicies = null;
    busCancellationPolicyWrapper$$1 = new BusCancellationPolicyWrapper();
    // Mirrors the flag written for isPartialCancellationAllowed: a negative flag means null and no
    // value follows, otherwise the next int is the value, so flag 1 then 0 restores 0 rather than
    // null.
    if (parcel$$2 .readInt() < 0) {
      isPartialCancellationAllowed = null;
    } else {
      isPartialCancellationAllowed = parcel$$2 .readInt();
    }
    busCancellationPolicyWrapper$$1 .isPartialCancellationAllowed = isPartialCancellationAllowed;
    // A count of -1 restores a null list and 0 an empty one, so the two stay distinct after a
    // round trip.
    int count$$0 = parcel$$2 .readInt();
    if (count$$0 >= 0) {
      busCancellationPolicies = new ArrayList<BusCancellationPolicy>();
      for (int i$$2 = 0; i$$2 < count$$0; i$$2++) {
        // Each entry has its own flag, so a null entry keeps its slot instead of shifting later
        // ones.
        busCancellationPolicies .add((parcel$$2 .readInt() == -1)?null:readBusCancellationPolicy(parcel$$2));
      }
    } else {
      busCancellationPolicies = null;
    }
    busCancellationPolicyWrapper$$1 .busCancellationPolicies = busCancellationPolicies;
    return busCancellationPolicyWrapper$$1;
  }

  private BusCancellationPolicy readBusCancellationPolicy(Parcel parcel$$6) {
    BusCancellationPolicy busCancellationPolicy$$2 = null;
    busCancellationPolicy$$2 = new BusCancellationPolicy();
    // charges is read before time, the same order writeBusCancellationPolicy uses.
    busCancellationPolicy$$2 .charges = parcel$$6 .readString();
    busCancellationPolicy$$2 .time = parcel$$6 .readString();
    return busCancellationPolicy$$2;
  }

  private void writeBusCancellationPolicyWrapper(BusCancellationPolicyWrapper busCancellationPolicyWrapper$$1, Parcel parcel$$1, int flags$$0) {
    if (busCancellationPolicyWrapper$$1 .isPartialCancellationAllowed == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      parcel$$1 .writeInt(busCancellationPolicyWrapper$$1 .isPartialCancellationAllowed);
    }
    {
      List<BusCancellationPolicy> list$$0 = busCancellationPolicyWrapper$$1 .busCancellationPolicies;
      if (list$$0 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        // The size goes first so read knows how many flagged entries to consume.
        parcel$$1 .writeInt(list$$0 .size());
        for (BusCancellationPolicy busCancellationPolicy$$0 : list$$0) {
          if (busCancellationPolicy$$0 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            writeBusCancellationPolicy(busCancellationPolicy$$0, parcel$$1, flags$$0);
          }
        }
      }
    }
  }

  private void writeBusCancellationPolicy(BusCancellationPolicy busCancellationPolicy$$1, Parcel parcel$$3, int flags$$1) {
    parcel$$3 .writeString(busCancellationPolicy$$1 .charges);
    parcel$$3 .writeString(busCancellationPolicy$$1 .time);
  }

  @Override
  public int describeContents() {
    // Nothing here writes file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public BusCancellationPolicyWrapper getParcel() {
    return busCancellationPolicyWrapper$$0;
  }

  /**
   * Android finds this static CREATOR field by name when it recreates the wrapper from a Parcel.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusCancellationPolicyWrapper$$Parcelable>
  {


    @Override
    public BusCancellationPolicyWrapper$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusCancellationPolicyWrapper$$Parcelable(parcel$$4);
    }

    @Override
    public BusCancellationPolicyWrapper$$Parcelable[] newArray(int size) {
      return new BusCancellationPolicyWrapper$$Parcelable[size];
    }

  }

}
