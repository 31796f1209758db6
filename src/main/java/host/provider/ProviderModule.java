package host.provider;

import com.zalreto.payments.PaymentsProvider;

import dagger.Module;
import dagger.Provides;

import host.provider.common.CommonHeaderProvider;

import javax.inject.Singleton;

/**
 * Provides the host's objects to the provider graph; each is asked of the host once.
 */
@Module
public class ProviderModule
{
    private final HostProvider host;

    public ProviderModule(HostProvider host)
    {
        this.host = host;
    }

    public HostProvider host()
    {
        return host;
    }

    @Provides
    @Singleton
    public CommonHeaderProvider provideCommonHeaderProvider()
    {
        return host.commonHeaderProvider();
    }

    @Provides
    @Singleton
    public PaymentsProvider providePaymentsProvider()
    {
        return host.paymentsProvider();
    }

    @Provides
    @Singleton
    public OptionsMenuHandler provideOptionsMenuHandler()
    {
        return host.optionsMenuHandler();
    }

    @Provides
    @Singleton
    public NavigationHandler provideNavigationHandler()
    {
        return host.navigationHandler();
    }
}
