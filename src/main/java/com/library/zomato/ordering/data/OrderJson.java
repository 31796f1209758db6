package com.library.zomato.ordering.data;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An order as the "order" form field the ordering backend reads: its item lines by kind, each line
 * with its own fields, written as JSON by toString().
 */
public class OrderJson implements Serializable {

    private final Order order;

    public OrderJson(Order order) {
        this.order = order;
    }

    @Override
    public String toString() {
        Map<String, Object> json = new LinkedHashMap<>();
        if (order != null) {
            json.put("dishes", order.getDishes());
            json.put("taxes", order.getTaxes());
            json.put("salt_discounts", order.getSalt_discounts());
            json.put("subtotal2", order.getSubtotal2());
            json.put("total", order.getTotal());
            json.put("charges", order.getCharges());
            json.put("voucher_discounts", order.getVoucher_discounts());
            json.put("loyalty_discounts", order.getLoyalty_discounts());
        }
        return new Gson().toJson(json);
    }
}
