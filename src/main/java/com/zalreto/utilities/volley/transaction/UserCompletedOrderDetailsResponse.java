/*
 * Serializable response holding a customer id and the completed orders read from the orders key,
 * each an OrderDataBean.Order2. getCompletedOrders returns the parsed list itself, which is null
 * if the key was absent.
 */
package com.zalreto.utilities.volley.transaction;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * User Complete Order Details Response
 */
public class UserCompletedOrderDetailsResponse implements Serializable {

	@SerializedName("orders")
	private List<OrderDataBean.Order2> completedOrders;

	@SerializedName("customerId")
	private int customerId;

	public List<OrderDataBean.Order2> getCompletedOrders() {
		return completedOrders;
	}

}
