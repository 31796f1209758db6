/*
 * Wraps one DealGenericList so it can be written to and rebuilt from an Android Parcel, covering
 * the whole object graph below it: deal cards with prices and banners, filters with attributes,
 * sorting with sort attributes, banners and the no-offers block. writeToParcel calls
 * writeDealGenericList, which writes the fields in a fixed order and calls a write method for each
 * nested type. The Parcel constructor walks the same order through the matching read methods.
 * Nullable objects and boxed values carry a -1/1 marker, and arrays and lists carry their length
 * or -1. Reads and writes must stay in step field by field.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class DealGenericList$$Parcelable implements Parcelable, ParcelWrapper<DealGenericList> {

  /**
   * The wrapped model; null is encoded as a single -1.
   */
  private DealGenericList dealGenericList$$0;

  /**
   * Reads the top-level marker: -1 yields a null list, and any other value means
   * readDealGenericList follows.
   */
  public DealGenericList$$Parcelable(Parcel parcel$$11) {
    dealGenericList$$0 = parcel$$11.readInt() == -1 ? null : readDealGenericList(parcel$$11);
  }

  /**
   * Stores the given list by reference for a later writeToParcel.
   */
  public DealGenericList$$Parcelable(DealGenericList dealGenericList$$11) {
    dealGenericList$$0 = dealGenericList$$11;
  }

  /**
   * Writes the marker and then the whole graph depth-first, with each nested object written inline
   * at its field's position.
   */
  @Override
  public void writeToParcel(Parcel parcel$$9, int flags) {
    if (dealGenericList$$0 == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeDealGenericList(dealGenericList$$0, parcel$$9, flags);
    }
  }

  /**
   * Mirrors writeDealSortAttribute: icon, then isSelected as a marker plus value, then text, value
   * and order.
   */
  private DealSortAttribute readDealSortAttribute(Parcel parcel$$10) {
    DealSortAttribute dealSortAttribute$$0 = new DealSortAttribute();
    dealSortAttribute$$0.icon = parcel$$10.readString();
    // A present isSelected takes two ints (1, then 1 or 0); a null one takes only -1.
    dealSortAttribute$$0.isSelected = parcel$$10.readInt() < 0 ? null : parcel$$10.readInt() == 1;
    dealSortAttribute$$0.text = parcel$$10.readString();
    dealSortAttribute$$0.value = parcel$$10.readString();
    dealSortAttribute$$0.order = parcel$$10.readString();
    return dealSortAttribute$$0;
  }

  /**
   * Reads the sort attribute count or -1, then each element behind its own marker, and finally the
   * title.
   */
  private DealSortWrapper readDealSortWrapper(Parcel parcel$$11) {
    DealSortWrapper dealSortWrapper$$0 = new DealSortWrapper();
    int int$$0 = parcel$$11.readInt();
    java.util.ArrayList<DealSortAttribute> arrayList$$0;
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<DealSortAttribute>();
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        DealSortAttribute dealSortAttribute$$1;
        dealSortAttribute$$1 = parcel$$11.readInt() == -1 ? null : readDealSortAttribute(parcel$$11);
        arrayList$$0.add(dealSortAttribute$$1);
      }
    }
    dealSortWrapper$$0.sortingAttr = arrayList$$0;
    dealSortWrapper$$0.title = parcel$$11.readString();
    return dealSortWrapper$$0;
  }

  /**
   * The five strings need no markers, because Parcel.writeString accepts null and readString
   * returns it.
   */
  private DealNoOffersPurchased readDealNoOffersPurchased(Parcel parcel$$12) {
    DealNoOffersPurchased dealNoOffersPurchased$$0 = new DealNoOffersPurchased();
    dealNoOffersPurchased$$0.buttonText = parcel$$12.readString();
    dealNoOffersPurchased$$0.subTitle = parcel$$12.readString();
    dealNoOffersPurchased$$0.link = parcel$$12.readString();
    dealNoOffersPurchased$$0.title = parcel$$12.readString();
    dealNoOffersPurchased$$0.couponCode = parcel$$12.readString();
    return dealNoOffersPurchased$$0;
  }

  /**
   * The field order here must match writeDealGenericList exactly: furtherLink, offset, data,
   * count, title, dealType, filter, noOffersPurchased, microBanners, segmentKey, sorting,
   * layoutType, leadingCategory, isLocationValid.
   */
  private DealGenericList readDealGenericList(Parcel parcel$$13) {
    DealGenericList dealGenericList$$1 = new DealGenericList();
    dealGenericList$$1.furtherLink = parcel$$13.readString();
    // offset is a primitive int, so it is read directly with no marker.
    dealGenericList$$1.offset = parcel$$13.readInt();
    int int$$0 = parcel$$13.readInt();
    com.valvaro.deals_v2.model.DealCardData[] dealCardData$$0;
    if (int$$0 < 0) {
      dealCardData$$0 = null;
    } else {
      // The array is sized exactly to the written length and filled by index, so null elements
      // keep their slots.
      dealCardData$$0 = new com.valvaro.deals_v2.model.DealCardData[int$$0];
      for (int $i$$1 = 0; $i$$1 < int$$0; $i$$1++) {
        DealCardData dealCardData$$1;
        dealCardData$$1 = parcel$$13.readInt() == -1 ? null : readDealCardData(parcel$$13);
        dealCardData$$0[$i$$1] = dealCardData$$1;
      }
    }
    dealGenericList$$1.data = dealCardData$$0;
    // count takes two reads when present (marker, value) and one when null.
    dealGenericList$$1.count = parcel$$13.readInt() < 0 ? null : parcel$$13.readInt();
    dealGenericList$$1.title = parcel$$13.readString();
    dealGenericList$$1.dealType = parcel$$13.readString();
    int int$$1 = parcel$$13.readInt();
    java.util.ArrayList<DealFilter> arrayList$$0;
    if (int$$1 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<DealFilter>();
      for (int $i$$2 = 0; $i$$2 < int$$1; $i$$2++) {
        DealFilter dealFilter$$0;
        dealFilter$$0 = parcel$$13.readInt() == -1 ? null : readDealFilter(parcel$$13);
        arrayList$$0.add(dealFilter$$0);
      }
    }
    dealGenericList$$1.filter = arrayList$$0;
    // Unlike lists, a single nested object is preceded only by 1 or -1.
    dealGenericList$$1.noOffersPurchased = parcel$$13.readInt() == -1 ? null : readDealNoOffersPurchased(parcel$$13);
    int int$$2 = parcel$$13.readInt();
    com.valvaro.deals_v2.model.Banners[] banners$$0;
    if (int$$2 < 0) {
      banners$$0 = null;
    } else {
      banners$$0 = new com.valvaro.deals_v2.model.Banners[int$$2];
      for (int $i$$3 = 0; $i$$3 < int$$2; $i$$3++) {
        Banners banners$$1;
        banners$$1 = parcel$$13.readInt() == -1 ? null : readBanners(parcel$$13);
        banners$$0[$i$$3] = banners$$1;
      }
    }
    dealGenericList$$1.microBanners = banners$$0;
    dealGenericList$$1.segmentKey = parcel$$13.readString();
    // sorting is a nested object that carries its own list and title.
    dealGenericList$$1.sorting = parcel$$13.readInt() == -1 ? null : readDealSortWrapper(parcel$$13);
    dealGenericList$$1.layoutType = parcel$$13.readInt() < 0 ? null : parcel$$13.readInt();
    dealGenericList$$1.leadingCategory = parcel$$13.readString();
    // The marker comes first; then 1 gives true and any other value gives false.
    dealGenericList$$1.isLocationValid = parcel$$13.readInt() < 0 ? null : parcel$$13.readInt() == 1;
    // parentOfferId is never read, so a list rebuilt from a parcel has it null.
    return dealGenericList$$1;
  }

  /**
   * Mirrors writeDealCardData: strings and the primitive type have no marker; bought, dealPrice
   * and id are marker-guarded, and microBanners carries a length.
   */
  private DealCardData readDealCardData(Parcel parcel$$14) {
    DealCardData dealCardData$$1 = new DealCardData();
    dealCardData$$1.distance = parcel$$14.readString();
    dealCardData$$1.bought = parcel$$14.readInt() < 0 ? null : parcel$$14.readInt();
    dealCardData$$1.rating = parcel$$14.readString();
    dealCardData$$1.store = parcel$$14.readString();
    dealCardData$$1.dealPrice = parcel$$14.readInt() == -1 ? null : readDealPrice(parcel$$14);
    dealCardData$$1.title = parcel$$14.readString();
    // type is a primitive int, so it is a single int with no marker.
    dealCardData$$1.type = parcel$$14.readInt();
    dealCardData$$1.moreOffersText = parcel$$14.readString();
    dealCardData$$1.imageLink = parcel$$14.readString();
    dealCardData$$1.cta = parcel$$14.readString();
    dealCardData$$1.offerLink = parcel$$14.readString();
    int int$$3 = parcel$$14.readInt();
    com.valvaro.deals_v2.model.Banners[] banners$$2;
    if (int$$3 < 0) {
      banners$$2 = null;
    } else {
      banners$$2 = new com.valvaro.deals_v2.model.Banners[int$$3];
      for (int $i$$4 = 0; $i$$4 < int$$3; $i$$4++) {
        Banners banners$$3;
        banners$$3 = parcel$$14.readInt() == -1 ? null : readBanners(parcel$$14);
        banners$$2[$i$$4] = banners$$3;
      }
    }
    dealCardData$$1.microBanners = banners$$2;
    dealCardData$$1.id = parcel$$14.readInt() < 0 ? null : parcel$$14.readInt();
    // isExpired is a primitive boolean stored as one int, 1 or 0, with no marker.
    dealCardData$$1.isExpired = parcel$$14.readInt() == 1;
    return dealCardData$$1;
  }

  /**
   * Three price strings in the order actual, save, selling.
   */
  private DealPrice readDealPrice(Parcel parcel$$15) {
    DealPrice dealPrice$$0 = new DealPrice();
    dealPrice$$0.actual = parcel$$15.readString();
    dealPrice$$0.save = parcel$$15.readString();
    dealPrice$$0.selling = parcel$$15.readString();
    return dealPrice$$0;
  }

  /**
   * imageUrl and link are strings, and type is a plain int.
   */
  private Banners readBanners(Parcel parcel$$16) {
    Banners banners$$4 = new com.valvaro.deals_v2.model.Banners();
    banners$$4.imageUrl = parcel$$16.readString();
    banners$$4.link = parcel$$16.readString();
    banners$$4.type = parcel$$16.readInt();
    return banners$$4;
  }

  /**
   * Uses the same layout as the attribute reader in DealFilterViewMoreItem$$Parcelable: the
   * quick-filter flag, count and isSelected with markers, then text and value.
   */
  private DealFilterAttribute readDealFilterAttribute(Parcel parcel$$17) {
    DealFilterAttribute dealFilterAttribute$$1 = new DealFilterAttribute();
    dealFilterAttribute$$1.isQuickFilterAttribute = parcel$$17.readInt() == 1;
    dealFilterAttribute$$1.count = parcel$$17.readInt() < 0 ? null : parcel$$17.readInt();
    dealFilterAttribute$$1.isSelected = parcel$$17.readInt() < 0 ? null : parcel$$17.readInt() == 1;
    dealFilterAttribute$$1.text = parcel$$17.readString();
    dealFilterAttribute$$1.value = parcel$$17.readString();
    return dealFilterAttribute$$1;
  }

  /**
   * showCount is a primitive int with no marker, while the three boxed Integer fields that follow
   * each carry a marker.
   */
  private DealFilter readDealFilter(Parcel parcel$$18) {
    DealFilter dealFilter$$1 = new DealFilter();
    dealFilter$$1.viewMoreText = parcel$$18.readString();
    dealFilter$$1.showCount = parcel$$18.readInt();
    dealFilter$$1.isNoneValued = parcel$$18.readInt() < 0 ? null : parcel$$18.readInt();
    dealFilter$$1.oldFilterRequired = parcel$$18.readInt() < 0 ? null : parcel$$18.readInt();
    dealFilter$$1.isMultiValued = parcel$$18.readInt() < 0 ? null : parcel$$18.readInt();
    dealFilter$$1.title = parcel$$18.readString();
    dealFilter$$1.type = parcel$$18.readString();
    // filterAttr is the attribute count or -1, followed by each element with its own marker.
    int int$$4 = parcel$$18.readInt();
    java.util.ArrayList<DealFilterAttribute> arrayList$$1;
    if (int$$4 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<DealFilterAttribute>();
      for (int $i$$5 = 0; $i$$5 < int$$4; $i$$5++) {
        DealFilterAttribute dealFilterAttribute$$2;
        dealFilterAttribute$$2 = parcel$$18.readInt() == -1 ? null : readDealFilterAttribute(parcel$$18);
        arrayList$$1.add(dealFilterAttribute$$2);
      }
    }
    dealFilter$$1.filterAttr = arrayList$$1;
    // key is the last value of a filter, so the next filter's marker follows it immediately.
    dealFilter$$1.key = parcel$$18.readString();
    return dealFilter$$1;
  }

  /**
   * Example: isSelected true writes 1, 1; false writes 1, 0; null writes -1 alone.
   */
  private void writeDealSortAttribute(DealSortAttribute dealSortAttribute$$2, Parcel parcel$$19, int flags$$1) {
    parcel$$19.writeString(dealSortAttribute$$2.icon);
    if (dealSortAttribute$$2.isSelected == null) {
      parcel$$19.writeInt(-1);
    } else {
      parcel$$19.writeInt(1);
      parcel$$19.writeInt(dealSortAttribute$$2.isSelected ? 1 : 0);
    }
    parcel$$19.writeString(dealSortAttribute$$2.text);
    parcel$$19.writeString(dealSortAttribute$$2.value);
    parcel$$19.writeString(dealSortAttribute$$2.order);
  }

  private void writeDealSortWrapper(DealSortWrapper dealSortWrapper$$1, Parcel parcel$$20, int flags$$2) {
    // A null list is written as -1 and an empty list as 0, which keeps null and empty distinct
    // after a round trip.
    if (dealSortWrapper$$1.sortingAttr == null) {
      parcel$$20.writeInt(-1);
    } else {
      parcel$$20.writeInt(dealSortWrapper$$1.sortingAttr.size());
      for (DealSortAttribute dealSortAttribute$$3 : dealSortWrapper$$1.sortingAttr) {
        if (dealSortAttribute$$3 == null) {
          parcel$$20.writeInt(-1);
        } else {
          parcel$$20.writeInt(1);
          writeDealSortAttribute(dealSortAttribute$$3, parcel$$20, flags$$2);
        }
      }
    }
    parcel$$20.writeString(dealSortWrapper$$1.title);
  }

  /**
   * Strings only, in the order readDealNoOffersPurchased consumes them.
   */
  private void writeDealNoOffersPurchased(DealNoOffersPurchased dealNoOffersPurchased$$1, Parcel parcel$$21, int flags$$3) {
    parcel$$21.writeString(dealNoOffersPurchased$$1.buttonText);
    parcel$$21.writeString(dealNoOffersPurchased$$1.subTitle);
    parcel$$21.writeString(dealNoOffersPurchased$$1.link);
    parcel$$21.writeString(dealNoOffersPurchased$$1.title);
    parcel$$21.writeString(dealNoOffersPurchased$$1.couponCode);
  }

  /**
   * Example of the start of the layout: furtherLink, then offset, then a data array of two cards
   * with a null second element writes 2, 1, the first card's fields, -1. Every later field follows
   * in the same fixed order; parentOfferId is not written.
   */
  private void writeDealGenericList(DealGenericList dealGenericList$$2, Parcel parcel$$22, int flags$$4) {
    parcel$$22.writeString(dealGenericList$$2.furtherLink);
    parcel$$22.writeInt(dealGenericList$$2.offset);
    if (dealGenericList$$2.data == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(dealGenericList$$2.data.length);
      for (DealCardData dealCardData$$2 : dealGenericList$$2.data) {
        if (dealCardData$$2 == null) {
          parcel$$22.writeInt(-1);
        } else {
          parcel$$22.writeInt(1);
          writeDealCardData(dealCardData$$2, parcel$$22, flags$$4);
        }
      }
    }
    // count is null-guarded, while offset is primitive and written directly.
    if (dealGenericList$$2.count == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      parcel$$22.writeInt(dealGenericList$$2.count);
    }
    parcel$$22.writeString(dealGenericList$$2.title);
    parcel$$22.writeString(dealGenericList$$2.dealType);
    if (dealGenericList$$2.filter == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(dealGenericList$$2.filter.size());
      for (DealFilter dealFilter$$2 : dealGenericList$$2.filter) {
        if (dealFilter$$2 == null) {
          parcel$$22.writeInt(-1);
        } else {
          parcel$$22.writeInt(1);
          writeDealFilter(dealFilter$$2, parcel$$22, flags$$4);
        }
      }
    }
    // A nested object gets a 1 or -1 marker, and its fields are inline only when it is present.
    if (dealGenericList$$2.noOffersPurchased == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      writeDealNoOffersPurchased(dealGenericList$$2.noOffersPurchased, parcel$$22, flags$$4);
    }
    // microBanners is an array, so its length is written rather than a list size.
    if (dealGenericList$$2.microBanners == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(dealGenericList$$2.microBanners.length);
      for (Banners banners$$5 : dealGenericList$$2.microBanners) {
        if (banners$$5 == null) {
          parcel$$22.writeInt(-1);
        } else {
          parcel$$22.writeInt(1);
          writeBanners(banners$$5, parcel$$22, flags$$4);
        }
      }
    }
    parcel$$22.writeString(dealGenericList$$2.segmentKey);
    // sorting is written through writeDealSortWrapper, which adds its own list length and title.
    if (dealGenericList$$2.sorting == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      writeDealSortWrapper(dealGenericList$$2.sorting, parcel$$22, flags$$4);
    }
    if (dealGenericList$$2.layoutType == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      parcel$$22.writeInt(dealGenericList$$2.layoutType);
    }
    parcel$$22.writeString(dealGenericList$$2.leadingCategory);
    // Three encodings: true writes 1, 1; false writes 1, 0; null writes -1.
    if (dealGenericList$$2.isLocationValid == null) {
      parcel$$22.writeInt(-1);
    } else {
      parcel$$22.writeInt(1);
      parcel$$22.writeInt(dealGenericList$$2.isLocationValid ? 1 : 0);
    }
  }

  /**
   * Three strings in the order readDealPrice reads them.
   */
  private void writeDealPrice(DealPrice dealPrice$$1, Parcel parcel$$23, int flags$$5) {
    parcel$$23.writeString(dealPrice$$1.actual);
    parcel$$23.writeString(dealPrice$$1.save);
    parcel$$23.writeString(dealPrice$$1.selling);
  }

  /**
   * type is a primitive int with no marker.
   */
  private void writeBanners(Banners banners$$6, Parcel parcel$$24, int flags$$6) {
    parcel$$24.writeString(banners$$6.imageUrl);
    parcel$$24.writeString(banners$$6.link);
    parcel$$24.writeInt(banners$$6.type);
  }

  /**
   * Same layout as in DealFilterViewMoreItem$$Parcelable, so the two wrappers agree on attribute
   * format.
   */
  private void writeDealFilterAttribute(DealFilterAttribute dealFilterAttribute$$3, Parcel parcel$$25, int flags$$7) {
    parcel$$25.writeInt(dealFilterAttribute$$3.isQuickFilterAttribute ? 1 : 0);
    if (dealFilterAttribute$$3.count == null) {
      parcel$$25.writeInt(-1);
    } else {
      parcel$$25.writeInt(1);
      parcel$$25.writeInt(dealFilterAttribute$$3.count);
    }
    if (dealFilterAttribute$$3.isSelected == null) {
      parcel$$25.writeInt(-1);
    } else {
      parcel$$25.writeInt(1);
      parcel$$25.writeInt(dealFilterAttribute$$3.isSelected ? 1 : 0);
    }
    parcel$$25.writeString(dealFilterAttribute$$3.text);
    parcel$$25.writeString(dealFilterAttribute$$3.value);
  }

  /**
   * Field order must match readDealCardData; dealPrice and microBanners are written inline between
   * the card's scalar fields.
   */
  private void writeDealCardData(DealCardData dealCardData$$3, Parcel parcel$$26, int flags$$8) {
    parcel$$26.writeString(dealCardData$$3.distance);
    if (dealCardData$$3.bought == null) {
      parcel$$26.writeInt(-1);
    } else {
      parcel$$26.writeInt(1);
      parcel$$26.writeInt(dealCardData$$3.bought);
    }
    parcel$$26.writeString(dealCardData$$3.rating);
    parcel$$26.writeString(dealCardData$$3.store);
    if (dealCardData$$3.dealPrice == null) {
      parcel$$26.writeInt(-1);
    } else {
      parcel$$26.writeInt(1);
      writeDealPrice(dealCardData$$3.dealPrice, parcel$$26, flags$$8);
    }
    parcel$$26.writeString(dealCardData$$3.title);
    parcel$$26.writeInt(dealCardData$$3.type);
    parcel$$26.writeString(dealCardData$$3.moreOffersText);
    parcel$$26.writeString(dealCardData$$3.imageLink);
    parcel$$26.writeString(dealCardData$$3.cta);
    parcel$$26.writeString(dealCardData$$3.offerLink);
    if (dealCardData$$3.microBanners == null) {
      parcel$$26.writeInt(-1);
    } else {
      parcel$$26.writeInt(dealCardData$$3.microBanners.length);
      for (Banners banners$$7 : dealCardData$$3.microBanners) {
        if (banners$$7 == null) {
          parcel$$26.writeInt(-1);
        } else {
          parcel$$26.writeInt(1);
          writeBanners(banners$$7, parcel$$26, flags$$8);
        }
      }
    }
    if (dealCardData$$3.id == null) {
      parcel$$26.writeInt(-1);
    } else {
      parcel$$26.writeInt(1);
      parcel$$26.writeInt(dealCardData$$3.id);
    }
    // isExpired is written as 1 or 0 with no null marker, since it is a primitive.
    parcel$$26.writeInt(dealCardData$$3.isExpired ? 1 : 0);
  }

  /**
   * Writes viewMoreText, showCount, three marker-guarded Integers, title, type, the attribute list
   * and key, in the order readDealFilter reads them.
   */
  private void writeDealFilter(DealFilter dealFilter$$3, Parcel parcel$$27, int flags$$9) {
    parcel$$27.writeString(dealFilter$$3.viewMoreText);
    parcel$$27.writeInt(dealFilter$$3.showCount);
    if (dealFilter$$3.isNoneValued == null) {
      parcel$$27.writeInt(-1);
    } else {
      parcel$$27.writeInt(1);
      parcel$$27.writeInt(dealFilter$$3.isNoneValued);
    }
    if (dealFilter$$3.oldFilterRequired == null) {
      parcel$$27.writeInt(-1);
    } else {
      parcel$$27.writeInt(1);
      parcel$$27.writeInt(dealFilter$$3.oldFilterRequired);
    }
    if (dealFilter$$3.isMultiValued == null) {
      parcel$$27.writeInt(-1);
    } else {
      parcel$$27.writeInt(1);
      parcel$$27.writeInt(dealFilter$$3.isMultiValued);
    }
    parcel$$27.writeString(dealFilter$$3.title);
    parcel$$27.writeString(dealFilter$$3.type);
    if (dealFilter$$3.filterAttr == null) {
      parcel$$27.writeInt(-1);
    } else {
      parcel$$27.writeInt(dealFilter$$3.filterAttr.size());
      for (DealFilterAttribute dealFilterAttribute$$4 : dealFilter$$3.filterAttr) {
        if (dealFilterAttribute$$4 == null) {
          parcel$$27.writeInt(-1);
        } else {
          parcel$$27.writeInt(1);
          writeDealFilterAttribute(dealFilterAttribute$$4, parcel$$27, flags$$9);
        }
      }
    }
    // key is written last to match readDealFilter.
    parcel$$27.writeString(dealFilter$$3.key);
  }

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped list, which is null when the top-level marker read was -1.
   */
  @Override
  public DealGenericList getParcel() {
    return dealGenericList$$0;
  }

  /**
   * Android looks up this static CREATOR to unmarshal the wrapper; createFromParcel delegates to
   * the Parcel constructor.
   */
  public static final Parcelable.Creator<DealGenericList$$Parcelable> CREATOR = new Creator<DealGenericList$$Parcelable>() {
    public DealGenericList$$Parcelable createFromParcel(Parcel parcel$$28) {
      return new DealGenericList$$Parcelable(parcel$$28);
    }

    public DealGenericList$$Parcelable[] newArray(int size) {
      return new DealGenericList$$Parcelable[size];
    }
  };
}
