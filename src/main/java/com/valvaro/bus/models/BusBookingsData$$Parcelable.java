/*
 * Wraps a BusBookingsData so it can pass through an Android Parcel, as the Parcelable side of a
 * Parceler ParcelWrapper. writeToParcel walks the object tree from the top: the BusBookingsData,
 * then its Data, then three JourneyDetail lists. The Parcel constructor reads the tree back in the
 * same order, so every write step has a matching read step. A nullable reference is preceded by an
 * int marker, -1 for null and 1 for present, and a list uses its size as that marker.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.models.BusBookingsData.Data;
import com.valvaro.bus.models.BusBookingsData.JourneyDetail;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusBookingsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusBookingsData> {

  /**
   * Android finds this static field by name to rebuild the wrapper from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Creator CREATOR = new Creator();

  private BusBookingsData bookingsData$$0;

  public BusBookingsData$$Parcelable(Parcel parcel$$2) {
    // The leading int mirrors the marker writeToParcel puts down: -1 yields a null payload and
    // nothing further is read.
    bookingsData$$0 = parcel$$2.readInt() == -1 ? null : readBusBookingsData(parcel$$2);
  }

  public BusBookingsData$$Parcelable(BusBookingsData bookingsData$$2) {
    bookingsData$$0 = bookingsData$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (bookingsData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBusBookingsData(bookingsData$$0, parcel$$0, flags);
    }
  }

  private BusBookingsData readBusBookingsData(Parcel parcel$$2) {
    BusBookingsData bookingsData$$1 = new BusBookingsData();
    // Field order here (data, then errorFlag, then errorMsg) must match writeBusBookingsData;
    // swapping any pair would misread every later value.
    bookingsData$$1.data = parcel$$2.readInt() == -1 ? null : readData(parcel$$2);
    // Booleans travel as ints, 1 for true and 0 for false; any value other than 1 reads as false.
    bookingsData$$1.errorFlag = parcel$$2.readInt() == 1;
    bookingsData$$1.errorMsg = parcel$$2.readString();
    return bookingsData$$1;
  }

  private Data readData(Parcel parcel$$2) {
    Data data$$1 = new Data();
    int int$$0 = parcel$$2.readInt();
    // A negative count means the list was null when written, so the field stays null rather than
    // becoming empty, and a count of 0 gives an empty list. For example, the values 2, 1, <journey
    // fields>, -1 rebuild a two-element list whose second element is null.
    ArrayList<JourneyDetail> list$$0 = int$$0 < 0 ? null : new ArrayList<JourneyDetail>();
    if (list$$0 != null) {
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        JourneyDetail journeyDetail$$0 = parcel$$2.readInt() == -1 ? null : readJourneyDetail(parcel$$2);
        list$$0.add(journeyDetail$$0);
      }
    }
    // The lists are read as cancelled, completed, upcoming, which is the order writeData uses and
    // not the order Data declares them; only the pairing between reader and writer matters.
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
   * Reads the eight journey fields in writeJourneyDetail's order. doj is a long and
   * isPartiallyCancelled an int, so their read calls must keep matching types or the Parcel
   * position drifts.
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

  private void writeBusBookingsData(BusBookingsData bookingsData$$3, Parcel parcel$$2, int flags$$0) {
    if (bookingsData$$3.data == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeData(bookingsData$$3.data, parcel$$2, flags$$0);
    }
    // errorFlag and errorMsg are written even when data is null, so the reader always consumes
    // them after the data marker and any Data contents.
    parcel$$2.writeInt(bookingsData$$3.errorFlag ? 1 : 0);
    parcel$$2.writeString(bookingsData$$3.errorMsg);
  }

  private void writeData(Data data$$3, Parcel parcel$$2, int flags$$0) {
    if (data$$3.cancelled == null) {
      parcel$$2.writeInt(-1);
    } else {
      // The size doubles as the null marker: -1 for a null list, otherwise the element count
      // followed by one marker-and-fields block per element.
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

  @Override public int describeContents() {
    return 0;
  }

  @Override public BusBookingsData getParcel() {
    return bookingsData$$0;
  }

  public static final class Creator implements Parcelable.Creator<BusBookingsData$$Parcelable> {
    @Override public BusBookingsData$$Parcelable createFromParcel(Parcel parcel) {
      return new BusBookingsData$$Parcelable(parcel);
    }

    @Override public BusBookingsData$$Parcelable[] newArray(int size) {
      return new BusBookingsData$$Parcelable[size];
    }
  }
}
