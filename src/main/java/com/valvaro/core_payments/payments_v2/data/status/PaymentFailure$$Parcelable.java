/*
 * Lets a PaymentFailure travel inside an Android Parcel by implementing Parcelable and Parceler's
 * ParcelWrapper around one instance. On the write path, writeToParcel adds a presence marker and
 * calls writePaymentFailure, which calls writeOrderDataBean for the nested bean. On the read path,
 * CREATOR calls the Parcel constructor, which uses readPaymentFailure, readOrderDataBean and
 * setterOrderDataBean to consume the same values in the same order. Because nothing but that
 * sequence links the two paths, any field change must be mirrored on both sides, or every later
 * value is read into the wrong field.
 */
package com.valvaro.core_payments.payments_v2.data.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import org.parceler.ParcelWrapper;

public class PaymentFailure$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.status.PaymentFailure> {

    /**
     * The single wrapped PaymentFailure; it may be null, and getParcel exposes the same reference.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentFailure paymentFailure$$0;

    /**
     * Reads the presence marker first: -1 leaves the object null, and any other value leads to
     * readPaymentFailure reading every field.
     */
    public PaymentFailure$$Parcelable(Parcel parcel$$5) {
        if (parcel$$5.readInt() == -1) {
            paymentFailure$$0 = null;
        } else {
            paymentFailure$$0 = readPaymentFailure(parcel$$5);
        }
    }

    /**
     * Stores the given reference as is, so later changes to that object show up in what
     * writeToParcel writes.
     */
    public PaymentFailure$$Parcelable(com.valvaro.core_payments.payments_v2.data.status.PaymentFailure paymentFailure$$2) {
        paymentFailure$$0 = paymentFailure$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A null object is written as a lone -1; otherwise 1 comes first and the fields follow.
        if (paymentFailure$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writePaymentFailure(paymentFailure$$0, parcel$$0, flags);
        }
    }

    /**
     * Order on the wire is orderDataBean (preceded by -1 for null or 1 for present), orderId,
     * paymentInitData, then description. readPaymentFailure must consume them in that order. The
     * object passed in is never null, because writeToParcel checks first.
     */
    private void writePaymentFailure(com.valvaro.core_payments.payments_v2.data.status.PaymentFailure paymentFailure$$1, Parcel parcel$$1, int flags) {
        if (paymentFailure$$1.orderDataBean == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeOrderDataBean(paymentFailure$$1.orderDataBean, parcel$$1, flags);
        }
        parcel$$1.writeLong(paymentFailure$$1.orderId);
        // paymentInitData carries no presence marker of its own here;
        // PaymentStatus.PaymentInitDataConverter writes it as a nested Parcelable, and the reader
        // uses the same converter.
        new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().writePaymentInitData(paymentFailure$$1.paymentInitData, parcel$$1);
        parcel$$1.writeString(paymentFailure$$1.description);
    }

    /**
     * Field order here must equal the order in setterOrderDataBean. Booleans are written as 1 or
     * 0. Strings use writeString, and object fields such as subscriptionBenefitInfo,
     * paymentMethodResponse and order use Java serialization.
     */
    private void writeOrderDataBean(com.zalreto.data.payment.OrderDataBean orderDataBean$$1, Parcel parcel$$1, int flags) {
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
        // -1 stands for a null checksum list. Otherwise the size comes first and then one
        // serialized entry per element, so two entries produce 2 followed by two entries.
        if (orderDataBean$$1.checksum == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(orderDataBean$$1.checksum.size());
            for (OrderDataBean.ChecksumEntry checksumEntry$$0 : orderDataBean$$1.checksum) {
                parcel$$1.writeSerializable(checksumEntry$$0);
            }
        }
        parcel$$1.writeString(orderDataBean$$1.couponAppliedMessage);
        parcel$$1.writeInt(orderDataBean$$1.hcDisabled ? 1 : 0);
        parcel$$1.writeLong(orderDataBean$$1.serverTime);
        parcel$$1.writeInt(orderDataBean$$1.couponError ? 1 : 0);
        parcel$$1.writeSerializable(orderDataBean$$1.paymentMethodResponse);
        parcel$$1.writeString(orderDataBean$$1.couponCode);
        parcel$$1.writeString(orderDataBean$$1.redirectionUrl);
        parcel$$1.writeSerializable(orderDataBean$$1.order);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if null was wrapped or if the marker read from the parcel was -1.
     */
    @Override
    public com.valvaro.core_payments.payments_v2.data.status.PaymentFailure getParcel() {
        return paymentFailure$$0;
    }

    /**
     * Android locates this by the field name CREATOR to recreate the wrapper, so it must keep that
     * name and stay public static.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<com.valvaro.core_payments.payments_v2.data.status.PaymentFailure$$Parcelable> {

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentFailure$$Parcelable[] newArray(int size) {
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentFailure$$Parcelable[size];
        }

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentFailure$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Everything, including the presence marker, is read inside the constructor called
            // here.
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentFailure$$Parcelable(parcel$$2);
        }

    }

    /**
     * Starts from the no-argument constructor, so the "exception" default set by
     * PaymentFailure(long) is not applied. Instead description is restored from the parcel, and
     * that is the value getDescription later returns.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentFailure readPaymentFailure(Parcel parcel$$3) {
        com.valvaro.core_payments.payments_v2.data.status.PaymentFailure paymentFailure$$4 = new com.valvaro.core_payments.payments_v2.data.status.PaymentFailure();
        if (parcel$$3.readInt() == -1) {
            paymentFailure$$4.orderDataBean = null;
        } else {
            paymentFailure$$4.orderDataBean = readOrderDataBean(parcel$$3);
        }
        paymentFailure$$4.orderId = parcel$$3.readLong();
        paymentFailure$$4.paymentInitData = new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().readPaymentInitData(parcel$$3);
        paymentFailure$$4.description = parcel$$3.readString();
        return paymentFailure$$4;
    }

    /**
     * Called after readPaymentFailure has consumed the bean's -1/1 marker; it only builds an empty
     * bean and fills it.
     */
    private com.zalreto.data.payment.OrderDataBean readOrderDataBean(Parcel parcel$$3) {
        com.zalreto.data.payment.OrderDataBean orderDataBean$$3 = new com.zalreto.data.payment.OrderDataBean();
        setterOrderDataBean(orderDataBean$$3, parcel$$3);
        return orderDataBean$$3;
    }

    private void setterOrderDataBean(com.zalreto.data.payment.OrderDataBean orderDataBean$$2, Parcel parcel$$3) {
        // Only the int 1 becomes true, mirroring the 1/0 encoding on the write side.
        orderDataBean$$2.isSubscribedUser = parcel$$3.readInt() == 1;
        orderDataBean$$2.sdkPartner = parcel$$3.readString();
        orderDataBean$$2.warningMessage = parcel$$3.readString();
        orderDataBean$$2.couponMessage = parcel$$3.readString();
        orderDataBean$$2.hcTerms = parcel$$3.readString();
        orderDataBean$$2.externalOrderId = parcel$$3.readString();
        // The serialized object is cast to the field's type; a mismatched type at this position
        // throws ClassCastException.
        orderDataBean$$2.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo) parcel$$3.readSerializable();
        orderDataBean$$2.couponClass = parcel$$3.readString();
        orderDataBean$$2.balanceMessage = parcel$$3.readString();
        orderDataBean$$2.couponErrorMessage = parcel$$3.readString();
        orderDataBean$$2.billPaymentLayoutType = parcel$$3.readInt();
        orderDataBean$$2.totalPointsAvailable = parcel$$3.readInt();
        orderDataBean$$2.isRecommended = parcel$$3.readInt() == 1;
        int int$$4 = parcel$$3.readInt();
        java.util.ArrayList<OrderDataBean.ChecksumEntry> list$$7;
        // Any negative count restores a null list and 0 an empty one. A count of 3 reads exactly
        // three ChecksumEntry values, then continues with couponAppliedMessage.
        if (int$$4 < 0) {
            list$$7 = null;
        } else {
            list$$7 = new java.util.ArrayList<OrderDataBean.ChecksumEntry>();
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                OrderDataBean.ChecksumEntry checksumEntry$$3 = (OrderDataBean.ChecksumEntry) parcel$$3.readSerializable();
                list$$7.add(checksumEntry$$3);
            }
        }
        orderDataBean$$2.checksum = list$$7;
        orderDataBean$$2.couponAppliedMessage = parcel$$3.readString();
        orderDataBean$$2.hcDisabled = parcel$$3.readInt() == 1;
        orderDataBean$$2.serverTime = parcel$$3.readLong();
        orderDataBean$$2.couponError = parcel$$3.readInt() == 1;
        orderDataBean$$2.paymentMethodResponse = (PaymentConfig) parcel$$3.readSerializable();
        orderDataBean$$2.couponCode = parcel$$3.readString();
        orderDataBean$$2.redirectionUrl = parcel$$3.readString();
        orderDataBean$$2.order = (OrderDataBean.Order2) parcel$$3.readSerializable();
    }

}
