/*
 * Gson model of the app's remote configuration, grouping notification tracking entries, uninstall
 * reminder tiers, share text, feature switches, tab data, login screen texts and first-recharge
 * notification content. Keys absent from the JSON leave objects and strings null and booleans
 * false, so readers need null checks. defaultLoginTextConfig supplies login texts when the config
 * carries none.
 */
package com.zalreto.activity.init;

import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.data.TabData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {
    @SerializedName("track_config")
    public List<NotificationConfig> trackConfig;
    @SerializedName("uninstall_config")
    public UninstallConfig uninstallConfig;
    @SerializedName("shareapp_share_text")
    public String shareAppText;
    @SerializedName("is_recharge_smart_trigger_enabled")
    public boolean isRechargeSmartTriggerEnabled;
    @SerializedName("is_quick_pay_card_enabled_in_wallets")
    public boolean isQuickPayCardEnabledInWallets;
    @SerializedName("is_quick_pay_card_enabled_in_recharge")
    public boolean isQuickPayCardEnabledInRecharge;
    /**
     * Raw strings from the "blinkdot" array; their meaning is decided by the code that reads them.
     */
    @SerializedName("blinkdot")
    public String[] blinkDots;
    @SerializedName("tabsV3")
    public TabData[] tabs;

    @SerializedName("login_text_config")
    public LoginTextConfig loginTextConfig;

    @SerializedName("first_time_recharge_notification")
    public NotificationContent firstTimeRechargeNotification;
    @SerializedName("first_time_recharge_notification_airtel")
    public NotificationContent firstTimeRechargeNotificationAirtel;

    @SerializedName("appsee_key")
    public String appseeKey;

    /**
     * Builds a new LoginTextConfig on every call, so a caller can change the result without
     * affecting later calls. Only existingDevice and the welcome, deal, phone and OTP texts are
     * filled. welcomeBtnText, phoneNumber, the welcome variants for new, updated and reinstalled
     * users, exitDialogBanner, the order company id and the hide flag stay null or false.
     */
    public static LoginTextConfig defaultLoginTextConfig(){
        LoginTextConfig loginTextConfig = new LoginTextConfig();
        loginTextConfig.existingDevice = true;
        loginTextConfig.welcomeTextTitle = "Yo! I'm Sam.";
        loginTextConfig.welcomeTextContent = "I get everything done. Use me for all your needs.";
        loginTextConfig.dealText = "Get Rs 15 cashback on recharge.";
        loginTextConfig.phoneVerificationText = "OK! Need your number to get things done for you.";
        loginTextConfig.phoneEditText = "OK! Need your number to get things done for you.";
        loginTextConfig.otpVerificationText = "Jhakaas! The more you use me, the better I get.";
        loginTextConfig.otpEditText = "Oops! couldn't verify :disappointed: Enter the code from the SMS that was sent.";
        return loginTextConfig;
    }

    /**
     * Texts and flags for the login flow, read from "login_text_config"; each field maps one JSON
     * key and stays null or false when that key is missing.
     */
    public static class LoginTextConfig {

        @SerializedName("welcome_btn_text")
        public String welcomeBtnText;
        @SerializedName("welcome_text_title")
        public String welcomeTextTitle;
        @SerializedName("welcome_text_content")
        public String welcomeTextContent;
        @SerializedName("existing_device")
        public boolean existingDevice;
        @SerializedName("phone_verification_text")
        public String phoneVerificationText;
        @SerializedName("phone_edit_text")
        public String phoneEditText;
        @SerializedName("otp_verification_text")
        public String otpVerificationText;
        @SerializedName("otp_edit_text")
        public String otpEditText;
        @SerializedName("phone_number")
        public String phoneNumber;
        @SerializedName("welcome_new_user")
        public String welcomeNewUser;
        @SerializedName("welcome_update_user")
        public String welcomeUpdateUser;
        @SerializedName("welcome_reinstall_user")
        public String welcomeReinstallUser;
        @SerializedName("deal_text")
        public String dealText;
        @SerializedName("exit_dialog_banner")
        public String exitDialogBanner;
        @SerializedName("zomato_order_company_id")
        public String zomatoOrderCompanyId;
        @SerializedName("hide_truecaller")
        public boolean hideTruecaller;

    }
}
