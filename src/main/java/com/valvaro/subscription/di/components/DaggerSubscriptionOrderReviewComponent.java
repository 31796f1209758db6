/*
 * Implements SubscriptionOrderReviewComponent. Retrofit taken from the parent graph feeds a scoped
 * SubscriptionApi, which is both injected into SubscriptionOrderReviewActivity and returned by
 * getRepository. Both therefore share one instance per component. Builder requires the graph but
 * supplies a default SubscriptionApiModule when none is given.
 */
package com.valvaro.subscription.di.components;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.valvaro.subscription.activity.SubscriptionOrderReviewActivity;
import com.valvaro.subscription.activity.SubscriptionOrderReviewInjector;
import com.valvaro.subscription.di.ProvideSubscriptionApiFactory;
import com.valvaro.subscription.di.SubscriptionApiModule;
import com.valvaro.subscription.initiate.SubscriptionApi;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerSubscriptionOrderReviewComponent implements SubscriptionOrderReviewComponent {
  private javax.inject.Provider<Retrofit> coreProvider;

  private javax.inject.Provider<SubscriptionApi> repositoryProvider;

  private dagger.MembersInjector<SubscriptionOrderReviewActivity> orderReviewActivityMembersInjector;

  private DaggerSubscriptionOrderReviewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not scoped, so each get reads Retrofit from the graph again. A null result throws
    // NullPointerException on first use.
    this.coreProvider =
        new dagger.internal.Factory<Retrofit>() {
          private final MainComponent graph = builder.graph;
    
          @Override
          public Retrofit get() {
            return provideHttpClient();
          }
    
          public Retrofit provideHttpClient() {
            Retrofit httpClient = graph.httpClient();
            if (httpClient == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return httpClient;
          }
        };
    // Needs coreProvider to be assigned first. Scoping makes repeated getRepository calls return
    // the same API object.
    this.repositoryProvider =
        ScopedProvider.create(ProvideSubscriptionApiFactory.create(builder.subscriptionCoreModule, coreProvider));
    // The activity receives the same scoped repository that getRepository exposes.
    this.orderReviewActivityMembersInjector =
        SubscriptionOrderReviewInjector.create(MembersInjectors.noOp(), repositoryProvider);
  }

  @Override
  public SubscriptionApi getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public void inject(SubscriptionOrderReviewActivity activity) {
    orderReviewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubscriptionApiModule subscriptionCoreModule;

    private MainComponent graph;

    private Builder() {}

    /**
     * Unlike the center component, a missing module is replaced with a new default instead of
     * failing. The graph remains mandatory.
     */
    public SubscriptionOrderReviewComponent build() {
      if (subscriptionCoreModule == null) {
        this.subscriptionCoreModule = new SubscriptionApiModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerSubscriptionOrderReviewComponent(this);
    }

    /**
     * An explicit null is rejected immediately rather than being swapped for the default.
     */
    public Builder subscriptionCoreModule(SubscriptionApiModule subscriptionCoreModule) {
      if (subscriptionCoreModule == null) {
        throw new NullPointerException("subscriptionCoreModule");
      }
      this.subscriptionCoreModule = subscriptionCoreModule;
      return this;
    }

    /**
     * Sets the base component on which this component depends.
     */
    public Builder graph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
