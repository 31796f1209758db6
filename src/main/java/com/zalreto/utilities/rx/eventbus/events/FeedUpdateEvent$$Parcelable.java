/*
 * Wraps a FeedUpdateEvent so it can travel through an Android Parcel. Writing stores a presence
 * flag first, then the feed as a Serializable, then the position. Reading undoes these steps in
 * the same order. The CREATOR lets Android rebuild the wrapper from a Parcel, and getParcel hands
 * back the wrapped event, or null if a null was written.
 */
package com.zalreto.utilities.rx.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FeedUpdateEvent$$Parcelable
  implements Parcelable, ParcelWrapper<com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent>
{

  private com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent feedUpdateEvent$$0;

  public FeedUpdateEvent$$Parcelable(Parcel parcel$$2)
  {
    com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent feedUpdateEvent$$1;
    // A -1 flag marks a null event written by writeToParcel; any other value means the fields
    // follow.
    if (parcel$$2.readInt() == -1) {
      feedUpdateEvent$$1 = null;
    } else {
      feedUpdateEvent$$1 = readcom_zalreto_utilities_rx_eventbus_events_FeedUpdateEvent(parcel$$2);
    }
    feedUpdateEvent$$0 = feedUpdateEvent$$1;
  }

  public FeedUpdateEvent$$Parcelable(com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent feedUpdateEvent$$2) {
    feedUpdateEvent$$0 = feedUpdateEvent$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (feedUpdateEvent$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writecom_zalreto_utilities_rx_eventbus_events_FeedUpdateEvent(feedUpdateEvent$$0, parcel$$0, flags);
    }
  }

  /**
   * Reads fields in the order the write method stores them, feed then position; swapping them
   * would misread the stream.
   */
  private com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent readcom_zalreto_utilities_rx_eventbus_events_FeedUpdateEvent(Parcel parcel$$3) {
    com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent feedUpdateEvent$$5 = new com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent();
    feedUpdateEvent$$5.feed = (modularity.core.Feed) parcel$$3.readSerializable();
    feedUpdateEvent$$5.position = parcel$$3.readInt();
    return feedUpdateEvent$$5;
  }

  /**
   * The feed must be Serializable for writeSerializable to accept it.
   */
  private void writecom_zalreto_utilities_rx_eventbus_events_FeedUpdateEvent(com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent feedUpdateEvent$$6, Parcel parcel$$5, int flags$$0) {
    parcel$$5 .writeSerializable(feedUpdateEvent$$6.feed);
    parcel$$5 .writeInt(feedUpdateEvent$$6.position);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent getParcel() {
    return feedUpdateEvent$$0;
  }

  /**
   * Android finds this public static CREATOR by name to rebuild the wrapper when reading a Parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<FeedUpdateEvent$$Parcelable> {

    @Override
    public FeedUpdateEvent$$Parcelable[] newArray(int size) {
      return new FeedUpdateEvent$$Parcelable[size];
    }

    @Override
    public FeedUpdateEvent$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new FeedUpdateEvent$$Parcelable(parcel$$1);
    }
  }
}
