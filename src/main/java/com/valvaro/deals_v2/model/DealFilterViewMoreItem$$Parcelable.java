/*
 * Wraps one DealFilterViewMoreItem so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes a presence marker and then calls writeDealFilterViewMoreItem, which writes
 * the attribute list through writeDealFilterAttribute and then the text and title strings. The
 * Parcel constructor reverses this through readDealFilterViewMoreItem and readDealFilterAttribute.
 * A Parcel carries no field names, so every read must consume values in exactly the order the
 * matching write produced them, or each later value shifts. Android rebuilds the wrapper through
 * CREATOR, and getParcel returns the model.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class DealFilterViewMoreItem$$Parcelable
    implements Parcelable, ParcelWrapper<DealFilterViewMoreItem> {

  /**
   * The wrapped model; null is allowed and is encoded as a single -1 with nothing after it.
   */
  private DealFilterViewMoreItem dealFilterViewMoreItem$$0;

  /**
   * Rebuilds from a parcel produced by writeToParcel: the first int is the marker, where -1 means
   * the item was null and any other value means its fields follow.
   */
  public DealFilterViewMoreItem$$Parcelable(Parcel parcel$$2) {
    dealFilterViewMoreItem$$0 = parcel$$2.readInt() == -1 ? null : readDealFilterViewMoreItem(parcel$$2);
  }

  /**
   * Wraps an existing item for writing; the reference is stored as given, so changes made to the
   * item before writeToParcel show up in the output.
   */
  public DealFilterViewMoreItem$$Parcelable(DealFilterViewMoreItem dealFilterViewMoreItem$$2) {
    dealFilterViewMoreItem$$0 = dealFilterViewMoreItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (dealFilterViewMoreItem$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeDealFilterViewMoreItem(dealFilterViewMoreItem$$0, parcel$$0, flags);
    }
  }

  /**
   * Reads one attribute in the order writeDealFilterAttribute writes it: the quick-filter flag,
   * count and isSelected each as a marker plus value, then text and value.
   */
  private DealFilterAttribute readDealFilterAttribute(Parcel parcel$$1) {
    DealFilterAttribute dealFilterAttribute$$0 = new DealFilterAttribute();
    // Any int other than 1 reads as false.
    dealFilterAttribute$$0.isQuickFilterAttribute = parcel$$1.readInt() == 1;
    // The first readInt is the presence marker and the second is the value; a null count was
    // written as -1 alone, so it consumes one int, while a present count consumes two.
    dealFilterAttribute$$0.count = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt();
    dealFilterAttribute$$0.isSelected = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
    dealFilterAttribute$$0.text = parcel$$1.readString();
    dealFilterAttribute$$0.value = parcel$$1.readString();
    return dealFilterAttribute$$0;
  }

  /**
   * Reads the list length first: a negative length means a null list, otherwise that many
   * elements, each with its own marker. Example: length 2 with markers 1 and -1 gives a
   * two-element list whose second element is null.
   */
  private DealFilterViewMoreItem readDealFilterViewMoreItem(Parcel parcel$$2) {
    DealFilterViewMoreItem dealFilterViewMoreItem$$1 = new DealFilterViewMoreItem();
    int int$$0 = parcel$$2.readInt();
    java.util.ArrayList<DealFilterAttribute> arrayList$$0;
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<DealFilterAttribute>();
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        DealFilterAttribute dealFilterAttribute$$1;
        dealFilterAttribute$$1 = parcel$$2.readInt() == -1 ? null : readDealFilterAttribute(parcel$$2);
        arrayList$$0.add(dealFilterAttribute$$1);
      }
    }
    dealFilterViewMoreItem$$1.invisibleFilterAttr = arrayList$$0;
    // text is read before title, matching the write order in writeDealFilterViewMoreItem.
    dealFilterViewMoreItem$$1.text = parcel$$2.readString();
    dealFilterViewMoreItem$$1.title = parcel$$2.readString();
    return dealFilterViewMoreItem$$1;
  }

  /**
   * Example: isQuickFilterAttribute true, count null, isSelected false, text "a", value "b" writes
   * the ints 1, -1, 1, 0 and then the strings "a" and "b".
   */
  private void writeDealFilterAttribute(DealFilterAttribute dealFilterAttribute$$2,
      Parcel parcel$$3, int flags$$1) {
    parcel$$3.writeInt(dealFilterAttribute$$2.isQuickFilterAttribute ? 1 : 0);
    if (dealFilterAttribute$$2.count == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      parcel$$3.writeInt(dealFilterAttribute$$2.count);
    }
    if (dealFilterAttribute$$2.isSelected == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      parcel$$3.writeInt(dealFilterAttribute$$2.isSelected ? 1 : 0);
    }
    parcel$$3.writeString(dealFilterAttribute$$2.text);
    parcel$$3.writeString(dealFilterAttribute$$2.value);
  }

  private void writeDealFilterViewMoreItem(DealFilterViewMoreItem dealFilterViewMoreItem$$3,
      Parcel parcel$$4, int flags$$2) {
    // A null list is written as -1 and an empty list as 0, so the reader can tell the two apart.
    if (dealFilterViewMoreItem$$3.invisibleFilterAttr == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(dealFilterViewMoreItem$$3.invisibleFilterAttr.size());
      for (DealFilterAttribute dealFilterAttribute$$3 : dealFilterViewMoreItem$$3.invisibleFilterAttr) {
        if (dealFilterAttribute$$3 == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writeDealFilterAttribute(dealFilterAttribute$$3, parcel$$4, flags$$2);
        }
      }
    }
    parcel$$4.writeString(dealFilterViewMoreItem$$3.text);
    parcel$$4.writeString(dealFilterViewMoreItem$$3.title);
  }

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DealFilterViewMoreItem getParcel() {
    return dealFilterViewMoreItem$$0;
  }

  /**
   * Android looks up this static field named CREATOR to unmarshal the wrapper; createFromParcel
   * delegates to the Parcel constructor, and newArray only allocates.
   */
  public static final Parcelable.Creator<DealFilterViewMoreItem$$Parcelable> CREATOR = new Creator<DealFilterViewMoreItem$$Parcelable>() {
    public DealFilterViewMoreItem$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new DealFilterViewMoreItem$$Parcelable(parcel$$5);
    }

    public DealFilterViewMoreItem$$Parcelable[] newArray(int size) {
      return new DealFilterViewMoreItem$$Parcelable[size];
    }
  };
}
