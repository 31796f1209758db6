/*
 * Wraps a PaymentMethod so it can be passed through an Android Parcel. writeToParcel first writes
 * a presence flag: -1 for null, 1 otherwise. When the flag is 1 it then writes every field of the
 * method in a fixed order. The Parcel constructor, reached through CREATOR, reads the flag and
 * then the fields back in that same order. getParcel returns the wrapped object, which is what the
 * ParcelWrapper contract expects.
 */
package com.zalreto.activity.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaymentMethod$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalreto.activity.base.model.PaymentMethod>
{

    /**
     * Android's Parcelable contract requires this public static CREATOR, which rebuilds wrappers
     * from a Parcel.
     */
    public static final PaymentMethod$$Parcelable.ParcelableCreator CREATOR = new PaymentMethod$$Parcelable.ParcelableCreator();
    private PaymentMethod paymentMethod;

    public PaymentMethod$$Parcelable(Parcel parcel)
    {
        // A flag of -1 means null was written and nothing follows it. Any other value means the
        // field block follows.
        paymentMethod = parcel.readInt() == -1 ?
                            null : readcom_zalreto_activity_base_model_PaymentMethod(parcel);
    }

    public PaymentMethod$$Parcelable(PaymentMethod paymentMethod)
    {
        this.paymentMethod = paymentMethod;
    }

    public int describeContents()
    {
        // Returning 0 tells Android that the written data contains no file descriptors or other
        // special objects.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (paymentMethod == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(1);
            writecom_zalreto_activity_base_model_PaymentMethod(paymentMethod,
                    parcel, flags);
        }
    }

    /**
     * A Parcel is positional and holds no field names. Each read here must therefore match the
     * same position in the write method below. If one line moves or is added on only one side,
     * every later value shifts. For example, if mid were read before gid, each would receive the
     * other's string.
     */
    private PaymentMethod readcom_zalreto_activity_base_model_PaymentMethod(Parcel parcel)
    {
        PaymentMethod method = new PaymentMethod();
        method.disableReason = parcel.readString();
        method.gid = parcel.readString();
        method.displayName = parcel.readString();
        method.actionUrl = parcel.readString();
        method.mid = parcel.readString();
        method.expiryYear = parcel.readInt();
        method.cardToken = parcel.readString();
        method.offerText = parcel.readString();
        method.gatewayMerchantHash = parcel.readString();
        method.paymentType = parcel.readString();
        method.merchantHash = parcel.readString();
        // Booleans travel as ints. Only 1 reads back as true; any other value reads back as false.
        method.expired = parcel.readInt() == 1;
        method.walletBalance = parcel.readString();
        method.payuWalletIndentifier = parcel.readInt() == 1;
        method.isSaved = parcel.readInt();
        method.pgIdentifier = parcel.readString();
        method.imageUrl = parcel.readString();
        method.isPartnerPayment = parcel.readInt();
        method.iconUrl = parcel.readString();
        method.retry = parcel.readInt();
        method.image = parcel.readString();
        method.bankCode = parcel.readString();
        method.walletId = parcel.readInt();
        method.mcgId = parcel.readString();
        method.isPopup = parcel.readInt();
        method.expiryMonth = parcel.readInt();
        method.isGrayed = parcel.readInt();
        method.netBankingStatus = parcel.readInt();
        method.subText = parcel.readString();
        method.cardBrandId = parcel.readInt();
        method.bankId = parcel.readInt();
        method.balanceFetched = parcel.readInt();
        method.cardNumber = parcel.readString();
        return method;
    }

    /**
     * Writes the same fields in the same order as the read method above. Any field added to
     * PaymentMethod must be added at the same position in both methods.
     */
    private void writecom_zalreto_activity_base_model_PaymentMethod(PaymentMethod method,
            Parcel parcel, int i) {
        parcel.writeString(method.disableReason);
        parcel.writeString(method.gid);
        parcel.writeString(method.displayName);
        parcel.writeString(method.actionUrl);
        parcel.writeString(method.mid);
        parcel.writeInt(method.expiryYear);
        parcel.writeString(method.cardToken);
        parcel.writeString(method.offerText);
        parcel.writeString(method.gatewayMerchantHash);
        parcel.writeString(method.paymentType);
        parcel.writeString(method.merchantHash);
        // The booleans written as 1 or 0 here are decoded back by the == 1 checks in the read
        // method.
        parcel.writeInt(method.expired ? 1 : 0);
        parcel.writeString(method.walletBalance);
        parcel.writeInt(method.payuWalletIndentifier ? 1 : 0);
        parcel.writeInt(method.isSaved);
        parcel.writeString(method.pgIdentifier);
        parcel.writeString(method.imageUrl);
        parcel.writeInt(method.isPartnerPayment);
        parcel.writeString(method.iconUrl);
        parcel.writeInt(method.retry);
        parcel.writeString(method.image);
        parcel.writeString(method.bankCode);
        parcel.writeInt(method.walletId);
        parcel.writeString(method.mcgId);
        parcel.writeInt(method.isPopup);
        parcel.writeInt(method.expiryMonth);
        parcel.writeInt(method.isGrayed);
        parcel.writeInt(method.netBankingStatus);
        parcel.writeString(method.subText);
        parcel.writeInt(method.cardBrandId);
        parcel.writeInt(method.bankId);
        parcel.writeInt(method.balanceFetched);
        parcel.writeString(method.cardNumber);
    }

    public PaymentMethod getParcel()
    {
        return paymentMethod;
    }

    /**
     * Android calls createFromParcel to rebuild a wrapper from a Parcel, and newArray to allocate
     * an array whose slots are all null.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<PaymentMethod$$Parcelable>
    {

        public com.zalreto.activity.base.model.PaymentMethod$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PaymentMethod$$Parcelable(parcel);
        }

        public com.zalreto.activity.base.model.PaymentMethod$$Parcelable[] newArray(int size)
        {
            return new PaymentMethod$$Parcelable[size];
        }
    }
}
