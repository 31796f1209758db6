package com.valvaro.cabs.data;

/**
 * Body of a cab coupon check: the order and the cab it is for.
 */
public class CouponVerifyRequest {

    public OrderDetails order;
    public CabInfo cab;

    public static class CabInfo {
        public String type;
        public String externalCabId;
    }
}
