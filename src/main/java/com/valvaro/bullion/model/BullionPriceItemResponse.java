/*
 * Binds CategoryOrderData to BullionPriceItem entries and adds no fields beyond a serial version.
 */
package com.valvaro.bullion.model;

import com.zalreto.activity.base.model.CategoryOrderData;

public class BullionPriceItemResponse extends CategoryOrderData<BullionPriceItem> {

	private static final long serialVersionUID = 5414366071260291254L;


}
