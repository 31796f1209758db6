// Stand-in for the dortarix safe-browser SDK (not on Maven Central): callbacks of the payment browser.
package in.dortarix.juspaysafe;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BrowserCallback {

    /** The browser reached one of DortarixSafeBrowser.endUrlRegexes; payload holds "url". */
    public abstract void endUrlReached(WebView webView, JSONObject payload);

    /** The user or the browser left the payment before an end url was reached. */
    public abstract void onTransactionAborted(JSONObject orderStatus);
}
