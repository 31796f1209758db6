/*
 * Implements NewFeedComponent by wiring providers in a fixed order. Six providers delegate to
 * MainComponent, FeedApi is built from the Retrofit provider through NetworkModule, and all of
 * them feed a members injector for FeedPresenter. The Builder gathers the MainComponent and an
 * optional NetworkModule, and the constructor runs initialize once, so every provider is set
 * before feedApi() or inject() can be called. Only the FeedApi provider is wrapped in
 * ScopedProvider; the others call into MainComponent each time they are asked.
 */
package com.valvaro.newfeed.di;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;
import com.valvaro.newfeed.FeedPresenter;
import com.valvaro.newfeed.FeedPresenterFactory;

import retrofit2.Retrofit;

import javax.inject.Provider;

import modularity.core.EventPnrUpdate;

public final class NewFeedComponentImpl implements NewFeedComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<FeedApi> feedApiProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * In field order, the four EventKey providers are backed by MainComponent's booleanBus(),
   * eventTypeBus(), feedUpdateBus() and pnrUpdateBus().
   */
  private Provider<EventKey<Boolean>> thirdPartyLoginProvider;

  private Provider<EventKey<FeedEvent>> feedEventKeyProvider;

  private Provider<EventKey<FeedUpdateEvent>> feedUpdateEventProvider;

  private Provider<EventKey<EventPnrUpdate>> eventPnrUpdateProvider;

  private dagger.MembersInjector<FeedPresenter> feedPresenterMembersInjector;

  private NewFeedComponentImpl(Builder builder) {
    // The constructor is private and reached only through Builder.build(), which always passes
    // itself, never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.graph into its own field when initialize runs, so a
    // later change to the builder does not reach it. Every get() asks MainComponent again and
    // turns a null answer into a NullPointerException instead of passing it on.
    this.retrofitProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return retrofit();
          }

          public Retrofit retrofit() {
            Retrofit provided = mainComponent.baseRetrofit();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // FeedApi is built from the retrofit provider, so retrofitProvider must be assigned before
    // this line. The ScopedProvider.a wrapper sits around the factory here only, so any caching it gives
    // applies to FeedApi alone.
    this.feedApiProvider =
        ScopedProvider.create(
            FeedApiFactory.create(builder.networkModule, retrofitProvider));

    this.eventBusProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return eventBus();
          }

          public EventBus eventBus() {
            EventBus provided = mainComponent.eventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.thirdPartyLoginProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return thirdPartyLogin();
          }

          public EventKey<Boolean> thirdPartyLogin() {
            EventKey<Boolean> provided = mainComponent.booleanBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.feedEventKeyProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return feedEventKey();
          }

          public EventKey<FeedEvent> feedEventKey() {
            EventKey<FeedEvent> provided = mainComponent.eventTypeBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.feedUpdateEventProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return feedUpdateEvent();
          }

          public EventKey<FeedUpdateEvent> feedUpdateEvent() {
            EventKey<FeedUpdateEvent> provided = mainComponent.feedUpdateBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.eventPnrUpdateProvider =
        new dagger.internal.Factory() {
          private final MainComponent mainComponent = builder.graph;

          @Override
          public Object get() {
            return eventPnrUpdate();
          }

          public EventKey<EventPnrUpdate> eventPnrUpdate() {
            EventKey<EventPnrUpdate> provided = mainComponent.pnrUpdateBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This injector is built last because it takes every provider above. The providers are passed
    // by position, so their order here must match the parameter order of
    // FeedPresenterFactory.create. The first argument is the no-op injector from MembersInjectors.
    this.feedPresenterMembersInjector =
        FeedPresenterFactory.create(
            MembersInjectors.noOp(),
            feedApiProvider,
            eventBusProvider,
            thirdPartyLoginProvider,
            feedEventKeyProvider,
            feedUpdateEventProvider,
            eventPnrUpdateProvider);
  }

  /**
   * Reads the same ScopedProvider instance that the presenter injector holds, so outside callers
   * and the injected presenter draw FeedApi from one source.
   */
  @Override
  public FeedApi feedApi() {
    return feedApiProvider.get();
  }

  @Override
  public void inject(FeedPresenter feedPresenter) {
    feedPresenterMembersInjector.injectMembers(feedPresenter);
  }

  /**
   * Collects the two inputs for the component. Setters reject null at once with a
   * NullPointerException, while build() deals with values that were never set.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private MainComponent graph;

    private Builder() {}

    /**
     * A missing NetworkModule is replaced by a fresh default one. A missing graph fails with an
     * IllegalStateException, because every MainComponent-backed provider needs it.
     */
    public NewFeedComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new NewFeedComponentImpl(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("feedNetworkModule");
      }
      this.networkModule = networkModule;
      return this;
    }

    public Builder graph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
