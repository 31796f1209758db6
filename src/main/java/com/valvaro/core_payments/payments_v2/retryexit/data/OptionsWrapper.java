/*
 * Holds a screen header and a list of options, each with a header, text and a call-to-action that
 * carries a name, a deeplink and an integer action. Gson fills the public fields from the JSON
 * keys named by @SerializedName, and the three nested Parcelable types let the whole tree travel
 * through a Bundle or Intent. Each writeToParcel writes its fields in the same order that its
 * Parcel constructor reads them back, so the two must change together or later fields are read
 * wrongly.
 */
package com.valvaro.core_payments.payments_v2.retryexit.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OptionsWrapper implements Parcelable {
public static final Parcelable.Creator<OptionsWrapper> CREATOR = new Parcelable.Creator<OptionsWrapper>() {
	@Override
	public OptionsWrapper createFromParcel(Parcel source) {
		return new OptionsWrapper(source);
	}

	@Override
	public OptionsWrapper[] newArray(int size) {
		return new OptionsWrapper[size];
	}
};
@SerializedName("header")
public String header;

/**
 * The annotation, not the field name, decides the JSON key, and that key is the singular
 * "retryOption".
 */
@SerializedName("retryOption")
public ArrayList<Option> retryOptions;

public OptionsWrapper() {
}

protected OptionsWrapper(Parcel in) {
	this.header = in.readString();
	// A list written as null by writeTypedList comes back as null here, not as an empty list.
	this.retryOptions = in.createTypedArrayList(Option.CREATOR);
}

@Override
public String toString() {
	return "OptionsWrapper{" + "pageHeader='" + header + '\'' + ", failureReasons=" + retryOptions + '}';
}

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(this.header);
	dest.writeTypedList(this.retryOptions);
}

public static class Option implements Parcelable {
	public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
		@Override
		public Option createFromParcel(Parcel source) {
			return new Option(source);
		}

		@Override
		public Option[] newArray(int size) {
			return new Option[size];
		}
	};
	@SerializedName("header")
	public String header;

	@SerializedName("text")
	public String text;

	@SerializedName("cta")
	public Cta cta;

	public Option() {
	}

	protected Option(Parcel in) {
		this.header = in.readString();
		this.text = in.readString();
		// The Cta class loader is passed so the nested Parcelable can be found, and a null cta
		// round-trips as null.
		this.cta = in.readParcelable(Cta.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.header);
		dest.writeString(this.text);
		dest.writeParcelable(this.cta, flags);
	}

	public static class Cta implements Parcelable {
		public static final Parcelable.Creator<Cta> CREATOR = new Parcelable.Creator<Cta>() {
			@Override
			public Cta createFromParcel(Parcel source) {
				return new Cta(source);
			}

			@Override
			public Cta[] newArray(int size) {
				return new Cta[size];
			}
		};

		@SerializedName("name")
		public String name;
		@SerializedName("deeplink")
		public String deeplink;
		/**
		 * Gson leaves this at 0 when the key is absent, and the fragment treats action 0 as the
		 * set-reminder case.
		 */
		@SerializedName("action")
		public int action;

		public Cta() {
		}

		protected Cta(Parcel in) {
			this.name = in.readString();
			this.deeplink = in.readString();
			this.action = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.name);
			dest.writeString(this.deeplink);
			dest.writeInt(this.action);
		}
	}
}
}
