package com.zalreto.ui.cabs.data;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

/**
 * The payment methods a cab booking accepts. Parcelled by PaymentMethodOptions$$Parcelable, which
 * writes each option with Java serialization.
 */
@Parcel
public class PaymentMethodOptions {
    public String name;
    public List<PaymentOption> options;
    public String id;

    public static class PaymentOption implements Serializable {
    }
}
