/*
 * Names OrderGroup2 as the bullion price item type, adding only a serial version.
 */
package com.valvaro.bullion.model;

public class BullionPriceItem extends OrderGroup2 {
	private static final long serialVersionUID = -8176437632473242976L;
}
