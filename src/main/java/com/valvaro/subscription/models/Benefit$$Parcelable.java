/*
 * Carries a Benefit across an Android Parcel: writeToParcel emits a presence marker and then the
 * four strings, and the Parcel constructor reads them back into a new Benefit. CREATOR is the
 * static hook Android uses to reach that constructor. Because a Parcel holds no field names,
 * readBenefit and writeBenefit must list the fields in the same order.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Benefit$$Parcelable implements Parcelable, ParcelWrapper<Benefit> {

    private Benefit benefit;
    /**
     * Android finds this static field by name when it has to rebuild the wrapper from Parcel data.
     */
    public static final BenefitParcelCreator CREATOR = new BenefitParcelCreator();

    public Benefit$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped benefit was null and nothing else follows; any other value
        // is taken as present and must be followed by the four strings.
        benefit = parcel.readInt() == -1 ? null : readBenefit(parcel);
    }

    public Benefit$$Parcelable(Benefit benefit) {
        // Keeps the given reference; the benefit is not copied, so its field values at
        // writeToParcel time are what get written.
        this.benefit = benefit;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (benefit == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBenefit(benefit, parcel, flags);
        }
    }

    private Benefit readBenefit(Parcel parcel) {
        Benefit benefit = new Benefit();
        benefit.thumbnail = parcel.readString();
        benefit.subTitle = parcel.readString();
        benefit.deeplink = parcel.readString();
        benefit.title = parcel.readString();
        return benefit;
    }

    /**
     * The order thumbnail, subTitle, deeplink, title must mirror readBenefit; swapping two lines
     * here would silently swap those values on read.
     */
    private void writeBenefit(Benefit benefit, Parcel parcel, int flags) {
        parcel.writeString(benefit.thumbnail);
        parcel.writeString(benefit.subTitle);
        parcel.writeString(benefit.deeplink);
        parcel.writeString(benefit.title);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped or rebuilt benefit, which is null when the -1 marker was read.
     */
    public Benefit getParcel() {
        return benefit;
    }

    static public final class BenefitParcelCreator implements Parcelable.Creator<Benefit$$Parcelable> {


        public Benefit$$Parcelable createFromParcel(Parcel parcel) {
            return new Benefit$$Parcelable(parcel);
        }

        public Benefit$$Parcelable[] newArray(int size) {
            return new Benefit$$Parcelable[size];
        }
    }
}
