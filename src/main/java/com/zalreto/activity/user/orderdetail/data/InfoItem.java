/*
 * Plain holder for a name, a description and a count.
 */
package com.zalreto.activity.user.orderdetail.data;

public class InfoItem {
    public String name;
    public String description;
    public int count;
}
