/*
 * Writes a MergedOrderPaymentData, with its order and payment config, to an Android Parcel and
 * rebuilds it from one, wrapping the object so it can pass through Parcelable APIs. The read
 * methods consume values in exactly the order the write methods emit them, because a parcel
 * carries no field names; a change to one side needs the same change on the other. Nullable nested
 * objects are preceded by an int flag, -1 for null and 1 for present, and the checksum list by its
 * size or -1. Fields of other types go through Java serialization.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class MergedOrderPaymentData$$Parcelable implements Parcelable, ParcelWrapper<MergedOrderPaymentData> {

    /**
     * Wrapped value; null is allowed and round-trips as null.
     */
    private MergedOrderPaymentData mergedOrderPaymentData;

    /**
     * Android looks up this field by the name CREATOR to rebuild wrappers from a parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Any flag other than -1, not only 1, is treated as present.
     */
    public MergedOrderPaymentData$$Parcelable(Parcel parcel) {
        // -1 marks a null value
        this.mergedOrderPaymentData =
                parcel.readInt() == -1
                        ? null : readMergedOrderPaymentData(parcel);
    }

    public MergedOrderPaymentData$$Parcelable(MergedOrderPaymentData data) {
        this.mergedOrderPaymentData = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (mergedOrderPaymentData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMergedOrderPaymentData(mergedOrderPaymentData, parcel, flags);
        }
    }

    private MergedOrderPaymentData readMergedOrderPaymentData(Parcel parcel) {
        MergedOrderPaymentData data = new MergedOrderPaymentData();
        // Uses the same -1 flag as the outer object, and the config is read after the order
        // whether or not the order was present.
        data.orderDataBean = parcel.readInt() == -1 ? null : readOrderDataBean(parcel);
        data.paymentMethodResponse = (PaymentConfig) parcel.readSerializable();
        return data;
    }

    private OrderDataBean readOrderDataBean(Parcel parcel) {
        OrderDataBean orderDataBean = new OrderDataBean();
        // Booleans travel as ints, and only 1 reads back as true, matching the 1 or 0 the writer
        // emits.
        orderDataBean.isSubscribedUser = parcel.readInt() == 1;
        orderDataBean.sdkPartner = parcel.readString();
        orderDataBean.warningMessage = parcel.readString();
        orderDataBean.couponMessage = parcel.readString();
        orderDataBean.hcTerms = parcel.readString();
        orderDataBean.externalOrderId = parcel.readString();
        orderDataBean.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo) parcel.readSerializable();
        orderDataBean.couponClass = parcel.readString();
        orderDataBean.balanceMessage = parcel.readString();
        orderDataBean.couponErrorMessage = parcel.readString();
        orderDataBean.billPaymentLayoutType = parcel.readInt();
        orderDataBean.totalPointsAvailable = parcel.readInt();
        orderDataBean.isRecommended = parcel.readInt() == 1;
        // a negative count marks a null list
        int checksumCount = parcel.readInt();
        ArrayList<OrderDataBean.ChecksumEntry> checksumList;
        if (checksumCount < 0) {
            checksumList = null;
        } else {
            checksumList = new ArrayList<>();
            // Each entry is read with readSerializable; for example, a count of 3 reads three
            // entries, while a count of 0 gives an empty list rather than null.
            for (int i = 0; i < checksumCount; i++) {
                checksumList.add((OrderDataBean.ChecksumEntry) parcel.readSerializable());
            }
        }
        orderDataBean.checksum = checksumList;
        orderDataBean.couponAppliedMessage = parcel.readString();
        orderDataBean.hcDisabled = parcel.readInt() == 1;
        // serverTime is the only long, so reading it as an int would shift every later field.
        orderDataBean.serverTime = parcel.readLong();
        orderDataBean.couponError = parcel.readInt() == 1;
        orderDataBean.paymentMethodResponse = (PaymentConfig) parcel.readSerializable();
        orderDataBean.couponCode = parcel.readString();
        orderDataBean.redirectionUrl = parcel.readString();
        orderDataBean.order = (OrderDataBean.Order2) parcel.readSerializable();
        return orderDataBean;
    }

    /**
     * Writes the order's flag and body and then the config, the sequence
     * readMergedOrderPaymentData expects.
     */
    private void writeMergedOrderPaymentData(MergedOrderPaymentData data, Parcel parcel, int flags) {
        if (data.orderDataBean == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOrderDataBean(data.orderDataBean, parcel, flags);
        }
        parcel.writeSerializable(data.paymentMethodResponse);
    }

    private void writeOrderDataBean(OrderDataBean bean, Parcel parcel, int flags) {
        // Each write here matches readOrderDataBean one for one, in type and in position.
        parcel.writeInt(bean.isSubscribedUser ? 1 : 0);
        parcel.writeString(bean.sdkPartner);
        parcel.writeString(bean.warningMessage);
        parcel.writeString(bean.couponMessage);
        parcel.writeString(bean.hcTerms);
        parcel.writeString(bean.externalOrderId);
        parcel.writeSerializable(bean.subscriptionBenefitInfo);
        parcel.writeString(bean.couponClass);
        parcel.writeString(bean.balanceMessage);
        parcel.writeString(bean.couponErrorMessage);
        parcel.writeInt(bean.billPaymentLayoutType);
        parcel.writeInt(bean.totalPointsAvailable);
        parcel.writeInt(bean.isRecommended ? 1 : 0);
        // Writes -1 for a null list so that it reads back as null and not as empty; otherwise the
        // size comes before the entries.
        if (bean.checksum == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bean.checksum.size());
            Iterator<OrderDataBean.ChecksumEntry> iterator = bean.checksum.iterator();
            while (iterator.hasNext()) {
                parcel.writeSerializable(iterator.next());
            }
        }
        parcel.writeString(bean.couponAppliedMessage);
        parcel.writeInt(bean.hcDisabled ? 1 : 0);
        parcel.writeLong(bean.serverTime);
        parcel.writeInt(bean.couponError ? 1 : 0);
        parcel.writeSerializable(bean.paymentMethodResponse);
        parcel.writeString(bean.couponCode);
        parcel.writeString(bean.redirectionUrl);
        parcel.writeSerializable(bean.order);
    }

    /**
     * Returns the wrapped object, which may be null.
     */
    @Override
    public MergedOrderPaymentData getParcel() {
        return mergedOrderPaymentData;
    }

    /**
     * Creates wrappers from a parcel through the parcel constructor.
     */
    public static final class ParcelCreator implements Parcelable.Creator<MergedOrderPaymentData$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public MergedOrderPaymentData$$Parcelable createFromParcel(Parcel parcel) {
            return new MergedOrderPaymentData$$Parcelable(parcel);
        }

        @Override
        public MergedOrderPaymentData$$Parcelable[] newArray(int size) {
            return new MergedOrderPaymentData$$Parcelable[size];
        }
    }

}
