/*
 * Fixed set of order categories, each paired with the string returned by getOrderType().
 */
package com.zalreto.data.payment;

public enum OrderType {
	LAUNDRY("LAUNDRY"), RECHARGE("RECHARGE"), MEAL("MEAL"), FOOD("FOOD"), DEALS("DEALS"),
	TRANSIT("TRANSIT"), UTILITY("UTILITY"),VALVARO_WALLET("VALVARO_WALLET"),HOTELS("HOTELS"),BUS("BUS"),FLIGHTS("FLIGHTS"),
	/**
	 * OUTSTATION_V2 carries "OUTSTATION", so for it name() and getOrderType() return different
	 * strings.
	 */
	SUBSCRIPTION("SUBSCRIPTION"), OUTSTATION_V2("OUTSTATION"), BULLION("BULLION");

	private final String orderType;

	private OrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderType() {
		return orderType;
	}
}
