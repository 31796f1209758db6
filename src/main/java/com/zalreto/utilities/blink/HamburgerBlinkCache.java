/*
 * Supplies the hamburger menu's preference keys and asset name; the constants are item names that
 * callers pass to the cache's check and mark methods.
 */
package com.zalreto.utilities.blink;

public class HamburgerBlinkCache extends BlinkCache {

     public static final String REFER_EARN = "refer_earn";
     public static final String ADD_VALVARO_CASH = "add_valvaro_cash";
    public static final String APP_SETTINGS = "app_settings";

    @Override
    public void initKeys() {
        blinkKey = "hamburger_blink_json";
        rbdKey = "hamburger_rbd_json";
        rsdFileName = "hamburger_rsd.json";
        launchCounterKey = "hamburger_launch_counter";
    }
}
