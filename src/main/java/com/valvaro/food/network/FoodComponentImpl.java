/*
 * Implements FoodComponent by creating all its providers once, in initialize(), when
 * Builder.build() constructs it. Each provider built from builder.graph forwards to a
 * MainComponent getter on every get() and throws NullPointerException if that getter returns null.
 * The API provider chains retrofitProvider through FoodApiFactory into the module. The two payment
 * providers feed the BaseActivity members injector used for the order review screen. The accessor
 * methods read these providers on each call.
 */
package com.valvaro.food.network;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.activity.FoodRestaurantListingActivity;
import com.valvaro.food.activity.FoodRestaurantOrderReviewActivity;
import com.valvaro.food.activity.FoodSavedAddressActivity;
import com.valvaro.food.fragments.FoodCollectionsListingFragment;
import com.valvaro.food.fragments.FoodOTPDialog;
import com.valvaro.food.fragments.FoodOrderLiveTrackingFragment;
import com.valvaro.food.fragments.FoodRestaurantFilterFragment;
import com.valvaro.food.fragments.FoodRestaurantListingSearchFragment;
import com.valvaro.food.views.FoodSortBottomSheet;

import retrofit2.Retrofit;

public final class FoodComponentImpl implements FoodComponent {
  /**
   * Every provider field is assigned once, in initialize(), and is only read after that.
   */
  private javax.inject.Provider<FoodApiService> foodApiProvider;

  private javax.inject.Provider<PaymentInterface> storageProvider;

  private javax.inject.Provider<PaymentPageLifeCycleObserver> sessionProvider;

  private dagger.MembersInjector<BaseActivity> cartServiceProvider;

  private dagger.MembersInjector<FoodRestaurantOrderReviewActivity> addressServiceProvider;

  private javax.inject.Provider<ClickHandler> cartRepositoryProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Only Builder.build() calls this, after checking graph, and the assert runs only when
   * assertions are enabled.
   */
  private FoodComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This factory calls getRetrofit() only inside get(), so Retrofit is fetched from
    // MainComponent each time a Retrofit is requested, not while the fields are being wired.
    this.retrofitProvider = new dagger.internal.Factory<Retrofit>() {
      // builder.graph is captured when the factory is created, and build() has already rejected a
      // null graph by then.
      private final MainComponent component = builder.graph;

      @Override
      public Retrofit get() {
        Retrofit retrofit = component.getRetrofit();
        if (retrofit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return retrofit;
      }
    };

    // foodApiProvider depends on retrofitProvider, so this assignment must come after it. The
    // factory is wrapped by ScopedProvider.a and stored as the provider that foodApiService() reads.
    this.foodApiProvider =
        ScopedProvider.create(FoodApiFactory.create(builder.foodNetworkModule, retrofitProvider));

    // Used only as an input to cartServiceProvider, together with sessionProvider.
    this.storageProvider = new dagger.internal.Factory<PaymentInterface>() {
      private final MainComponent component = builder.graph;

      @Override
      public PaymentInterface get() {
        PaymentInterface paymentInterface = component.getPaymentInterface();
        if (paymentInterface == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return paymentInterface;
      }
    };

    // Like storageProvider, this is read from MainComponent on every get() and only feeds
    // cartServiceProvider.
    this.sessionProvider = new dagger.internal.Factory<PaymentPageLifeCycleObserver>() {
      private final MainComponent component = builder.graph;

      @Override
      public PaymentPageLifeCycleObserver get() {
        PaymentPageLifeCycleObserver paymentPageLifeCycleObserver =
            component.getPaymentPageObserver();
        if (paymentPageLifeCycleObserver == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return paymentPageLifeCycleObserver;
      }
    };

    // Passes the no-op injector as the first argument, then the two payment providers. The result
    // is reached only through addressServiceProvider.
    this.cartServiceProvider =
        BaseActivityMembersInjector.create(MembersInjectors.noOp(), storageProvider, sessionProvider);

    // The order review screen only needs the members of its base class injected.
    this.addressServiceProvider = MembersInjectors.delegatingTo(cartServiceProvider);

    // No caching happens here: provideCartRepository() hands back whatever MainComponent returns
    // on each call, or throws on null.
    this.cartRepositoryProvider = new dagger.internal.Factory<ClickHandler>() {
      private final MainComponent component = builder.graph;

      @Override
      public ClickHandler get() {
        ClickHandler clickHandler = component.getClickHandler();
        if (clickHandler == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return clickHandler;
      }
    };
  }

  @Override
  public FoodApiService foodApiService() {
    // Each call asks the provider for a service. Whether the same instance comes back depends on
    // the ScopedProvider.a wrapper applied in initialize().
    return foodApiProvider.get();
  }

  @Override
  public void inject(FoodCartActivity foodCartActivity) {
    // This and the other inject methods except the order review screen go through MembersInjectors.noOp(), so they
    // get nothing from cartServiceProvider.
    MembersInjectors.noOp().injectMembers(foodCartActivity);
  }

  @Override
  public void inject(FoodCollectionsListingFragment foodCollectionsListingFragment) {
    MembersInjectors.noOp().injectMembers(foodCollectionsListingFragment);
  }

  @Override
  public void inject(FoodItemListingActivity foodItemListingActivity) {
    MembersInjectors.noOp().injectMembers(foodItemListingActivity);
  }

  @Override
  public void inject(FoodOrderLiveTrackingFragment foodOrderLiveTrackingFragment) {
    MembersInjectors.noOp().injectMembers(foodOrderLiveTrackingFragment);
  }

  @Override
  public void inject(FoodOTPDialog foodOTPDialog) {
    MembersInjectors.noOp().injectMembers(foodOTPDialog);
  }

  @Override
  public void inject(FoodRestaurantFilterFragment foodRestaurantFilterFragment) {
    MembersInjectors.noOp().injectMembers(foodRestaurantFilterFragment);
  }

  @Override
  public void inject(FoodRestaurantListingActivity foodRestaurantListingActivity) {
    MembersInjectors.noOp().injectMembers(foodRestaurantListingActivity);
  }

  @Override
  public void inject(FoodRestaurantListingSearchFragment foodRestaurantListingSearchFragment) {
    MembersInjectors.noOp().injectMembers(foodRestaurantListingSearchFragment);
  }

  @Override
  public void inject(FoodRestaurantOrderReviewActivity foodRestaurantOrderReviewActivity) {
    // This is the only inject method that does not use the no-op injector. It runs the injector
    // built in initialize() from the payment providers.
    this.addressServiceProvider.injectMembers(foodRestaurantOrderReviewActivity);
  }

  @Override
  public void inject(FoodSavedAddressActivity foodSavedAddressActivity) {
    MembersInjectors.noOp().injectMembers(foodSavedAddressActivity);
  }

  @Override
  public void inject(FoodSortBottomSheet foodSortBottomSheet) {
    MembersInjectors.noOp().injectMembers(foodSortBottomSheet);
  }

  @Override
  public ClickHandler provideCartRepository() {
    // Each call goes back to MainComponent through the provider, and this component keeps no copy.
    return cartRepositoryProvider.get();
  }

  /**
   * Each builder() call returns a new Builder, which passes itself to the constructor;
   * initialize() then reads both fields.
   */
  public static final class Builder {
    private FoodNetworkModule foodNetworkModule;

    private MainComponent graph;

    private Builder() {
    }

    /**
     * The module is optional and the graph required. For example, builder().graph(main).build()
     * uses a fresh FoodNetworkModule, while builder().build() throws IllegalStateException.
     */
    public FoodComponent build() {
      if (foodNetworkModule == null) {
        this.foodNetworkModule = new FoodNetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new FoodComponentImpl(this);
    }

    /**
     * Setters reject null at once, so the checks in build() only cover a value that was never set.
     */
    public Builder foodNetworkModule(FoodNetworkModule foodNetworkModule) {
      if (foodNetworkModule == null) {
        throw new NullPointerException("foodNetworkModule");
      }
      this.foodNetworkModule = foodNetworkModule;
      return this;
    }

    /**
     * Returns this so calls chain. The MainComponent given here is what every forwarding provider
     * captures.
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
