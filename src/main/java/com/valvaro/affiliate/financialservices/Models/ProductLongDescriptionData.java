/*
 * A product title and its long description, made parcelable by Parceler.
 */
package com.valvaro.affiliate.financialservices.Models;

import org.parceler.Parcel;

@Parcel
public class ProductLongDescriptionData {

    public String productTitle;

    public String productLongDescription;
}
