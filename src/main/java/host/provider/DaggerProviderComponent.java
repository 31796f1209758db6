package host.provider;

import com.zalreto.payments.PaymentsProvider;

import dagger.internal.ScopedProvider;

import host.provider.common.CommonHeaderProvider;

import javax.inject.Provider;

/**
 * The ProviderComponent built from a ProviderModule; every object is made once, on first use.
 */
public final class DaggerProviderComponent implements ProviderComponent
{
    private final Provider<CommonHeaderProvider> commonHeaderProvider;
    private final Provider<PaymentsProvider> paymentsProvider;
    private final Provider<OptionsMenuHandler> optionsMenuHandler;
    private final Provider<NavigationHandler> navigationHandler;

    private DaggerProviderComponent(Builder builder)
    {
        final ProviderModule module = builder.providerModule;
        commonHeaderProvider = ScopedProvider.create(new dagger.internal.Factory<CommonHeaderProvider>()
        {
            @Override
            public CommonHeaderProvider get()
            {
                return module.provideCommonHeaderProvider();
            }
        });
        paymentsProvider = ScopedProvider.create(new dagger.internal.Factory<PaymentsProvider>()
        {
            @Override
            public PaymentsProvider get()
            {
                return module.providePaymentsProvider();
            }
        });
        optionsMenuHandler = ScopedProvider.create(new dagger.internal.Factory<OptionsMenuHandler>()
        {
            @Override
            public OptionsMenuHandler get()
            {
                return module.provideOptionsMenuHandler();
            }
        });
        navigationHandler = ScopedProvider.create(new dagger.internal.Factory<NavigationHandler>()
        {
            @Override
            public NavigationHandler get()
            {
                return module.provideNavigationHandler();
            }
        });
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public CommonHeaderProvider commonHeaderProvider()
    {
        return commonHeaderProvider.get();
    }

    @Override
    public PaymentsProvider paymentsProvider()
    {
        return paymentsProvider.get();
    }

    @Override
    public OptionsMenuHandler optionsMenuHandler()
    {
        return optionsMenuHandler.get();
    }

    @Override
    public NavigationHandler navigationHandler()
    {
        return navigationHandler.get();
    }

    public static final class Builder
    {
        private ProviderModule providerModule;

        private Builder()
        {
        }

        public Builder providerModule(ProviderModule providerModule)
        {
            if (providerModule == null)
            {
                throw new NullPointerException("providerModule");
            }
            this.providerModule = providerModule;
            return this;
        }

        public ProviderComponent build()
        {
            if (providerModule == null)
            {
                throw new IllegalStateException("providerModule must be set");
            }
            return new DaggerProviderComponent(this);
        }
    }
}
