package com.zalreto.utilities;

/**
 * Gives the request headers (HeaderManager) to its callers.
 */
public final class HeaderProvider {

    private HeaderProvider() {
    }

    public static HeaderManager getInstance() {
        return HeaderManager.getInstance();
    }
}
