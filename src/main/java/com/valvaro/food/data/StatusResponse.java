/*
 * List item of type 1003 carrying a message and a dismissed flag that starts false.
 */
package com.valvaro.food.data;

import com.valvaro.food.base.ListItemBase;

public class StatusResponse extends ListItemBase {

    public String message;
    public boolean dismissed = false;

    public StatusResponse() {
        this.type = 1003;
    }
}
