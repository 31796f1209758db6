package host.provider;

import com.zalreto.payments.PaymentsProvider;

import host.provider.common.CommonHeaderProvider;

/**
 * What the host app hands to the core (ZalretoApplication) when it starts it.
 */
public interface HostProvider
{
    CommonHeaderProvider commonHeaderProvider();

    PaymentsProvider paymentsProvider();

    OptionsMenuHandler optionsMenuHandler();

    NavigationHandler navigationHandler();
}
