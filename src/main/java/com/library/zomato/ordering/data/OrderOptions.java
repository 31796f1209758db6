package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OrderOptions implements Serializable {

    private int walletId;
    private String currency = "";
    private boolean currencySuffix;
    private double maxRechargeAmount;
    private String type = "";
    private float balance;
    private int userId;
    private int countryId;
    private String lastUpdated = "";
    private String balanceDisplay = "";
    private String imageUrl = "";
    private String displayText = "";
    private boolean taxable;

    public double getPrice() {
        return balance;
    }

    public String getDescription() {
        return type;
    }

    public int getQuantity() {
        return walletId;
    }

    public String getNotes() {
        return displayText;
    }

    public String getLabel() {
        return balanceDisplay;
    }

    public int getWalletId() {
        return walletId;
    }

    public String getWalletType() {
        return type;
    }

    public String getWalletName() {
        return displayText;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public int getId() {
        return walletId;
    }

    public String getName() {
        return displayText;
    }

    public double getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setWalletId(int value) {
        this.walletId = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setBalance(float value) {
        this.balance = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setUserId(int value) {
        this.userId = value;
    }

    public void setCountryId(int value) {
        this.countryId = value;
    }

    public void setLastUpdated(String value) {
        this.lastUpdated = value;
    }

    public void setBalanceDisplay(String value) {
        this.balanceDisplay = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public void setCurrencySuffix(boolean value) {
        this.currencySuffix = value;
    }

    public void setMaxRechargeAmount(double value) {
        this.maxRechargeAmount = value;
    }

    public void setTaxable(boolean value) {
        this.taxable = value;
    }

}
