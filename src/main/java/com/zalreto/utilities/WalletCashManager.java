package com.zalreto.utilities;

public class WalletCashManager {
}
