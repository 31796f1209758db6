// Stand-in for the Amazon Pay silent pay SDK entry point (payment service, not served, not rebuilt): authorization is never granted.
package amazonpay.silentpay;

import android.content.Context;
import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;

public final class SilentPay {

    private SilentPay() {
    }

    /** Opens the stand-in authorization screen, which returns at once with RESULT_CANCELED. */
    public static Intent getAuthorizationIntent(Context context, CustomTabsIntent customTabsIntent) {
        return new Intent(context, AuthorizationActivity.class);
    }
}
