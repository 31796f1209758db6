/*
 * Writes and reads a NudgeBannerItemModel through an Android Parcel. An outer -1 or 1 marks
 * whether a model is present. Inside it the optional CTA gets its own marker and two strings,
 * followed by isTracked as an int, subTitle, bgColor, bannerType, iconUrl and title.
 * readNudgeBannerItemModel has to consume values in exactly the order writeNudgeBannerItemModel
 * produces them, because a Parcel carries no field names. The nested CTA uses the same
 * marker-plus-two-strings layout that CTA$$Parcelable writes.
 */
package com.zalreto.view.genericnudgebanners;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NudgeBannerItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<NudgeBannerItemModel>
{

    private NudgeBannerItemModel nudgeBannerItemModel$$0;
    public static final NudgeBannerItemModelCreator CREATOR = new NudgeBannerItemModelCreator();

    public NudgeBannerItemModel$$Parcelable(Parcel parcel$$13) {
        NudgeBannerItemModel nudgeBannerItemModel$$1;
        if (parcel$$13 .readInt() == -1) {
            nudgeBannerItemModel$$1 = null;
        } else {
            nudgeBannerItemModel$$1 = readNudgeBannerItemModel(parcel$$13);
        }
        nudgeBannerItemModel$$0 = nudgeBannerItemModel$$1;
    }

    public NudgeBannerItemModel$$Parcelable(NudgeBannerItemModel nudgeBannerItemModel$$2) {
        nudgeBannerItemModel$$0 = nudgeBannerItemModel$$2;
    }

    public void writeToParcel(Parcel parcel$$14, int flags) {
        if (nudgeBannerItemModel$$0 == null) {
            parcel$$14 .writeInt(-1);
        } else {
            parcel$$14 .writeInt(1);
            writeNudgeBannerItemModel(nudgeBannerItemModel$$0, parcel$$14, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    public NudgeBannerItemModel getParcel() {
        return nudgeBannerItemModel$$0;
    }

    private NudgeBannerItemModel readNudgeBannerItemModel(Parcel parcel$$15) {
        NudgeBannerItemModel nudgeBannerItemModel$$3;
        nudgeBannerItemModel$$3 = new NudgeBannerItemModel();
        CTA cTA$$3;
        if (parcel$$15 .readInt() == -1) {
            cTA$$3 = null;
        } else {
            cTA$$3 = readCta(parcel$$15);
        }
        nudgeBannerItemModel$$3 .cta = cTA$$3;
        // Booleans travel as ints: 1 reads back as true, and any other value reads back as false.
        nudgeBannerItemModel$$3 .isTracked = (parcel$$15 .readInt() == 1);
        nudgeBannerItemModel$$3 .subTitle = parcel$$15 .readString();
        nudgeBannerItemModel$$3 .bgColor = parcel$$15 .readString();
        nudgeBannerItemModel$$3 .bannerType = parcel$$15 .readInt();
        nudgeBannerItemModel$$3 .iconUrl = parcel$$15 .readString();
        nudgeBannerItemModel$$3 .title = parcel$$15 .readString();
        return nudgeBannerItemModel$$3;
    }

    private void writeNudgeBannerItemModel(NudgeBannerItemModel nudgeBannerItemModel, Parcel parcel$$16, int flags) {
        // Example: a model with no CTA, not yet tracked and with bannerType 2 writes -1, 0, then
        // subTitle, bgColor, 2, iconUrl and title, after the outer 1 from writeToParcel.
        if (nudgeBannerItemModel .cta == null) {
            parcel$$16 .writeInt(-1);
        } else {
            parcel$$16 .writeInt(1);
            writeCta(nudgeBannerItemModel .cta, parcel$$16, flags);
        }
        parcel$$16 .writeInt(nudgeBannerItemModel.isTracked ?1 : 0);
        parcel$$16 .writeString(nudgeBannerItemModel.subTitle);
        parcel$$16 .writeString(nudgeBannerItemModel.bgColor);
        parcel$$16 .writeInt(nudgeBannerItemModel.bannerType);
        parcel$$16 .writeString(nudgeBannerItemModel.iconUrl);
        parcel$$16 .writeString(nudgeBannerItemModel.title);
    }

    /**
     * Private copy of the CTA reader, which has to stay in step with writeCta below.
     */
    private CTA readCta(Parcel parcel$$17) {
        CTA cTA$$2;
        cTA$$2 = new CTA();
        cTA$$2 .display = parcel$$17 .readString();
        cTA$$2 .deeplink = parcel$$17 .readString();
        return cTA$$2;
    }

    private void writeCta(CTA cTA, Parcel parcel$$18, int flags) {
        parcel$$18 .writeString(cTA.display);
        parcel$$18 .writeString(cTA.deeplink);
    }

    /**
     * Static factory Android uses to rebuild the wrapper and to allocate typed arrays of it.
     */
    public static final class NudgeBannerItemModelCreator implements Parcelable.Creator<NudgeBannerItemModel$$Parcelable> {

        public NudgeBannerItemModel$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new NudgeBannerItemModel$$Parcelable(parcel$$12);
        }

        public NudgeBannerItemModel$$Parcelable[] newArray(int size) {
            return new NudgeBannerItemModel$$Parcelable[size] ;
        }

    }

}
