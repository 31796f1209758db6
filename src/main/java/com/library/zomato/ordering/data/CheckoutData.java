package com.library.zomato.ordering.data;

import java.util.ArrayList;
import java.io.Serializable;

public class CheckoutData implements Serializable {



    public static final String WALLET_DESCRIPTION = "third_party_wallet";
    public static final String visa = "visa";
    public static final String mastercard = "mastercard";
    public static final String maestro = "maestro";
    public static final String americanExpress = "american_express";
    private ArrayList<CartItem> walletOptions = new ArrayList<>();
    private int walletStatus;
    private boolean walletVisible;
    private ArrayList<CartItem> validPaymentMethods = new ArrayList<>();
    private ZBanner banner;
    private ArrayList<OrderSummary> cards = new ArrayList<>();
    private ArrayList<OrderOptions> options = new ArrayList<>();
    private OrderSummary defaultAddress;
    private ArrayList<OrderOptions> wallets = new ArrayList<>();
    private ArrayList<String> validCardTypes = new ArrayList<>();
    private String lastPaymentMethodId = "";
    private String lastPaymentMethodType = "";
    private int lastBankId;
    private int lastWalletId;
    private ArrayList<ListItem> banks = new ArrayList<>();
    private boolean sendVerificationValue;

    public ArrayList<CartItem> getWalletOptions() {
        return walletOptions;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public boolean isWalletVisible() {
        return walletVisible;
    }

    public ArrayList<CartItem> getCartItems() {
        return validPaymentMethods;
    }

    public String getTitle() {
        return lastPaymentMethodType;
    }

    public ZBanner getBanner() {
        return banner;
    }

    public ArrayList<OrderSummary> getAddresses() {
        return cards;
    }

    public ArrayList<OrderOptions> getOptions() {
        return options;
    }

    public OrderSummary getDefaultAddress() {
        return defaultAddress;
    }

    public int getSelectedIndex() {
        return lastBankId;
    }

    public ArrayList<OrderOptions> getSections() {
        return wallets;
    }

    public int getTotalCount() {
        return lastWalletId;
    }

    public ArrayList<CartItem> getRelatedItems() {
        return walletOptions;
    }

    public void setWalletVisible(boolean value) {
        this.walletVisible = value;
    }

    public void setValidPaymentMethods(ArrayList<CartItem> value) {
        this.validPaymentMethods = value;
    }

    public ArrayList<String> getValidCardTypes() {
        return validCardTypes;
    }

    public void setValidCardTypes(ArrayList<String> value) {
        this.validCardTypes = value;
    }

    public void setBanner(ZBanner value) {
        this.banner = value;
    }

    public void setLastPaymentMethodId(String value) {
        this.lastPaymentMethodId = value;
    }

    public void setLastPaymentMethodType(String value) {
        this.lastPaymentMethodType = value;
    }

    public void setLastBankId(int value) {
        this.lastBankId = value;
    }

    public void setLastWalletId(int value) {
        this.lastWalletId = value;
    }

    public ArrayList<ListItem> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<ListItem> value) {
        this.banks = value;
    }

    public void setWallets(ArrayList<OrderOptions> value) {
        this.options = value;
    }

    public void setCards(ArrayList<OrderSummary> value) {
        this.cards = value;
    }

    public void setSendVerificationValue(boolean value) {
        this.sendVerificationValue = value;
    }

    public void setOptions(ArrayList<OrderOptions> value) {
        this.options = value;
    }

    public void setWalletStatus(int value) {
        this.walletStatus = value;
    }

    public ArrayList<CartItem> getItems() {
        return validPaymentMethods;
    }
}
