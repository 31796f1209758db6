// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): the result of the authorization screen, carried in an intent's extras.
package amazonpay.silentpay;

import android.content.Intent;

public class a_2 {

    public static final String EXTRA_STATUS = "amazonpay.silentpay.auth_status";

    public enum a_3 { SUCCESS, CANCELED }

    private final a_3 status;

    public a_2(a_3 status) {
        this.status = status;
    }

    public static a_2 a(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_STATUS) == null) {
            return null;
        }
        return new a_2(a_3.valueOf(intent.getStringExtra(EXTRA_STATUS)));
    }

    public a_3 a() {
        return status;
    }
}
