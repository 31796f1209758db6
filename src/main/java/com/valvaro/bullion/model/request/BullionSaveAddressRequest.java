/*
 * Bullion-package name for SaveAddressRequest, adding no fields or behavior of its own.
 */
package com.valvaro.bullion.model.request;

import com.zalreto.location.data.SaveAddressRequest;

public class BullionSaveAddressRequest extends SaveAddressRequest {
}
