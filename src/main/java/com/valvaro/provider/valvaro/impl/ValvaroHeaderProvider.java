package com.valvaro.provider.valvaro.impl;

import android.content.Context;
import android.provider.Settings;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.HeaderManager;

import host.provider.common.CommonHeaderProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The Valvaro app's request headers and labels.
 */
public class ValvaroHeaderProvider implements CommonHeaderProvider
{
    private Context context;

    @Override
    public void initialize(Context context)
    {
        this.context = context.getApplicationContext();
    }

    @Override
    public void refreshHeaders()
    {
        HeaderManager.resetInstance();
    }

    @Override
    public Map<String, String> commonHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-APP-PACKAGE", context().getPackageName());
        return headers;
    }

    @Override
    public Map<String, String> guestHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-DEVICE-ID", Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID));
        return headers;
    }

    @Override
    public String getLabel(int key)
    {
        switch (key)
        {
            case 1:
                return context().getString(R.string.app_name);
            case 2:
                return context().getString(R.string.tz_cash_wallet_name);
            case 4:
                return context().getString(R.string.tz_valvaro_coupon_label);
            default:
                return "";
        }
    }

    private Context context()
    {
        return context != null ? context : ZalretoApplication.getInstanceContext();
    }
}
