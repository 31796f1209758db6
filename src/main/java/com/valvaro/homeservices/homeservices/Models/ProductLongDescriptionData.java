/*
 * Plain holder of a product's title and long description, parceled field by field.
 */
package com.valvaro.homeservices.homeservices.Models;

import org.parceler.Parcel;

@Parcel
public class ProductLongDescriptionData {

    public String productTitle;
    public String productLongDescription;
}
