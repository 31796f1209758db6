/*
 * Wraps a CTA so it can travel in an Android Parcel. The writer puts -1 for a null CTA, or 1
 * followed by the display and deeplink strings, and the parcel constructor reads them back in that
 * same order. CREATOR is the static factory Android looks up to rebuild the wrapper, and getParcel
 * hands back the CTA inside.
 */
package com.zalreto.view.genericnudgebanners;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CTA$$Parcelable
    implements Parcelable, ParcelWrapper<CTA>
{

    private CTA cTA$$0;
    public static final CtaCreator CREATOR = new CtaCreator();

    public CTA$$Parcelable(Parcel parcel$$31) {
        CTA cTA$$2;
        if (parcel$$31 .readInt() == -1) {
            cTA$$2 = null;
        } else {
            cTA$$2 = readCta(parcel$$31);
        }
        cTA$$0 = cTA$$2;
    }

    public CTA$$Parcelable(CTA cTA$$1) {
        cTA$$0 = cTA$$1;
    }

    public void writeToParcel(Parcel parcel$$32, int flags) {
        if (cTA$$0 == null) {
            parcel$$32 .writeInt(-1);
        } else {
            parcel$$32 .writeInt(1);
            writeCta(cTA$$0, parcel$$32, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    public CTA getParcel() {
        return cTA$$0;
    }

    /**
     * The read order must match writeCta exactly; swapping the two reads would put the deeplink
     * into display.
     */
    private CTA readCta(Parcel parcel$$33) {
        CTA cTA$$1;
        cTA$$1 = new CTA();
        cTA$$1 .display = parcel$$33 .readString();
        cTA$$1 .deeplink = parcel$$33 .readString();
        return cTA$$1;
    }

    private void writeCta(CTA cTA, Parcel parcel$$34, int flags) {
        parcel$$34 .writeString(cTA.display);
        parcel$$34 .writeString(cTA.deeplink);
    }

    public static final class CtaCreator implements Parcelable.Creator<CTA$$Parcelable> {

        public CTA$$Parcelable createFromParcel(Parcel parcel$$30) {
            return new CTA$$Parcelable(parcel$$30);
        }

        public CTA$$Parcelable[] newArray(int size) {
            return new CTA$$Parcelable[size] ;
        }

    }

}
