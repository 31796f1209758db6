/*
 * Writes a Meta object, which holds three nullable Integers, into an Android Parcel and reads it
 * back, with getParcel returning it through Parceler's ParcelWrapper interface. A leading -1 or 1
 * marks whether the object is null. After that, each field is either -1 alone or 1 followed by its
 * value.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Meta$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper {

  public static final MetaCreator CREATOR = new MetaCreator();
  private Meta meta;

  @Override
  public Object getParcel() {
    return getMeta();
  }

  public Meta$$Parcelable(Parcel parcel) {
    // A marker of -1 gives a null Meta, and nothing more is read.
    this.meta = (parcel.readInt() == -1) ? null : readMeta(parcel);
  }

  public Meta$$Parcelable(Meta meta) {
    this.meta = meta;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (meta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeMeta(meta, parcel, flags);
    }
  }

  private Meta readMeta(Parcel parcel) {
    Meta meta2 = new Meta();
    // The flag is read before the value. For example, page = 3 arrives as 1 then 3, and a null
    // page arrives as -1 with no value int after it.
    meta2.total = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    meta2.page = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    meta2.pageSize = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
    return meta2;
  }

  /**
   * The order total, page, pageSize must match readMeta.
   */
  private void writeMeta(Meta meta, Parcel parcel, int flags) {
    if (meta.total == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(meta.total);
    }
    if (meta.page == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(meta.page);
    }
    if (meta.pageSize == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(meta.pageSize);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Meta getMeta() {
    return meta;
  }

  public static final class MetaCreator implements Parcelable.Creator<Meta$$Parcelable> {
    @Override
    public Meta$$Parcelable createFromParcel(Parcel parcel) {
      return new Meta$$Parcelable(parcel);
    }

    @Override
    public Meta$$Parcelable[] newArray(int size) {
      return new Meta$$Parcelable[size];
    }
  }
}
