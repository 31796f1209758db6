package com.zalreto.utilities.payment.model;

public class WalletBalanceResponse {
}
