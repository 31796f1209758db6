package host.provider;

import com.zalreto.payments.PaymentsProvider;

import dagger.Component;

import host.provider.common.CommonHeaderProvider;

import javax.inject.Singleton;

/**
 * The graph of the host's objects that the core reads through
 * ZalretoApplication.getProviderComponent(): the objects of the module, and the host's other
 * parts, which it hands on as the host gives them.
 */
@Singleton
@Component(modules = ProviderModule.class)
public interface ProviderComponent extends HostProvider
{
    CommonHeaderProvider commonHeaderProvider();

    PaymentsProvider paymentsProvider();

    OptionsMenuHandler optionsMenuHandler();

    NavigationHandler navigationHandler();
}
