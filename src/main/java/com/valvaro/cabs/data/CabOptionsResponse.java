/*
 * Response type that takes its whole shape from CategoryOrderData, with CabOption as the element
 * type.
 */
package com.valvaro.cabs.data;

import com.zalreto.activity.base.model.CategoryOrderData;

import java.io.Serializable;

public class CabOptionsResponse extends CategoryOrderData<CabOption> implements Serializable {
}
