/*
 * Moves an EventPnrUpdate through an Android Parcel. writeToParcel writes a presence int, -1 for
 * null or 1 otherwise, followed by msg, pnr and id. The Parcel constructor, reached through
 * CREATOR, reads the marker and then those fields in the same order into a new EventPnrUpdate.
 * getParcel returns the result, which may be null.
 */
package modularity.core;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EventPnrUpdate$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.EventPnrUpdate> {

  private modularity.core.EventPnrUpdate eventPnrUpdate;

  public EventPnrUpdate$$Parcelable(modularity.core.EventPnrUpdate update) {
    eventPnrUpdate = update;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (eventPnrUpdate == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeEventPnrUpdate(eventPnrUpdate, parcel, flags);
    }
  }

  private void writeEventPnrUpdate(modularity.core.EventPnrUpdate update, android.os.Parcel parcel, int flags) {
    // The write order is msg, pnr, id, not the class's declaration order, and readEventPnrUpdate
    // depends on this sequence.
    parcel.writeString(update.msg);
    parcel.writeString(update.pnr);
    parcel.writeInt(update.id);
  }

  public static final modularity.core.EventPnrUpdate$$Parcelable.EventPnrUpdateParcelCreator CREATOR = new modularity.core.EventPnrUpdate$$Parcelable.EventPnrUpdateParcelCreator();
  public static class EventPnrUpdateParcelCreator implements Parcelable.Creator<modularity.core.EventPnrUpdate$$Parcelable>  {
    
    
    @Override
    public modularity.core.EventPnrUpdate$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new EventPnrUpdate$$Parcelable(parcel);
    }

    @Override
    public modularity.core.EventPnrUpdate$$Parcelable[] newArray(int size) {
      return new modularity.core.EventPnrUpdate$$Parcelable[size];
    }
  }

  public EventPnrUpdate$$Parcelable(android.os.Parcel parcel) {
    // Only -1 means absent; any other leading int makes the three fields be read.
    eventPnrUpdate = (parcel.readInt() == -1) ? null : readEventPnrUpdate(parcel);
  }

  private modularity.core.EventPnrUpdate readEventPnrUpdate(android.os.Parcel parcel) {
    modularity.core.EventPnrUpdate update;
      update = new modularity.core.EventPnrUpdate();
    update.msg = parcel.readString();
    update.pnr = parcel.readString();
    update.id = parcel.readInt();
    return update;
  }

  @Override
  public modularity.core.EventPnrUpdate getParcel() {
    return eventPnrUpdate;
  }
}
