/*
 * Holds the state shared by the success, failure and cancel outcomes shown here: order id, init
 * data, order bean and a description, all as public fields that the parcel wrappers read and write
 * directly. Each subclass supplies a PaymentState code and its own description.
 * PaymentInitDataConverter stores the init data as a Parceler-wrapped nested Parcelable. The
 * Parcel constructor offers a separate read path for subclasses.
 */
package com.valvaro.core_payments.payments_v2.data.status;

import android.os.Parcel;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.init.PaymentInitData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.ParcelPropertyConverter;
import org.parceler.Parcels;
import org.parceler.ParcelConverter;

public abstract class PaymentStatus {

    /**
     * The states are plain int constants; with source retention the annotation is available for
     * source checks only and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentState {
        int PAYMENT_SUCCESS = 0x00;
        int PAYMENT_FAILED = 0x01;
        int PAYMENT_CANCELED = 0x02;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentStatusLabel {
        String ERROR = "Error";
    }

    public String description;
    public long orderId;
    @ParcelPropertyConverter(PaymentInitDataConverter.class)
    public PaymentInitData paymentInitData;
    public OrderDataBean orderDataBean;

    public PaymentStatus() {
    }

    public PaymentStatus(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Reads description, orderId, init data and order bean in that order, so whatever writes the
     * parcel for this constructor must use the same sequence.
     */
    protected PaymentStatus(Parcel in) {
        description = in.readString();
        orderId = in.readLong();
        paymentInitData = in.readParcelable(PaymentInitData.class.getClassLoader());
        orderDataBean = (OrderDataBean) in.readSerializable();
    }

    public abstract int getPaymentState();

    public abstract String getDescription();

    public long getOrderId() {
        return orderId;
    }

    // Stores the init data as a Parceler-wrapped Parcelable.
    public static class PaymentInitDataConverter implements ParcelConverter<Object> {

        @Override
        public Object fromParcel(Parcel parcel) {
            return readPaymentInitData(parcel);
        }

        @Override
        public void toParcel(Object paymentInitData, Parcel parcel) {
            writePaymentInitData((PaymentInitData) paymentInitData, parcel);
        }

        public void writePaymentInitData(PaymentInitData paymentInitData, Parcel out) {
            out.writeParcelable(Parcels.wrap(paymentInitData), 0);
        }

        public PaymentInitData readPaymentInitData(Parcel in) {
            return Parcels.unwrap(in.readParcelable(PaymentInitData.class.getClassLoader()));
        }

    }
}
