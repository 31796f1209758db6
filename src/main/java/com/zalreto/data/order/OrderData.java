package com.zalreto.data.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the server returns it after a checkout, a coupon call or a payment: the error state,
 * the order's id and its details (fields, items, amounts and payment). Screens pass it on in
 * intents as a Serializable "order_data" extra.
 */
public class OrderData implements Serializable {

    @SerializedName("hasError")
    public boolean hasError;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("couponMessage")
    public String couponMessage;

    @SerializedName("garmefenBalance")
    public double garmefenBalance;

    @SerializedName("orderInfo")
    public OrderInfo orderInfo;

    @SerializedName("details")
    public OrderDetails details;

    public static class OrderInfo implements Serializable {
        @SerializedName("orderId")
        public long orderId;
    }

    public static class OrderDetails implements Serializable {
        @SerializedName("orderId")
        public long orderId;

        @SerializedName("transactionId")
        public String transactionId;

        @SerializedName("createdAt")
        public long createdAt;

        @SerializedName("status")
        public String status;

        @SerializedName("cashUsed")
        public double cashUsed;

        @SerializedName("garmefenRedeemed")
        public double garmefenRedeemed;

        @SerializedName("fields")
        public List<OrderField> fields;

        @SerializedName("items")
        public List<OrderItem> items;

        @SerializedName("amounts")
        public Amounts amounts;

        @SerializedName("payment")
        public Payment payment;

        public static class Named implements Serializable {
            @SerializedName("name")
            public String name;
        }

        /**
         * One entered value of the order (a mobile number, an operator...), named by its item and
         * its attribute.
         */
        public static class OrderField implements Serializable {
            @SerializedName("item")
            public Named item;

            @SerializedName("attribute")
            public Named attribute;

            @SerializedName("value")
            public String value;
        }

        public static class OrderItem implements Serializable {
            @SerializedName("detail")
            public Detail detail;

            @SerializedName("product")
            public Product product;

            @SerializedName("price")
            public Price price;

            public static class Detail implements Serializable {
                @SerializedName("option")
                public Named option;
            }

            public static class Product implements Serializable {
                @SerializedName("name")
                public String name;

                @SerializedName("category")
                public Category category;

                public static class Category implements Serializable {
                    @SerializedName("type")
                    public String type;
                }
            }

            public static class Price implements Serializable {
                @SerializedName("amount")
                public double amount;
            }
        }

        public static class Amounts implements Serializable {
            @SerializedName("amount")
            public double amount;

            @SerializedName("finalAmount")
            public double finalAmount;

            @SerializedName("paidOnline")
            public double paidOnline;

            @SerializedName("cashback")
            public double cashback;
        }

        public static class Payment implements Serializable {
            @SerializedName("discount")
            public int discount;

            @SerializedName("finalAmount")
            public double finalAmount;

            @SerializedName("onlineAmount")
            public double onlineAmount;

            @SerializedName("refundAmount")
            public double refundAmount;
        }
    }
}
