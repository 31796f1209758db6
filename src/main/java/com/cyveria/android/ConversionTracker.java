package com.cyveria.android;

import org.json.JSONObject;

/**
 * Sends conversion events.
 */
final class ConversionTracker
{
    /**
     * Send a conversion event; empty data is sent as null.
     */
    protected static void trackConversion(String pEvent, String pCampaign, String pTxnId, JSONObject pData)
    {
        String data = null;
        String txnId = pTxnId;
        if (pData != null && pData.length() != 0)
        {
            data = pData.toString();
        }
        final String[] arguments = new String[]
        {
                pEvent, pCampaign, txnId, data
        };
        new ApiClient(CyveriaManager.appContext).executeAction(SdkUtils.ApiEndpoint.SaveConversionEvent, arguments);
    }
}
