package com.valvaro.recharge.di.component;

import a.a.h_2;
import a.a.i_2;

import com.zalreto.activity.transactions.recharge.Audit.AuditPresenter;
import com.zalreto.activity.transactions.recharge.Audit.AuditPresenterInjector;
import com.zalreto.di.MainComponent;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.payment.BaseActivity;
import com.zalreto.payment.BaseActivityMembersInjector;
import com.zalreto.payment.PaymentInterface;
import com.zalreto.payment.PaymentPageLifeCycleObserver;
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

import h.m;

import javax.a.c_2;

/**
 * Hand-written injector graph for the recharge scope. All shared services come from the parent
 * MainComponent held by the builder.
 */
public final class RechargeComponent implements RechargeInjector {
  private c_2<m> httpClientProvider;

  private c_2<RechargeApi> rechargeApiProvider;

  private c_2<CheckoutApi> checkoutApiProvider;

  private c_2<EventBus> eventBusProvider;

  private a.d_2<RechargeActivityV2> rechargeActivityInjector;

  private a.d_2<AuditPresenter> auditPresenterInjector;

  private c_2<ApiService> apiServiceProvider;

  private a.d_2<RechargeOrderUpdateActivity> orderUpdateActivityInjector;

  private a.d_2<BaseRechargeFragment> baseRechargeFragmentInjector;

  private a.d_2<FaqOrderIdSelectionFragment> faqOrderIdSelectionFragmentInjector;

  private a.d_2<RechargeComplainFragment> complainFragmentInjector;

  private a.d_2<QuickRechargeAdapter> quickRechargeAdapterInjector;

  private a.d_2<QuickRechargeTagDialogue> quickRechargeTagDialogueInjector;

  private a.d_2<RaiseRechargeIssueActivity> raiseRechargeIssueInjector;

  private a.d_2<RechargeBrowsePlansBaseFragment> browsePlansFragmentInjector;

  private a.d_2<OrderReviewPresenter> orderReviewPresenterInjector;

  private c_2<PaymentInterface> paymentInterfaceProvider;

  private c_2<PaymentPageLifeCycleObserver> paymentObserverProvider;

  private a.d_2<BaseActivity> baseActivityInjector;

  private a.d_2<RechargeOrderReviewActivity> orderReviewActivityInjector;

  /**
   * The assert runs only when assertions are enabled. builder() plus build() already guarantee a
   * non-null builder.
   */
  private RechargeComponent(RechargeComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static RechargeComponentBuilder builder() {  
    return new RechargeComponentBuilder();
  }

  /**
   * Every wiring step runs once, at construction. Providers are created before the injectors that
   * take them, so this order must be kept.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RechargeComponentBuilder builder) {  
    this.httpClientProvider = new a.a.d_2<m>() {
      // Captures the graph at construction. Later changes to the builder do not affect this
      // provider.
      private final MainComponent graph = builder.graph;

      @Override
      public m b() {
        return provideHttpClient();
      }
    
      public m provideHttpClient() {
        m provided = graph.httpClient();
        // The parent graph must supply a non-null client. A null one fails on first use, not at
        // build time.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The API provider depends on httpClientProvider, so the client provider must be assigned
    // first.
    this.rechargeApiProvider = i_2.a(RechargeServiceFactory.create(builder.rechargeApiModule, httpClientProvider));

    this.checkoutApiProvider = new a.a.d_2<CheckoutApi>() {
      private final MainComponent graph = builder.graph;

      @Override
      public CheckoutApi b() {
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

    this.eventBusProvider = new a.a.d_2<EventBus>() {
      private final MainComponent graph = builder.graph;

      @Override
      public EventBus b() {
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

    // Each injector receives providers, not instances, so services are fetched from the graph when
    // members are injected.
    this.rechargeActivityInjector = RechargeActivityMembersInjector.create(
        h_2.a(),
        rechargeApiProvider,
        checkoutApiProvider,
        eventBusProvider);

    this.auditPresenterInjector = AuditPresenterInjector.create(
        h_2.a(),
        checkoutApiProvider,
        eventBusProvider);

    this.apiServiceProvider = new a.a.d_2<ApiService>() {
      private final MainComponent graph = builder.graph;

      @Override
      public ApiService b() {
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
        h_2.a(),
        rechargeApiProvider,
        apiServiceProvider);

    this.baseRechargeFragmentInjector = BaseRechargeFragmentInjector.create(
        h_2.a(),
        rechargeApiProvider);

    this.faqOrderIdSelectionFragmentInjector = FaqOrderIdSelectionFragmentInjector.create(
        h_2.a(),
        checkoutApiProvider);

    this.complainFragmentInjector = ComplainFragmentInjector.create(
        h_2.a(),
        rechargeApiProvider);

    this.quickRechargeAdapterInjector = RechargePresenterMembersInjector.create(
        h_2.a(),
        rechargeApiProvider);

    this.quickRechargeTagDialogueInjector = QuickRechargeTagDialogueMembersInjector.create(
        h_2.a(),
        eventBusProvider,
        rechargeApiProvider);

    this.raiseRechargeIssueInjector = RaiseRechargeIssueMembersInjector.create(
        h_2.a(),
        checkoutApiProvider);

    this.browsePlansFragmentInjector = BrowsePlansFragmentInjector.create(
        h_2.a(),
        rechargeApiProvider);

    this.orderReviewPresenterInjector = OrderReviewPresenterInjector.create(
        h_2.a(),
        checkoutApiProvider);

    this.paymentInterfaceProvider = new a.a.d_2<PaymentInterface>() {
      private final MainComponent graph = builder.graph;

      @Override
      public PaymentInterface b() {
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

    this.paymentObserverProvider = new a.a.d_2<PaymentPageLifeCycleObserver>() {
      private final MainComponent graph = builder.graph;

      @Override
      public PaymentPageLifeCycleObserver b() {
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

    // baseActivityInjector is built before orderReviewActivityInjector because the latter receives
    // it as its parent injector.
    this.baseActivityInjector = BaseActivityMembersInjector.create(
        h_2.a(),
        paymentInterfaceProvider,
        paymentObserverProvider);

    this.orderReviewActivityInjector = OrderReviewActivityMembersInjector.create(
        baseActivityInjector,
        rechargeApiProvider);
  }

  /**
   * Each call goes through the provider's b(). Whether the same RechargeApi comes back depends on
   * the wrapper applied above.
   */
  @Override
  public RechargeApi getRechargeApi() { 
    return rechargeApiProvider.b();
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

  /**
   * Circle and operator fragments have no dedicated injector here and take nothing from this
   * graph.
   */
  @Override
  public void inject(RechargeCircleFragment rechargeCircleFragment) { 
    h_2.a().injectMembers(rechargeCircleFragment);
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
    h_2.a().injectMembers(rechargeOperatorFragment);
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
   * graph is required. rechargeApiModule defaults to a new RechargeApiModule when it is not
   * supplied.
   */
  public static final class RechargeComponentBuilder { 
    private RechargeApiModule rechargeApiModule;

    private MainComponent graph;

    private RechargeComponentBuilder() {  
    }

    public RechargeInjector build() {  
      // Defaulting here means a builder that has already been built keeps that module on any later
      // build.
      if (rechargeApiModule == null) {
        this.rechargeApiModule = new RechargeApiModule();
      }
      // Checked after the default is filled, so a missing graph throws even though the module was
      // set.
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new RechargeComponent(this);
    }

    public RechargeComponentBuilder rechargeApiModule(RechargeApiModule rechargeApiModule) { 
      if (rechargeApiModule == null) {
        // The message names "rechargeCoreModule" although the argument is rechargeApiModule.
        throw new NullPointerException("rechargeCoreModule");
      }
      this.rechargeApiModule = rechargeApiModule;
      return this;
    }

    public RechargeComponentBuilder graph(MainComponent graph) { 
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
