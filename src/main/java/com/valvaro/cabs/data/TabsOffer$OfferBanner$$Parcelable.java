/*
 * Parcels a TabsOffer.OfferBanner, meaning its two OfferBannerData slots and everything under
 * them, so a banner on its own can be passed as a Parcelable and unwrapped through Parceler's
 * ParcelWrapper. Writing starts in writeToParcel with a presence marker and goes down through
 * writeOfferBanner, writeOfferBannerData, writeCta and writeCabAuthParams; the Parcel constructor
 * walks the matching read methods in the same order. Each optional child is guarded by an int that
 * is -1 for null and 1 otherwise, and string maps carry a count instead. CREATOR is what the
 * platform uses to rebuild the wrapper.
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
 * Holds one banner reference, which may be null; the constructor and getParcel pass the same
 * object in and out.
 */
public class TabsOffer$OfferBanner$$Parcelable
    implements Parcelable, ParcelWrapper<TabsOffer.OfferBanner> {

  /**
   * Must keep the name CREATOR, since the platform looks the field up by name to rebuild wrappers
   * from a parcel.
   */
  public static final TabsOffer$OfferBanner$$Parcelable.OfferBannerCreator CREATOR =
      new TabsOffer$OfferBanner$$Parcelable.OfferBannerCreator();
  /**
   * The wrapped banner; a null banner is written as a single -1.
   */
  private TabsOffer.OfferBanner offerBanner;

  public TabsOffer$OfferBanner$$Parcelable(Parcel parcel) {
    // The first int decides between null and a full readOfferBanner pass, mirroring writeToParcel.
    offerBanner = (parcel.readInt() == -1) ? null : readOfferBanner(parcel);
  }

  public TabsOffer$OfferBanner$$Parcelable(TabsOffer.OfferBanner offerBanner) {
    this.offerBanner = offerBanner;
  }

  @Override
  public TabsOffer.OfferBanner getParcel() {
    return offerBanner;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (offerBanner == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOfferBanner(offerBanner, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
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

  /**
   * actionType as an int, then data and title as strings; readCta uses the same order.
   */
  private void writeCta(TabsOffer.Cta cta, Parcel parcel, int flags) {
    parcel.writeInt(cta.actionType);
    parcel.writeString(cta.data);
    parcel.writeString(cta.title);
  }

  private void writeOfferBannerData(TabsOffer.OfferBannerData offerBannerData,
      Parcel parcel, int flags) {
    parcel.writeString(offerBannerData.serviceType);
    parcel.writeInt(offerBannerData.inappBooking ? 1 : 0);
    parcel.writeInt(offerBannerData.authenticated ? 1 : 0);
    // Presence marker for the nested auth block, so the reader can tell whether readCabAuthParams
    // has anything to consume.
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

  private TabsOffer.OfferBanner readOfferBanner(Parcel parcel) {
    // The first slot read is assigned to other and the second to the remaining slot, matching the
    // write order.
    TabsOffer.OfferBanner offerBanner = new TabsOffer.OfferBanner();
    offerBanner.other = (parcel.readInt() == -1) ? null : readOfferBannerData(parcel);
    offerBanner.uber = (parcel.readInt() == -1) ? null : readOfferBannerData(parcel);
    return offerBanner;
  }

  private TabsOffer.Cta readCta(Parcel parcel) {
    // Reads actionType, data and title in the order writeCta wrote them.
    TabsOffer.Cta cta = new TabsOffer.Cta();
    cta.actionType = parcel.readInt();
    cta.data = parcel.readString();
    cta.title = parcel.readString();
    return cta;
  }

  private TabsOffer.OfferBannerData readOfferBannerData(Parcel parcel) {
    // Mirror of writeOfferBannerData. Each boolean is true only when the int read is exactly 1; 0
    // or any other value gives false.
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

  private CabAuthParams.RetryContent readRetryContent(Parcel parcel) {
    // header2 and button2 are read first, as written.
    CabAuthParams.RetryContent retryContent =
        new CabAuthParams.RetryContent();
    retryContent.header2 = parcel.readString();
    retryContent.button2 = (parcel.readInt() == -1) ? null : readButtonContent(parcel);
    retryContent.header1 = parcel.readString();
    retryContent.button1 = (parcel.readInt() == -1) ? null : readButtonContent(parcel);
    return retryContent;
  }

  private CabAuthParams.ButtonContent readButtonContent(Parcel parcel) {
    // Reads text then url.
    CabAuthParams.ButtonContent buttonContent =
        new CabAuthParams.ButtonContent();
    buttonContent.text = parcel.readString();
    buttonContent.url = parcel.readString();
    return buttonContent;
  }

  private CabAuthParams.UserPreFillData readUserPreFillData(Parcel parcel) {
    // A negative count, not only -1, yields a null map, and 0 yields an empty HashMap. The maps
    // are rebuilt as HashMap regardless of what was written, so later iteration order follows
    // HashMap, and a key repeated in the parcel keeps its last value.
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

  private CabAuthParams readCabAuthParams(Parcel parcel) {
    // Walks writeCabAuthParams field for field and recurses into userInfo, retryContent and
    // userPreFillData only when their markers are not -1.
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

  private UberSignupRequestData readUberSignupRequestData(Parcel parcel) {
    // Reads the seven userInfo strings in writer order into a fresh object.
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

  public static final class OfferBannerCreator
      implements Parcelable.Creator<TabsOffer$OfferBanner$$Parcelable> {

    @Override
    public TabsOffer$OfferBanner$$Parcelable createFromParcel(Parcel parcel) {
      return new TabsOffer$OfferBanner$$Parcelable(parcel);
    }

    @Override
    public TabsOffer$OfferBanner$$Parcelable[] newArray(int size) {
      return new TabsOffer$OfferBanner$$Parcelable[size];
    }
  }
}
