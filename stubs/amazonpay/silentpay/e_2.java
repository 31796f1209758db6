// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): an encrypted request (payload, key, iv) of a charge or a status check.
package amazonpay.silentpay;

public class e_2 {

    public final String payload;
    public final String key;
    public final String iv;
    public final boolean sandbox;

    public e_2(String payload, String key, String iv, boolean sandbox) {
        this.payload = payload;
        this.key = key;
        this.iv = iv;
        this.sandbox = sandbox;
    }
}
