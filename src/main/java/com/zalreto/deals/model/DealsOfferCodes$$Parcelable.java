/*
 * Writes a DealsOfferCodes object into an Android Parcel and rebuilds it from one, with getParcel
 * returning it through Parceler's ParcelWrapper interface. writeToParcel writes a -1 or 1 presence
 * marker and then calls writeDealsOfferCodes. The constructor that takes a Parcel reads that
 * marker and calls readDealsOfferCodes, which must take the fields in the same order.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealsOfferCodes$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper {

  public static final DealsOfferCodesCreator CREATOR = new DealsOfferCodesCreator();
  private DealsOfferCodes offerCodes;

  @Override
  public Object getParcel() {
    return getOfferCodes();
  }

  public DealsOfferCodes$$Parcelable(Parcel parcel) {
    // A marker of -1 gives a null model, and nothing more is read.
    this.offerCodes = parcel.readInt() == -1 ? null : readDealsOfferCodes(parcel);
  }

  public DealsOfferCodes$$Parcelable(DealsOfferCodes offerCodes) {
    this.offerCodes = offerCodes;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (offerCodes == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsOfferCodes(offerCodes, parcel, flags);
    }
  }

  private DealsOfferCodes readDealsOfferCodes(Parcel parcel) {
    DealsOfferCodes dealsOfferCodes1 = new DealsOfferCodes();
    dealsOfferCodes1.code = parcel.readString();
    // active and expired each take a flag int (-1 for null) followed by 1 or 0, so a null Boolean
    // is kept as null rather than becoming false.
    dealsOfferCodes1.active = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    dealsOfferCodes1.expired = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    dealsOfferCodes1.title = parcel.readString();
    dealsOfferCodes1.description = parcel.readString();
    dealsOfferCodes1.terms = parcel.readString();
    dealsOfferCodes1.imageUrl = parcel.readString();
    dealsOfferCodes1.validUntil = parcel.readString();
    dealsOfferCodes1.partner = parcel.readString();
    dealsOfferCodes1.reference = parcel.readString();
    return dealsOfferCodes1;
  }

  private void writeDealsOfferCodes(DealsOfferCodes dealsOfferCodes, Parcel parcel, int flags) {
    // Strings are written directly, since writeString accepts null. Only the two Booleans need
    // flags.
    parcel.writeString(dealsOfferCodes.code);
    if (dealsOfferCodes.active == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealsOfferCodes.active ? 1 : 0);
    }
    if (dealsOfferCodes.expired == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealsOfferCodes.expired ? 1 : 0);
    }
    parcel.writeString(dealsOfferCodes.title);
    parcel.writeString(dealsOfferCodes.description);
    parcel.writeString(dealsOfferCodes.terms);
    parcel.writeString(dealsOfferCodes.imageUrl);
    parcel.writeString(dealsOfferCodes.validUntil);
    parcel.writeString(dealsOfferCodes.partner);
    parcel.writeString(dealsOfferCodes.reference);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the contents hold no file descriptors.
    return 0;
  }

  public DealsOfferCodes getOfferCodes() {
    return offerCodes;
  }

  /**
   * CREATOR must refer to an instance of this class so that Android can rebuild wrappers from a
   * Parcel.
   */
  public static final class DealsOfferCodesCreator implements Parcelable.Creator<DealsOfferCodes$$Parcelable> {
    @Override
    public DealsOfferCodes$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsOfferCodes$$Parcelable(parcel);
    }

    @Override
    public DealsOfferCodes$$Parcelable[] newArray(int size) {
      return new DealsOfferCodes$$Parcelable[size];
    }
  }
}
