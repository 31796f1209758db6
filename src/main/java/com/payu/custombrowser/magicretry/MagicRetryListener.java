/*
 * Callbacks a host implements to set up, fill, show, hide and toggle a magic-retry fragment.
 */
package com.payu.custombrowser.magicretry;

import java.util.Map;

public interface MagicRetryListener {

    void setMagicRetry(Map<String, String> payUResponse);

    void initMagicRetry();

    void hideMagicRetry();

    void toggleFragmentVisibility(int visibility);

    void showMagicRetry();
}
