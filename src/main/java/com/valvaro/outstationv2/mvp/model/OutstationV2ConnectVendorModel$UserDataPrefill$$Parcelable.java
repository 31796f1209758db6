/*
 * Wraps an OutstationV2ConnectVendorModel.UserDataPrefill so it can be written to an Android
 * Parcel and rebuilt from one. After the presence marker, the layout is userDataMap,
 * isOtpPrefillEnabled, otpDataEventName, isUserDataPrefillEnabled, otpDataMap, userDataEventName,
 * and the read method takes exactly that sequence. Each map is written as its size followed by its
 * entries, so the reader knows how many key and value strings to take.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel.UserDataPrefill> {

/**
 * The wrapped prefill settings; may be null.
 */
private OutstationV2ConnectVendorModel.UserDataPrefill userDataPrefill$$0;

public static final Parcelable.Creator<OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable>() {
@Override
public OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable createFromParcel(Parcel parcel) {
return new OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable(parcel);
}

@Override
public OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable[] newArray(int size) {
return new OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable[size];
}
};

public OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable(Parcel parcel) {
 // A -1 marker ends reading with a null result; any other value means the whole layout is read.
 this.userDataPrefill$$0 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(parcel);
 }

public OutstationV2ConnectVendorModel$UserDataPrefill$$Parcelable(OutstationV2ConnectVendorModel.UserDataPrefill prefill) {
 this.userDataPrefill$$0 = prefill;
 }

// The object is preceded by -1 when null, otherwise by 1; a map by its size or -1 when null
@Override
public void writeToParcel(Parcel parcel, int flags) {
 if (userDataPrefill$$0 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(userDataPrefill$$0, parcel, flags);
}
 }

@Override
public int describeContents() {
 return 0;
}

@Override
public OutstationV2ConnectVendorModel.UserDataPrefill getParcel() {
 return userDataPrefill$$0;
}

private OutstationV2ConnectVendorModel.UserDataPrefill readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(Parcel parcel) {
 OutstationV2ConnectVendorModel.UserDataPrefill prefill = new OutstationV2ConnectVendorModel.UserDataPrefill();
 HashMap<String, String> userDataMap = null;
 // A negative size marks a null map. A size of zero or more builds a new HashMap, so an empty map
 // written with size 0 comes back empty rather than null.
 int userDataSize = parcel.readInt();
if (userDataSize < 0) {
userDataMap = null;
} else {
userDataMap = new HashMap<String, String>();
// For example, a map with two entries is read as size 2 followed by key1, value1, key2, value2.
// The count has to match the number of entries written, or later fields are read as map entries.
for (int i = 0; i < userDataSize; i++) {
String key = parcel.readString();
String value = parcel.readString();
 userDataMap.put(key, value); 
}
 }
 prefill.userDataMap = userDataMap;
 // Read as raw ints, so whatever value was written is restored unchanged, not only 0 or 1.
 prefill.isOtpPrefillEnabled = parcel.readInt();
 prefill.otpDataEventName = parcel.readString();
 prefill.isUserDataPrefillEnabled = parcel.readInt();
 HashMap<String, String> otpDataMap = null;
 int otpDataSize = parcel.readInt();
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
 prefill.otpDataMap = otpDataMap;
 prefill.userDataEventName = parcel.readString();
 return prefill;
}

private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(OutstationV2ConnectVendorModel.UserDataPrefill prefill, Parcel parcel, int flags) {
 // Writes -1 for a null map; otherwise writes its size and then each key followed by its value, in
 // the map's iteration order.
 if (prefill.userDataMap == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(prefill.userDataMap.size());
for (Map.Entry<String, String> entry : prefill.userDataMap.entrySet()) {
parcel.writeString(entry.getKey());

parcel.writeString(entry.getValue());

}
}
 parcel.writeInt(prefill.isOtpPrefillEnabled);
 parcel.writeString(prefill.otpDataEventName);
 parcel.writeInt(prefill.isUserDataPrefillEnabled);
 if (prefill.otpDataMap == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(prefill.otpDataMap.size());
for (Map.Entry<String, String> entry : prefill.otpDataMap.entrySet()) {
parcel.writeString(entry.getKey());

parcel.writeString(entry.getValue());

}
}
 parcel.writeString(prefill.userDataEventName);
 }
}
