/*
 * Builds an EmailReceiptActivity intent for links with at least three path segments and "send" at
 * index 1 in any case. Every other link goes to DeepLinkRouter.fallbackIntent.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.activity.user.EmailReceiptActivity;

import java.util.List;
import java.util.Map;

public class ReceiptDeeplinkHandler implements DeepLinkHandler {

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> query) {
        if (path == null || path.size() < 3 || !"send".equalsIgnoreCase(path.get(1)))
            return DeepLinkRouter.fallbackIntent(uri, query);

        String orderId = path.get(2);
        Intent intent = DeepLinkIntents.newIntentWithExtras( EmailReceiptActivity.class, query);

        // Example: path [x, "send", "123"] puts orderId = "123". Because it is put after the query
        // extras, it replaces any orderId extra that came from the query.
        intent.putExtra("orderId", orderId);

        return new IntentAction(IntentAction.ComponentType.COMPONENT_ACTIVITY, intent);
    }


}
