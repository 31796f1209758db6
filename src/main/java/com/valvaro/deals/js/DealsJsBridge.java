/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, letting page scripts
 * read the user location, open links, start a coupon overlay service and open an auth dialog. Each
 * method uses the Context passed to the constructor. openWebviewDialog casts that context to
 * AppBaseActivity, so for that call the bridge must be built with such an activity.
 */
package com.valvaro.deals.js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.company.ChatWebviewDisplayActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.Logger;
import com.valvaro.deals.dialog.DealDialogOverChrome;
import com.valvaro.deals.dialog.NearbuyAuthDialog;
import com.valvaro.deals.utils.DealLocation;

public class DealsJsBridge {

    private Context context;

    public DealsJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getLocation() {
        // Prefers the deals location, then the user manager location, and returns an empty string
        // when neither is set, so scripts never receive null.
        if (DealLocation.getInstance().getUserLocation() != null) {
            return DealLocation.getInstance().getUserLocation().toString();
        } else if (UserManager.getInstance().getLocation() != null) {
            return UserManager.getInstance().getLocation().toString();
        }
        return "";
    }

    @JavascriptInterface
    public void openUrl(String link) {
        // Tries to open the link as an ACTION_VIEW intent. If parsing or starting throws, for
        // example when no activity handles the link, it opens in ChatWebviewDisplayActivity
        // instead.
        try {
            Uri deeplinkUri = Uri.parse(link);
            Intent deepLinkRouterIntent = new Intent(Intent.ACTION_VIEW, deeplinkUri);
            // NEW_TASK lets the intent start even when the context is not an activity.
            deepLinkRouterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(deepLinkRouterIntent);
        } catch (Exception e) {
            Intent intent = new Intent(ZalretoApplication.getInstanceContext(), ChatWebviewDisplayActivity.class);
            intent.putExtra("web_url", link);
            intent.putExtra("opened_from_deal", true);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void addCouponOverlay(String couponCode) {
        Intent dealDialogOverChrome = new Intent(ZalretoApplication.getInstanceContext(), DealDialogOverChrome.class);
        // A null or empty code starts the overlay without the Coupon_Code extra.
        if (!TextUtils.isEmpty(couponCode)) {
            dealDialogOverChrome.putExtra("Coupon_Code", couponCode);
        }
        dealDialogOverChrome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(dealDialogOverChrome);
    }


    @JavascriptInterface
    public void openWebviewDialog(String url) {
        Logger.debug("DealsWebViewJavaScriptInterface", "At openWebviewDialog");
        // Started for a result with request code 1003, so the activity given to the constructor
        // receives the result.
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), NearbuyAuthDialog.class);
        intent.putExtra("url", url);
        ((AppBaseActivity) context).startActivityForResult(intent, 1003);
    }

}
