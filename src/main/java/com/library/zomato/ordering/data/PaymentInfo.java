package com.library.zomato.ordering.data;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    private int cityId;
    private String deliverySubzoneName = "";
    private int deliverySubzoneId;
    private String cityName = "";
    private String realCityName = "";

    public int getSubzoneId() {
        return deliverySubzoneId;
    }

    public String getAreaName() {
        return deliverySubzoneName;
    }

    public String getRegionName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setDeliverySubzoneName(String value) {
        this.deliverySubzoneName = value;
    }

    public void setDeliverySubzoneId(int value) {
        this.deliverySubzoneId = value;
    }

    public void setCityName(String value) {
        this.cityName = value;
    }

    public void setRealCityName(String value) {
        this.realCityName = value;
    }

    public void setCityId(int value) {
        this.cityId = value;
    }

}
