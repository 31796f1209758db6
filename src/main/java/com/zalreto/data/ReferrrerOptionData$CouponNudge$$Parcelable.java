/*
 * Wraps a ReferrrerOptionData.CouponNudge for an Android Parcel: a -1 or 1 presence marker, then
 * the strings cta, referral_coupon_rank, title and message in that order. readCouponNudge must
 * consume the strings in the order writeCouponNudge wrote them, and the layout matches the inline
 * nudge block in the ReferrrerOptionData wrapper.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferrrerOptionData$CouponNudge$$Parcelable implements Parcelable,ParcelWrapper<ReferrrerOptionData.CouponNudge> {
    private ReferrrerOptionData.CouponNudge wrapped;
    public final static CouponNudgeCreator CREATOR=new CouponNudgeCreator();

    public ReferrrerOptionData$CouponNudge$$Parcelable(ReferrrerOptionData.CouponNudge wrapped) {
        this.wrapped=wrapped;
    }

    public ReferrrerOptionData$CouponNudge$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null wrapped object without reading any strings.
        wrapped=parcel.readInt()==-1?null:readCouponNudge(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Null is written as -1 alone, so a nudge with all-null strings and a missing nudge stay
        // distinguishable.
        if(wrapped==null) {
        	parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
            writeCouponNudge(wrapped, parcel, i);
        }
    }

    public static final class CouponNudgeCreator implements Creator<ReferrrerOptionData$CouponNudge$$Parcelable> {
        public CouponNudgeCreator() {
        }

        @Override
        public ReferrrerOptionData$CouponNudge$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferrrerOptionData$CouponNudge$$Parcelable(parcel);
        }

        @Override
        public ReferrrerOptionData$CouponNudge$$Parcelable[] newArray(int size) {
            return new ReferrrerOptionData$CouponNudge$$Parcelable[size];
        }
    }

    private ReferrrerOptionData.CouponNudge readCouponNudge(Parcel parcel) {
        ReferrrerOptionData.CouponNudge couponNudge=new ReferrrerOptionData.CouponNudge();
        // Swapping any two reads here would put, for example, the title into the message field,
        // since a Parcel carries no field names.
        couponNudge.cta=parcel.readString();
        couponNudge.referral_coupon_rank=parcel.readString();
        couponNudge.title=parcel.readString();
        couponNudge.message=parcel.readString();
        return couponNudge;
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
    public ReferrrerOptionData.CouponNudge getParcel() {
        return wrapped;
    }

}
