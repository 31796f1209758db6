/*
 * Supplies the cab screen's preference keys and bundled asset name to the shared cache.
 */
package com.zalreto.utilities.blink;

public class CabsBlinkCache extends BlinkCache {

    @Override
    public void initKeys() {
        blinkKey = "cabs_blink_json";
        rbdKey = "cabs_rbd_json";
        rsdFileName = "cabs_rsd.json";
        launchCounterKey = "cabs_launch_counter";
    }
}
