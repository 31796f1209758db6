package com.valvaro.recharge;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeConstants;
import com.valvaro.recharge.core.RechargeModule;

import java.util.HashMap;

import rx.Observable;

/**
 * Creates recharge orders for saved quick-recharge numbers: finds the product for an amount, then
 * initiates the order that the review screen shows.
 */
public final class RechargeOrders {

    private RechargeOrders() {
    }

    private static RechargeApi api() {
        return RechargeModule.getInstance().getInjector().getRechargeApi();
    }

    /** Whether the operator sells special (non top-up) packs, from the tz_special_plan_operators list. */
    public static boolean isSpecialOperator(String operatorName) {
        if (operatorName == null) {
            return false;
        }
        for (String operator : ZalretoApplication.getInstanceContext().getResources()
                .getStringArray(R.array.tz_special_plan_operators)) {
            if (operatorName.trim().equalsIgnoreCase(operator.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The mobile or data card product for an operator, circle and amount. */
    public static Observable<RechargeResponse> initiateOrder(HashMap<String, String> params) {
        return api().getMobileProduct(params);
    }

    /** The DTH product for an operator and amount. */
    public static Observable<RechargeResponse> initiateOrderV6(HashMap<String, String> params) {
        return api().getDthProduct(params);
    }

    /** A DTH order: no circle or connection type. */
    public static Observable<OrderDataBean> createOrder(int productId, double amount, String number, String operatorName) {
        return api().initiateOrder(orderParams(productId, amount, number, operatorName));
    }

    public static Observable<OrderDataBean> createOrder(int productId, double amount, String number, String operatorName,
                                                        String circle, String mobileType) {
        HashMap<String, Object> params = orderParams(productId, amount, number, operatorName);
        params.put("circle", circle);
        params.put("mobile_type", mobileType);
        return api().initiateOrder(params);
    }

    public static Observable<OrderDataBean> createOrder(int productId, double amount, String number, String operatorName,
                                                        String circle, String mobileType, String rechargeType) {
        HashMap<String, Object> params = orderParams(productId, amount, number, operatorName);
        params.put("circle", circle);
        params.put("mobile_type", mobileType);
        params.put(RechargeConstants.RECHARGE_TYPE_PARAM, rechargeType);
        return api().initiateOrder(params);
    }

    /** A postpaid bill payment for a mobile number. */
    public static Observable<OrderDataBean> createPostpaidOrder(int productId, double amount, String number, String operatorName) {
        HashMap<String, Object> params = orderParams(productId, amount, number, operatorName);
        params.put("mobile_type", RechargeConstants.POSTPAID_TYPE);
        return api().initiateOrder(params);
    }

    static HashMap<String, Object> orderParams(int productId, double amount, String number, String operatorName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(RechargeConstants.PRODUCT_ID_KEY, productId);
        params.put(RechargeConstants.AMOUNT_PARAM, amount);
        params.put("number", number);
        params.put("operator", operatorName);
        return params;
    }
}
