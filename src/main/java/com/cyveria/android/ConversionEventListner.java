package com.cyveria.android;

import org.json.JSONObject;

/**
 * Told once when the referral backend confirms a conversion event; see
 * CyveriaAPI.setConversionEventListener.
 */
public interface ConversionEventListner {
    void onConversionEventSuccess(JSONObject conversionData);
}
