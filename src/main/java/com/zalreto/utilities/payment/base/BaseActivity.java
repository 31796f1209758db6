package com.zalreto.utilities.payment.base;

public class BaseActivity {
}
