package com.zalreto.utilities.wallet.model;

public class WalletOtpParams {
}
