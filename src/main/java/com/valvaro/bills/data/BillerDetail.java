/*
 * Generic holder that pairs a value of type T with one authenticator and the biller's display
 * fields.
 */
package com.valvaro.bills.data;

public class BillerDetail<T> {
    public T value;
    public AuthenticatorValue authenticator;
    public String logo;
    public String category;
    public String shortName;
    public String imageUrl;
    public int count;
}
