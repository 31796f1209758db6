package com.valvaro.payu.browser;

/**
 * Made before each PayU browser launch; the browser needs no set-up beyond its config here.
 */
public class BrowserSetup {
}
