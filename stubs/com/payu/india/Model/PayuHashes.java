// Stand-in for the PayU India SDK's PayuHashes (SDK not served): the server-made hashes of one payment.
package com.payu.india.Model;

public class PayuHashes {

    private String paymentHash;
    private String getUserCardHash;
    private String saveUserCardHash;
    private String editUserCardHash;
    private String deleteCardHash;
    private String merchantCodesHash;
    private String mobileSdkHash;
    private String detailsForMobileSdkHash;

    public void a(String paymentHash) { this.paymentHash = paymentHash; }
    public String a() { return paymentHash; }
    public void s(String hash) { this.getUserCardHash = hash; }
    public void t(String hash) { this.saveUserCardHash = hash; }
    public void u(String hash) { this.editUserCardHash = hash; }
    public void v(String hash) { this.deleteCardHash = hash; }
    public void w(String hash) { this.merchantCodesHash = hash; }
    public void x(String hash) { this.mobileSdkHash = hash; }
    public void y(String hash) { this.detailsForMobileSdkHash = hash; }
}
