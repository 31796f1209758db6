/*
 * Plain holder for a label and its value.
 */
package com.zalreto.activity.user.orderdetail.data;

public class TextPair {
    public String label;
    public String value;
}
