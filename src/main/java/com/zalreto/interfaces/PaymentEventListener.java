package com.zalreto.interfaces;

/**
 * Marker for listeners of payment events; the payment module's PaymentCallback declares the
 * notifications it receives (event, status change, error).
 */
public interface PaymentEventListener {
}
