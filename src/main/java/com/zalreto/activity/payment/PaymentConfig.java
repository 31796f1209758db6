/*
 * Payment settings mapped from JSON with Gson. Each field is filled from the key named in its
 * SerializedName, and an absent key leaves the Java default of false, 0 or null. Timer2, Popup and
 * Cta nest in turn: the timer holds a popup, and the popup holds its call to action.
 */
package com.zalreto.activity.payment;

import com.zalreto.activity.base.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentConfig implements Serializable {

    @SerializedName("autoSelectSms")
    public boolean autoSelectSms;
    @SerializedName("autoSubmitOtp")
    public boolean autoSubmitOtp;
    @SerializedName("autoRetryInterval")
    public int autoRetryInterval;
    @SerializedName("autoCVV")
    public boolean autoCvv;
    @SerializedName("retryExit")
    public boolean retryExit;
    @SerializedName("magicRetry")
    public boolean magicRetry;
    /**
     * Null when timerDTO is absent, and then none of the nested popup data exists either.
     */
    @SerializedName("timerDTO")
    public Timer2 timerDto;
    @SerializedName("saveText")
    public String saveText;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("popUpHeader")
    public String popUpHeader;
    @SerializedName("pricing")
    public double pricing;
    @SerializedName("popUpText")
    public String popUpText;
    /**
     * Null rather than an empty array when the key is absent. The same holds for others.
     */
    @SerializedName("recommended")
    public PaymentMethod[] recommended;
    @SerializedName("others")
    public PaymentMethod[] others;


    /**
     * A non-static inner class, so each instance holds a reference to its enclosing PaymentConfig.
     * Java serialization therefore writes that outer object too. The same applies to Popup and
     * Cta.
     */
    public class Timer2 implements Serializable {

        @SerializedName("currentTime")
        public long currentTime;
        @SerializedName("orderCreatedAt")
        public long orderCreatedAt;
        @SerializedName("interval")
        public int interval;
        @SerializedName("popup")
        public Popup popup;

        public Timer2() {
        }
    }

    public class Popup implements Serializable {

        @SerializedName("cta")
        public Cta cta;
        @SerializedName("body")
        public String body;
        @SerializedName("title")
        public String title;

        public Popup() {
        }
    }

    public class Cta implements Serializable {

        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("name")
        public String name;

        public Cta() {
        }
    }
}
