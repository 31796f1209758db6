/*
 * Sends smart-trigger events. sendEvent starts from the common parameters: user name and mobile
 * when known, plus the current latitude and longitude. It adds the caller's map on top, puts
 * everything into a SmartTriggerEvent built for the trigger name, and sends it. EventKeys holds
 * the map keys that the common parameters and callers use.
 */
package com.valvaro.homeservices.homeservicesv2;

import com.zalreto.controller.UserManager;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.StringUtils;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;

import java.util.HashMap;
import java.util.Map;

public class HomeServicesEventSender {

    private SmartTriggerEvent.Builder createRequest(String eventTrigger) {
        return SmartTriggerEvent.newBuilder(eventTrigger, 1);
    }

    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        // Each getUserName call reads UserManager again. A null or blank name is left out rather
        // than sent empty.
        if (!StringUtils.isBlank(getUserName())) {
            params.put(EventKeys.USER_NAME, getUserName());
        }
        if (!StringUtils.isBlank(getUserMobile())) {
            params.put(EventKeys.MOBILE_NO, getUserMobile());
        }
        params.putAll(getLocationParams());
        return params;
    }

    private String getUserName() {
        return UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().getName() : null;
    }

    private String getUserMobile() {
        return UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().getMobileNumber() : null;
    }

    private Map<String, Object> getLocationParams() {
        Map<String, Object> params = new HashMap<>();
        // A new helper is made on each call, and latitude and longitude are always added.
        HomeServicesV2Helper helper = new HomeServicesV2Helper();
        params.put(EventKeys.LAT, helper.getCurrentLocation().latitude);
        params.put(EventKeys.LONG, helper.getCurrentLocation().longitude);
        return params;
    }

    public void sendEvent(String eventTrigger, Map<String, Object> params) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.putAll(buildCommonParams());
        if (params != null) {
            // Caller parameters are added after the common ones, so a caller key such as "lat"
            // overrides the computed value. A null map sends only the common parameters.
            requestBody.putAll(params);
        }
        SmartTriggerEvent.Builder builder = createRequest(eventTrigger);
        builder.putAllData(requestBody);
        SmartTriggerEvent smartEvent = builder.build();
        smartEvent.send();
    }

    public static class EventKeys {

        public static final String USER_NAME = "user_name";
        public static final String MOBILE_NO = "mobile_no";
        public static final String LAT = "lat";
        public static final String LONG = "long";
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCT_NAME = "product_name";
        public static final String ADDRESS = "address";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String DATE_OF_SERVICE = "date_of_service";
        public static final String TIME_OF_SERVICE = "time_of_service";
        public static final String AMOUNT = "amount";
    }

}
