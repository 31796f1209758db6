/*
 * Moves one CricketScore.Status through an Android Parcel as a presence int, -1 for null or 1
 * otherwise, followed by txt, code and id. Reading through CREATOR and the Parcel constructor
 * consumes the marker first and then the three fields in the same order. writeStatus and
 * readStatus must therefore change together.
 */
package modularity.core;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$Status$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.CricketScore.Status> {

  private modularity.core.CricketScore.Status wrappedStatus;

  public CricketScore$Status$$Parcelable(modularity.core.CricketScore.Status status) {
    wrappedStatus = status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedStatus == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeStatus(wrappedStatus, parcel, flags);
    }
  }

  private void writeStatus(modularity.core.CricketScore.Status status, android.os.Parcel parcel, int flags) {
    // Two ints follow the string; swapping their write order without changing readStatus would
    // silently exchange code and id rather than fail.
    parcel.writeString(status.txt);
    parcel.writeInt(status.code);
    parcel.writeInt(status.id);
  }

  public static final modularity.core.CricketScore$Status$$Parcelable.StatusParcelCreator CREATOR = new modularity.core.CricketScore$Status$$Parcelable.StatusParcelCreator();
  public static class StatusParcelCreator implements Parcelable.Creator<modularity.core.CricketScore$Status$$Parcelable>  {
    
    
    @Override
    public modularity.core.CricketScore$Status$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CricketScore$Status$$Parcelable(parcel);
    }

    @Override
    public modularity.core.CricketScore$Status$$Parcelable[] newArray(int size) {
      return new modularity.core.CricketScore$Status$$Parcelable[size];
    }
  }

  public CricketScore$Status$$Parcelable(android.os.Parcel parcel) {
    // A -1 marker yields a null status and reads nothing further from the parcel.
    wrappedStatus = (parcel.readInt() == -1) ? null : readStatus(parcel);
  }

  private modularity.core.CricketScore.Status readStatus(android.os.Parcel parcel) {
    modularity.core.CricketScore.Status status;
      status = new modularity.core.CricketScore.Status();
    status.txt = parcel.readString();
    status.code = parcel.readInt();
    status.id = parcel.readInt();
    return status;
  }

  /**
   * Null when the wrapper was built with null or the parcel held -1.
   */
  @Override
  public modularity.core.CricketScore.Status getParcel() {
    return wrappedStatus;
  }
}
