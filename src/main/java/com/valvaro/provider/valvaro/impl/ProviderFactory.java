package com.valvaro.provider.valvaro.impl;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.valvaro.payments.core.ValvaroPaymentsProvider;
import com.zalreto.payments.PaymentsProvider;

import host.provider.HostProvider;
import host.provider.NavigationHandler;
import host.provider.OptionsMenuHandler;
import host.provider.common.CommonHeaderProvider;

/**
 * The Valvaro app's objects for the core: its request headers and labels, its payments module,
 * and plain menu and back handling (no menu items of its own; back navigates up to the parent
 * screen).
 */
public class ProviderFactory implements HostProvider
{
    @Override
    public CommonHeaderProvider commonHeaderProvider()
    {
        return new ValvaroHeaderProvider();
    }

    @Override
    public PaymentsProvider paymentsProvider()
    {
        return new ValvaroPaymentsProvider();
    }

    @Override
    public OptionsMenuHandler optionsMenuHandler()
    {
        return new OptionsMenuHandler()
        {
            @Override
            public void onCreateOptionsMenu(Menu menu, Activity activity)
            {
            }

            @Override
            public void onOptionsItemSelected(MenuItem item)
            {
            }
        };
    }

    @Override
    public NavigationHandler navigationHandler()
    {
        return new NavigationHandler()
        {
            @Override
            public void onActivityCreated()
            {
            }

            @Override
            public boolean canGoBack(Activity activity)
            {
                return false;
            }
        };
    }
}
