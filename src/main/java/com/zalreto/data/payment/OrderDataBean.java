/*
 * Holds a payment-order response as plain public fields that Gson fills from JSON, each field
 * taking the key named in its SerializedName annotation rather than its Java name. The object
 * moves between Android components through OrderDataBean$$Parcelable. That wrapper copies the
 * top-level fields one by one and sends nested objects such as Order2, PaymentConfig and the
 * coupon and checksum types through Java serialization, which is why the nested classes implement
 * Serializable. Order2 gathers many optional blocks, and several keys reuse one shape, such as
 * Pricing under pricing, bill and cost. Keys missing from the JSON leave fields at Java defaults:
 * null, 0 or false.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import com.zalreto.activity.payment.PaymentConfig;

import org.parceler.Parcel;

/**
 * The Parceler annotation pairs this class with OrderDataBean$$Parcelable, which reads and writes
 * these public fields directly by name. Adding, removing or renaming a top-level field needs the
 * same change in both of that wrapper's private methods, at the same position, or the field is
 * lost or the parcel is misread.
 */
@Parcel
public class OrderDataBean implements Serializable {

    /**
     * The JSON key lacks the is prefix that the Java field carries. Renaming the field keeps the
     * key unchanged but breaks the parcel wrapper, which names the field directly.
     */
    @SerializedName("subscribedUser")
    public boolean isSubscribedUser;

    @SerializedName("sdkPartner")
    public String sdkPartner;

    /**
     * Taken from the JSON key subscriptionCoupon; it crosses a Parcel as one serialized object,
     * and a null value stays null.
     */
    @SerializedName("subscriptionCoupon")
    public SubscriptionBenefitInfo subscriptionBenefitInfo;

    @SerializedName("warningMessage")
    public String warningMessage;

    /**
     * Short server keys, such as cpnMsg here and blcMsg below, map to the longer Java names; the
     * key string, not the field name, must match the response.
     */
    @SerializedName("cpnMsg")
    public String couponMessage;

    @SerializedName("hcTerms")
    public String hcTerms;

    @SerializedName("externalOrderId")
    public String externalOrderId;


    @SerializedName("coupon_class")
    public String couponClass;

    @SerializedName("blcMsg")
    public String balanceMessage;

    @SerializedName("couponErrorMessage")
    public String couponErrorMessage;

    /**
     * An absent key leaves 0, so a missing layout type and an explicit 0 look the same. Gson also
     * rejects a fractional number such as 1.5 for an int field, failing the whole parse.
     */
    @SerializedName("billPaymentLayoutType")
    public int billPaymentLayoutType;

    @SerializedName("totalPointsAvailable")
    public int totalPointsAvailable;

    @SerializedName("isRecommended")
    public boolean isRecommended;

    /**
     * The wrapper keeps null and empty apart by writing -1 for null and the entry count otherwise.
     */
    @SerializedName("checksum")
    public List<ChecksumEntry> checksum;

    @SerializedName("couponAppliedMessage")
    public String couponAppliedMessage;

    @SerializedName("hcDisabled")
    public boolean hcDisabled;

    /**
     * Read from the key apiResTime and held as a long; this code passes it through unchanged, with
     * no unit conversion.
     */
    @SerializedName("apiResTime")
    public long serverTime;

    @SerializedName("couponError")
    public boolean couponError;

    /**
     * Filled from the key paymentModes; PaymentConfig is written whole with Java serialization, so
     * everything it holds must be serializable too.
     */
    @SerializedName("paymentModes")
    public PaymentConfig paymentMethodResponse;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("redirectionUrl")
    public String redirectionUrl;


    /**
     * Each optional block inside is filled only when the response carries its key, so readers must
     * check every block for null before use.
     */
    @SerializedName("order")
    public Order2 order;


    /**
     * Simple names inside Order2 resolve to its own nested classes first, so Vendor in
     * OrderLineItem is Order2.Vendor, one shape for a line item and for the whole order. Each
     * SerializedName key must be unique within a class, or Gson refuses to build an adapter for
     * it.
     */
    public static class Order2 implements Serializable{
        @SerializedName("orderDelivery")
        public  OrderDelivery orderDelivery;

        /**
         * Only pickupTime is mapped; Gson skips any other keys inside orderDelivery.
         */
        public static class OrderDelivery implements Serializable{
            @SerializedName("pickupTime")
            public  long pickupTime;
        }

        /**
         * Filled from orderLineItems; lineItems further down takes the same OrderLineItem shape
         * from a different key, and each list is filled only from its own key.
         */
        @SerializedName("orderLineItems")
        public List<OrderLineItem> orderLineItems;

        public static class OrderLineItem implements Serializable{

            @SerializedName("id")
            public  long id;

            /**
             * Seller.id is a boxed Long, so an absent seller id stays null, unlike the primitive
             * ids here that fall back to 0.
             */
            @SerializedName("seller")
            public  Seller seller;

            /**
             * units and quantity come from separate keys into separate ints; this code derives
             * neither from the other.
             */
            @SerializedName("units")
            public  int units;

            @SerializedName("vendor")
            public Vendor vendor;

            @SerializedName("deal")
            public LineItemDeal deal;

            public static class LineItemDeal implements Serializable{
                @SerializedName("id")
                public long id;

                @SerializedName("storeName")
                public String storeName;

                @SerializedName("title")
                public String title;

                @SerializedName("description")
                public String description;

                @SerializedName("price")
                public double price;
            }

            /**
             * price maps to LineItemPrice with a single totalValue, while pricing further down
             * maps to LineItemPricing with a line total and an extra charge; both may be present
             * at once.
             */
            @SerializedName("price")
            public LineItemPrice price;

            public static class LineItemPrice implements Serializable{
                @SerializedName("totalValue")
                public double totalValue;
            }

            public static class Seller implements Serializable{
                @SerializedName("id")
                public Long id;

                @SerializedName("sellerName")
                public String sellerName;

                @SerializedName("address")
                public String address;

                @SerializedName("city")
                public String city;

                @SerializedName("phoneNo")
                public String phoneNo;
            }

            @SerializedName("quantity")
            public  int quantity;

            @SerializedName("pricing")
            public  LineItemPricing pricing;

            @SerializedName("product")
            public  Product product;

            public static class LineItemPricing implements Serializable{
                @SerializedName("totalLineitemValue")
                public   double totalLineitemValue;

                @SerializedName("extraCharge")
                public   double extraCharge;
            }


            /**
             * Product.id is an int while line item ids are longs, so a product id above 2147483647
             * makes Gson fail to parse the response.
             */
            public static  class Product implements Serializable{
                @SerializedName("id")
                public   int id;

                @SerializedName("lineItemDescription")
                public   String lineItemDescription;

                @SerializedName("productName")
                public   String productName;

                @SerializedName("price")
                public   double price;

                @SerializedName("description")
                public   String description;

                /**
                 * category and item arrive as nested JSON objects, so the name is read from
                 * product.category.categoryName and the id from product.item.itemId.
                 */
                @SerializedName("category")
                public Category category;

                public  static class Category implements Serializable{
                    @SerializedName("categoryName")
                    public  String categoryName;
                }

                @SerializedName("item")
                public ProductItem item;

                public static  class ProductItem implements Serializable{
                    @SerializedName("itemId")
                    public long itemId;
                }

            }
        }


        /**
         * Kept apart from the top-level couponError flag; each is filled from its own key.
         */
        @SerializedName("errorFlag")
        public  boolean errorFlag;

        /**
         * Uses the top-level CouponInfo type, which appliedCoupon further down shares, so a listed
         * coupon and an applied one have the same shape.
         */
        @SerializedName("coupons")
        public List<CouponInfo> coupons;

        @SerializedName("subCategory")
        public  long subCategory;

        @SerializedName("pricing")
        public Pricing pricing;

        /**
         * Serves three keys of Order2: pricing, bill and cost. Any primitive amount the JSON omits
         * stays 0, so 0 cannot mark a missing value in this block.
         */
        public static class Pricing implements Serializable{
            @SerializedName("finalPayableValue")
            public   double finalPayableValue;

            @SerializedName("orderValue")
            public   double orderValue;

            @SerializedName("payableValueAfterCoupon")
            public   double payableValueAfterCoupon;

            @SerializedName("couponsDiscount")
            public   double couponsDiscount;

            @SerializedName("partnerDiscount")
            public   double partnerDiscount;

            @SerializedName("partnerPoints")
            public   double partnerPoints;

            @SerializedName("sellerDiscount")
            public   double sellerDiscount;

            /**
             * A whole-number field: a JSON value such as 12.5 makes Gson fail the whole response
             * rather than truncate it.
             */
            @SerializedName("garmefenCashback")
            public   int garmefenCashback;

            @SerializedName("addonCharges")
            public AddonCharges addonCharges;

            /**
             * These boxed Double fields, unlike the primitive doubles around them, stay null when
             * their key is absent, so a missing charge can be told apart from a charge of 0.
             */
            public static class AddonCharges implements Serializable{
                @SerializedName("totalDeliveryCharges")
                public Double totalDeliveryCharges;

                @SerializedName("totalCourierCharges")
                public Double totalCourierCharges;

                @SerializedName("totalPackagingCharges")
                public Double totalPackagingCharges;

                @SerializedName("convenienceCharges")
                public Double convenienceCharges;

                @SerializedName("totalGiftWrappingCharges")
                public Double totalGiftWrappingCharges;
            }

            @SerializedName("extraCharges")
            public List<PricingExtraCharge> extraCharges;

            /**
             * One key and value pair per extra charge; value is boxed and may be null.
             */
            public static class PricingExtraCharge implements Serializable{
                @SerializedName("key")
                public String key;

                @SerializedName("value")
                public Double value;
            }

            @SerializedName("totalTax")
            public   double totalTax;

            @SerializedName("totalRefundedAmount")
            public   double totalRefundedAmount;

            @SerializedName("cashRefundAmount")
            public   double cashRefundAmount;

            @SerializedName("hcRefundAmount")
            public   double hcRefundAmount;

            @SerializedName("grossValue")
            public   double grossValue;

            @SerializedName("payableAmount")
            public double payableAmount;

            @SerializedName("amount")
            public double amount;

            @SerializedName("totalAmount")
            public double totalAmount;

            @SerializedName("cashback")
            public int cashback;

            @SerializedName("refundedAmount")
            public double refundedAmount;

            @SerializedName("paidOnlineAmount")
            public double paidOnlineAmount;

            @SerializedName("paidAmount")
            public double paidAmount;

            @SerializedName("onlineAmount")
            public double onlineAmount;

            @SerializedName("finalAmount")
            public double finalAmount;

            @SerializedName("loyaltyAmount")
            public double loyaltyAmount;

            @SerializedName("billingAmount")
            public double billingAmount;

            @SerializedName("pointsRedeemed")
            public double pointsRedeemed;

            @SerializedName("subtotal")
            public double subtotal;

            @SerializedName("total")
            public double total;

            @SerializedName("totalPayable")
            public double totalPayable;

            @SerializedName("taxes")
            public double taxes;

            @SerializedName("discount")
            public double discount;

            @SerializedName("promoDiscount")
            public double promoDiscount;

            @SerializedName("restaurantDiscount")
            public double restaurantDiscount;

            @SerializedName("couponDiscount")
            public double couponDiscount;

            @SerializedName("couponCredits")
            public double couponCredits;

            /**
             * An int held inside the pricing block, not an amount.
             */
            @SerializedName("ratingType")
            public int ratingType;

            /**
             * This is Pricing.Charges, which is distinct from Billing.Charges below: this one
             * holds a boxed convenienceCharge, that one a primitive total. In each enclosing class
             * the simple name Charges means its own nested class.
             */
            @SerializedName("charges")
            public Charges charges;

            public static class Charges implements Serializable{
                @SerializedName("convenienceCharge")
                public Double convenienceCharge;
            }

        }

        /**
         * Company.id is an int, while the companyId fields on the order and the attribute
         * definition are longs.
         */
        @SerializedName("company")
        public  Company company;

        public static class Company implements Serializable{
            @SerializedName("id")
            public  int id;

            @SerializedName("companyName")
            public  String companyName;

            @SerializedName("displayName")
            public  String displayName;

            @SerializedName("address")
            public  String address;

            @SerializedName("customerCareNumber")
            public  String customerCareNumber;
        }

        @SerializedName("orderType")
        public  String orderType;

        @SerializedName("customer")
        public  Customer customer;

        /**
         * Customer has both customerId and id, each from its own key; this code copies neither
         * into the other.
         */
        public static class Customer implements Serializable{
            @SerializedName("customerId")
            public  long customerId;

            @SerializedName("email")
            public  String email;

            @SerializedName("mobile")
            public  String mobile;

            @SerializedName("appVersion")
            public  String appVersion;

            @SerializedName("firstName")
            public  String firstName;

            @SerializedName("lastName")
            public  String lastName;

            @SerializedName("id")
            public long id;

            @SerializedName("details")
            public String details;
        }

        @SerializedName("orderStatus")
        public  String orderStatus;

        /**
         * Dates in this block are either longs, such as orderDate and bookingTime, or Strings,
         * such as promisedDeliveryDate, deliveryDate and scheduledTime, kept as sent with no
         * parsing.
         */
        @SerializedName("orderDate")
        public  long orderDate;

        @SerializedName("orderId")
        public  long orderId;

        @SerializedName("transactionId")
        public  String transactionId;

        @SerializedName("orderState")
        public  String orderState;

        @SerializedName("orderCodeId")
        public  String orderCodeId;

        /**
         * Read from the key errorMsgs. It is null when absent and an empty list when the JSON
         * sends an empty array.
         */
        @SerializedName("errorMsgs")
        public List<String> errorMessages;

        @SerializedName("paymentStatus")
        public  String paymentStatus;

        /**
         * The JSON key is paymentTypeSelected, not paymentType.
         */
        @SerializedName("paymentTypeSelected")
        public  String paymentType;

        @SerializedName("subsidiary")
        public  int subsidiary;

        @SerializedName("orderAttributes")
        public List<OrderAttribute> orderAttributes;

        /**
         * The attribute's name and id live only in the nested orderAttributeDefinition; the
         * attribute itself carries just the string value.
         */
        public static class OrderAttribute implements Serializable{
            @SerializedName("attributeValue")
            public  String attributeValue;

            @SerializedName("orderAttributeDefinition")
            public  AttributeDefinition orderAttributeDefinition;

            public static class AttributeDefinition implements Serializable{
                @SerializedName("attributeName")
                public  String attributeName;

                @SerializedName("companyId")
                public  long companyId;

                @SerializedName("attributeId")
                public int attributeId;
            }

        }

        @SerializedName("companyId")
        public  long companyId;

        @SerializedName("externalOrderId")
        public  String externalOrderId;

        @SerializedName("billingAddress")
        public Address2 billingAddress;

        @SerializedName("shippingAddress")
        public Address2 shippingAddress;


        /**
         * Address2 serves both billingAddress and shippingAddress. It differs from Address further
         * down, which holds name, text, fullAddress and tag instead.
         */
        public static class Address2 implements Serializable{
            @SerializedName("addressId")
            public  long addressId;

            @SerializedName("address")
            public  String address;

            @SerializedName("firstName")
            public  String firstName;

            @SerializedName("lastName")
            public  String lastName;

            @SerializedName("locality")
            public String locality;

            @SerializedName("city")
            public  String city;

            @SerializedName("tag")
            public    String tag;
        }

        @SerializedName("promisedDeliveryDate")
        public  String promisedDeliveryDate;

        @SerializedName("maxPointsApplied")
        public  double maxPointsApplied;


        /**
         * The JSON key is "isGarmefenCashApplied", while the field name drops the "is" prefix.
         */
        @SerializedName("isGarmefenCashApplied")
        public  boolean garmefenCashApplied;

        @SerializedName("id")
        public long id;

        @SerializedName("txnId")
        public String txnId;

        @SerializedName("mcgId")
        public String mcgId;

        @SerializedName("referenceId")
        public String referenceId;

        @SerializedName("orderNumber")
        public String orderNumber;

        @SerializedName("orderCode")
        public String orderCode;

        @SerializedName("status")
        public String status;

        @SerializedName("bookingTime")
        public long bookingTime;

        /**
         * Amount wraps a single number, so the JSON must send {"amount": 250.0} for orderAmount. A
         * bare 250.0 makes Gson fail, since it expects an object here.
         */
        @SerializedName("orderAmount")
        public Amount orderAmount;

        public static class Amount implements Serializable{
            @SerializedName("amount")
            public double amount;
        }

        @SerializedName("paymentDetails")
        public PaymentDetails paymentDetails;

        public static class PaymentDetails implements Serializable{
            @SerializedName("payableAmount")
            public double payableAmount;

            @SerializedName("walletAmount")
            public double walletAmount;
        }

        /**
         * Same OrderLineItem shape as orderLineItems, filled only from the key lineItems.
         */
        @SerializedName("lineItems")
        public List<OrderLineItem> lineItems;

        @SerializedName("vendor")
        public Vendor vendor;

        public static class Vendor implements Serializable{
            @SerializedName("name")
            public String name;

            @SerializedName("phone")
            public String phone;

            @SerializedName("address")
            public String address;
        }

        @SerializedName("billing")
        public Billing billing;

        /**
         * Billing holds total, subTotal, discount and taxes as primitive doubles, and its own
         * Charges holds only a total.
         */
        public static class Billing implements Serializable{
            @SerializedName("total")
            public double total;

            @SerializedName("subTotal")
            public double subTotal;

            @SerializedName("discount")
            public double discount;

            @SerializedName("taxes")
            public double taxes;

            @SerializedName("charges")
            public Charges charges;

            public static class Charges implements Serializable{
                @SerializedName("total")
                public double total;
            }
        }

        @SerializedName("pickupSlot")
        public PickupSlot pickupSlot;

        public static class PickupSlot implements Serializable{
            @SerializedName("time")
            public long time;
        }

        @SerializedName("amountDetails")
        public AmountDetails amountDetails;

        public static class AmountDetails implements Serializable{
            @SerializedName("totalAmount")
            public double totalAmount;

            @SerializedName("payableAmount")
            public double payableAmount;

            @SerializedName("fees")
            public Fees fees;

            /**
             * Fees is also the type of Payment.fees below, so a change here changes both blocks.
             * Its boxed convenienceFee stays null when absent.
             */
            public static class Fees implements Serializable{
                @SerializedName("convenienceFee")
                public Double convenienceFee;
            }
        }

        @SerializedName("biller")
        public Biller biller;

        public static class Biller implements Serializable{
            @SerializedName("companyId")
            public int companyId;

            @SerializedName("name")
            public String name;
        }

        @SerializedName("user")
        public User user;

        public static class User implements Serializable{
            @SerializedName("firstName")
            public String firstName;

            @SerializedName("lastName")
            public String lastName;

            @SerializedName("email")
            public String email;

            @SerializedName("phone")
            public String phone;
        }

        /**
         * summary and paymentSummary share the Summary shape but come from separate keys, so
         * either, both or neither may be filled.
         */
        @SerializedName("summary")
        public Summary summary;

        @SerializedName("paymentSummary")
        public Summary paymentSummary;

        public static class Summary implements Serializable{
            @SerializedName("payableAmount")
            public double payableAmount;

            @SerializedName("cashback")
            public int cashback;
        }

        @SerializedName("fare")
        public Fare fare;

        public static class Fare implements Serializable{
            @SerializedName("totalAmount")
            public double totalAmount;

            @SerializedName("payableAmount")
            public double payableAmount;
        }

        @SerializedName("payment")
        public Payment payment;

        public static class Payment implements Serializable{
            @SerializedName("amount")
            public double amount;

            @SerializedName("totalAmount")
            public double totalAmount;

            @SerializedName("totalFare")
            public double totalFare;

            @SerializedName("payableAmount")
            public double payableAmount;

            /**
             * Refers to AmountDetails.Fees instead of declaring its own class.
             */
            @SerializedName("fees")
            public AmountDetails.Fees fees;
        }

        @SerializedName("address")
        public Address address;

        public static class Address implements Serializable{
            @SerializedName("name")
            public String name;

            @SerializedName("text")
            public String text;

            @SerializedName("fullAddress")
            public String fullAddress;

            @SerializedName("tag")
            public String tag;
        }

        /**
         * Same Pricing shape as pricing above, read from the key bill.
         */
        @SerializedName("bill")
        public Pricing bill;

        @SerializedName("pointsRedeemed")
        public double pointsRedeemed;

        @SerializedName("pointsApplied")
        public boolean pointsApplied;

        @SerializedName("hcCashApplied")
        public boolean hcCashApplied;

        @SerializedName("cashRedeemed")
        public double cashRedeemed;

        /**
         * One entry per booked item; each vertical fills only the parts it sends (a deal, a
         * service or a product).
         */
        @SerializedName("items")
        public List<Item> items;

        public static class Item implements Serializable{
            @SerializedName("quantity")
            public int quantity;

            /**
             * price takes the shared single-field Amount object, while pricing takes ItemPricing;
             * each comes from its own key.
             */
            @SerializedName("price")
            public Amount price;

            @SerializedName("pricing")
            public ItemPricing pricing;

            public static class ItemPricing implements Serializable{
                @SerializedName("totalAmount")
                public double totalAmount;
            }

            @SerializedName("deal")
            public Deal deal;

            public static class Deal implements Serializable{
                @SerializedName("title")
                public String title;

                @SerializedName("description")
                public String description;

                @SerializedName("count")
                public double count;
            }

            @SerializedName("service")
            public Service service;

            public static class Service implements Serializable{
                @SerializedName("name")
                public String name;

                @SerializedName("units")
                public double units;

                @SerializedName("unitQuantity")
                public double unitQuantity;

                /**
                 * schedule and slot share the Slot shape, and each holds only a long startTime
                 * with no conversion here.
                 */
                @SerializedName("schedule")
                public Slot schedule;

                @SerializedName("slot")
                public Slot slot;

                public static class Slot implements Serializable{
                    @SerializedName("startTime")
                    public long startTime;
                }
            }

            @SerializedName("product")
            public ItemProduct product;

            public static class ItemProduct implements Serializable{
                @SerializedName("name")
                public String name;
            }

            @SerializedName("nights")
            public int nights;

            @SerializedName("rooms")
            public int rooms;

            /**
             * Reuses ItemProduct, so only the room type's name is read.
             */
            @SerializedName("roomType")
            public ItemProduct roomType;
        }

        @SerializedName("priceBreakup")
        public PriceBreakup priceBreakup;

        public static class PriceBreakup implements Serializable{
            @SerializedName("totalPayable")
            public double totalPayable;

            @SerializedName("tierCash")
            public double tierCash;
        }

        @SerializedName("finalPayable")
        public double finalPayable;

        /**
         * Shares CouponInfo with the coupons list above.
         */
        @SerializedName("appliedCoupon")
        public CouponInfo appliedCoupon;

        @SerializedName("showFareBreakup")
        public boolean showFareBreakup;

        @SerializedName("discount")
        public double discount;

        @SerializedName("url")
        public String url;

        @SerializedName("paymentInfo")
        public PaymentInfo paymentInfo;

        public static class PaymentInfo implements Serializable{
            @SerializedName("amountDue")
            public double amountDue;
        }

        @SerializedName("orderKey")
        public String orderKey;

        @SerializedName("description")
        public String description;

        @SerializedName("type")
        public String type;

        /**
         * Same Pricing shape as pricing and bill, read from the key cost.
         */
        @SerializedName("cost")
        public Pricing cost;

        /**
         * Same single-field Amount shape as orderAmount.
         */
        @SerializedName("price")
        public Amount price;

        @SerializedName("fareAmount")
        public FareAmount fareAmount;

        public static class FareAmount implements Serializable{
            @SerializedName("rideAmount")
            public double rideAmount;

            @SerializedName("remainingAmount")
            public double remainingAmount;
        }

        @SerializedName("hcCashAmount")
        public double hcCashAmount;

        @SerializedName("cashAmount")
        public double cashAmount;

        @SerializedName("cashApplied")
        public boolean cashApplied;

        @SerializedName("walletCashApplied")
        public boolean walletCashApplied;

        @SerializedName("paymentMode")
        public String paymentMode;

        @SerializedName("searchModel")
        public SearchModel searchModel;

        public static class SearchModel implements Serializable{
            @SerializedName("minAmount")
            public double minAmount;
        }

        @SerializedName("provider")
        public Provider provider;

        public static class Provider implements Serializable{
            @SerializedName("id")
            public int id;

            @SerializedName("name")
            public String name;
        }

        /**
         * Attributes and checkpoints carry a typed value; the screens pick the entry whose type id
         * they look for.
         */
        @SerializedName("attributes")
        public List<TypedValue> attributes;

        @SerializedName("checkpoints")
        public List<TypedValue> checkpoints;

        /**
         * type is an object, so an entry such as {"type":{"id":2},"value":"x"} gives type.id of 2.
         * value and time stay as strings.
         */
        public static class TypedValue implements Serializable{
            @SerializedName("type")
            public ValueType type;

            @SerializedName("value")
            public String value;

            @SerializedName("time")
            public String time;

            public static class ValueType implements Serializable{
                @SerializedName("id")
                public int id;
            }
        }

        @SerializedName("deliveryDate")
        public String deliveryDate;

        @SerializedName("scheduledTime")
        public String scheduledTime;

    }

    /**
     * Declared at the top level rather than inside Order2, so the order's coupon list and its
     * applied coupon share it.
     */
    public static class CouponInfo implements Serializable {

        /**
         * Keeps a no-argument constructor, which declaring the five-argument one would otherwise
         * remove; Gson uses it when it builds coupons from JSON.
         */
        public CouponInfo(){

        }
        /**
         * Sets five fields for a coupon built in code. couponClass, recommended, discountType,
         * autoApplied and restrictions keep their defaults of null, false, 0, false and null.
         */
        public CouponInfo(String code,String message,int isCouponApplied,int couponProvider,String terms){
            this.couponCode = code;
            this.couponMessage = message;
            this.couponApplied = isCouponApplied;
            this.couponProvider = couponProvider;
            this.terms=terms;
        }

        @SerializedName("coupon_class")
        public String couponClass;

        @SerializedName("couponCode")
        public String couponCode;

        @SerializedName("couponMessage")
        public String couponMessage;

        /**
         * Filled from isCouponApplied but held as an int, so the JSON must send a number; a true
         * or false value makes Gson fail the parse.
         */
        @SerializedName("isCouponApplied")
        public int couponApplied;

        @SerializedName("couponProvider")
        public int couponProvider;

        @SerializedName("terms")
        public String terms;

        /**
         * The field drops the is prefix that its key carries, unlike the top-level isRecommended,
         * whose name and key match.
         */
        @SerializedName("isRecommended")
        public boolean recommended;

        /** Above 0 for a percentage coupon; 1 marks a coupon the food order may apply itself. */
        @SerializedName("discountType")
        public int discountType;

        @SerializedName("autoApplied")
        public boolean autoApplied;

        @SerializedName("restrictions")
        public List<String> restrictions;
    }

    /**
     * One name and value pair; the bean keeps a list of these, and the parcel wrapper writes each
     * entry as its own serialized object.
     */
    public static class ChecksumEntry implements Serializable {
        @SerializedName("name")
        public String name;

        @SerializedName("value")
        public String value;
    }


    /**
     * Keys here are snake_case, as in coupon_code, sub_title and plan_id, apart from iconURL,
     * while the Java fields are camelCase; the key strings must match the JSON exactly.
     */
    public static class SubscriptionBenefitInfo implements Serializable{

        @SerializedName("coupon_code")
        public String couponCode;

        @SerializedName("title")
        public String title;

        @SerializedName("sub_title")
        public String subTitle;

        @SerializedName("iconURL")
        public String iconUrl;

        @SerializedName("plan_id")
        public String planId;
    }

}
