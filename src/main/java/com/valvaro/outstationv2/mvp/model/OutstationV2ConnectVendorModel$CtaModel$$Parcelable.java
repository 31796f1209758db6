/*
 * Wraps a single OutstationV2ConnectVendorModel.CtaModel so it can be written to an Android Parcel
 * and rebuilt from one on its own. The layout is a -1 or 1 presence marker, then ctaText, then
 * ctaRedirectUrl, and the read method must take the two strings in that same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ConnectVendorModel$CtaModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel.CtaModel> {

/**
 * The wrapped CTA; it is null when null was wrapped or when a -1 marker was read.
 */
private OutstationV2ConnectVendorModel.CtaModel ctaModel$$0;

public static final Parcelable.Creator<OutstationV2ConnectVendorModel$CtaModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2ConnectVendorModel$CtaModel$$Parcelable>() {
@Override
public OutstationV2ConnectVendorModel$CtaModel$$Parcelable createFromParcel(Parcel parcel) {
return new OutstationV2ConnectVendorModel$CtaModel$$Parcelable(parcel);
}

@Override
public OutstationV2ConnectVendorModel$CtaModel$$Parcelable[] newArray(int size) {
return new OutstationV2ConnectVendorModel$CtaModel$$Parcelable[size];
}
};

public OutstationV2ConnectVendorModel$CtaModel$$Parcelable(Parcel parcel) {
 // Any marker other than -1 counts as present, so the two strings are read next.
 this.ctaModel$$0 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(parcel);
 }

public OutstationV2ConnectVendorModel$CtaModel$$Parcelable(OutstationV2ConnectVendorModel.CtaModel model) {
 this.ctaModel$$0 = model;
 }

// The object is preceded by -1 when null, otherwise by 1
@Override
public void writeToParcel(Parcel parcel, int flags) {
 if (ctaModel$$0 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(ctaModel$$0, parcel, flags);
}
 }

@Override
public int describeContents() {
 return 0;
}

@Override
public OutstationV2ConnectVendorModel.CtaModel getParcel() {
 return ctaModel$$0;
}

/**
 * Creates the object with its public no-argument constructor and reads the text before the URL.
 * Swapping these reads without swapping the writes would exchange the two values.
 */
private OutstationV2ConnectVendorModel.CtaModel readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(Parcel parcel) {
 OutstationV2ConnectVendorModel.CtaModel ctaModel = new OutstationV2ConnectVendorModel.CtaModel();
 ctaModel.ctaText = parcel.readString();
 ctaModel.ctaRedirectUrl = parcel.readString();
 return ctaModel;
}

private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(OutstationV2ConnectVendorModel.CtaModel ctaModel, Parcel parcel, int flags) {
 parcel.writeString(ctaModel.ctaText);
 parcel.writeString(ctaModel.ctaRedirectUrl);
 }
}
