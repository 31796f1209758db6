/*
 * Payment outcomes, each paired with the lowercase string returned by getStatus().
 */
package com.zalreto.data.payment;

public enum PaymentStatus {
	FAILED("failed"), COMPLETED("completed"), PENDING("pending"), SUCCESS("success");

	private String status;

	private PaymentStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
