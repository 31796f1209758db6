package com.valvaro.recharge;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeConstants;
import com.valvaro.recharge.core.RechargeModule;

import java.util.HashMap;

import rx.Observable;

/**
 * Creates a recharge order from what a recharge form holds: number, amount, operator and circle,
 * and the plan and options the user chose. The server picks the product.
 */
public final class RechargeRequests {

    private RechargeRequests() {
    }

    private static RechargeApi api() {
        return RechargeModule.getInstance().getInjector().getRechargeApi();
    }

    private static HashMap<String, Object> params(String number, double amount, String operator, String circle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", number);
        params.put(RechargeConstants.AMOUNT_PARAM, amount);
        params.put("operator", operator);
        params.put("circle", circle);
        return params;
    }

    public static Observable<OrderDataBean> requestOrder(String number, double amount, String operator, String circle) {
        return api().initiateOrder(params(number, amount, operator, circle));
    }

    /** The order with a plan, its recharge type and an extra option of that plan. */
    public static Observable<OrderDataBean> requestOrderWithOptions(String number, double amount, String operator, String circle,
                                                                    String plan, String rechargeType, String option) {
        HashMap<String, Object> params = params(number, amount, operator, circle);
        params.put("plan", plan);
        params.put(RechargeConstants.RECHARGE_TYPE_PARAM, rechargeType);
        params.put("option", option);
        return api().initiateOrder(params);
    }

    /** The order through the v6 checkout, which quotes the price before payment. */
    public static Observable<OrderDataBean> requestQuote(String number, double amount, String operator, String circle) {
        return api().initiateOrderV6(params(number, amount, operator, circle));
    }

    public static Observable<OrderDataBean> requestRechargeOrder(String number, double amount, String operator, String circle,
                                                                 String plan, String rechargeType) {
        HashMap<String, Object> params = params(number, amount, operator, circle);
        params.put("plan", plan);
        params.put(RechargeConstants.RECHARGE_TYPE_PARAM, rechargeType);
        return api().initiateOrder(params);
    }
}
