// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): the SDK entry point. No Amazon account is linked here, so nothing is authorized or charged.
package amazonpay.silentpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;

public final class d_2 {

    private d_2() {
    }

    /** The authorization screen; it closes at once without authorizing. */
    public static Intent a(Context context, CustomTabsIntent theme) {
        return SilentPay.getAuthorizationIntent(context, theme);
    }

    /** Balance of the linked account: none is linked, so the callback gets an auth error. */
    public static void a(Context context, f_2 request, b_2 callback) {
        callback.a(new c_2(c_2.a_2.AUTH_ERROR));
    }

    /** Starts a charge: it is not made, so the failure intent is sent with a payment error. */
    public static void a(Context context, CustomTabsIntent theme, PendingIntent onSuccess, PendingIntent onFailure, e_2 request) {
        try {
            onFailure.send(context, 0, new Intent().putExtra(c_2.EXTRA_ERROR, c_2.a_2.PAYMENT_ERROR.name()));
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Status of a charge: no charge was made, so the callback gets a payment error. */
    public static void a(Context context, e_2 request, b_2 callback) {
        callback.a(new c_2(c_2.a_2.PAYMENT_ERROR));
    }
}
