// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): an SDK error, carried in an intent's extras.
package amazonpay.silentpay;

import android.content.Intent;

public class c_2 {

    public static final String EXTRA_ERROR = "amazonpay.silentpay.error";

    public enum a_2 { NETWORK_ERROR, LOW_MEMORY, AUTH_ERROR, PAYMENT_ERROR }

    private final a_2 type;

    public c_2(a_2 type) {
        this.type = type;
    }

    public static c_2 a(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_ERROR) == null) {
            return null;
        }
        return new c_2(a_2.valueOf(intent.getStringExtra(EXTRA_ERROR)));
    }

    public a_2 a() {
        return type;
    }

    public String getMessage() {
        return type.name();
    }
}
