/*
 * Flattens a TabsOffer tree into an Android Parcel and rebuilds it, so the offer can go wherever
 * the platform accepts a Parcelable and be unwrapped again through Parceler's ParcelWrapper
 * interface. writeToParcel and the Parcel constructor walk the same tree top-down: the offer, then
 * its banner pair and popup, then each node's Cta and CabAuthParams, which hold retry buttons, a
 * signup-request record and two string maps. Each nullable child is preceded by an int marker, -1
 * for null and 1 for present. Each write method has a read twin that must consume the same fields
 * in the same order and types.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import modularity.cabs.CabAuthParams;
import modularity.cabs.UberSignupRequestData;

import org.parceler.ParcelWrapper;

/**
 * Holds one TabsOffer, possibly null. The wrapper is what gets parceled, while getParcel hands the
 * plain object back to the caller.
 */
public class TabsOffer$$Parcelable
    implements Parcelable, ParcelWrapper<TabsOffer> {

  /**
   * The platform finds this public static field by its name when unmarshalling, so it must stay
   * named CREATOR; it delegates to the Parcel constructor below.
   */
  public static final TabsOffer$$Parcelable.OfferCreator CREATOR =
      new TabsOffer$$Parcelable.OfferCreator();
  /**
   * The wrapped offer; null is allowed and round-trips as a lone -1 marker.
   */
  private TabsOffer tabsOffer;

  /**
   * Reads the leading marker first. Only -1 yields null; any other value, normally 1, makes
   * readTabsOffer consume the rest of the tree in writer order.
   */
  public TabsOffer$$Parcelable(Parcel parcel) {
    tabsOffer = (parcel.readInt() == -1) ? null : readTabsOffer(parcel);
  }

  /**
   * Keeps the given reference as is, so changes made to the offer before writeToParcel runs are
   * what end up in the parcel.
   */
  public TabsOffer$$Parcelable(TabsOffer tabsOffer) {
    this.tabsOffer = tabsOffer;
  }

  @Override
  public TabsOffer getParcel() {
    return tabsOffer;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (tabsOffer == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTabsOffer(tabsOffer, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order of these writes is the wire format for PopupData and must match readPopupData step
   * for step. On PopupData, inappBooking is an int and goes out unchanged, unlike the boolean of
   * the same name on OfferBannerData.
   */
  private void writePopupData(TabsOffer.PopupData popupData,
      Parcel parcel, int flags) {
    parcel.writeString(popupData.serviceType);
    parcel.writeInt(popupData.inappBooking);
    // Booleans are written as 1 or 0; the reader counts only 1 as true.
    parcel.writeInt(popupData.authenticated ? 1 : 0);
    // Nested objects get a presence marker so the reader knows whether to recurse or move on to
    // the next field.
    if (popupData.cabAuthParams == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCabAuthParams(popupData.cabAuthParams, parcel, flags);
    }
    parcel.writeInt(popupData.showImage ? 1 : 0);
    parcel.writeString(popupData.source);
    parcel.writeString(popupData.type);
    parcel.writeString(popupData.title);
    parcel.writeString(popupData.message);
    parcel.writeInt(popupData.connectionType);
    parcel.writeString(popupData.offerText);
    if (popupData.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCta(popupData.cta, parcel, flags);
    }
    parcel.writeString(popupData.offerSubText);
    parcel.writeInt(popupData.signupType);
  }

  /**
   * Same pattern as writePopupData but with the banner's field set: inappBooking is a boolean here
   * and is written as 1 or 0, and imageUrl and name follow offerSubText. Any field added to
   * OfferBannerData must go into this method and readOfferBannerData at the same position.
   */
  private void writeOfferBannerData(TabsOffer.OfferBannerData offerBannerData,
      Parcel parcel, int flags) {
    parcel.writeString(offerBannerData.serviceType);
    parcel.writeInt(offerBannerData.inappBooking ? 1 : 0);
    parcel.writeInt(offerBannerData.authenticated ? 1 : 0);
    if (offerBannerData.cabAuthParams == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCabAuthParams(offerBannerData.cabAuthParams, parcel, flags);
    }
    parcel.writeString(offerBannerData.source);
    parcel.writeString(offerBannerData.type);
    parcel.writeInt(offerBannerData.connectionType);
    parcel.writeString(offerBannerData.offerText);
    if (offerBannerData.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCta(offerBannerData.cta, parcel, flags);
    }
    parcel.writeString(offerBannerData.offerSubText);
    parcel.writeString(offerBannerData.imageUrl);
    parcel.writeString(offerBannerData.name);
    parcel.writeInt(offerBannerData.signupType);
  }

  private void writeButtonContent(CabAuthParams.ButtonContent buttonContent,
      Parcel parcel, int flags) {
    parcel.writeString(buttonContent.text);
    parcel.writeString(buttonContent.url);
  }

  private void writeUberSignupRequestData(UberSignupRequestData uberSignupRequestData,
      Parcel parcel, int flags) {
    parcel.writeString(uberSignupRequestData.firstName);
    parcel.writeString(uberSignupRequestData.lastName);
    parcel.writeString(uberSignupRequestData.reason);
    parcel.writeString(uberSignupRequestData.mobileNumber);
    parcel.writeString(uberSignupRequestData.emailError);
    parcel.writeString(uberSignupRequestData.type);
    parcel.writeString(uberSignupRequestData.email);
  }

  private void writeTabsOffer(TabsOffer offer, Parcel parcel,
      int flags) {
    if (offer.offerBanner == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOfferBanner(offer.offerBanner, parcel, flags);
    }
    if (offer.popupData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePopupData(offer.popupData, parcel, flags);
    }
  }

  private void writeRetryContent(CabAuthParams.RetryContent retryContent,
      Parcel parcel, int flags) {
    parcel.writeString(retryContent.header2);
    if (retryContent.button2 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeButtonContent(retryContent.button2, parcel, flags);
    }
    parcel.writeString(retryContent.header1);
    if (retryContent.button1 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeButtonContent(retryContent.button1, parcel, flags);
    }
  }

  private void writeOfferBanner(TabsOffer.OfferBanner offerBanner,
      Parcel parcel, int flags) {
    if (offerBanner.other == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOfferBannerData(offerBanner.other, parcel, flags);
    }
    if (offerBanner.uber == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOfferBannerData(offerBanner.uber, parcel, flags);
    }
  }

  private void writeCta(TabsOffer.Cta cta, Parcel parcel, int flags) {
    parcel.writeInt(cta.actionType);
    parcel.writeString(cta.data);
    parcel.writeString(cta.title);
  }

  /**
   * Strings interleaved with three optional children (userInfo, retryContent, userPreFillData),
   * ending with the int isInfoComplete. readCabAuthParams relies on this exact sequence; one
   * missing or extra write shifts every later field of the whole tree.
   */
  private void writeCabAuthParams(CabAuthParams cabAuthParams, Parcel parcel,
      int flags) {
    parcel.writeString(cabAuthParams.oauthUrl);
    if (cabAuthParams.userInfo == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeUberSignupRequestData(cabAuthParams.userInfo, parcel, flags);
    }
    parcel.writeString(cabAuthParams.signupOauthUrl);
    parcel.writeString(cabAuthParams.signupUrl);
    parcel.writeString(cabAuthParams.clientId);
    parcel.writeString(cabAuthParams.redirectUrl);
    if (cabAuthParams.retryContent == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeRetryContent(cabAuthParams.retryContent, parcel, flags);
    }
    if (cabAuthParams.userPreFillData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeUserPreFillData(cabAuthParams.userPreFillData, parcel, flags);
    }
    parcel.writeString(cabAuthParams.type);
    parcel.writeString(cabAuthParams.olaCouponUrl);
    parcel.writeString(cabAuthParams.uberScopes);
    parcel.writeString(cabAuthParams.loginUrl);
    parcel.writeString(cabAuthParams.scope);
    parcel.writeInt(cabAuthParams.isInfoComplete);
  }

  /**
   * Each map is written as a count followed by key/value string pairs in entrySet order, and a
   * null map as -1 in place of the count. Example: a map {a=1, b=2} becomes 2 and then four
   * strings, while an empty map becomes just 0 and comes back as an empty map, not null.
   */
  private void writeUserPreFillData(CabAuthParams.UserPreFillData userPreFillData,
      Parcel parcel, int flags) {
    if (userPreFillData.userDataMap == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(userPreFillData.userDataMap.size());
      for (Map.Entry<String, String> entry : userPreFillData.userDataMap.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
    parcel.writeInt(userPreFillData.isOtpPrefillEnabled);
    parcel.writeString(userPreFillData.otpDataEventName);
    if (userPreFillData.otpDataMap == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(userPreFillData.otpDataMap.size());
      for (Map.Entry<String, String> entry : userPreFillData.otpDataMap.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
    parcel.writeInt(userPreFillData.userPrefillDataEnabled);
    parcel.writeString(userPreFillData.userDataEventName);
  }

  private TabsOffer.PopupData readPopupData(Parcel parcel) {
    // Mirror of writePopupData; each read takes the next value from the parcel, so one read out of
    // place misaligns every field after it.
    TabsOffer.PopupData popupData = new TabsOffer.PopupData();
    popupData.serviceType = parcel.readString();
    popupData.inappBooking = parcel.readInt();
    // Any value other than 1 becomes false.
    popupData.authenticated = parcel.readInt() == 1;
    popupData.cabAuthParams = (parcel.readInt() == -1) ? null : readCabAuthParams(parcel);
    popupData.showImage = parcel.readInt() == 1;
    popupData.source = parcel.readString();
    popupData.type = parcel.readString();
    popupData.title = parcel.readString();
    popupData.message = parcel.readString();
    popupData.connectionType = parcel.readInt();
    popupData.offerText = parcel.readString();
    popupData.cta = (parcel.readInt() == -1) ? null : readCta(parcel);
    popupData.offerSubText = parcel.readString();
    popupData.signupType = parcel.readInt();
    return popupData;
  }

  private CabAuthParams.RetryContent readRetryContent(Parcel parcel) {
    // Reads header2 and button2 first, matching writeRetryContent.
    CabAuthParams.RetryContent retryContent =
        new CabAuthParams.RetryContent();
    retryContent.header2 = parcel.readString();
    retryContent.button2 = (parcel.readInt() == -1) ? null : readButtonContent(parcel);
    retryContent.header1 = parcel.readString();
    retryContent.button1 = (parcel.readInt() == -1) ? null : readButtonContent(parcel);
    return retryContent;
  }

  private TabsOffer.Cta readCta(Parcel parcel) {
    TabsOffer.Cta cta = new TabsOffer.Cta();
    cta.actionType = parcel.readInt();
    cta.data = parcel.readString();
    cta.title = parcel.readString();
    return cta;
  }

  private TabsOffer.OfferBannerData readOfferBannerData(Parcel parcel) {
    // inappBooking is decoded here as a boolean, where readPopupData keeps it as an int.
    TabsOffer.OfferBannerData offerBannerData =
        new TabsOffer.OfferBannerData();
    offerBannerData.serviceType = parcel.readString();
    offerBannerData.inappBooking = parcel.readInt() == 1;
    offerBannerData.authenticated = parcel.readInt() == 1;
    offerBannerData.cabAuthParams = (parcel.readInt() == -1) ? null : readCabAuthParams(parcel);
    offerBannerData.source = parcel.readString();
    offerBannerData.type = parcel.readString();
    offerBannerData.connectionType = parcel.readInt();
    offerBannerData.offerText = parcel.readString();
    offerBannerData.cta = (parcel.readInt() == -1) ? null : readCta(parcel);
    offerBannerData.offerSubText = parcel.readString();
    offerBannerData.imageUrl = parcel.readString();
    offerBannerData.name = parcel.readString();
    offerBannerData.signupType = parcel.readInt();
    return offerBannerData;
  }

  private CabAuthParams.ButtonContent readButtonContent(Parcel parcel) {
    CabAuthParams.ButtonContent buttonContent =
        new CabAuthParams.ButtonContent();
    buttonContent.text = parcel.readString();
    buttonContent.url = parcel.readString();
    return buttonContent;
  }

  private UberSignupRequestData readUberSignupRequestData(Parcel parcel) {
    // Reads the seven userInfo strings in the order they were written.
    UberSignupRequestData uberSignupRequestData =
        new UberSignupRequestData();
    uberSignupRequestData.firstName = parcel.readString();
    uberSignupRequestData.lastName = parcel.readString();
    uberSignupRequestData.reason = parcel.readString();
    uberSignupRequestData.mobileNumber = parcel.readString();
    uberSignupRequestData.emailError = parcel.readString();
    uberSignupRequestData.type = parcel.readString();
    uberSignupRequestData.email = parcel.readString();
    return uberSignupRequestData;
  }

  private TabsOffer.OfferBanner readOfferBanner(Parcel parcel) {
    // The first OfferBannerData read goes to other and the second to the other slot, matching
    // writeOfferBanner.
    TabsOffer.OfferBanner offerBanner = new TabsOffer.OfferBanner();
    offerBanner.other = (parcel.readInt() == -1) ? null : readOfferBannerData(parcel);
    offerBanner.uber = (parcel.readInt() == -1) ? null : readOfferBannerData(parcel);
    return offerBanner;
  }

  private CabAuthParams.UserPreFillData readUserPreFillData(Parcel parcel) {
    // Any negative count is treated as null, not only -1, and a count of 0 gives an empty map.
    // Both maps are rebuilt as HashMap, so iteration order after the round trip is HashMap's; if
    // the same key appeared twice in the parcel, put keeps the last value.
    CabAuthParams.UserPreFillData userPreFillData =
        new CabAuthParams.UserPreFillData();
    int userDataSize = parcel.readInt();
    HashMap<String, String> userDataMap;
    if (userDataSize < 0) {
      userDataMap = null;
    } else {
      userDataMap = new HashMap<String, String>();
      for (int i = 0; i < userDataSize; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        userDataMap.put(key, value);
      }
    }
    userPreFillData.userDataMap = userDataMap;
    userPreFillData.isOtpPrefillEnabled = parcel.readInt();
    userPreFillData.otpDataEventName = parcel.readString();
    int otpDataSize = parcel.readInt();
    HashMap<String, String> otpDataMap;
    if (otpDataSize < 0) {
      otpDataMap = null;
    } else {
      otpDataMap = new HashMap<String, String>();
      for (int i = 0; i < otpDataSize; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        otpDataMap.put(key, value);
      }
    }
    userPreFillData.otpDataMap = otpDataMap;
    userPreFillData.userPrefillDataEnabled = parcel.readInt();
    userPreFillData.userDataEventName = parcel.readString();
    return userPreFillData;
  }

  private TabsOffer readTabsOffer(Parcel parcel) {
    // Starts from a fresh TabsOffer and fills the banner then the popup, each only when its marker
    // is not -1.
    TabsOffer offer = new TabsOffer();
    offer.offerBanner = (parcel.readInt() == -1) ? null : readOfferBanner(parcel);
    offer.popupData = (parcel.readInt() == -1) ? null : readPopupData(parcel);
    return offer;
  }

  private CabAuthParams readCabAuthParams(Parcel parcel) {
    // Follows writeCabAuthParams field for field, recursing into the three optional children only
    // when their markers are not -1.
    CabAuthParams cabAuthParams = new CabAuthParams();
    cabAuthParams.oauthUrl = parcel.readString();
    cabAuthParams.userInfo = (parcel.readInt() == -1) ? null : readUberSignupRequestData(parcel);
    cabAuthParams.signupOauthUrl = parcel.readString();
    cabAuthParams.signupUrl = parcel.readString();
    cabAuthParams.clientId = parcel.readString();
    cabAuthParams.redirectUrl = parcel.readString();
    cabAuthParams.retryContent = (parcel.readInt() == -1) ? null : readRetryContent(parcel);
    cabAuthParams.userPreFillData = (parcel.readInt() == -1) ? null : readUserPreFillData(parcel);
    cabAuthParams.type = parcel.readString();
    cabAuthParams.olaCouponUrl = parcel.readString();
    cabAuthParams.uberScopes = parcel.readString();
    cabAuthParams.loginUrl = parcel.readString();
    cabAuthParams.scope = parcel.readString();
    cabAuthParams.isInfoComplete = parcel.readInt();
    return cabAuthParams;
  }

  /**
   * Factory the platform calls through CREATOR: createFromParcel runs the reading constructor, and
   * newArray only allocates an array of null slots.
   */
  public static final class OfferCreator
      implements Parcelable.Creator<TabsOffer$$Parcelable> {

    @Override
    public TabsOffer$$Parcelable createFromParcel(Parcel parcel) {
      return new TabsOffer$$Parcelable(parcel);
    }

    @Override
    public TabsOffer$$Parcelable[] newArray(int size) {
      return new TabsOffer$$Parcelable[size];
    }
  }
}
