/*
 * Maps the four payment methods to numeric codes 0 to 3 and to lowercase name strings, with
 * lookups by code in both directions.
 */
package com.library.zomato.ordering.order;

public enum PaymentMethod2 {
	CASH_ON_DELVIERY(0, "cash"), CARD(1, "card"), NETBANKING(2, "netbanking"), THIRD_PARTY_WALLET(
			3, "third_party_wallet");

	final int code;
	final String name;

	PaymentMethod2(int code, String name) {
		this.code = code;
		this.name = name;
	}

	int getCode() {
		return code;
	}

	/**
	 * Returns the lowercase string such as "card", not the constant name that Enum.name() gives.
	 */
	String getName() {
		return name;
	}

	/**
	 * Any code outside 0 to 3, such as 7 or -1, falls back to CASH_ON_DELVIERY; nameForCode does
	 * the same and returns "cash".
	 */
	static PaymentMethod2 fromCode(int code) {
		switch (code) {
		case 0:
			return CASH_ON_DELVIERY;
		case 1:
			return CARD;
		case 2:
			return NETBANKING;
		case 3:
			return THIRD_PARTY_WALLET;
		}
		return CASH_ON_DELVIERY;
	}

	public static String nameForCode(int code) {
		switch (code) {
		case 0:
			return CASH_ON_DELVIERY.getName();
		case 1:
			return CARD.getName();
		case 2:
			return NETBANKING.getName();
		case 3:
			return THIRD_PARTY_WALLET.getName();
		}
		return CASH_ON_DELVIERY.getName();
	}
}
