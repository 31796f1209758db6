// Stand-in for the PayU custom browser's config (SDK not served): the settings of one browser launch.
package com.payu.custombrowser.bean;

import java.io.Serializable;

public class CustomBrowserConfig implements Serializable {

    private final String merchantKey;
    private final String transactionId;
    private boolean viewPortWideEnable;
    private boolean autoApprove;
    private boolean autoSelectOtp;
    private boolean disableBackButtonDialog;
    private int storeOneClickHash;
    private boolean merchantSmsPermission;
    private boolean magicRetry;
    private String postUrl;
    private String payuPostData;
    private int enableSurePay;

    public CustomBrowserConfig(String merchantKey, String transactionId) {
        this.merchantKey = merchantKey;
        this.transactionId = transactionId;
    }

    public String getMerchantKey() { return merchantKey; }
    public String getTransactionID() { return transactionId; }
    public void setViewPortWideEnable(boolean enable) { this.viewPortWideEnable = enable; }
    public void setAutoApprove(boolean autoApprove) { this.autoApprove = autoApprove; }
    public void setAutoSelectOTP(boolean autoSelectOtp) { this.autoSelectOtp = autoSelectOtp; }
    public void setDisableBackButtonDialog(boolean disable) { this.disableBackButtonDialog = disable; }
    public void setStoreOneClickHash(int storeOneClickHash) { this.storeOneClickHash = storeOneClickHash; }
    public void setMerchantSMSPermission(boolean permission) { this.merchantSmsPermission = permission; }
    public void setmagicRetry(boolean magicRetry) { this.magicRetry = magicRetry; }
    public void setPostURL(String postUrl) { this.postUrl = postUrl; }
    public String getPostURL() { return postUrl; }
    public void setPayuPostData(String payuPostData) { this.payuPostData = payuPostData; }
    public String getPayuPostData() { return payuPostData; }
    public int getEnableSurePay() { return enableSurePay; }
}
