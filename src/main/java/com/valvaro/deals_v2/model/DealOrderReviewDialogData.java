/*
 * Plain data for an order review dialog: title, message, and call-to-action text and int.
 */
package com.valvaro.deals_v2.model;

import org.parceler.Parcel;

@Parcel
public class DealOrderReviewDialogData {
    public String title;
    public String message;
    public String ctaText;
    public int ctaAction;
}
