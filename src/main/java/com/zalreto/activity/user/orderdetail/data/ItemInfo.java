/*
 * Plain holder for a type code, a label, a value and a quantity.
 */
package com.zalreto.activity.user.orderdetail.data;

public class ItemInfo {
    public int type;
    public String label;
    public String value;
    public int quantity;
}
