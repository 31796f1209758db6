/*
 * Wraps an OutstationV2ConnectVendorModel.RetryContent, with its two nested CtaModel buttons, for
 * transfer through an Android Parcel. writeToParcel writes a presence marker, then header2 and
 * header1, then each button behind its own marker. The Parcel constructor reverses this through
 * read methods that keep the same order. The CtaModel methods here produce the same layout as the
 * standalone CtaModel wrapper, without its outer marker.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ConnectVendorModel$RetryContent$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel.RetryContent> {

/**
 * The wrapped content; null is allowed and round-trips as a -1 marker.
 */
private OutstationV2ConnectVendorModel.RetryContent retryContent$$0;

public static final Parcelable.Creator<OutstationV2ConnectVendorModel$RetryContent$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2ConnectVendorModel$RetryContent$$Parcelable>() {
@Override
public OutstationV2ConnectVendorModel$RetryContent$$Parcelable createFromParcel(Parcel parcel) {
return new OutstationV2ConnectVendorModel$RetryContent$$Parcelable(parcel);
}

@Override
public OutstationV2ConnectVendorModel$RetryContent$$Parcelable[] newArray(int size) {
return new OutstationV2ConnectVendorModel$RetryContent$$Parcelable[size];
}
};

public OutstationV2ConnectVendorModel$RetryContent$$Parcelable(Parcel parcel) {
 this.retryContent$$0 = (parcel.readInt() == -1) ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(parcel);
 }

public OutstationV2ConnectVendorModel$RetryContent$$Parcelable(OutstationV2ConnectVendorModel.RetryContent content) {
 this.retryContent$$0 = content;
 }

// A nested object is preceded by -1 when null, otherwise by 1
@Override
public void writeToParcel(Parcel parcel, int flags) {
 if (retryContent$$0 == null) {
parcel.writeInt(-1);
} else {parcel.writeInt(1);
writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$RetryContent(retryContent$$0, parcel, flags);
}
 }

@Override
public int describeContents() {
 return 0;
}

@Override
public OutstationV2ConnectVendorModel.RetryContent getParcel() {
 return retryContent$$0;
}

/**
 * Reads the headers and then the buttons. A null button takes up only its -1 marker, so a
 * RetryContent with both buttons null uses two strings and two ints.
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
 * The order header2, header1, cta2, cta1 is the contract with the read method above. The order in
 * which the model declares its fields has no effect on it.
 */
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

/**
 * Writes the button text and then its URL, either of which may be null. There is no marker here
 * because the caller has already written one.
 */
private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ConnectVendorModel$CtaModel(OutstationV2ConnectVendorModel.CtaModel ctaModel, Parcel parcel, int flags) {
 parcel.writeString(ctaModel.ctaText);
 parcel.writeString(ctaModel.ctaRedirectUrl);
 }
}
