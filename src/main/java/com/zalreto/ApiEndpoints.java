package com.zalreto;

/**
 * Settings of the app's API endpoints.
 */
public final class ApiEndpoints {

    /**
     * When true, web views send the HeaderProvider headers with every URL; when false, only with
     * URLs of the app's own API host.
     */
    public static final boolean ALWAYS_ATTACH_HEADERS = false;

    private ApiEndpoints() {
    }
}
