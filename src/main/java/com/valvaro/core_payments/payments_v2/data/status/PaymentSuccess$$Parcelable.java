package com.valvaro.core_payments.payments_v2.data.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import org.parceler.ParcelWrapper;

/**
 * Carries a PaymentSuccess through an Android Parcel by implementing Parcelable and Parceler's
 * ParcelWrapper around one instance. writeToParcel emits a presence marker and delegates to
 * writePaymentSuccess, which hands the nested bean to writeOrderDataBean. CREATOR rebuilds the
 * wrapper through the Parcel constructor, and that constructor reads the values back in the same
 * sequence via readPaymentSuccess, readOrderDataBean and setterOrderDataBean. Since the two paths
 * are tied only by that sequence, a field added, removed or moved on one side must be changed on
 * the other, or later reads land in the wrong fields.
 */
public class PaymentSuccess$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess> {

    /**
     * The wrapped PaymentSuccess, possibly null; getParcel returns this reference unchanged.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess paymentSuccess$$0;

    /**
     * The first int is the presence marker: -1 gives a null object, and any other value causes
     * readPaymentSuccess to read all fields.
     */
    public PaymentSuccess$$Parcelable(Parcel parcel$$5) {
        if (parcel$$5.readInt() == -1) {
            paymentSuccess$$0 = null;
        } else {
            paymentSuccess$$0 = readPaymentSuccess(parcel$$5);
        }
    }

    /**
     * Keeps the caller's instance without copying; its state at the time writeToParcel runs is
     * what is written.
     */
    public PaymentSuccess$$Parcelable(com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess paymentSuccess$$2) {
        paymentSuccess$$0 = paymentSuccess$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A null object becomes a single -1 with nothing after it; otherwise 1 precedes the
        // fields.
        if (paymentSuccess$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writePaymentSuccess(paymentSuccess$$0, parcel$$0, flags);
        }
    }

    /**
     * Writes orderDataBean (after a -1 or 1 marker), orderId, paymentInitData and description, the
     * exact order readPaymentSuccess reads. The instance is not null here because writeToParcel
     * checked.
     */
    private void writePaymentSuccess(com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess paymentSuccess$$1, Parcel parcel$$1, int flags) {
        if (paymentSuccess$$1.orderDataBean == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeOrderDataBean(paymentSuccess$$1.orderDataBean, parcel$$1, flags);
        }
        parcel$$1.writeLong(paymentSuccess$$1.orderId);
        // paymentInitData is written without a marker of its own, as a nested Parcelable via
        // PaymentStatus.PaymentInitDataConverter; the reader uses the same converter.
        new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().writePaymentInitData(paymentSuccess$$1.paymentInitData, parcel$$1);
        parcel$$1.writeString(paymentSuccess$$1.description);
    }

    /**
     * Writes the bean fields in the order setterOrderDataBean reads them. Booleans become 1 or 0,
     * text uses writeString, and object fields like subscriptionBenefitInfo, paymentMethodResponse
     * and order use Java serialization.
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
        // -1 encodes a null checksum list; otherwise the size is followed by each entry serialized
        // in turn, so four entries give 4 and then four entries.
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
     * 0 signals that no file descriptors are inside the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null when null was wrapped or when the parcel's marker was -1.
     */
    @Override
    public com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess getParcel() {
        return paymentSuccess$$0;
    }

    /**
     * Android reads the static field named CREATOR to recreate the wrapper, so both the name and
     * the public static modifiers are required.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess$$Parcelable> {

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess$$Parcelable[] newArray(int size) {
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess$$Parcelable[size];
        }

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess$$Parcelable createFromParcel(Parcel parcel$$2) {
            // The presence marker and all fields are consumed by the constructor called here.
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess$$Parcelable(parcel$$2);
        }

    }

    /**
     * Builds the object with the no-argument constructor and sets fields directly, so the "Payment
     * Successful" default from PaymentSuccess(long) is not applied; description comes only from
     * the parcel.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess readPaymentSuccess(Parcel parcel$$3) {
        com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess paymentSuccess$$4 = new com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess();
        if (parcel$$3.readInt() == -1) {
            paymentSuccess$$4.orderDataBean = null;
        } else {
            paymentSuccess$$4.orderDataBean = readOrderDataBean(parcel$$3);
        }
        paymentSuccess$$4.orderId = parcel$$3.readLong();
        paymentSuccess$$4.paymentInitData = new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().readPaymentInitData(parcel$$3);
        paymentSuccess$$4.description = parcel$$3.readString();
        return paymentSuccess$$4;
    }

    /**
     * By the time this runs, readPaymentSuccess has already read the bean's -1/1 marker; this
     * method just creates and fills the bean.
     */
    private com.zalreto.data.payment.OrderDataBean readOrderDataBean(Parcel parcel$$3) {
        com.zalreto.data.payment.OrderDataBean orderDataBean$$3 = new com.zalreto.data.payment.OrderDataBean();
        setterOrderDataBean(orderDataBean$$3, parcel$$3);
        return orderDataBean$$3;
    }

    private void setterOrderDataBean(com.zalreto.data.payment.OrderDataBean orderDataBean$$2, Parcel parcel$$3) {
        // true only for the int 1, the value writeOrderDataBean writes for true.
        orderDataBean$$2.isSubscribedUser = parcel$$3.readInt() == 1;
        orderDataBean$$2.sdkPartner = parcel$$3.readString();
        orderDataBean$$2.warningMessage = parcel$$3.readString();
        orderDataBean$$2.couponMessage = parcel$$3.readString();
        orderDataBean$$2.hcTerms = parcel$$3.readString();
        orderDataBean$$2.externalOrderId = parcel$$3.readString();
        // Serialized values are cast to the field type; a different type at this position raises
        // ClassCastException.
        orderDataBean$$2.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo) parcel$$3.readSerializable();
        orderDataBean$$2.couponClass = parcel$$3.readString();
        orderDataBean$$2.balanceMessage = parcel$$3.readString();
        orderDataBean$$2.couponErrorMessage = parcel$$3.readString();
        orderDataBean$$2.billPaymentLayoutType = parcel$$3.readInt();
        orderDataBean$$2.totalPointsAvailable = parcel$$3.readInt();
        orderDataBean$$2.isRecommended = parcel$$3.readInt() == 1;
        int int$$4 = parcel$$3.readInt();
        java.util.ArrayList<OrderDataBean.ChecksumEntry> list$$7;
        // A negative count yields null, and 0 yields an empty list. A count of 1 reads a single
        // ChecksumEntry before couponAppliedMessage.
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
