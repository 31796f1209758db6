/*
 * Wraps a BusBookingsData.Data for passing through an Android Parcel, using the same layout for
 * Data as the BusBookingsData wrapper. writeToParcel puts a presence marker (-1 for null, 1 for
 * present) and then the cancelled, completed and upcoming lists. The Parcel constructor reads them
 * back in that order through readData and readJourneyDetail. Each list is written as its size, or
 * -1 for null, followed by a marker and the fields for each element.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.models.BusBookingsData.Data;
import com.valvaro.bus.models.BusBookingsData.JourneyDetail;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusBookingsData$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusBookingsData.Data> {

  /**
   * Android locates this field by name when unparcelling, so its name and modifiers must not
   * change.
   */
  public static final Creator CREATOR = new Creator();

  private com.valvaro.bus.models.BusBookingsData.Data data$$0;

  public BusBookingsData$Data$$Parcelable(Parcel parcel$$2) {
    // -1 means a null Data was written and nothing else follows for it.
    data$$0 = parcel$$2.readInt() == -1 ? null : readData(parcel$$2);
  }

  public BusBookingsData$Data$$Parcelable(com.valvaro.bus.models.BusBookingsData.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (data$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeData(data$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.bus.models.BusBookingsData.Data readData(Parcel parcel$$2) {
    Data data$$1 = new Data();
    int int$$0 = parcel$$2.readInt();
    // A count below zero restores a null list, and 0 restores an empty one. For example, the
    // values 1, 1, <journey fields> for cancelled give a one-element list, after which the next
    // int read is completed's count.
    ArrayList<JourneyDetail> list$$0 = int$$0 < 0 ? null : new ArrayList<JourneyDetail>();
    if (list$$0 != null) {
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        // Element markers are compared only against -1; the writer puts 1 before each present
        // journey.
        JourneyDetail journeyDetail$$0 = parcel$$2.readInt() == -1 ? null : readJourneyDetail(parcel$$2);
        list$$0.add(journeyDetail$$0);
      }
    }
    data$$1.cancelled = list$$0;
    int int$$1 = parcel$$2.readInt();
    ArrayList<JourneyDetail> list$$1 = int$$1 < 0 ? null : new ArrayList<JourneyDetail>();
    if (list$$1 != null) {
      for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
        JourneyDetail journeyDetail$$1 = parcel$$2.readInt() == -1 ? null : readJourneyDetail(parcel$$2);
        list$$1.add(journeyDetail$$1);
      }
    }
    data$$1.completed = list$$1;
    int int$$2 = parcel$$2.readInt();
    ArrayList<JourneyDetail> list$$2 = int$$2 < 0 ? null : new ArrayList<JourneyDetail>();
    if (list$$2 != null) {
      for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
        JourneyDetail journeyDetail$$2 = parcel$$2.readInt() == -1 ? null : readJourneyDetail(parcel$$2);
        list$$2.add(journeyDetail$$2);
      }
    }
    data$$1.upcoming = list$$2;
    return data$$1;
  }

  /**
   * Reads deeplink, isPartiallyCancelled, busName, from, to, ticketId, doj and transactionId, the
   * order writeJourneyDetail writes them; a new field must go in at the same place in both
   * methods.
   */
  private JourneyDetail readJourneyDetail(Parcel parcel$$2) {
    JourneyDetail journeyDetail$$3 = new JourneyDetail();
    journeyDetail$$3.deeplink = parcel$$2.readString();
    journeyDetail$$3.isPartiallyCancelled = parcel$$2.readInt();
    journeyDetail$$3.busName = parcel$$2.readString();
    journeyDetail$$3.from = parcel$$2.readString();
    journeyDetail$$3.to = parcel$$2.readString();
    journeyDetail$$3.ticketId = parcel$$2.readString();
    journeyDetail$$3.doj = parcel$$2.readLong();
    journeyDetail$$3.transactionId = parcel$$2.readString();
    return journeyDetail$$3;
  }

  private void writeData(com.valvaro.bus.models.BusBookingsData.Data data$$3, Parcel parcel$$2, int flags$$0) {
    if (data$$3.cancelled == null) {
      parcel$$2.writeInt(-1);
    } else {
      // Writing the size first tells readData how many element blocks to consume; a null list
      // writes -1 and no elements.
      parcel$$2.writeInt(data$$3.cancelled.size());
      for (JourneyDetail journeyDetail$$5 : data$$3.cancelled) {
        if (journeyDetail$$5 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeJourneyDetail(journeyDetail$$5, parcel$$2, flags$$0);
        }
      }
    }
    if (data$$3.completed == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(data$$3.completed.size());
      for (JourneyDetail journeyDetail$$6 : data$$3.completed) {
        if (journeyDetail$$6 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeJourneyDetail(journeyDetail$$6, parcel$$2, flags$$0);
        }
      }
    }
    if (data$$3.upcoming == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(data$$3.upcoming.size());
      for (JourneyDetail journeyDetail$$7 : data$$3.upcoming) {
        if (journeyDetail$$7 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeJourneyDetail(journeyDetail$$7, parcel$$2, flags$$0);
        }
      }
    }
  }

  private void writeJourneyDetail(JourneyDetail journeyDetail$$4, Parcel parcel$$2, int flags$$0) {
    parcel$$2.writeString(journeyDetail$$4.deeplink);
    parcel$$2.writeInt(journeyDetail$$4.isPartiallyCancelled);
    parcel$$2.writeString(journeyDetail$$4.busName);
    parcel$$2.writeString(journeyDetail$$4.from);
    parcel$$2.writeString(journeyDetail$$4.to);
    parcel$$2.writeString(journeyDetail$$4.ticketId);
    parcel$$2.writeLong(journeyDetail$$4.doj);
    parcel$$2.writeString(journeyDetail$$4.transactionId);
  }

  /**
   * 0 tells Android the contents hold no file descriptors or other special objects.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped Data, which is either the instance given to the wrapping constructor or a
   * fresh one rebuilt from the Parcel; it may be null.
   */
  @Override public com.valvaro.bus.models.BusBookingsData.Data getParcel() {
    return data$$0;
  }

  public static final class Creator implements Parcelable.Creator<BusBookingsData$Data$$Parcelable> {
    @Override public BusBookingsData$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new BusBookingsData$Data$$Parcelable(parcel);
    }

    @Override public BusBookingsData$Data$$Parcelable[] newArray(int size) {
      return new BusBookingsData$Data$$Parcelable[size];
    }
  }
}
