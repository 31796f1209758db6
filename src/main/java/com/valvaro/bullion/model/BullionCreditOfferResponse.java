/*
 * Binds CategoryOrderData to BullionCreditOffer items and adds no fields beyond a serial version.
 */
package com.valvaro.bullion.model;

import com.zalreto.activity.base.model.CategoryOrderData;

public class BullionCreditOfferResponse extends CategoryOrderData<BullionCreditOffer> {

	private static final long serialVersionUID = 5769462611203030804L;
}
