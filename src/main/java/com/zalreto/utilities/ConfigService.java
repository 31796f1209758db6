package com.zalreto.utilities;

import com.zalreto.DeviceUtils;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.init.InitConfig;
import com.zalreto.activity.init.InitResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Fetches the app's init config for the onboarding screens: the same device ping config that
 * PingConfigLoader loads, read as the onboarding's InitConfig and InitResponse.
 */
public class ConfigService {

    interface InitApi {
        @GET("/mobileapp/v4/pingconfigv2.json")
        Observable<InitConfig> fetchInitConfig(@QueryMap Map<String, Object> params);

        @GET("/mobileapp/v4/pingconfigv2.json")
        Observable<InitResponse> fetchInitResponse(@QueryMap Map<String, Object> params);
    }

    private static InitApi api() {
        return ZalretoApplication.getInstance().component().retrofit().create(InitApi.class);
    }

    private static Map<String, Object> deviceParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getAndroidId());
        return params;
    }

    public static Observable<InitConfig> fetchInitConfig() {
        return api().fetchInitConfig(deviceParams());
    }

    /** The init answer with the home tabs and the onboarding texts. */
    public static Observable<InitResponse> getInstance() {
        return api().fetchInitResponse(deviceParams());
    }
}
