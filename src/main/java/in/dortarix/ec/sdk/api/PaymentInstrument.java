/*
 * Maps each payment instrument to the code string getPaymentInstrument returns; CARD and
 * SAVED_CARD share "CARD".
 */
package in.dortarix.ec.sdk.api;

import java.io.Serializable;

public enum PaymentInstrument implements Serializable {
	NB("NB"), CARD("CARD"), SAVED_CARD("CARD"), WALLET("WALLET");
	private String paymentInstrument;

	PaymentInstrument(String paymentInstrument) {
		this.paymentInstrument = paymentInstrument;
	}

	public String getPaymentInstrument() {
		return paymentInstrument;
	}
}
