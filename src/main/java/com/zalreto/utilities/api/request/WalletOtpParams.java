package com.zalreto.utilities.api.request;

public class WalletOtpParams {
}
