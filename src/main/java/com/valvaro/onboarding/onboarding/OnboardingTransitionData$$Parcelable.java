/*
 * Parceler-style wrapper that writes an OnboardingTransitionData into an Android Parcel and
 * rebuilds it from one. Each nullable object is preceded by an int flag, -1 for null and 1 for
 * present, followed by its fields in a fixed order. The read methods must consume values in
 * exactly the order the write methods produce them, or every later field is misread. CREATOR lets
 * Android rebuild the wrapper, and getParcel hands back the wrapped object.
 */
package com.valvaro.onboarding.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.CountryCodeData;

import org.parceler.ParcelWrapper;

public class OnboardingTransitionData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.onboarding.onboarding.OnboardingTransitionData> {

	public static final OnboardingTransitionData$$Parcelable.ParcelCreator CREATOR = new OnboardingTransitionData$$Parcelable.ParcelCreator();
	private OnboardingTransitionData onboardingTransitionData$$0;

	public OnboardingTransitionData$$Parcelable( Parcel parcel ) {
		// Reads the presence flag first: -1 yields null without reading further, and any other
		// value reads the whole object.
		onboardingTransitionData$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_onboarding_onboarding_OnboardingTransitionData( parcel );
	}

	public OnboardingTransitionData$$Parcelable( OnboardingTransitionData onboardingTransitionData$$2 ) {
		onboardingTransitionData$$0 = onboardingTransitionData$$2;
	}

	@Override
	public void writeToParcel( Parcel parcel$$0, int flags ) {
		if ( onboardingTransitionData$$0 == null ) {
			parcel$$0.writeInt( -1 );
		} else {
			parcel$$0.writeInt( 1 );
			writecom_valvaro_onboarding_onboarding_OnboardingTransitionData( onboardingTransitionData$$0 , parcel$$0, flags );
		}
	}

	private OnboardingTransitionData readcom_valvaro_onboarding_onboarding_OnboardingTransitionData( Parcel parcel$$1 ) {
		OnboardingTransitionData onboardingTransitionData$$1 = new OnboardingTransitionData();
		// Country is optional: -1 means null, otherwise its six fields follow; phoneNumber comes
		// last, and readString returns null if null was written.
		onboardingTransitionData$$1.country = parcel$$1.readInt() == -1 ? null : readcom_zalreto_data_CountryCodeData$Country( parcel$$1 );
		onboardingTransitionData$$1.phoneNumber = parcel$$1.readString();
		return onboardingTransitionData$$1;
	}

	private CountryCodeData.Country readcom_zalreto_data_CountryCodeData$Country( Parcel parcel$$4 ) {
		CountryCodeData.Country country$$0 = new CountryCodeData.Country();
		// Booleans travel as ints, so only a stored 1 reads back as true.
		country$$0.isInternational = parcel$$4.readInt() == 1;
		country$$0.name = parcel$$4.readString();
		country$$0.id = parcel$$4.readInt();
		country$$0.isdCode = parcel$$4.readString();
		country$$0.isVisible = parcel$$4.readInt() == 1;
		country$$0.shortName = parcel$$4.readString();
		return country$$0;
	}

	private void writecom_valvaro_onboarding_onboarding_OnboardingTransitionData( OnboardingTransitionData onboardingTransitionData$$3, Parcel parcel$$5, int flags ) {
		if ( onboardingTransitionData$$3.country == null ) {
			parcel$$5.writeInt( -1 );
		} else {
			parcel$$5.writeInt( 1 );
			writecom_zalreto_data_CountryCodeData$Country( onboardingTransitionData$$3.country , parcel$$5, flags );
		}
		// Written after the country block, matching the read order.
		parcel$$5.writeString( onboardingTransitionData$$3.phoneNumber );
	}

	private void writecom_zalreto_data_CountryCodeData$Country( CountryCodeData.Country country$$1, Parcel parcel$$8, int flags ) {
		// Field order here (isInternational, name, id, isdCode, isVisible, shortName) must mirror
		// readcom_zalreto_data_CountryCodeData$Country.
		parcel$$8.writeInt( country$$1.isInternational ? 1 : 0 );
		parcel$$8.writeString( country$$1.name );
		parcel$$8.writeInt( country$$1.id );
		parcel$$8.writeString( country$$1.isdCode );
		parcel$$8.writeInt( country$$1.isVisible ? 1 : 0 );
		parcel$$8.writeString( country$$1.shortName );
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public OnboardingTransitionData getParcel() {
		return onboardingTransitionData$$0;
	}

	public static final class ParcelCreator implements Parcelable.Creator<OnboardingTransitionData$$Parcelable> {
		@Override
		public OnboardingTransitionData$$Parcelable createFromParcel( Parcel parcel ) {
			return new OnboardingTransitionData$$Parcelable( parcel );
		}

		@Override
		public OnboardingTransitionData$$Parcelable[] newArray( int size ) {
			// Required by Parcelable.Creator for arrays; the elements start out null.
			return new OnboardingTransitionData$$Parcelable[size];
		}
	}
}
