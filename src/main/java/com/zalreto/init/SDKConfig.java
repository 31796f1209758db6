/*
 * Describes the SDK configuration as plain public-field classes. Gson fills them from JSON using
 * the keys in @SerializedName, and Parceler's @Parcel marks each class for the wrappers that copy
 * it into a Parcel field by field. SDKConfig holds a ConfigAttributes, an ActiveAttributes and the
 * mid string, and ConfigAttributes in turn holds a PlaceholderText and an OnBoardingAttributes.
 */
package com.zalreto.init;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public final class SDKConfig {
	@SerializedName("config_attributes")
	public ConfigAttributes configAttributes;

	@SerializedName("active_attributes")
	public ActiveAttributes activeAttributes;

	@SerializedName("mid")
	public String mid;

	@Parcel
	public static class ConfigAttributes {
		@SerializedName("placeholder_text")
		public PlaceholderText placeholderText;
		@SerializedName("onboarding_attributes")
		public OnBoardingAttributes onBoardingAttributes;

		@SerializedName("sender_id")
		public String senderID;

		@SerializedName("tnc_url")
		public String tncUrl;

		@SerializedName("partner_payment_parameter")
		public String paymentParameters;

		@SerializedName("partner_logo_url")
		public String partnerLogoUrl;
	}

	@Parcel
	public static class OnBoardingAttributes {

		@SerializedName("cta_text")
		public String ctaText;

		/**
		 * Arrives as a JSON array of strings; the parcel wrappers write its length before its
		 * items.
		 */
		@SerializedName("body_text")
		public String[] bodyTextArray;

		@SerializedName("title")
		public String title;

		@SerializedName("offer_header")
		public String offerHeader;

		@SerializedName("offer_text")
		public String offerText;

	}

	@Parcel
	public static class PlaceholderText {

		@SerializedName("valvaro_cash")
		public String valvaroCash;

		@SerializedName("apply_valvaro_coupon_code")
		public String applyValvaroCouponCode;

		@SerializedName("valvaro")
		public String valvaro;

		@SerializedName("valvaro_coupon")
		public String valvaroCoupon;
	}

	/**
	 * All fields are ints with no null state, so a key absent from the JSON leaves its field at 0.
	 */
	@Parcel
	public static class ActiveAttributes {
		/**
		 * The JSON key differs from the field name: the parcel wrappers go by the field name, Gson
		 * by the key.
		 */
		@SerializedName("show_cash_balance")
		public int cashBalance;

		@SerializedName("app_setting")
		public int appSetting;

		@SerializedName("my_account")
		public int myAccount;

		@SerializedName("my_transactions")
		public int myTransactions;

		@SerializedName("valvaro_coupon")
		public int valvaro_coupon;

		@SerializedName("view_valvaro_cash_statement")
		public int viewValvaroCashStatement;

		@SerializedName("address")
		public int address;

		@SerializedName("about_us")
		public int aboutUs;

		@SerializedName("customer_support")
		public int customerSupport;

		@SerializedName("add_valvaro_cash")
		public int addValvaroCash;

		@SerializedName("home_icon_enabled")
		public int orderDetailsHomeIconEnabled;
	}
}
