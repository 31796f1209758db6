/*
 * Parcels a CricketSummaryHeader as a presence marker followed by string a and ints g and h. The
 * Parcel constructor reads them back in that same order.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketSummaryHeader$$Parcelable
implements Parcelable, ParcelWrapper<CricketSummaryHeader> {
  private CricketSummaryHeader summaryHeader;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * A -1 marker gives a null header, and any other value means three values follow.
   */
  public CricketSummaryHeader$$Parcelable(Parcel parcel) {
    this.summaryHeader = parcel.readInt() == -1 ? null : this.readSummaryHeader(parcel);
  }

  public CricketSummaryHeader$$Parcelable(CricketSummaryHeader cricketSummaryHeader) {
    this.summaryHeader = cricketSummaryHeader;
  }

  /**
   * Reads a, g, h in the same order that writeSummaryHeader writes them.
   */
  private CricketSummaryHeader readSummaryHeader(Parcel parcel) {
    CricketSummaryHeader cricketSummaryHeader = new CricketSummaryHeader();
    cricketSummaryHeader.a = parcel.readString();
    cricketSummaryHeader.g = parcel.readInt();
    cricketSummaryHeader.h = parcel.readInt();
    return cricketSummaryHeader;
  }

  private void writeSummaryHeader(CricketSummaryHeader cricketSummaryHeader, Parcel parcel, int flags) {
    parcel.writeString(cricketSummaryHeader.a);
    parcel.writeInt(cricketSummaryHeader.g);
    parcel.writeInt(cricketSummaryHeader.h);
  }

  public int describeContents() {
    return 0;
  }

  public CricketSummaryHeader getParcel() {
    return this.summaryHeader;
  }

  /**
   * Writes -1 for a null header, or otherwise 1 followed by the three fields.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.summaryHeader == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeSummaryHeader(this.summaryHeader, parcel, flags);
    }
  }

  public static final class ParcelCreator implements Parcelable.Creator<CricketSummaryHeader$$Parcelable> {

    public CricketSummaryHeader$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketSummaryHeader$$Parcelable(parcel);
    }

    public CricketSummaryHeader$$Parcelable[] newArray(int size) {
      return new CricketSummaryHeader$$Parcelable[size];
    }
  }

}
