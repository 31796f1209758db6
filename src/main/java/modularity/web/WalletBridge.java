package modularity.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zalreto.utilities.ValvaroCashManager;

/**
 * Lets a web page read the user's app cash state.
 */
public class WalletBridge {

    public WalletBridge(Context context) {
    }

    @JavascriptInterface
    public boolean isCashEnabled() {
        return ValvaroCashManager.isCashEnabled();
    }

    @JavascriptInterface
    public int getCashCount() {
        return ValvaroCashManager.getCashCount();
    }
}
