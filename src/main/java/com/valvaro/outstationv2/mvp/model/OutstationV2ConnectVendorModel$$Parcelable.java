/*
 * Turns an OutstationV2ConnectVendorModel into an Android Parcel and back, along with its nested
 * RetryContent, CtaModel and UserDataPrefill objects, so the model can travel as a Parcelable
 * through Parceler's ParcelWrapper. Writing starts at writeToParcel, which writes a presence
 * marker and then calls one write method per type. Reading starts at CREATOR or the Parcel
 * constructor and goes down through the matching read methods. Each read method must take values
 * in exactly the order its write method wrote them, because a Parcel carries no field names and
 * one mismatch shifts every later value.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class OutstationV2ConnectVendorModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel> {

/**
 * Holds the wrapped model, which may be null; both the Parcel constructor and writeToParcel handle
 * null through the -1 marker.
 */
private OutstationV2ConnectVendorModel outstationV2ConnectVendorModel$$0;

/**
 * Android calls this to rebuild the wrapper from a Parcel; newArray only allocates an empty array
 * of the requested size.
 */
public static final Parcelable.Creator<OutstationV2ConnectVendorModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2ConnectVendorModel$$Parcelable>() {
@Override
public OutstationV2ConnectVendorModel$$Parcelable createFromParcel(Parcel parcel) {
return new OutstationV2ConnectVendorModel$$Parcelable(parcel);
}

@Override
public OutstationV2ConnectVendorModel$$Parcelable[] newArray(int size) {
return new OutstationV2ConnectVendorModel$$Parcelable[size];
}
};

public OutstationV2ConnectVendorModel$$Parcelable(Parcel parcel) {
 // Reads the presence marker first. A -1 gives a null model and nothing more is read; any other
 // value means the model's fields follow.
 this.outstationV2ConnectVendorModel$$0 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel(parcel);
 }

/**
 * Keeps a reference to the given model rather than a copy, so changes made to it before
 * writeToParcel appear in the output.
 */
public OutstationV2ConnectVendorModel$$Parcelable(OutstationV2ConnectVendorModel model) {
 this.outstationV2ConnectVendorModel$$0 = model;
 }

// A nested object is preceded by -1 when null, otherwise by 1
@Override
public void writeToParcel(Parcel parcel, int flags) {
 if (outstationV2ConnectVendorModel$$0 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel(outstationV2ConnectVendorModel$$0, parcel, flags);
}
 }

@Override
public int describeContents() {
 // Returns 0 because nothing written into the parcel is a file descriptor.
 return 0;
}

@Override
public OutstationV2ConnectVendorModel getParcel() {
 // Returns the wrapped model, which is null when a -1 marker was read or when null was wrapped.
 return outstationV2ConnectVendorModel$$0;
}

/**
 * Builds the model with its no-argument constructor and fills its public fields in this fixed
 * order: clientId, redirectUrl, retryContent, logInUrlHint, scope, isConnected, signUpUrlHint,
 * oAuthUrl, userDataPrefill. This is the order the write method uses, not the order the fields are
 * declared in the model.
 */
private OutstationV2ConnectVendorModel readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel(Parcel parcel) {
 OutstationV2ConnectVendorModel model = new OutstationV2ConnectVendorModel();
 model.clientId = parcel.readString();
 model.redirectUrl = parcel.readString();
 // Reads one extra int before retryContent. Reading the nested fields when the marker is -1 would
 // misalign every value that follows.
 model.retryContent = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(parcel);
 model.logInUrlHint = parcel.readString();
 model.scope = parcel.readString();
 // Booleans travel as ints, so 1 becomes true and 0 or any other value becomes false.
 model.isConnected = parcel.readInt() == 1;
 model.signUpUrlHint = parcel.readString();
 model.oAuthUrl = parcel.readString();
 model.userDataPrefill = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(parcel);
 return model;
}

/**
 * Reads header2 before header1 and cta2 before cta1, matching the write order. Swapping either
 * pair here but not in the write method would swap those values on the rebuilt object.
 */
private OutstationV2ConnectVendorModel.RetryContent readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(Parcel parcel) {
 OutstationV2ConnectVendorModel.RetryContent content = new OutstationV2ConnectVendorModel.RetryContent();
 content.header2 = parcel.readString();
 content.header1 = parcel.readString();
 content.cta2 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(parcel);
 content.cta1 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(parcel);
 return content;
}

private OutstationV2ConnectVendorModel.CtaModel readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(Parcel parcel) {
 OutstationV2ConnectVendorModel.CtaModel ctaModel = new OutstationV2ConnectVendorModel.CtaModel();
 ctaModel.ctaText = parcel.readString();
 ctaModel.ctaRedirectUrl = parcel.readString();
 return ctaModel;
}

/**
 * Each map arrives as a size followed by that many key and value strings, and -1 stands for a null
 * map. For example, a userDataMap with one entry is read as 1, key, value, while a size of 0 gives
 * an empty map that is not null.
 */
private OutstationV2ConnectVendorModel.UserDataPrefill readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(Parcel parcel) {
 OutstationV2ConnectVendorModel.UserDataPrefill prefill = new OutstationV2ConnectVendorModel.UserDataPrefill();
 HashMap<String, String> userDataMap = null;
 int userDataSize = parcel.readInt();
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
 prefill.userDataMap = userDataMap;
 // The two enabled flags are copied as plain ints, not narrowed to 0 or 1.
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

/**
 * Writes booleans as 1 or 0 and puts each nested object behind a 1 or -1 marker. A field added to
 * the model has to be added here and in the read method at the same position.
 */
private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel(OutstationV2ConnectVendorModel model, Parcel parcel, int flags) {
 parcel.writeString(model.clientId);
 parcel.writeString(model.redirectUrl);
 if (model.retryContent == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(model.retryContent, parcel, flags);
}
 parcel.writeString(model.logInUrlHint);
 parcel.writeString(model.scope);
 parcel.writeInt(model.isConnected ? 1 : 0);
 parcel.writeString(model.signUpUrlHint);
 parcel.writeString(model.oAuthUrl);
 if (model.userDataPrefill == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(model.userDataPrefill, parcel, flags);
}
 }

private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(OutstationV2ConnectVendorModel.RetryContent content, Parcel parcel, int flags) {
 parcel.writeString(content.header2);
 parcel.writeString(content.header1);
 if (content.cta2 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(content.cta2, parcel, flags);
}
 if (content.cta1 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(content.cta1, parcel, flags);
}
 }

private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(OutstationV2ConnectVendorModel.CtaModel ctaModel, Parcel parcel, int flags) {
 parcel.writeString(ctaModel.ctaText);
 parcel.writeString(ctaModel.ctaRedirectUrl);
 }

/**
 * Writes each map as its size followed by alternating key and value strings, in the map's
 * iteration order. That order does not matter on the way back, because the reader puts the entries
 * into a new HashMap.
 */
private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$UserDataPrefill(OutstationV2ConnectVendorModel.UserDataPrefill prefill, Parcel parcel, int flags) {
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
