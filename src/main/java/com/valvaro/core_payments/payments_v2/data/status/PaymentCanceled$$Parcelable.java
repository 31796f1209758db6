/*
 * Wraps a PaymentCanceled so Android can carry it in a Parcel, using Parceler's ParcelWrapper
 * contract. writeToParcel writes a presence marker and then, through writePaymentCanceled and
 * writeOrderDataBean, every field in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads that order back with readPaymentCanceled, readOrderDataBean and
 * setterOrderDataBean. The write and read paths share nothing but the wrapped object, so the field
 * sequence is their only contract. Adding, dropping or reordering a field on one side without the
 * other shifts every later read.
 */
package com.valvaro.core_payments.payments_v2.data.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import org.parceler.ParcelWrapper;

public class PaymentCanceled$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled> {

    /**
     * The wrapped object, possibly null; getParcel returns this same reference, whether it was
     * passed in or rebuilt from a parcel.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled paymentCanceled$$0;

    /**
     * Expects the parcel to be positioned at the presence marker written by writeToParcel. Only -1
     * yields null; any other value, normally 1, triggers a full read of the fields.
     */
    public PaymentCanceled$$Parcelable(Parcel parcel$$5) {
        if (parcel$$5.readInt() == -1) {
            paymentCanceled$$0 = null;
        } else {
            paymentCanceled$$0 = readPaymentCanceled(parcel$$5);
        }
    }

    /**
     * Keeps the caller's reference without copying, so whatever state the object has when
     * writeToParcel runs is what gets written.
     */
    public PaymentCanceled$$Parcelable(com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled paymentCanceled$$2) {
        paymentCanceled$$0 = paymentCanceled$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // -1 alone stands for a null object; 1 is followed by the object's fields.
        if (paymentCanceled$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writePaymentCanceled(paymentCanceled$$0, parcel$$0, flags);
        }
    }

    /**
     * Writes orderDataBean behind its own -1/1 marker, then orderId, paymentInitData and
     * description, the order readPaymentCanceled expects. The caller guarantees the object is not
     * null.
     */
    private void writePaymentCanceled(com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled paymentCanceled$$1, Parcel parcel$$1, int flags) {
        if (paymentCanceled$$1.orderDataBean == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeOrderDataBean(paymentCanceled$$1.orderDataBean, parcel$$1, flags);
        }
        parcel$$1.writeLong(paymentCanceled$$1.orderId);
        // paymentInitData gets no marker here; the converter declared on PaymentStatus stores it
        // as a nested Parcelable, and readPaymentCanceled uses the same converter to read it back.
        new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().writePaymentInitData(paymentCanceled$$1.paymentInitData, parcel$$1);
        parcel$$1.writeString(paymentCanceled$$1.description);
    }

    /**
     * Writes the bean's fields in exactly the order setterOrderDataBean reads them. Booleans
     * become 1 or 0, and strings use writeString. subscriptionBenefitInfo, paymentMethodResponse,
     * order and each checksum entry go through Java serialization.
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
        // The checksum list is a count followed by that many serialized entries, with -1 meaning
        // null. Three entries write 3 and then three entries; an empty list writes only 0.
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
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null when a null object was wrapped or when the marker read from the parcel was -1.
     */
    @Override
    public com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled getParcel() {
        return paymentCanceled$$0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the wrapper, so the name and
     * the public static modifiers must stay.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled$$Parcelable> {

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled$$Parcelable[] newArray(int size) {
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled$$Parcelable[size];
        }

        @Override
        public com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled$$Parcelable createFromParcel(Parcel parcel$$2) {
            // The constructor it calls consumes the presence marker before any field.
            return new com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled$$Parcelable(parcel$$2);
        }

    }

    /**
     * Reads in the order writePaymentCanceled wrote. The object comes from the no-argument
     * constructor and its public fields are set directly, so nothing in the PaymentCanceled(long)
     * constructor runs.
     */
    private com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled readPaymentCanceled(Parcel parcel$$3) {
        com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled paymentCanceled$$4 = new com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled();
        if (parcel$$3.readInt() == -1) {
            paymentCanceled$$4.orderDataBean = null;
        } else {
            paymentCanceled$$4.orderDataBean = readOrderDataBean(parcel$$3);
        }
        paymentCanceled$$4.orderId = parcel$$3.readLong();
        paymentCanceled$$4.paymentInitData = new com.valvaro.core_payments.payments_v2.data.status.PaymentStatus.PaymentInitDataConverter().readPaymentInitData(parcel$$3);
        paymentCanceled$$4.description = parcel$$3.readString();
        return paymentCanceled$$4;
    }

    /**
     * The -1/1 marker in front of the bean has already been consumed by readPaymentCanceled. This
     * method only creates the bean and hands it to setterOrderDataBean.
     */
    private com.zalreto.data.payment.OrderDataBean readOrderDataBean(Parcel parcel$$3) {
        com.zalreto.data.payment.OrderDataBean orderDataBean$$3 = new com.zalreto.data.payment.OrderDataBean();
        setterOrderDataBean(orderDataBean$$3, parcel$$3);
        return orderDataBean$$3;
    }

    private void setterOrderDataBean(com.zalreto.data.payment.OrderDataBean orderDataBean$$2, Parcel parcel$$3) {
        // A boolean is true only when the stored int is 1, matching the 1/0 written by
        // writeOrderDataBean.
        orderDataBean$$2.isSubscribedUser = parcel$$3.readInt() == 1;
        orderDataBean$$2.sdkPartner = parcel$$3.readString();
        orderDataBean$$2.warningMessage = parcel$$3.readString();
        orderDataBean$$2.couponMessage = parcel$$3.readString();
        orderDataBean$$2.hcTerms = parcel$$3.readString();
        orderDataBean$$2.externalOrderId = parcel$$3.readString();
        // Each readSerializable result is cast to the field's type, so a different type at this
        // position fails with ClassCastException.
        orderDataBean$$2.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo) parcel$$3.readSerializable();
        orderDataBean$$2.couponClass = parcel$$3.readString();
        orderDataBean$$2.balanceMessage = parcel$$3.readString();
        orderDataBean$$2.couponErrorMessage = parcel$$3.readString();
        orderDataBean$$2.billPaymentLayoutType = parcel$$3.readInt();
        orderDataBean$$2.totalPointsAvailable = parcel$$3.readInt();
        orderDataBean$$2.isRecommended = parcel$$3.readInt() == 1;
        int int$$4 = parcel$$3.readInt();
        java.util.ArrayList<OrderDataBean.ChecksumEntry> list$$7;
        // A negative count gives a null list, and 0 gives an empty list. A count of 2 reads two
        // serialized ChecksumEntry values before couponAppliedMessage.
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
