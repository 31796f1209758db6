package host.provider;

import com.zalreto.payments.PaymentsProvider;

import dagger.Component;

import host.provider.common.CommonHeaderProvider;

import javax.inject.Singleton;

/**
 * The graph of the host's objects that the core reads through
 * ZalretoApplication.getProviderComponent().
 */
@Singleton
@Component(modules = ProviderModule.class)
public interface ProviderComponent
{
    CommonHeaderProvider commonHeaderProvider();

    PaymentsProvider paymentsProvider();

    OptionsMenuHandler optionsMenuHandler();

    NavigationHandler navigationHandler();
}
