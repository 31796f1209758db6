/*
 * Turns a deep link URI with its path segments and query map into an IntentAction.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface DeepLinkHandler {
    IntentAction getIntentAction(Uri uri,
                                 List<String> paths, Map<String, String> params);
}
