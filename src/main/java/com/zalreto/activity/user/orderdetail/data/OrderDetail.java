/*
 * Gson model for one order's detail: transaction, amounts, status, coupon, refund amounts, two
 * action buttons and the nested order payload. Its nested ActionButton is reused by
 * OrderEditState, and its price entries share the OrderPayload.PriceEntry type.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.zalreto.data.AddressBook;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    @SerializedName("trnxId") public String transactionId;
    @SerializedName("totalAmount") public double totalAmount;
    public List<OrderPayload.PriceEntry> priceEntries;

    @SerializedName("status") public int status;
    @SerializedName("subCategory") public int subCategory;
    @SerializedName("powered_by_logo") public String poweredByLogo;
    @SerializedName("coupon") public CouponDetails coupon;
    public AddressBook.Address2 paymentInfo;
    @SerializedName("refund") public RefundAmounts refund;
    /**
     * Both buttons come from the "cta1" and "cta2" keys as text plus deeplink pairs.
     */
    @SerializedName("cta1") public ActionButton primaryAction;
    @SerializedName("cta2") public ActionButton secondaryAction;

    public OrderPayload orderPayload;
    @SerializedName("txn_type") public String transactionType;
    @SerializedName("type") public int type;
    @SerializedName("date") public long date;
    @SerializedName("companyId") public long companyId;

    /**
     * Paid and refunded amounts from the "refund" object, keyed "amtpaid" and "amtRefunded".
     */
    public class RefundAmounts {
        @SerializedName("amtpaid") public double amountPaid;
        @SerializedName("amtRefunded") public double amountRefunded;
    }

    public class ActionButton {
        @SerializedName("text") public String text;
        @SerializedName("deeplink") public String deeplink;
    }
}
