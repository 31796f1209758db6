/*
 * Wraps a HoroscopeMeta so it can cross Android Parcel boundaries. writeToParcel writes a presence
 * marker (-1 for null, 1 otherwise), followed by imgUrl and cardType. The Parcel constructor reads
 * the marker and then the same two fields back in that order. CREATOR lets Android rebuild the
 * wrapper, and getParcel hands back the wrapped object.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HoroscopeMeta$$Parcelable implements Parcelable, ParcelWrapper<HoroscopeMeta> {
  private HoroscopeMeta horoscopeMeta;

  public HoroscopeMeta$$Parcelable(Parcel parcel) {
    HoroscopeMeta meta;
    // A -1 marker means null was written; any other value means the fields follow.
    if (parcel.readInt() == -1) {
      meta = null;
    } else {
      meta = readHoroscopeMeta(parcel);
    }
    horoscopeMeta = meta;
  }

  public HoroscopeMeta$$Parcelable(HoroscopeMeta meta) {
    horoscopeMeta = meta;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (horoscopeMeta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeHoroscopeMeta(horoscopeMeta, parcel, flags);
    }
  }

  /**
   * Parcel stores no field names, so this order must match writeHoroscopeMeta exactly: the imgUrl
   * string, then the cardType int.
   */
  private HoroscopeMeta readHoroscopeMeta(Parcel parcel) {
    HoroscopeMeta meta = new HoroscopeMeta();
    meta.imgUrl = parcel.readString();
    meta.cardType = parcel.readInt();
    return meta;
  }

  private void writeHoroscopeMeta(HoroscopeMeta meta, Parcel parcel, int flags) {
    parcel.writeString(meta.imgUrl);
    parcel.writeInt(meta.cardType);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public HoroscopeMeta getParcel() {
    return horoscopeMeta;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<HoroscopeMeta$$Parcelable> {
    @Override
    public HoroscopeMeta$$Parcelable createFromParcel(Parcel parcel) {
      return new HoroscopeMeta$$Parcelable(parcel);
    }

    @Override
    public HoroscopeMeta$$Parcelable[] newArray(int size) {
      return new HoroscopeMeta$$Parcelable[size];
    }
  }
}
