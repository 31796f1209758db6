/*
 * Parcels a single TabsOffer.PopupData, including its optional Cta and CabAuthParams subtree, and
 * rebuilds it for Parceler's ParcelWrapper. writeToParcel writes a -1 or 1 marker and then walks
 * writePopupData and its helpers. The Parcel constructor walks the twin read methods in the same
 * order. Nested optional objects are each guarded by the same kind of marker, and the prefill
 * string maps carry a size or -1. CREATOR is the entry point the platform uses to rebuild the
 * wrapper.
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
 * Holds one popup reference, possibly null; getParcel returns that same reference.
 */
public class TabsOffer$PopupData$$Parcelable
    implements Parcelable, ParcelWrapper<TabsOffer.PopupData> {

  /**
   * Looked up by name by the platform when reading parcels, so it must remain CREATOR.
   */
  public static final TabsOffer$PopupData$$Parcelable.PopupDataCreator CREATOR =
      new TabsOffer$PopupData$$Parcelable.PopupDataCreator();
  /**
   * The wrapped popup; null is written as a lone -1.
   */
  private TabsOffer.PopupData popupData;

  public TabsOffer$PopupData$$Parcelable(Parcel parcel) {
    // The first int decides: -1 gives null, and anything else leads readPopupData to consume the
    // whole popup.
    popupData = (parcel.readInt() == -1) ? null : readPopupData(parcel);
  }

  public TabsOffer$PopupData$$Parcelable(TabsOffer.PopupData popupData) {
    this.popupData = popupData;
  }

  @Override
  public TabsOffer.PopupData getParcel() {
    return popupData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (popupData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePopupData(popupData, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private void writePopupData(TabsOffer.PopupData popupData, Parcel parcel,
      int flags) {
    parcel.writeString(popupData.serviceType);
    parcel.writeInt(popupData.inappBooking);
    parcel.writeInt(popupData.authenticated ? 1 : 0);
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

  private void writeCta(TabsOffer.Cta cta, Parcel parcel, int flags) {
    // One int and two strings, in the order readCta expects.
    parcel.writeInt(cta.actionType);
    parcel.writeString(cta.data);
    parcel.writeString(cta.title);
  }

  private UberSignupRequestData readUberSignupRequestData(Parcel parcel) {
    // Reads the seven userInfo strings in writer order.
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

  private CabAuthParams.RetryContent readRetryContent(Parcel parcel) {
    // Same pair order as the writer: header2 and button2 first.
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
    // A negative count gives a null map, and zero gives an empty HashMap. The maps are rebuilt as
    // HashMap whatever type was written, so iteration order after the round trip is HashMap's, and
    // a key repeated in the parcel keeps only the last value.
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

  private TabsOffer.Cta readCta(Parcel parcel) {
    // Reads actionType, data and title in writer order.
    TabsOffer.Cta cta = new TabsOffer.Cta();
    cta.actionType = parcel.readInt();
    cta.data = parcel.readString();
    cta.title = parcel.readString();
    return cta;
  }

  private CabAuthParams readCabAuthParams(Parcel parcel) {
    // Follows writeCabAuthParams field by field, recursing into an optional child only when its
    // marker is not -1.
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

  private TabsOffer.PopupData readPopupData(Parcel parcel) {
    // Mirror of writePopupData. inappBooking is kept as the raw int, and authenticated and
    // showImage are true only for an exact 1.
    TabsOffer.PopupData popupData = new TabsOffer.PopupData();
    popupData.serviceType = parcel.readString();
    popupData.inappBooking = parcel.readInt();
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

  public static final class PopupDataCreator
      implements Parcelable.Creator<TabsOffer$PopupData$$Parcelable> {

    @Override
    public TabsOffer$PopupData$$Parcelable createFromParcel(Parcel parcel) {
      return new TabsOffer$PopupData$$Parcelable(parcel);
    }

    @Override
    public TabsOffer$PopupData$$Parcelable[] newArray(int size) {
      return new TabsOffer$PopupData$$Parcelable[size];
    }
  }
}
