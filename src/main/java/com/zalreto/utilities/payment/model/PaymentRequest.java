package com.zalreto.utilities.payment.model;

public class PaymentRequest {
}
