/*
 * Plain summary row for an order, whose status is limited to the OrderStateDef values.
 */
package com.zalreto.activity.user.orderdetail.data;

public class OrderInfo {
    public String iconUrl;
    public String title;
    public String subtitle;
    public long timestamp;
    public int count;
    @OrderStateDef public int status;
}
