/*
 * Holds the add-money settings that Gson parses from JSON: the recommended amount, fees, terms
 * text, preset denominations, gift-voucher flag, top-up limit, auto-apply coupon and subscription
 * details. As a Parcelable, the object can pass between Android components. writeToParcel and the
 * Parcel constructor handle the same fields in the same sequence. BigDecimal values and the
 * subscription coupon go through Java serialization, the denominations through writeList, booleans
 * as single bytes, and AutoApplyCoupon as its own Parcelable. The platform calls CREATOR to
 * rebuild an instance from a Parcel.
 */
package com.zalreto.tapzocash.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddMoneyPreference implements Parcelable {

    @SerializedName("recommendedAmount")
    public int recommendedAmount;

    /**
     * BigDecimal keeps fee values exact. Parcel has no BigDecimal writer, so the parcel code moves
     * fees with writeSerializable and readSerializable.
     */
    @SerializedName("convenienceFee")
    public BigDecimal convenienceFee;

    @SerializedName("convenienceSubText")
    public String convenienceSubText;

    @SerializedName("tnc")
    public String tnc;

    @SerializedName("denominations")
    public List<Integer> denominations;

    @SerializedName("showGiftVoucher")
    public boolean showGiftVoucher;

    @SerializedName("topupLimit")
    public int topupLimit;

    @SerializedName("strikedConvenienceFee")
    public BigDecimal strikedConvenienceFee;

    @SerializedName("autoApplyCoupon")
    public AutoApplyCoupon autoApplyCoupon;

    @SerializedName("subscriptionCoupon")
    public OrderDataBean.SubscriptionBenefitInfo subscriptionCoupon;

    @SerializedName("subscribedUser")
    public boolean subscribedUser;

    @Override
    public int describeContents() {
        // Zero means the flattened object contains no file descriptors.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recommendedAmount);
        dest.writeSerializable(this.convenienceFee);
        dest.writeString(this.convenienceSubText);
        dest.writeString(this.tnc);
        dest.writeList(this.denominations);
        // Parcel has no boolean writer here, so the flag is stored as one byte, 1 or 0. The
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.showGiftVoucher ? (byte) 1 : (byte) 0);
        dest.writeInt(this.topupLimit);
        dest.writeSerializable(this.strikedConvenienceFee);
        // Passing flags on lets the nested coupon be written under the same write flags as its
        // parent.
        dest.writeParcelable(this.autoApplyCoupon, flags);
        dest.writeSerializable(this.subscriptionCoupon);
        dest.writeByte(this.subscribedUser ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for Gson and for callers that build an instance by hand. Fields keep
     * Java defaults (0, false or null) until they are set.
     */
    public AddMoneyPreference() {
    }

    protected AddMoneyPreference(Parcel in) {
        this.recommendedAmount = in.readInt();
        this.convenienceFee = (BigDecimal) in.readSerializable();
        this.convenienceSubText = in.readString();
        this.tnc = in.readString();
        // readList adds elements into an existing list, so a fresh list must exist before the
        // call. Integer's class loader resolves the boxed values that writeList stored.
        this.denominations = new ArrayList<>();
        in.readList(this.denominations, Integer.class.getClassLoader());
        // Reads follow writeToParcel step for step. Moving one field in either method shifts every
        // later read onto the wrong bytes.
        this.showGiftVoucher = in.readByte() != 0;
        this.topupLimit = in.readInt();
        this.strikedConvenienceFee = (BigDecimal) in.readSerializable();
        this.autoApplyCoupon = in.readParcelable(AutoApplyCoupon.class.getClassLoader());
        this.subscriptionCoupon = (OrderDataBean.SubscriptionBenefitInfo) in.readSerializable();
        this.subscribedUser = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild
     * AddMoneyPreference objects and arrays from a Parcel.
     */
    public static final Creator<AddMoneyPreference> CREATOR = new Creator<AddMoneyPreference>() {
        @Override
        public AddMoneyPreference createFromParcel(Parcel source) {
            return new AddMoneyPreference(source);
        }

        @Override
        public AddMoneyPreference[] newArray(int size) {
            return new AddMoneyPreference[size];
        }
    };

    @Override
    public String toString() {
        return "AddMoneyPreference{" +
                "recommendedAmount=" + recommendedAmount +
                ", convenienceFee=" + convenienceFee +
                ", convenienceSubText='" + convenienceSubText + '\'' +
                ", tnc='" + tnc + '\'' +
                ", denominations=" + denominations +
                ", showGiftVoucher=" + showGiftVoucher +
                ", topupLimit=" + topupLimit +
                ", strikedConvenienceFee=" + strikedConvenienceFee +
                ", autoApplyCoupon=" + autoApplyCoupon +
                '}';
    }

    /**
     * Coupon that the add-money flow can apply on its own, read from the JSON keys coupon_code and
     * description. It is parcelled as two strings.
     */
    public static class AutoApplyCoupon implements Parcelable {
        @SerializedName("coupon_code")
        public String couponCode;

        @SerializedName("description")
        public String description;

        /**
         * Reads the two strings in the order writeToParcel writes them. Swapping the order in only
         * one method would exchange the code and the description.
         */
        protected AutoApplyCoupon(Parcel in) {
            this.couponCode = in.readString();
            this.description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.couponCode);
            dest.writeString(this.description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AutoApplyCoupon> CREATOR = new Creator<AutoApplyCoupon>() {
            @Override
            public AutoApplyCoupon createFromParcel(Parcel source) {
                return new AutoApplyCoupon(source);
            }

            @Override
            public AutoApplyCoupon[] newArray(int size) {
                return new AutoApplyCoupon[size];
            }
        };

        @Override
        public String toString() {
            return "AutoApplyCoupon{" +
                    "couponCode='" + couponCode + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }
}
