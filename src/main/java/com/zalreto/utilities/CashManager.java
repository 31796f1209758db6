package com.zalreto.utilities;

public class CashManager {
}
