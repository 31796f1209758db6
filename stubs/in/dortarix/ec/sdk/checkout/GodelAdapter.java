// Stand-in for the dortarix checkout browser (godel, not on Maven Central): there is no payment browser, so every payment ends aborted (unpaid).
package in.dortarix.ec.sdk.checkout;

import android.app.Activity;

import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.BrowserParams;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GodelAdapter {

    public static BrowserParams generateBasicBrowserParams(BrowserParams browserParams, AbstractPayment payment,
                                                           ExpressCheckoutService.ExpressCheckoutResponse response) {
        browserParams.setUrl(response.paymentUrl);
        browserParams.setPostParameters(response.postParameters);
        browserParams.setOrderId(payment.getOrderId());
        browserParams.setMerchantId(Environment.MERCHANT_ID);
        return browserParams;
    }

    public static void startBrowser(Activity activity, final BrowserCallback callback, final BrowserParams params) throws IOException {
        if (params.getUrl() == null)
            throw new IOException("No payment url to open");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject status = new JSONObject();
                try {
                    status.put("order_id", params.getOrderId());
                    status.put("url", params.getUrl());
                } catch (JSONException ignored) {
                    // put only fails on a non-finite number
                }
                callback.onTransactionAborted(status);
            }
        });
    }
}
