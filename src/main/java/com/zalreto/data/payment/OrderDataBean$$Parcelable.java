/*
 * Wraps an OrderDataBean so Android can pass it through a Parcel, in the wrapper shape the
 * Parceler library expects. writeToParcel writes a presence marker and then each field of the bean
 * in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order into a new bean. Strings, ints, longs and booleans go in as Parcel primitives, while
 * nested objects and checksum entries travel as Java-serialized objects, so a change to either
 * private method must be mirrored in the other.
 */
package com.zalreto.data.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.zalreto.activity.payment.PaymentConfig;

import org.parceler.ParcelWrapper;

public class OrderDataBean$$Parcelable implements Parcelable, ParcelWrapper<OrderDataBean> {

    /**
     * The wrapped bean. It is null when a null bean was wrapped or the parcel began with -1, and
     * getParcel returns it as it is.
     */
    private OrderDataBean orderDataBean$$0;

    public OrderDataBean$$Parcelable(Parcel parcel$$2) {
        // a leading -1 marks a null bean
        orderDataBean$$0 = parcel$$2.readInt() == -1 ? null : readcom_zalreto_data_payment_OrderDataBean(parcel$$2);
    }

    /**
     * Holds the given reference without copying it, so the bean's state at the time writeToParcel
     * runs is what gets written.
     */
    public OrderDataBean$$Parcelable(OrderDataBean orderDataBean$$2) {
        orderDataBean$$0 = orderDataBean$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The marker must precede the body because the reading constructor checks it first; a
        // present bean is marked with 1, though any value other than -1 reads as present.
        if (orderDataBean$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_zalreto_data_payment_OrderDataBean(orderDataBean$$0, parcel$$0, flags);
        }
    }

    /**
     * Each read must match the type and position of the matching write below, or every later field
     * is read from the wrong place. A boolean comes back true only for the int 1.
     */
    private OrderDataBean readcom_zalreto_data_payment_OrderDataBean(Parcel parcel$$3) {
        OrderDataBean orderDataBean$$3 = new OrderDataBean();
        orderDataBean$$3.isSubscribedUser = parcel$$3.readInt() == 1;
        orderDataBean$$3.sdkPartner = parcel$$3.readString();
        orderDataBean$$3.warningMessage = parcel$$3.readString();
        orderDataBean$$3.couponMessage = parcel$$3.readString();
        orderDataBean$$3.hcTerms = parcel$$3.readString();
        orderDataBean$$3.externalOrderId = parcel$$3.readString();
        orderDataBean$$3.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo)parcel$$3.readSerializable();
        orderDataBean$$3.couponClass = parcel$$3.readString();
        orderDataBean$$3.balanceMessage = parcel$$3.readString();
        orderDataBean$$3.couponErrorMessage = parcel$$3.readString();
        orderDataBean$$3.billPaymentLayoutType = parcel$$3.readInt();
        orderDataBean$$3.totalPointsAvailable = parcel$$3.readInt();
        orderDataBean$$3.isRecommended = parcel$$3.readInt() == 1;
        {
            // A size of -1 restores a null list, while 0 gives an empty ArrayList, so null and
            // empty stay distinct after the round trip; a size of 2 reads two entries. The result
            // is always an ArrayList, whatever List type was written.
            int checkums__size$$0 = parcel$$3.readInt();
            ArrayList<OrderDataBean.ChecksumEntry> checksums$$0 = null;
            if (checkums__size$$0 >= 0) {
                checksums$$0 = new ArrayList<com.zalreto.data.payment.OrderDataBean.ChecksumEntry>();
                for (int i = 0; i < checkums__size$$0; i++)
                {
                    checksums$$0.add((OrderDataBean.ChecksumEntry)parcel$$3.readSerializable());
                }
            }
            orderDataBean$$3.checksum = checksums$$0;
        }
        orderDataBean$$3.couponAppliedMessage = parcel$$3.readString();
        orderDataBean$$3.hcDisabled = parcel$$3.readInt() == 1;
        orderDataBean$$3.serverTime = parcel$$3.readLong();
        orderDataBean$$3.couponError = parcel$$3.readInt() == 1;
        // The cast is needed because readSerializable returns a plain Serializable; an object of
        // another type throws ClassCastException here.
        orderDataBean$$3.paymentMethodResponse = (PaymentConfig)parcel$$3.readSerializable();
        orderDataBean$$3.couponCode = parcel$$3.readString();
        orderDataBean$$3.redirectionUrl = parcel$$3.readString();
        orderDataBean$$3.order = (OrderDataBean.Order2)parcel$$3.readSerializable();
        return orderDataBean$$3;
    }

    /**
     * Booleans become 1 or 0. Null strings and null serializable values are written as null
     * markers that read back as null.
     */
    private void writecom_zalreto_data_payment_OrderDataBean(OrderDataBean orderDataBean$$1, Parcel parcel$$1, int flags) {
        parcel$$1.writeInt(orderDataBean$$1.isSubscribedUser ? 1 : 0);
        parcel$$1.writeString(orderDataBean$$1.sdkPartner);
        parcel$$1.writeString(orderDataBean$$1.warningMessage);
        parcel$$1.writeString(orderDataBean$$1.couponMessage);
        parcel$$1.writeString(orderDataBean$$1.hcTerms);
        parcel$$1.writeString(orderDataBean$$1.externalOrderId);
        parcel$$1.writeSerializable(orderDataBean$$1.subscriptionBenefitInfo);
        parcel$$1.writeString(orderDataBean$$1.couponClass);
        parcel$$1.writeString(orderDataBean$$1.balanceMessage);
        parcel$$1.writeString(orderDataBean$$1.couponErrorMessage);
        parcel$$1.writeInt(orderDataBean$$1.billPaymentLayoutType);
        parcel$$1.writeInt(orderDataBean$$1.totalPointsAvailable);
        parcel$$1.writeInt(orderDataBean$$1.isRecommended ? 1 : 0);
        // Writes -1 for a null list, otherwise the count and then each entry; two entries give 2,
        // entry0, entry1.
        if (orderDataBean$$1.checksum == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(orderDataBean$$1.checksum.size());
            for (OrderDataBean.ChecksumEntry checksumEntry$$2 : orderDataBean$$1.checksum) {
                parcel$$1.writeSerializable(checksumEntry$$2);
            }

        }
        parcel$$1.writeString(orderDataBean$$1.couponAppliedMessage);
        parcel$$1.writeInt(orderDataBean$$1.hcDisabled ? 1 : 0);
        parcel$$1.writeLong(orderDataBean$$1.serverTime);
        parcel$$1.writeInt(orderDataBean$$1.couponError ? 1 : 0);
        // Written with Java serialization, so every object reachable from this value must
        // implement Serializable or the write fails with a runtime exception.
        parcel$$1.writeSerializable(orderDataBean$$1.paymentMethodResponse);
        parcel$$1.writeString(orderDataBean$$1.couponCode);
        parcel$$1.writeString(orderDataBean$$1.redirectionUrl);
        parcel$$1.writeSerializable(orderDataBean$$1.order);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public OrderDataBean getParcel() {
        return orderDataBean$$0;
    }

    /**
     * Android finds the creator through a public static field named exactly CREATOR when
     * unmarshalling, so the name and modifiers must stay.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    public static final class ParcelableCreator implements Parcelable.Creator<OrderDataBean$$Parcelable> {

        @Override
        public OrderDataBean$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Consumes the presence marker and, if present, the whole bean body.
            return new OrderDataBean$$Parcelable(parcel$$2);
        }

        @Override
        public OrderDataBean$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
            return new OrderDataBean$$Parcelable[size];
        }
    }
}
