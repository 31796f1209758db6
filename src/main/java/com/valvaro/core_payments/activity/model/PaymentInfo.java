/*
 * Serializable key, value and label triple, all three set once by the constructor and left public.
 */
package com.valvaro.core_payments.activity.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable{

    public String key;
    public String value;
    public String label;

    public PaymentInfo(String key ,String value ,String label){
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
