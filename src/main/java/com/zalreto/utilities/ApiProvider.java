package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.api.ApiService;

/**
 * Gives the app's backend API (from the main component) to code outside dependency injection.
 */
public final class ApiProvider {

    private ApiProvider() {
    }

    public static ApiService getApi() {
        return ZalretoApplication.getInstance().component().apiService();
    }
}
