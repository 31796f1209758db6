/*
 * Carries a ReferrrerOptionData object across an Android Parcel by writing its fields in a fixed
 * order and reading them back in that same order. A leading int marks whether the whole object is
 * present (-1 for null, 1 otherwise), and the nested coupon nudge and the nullable Boolean carry
 * their own markers. Reader and writer must stay in step field for field, because a Parcel holds
 * no field names and one extra or missing value shifts every later read.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferrrerOptionData$$Parcelable implements Parcelable,ParcelWrapper<ReferrrerOptionData> {
    private ReferrrerOptionData wrapped;
    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
     * Parcel.
     */
    public final static ReferrrerOptionDataCreator CREATOR=new ReferrrerOptionDataCreator();

    public ReferrrerOptionData$$Parcelable(ReferrrerOptionData wrapped) {
        this.wrapped=wrapped;
    }

    public ReferrrerOptionData$$Parcelable(Parcel parcel) {
        // The presence marker is read first; any value other than -1 means the fields follow.
        wrapped=parcel.readInt()==-1?null:readReferrrerOptionData(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        if(wrapped==null) {
            parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
            writeReferrrerOptionData(wrapped, parcel, i);
        }
    }

    public static final class ReferrrerOptionDataCreator implements Creator<ReferrrerOptionData$$Parcelable> {
        public ReferrrerOptionDataCreator() {
        }

        @Override
        public ReferrrerOptionData$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferrrerOptionData$$Parcelable(parcel);
        }

        @Override
        public ReferrrerOptionData$$Parcelable[] newArray(int size) {
            return new ReferrrerOptionData$$Parcelable[size];
        }
    }

    private ReferrrerOptionData readReferrrerOptionData(Parcel parcel) {
        ReferrrerOptionData referrrerOptionData=new ReferrrerOptionData();
        // isAllowed travels as 1 or 0; any int other than 1 reads back as false.
        referrrerOptionData.isAllowed=parcel.readInt()==1;
        referrrerOptionData.errorText=parcel.readString();
        referrrerOptionData.referralDeeplink=parcel.readString();
        referrrerOptionData.referralUrl=parcel.readString();
        referrrerOptionData.imageUrl=parcel.readString();
        referrrerOptionData.appPackageName=parcel.readString();
        referrrerOptionData.shareImage=parcel.readString();
        // The nudge fields are read inline in the same four-string layout that writeCouponNudge
        // produces.
        referrrerOptionData.couponNudge=parcel.readInt()==-1?null:readCouponNudge(parcel);
        // The nullable Boolean uses two ints: -1 alone for null, or 1 followed by 1 or 0. For
        // false the writer emits 1 then 0, so the first read (1) is non-negative and the second
        // (0) gives false.
        referrrerOptionData.isReferralNudgeAllowed=parcel.readInt()>=0?parcel.readInt()==1:null;
        referrrerOptionData.referralText=parcel.readString();
        return referrrerOptionData;
    }

    private ReferrrerOptionData.CouponNudge readCouponNudge(Parcel parcel) {
        ReferrrerOptionData.CouponNudge couponNudge=new ReferrrerOptionData.CouponNudge();
        couponNudge.cta=parcel.readString();
        couponNudge.referral_coupon_rank=parcel.readString();
        couponNudge.title=parcel.readString();
        couponNudge.message=parcel.readString();
        return couponNudge;
    }

    private void writeReferrrerOptionData(ReferrrerOptionData referrrerOptionData,Parcel parcel,int i) {
        parcel.writeInt(referrrerOptionData.isAllowed?1:0);
        parcel.writeString(referrrerOptionData.errorText);
        parcel.writeString(referrrerOptionData.referralDeeplink);
        parcel.writeString(referrrerOptionData.referralUrl);
        parcel.writeString(referrrerOptionData.imageUrl);
        parcel.writeString(referrrerOptionData.appPackageName);
        parcel.writeString(referrrerOptionData.shareImage);
        if(referrrerOptionData.couponNudge==null) {
        	parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
            writeCouponNudge(referrrerOptionData.couponNudge, parcel, i);
        }
        // The marker goes before the value so that null survives the round trip instead of
        // collapsing to false.
        if(referrrerOptionData.isReferralNudgeAllowed==null) {
            parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
        	parcel.writeInt(referrrerOptionData.isReferralNudgeAllowed?1:0);
        }
        parcel.writeString(referrrerOptionData.referralText);
    }

    private void writeCouponNudge(ReferrrerOptionData.CouponNudge couponNudge,Parcel parcel,int i) {
        parcel.writeString(couponNudge.cta);
        parcel.writeString(couponNudge.referral_coupon_rank);
        parcel.writeString(couponNudge.title);
        parcel.writeString(couponNudge.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReferrrerOptionData getParcel() {
        return wrapped;
    }

}
