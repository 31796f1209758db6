package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class OrderSession implements Serializable {
    private double serviceCharge;
    private double serviceTax;


    private ArrayList<OrderDraft> cartCategories = new ArrayList<>();
    private float deliveryRating;
    private String acceptanceRate = "";
    private double minOrder;
    private float averageDeliveryTime;
    private float averagePickupTime;
    private boolean acceptsOnlinePayment;
    private boolean hasLogistics;
    private String currency = "";
    private boolean currencySuffix;
    private boolean hasDeliveryMode;
    private boolean hasPickupMode;
    private boolean rounded;
    private Restaurant restaurant;
    private boolean dineIn;
    private boolean pickup;
    private int foodRating;
    private double serviceRating;
    private int packagingFee;
    private boolean taxable;
    private boolean waived;
    private OrderMeta ageLimitData;
    private double grandTotal;
    private ArrayList<MenuGroup> menus = new ArrayList<>();
    private boolean platformFulfilled;
    private User user;
    private int itemCount;
    private ArrayList<CartEntry> deliverySubzones = new ArrayList<>();
    private CheckoutData paymentMethods;
    private android.os.Bundle extras;
    private ArrayList<Charge> charges = new ArrayList<>();
    private boolean deliveryAvailable;
    private boolean pickupAvailable;
    private ArrayList<Dish> fullItemList = new ArrayList<>();
    private ArrayList<MenuItem2> taxes = new ArrayList<>();
    private ArrayList<CartSelection> tags = new ArrayList<>();
    private int status;
    private String deliveryStartTime = "";
    private String deliveryEndTime = "";
    private boolean showOnlinePaymentText;
    private double extraChargeMinOrder;
    private boolean acceptBelowMinOrder;
    private int acceptsLoyalty;
    private double deliveryCharge;
    private float currentCommission;
    private int cityId;
    private boolean showDeliveryModeScreen;
    private String preferredDeliveryMode = "";
    private boolean ivrVerificationFlag;
    private UserAddress address;
    private CartEntry location;
    private double minDeliveryAmount;
    private double extraDeliveryChargeAmount;
    private boolean alwaysApplyDeliveryCharges;
    private BannerConfig extraDeliveryCharge;

    public ArrayList<OrderDraft> getCartCategories() {
        return cartCategories;
    }

    public float getDeliveryRating() {
        return deliveryRating;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public float getAverageDeliveryTime() {
        return averageDeliveryTime;
    }

    public float getAveragePickupTime() {
        return averagePickupTime;
    }

    public boolean isAcceptsOnlinePayment() {
        return acceptsOnlinePayment;
    }

    public boolean hasLogistics() {
        return hasLogistics;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public boolean hasDeliveryMode() {
        return hasDeliveryMode;
    }

    public boolean hasPickupMode() {
        return hasPickupMode;
    }

    public boolean getCurrencySuffix() {
        return currencySuffix;
    }

    public boolean isRounded() {
        return rounded;
    }

    public double getTotalAmount() {
        return minOrder;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public boolean isDineIn() {
        return dineIn;
    }

    public boolean isPickup() {
        return pickup;
    }

    public int getFoodRating() {
        return foodRating;
    }

    public String getOrderCode() {
        return currency;
    }

    public boolean isSuffix() {
        return currencySuffix;
    }

    public double getServiceRating() {
        return serviceRating;
    }

    public int getPackagingFee() {
        return packagingFee;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public boolean isWaived() {
        return waived;
    }

    public OrderMeta getMeta() {
        return ageLimitData;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public ArrayList<MenuGroup> getMenuGroups() {
        return menus;
    }

    public boolean isPlatformFulfilled() {
        return platformFulfilled;
    }

    public User getUser() {
        return user;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getCityId() {
        return cityId;
    }

    public ArrayList<CartEntry> getCartEntries() {
        return deliverySubzones;
    }

    public CheckoutData getDeliveryInfo() {
        return paymentMethods;
    }

    public ArrayList<MenuItem2> getTaxes() {
        return taxes;
    }

    public android.os.Bundle getExtras() {
        return extras;
    }

    public ArrayList<Charge> getCharges() {
        return charges;
    }

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public boolean isPickupAvailable() {
        return pickupAvailable;
    }

    public void setMenus(ArrayList<MenuGroup> value) {
        this.menus = value;
    }

    public void setFullItemList(ArrayList<Dish> value) {
        this.fullItemList = value;
    }

    public void setDeliverySubzones(ArrayList<CartEntry> value) {
        this.deliverySubzones = value;
    }

    public void setUser(User value) {
        this.user = value;
    }

    public void setTaxes(ArrayList<MenuItem2> value) {
        this.taxes = value;
    }

    public void setCharges(ArrayList<Charge> value) {
        this.charges = value;
    }

    public void setTags(ArrayList<CartSelection> value) {
        this.tags = value;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setDeliveryStartTime(String value) {
        this.deliveryStartTime = value;
    }

    public void setDeliveryEndTime(String value) {
        this.deliveryEndTime = value;
    }

    public void setMinOrder(double value) {
        this.minOrder = value;
    }

    public void setAcceptsOnlinePayment(boolean value) {
        this.acceptsOnlinePayment = value;
    }

    public void setShowOnlinePaymentText(boolean value) {
        this.showOnlinePaymentText = value;
    }

    public void setExtraChargeMinOrder(double value) {
        this.extraChargeMinOrder = value;
    }

    public void setAcceptBelowMinOrder(boolean value) {
        this.acceptBelowMinOrder = value;
    }

    public void setAcceptsLoyalty(int value) {
        this.acceptsLoyalty = value;
    }

    public void setDeliveryCharge(double value) {
        this.deliveryCharge = value;
    }

    public void setCurrentCommission(float value) {
        this.currentCommission = value;
    }

    public void setAcceptanceRate(String value) {
        this.acceptanceRate = value;
    }

    public void setAverageDeliveryTime(float value) {
        this.averageDeliveryTime = value;
    }

    public void setAveragePickupTime(float value) {
        this.averagePickupTime = value;
    }

    public void setDeliveryRating(float value) {
        this.deliveryRating = value;
    }

    public void setCityId(int value) {
        this.cityId = value;
    }

    public void setRestaurant(Restaurant value) {
        this.restaurant = value;
    }

    public void setPaymentMethods(CheckoutData value) {
        this.paymentMethods = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setCurrencySuffix(boolean value) {
        this.currencySuffix = value;
    }

    public void setHasDeliveryMode(boolean value) {
        this.hasDeliveryMode = value;
    }

    public void setHasPickupMode(boolean value) {
        this.hasPickupMode = value;
    }

    public void setShowDeliveryModeScreen(boolean value) {
        this.showDeliveryModeScreen = value;
    }

    public void setPreferredDeliveryMode(String value) {
        this.preferredDeliveryMode = value;
    }

    public void setAgeLimitData(OrderMeta value) {
        this.ageLimitData = value;
    }

    public void setHasLogistics(boolean value) {
        this.hasLogistics = value;
    }

    public void setIvrVerificationFlag(boolean value) {
        this.ivrVerificationFlag = value;
    }

    public void setAddress(UserAddress value) {
        this.address = value;
    }

    public void setLocation(CartEntry value) {
        this.location = value;
    }

    public void setMinDeliveryAmount(double value) {
        this.minDeliveryAmount = value;
    }

    public void setExtraDeliveryChargeAmount(double value) {
        this.extraDeliveryChargeAmount = value;
    }

    public void setAlwaysApplyDeliveryCharges(boolean value) {
        this.alwaysApplyDeliveryCharges = value;
    }

    public void setExtraDeliveryCharge(BannerConfig value) {
        this.extraDeliveryCharge = value;
    }

    public String getPreferredDeliveryMode() {
        return preferredDeliveryMode;
    }
    public void setServiceCharge(double value) {
        this.serviceCharge = value;
    }

    public void setServiceTax(double value) {
        this.serviceTax = value;
    }

    public String getPreferredMode() {
        return preferredDeliveryMode;
    }

    public boolean isShowScreen() {
        return showDeliveryModeScreen;
    }
}
