package modularity.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalreto.datacard.usage.DataCardUtilities;

/**
 * Lets a web page about the data card read this device's details and network state.
 */
public class DataCardBridge {

    private final Context context;

    public DataCardBridge(Context context, WebView webView) {
        this.context = context;
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        return new Gson().toJson(DataCardUtilities.getDeviceInfo(context));
    }

    @JavascriptInterface
    public boolean isOnMobileNetwork() {
        return DataCardUtilities.isOnMobileNetwork(context);
    }
}
