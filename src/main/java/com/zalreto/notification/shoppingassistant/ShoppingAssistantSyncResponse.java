package com.zalreto.notification.shoppingassistant;

/**
 * Shopping assistant parameters, from /deals-new/v1/shopping_assistant/ or the bundled
 * shopping_assistant_parameters.json.
 */
public class ShoppingAssistantSyncResponse {

    public Parameters parameters;

    public static class Parameters {

        /**
         * Packages the assistant never opens over.
         */
        public String[] blacklistedApps;
    }
}
