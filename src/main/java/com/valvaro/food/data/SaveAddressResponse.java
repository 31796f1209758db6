/*
 * List item carrying saved-address data, tagged with type 1006 through the inherited type field.
 */
package com.valvaro.food.data;

import com.valvaro.food.base.ListItemBase;

public class SaveAddressResponse extends ListItemBase
{
    public FoodSaveAddressResponseData addressData;

    public SaveAddressResponse()
    {
        this.type = 1006;
    }
}
