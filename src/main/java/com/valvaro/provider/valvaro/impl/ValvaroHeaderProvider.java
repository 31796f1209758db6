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
        return key == 2 ? context().getString(R.string.tz_cash_wallet_name) : "";
    }

    private Context context()
    {
        return context != null ? context : ZalretoApplication.getInstanceContext();
    }
}
