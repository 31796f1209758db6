/*
 * Flattens a whole CabData tree into an Android Parcel and rebuilds it from one, so the object can
 * move as a Parcelable and be unwrapped through Parceler's ParcelWrapper.getParcel. Writing starts
 * in writeToParcel, which emits a presence marker and hands off to writeCabData, then writeData,
 * then one small writer per nested type. Reading runs the same path backwards, from the Parcel
 * constructor through readCabData, readData and the matching readers. The two sides share no state
 * beyond the wrapped cabData field and agree only by position, so every read must consume exactly
 * the sequence of ints, longs and strings that the matching write produced.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class CabData$$Parcelable implements Parcelable, ParcelWrapper<CabData> {

  /**
   * Android looks up this static field by name when it unmarshals a Parcelable, so it must stay
   * public, static and named exactly CREATOR.
   */
  public static final CabData$$Parcelable.CabDataCreator CREATOR = new CabData$$Parcelable.CabDataCreator();
  /**
   * The wrapped root object. It may be null, which is written as a single -1 marker and read back
   * as null.
   */
  private CabData cabData;

  /**
   * The parcel must be positioned at the marker int that writeToParcel wrote. A -1 there means the
   * whole CabData was null, and any other value means a full record follows.
   */
  public CabData$$Parcelable(Parcel parcel) {
    CabData result;
    if(parcel.readInt() == -1) {
      result = null;
    } else {
      result = this.readCabData(parcel);
    }

    this.cabData = result;
  }

  /**
   * Only the reference is stored, so whatever cabData holds when writeToParcel later runs is what
   * gets written.
   */
  public CabData$$Parcelable(CabData cabData) {
    this.cabData = cabData;
  }

  /**
   * The 1 or -1 marker comes before the body so the reading constructor can tell a null root from
   * a populated one.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if(this.cabData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeCabData(this.cabData, parcel, flags);
    }

  }

  /**
   * The data block comes first and the type string second, matching writeCabData. Swapping them
   * would read the type string where the data marker sits and shift every later value.
   */
  private CabData readCabData(Parcel parcel) {
    CabData cabData = new CabData();
    CabData.Data data;
    if(parcel.readInt() == -1) {
      data = null;
    } else {
      data = this.readData(parcel);
    }

    cabData.data = data;
    cabData.type = parcel.readString();
    return cabData;
  }

  /**
   * Reads the Data fields in the fixed wire order produced by writeData, which is not the
   * declaration order in CabData.Data. A field added to Data must be inserted at the same position
   * in both methods, and likewise in CabData$Data$$Parcelable, which uses the same layout.
   */
  private CabData.Data readData(Parcel parcel) {
    CabData.Data data = new CabData.Data();
    data.serviceType = parcel.readString();
    CabData.Surcharge surcharge;
    // Nested objects use -1 for null and 1 for present, and only the exact value -1 is treated as
    // null here.
    if(parcel.readInt() == -1) {
      surcharge = null;
    } else {
      surcharge = this.readSurcharge(parcel);
    }

    data.surcharge = surcharge;
    data.distanceUnit = parcel.readString();
    // Booleans travel as ints. Only 1 reads back as true, so any other stored value becomes false.
    data.authenticated = parcel.readInt() == 1;
    data.cityId = parcel.readString();
    data.type = parcel.readString();
    data.eta = parcel.readInt();
    data.costPerUnitTime = parcel.readString();
    CabData.Price price;
    if(parcel.readInt() == -1) {
      price = null;
    } else {
      price = this.readPrice(parcel);
    }

    data.price = price;
    data.offerSubText = parcel.readString();
    data.etaText = parcel.readString();
    data.peakPricingText = parcel.readString();
    data.isAbortAllowed = parcel.readInt();
    CabData.ConfirmationBanner confirmationBanner;
    if(parcel.readInt() == -1) {
      confirmationBanner = null;
    } else {
      confirmationBanner = this.readConfirmationBanner(parcel);
    }

    data.confirmationBanner = confirmationBanner;
    data.iconId = parcel.readInt();
    data.image = parcel.readString();
    data.lowPricingText = parcel.readString();
    data.productId = parcel.readString();
    Boolean destinationRequired;
    // A boxed value such as destinationRequired has a marker int before it, and any negative
    // marker means null. For example, TRUE is written as 1 then 1, while null is a lone -1, and
    // reading that lone -1 skips the second readInt entirely.
    if(parcel.readInt() < 0) {
      destinationRequired = null;
    } else {
      destinationRequired = Boolean.valueOf(parcel.readInt() == 1);
    }

    data.destinationRequired = destinationRequired;
    data.costPerUnitDistance = parcel.readString();
    Integer subsidiary;
    // The Integer uses the same two-int scheme: a subsidiary of 7 goes out as 1, 7 and comes back
    // as Integer 7, while a null writes only -1.
    if(parcel.readInt() < 0) {
      subsidiary = null;
    } else {
      subsidiary = Integer.valueOf(parcel.readInt());
    }

    data.subsidiary = subsidiary;
    data.inAppBooking = parcel.readInt() == 1;
    data.delayInSec = parcel.readInt();
    data.name = parcel.readString();
    data.isPaymentFlowEnabled = parcel.readInt();
    data.priceEstimate = parcel.readString();
    CabData.CabScanner cabScanner;
    if(parcel.readInt() == -1) {
      cabScanner = null;
    } else {
      cabScanner = this.readCabScanner(parcel);
    }

    data.cabScanner = cabScanner;
    Integer showRsd;
    if(parcel.readInt() < 0) {
      showRsd = null;
    } else {
      showRsd = Integer.valueOf(parcel.readInt());
    }

    data.showRsd = showRsd;
    CabData.BookLater bookLater;
    if(parcel.readInt() == -1) {
      bookLater = null;
    } else {
      bookLater = this.readBookLater(parcel);
    }

    data.bookLater = bookLater;
    data.externalCabId = parcel.readString();
    data.minimumFare = parcel.readString();
    data.offerText = parcel.readString();
    data.hasDefaultPaymentMethod = parcel.readInt() == 1;
    data.bookCtaText = parcel.readString();
    data.rsdCampaignId = parcel.readString();
    data.requestId = parcel.readString();
    data.share = parcel.readInt() == 1;
    data.cabId = parcel.readString();
    data.timeUnit = parcel.readString();
    data.isBookLaterEnabled = parcel.readInt();
    data.scannerInfoText = parcel.readString();
    data.fareUnit = parcel.readString();
    data.label = parcel.readString();
    data.bookingFlowType = parcel.readInt();
    data.fareId = parcel.readString();
    data.subName = parcel.readString();
    data.statusText = parcel.readString();
    // The list is prefixed by its size, with -1 for a null list. A size of 0 yields an empty
    // ArrayList rather than null.
    int size = parcel.readInt();
    ArrayList<CabData.PreviousCancelCharge> charges;
    if(size < 0) {
      charges = null;
    } else {
      charges = new ArrayList<>();

      // Each element carries its own presence marker, so null entries survive. For example,
      // [chargeA, null] arrives as 2, then 1 with two strings, then -1, and rebuilds as a
      // two-element list whose second slot is null.
      for(int i = 0; i < size; ++i) {
        CabData.PreviousCancelCharge previousCancelCharge;
        if(parcel.readInt() == -1) {
          previousCancelCharge = null;
        } else {
          previousCancelCharge = this.readPreviousCancelCharge(parcel);
        }

        charges.add(previousCancelCharge);
      }
    }

    // The list is always rebuilt as a fresh ArrayList, whatever List implementation was written.
    data.previousCancelCharges = charges;
    data.currencyCode = parcel.readString();
    Integer signupType;
    if(parcel.readInt() < 0) {
      signupType = null;
    } else {
      signupType = Integer.valueOf(parcel.readInt());
    }

    data.signupType = signupType;
    return data;
  }

  /**
   * Reads name, type and value in that order. This differs from the declaration order in Surcharge
   * but matches writeSurcharge.
   */
  private CabData.Surcharge readSurcharge(Parcel parcel) {
    CabData.Surcharge surcharge = new CabData.Surcharge();
    surcharge.name = parcel.readString();
    surcharge.type = parcel.readString();
    surcharge.value = parcel.readString();
    return surcharge;
  }

  private CabData.Price readPrice(Parcel parcel) {
    CabData.Price price = new CabData.Price();
    price.min = parcel.readString();
    price.max = parcel.readString();
    return price;
  }

  private CabData.ConfirmationBanner readConfirmationBanner(Parcel parcel) {
    CabData.ConfirmationBanner confirmationBanner = new CabData.ConfirmationBanner();
    confirmationBanner.iconId = parcel.readInt();
    confirmationBanner.reasonForAnalytics = parcel.readString();
    confirmationBanner.title = parcel.readString();
    return confirmationBanner;
  }

  /**
   * id is the only int among the scanner's fields and sits third in the stream, between subType
   * and type.
   */
  private CabData.CabScanner readCabScanner(Parcel parcel) {
    CabData.CabScanner cabScanner = new CabData.CabScanner();
    cabScanner.cancelPopupTitle = parcel.readString();
    cabScanner.subType = parcel.readString();
    cabScanner.id = parcel.readInt();
    cabScanner.type = parcel.readString();
    cabScanner.cancelPopupText = parcel.readString();
    return cabScanner;
  }

  /**
   * BookLater nests Time behind its own presence marker, so a BookLater with no time is restored
   * with time left null.
   */
  private CabData.BookLater readBookLater(Parcel parcel) {
    CabData.BookLater bookLater = new CabData.BookLater();
    bookLater.ctaText = parcel.readString();
    CabData.Time time;
    if(parcel.readInt() == -1) {
      time = null;
    } else {
      time = this.readTime(parcel);
    }

    bookLater.time = time;
    return bookLater;
  }

  /**
   * startTime and endTime are read as 64-bit longs, so they must stay written with writeLong to
   * keep the stream aligned.
   */
  private CabData.Time readTime(Parcel parcel) {
    CabData.Time time = new CabData.Time();
    time.timeSlotInMin = parcel.readInt();
    time.startTime = parcel.readLong();
    time.endTime = parcel.readLong();
    return time;
  }

  private CabData.PreviousCancelCharge readPreviousCancelCharge(Parcel parcel) {
    CabData.PreviousCancelCharge previousCancelCharge = new CabData.PreviousCancelCharge();
    previousCancelCharge.amount = parcel.readString();
    previousCancelCharge.bookingId = parcel.readString();
    return previousCancelCharge;
  }

  /**
   * Mirrors readCabData: the marker and Data body come first, then the type string. The type
   * string is written even when data is null.
   */
  private void writeCabData(CabData cabData, Parcel parcel, int flags) {
    if(cabData.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeData(cabData.data, parcel, flags);
    }

    parcel.writeString(cabData.type);
  }

  /**
   * Every field of Data is written, including primitives at their defaults, so the shape of the
   * record depends only on which nested objects, boxed values and list entries are null.
   */
  private void writeData(CabData.Data data, Parcel parcel, int flags) {
    parcel.writeString(data.serviceType);
    if(data.surcharge == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeSurcharge(data.surcharge, parcel, flags);
    }

    parcel.writeString(data.distanceUnit);
    parcel.writeInt(data.authenticated?1:0);
    parcel.writeString(data.cityId);
    parcel.writeString(data.type);
    parcel.writeInt(data.eta);
    parcel.writeString(data.costPerUnitTime);
    if(data.price == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writePrice(data.price, parcel, flags);
    }

    parcel.writeString(data.offerSubText);
    parcel.writeString(data.etaText);
    parcel.writeString(data.peakPricingText);
    parcel.writeInt(data.isAbortAllowed);
    if(data.confirmationBanner == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeConfirmationBanner(data.confirmationBanner, parcel, flags);
    }

    parcel.writeInt(data.iconId);
    parcel.writeString(data.image);
    parcel.writeString(data.lowPricingText);
    parcel.writeString(data.productId);
    // A present Boolean costs two ints: the 1 marker and then 1 or 0 for its value.
    if(data.destinationRequired == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(data.destinationRequired.booleanValue()?1:0);
    }

    parcel.writeString(data.costPerUnitDistance);
    if(data.subsidiary == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(data.subsidiary.intValue());
    }

    parcel.writeInt(data.inAppBooking?1:0);
    parcel.writeInt(data.delayInSec);
    parcel.writeString(data.name);
    parcel.writeInt(data.isPaymentFlowEnabled);
    parcel.writeString(data.priceEstimate);
    if(data.cabScanner == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeCabScanner(data.cabScanner, parcel, flags);
    }

    if(data.showRsd == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(data.showRsd.intValue());
    }

    if(data.bookLater == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBookLater(data.bookLater, parcel, flags);
    }

    parcel.writeString(data.externalCabId);
    parcel.writeString(data.minimumFare);
    parcel.writeString(data.offerText);
    parcel.writeInt(data.hasDefaultPaymentMethod?1:0);
    parcel.writeString(data.bookCtaText);
    parcel.writeString(data.rsdCampaignId);
    parcel.writeString(data.requestId);
    parcel.writeInt(data.share?1:0);
    parcel.writeString(data.cabId);
    parcel.writeString(data.timeUnit);
    parcel.writeInt(data.isBookLaterEnabled);
    parcel.writeString(data.scannerInfoText);
    parcel.writeString(data.fareUnit);
    parcel.writeString(data.label);
    parcel.writeInt(data.bookingFlowType);
    parcel.writeString(data.fareId);
    parcel.writeString(data.subName);
    parcel.writeString(data.statusText);
    // A null list writes only -1 and no elements. Otherwise the count comes first so the reader
    // knows how many marker-plus-element groups follow.
    if(data.previousCancelCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.previousCancelCharges.size());
      Iterator<CabData.PreviousCancelCharge> iterator = data.previousCancelCharges.iterator();

      while(iterator.hasNext()) {
        CabData.PreviousCancelCharge charge = iterator.next();
        if(charge == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          this.writePreviousCancelCharge(charge, parcel, flags);
        }
      }
    }

    parcel.writeString(data.currencyCode);
    if(data.signupType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(data.signupType.intValue());
    }

  }

  private void writeSurcharge(CabData.Surcharge surcharge, Parcel parcel, int flags) {
    parcel.writeString(surcharge.name);
    parcel.writeString(surcharge.type);
    parcel.writeString(surcharge.value);
  }

  private void writePrice(CabData.Price price, Parcel parcel, int flags) {
    parcel.writeString(price.min);
    parcel.writeString(price.max);
  }

  private void writeConfirmationBanner(CabData.ConfirmationBanner confirmationBanner, Parcel parcel, int flags) {
    parcel.writeInt(confirmationBanner.iconId);
    parcel.writeString(confirmationBanner.reasonForAnalytics);
    parcel.writeString(confirmationBanner.title);
  }

  private void writeCabScanner(CabData.CabScanner cabScanner, Parcel parcel, int flags) {
    parcel.writeString(cabScanner.cancelPopupTitle);
    parcel.writeString(cabScanner.subType);
    parcel.writeInt(cabScanner.id);
    parcel.writeString(cabScanner.type);
    parcel.writeString(cabScanner.cancelPopupText);
  }

  private void writeBookLater(CabData.BookLater bookLater, Parcel parcel, int flags) {
    parcel.writeString(bookLater.ctaText);
    if(bookLater.time == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeTime(bookLater.time, parcel, flags);
    }

  }

  private void writeTime(CabData.Time time, Parcel parcel, int flags) {
    parcel.writeInt(time.timeSlotInMin);
    parcel.writeLong(time.startTime);
    parcel.writeLong(time.endTime);
  }

  private void writePreviousCancelCharge(CabData.PreviousCancelCharge previousCancelCharge, Parcel parcel, int flags) {
    parcel.writeString(previousCancelCharge.amount);
    parcel.writeString(previousCancelCharge.bookingId);
  }

  /**
   * Returns 0 because nothing written here is a file descriptor, which is the only special content
   * the Parcelable contract flags.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped or rebuilt object, which is null if null was wrapped or the -1 marker was
   * read.
   */
  public CabData getParcel() {
    return this.cabData;
  }

  /**
   * The factory that CREATOR points to. createFromParcel expects the parcel at the presence
   * marker, and newArray only allocates an array of null slots.
   */
  public static final class CabDataCreator implements Parcelable.Creator<CabData$$Parcelable> {

    public CabDataCreator() {
    }

    public CabData$$Parcelable createFromParcel(Parcel parcel) {
      return new CabData$$Parcelable(parcel);
    }

    public CabData$$Parcelable[] newArray(int size) {
      return new CabData$$Parcelable[size];
    }
  }
}
