// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): a balance request of one merchant.
package amazonpay.silentpay;

public class f_2 {

    public final String merchantId;
    public final boolean sandbox;

    public f_2(String merchantId, boolean sandbox) {
        this.merchantId = merchantId;
        this.sandbox = sandbox;
    }
}
