package com.library.zomato.ordering.data;

import java.io.Serializable;

public class Restaurant2 implements Serializable {
    private boolean currencySuffix;

    private int id;
    private String name = "";
    private String address = "";
    private String locality = "";
    private String city = "";
    private int cityId;
    private int countryId;
    private double latitude;
    private double longitude;
    private String cuisines = "";
    private String phone = "";
    private String mobilePhoneDisplay = "";
    private float aggregateRating;
    private String ratingColor = "";
    private boolean showRating;
    private String featuredImage = "";
    private String o2FeaturedImage = "";
    private String thumb = "";
    private String obpUrl = "";
    private boolean hasOnlineDelivery;
    private boolean deliveringNow;
    private int isDominos;
    private int countryIsdCode;
    private int foodShotCount;
    private String openTimingsString = "";
    private String averageCostForTwo = "";
    private String currency = "";
    private float deliveryRating;
    private String acceptanceRate = "";
    private float averageDeliveryTime;
    private float averagePickupTime;
    private boolean acceptsOnlinePayment;
    private boolean hasLogistics;
    private String thumbimage = "";
    private double rating;

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public void setLocality(String value) {
        this.locality = value;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setCityId(int value) {
        this.cityId = value;
    }

    public void setCountryId(int value) {
        this.countryId = value;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

    public void setCuisines(String value) {
        this.cuisines = value;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public void setMobilePhoneDisplay(String value) {
        this.mobilePhoneDisplay = value;
    }

    public void setAggregateRating(float value) {
        this.aggregateRating = value;
    }

    public void setRatingColor(String value) {
        this.ratingColor = value;
    }

    public void setShowRating(boolean value) {
        this.showRating = value;
    }

    public void setFeaturedImage(String value) {
        this.featuredImage = value;
    }

    public void setO2FeaturedImage(String value) {
        this.o2FeaturedImage = value;
    }

    public void setThumb(String value) {
        this.thumb = value;
    }

    public void setObpUrl(String value) {
        this.obpUrl = value;
    }

    public void setHasOnlineDelivery(boolean value) {
        this.hasOnlineDelivery = value;
    }

    public void setDeliveringNow(boolean value) {
        this.deliveringNow = value;
    }

    public void setIsDominos(int value) {
        this.isDominos = value;
    }

    public void setCountryIsdCode(int value) {
        this.countryIsdCode = value;
    }

    public void setFoodShotCount(int value) {
        this.foodShotCount = value;
    }

    public void setOpenTimingsString(String value) {
        this.openTimingsString = value;
    }

    public void setAverageCostForTwo(String value) {
        this.averageCostForTwo = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setDeliveryRating(float value) {
        this.deliveryRating = value;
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

    public void setAcceptsOnlinePayment(boolean value) {
        this.acceptsOnlinePayment = value;
    }

    public void setHasLogistics(boolean value) {
        this.hasLogistics = value;
    }

    public void setThumbimage(String value) {
        this.thumbimage = value;
    }

    public int getId() {
        return id;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getObpUrl() {
        return obpUrl;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCountryISDCode() {
        return countryIsdCode;
    }

    public int getCityId() {
        return cityId;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIsDominos() {
        return isDominos;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public double getRating() {
        return aggregateRating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public String getCurrency() {
        return currency;
    }

    public float getDeliveryRating() {
        return deliveryRating;
    }

    public boolean isDeliveringNow() {
        return deliveringNow;
    }

    public String getO2FeaturedImage() {
        return o2FeaturedImage;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public String getPhone() {
        return phone;
    }
    public boolean isCurrencySuffix() {
        return currencySuffix;
    }
}
