/*
 * Wires the recharge feature's dependencies by hand in the shape of a Dagger component: it builds
 * the providers and members injectors once, when constructed, and then serves RechargeInjector
 * calls from them. Six providers fetch services from the MainComponent graph on every get() and
 * reject null. RechargeApi is instead built by RechargeServiceFactory from RechargeApiModule and
 * the Retrofit provider, then cached per component by ScopedProvider. Each inject() forwards to
 * its members injector, and construction goes only through RechargeComponentBuilder.
 */
package com.valvaro.recharge.di.component;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.activity.transactions.recharge.Audit.AuditPresenter;
import com.zalreto.activity.transactions.recharge.Audit.AuditPresenterInjector;
import com.zalreto.di.MainComponent;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.recharge.activity.orders.recharge.OrderReviewActivityMembersInjector;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderUpdateActivity;
import com.valvaro.recharge.activity.orders.recharge.UpdateActivityMembersInjector;
import com.valvaro.recharge.activity.orders.recharge.review.OrderReviewPresenter;
import com.valvaro.recharge.activity.orders.recharge.review.OrderReviewPresenterInjector;
import com.valvaro.recharge.activity.transactions.recharge.QuickRechargeTagDialogue;
import com.valvaro.recharge.activity.transactions.recharge.QuickRechargeTagDialogueMembersInjector;
import com.valvaro.recharge.activity.transactions.recharge.RaiseRechargeIssueActivity;
import com.valvaro.recharge.activity.transactions.recharge.RaiseRechargeIssueMembersInjector;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityMembersInjector;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.recharge.activity.transactions.recharge.adapters.QuickRechargeAdapter;
import com.valvaro.recharge.activity.transactions.recharge.adapters.RechargePresenterMembersInjector;
import com.valvaro.recharge.activity.transactions.recharge.fragment.BaseRechargeFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.BaseRechargeFragmentInjector;
import com.valvaro.recharge.activity.transactions.recharge.fragment.ComplainFragmentInjector;
import com.valvaro.recharge.activity.transactions.recharge.fragment.FaqOrderIdSelectionFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.FaqOrderIdSelectionFragmentInjector;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeCircleFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeComplainFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeOperatorFragment;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.di.network.RechargeApiModule;
import com.valvaro.recharge.di.network.RechargeServiceFactory;
import com.valvaro.recharge.fragments.BrowsePlansFragmentInjector;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RechargeComponent implements RechargeInjector {
  /**
   * Used only to build the RechargeApi provider; no inject() method receives Retrofit directly.
   */
  private Provider<Retrofit> httpClientProvider;

  /**
   * Scoped, so every get() on this component returns one shared RechargeApi; a new component
   * builds a new one.
   */
  private Provider<RechargeApi> rechargeApiProvider;

  private Provider<CheckoutApi> checkoutApiProvider;

  private Provider<EventBus> eventBusProvider;

  private dagger.MembersInjector<RechargeActivityV2> rechargeActivityInjector;

  private dagger.MembersInjector<AuditPresenter> auditPresenterInjector;

  private Provider<ApiService> apiServiceProvider;

  private dagger.MembersInjector<RechargeOrderUpdateActivity> orderUpdateActivityInjector;

  private dagger.MembersInjector<BaseRechargeFragment> baseRechargeFragmentInjector;

  private dagger.MembersInjector<FaqOrderIdSelectionFragment> faqOrderIdSelectionFragmentInjector;

  private dagger.MembersInjector<RechargeComplainFragment> complainFragmentInjector;

  private dagger.MembersInjector<QuickRechargeAdapter> quickRechargeAdapterInjector;

  private dagger.MembersInjector<QuickRechargeTagDialogue> quickRechargeTagDialogueInjector;

  private dagger.MembersInjector<RaiseRechargeIssueActivity> raiseRechargeIssueInjector;

  private dagger.MembersInjector<RechargeBrowsePlansBaseFragment> browsePlansFragmentInjector;

  private dagger.MembersInjector<OrderReviewPresenter> orderReviewPresenterInjector;

  private Provider<PaymentInterface> paymentInterfaceProvider;

  private Provider<PaymentPageLifeCycleObserver> paymentObserverProvider;

  private dagger.MembersInjector<BaseActivity> baseActivityInjector;

  private dagger.MembersInjector<RechargeOrderReviewActivity> orderReviewActivityInjector;

  /**
   * Reached only from RechargeComponentBuilder.build(), which has already rejected a null graph;
   * the assert itself runs only when assertions are enabled.
   */
  private RechargeComponent(RechargeComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static RechargeComponentBuilder builder() {  
    return new RechargeComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RechargeComponentBuilder builder) {  
    this.httpClientProvider = new dagger.internal.Factory<Retrofit>() {
      // Captured from the builder when the factory is created, so later changes to the builder do
      // not reach this component.
      private final MainComponent graph = builder.graph;

      @Override
      public Retrofit get() {
        return provideHttpClient();
      }
    
      public Retrofit provideHttpClient() {
        Retrofit provided = graph.httpClient();
        // No caching: each get() asks the graph again. A null answer becomes a
        // NullPointerException at injection time instead of a silently null field.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider wraps the factory, so RechargeServiceFactory builds the API from the module
    // and Retrofit once; later get() calls return the cached instance.
    this.rechargeApiProvider = ScopedProvider.create(RechargeServiceFactory.create(builder.rechargeApiModule, httpClientProvider));

    this.checkoutApiProvider = new dagger.internal.Factory<CheckoutApi>() {
      private final MainComponent graph = builder.graph;

      @Override
      public CheckoutApi get() {
        return provideCheckoutApi();
      }
    
      public CheckoutApi provideCheckoutApi() {
        CheckoutApi provided = graph.checkoutApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.eventBusProvider = new dagger.internal.Factory<EventBus>() {
      private final MainComponent graph = builder.graph;

      @Override
      public EventBus get() {
        return provideEventBus();
      }
    
      public EventBus provideEventBus() {
        EventBus provided = graph.eventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The first argument is the supertype injector, and noOp() means nothing is injected through a
    // supertype here. The remaining providers are positional and must follow the generated
    // create() parameter order.
    this.rechargeActivityInjector = RechargeActivityMembersInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider,
        checkoutApiProvider,
        eventBusProvider);

    this.auditPresenterInjector = AuditPresenterInjector.create(
        MembersInjectors.noOp(),
        checkoutApiProvider,
        eventBusProvider);

    this.apiServiceProvider = new dagger.internal.Factory<ApiService>() {
      private final MainComponent graph = builder.graph;

      @Override
      public ApiService get() {
        return provideApiService();
      }
    
      public ApiService provideApiService() {
        ApiService provided = graph.apiService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.orderUpdateActivityInjector = UpdateActivityMembersInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider,
        apiServiceProvider);

    this.baseRechargeFragmentInjector = BaseRechargeFragmentInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider);

    this.faqOrderIdSelectionFragmentInjector = FaqOrderIdSelectionFragmentInjector.create(
        MembersInjectors.noOp(),
        checkoutApiProvider);

    this.complainFragmentInjector = ComplainFragmentInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider);

    this.quickRechargeAdapterInjector = RechargePresenterMembersInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider);

    this.quickRechargeTagDialogueInjector = QuickRechargeTagDialogueMembersInjector.create(
        MembersInjectors.noOp(),
        eventBusProvider,
        rechargeApiProvider);

    this.raiseRechargeIssueInjector = RaiseRechargeIssueMembersInjector.create(
        MembersInjectors.noOp(),
        checkoutApiProvider);

    this.browsePlansFragmentInjector = BrowsePlansFragmentInjector.create(
        MembersInjectors.noOp(),
        rechargeApiProvider);

    this.orderReviewPresenterInjector = OrderReviewPresenterInjector.create(
        MembersInjectors.noOp(),
        checkoutApiProvider);

    this.paymentInterfaceProvider = new dagger.internal.Factory<PaymentInterface>() {
      private final MainComponent graph = builder.graph;

      @Override
      public PaymentInterface get() {
        return providePaymentInterface();
      }
    
      public PaymentInterface providePaymentInterface() {
        PaymentInterface provided = graph.paymentInterface();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.paymentObserverProvider = new dagger.internal.Factory<PaymentPageLifeCycleObserver>() {
      private final MainComponent graph = builder.graph;

      @Override
      public PaymentPageLifeCycleObserver get() {
        return providePaymentObserver();
      }
    
      public PaymentPageLifeCycleObserver providePaymentObserver() {
        PaymentPageLifeCycleObserver provided = graph.paymentPageLifeCycleObserver();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.baseActivityInjector = BaseActivityMembersInjector.create(
        MembersInjectors.noOp(),
        paymentInterfaceProvider,
        paymentObserverProvider);

    // Unlike the other injectors, this one is handed baseActivityInjector as its supertype
    // injector, which carries the payment interface and observer providers, together with the
    // RechargeApi provider.
    this.orderReviewActivityInjector = OrderReviewActivityMembersInjector.create(
        baseActivityInjector,
        rechargeApiProvider);
  }

  @Override
  public RechargeApi getRechargeApi() { 
    // Goes through the scoped provider, so repeated calls on one component return the same
    // RechargeApi.
    return rechargeApiProvider.get();
  }

  @Override
  public void inject(RechargeActivityV2 rechargeActivityV2) { 
    rechargeActivityInjector.injectMembers(rechargeActivityV2);
  }

  @Override
  public void inject(AuditPresenter auditPresenter) { 
    auditPresenterInjector.injectMembers(auditPresenter);
  }

  @Override
  public void inject(RechargeOrderUpdateActivity rechargeOrderUpdateActivity) { 
    orderUpdateActivityInjector.injectMembers(rechargeOrderUpdateActivity);
  }

  @Override
  public void inject(BaseRechargeFragment baseRechargeFragment) { 
    baseRechargeFragmentInjector.injectMembers(baseRechargeFragment);
  }

  @Override
  public void inject(FaqOrderIdSelectionFragment faqOrderIdSelectionFragment) { 
    faqOrderIdSelectionFragmentInjector.injectMembers(faqOrderIdSelectionFragment);
  }

  @Override
  public void inject(RechargeCircleFragment rechargeCircleFragment) { 
    // No members injector is built for this type; noOp() leaves the fragment unchanged, so the
    // call only satisfies the interface.
    MembersInjectors.noOp().injectMembers(rechargeCircleFragment);
  }

  @Override
  public void inject(RechargeComplainFragment rechargeComplainFragment) { 
    complainFragmentInjector.injectMembers(rechargeComplainFragment);
  }

  @Override
  public void inject(QuickRechargeAdapter quickRechargeAdapter) { 
    quickRechargeAdapterInjector.injectMembers(quickRechargeAdapter);
  }

  @Override
  public void inject(RechargeOperatorFragment rechargeOperatorFragment) { 
    // Same as the circle fragment: nothing is injected, and the call leaves the fragment
    // untouched.
    MembersInjectors.noOp().injectMembers(rechargeOperatorFragment);
  }

  @Override
  public void inject(QuickRechargeTagDialogue quickRechargeTagDialogue) { 
    quickRechargeTagDialogueInjector.injectMembers(quickRechargeTagDialogue);
  }

  @Override
  public void inject(RaiseRechargeIssueActivity raiseRechargeIssueActivity) { 
    raiseRechargeIssueInjector.injectMembers(raiseRechargeIssueActivity);
  }

  @Override
  public void inject(RechargeBrowsePlansBaseFragment rechargeBrowsePlansBaseFragment) { 
    browsePlansFragmentInjector.injectMembers(rechargeBrowsePlansBaseFragment);
  }

  @Override
  public void inject(OrderReviewPresenter orderReviewPresenter) { 
    orderReviewPresenterInjector.injectMembers(orderReviewPresenter);
  }

  @Override
  public void inject(RechargeOrderReviewActivity rechargeOrderReviewActivity) { 
    orderReviewActivityInjector.injectMembers(rechargeOrderReviewActivity);
  }

  /**
   * Collects the inputs for one component: graph is required, while rechargeApiModule is optional.
   */
  public static final class RechargeComponentBuilder { 
    private RechargeApiModule rechargeApiModule;

    private MainComponent graph;

    private RechargeComponentBuilder() {  
    }

    public RechargeInjector build() {  
      // A missing module is replaced with a new RechargeApiModule. A missing graph fails fast
      // here, because every graph-backed provider would otherwise throw on its first get().
      if (rechargeApiModule == null) {
        this.rechargeApiModule = new RechargeApiModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new RechargeComponent(this);
    }

    public RechargeComponentBuilder rechargeApiModule(RechargeApiModule rechargeApiModule) { 
      if (rechargeApiModule == null) {
        throw new NullPointerException("rechargeCoreModule");
      }
      this.rechargeApiModule = rechargeApiModule;
      return this;
    }

    /**
     * Rejects null immediately, so the failure points at this call; RechargeModule.onEnterScope
     * passes its MainComponent here.
     */
    public RechargeComponentBuilder graph(MainComponent graph) { 
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
