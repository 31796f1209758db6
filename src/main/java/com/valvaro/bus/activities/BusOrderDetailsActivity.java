package com.valvaro.bus.activities;

import android.os.Bundle;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Details of a paid bus order: the e-ticket of the order's transaction (the extra "order_data"
 * from the order review, or "transactionId" from a link).
 */
public class BusOrderDetailsActivity extends BusETicketActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object extra = getIntent().getSerializableExtra("order_data");
        if (extra instanceof OrderDataBean && ((OrderDataBean) extra).order != null
                && getIntent().getStringExtra("bus_e_ticket_id") == null) {
            getIntent().putExtra("bus_e_ticket_id", ((OrderDataBean) extra).order.transactionId);
        } else if (getIntent().getStringExtra("bus_e_ticket_id") == null && getIntent().getStringExtra("transactionId") != null) {
            getIntent().putExtra("bus_e_ticket_id", getIntent().getStringExtra("transactionId"));
        }
        super.onCreate(savedInstanceState);
    }
}
