// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): a balance response read from a result bundle.
package amazonpay.silentpay;

import android.os.Bundle;

public class g_2 {

    public static final String KEY_BALANCE = "balance";

    private final String balance;

    private g_2(String balance) {
        this.balance = balance;
    }

    public static g_2 a(Bundle bundle) {
        if (bundle == null || bundle.getString(KEY_BALANCE) == null) {
            return null;
        }
        return new g_2(bundle.getString(KEY_BALANCE));
    }

    public String a() {
        return balance;
    }
}
