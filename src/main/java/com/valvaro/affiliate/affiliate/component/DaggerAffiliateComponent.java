/*
 * Dagger implementation of AffiliateComponent that wires providers in dependency order: an HTTP
 * Retrofit taken from MainComponent, a Retrofit built from it by AffiliateModule, and the
 * AffiliateApi built from that Retrofit. The last two are wrapped in ScopedProvider, so each is
 * created once per component and then reused. Builder requires a MainComponent and supplies a
 * default AffiliateModule when none is set.
 */
package com.valvaro.affiliate.affiliate.component;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;
import com.valvaro.affiliate.affiliate.activity.AffiliateActivityMembersInjector;
import com.valvaro.affiliate.affiliate.injection.AffiliateApiFactory;
import com.valvaro.affiliate.affiliate.injection.AffiliateModule;
import com.valvaro.affiliate.affiliate.injection.AffiliateRetrofitFactory;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DaggerAffiliateComponent implements AffiliateComponent {
  private Provider<AffiliateApi> apiProvider;
  private Provider<Retrofit> httpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private MembersInjector<AffiliateActivity> activityInjector;

  private DaggerAffiliateComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Unscoped: each get asks MainComponent again and throws NullPointerException if it returns
    // null.
    this.httpClientProvider = new Factory<Retrofit>() {
      private final MainComponent mainComponent = builder.graph;

      @Override
      public Retrofit get() {
        return provideHttpClient();
      }

      
      public Retrofit provideHttpClient() {
        Retrofit httpclient = this.mainComponent.getHttpClient();
        if (httpclient == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return httpclient;
      }
};

    // Providers are assigned in this order because each factory takes the one built before it.
    this.retrofitProvider = ScopedProvider.create(AffiliateRetrofitFactory.create(builder.retrofitModule, this.httpClientProvider));

    this.apiProvider = ScopedProvider.create(AffiliateApiFactory.create(builder.retrofitModule, this.retrofitProvider));

    // The no-op supertype injector means no AppBaseActivity members are injected here; only api is
    // set.
    this.activityInjector = AffiliateActivityMembersInjector.create(MembersInjectors.noOp(), apiProvider);
  }

  @Override
  public AffiliateApi getApi() {  
    return apiProvider.get();
  }

  @Override
  public void inject(AffiliateActivity activity) {  
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AffiliateModule retrofitModule;
    private MainComponent graph;
  
    private Builder() {  }
    
    public AffiliateComponent build() {  
      // build fills in a default module but throws IllegalStateException when setGraph was never
      // called.
      if (retrofitModule == null) {
        this.retrofitModule = new AffiliateModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerAffiliateComponent(this);
    }
    
    public Builder setRetrofitModule(AffiliateModule retrofitModule) {  
      if (retrofitModule == null) {
        throw new NullPointerException("retrofitModule");
      }
      this.retrofitModule = retrofitModule;
      return this;
    }
    
    public Builder setGraph(MainComponent graph) {  
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
