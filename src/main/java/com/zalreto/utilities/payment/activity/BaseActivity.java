package com.zalreto.utilities.payment.activity;

public class BaseActivity {
}
