/*
 * Converts a CabsAddAccountEvent and its nested objects to and from an Android Parcel, so the
 * event can be passed through the platform's Parcelable mechanism. writeToParcel walks the object
 * graph with the write* helpers. The Parcel constructor, reached through CREATOR, walks it back
 * with the matching read* helpers. Each nullable reference or boxed value is preceded by a marker
 * int, -1 for null and 1 otherwise; primitive booleans travel as 1 or 0, and lists and maps as a
 * size (or -1) followed by their elements. Each read* method must consume values in exactly the
 * order and width its write* twin produces them, or every later field is misread.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import modularity.cabs.CabAuthParams;
import modularity.cabs.UberSignupRequestData;

import org.parceler.ParcelWrapper;

import com.valvaro.cabs.constants.BookingCardType;

/**
 * Holds one event, which may be null, and implements Parceler's ParcelWrapper so callers can
 * unwrap the event with getParcel after the platform recreates the wrapper from a Parcel.
 */
public class CabsAddAccountEvent$$Parcelable
    implements Parcelable, ParcelWrapper<CabsAddAccountEvent>
{

  /**
   * The platform looks up a public static field with exactly the name CREATOR when it unmarshals a
   * Parcelable, so renaming or hiding this field stops the wrapper from being read back.
   */
  public static final com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable.CabsAddAccountEventCreator CREATOR = new com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable.CabsAddAccountEventCreator();
  /**
   * The wrapped event; null is allowed and is carried in the parcel as a single -1 marker with
   * nothing after it.
   */
  private CabsAddAccountEvent cabsAddAccountEvent$$0;

  /**
   * Reads the outer marker written by writeToParcel; -1 yields a null event without consuming
   * anything more, and any other value means the full event follows.
   */
  public CabsAddAccountEvent$$Parcelable(Parcel parcel)
  {
    CabsAddAccountEvent cabsaddaccountevent;

    if (parcel.readInt() == -1) {
      cabsaddaccountevent = null;
    } else {
      cabsaddaccountevent = readCabsAddAccountEvent(parcel);
    }
    cabsAddAccountEvent$$0 = cabsaddaccountevent;
  }

  public CabsAddAccountEvent$$Parcelable(CabsAddAccountEvent cabsaddaccountevent)
  {
    cabsAddAccountEvent$$0 = cabsaddaccountevent;
  }

  /**
   * Mirror of writeCabAuthParams: a string, a marked userInfo, four strings, a marked
   * retryContent, a marked userPreFillData, five strings and a final int. Inserting a field here
   * without the same position in the writer shifts every later read.
   */
  private CabAuthParams readCabAuthParams(Parcel parcel)
  {
    CabAuthParams.UserPreFillData userprefilldata = null;
    CabAuthParams cabauthparams = new CabAuthParams();
    cabauthparams.oauthUrl = parcel.readString();
    UberSignupRequestData ubersignuprequestdata;
    // Only -1 means absent here; any other marker value, not just 1, leads to reading the nested
    // object.
    if (parcel.readInt() == -1) {
      ubersignuprequestdata = null;
    } else {
      ubersignuprequestdata = readUberSignupRequestData(parcel);
    }
    cabauthparams.userInfo = ubersignuprequestdata;
    cabauthparams.signupOauthUrl = parcel.readString();
    cabauthparams.signupUrl = parcel.readString();
    cabauthparams.clientId = parcel.readString();
    cabauthparams.redirectUrl = parcel.readString();
    CabAuthParams.RetryContent retrycontent;
    if (parcel.readInt() == -1) {
      retrycontent = null;
    } else {
      retrycontent = readRetryContent(parcel);
    }
    cabauthparams.retryContent = retrycontent;
    // The null case is covered by the initial value of userprefilldata, so only a marker other
    // than -1 triggers a read, which gives the same result as the explicit if/else used for the
    // other fields.
    if (parcel.readInt() != -1) {
      userprefilldata = readUserPrefillData(parcel);
    }
    cabauthparams.userPreFillData = userprefilldata;
    cabauthparams.type = parcel.readString();
    cabauthparams.olaCouponUrl = parcel.readString();
    cabauthparams.uberScopes = parcel.readString();
    cabauthparams.loginUrl = parcel.readString();
    cabauthparams.scope = parcel.readString();
    cabauthparams.isInfoComplete = parcel.readInt();
    return cabauthparams;
  }

  /**
   * Reads the marked nested data block before the type string, matching the order writeCabData
   * writes them.
   */
  private CabData readCabData(Parcel parcel)
  {
    CabData cabdata = new CabData();
    com.valvaro.cabs.data.CabData.Data data;
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readData(parcel);
    }
    cabdata.data = data;
    cabdata.type = parcel.readString();
    return cabdata;
  }

  /**
   * Reads the largest block in the same sequence writeData emits it. The many locals only carry a
   * value between its marker check and the field assignment.
   */
  private com.valvaro.cabs.data.CabData.Data readData(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.Data data = new com.valvaro.cabs.data.CabData.Data();
    data.serviceType = parcel.readString();
    com.valvaro.cabs.data.CabData.Surcharge surcharge;
    ArrayList<com.valvaro.cabs.data.CabData.PreviousCancelCharge> arraylist;
    com.valvaro.cabs.data.CabData.Price price;
    com.valvaro.cabs.data.CabData.ConfirmationBanner confirmationbanner;
    Boolean boolean1;
    Integer integer;
    com.valvaro.cabs.data.CabData.CabScanner cabscanner;
    Integer integer1;
    com.valvaro.cabs.data.CabData.BookLater booklater;
    Integer integer2;
    int i;
    int j;
    if (parcel.readInt() == -1) {
      surcharge = null;
    } else {
      surcharge = readSurcharge(parcel);
    }
    data.surcharge = surcharge;
    data.distanceUnit = parcel.readString();
    boolean flag;
    // Primitive booleans travel as a single int with no marker; only exactly 1 gives true, so 0 or
    // any other value gives false.
    if (parcel.readInt() == 1) {
      flag = true;
    } else {
      flag = false;
    }
    data.authenticated = flag;
    data.cityId = parcel.readString();
    data.type = parcel.readString();
    data.eta = parcel.readInt();
    data.costPerUnitTime = parcel.readString();
    if (parcel.readInt() == -1) {
      price = null;
    } else {
      price = readPrice(parcel);
    }
    data.price = price;
    data.offerSubText = parcel.readString();
    data.etaText = parcel.readString();
    data.peakPricingText = parcel.readString();
    data.isAbortAllowed = parcel.readInt();
    if (parcel.readInt() == -1) {
      confirmationbanner = null;
    } else {
      confirmationbanner = readConfirmationBanner(parcel);
    }
    data.confirmationBanner = confirmationbanner;
    data.iconId = parcel.readInt();
    data.image = parcel.readString();
    data.lowPricingText = parcel.readString();
    data.productId = parcel.readString();
    // Boxed Boolean uses two ints, a marker and then 1 or 0. For example null is written as just
    // -1, TRUE as 1 then 1, FALSE as 1 then 0; a negative marker stops here before any second int
    // is read.
    if (parcel.readInt() < 0) {
      boolean1 = null;
    } else {
      boolean1 = Boolean.valueOf(parcel.readInt() == 1);
    }
    data.destinationRequired = boolean1;
    data.costPerUnitDistance = parcel.readString();
    // Boxed Integer: a negative marker means null and no value follows, otherwise the value int
    // comes next. For example subsidiary 3 travels as 1 then 3, and null as a lone -1.
    if (parcel.readInt() < 0) {
      integer = null;
    } else {
      integer = Integer.valueOf(parcel.readInt());
    }
    data.subsidiary = integer;
    if (parcel.readInt() == 1) {
      flag = true;
    } else {
      flag = false;
    }
    data.inAppBooking = flag;
    data.delayInSec = parcel.readInt();
    data.name = parcel.readString();
    data.isPaymentFlowEnabled = parcel.readInt();
    data.priceEstimate = parcel.readString();
    if (parcel.readInt() == -1) {
      cabscanner = null;
    } else {
      cabscanner = readCabScanner(parcel);
    }
    data.cabScanner = cabscanner;
    if (parcel.readInt() < 0) {
      integer1 = null;
    } else {
      integer1 = Integer.valueOf(parcel.readInt());
    }
    data.showRsd = integer1;
    // Nested objects use an == -1 test while boxed values use < 0; both agree on the -1 that the
    // writer emits for null.
    if (parcel.readInt() == -1) {
      booklater = null;
    } else {
      booklater = readBookLater(parcel);
    }
    data.bookLater = booklater;
    data.externalCabId = parcel.readString();
    data.minimumFare = parcel.readString();
    data.offerText = parcel.readString();
    if (parcel.readInt() == 1) {
      flag = true;
    } else {
      flag = false;
    }
    data.hasDefaultPaymentMethod = flag;
    data.bookCtaText = parcel.readString();
    data.rsdCampaignId = parcel.readString();
    data.requestId = parcel.readString();
    if (parcel.readInt() == 1) {
      flag = true;
    } else {
      flag = false;
    }
    data.share = flag;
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
    // The list is prefixed by its size, or -1 for a null list; a size of 0 gives an empty but
    // non-null list.
    i = parcel.readInt();
    if (i < 0) {
      arraylist = null;
    } else {
      arraylist = new ArrayList<>();
      for (j = 0; j < i; j++) {
        com.valvaro.cabs.data.CabData.PreviousCancelCharge previouscancelcharge;
        // Each element carries its own marker, so null entries survive the round trip. For example
        // a list of a charge and then null travels as 2, 1, amount, bookingId, -1 and comes back
        // with the null still in second position.
        if (parcel.readInt() == -1) {
          previouscancelcharge = null;
        } else {
          previouscancelcharge = readPreviousCancelCharge(parcel);
        }
        arraylist.add(previouscancelcharge);
      }

    }
    data.previousCancelCharges = arraylist;
    data.currencyCode = parcel.readString();
    if (parcel.readInt() < 0) {
      integer2 = null;
    } else {
      integer2 = Integer.valueOf(parcel.readInt());
    }
    data.signupType = integer2;
    return data;
  }

  /**
   * Seven plain strings with no markers of their own; readString gives back null for a string
   * written as null, so no per-field marker is needed.
   */
  private UberSignupRequestData readUberSignupRequestData(Parcel parcel)
  {
    UberSignupRequestData ubersignuprequestdata = new UberSignupRequestData();
    ubersignuprequestdata.firstName = parcel.readString();
    ubersignuprequestdata.lastName = parcel.readString();
    ubersignuprequestdata.reason = parcel.readString();
    ubersignuprequestdata.mobileNumber = parcel.readString();
    ubersignuprequestdata.emailError = parcel.readString();
    ubersignuprequestdata.type = parcel.readString();
    ubersignuprequestdata.email = parcel.readString();
    return ubersignuprequestdata;
  }

  /**
   * Reads two string maps, each as a count (-1 for null) followed by that many key/value string
   * pairs, with the int and string fields interleaved exactly as writeUserPrefillData emits them.
   */
  private CabAuthParams.UserPreFillData readUserPrefillData(Parcel parcel)
  {
    CabAuthParams.UserPreFillData userprefilldata = new CabAuthParams.UserPreFillData();
    HashMap<String, String> hashmap;
    HashMap<String, String> hashmap1;
    int i;
    int j;
    // A negative count means a null map; a count of 0 gives an empty map.
    j = parcel.readInt();
    if (j < 0) {
      hashmap1 = null;
    } else {
      hashmap1 = new HashMap<>();
      for (i = 0; i < j; i++) {
        // Java evaluates arguments left to right, so the first readString is the key and the
        // second the value, matching the writer's key-then-value order.
        hashmap1.put(parcel.readString(), parcel.readString());
      }

    }
    userprefilldata.userDataMap = hashmap1;
    userprefilldata.isOtpPrefillEnabled = parcel.readInt();
    userprefilldata.otpDataEventName = parcel.readString();
    j = parcel.readInt();
    if (j < 0) {
      hashmap = null;
    } else {
      hashmap = new HashMap<>();
      for (i = 0; i < j; i++) {
        hashmap.put(parcel.readString(), parcel.readString());
      }

    }
    userprefilldata.otpDataMap = hashmap;
    userprefilldata.userPrefillDataEnabled = parcel.readInt();
    userprefilldata.userDataEventName = parcel.readString();
    return userprefilldata;
  }

  /**
   * Reads header2 and button2 before header1 and button1, the order writeRetryContent uses. One
   * local serves both buttons because each is assigned to its field before the next read.
   */
  private CabAuthParams.RetryContent readRetryContent(Parcel parcel)
  {
    CabAuthParams.RetryContent retrycontent = new CabAuthParams.RetryContent();
    retrycontent.header2 = parcel.readString();
    CabAuthParams.ButtonContent buttoncontent;
    if (parcel.readInt() == -1) {
      buttoncontent = null;
    } else {
      buttoncontent = readButtonContent(parcel);
    }
    retrycontent.button2 = buttoncontent;
    retrycontent.header1 = parcel.readString();
    if (parcel.readInt() == -1) {
      buttoncontent = null;
    } else {
      buttoncontent = readButtonContent(parcel);
    }
    retrycontent.button1 = buttoncontent;
    return retrycontent;
  }

  /**
   * Writes the seven strings in the fixed order readUberSignupRequestData reads them; the caller
   * has already written the presence marker, so the object passed here is non-null.
   */
  private void writeUberSignupRequestData(UberSignupRequestData ubersignuprequestdata, Parcel parcel, int i)
  {
    parcel.writeString(ubersignuprequestdata.firstName);
    parcel.writeString(ubersignuprequestdata.lastName);
    parcel.writeString(ubersignuprequestdata.reason);
    parcel.writeString(ubersignuprequestdata.mobileNumber);
    parcel.writeString(ubersignuprequestdata.emailError);
    parcel.writeString(ubersignuprequestdata.type);
    parcel.writeString(ubersignuprequestdata.email);
  }

  /**
   * Emits every field of the block. Each nullable nested object, Boolean, Integer and the list is
   * guarded by a marker, so readData can tell null from present before it reads any content.
   */
  private void writeData(com.valvaro.cabs.data.CabData.Data data, Parcel parcel, int i)
  {
    parcel.writeString(data.serviceType);
    com.valvaro.cabs.data.CabData.Surcharge surcharge;
    int l;
    if (data.surcharge == null) {
      parcel.writeInt(-1);
    } else {
      surcharge = data.surcharge;
      parcel.writeInt(1);
      writeSurcharge(surcharge, parcel, i);
    }
    parcel.writeString(data.distanceUnit);
    // A primitive boolean has no null case, so it is written as one int, 1 or 0, with no marker.
    if (data.authenticated) {
      l = 1;
    } else {
      l = 0;
    }
    parcel.writeInt(l);
    parcel.writeString(data.cityId);
    parcel.writeString(data.type);
    parcel.writeInt(data.eta);
    parcel.writeString(data.costPerUnitTime);
    com.valvaro.cabs.data.CabData.Price price;
    com.valvaro.cabs.data.CabData.ConfirmationBanner confirmationbanner;
    Boolean boolean1;
    Integer integer;
    com.valvaro.cabs.data.CabData.CabScanner cabscanner;
    Integer integer1;
    com.valvaro.cabs.data.CabData.BookLater booklater;
    Integer integer2;
    int i1;
    if (data.price == null) {
      parcel.writeInt(-1);
    } else {
      price = data.price;
      parcel.writeInt(1);
      writePrice(price, parcel, i);
    }
    parcel.writeString(data.offerSubText);
    parcel.writeString(data.etaText);
    parcel.writeString(data.peakPricingText);
    parcel.writeInt(data.isAbortAllowed);
    if (data.confirmationBanner == null) {
      parcel.writeInt(-1);
    } else {
      confirmationbanner = data.confirmationBanner;
      parcel.writeInt(1);
      writeConfirmationBanner(confirmationbanner, parcel, i);
    }
    parcel.writeInt(data.iconId);
    parcel.writeString(data.image);
    parcel.writeString(data.lowPricingText);
    parcel.writeString(data.productId);
    // Writes marker 1 and then the boolean as 1 or 0; readData tests the marker with < 0, so only
    // the -1 from this branch reads back as null.
    if (data.destinationRequired == null) {
      parcel.writeInt(-1);
    } else {
      boolean1 = data.destinationRequired;
      parcel.writeInt(1);
      if (boolean1.booleanValue()) {
        i1 = 1;
      } else {
        i1 = 0;
      }
      parcel.writeInt(i1);
    }
    parcel.writeString(data.costPerUnitDistance);
    // Integer uses the same marker-then-value layout; a present value of -1 is still safe because
    // the marker, not the value, decides null.
    if (data.subsidiary == null) {
      parcel.writeInt(-1);
    } else {
      integer = data.subsidiary;
      parcel.writeInt(1);
      parcel.writeInt(integer.intValue());
    }
    if (data.inAppBooking) {
      i1 = 1;
    } else {
      i1 = 0;
    }
    parcel.writeInt(i1);
    parcel.writeInt(data.delayInSec);
    parcel.writeString(data.name);
    parcel.writeInt(data.isPaymentFlowEnabled);
    parcel.writeString(data.priceEstimate);
    if (data.cabScanner == null) {
      parcel.writeInt(-1);
    } else {
      cabscanner = data.cabScanner;
      parcel.writeInt(1);
      writeCabScanner(cabscanner, parcel, i);
    }
    if (data.showRsd == null) {
      parcel.writeInt(-1);
    } else {
      integer1 = data.showRsd;
      parcel.writeInt(1);
      parcel.writeInt(integer1.intValue());
    }
    if (data.bookLater == null) {
      parcel.writeInt(-1);
    } else {
      booklater = data.bookLater;
      parcel.writeInt(1);
      writeBookLater(booklater, parcel, i);
    }
    parcel.writeString(data.externalCabId);
    parcel.writeString(data.minimumFare);
    parcel.writeString(data.offerText);
    if (data.hasDefaultPaymentMethod) {
      i1 = 1;
    } else {
      i1 = 0;
    }
    parcel.writeInt(i1);
    parcel.writeString(data.bookCtaText);
    parcel.writeString(data.rsdCampaignId);
    parcel.writeString(data.requestId);
    if (data.share) {
      i1 = 1;
    } else {
      i1 = 0;
    }
    parcel.writeInt(i1);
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
    // Writes the list size, or -1 for a null list, then each element preceded by its own -1 or 1
    // marker.
    if (data.previousCancelCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.previousCancelCharges.size());
      for (com.valvaro.cabs.data.CabData.PreviousCancelCharge previouscancelcharge : data.previousCancelCharges) {
        if (previouscancelcharge == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writePreviousCancelCharge(previouscancelcharge, parcel, i);
        }
      }
    }
    parcel.writeString(data.currencyCode);
    if (data.signupType == null) {
      parcel.writeInt(-1);
    } else {
      integer2 = data.signupType;
      parcel.writeInt(1);
      parcel.writeInt(integer2.intValue());
    }
  }

  /**
   * Maps are written as their size and then key/value pairs in the map's iteration order; the
   * reader rebuilds a HashMap with put, so that order does not matter, and a null map writes only
   * -1.
   */
  private void writeUserPrefillData(CabAuthParams.UserPreFillData userprefilldata, Parcel parcel, int i)
  {
    if (userprefilldata.userDataMap == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(userprefilldata.userDataMap.size());
      for (Map.Entry<String, String> entry : userprefilldata.userDataMap.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
    parcel.writeInt(userprefilldata.isOtpPrefillEnabled);
    parcel.writeString(userprefilldata.otpDataEventName);
    if (userprefilldata.otpDataMap == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(userprefilldata.otpDataMap.size());
      for (Map.Entry<String, String> entry1 : userprefilldata.otpDataMap.entrySet()) {
        parcel.writeString(entry1.getKey());
        parcel.writeString(entry1.getValue());
      }
    }
    parcel.writeInt(userprefilldata.userPrefillDataEnabled);
    parcel.writeString(userprefilldata.userDataEventName);
  }

  /**
   * Returns 0 because the written content consists only of ints, longs and strings, none of which
   * is a file descriptor.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Returns the wrapped event, which is null when a null event was written or wrapped.
   */
  @Override
  public CabsAddAccountEvent getParcel()
  {
    return cabsAddAccountEvent$$0;
  }

  /**
   * Writes the outer marker and then the whole event graph, in the order the Parcel constructor
   * reads it back; the flags value i is handed down to each helper.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i)
  {
    if (cabsAddAccountEvent$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCabsAddAccountEvent(cabsAddAccountEvent$$0, parcel, i);
    }
  }

  /**
   * Top-level order: two strings, a marked cabAuthParams, name, screen as an enum name, a marked
   * cabData, source, type, and a marked Integer showRsd.
   */
  private CabsAddAccountEvent readCabsAddAccountEvent(Parcel parcel)
  {
    CabsAddAccountEvent cabsaddaccountevent = new CabsAddAccountEvent();
    cabsaddaccountevent.serviceType = parcel.readString();
    cabsaddaccountevent.rsdCampaignId = parcel.readString();
    CabAuthParams cabauthparams;
    BookingCardType bookingcardtype;
    CabData cabdata;
    Integer integer;
    if (parcel.readInt() == -1) {
      cabauthparams = null;
    } else {
      cabauthparams = readCabAuthParams(parcel);
    }
    cabsaddaccountevent.cabAuthParams = cabauthparams;
    cabsaddaccountevent.name = parcel.readString();
    String screenname = parcel.readString();
    if (screenname == null) {
      bookingcardtype = null;
    } else {
      // The enum travels as its constant name. Enum.valueOf throws IllegalArgumentException when
      // the name matches no BookingCardType constant, so renaming a constant breaks reading any
      // parcel written with the old name.
      bookingcardtype = Enum.valueOf(BookingCardType.class, screenname);
    }
    cabsaddaccountevent.screen = bookingcardtype;
    if (parcel.readInt() == -1) {
      cabdata = null;
    } else {
      cabdata = readCabData(parcel);
    }
    cabsaddaccountevent.cabData = cabdata;
    cabsaddaccountevent.source = parcel.readString();
    cabsaddaccountevent.type = parcel.readString();
    // A negative marker means null and no value int follows.
    if (parcel.readInt() < 0) {
      integer = null;
    } else {
      integer = Integer.valueOf(parcel.readInt());
    }
    cabsaddaccountevent.showRsd = integer;
    return cabsaddaccountevent;
  }

  /**
   * Two strings, amount then bookingId, in the order writePreviousCancelCharge writes them.
   */
  private com.valvaro.cabs.data.CabData.PreviousCancelCharge readPreviousCancelCharge(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.PreviousCancelCharge previouscancelcharge = new com.valvaro.cabs.data.CabData.PreviousCancelCharge();
    previouscancelcharge.amount = parcel.readString();
    previouscancelcharge.bookingId = parcel.readString();
    return previouscancelcharge;
  }

  /**
   * Reads the int icon id before the two strings, the order writeConfirmationBanner writes them.
   */
  private com.valvaro.cabs.data.CabData.ConfirmationBanner readConfirmationBanner(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.ConfirmationBanner confirmationbanner = new com.valvaro.cabs.data.CabData.ConfirmationBanner();
    confirmationbanner.iconId = parcel.readInt();
    confirmationbanner.reasonForAnalytics = parcel.readString();
    confirmationbanner.title = parcel.readString();
    return confirmationbanner;
  }

  private CabAuthParams.ButtonContent readButtonContent(Parcel parcel)
  {
    CabAuthParams.ButtonContent buttoncontent = new CabAuthParams.ButtonContent();
    buttoncontent.text = parcel.readString();
    buttoncontent.url = parcel.readString();
    return buttoncontent;
  }

  /**
   * Reads ctaText and then a Time guarded by a -1 or 1 marker.
   */
  private com.valvaro.cabs.data.CabData.BookLater readBookLater(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.BookLater booklater = new com.valvaro.cabs.data.CabData.BookLater();
    booklater.ctaText = parcel.readString();
    com.valvaro.cabs.data.CabData.Time time;
    if (parcel.readInt() == -1) {
      time = null;
    } else {
      time = readTime(parcel);
    }
    booklater.time = time;
    return booklater;
  }

  /**
   * Writes one int and two longs; readTime must use readInt and then readLong twice, since reading
   * a long as an int, or the reverse, misaligns the rest of the parcel.
   */
  private void writeTime(com.valvaro.cabs.data.CabData.Time time, Parcel parcel, int i)
  {
    parcel.writeInt(time.timeSlotInMin);
    parcel.writeLong(time.startTime);
    parcel.writeLong(time.endTime);
  }

  /**
   * Three strings in name, type, value order, as writeSurcharge writes them.
   */
  private com.valvaro.cabs.data.CabData.Surcharge readSurcharge(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.Surcharge surcharge = new com.valvaro.cabs.data.CabData.Surcharge();
    surcharge.name = parcel.readString();
    surcharge.type = parcel.readString();
    surcharge.value = parcel.readString();
    return surcharge;
  }

  /**
   * The int id sits between strings, so this order must stay aligned with writeCabScanner.
   */
  private com.valvaro.cabs.data.CabData.CabScanner readCabScanner(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.CabScanner cabscanner = new com.valvaro.cabs.data.CabData.CabScanner();
    cabscanner.cancelPopupTitle = parcel.readString();
    cabscanner.subType = parcel.readString();
    cabscanner.id = parcel.readInt();
    cabscanner.type = parcel.readString();
    cabscanner.cancelPopupText = parcel.readString();
    return cabscanner;
  }

  /**
   * Reads timeSlotInMin as an int and both times as longs, the widths writeTime uses.
   */
  private com.valvaro.cabs.data.CabData.Time readTime(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.Time time = new com.valvaro.cabs.data.CabData.Time();
    time.timeSlotInMin = parcel.readInt();
    time.startTime = parcel.readLong();
    time.endTime = parcel.readLong();
    return time;
  }

  /**
   * min before max, as writePrice writes them.
   */
  private com.valvaro.cabs.data.CabData.Price readPrice(Parcel parcel)
  {
    com.valvaro.cabs.data.CabData.Price price = new com.valvaro.cabs.data.CabData.Price();
    price.min = parcel.readString();
    price.max = parcel.readString();
    return price;
  }

  /**
   * Writes the top-level fields in the order readCabsAddAccountEvent consumes them.
   */
  private void writeCabsAddAccountEvent(CabsAddAccountEvent cabsaddaccountevent, Parcel parcel, int i)
  {
    parcel.writeString(cabsaddaccountevent.serviceType);
    parcel.writeString(cabsaddaccountevent.rsdCampaignId);
    CabAuthParams cabauthparams;
    BookingCardType bookingcardtype;
    CabData cabdata;
    Integer integer;
    if (cabsaddaccountevent.cabAuthParams == null) {
      parcel.writeInt(-1);
    } else {
      cabauthparams = cabsaddaccountevent.cabAuthParams;
      parcel.writeInt(1);
      writeCabAuthParams(cabauthparams, parcel, i);
    }
    parcel.writeString(cabsaddaccountevent.name);
    bookingcardtype = cabsaddaccountevent.screen;
    // A null enum becomes a null string, which the reader turns back into null before calling
    // Enum.valueOf.
    parcel.writeString(bookingcardtype == null ? null : bookingcardtype.name());
    if (cabsaddaccountevent.cabData == null) {
      parcel.writeInt(-1);
    } else {
      cabdata = cabsaddaccountevent.cabData;
      parcel.writeInt(1);
      writeCabData(cabdata, parcel, i);
    }
    parcel.writeString(cabsaddaccountevent.source);
    parcel.writeString(cabsaddaccountevent.type);
    if (cabsaddaccountevent.showRsd == null) {
      parcel.writeInt(-1);
    } else {
      integer = cabsaddaccountevent.showRsd;
      parcel.writeInt(1);
      parcel.writeInt(integer.intValue());
    }
  }

  /**
   * Mirror of readCabAuthParams; the nested userInfo, retryContent and userPreFillData each get a
   * -1 or 1 marker before their content.
   */
  private void writeCabAuthParams(CabAuthParams cabauthparams, Parcel parcel, int i)
  {
    parcel.writeString(cabauthparams.oauthUrl);
    UberSignupRequestData ubersignuprequestdata;
    CabAuthParams.RetryContent retrycontent;
    CabAuthParams.UserPreFillData userprefilldata;
    if (cabauthparams.userInfo == null) {
      parcel.writeInt(-1);
    } else {
      ubersignuprequestdata = cabauthparams.userInfo;
      parcel.writeInt(1);
      writeUberSignupRequestData(ubersignuprequestdata, parcel, i);
    }
    parcel.writeString(cabauthparams.signupOauthUrl);
    parcel.writeString(cabauthparams.signupUrl);
    parcel.writeString(cabauthparams.clientId);
    parcel.writeString(cabauthparams.redirectUrl);
    if (cabauthparams.retryContent == null) {
      parcel.writeInt(-1);
    } else {
      retrycontent = cabauthparams.retryContent;
      parcel.writeInt(1);
      writeRetryContent(retrycontent, parcel, i);
    }
    if (cabauthparams.userPreFillData == null) {
      parcel.writeInt(-1);
    } else {
      userprefilldata = cabauthparams.userPreFillData;
      parcel.writeInt(1);
      writeUserPrefillData(userprefilldata, parcel, i);
    }
    parcel.writeString(cabauthparams.type);
    parcel.writeString(cabauthparams.olaCouponUrl);
    parcel.writeString(cabauthparams.uberScopes);
    parcel.writeString(cabauthparams.loginUrl);
    parcel.writeString(cabauthparams.scope);
    parcel.writeInt(cabauthparams.isInfoComplete);
  }

  /**
   * Writes the int first and then the two strings, the order readConfirmationBanner expects.
   */
  private void writeConfirmationBanner(com.valvaro.cabs.data.CabData.ConfirmationBanner confirmationbanner, Parcel parcel, int i)
  {
    parcel.writeInt(confirmationbanner.iconId);
    parcel.writeString(confirmationbanner.reasonForAnalytics);
    parcel.writeString(confirmationbanner.title);
  }

  /**
   * Writes the second header and button before the first ones, exactly the order readRetryContent
   * expects.
   */
  private void writeRetryContent(CabAuthParams.RetryContent retrycontent, Parcel parcel, int i)
  {
    parcel.writeString(retrycontent.header2);
    CabAuthParams.ButtonContent buttoncontent;
    if (retrycontent.button2 == null) {
      parcel.writeInt(-1);
    } else {
      buttoncontent = retrycontent.button2;
      parcel.writeInt(1);
      writeButtonContent(buttoncontent, parcel, i);
    }
    parcel.writeString(retrycontent.header1);
    if (retrycontent.button1 == null) {
      parcel.writeInt(-1);
    } else {
      buttoncontent = retrycontent.button1;
      parcel.writeInt(1);
      writeButtonContent(buttoncontent, parcel, i);
    }
  }

  /**
   * Writes the strings with the int id in the middle, matching readCabScanner.
   */
  private void writeCabScanner(com.valvaro.cabs.data.CabData.CabScanner cabscanner, Parcel parcel, int i)
  {
    parcel.writeString(cabscanner.cancelPopupTitle);
    parcel.writeString(cabscanner.subType);
    parcel.writeInt(cabscanner.id);
    parcel.writeString(cabscanner.type);
    parcel.writeString(cabscanner.cancelPopupText);
  }

  /**
   * Writes a marker and the nested data block, then type after it.
   */
  private void writeCabData(CabData cabdata, Parcel parcel, int i)
  {
    com.valvaro.cabs.data.CabData.Data data;
    if (cabdata.data == null) {
      parcel.writeInt(-1);
    } else {
      data = cabdata.data;
      parcel.writeInt(1);
      writeData(data, parcel, i);
    }
    parcel.writeString(cabdata.type);
  }

  private void writePrice(com.valvaro.cabs.data.CabData.Price price, Parcel parcel, int i)
  {
    parcel.writeString(price.min);
    parcel.writeString(price.max);
  }

  /**
   * Writes ctaText and then a marked Time, matching readBookLater.
   */
  private void writeBookLater(com.valvaro.cabs.data.CabData.BookLater booklater, Parcel parcel, int i)
  {
    parcel.writeString(booklater.ctaText);
    com.valvaro.cabs.data.CabData.Time time;
    if (booklater.time == null) {
      parcel.writeInt(-1);
    } else {
      time = booklater.time;
      parcel.writeInt(1);
      writeTime(time, parcel, i);
    }
  }

  private void writeButtonContent(CabAuthParams.ButtonContent buttoncontent, Parcel parcel, int i)
  {
    parcel.writeString(buttoncontent.text);
    parcel.writeString(buttoncontent.url);
  }

  /**
   * Two strings, amount then bookingId, matching readPreviousCancelCharge.
   */
  private void writePreviousCancelCharge(com.valvaro.cabs.data.CabData.PreviousCancelCharge previouscancelcharge, Parcel parcel, int i)
  {
    parcel.writeString(previouscancelcharge.amount);
    parcel.writeString(previouscancelcharge.bookingId);
  }

  private void writeSurcharge(com.valvaro.cabs.data.CabData.Surcharge surcharge, Parcel parcel, int i)
  {
    parcel.writeString(surcharge.name);
    parcel.writeString(surcharge.type);
    parcel.writeString(surcharge.value);
  }

  /**
   * Creator given to the platform: createFromParcel builds the wrapper by reading the parcel, and
   * newArray allocates a typed array of the requested length.
   */
  public static final class CabsAddAccountEventCreator
      implements android.os.Parcelable.Creator
  {

    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return createParcelable(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
      return createArray(i);
    }

    /**
     * Delegates all reading to the Parcel constructor, which can produce a wrapper around a null
     * event.
     */
    public com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable createParcelable(Parcel parcel)
    {
      return new com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable(parcel);
    }

    /**
     * Returns an array of length i with every slot null.
     */
    public com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable[] createArray(int i)
    {
      return new com.valvaro.cabs.data.CabsAddAccountEvent$$Parcelable[i];
    }

  }

}
