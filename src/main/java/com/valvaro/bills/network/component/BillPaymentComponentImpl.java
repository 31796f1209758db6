/*
 * Wires the bill payment dependency graph. A Builder collects a required MainComponent and an
 * optional ServiceModule, initialize then creates every provider and members injector once, and
 * each inject method forwards its argument to the matching injector. Each provider that pulls from
 * MainComponent throws NullPointerException when that component returns null. The review activity
 * receives only its BaseActivity fields.
 */
package com.valvaro.bills.network.component;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.bills.activity.BillPaymentBrowser;
import com.valvaro.bills.activity.BillPaymentBrowserMembersInjector;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.dialog.BillPaymentConvenienceFeesDialog;
import com.valvaro.bills.dialog.BillPaymentConvenienceFeesDialogMembersInjector;
import com.valvaro.bills.fragment.BillPaymentBillDetailsFragment;
import com.valvaro.bills.fragment.BillPaymentBillDetailsInjector;
import com.valvaro.bills.fragment.BillPaymentNoBillsDueFragment;
import com.valvaro.bills.fragment.BillPaymentSelectBillerFragment;
import com.valvaro.bills.fragment.BillPaymentSelectBillerInjector;
import com.valvaro.bills.fragment.NoBillsDueMembersInjector;
import com.valvaro.bills.network.module.ServiceFactory;
import com.valvaro.bills.network.module.ServiceModule;
import com.valvaro.bills.presenter.BillPaymentLandingPresenter;
import com.valvaro.bills.presenter.BillPaymentLandingPresenter_MembersInjector;
import com.valvaro.bills.presenter.BillPaymentPresenter;
import com.valvaro.bills.presenter.BillPaymentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import retrofit2.Retrofit;

import javax.inject.Provider;

import modularity.web.WebFeedActivity;
import modularity.web.WebFeedActivityInjectorFactory;

public final class BillPaymentComponentImpl implements BillPaymentComponent {
    /**
     * The browser injector and six other injectors read this provider, while
     * reviewActivityInjector never does.
     */
    private Provider<BillPaymentService> billPaymentServiceProvider;
    private MembersInjector<BillPaymentBillDetailsFragment> billDetailsInjector;
    private MembersInjector<BillPaymentBrowser> browserInjector;
    private MembersInjector<BaseActivity> baseActivityInjector;
    private MembersInjector<BillPaymentConvenienceFeesDialog> convenienceFeesDialogInjector;
    private Provider<EventBus> eventBusProvider;
    /**
     * Adapter over MainComponent.httpClient() that the service factory receives; because nothing
     * calls it during build, a null client surfaces as NullPointerException only when get runs.
     */
    private Provider<Retrofit> httpClientProvider;
    private Provider<PaymentPageLifeCycleObserver> lifeCycleObserverProvider;
    private MembersInjector<BillPaymentLandingPresenter> landingPresenterInjector;
    private MembersInjector<BillPaymentNoBillsDueFragment> noBillsDueInjector;
    private Provider<PaymentInterface> paymentInterfaceProvider;
    private MembersInjector<BillPaymentPresenter> presenterInjector;
    private MembersInjector<BillPaymentReviewActivity> reviewActivityInjector;
    private MembersInjector<BillPaymentSelectBillerFragment> selectBillerInjector;
    private MembersInjector<WebFeedActivity> webFeedInjector;

    /**
     * Private, so instances come only from Builder.build, which has already supplied a
     * ServiceModule and checked that graph is non-null.
     */
    private BillPaymentComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Starts a Builder with neither the module nor the graph set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is assigned before any injector that captures it is created. For
     * example, billPaymentServiceProvider must exist before the six injectors below, and
     * webFeedInjector before browserInjector; swapping them would pass null into create.
     */
    private void initialize(final Builder builder) {
        // Dependencies exposed by the main graph are wrapped as providers.
        this.httpClientProvider = new Factory<Retrofit>() {
            // Captured once, when the factory is created; later changes to builder.graph do not
            // affect it.
            private final MainComponent graph = builder.graph;

            @Override
            public Retrofit get() {
                // No caching: every get asks MainComponent again, leaving any reuse to that
                // component.
                Retrofit httpClient = this.graph.httpClient();
                if (httpClient != null) {
                    return httpClient;
                }
                // Turns a null from MainComponent into an immediate failure at the point of
                // lookup, rather than a later NullPointerException inside the consumer.
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        };
        // ScopedProvider.a wraps the service factory, so the same wrapped provider backs every injector and
        // getBillManager.
        this.billPaymentServiceProvider = ScopedProvider.create(ServiceFactory.create(builder.billCoreModule, this.httpClientProvider));
        // Each of these six injectors is given a no-op supertype injector, so only the target's
        // own service field is filled and no superclass fields are injected.
        this.landingPresenterInjector = BillPaymentLandingPresenter_MembersInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        this.convenienceFeesDialogInjector = BillPaymentConvenienceFeesDialogMembersInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        this.presenterInjector = BillPaymentPresenter_MembersInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        this.billDetailsInjector = BillPaymentBillDetailsInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        this.noBillsDueInjector = NoBillsDueMembersInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        this.selectBillerInjector = BillPaymentSelectBillerInjector.create(MembersInjectors.noOp(), this.billPaymentServiceProvider);
        // Same null-rejecting adapter as the Retrofit one, reading eventBus() on every get.
        this.eventBusProvider = new Factory<EventBus>() {
            private final MainComponent graph = builder.graph;

            @Override
            public EventBus get() {
                EventBus eventBus = this.graph.eventBus();
                if (eventBus != null) {
                    return eventBus;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        };
        // WebFeedActivity fields come from the event bus; this injector then runs first inside
        // browserInjector, so a browser gets the event bus before its service.
        this.webFeedInjector = WebFeedActivityInjectorFactory.create(MembersInjectors.noOp(), this.eventBusProvider);
        this.browserInjector = BillPaymentBrowserMembersInjector.create(this.webFeedInjector, this.billPaymentServiceProvider);
        // This provider and the lifecycle observer provider below feed only baseActivityInjector.
        this.paymentInterfaceProvider = new Factory<PaymentInterface>() {
            private final MainComponent graph = builder.graph;

            @Override
            public PaymentInterface get() {
                PaymentInterface paymentInterface = this.graph.paymentInterface();
                if (paymentInterface != null) {
                    return paymentInterface;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        };
        this.lifeCycleObserverProvider = new Factory<PaymentPageLifeCycleObserver>() {
            private final MainComponent graph = builder.graph;

            @Override
            public PaymentPageLifeCycleObserver get() {
                PaymentPageLifeCycleObserver lifeCycleObserver = this.graph.paymentPageLifeCycleObserver();
                if (lifeCycleObserver != null) {
                    return lifeCycleObserver;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        };
        // BaseActivity fields are filled from the payment interface and the lifecycle observer,
        // with a no-op for anything above BaseActivity.
        this.baseActivityInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.paymentInterfaceProvider, this.lifeCycleObserverProvider);
        // delegatingTo reuses the BaseActivity injector for the review activity, so
        // injectReviewActivity sets only BaseActivity's fields, and nothing from
        // billPaymentServiceProvider reaches the review activity.
        this.reviewActivityInjector = MembersInjectors.delegatingTo(this.baseActivityInjector);
    }

    /**
     * The name says fragment, but the target is the landing presenter, which receives the scoped
     * service.
     */
    @Override
    public void injectBillPaymentOrderFragment(BillPaymentLandingPresenter billPaymentLandingPresenter) {
        this.landingPresenterInjector.injectMembers(billPaymentLandingPresenter);
    }

    @Override
    public void injectConvenienceFeesDialog(BillPaymentConvenienceFeesDialog billPaymentConvenienceFeesDialog) {
        this.convenienceFeesDialogInjector.injectMembers(billPaymentConvenienceFeesDialog);
    }

    @Override
    public void injectBillPaymentFragment(BillPaymentPresenter billPaymentPresenter) {
        this.presenterInjector.injectMembers(billPaymentPresenter);
    }

    @Override
    public void injectBillDetailsFragment(BillPaymentBillDetailsFragment billPaymentBillDetailsFragment) {
        this.billDetailsInjector.injectMembers(billPaymentBillDetailsFragment);
    }

    @Override
    public void injectNoBillsDueFragment(BillPaymentNoBillsDueFragment billPaymentNoBillsDueFragment) {
        this.noBillsDueInjector.injectMembers(billPaymentNoBillsDueFragment);
    }

    @Override
    public void injectSelectBillerFragment(BillPaymentSelectBillerFragment billPaymentSelectBillerFragment) {
        this.selectBillerInjector.injectMembers(billPaymentSelectBillerFragment);
    }

    /**
     * Runs WebFeedActivity injection before setting the service, as
     * BillPaymentBrowserMembersInjector orders it.
     */
    @Override
    public void injectBrowser(BillPaymentBrowser billPaymentBrowser) {
        this.browserInjector.injectMembers(billPaymentBrowser);
    }

    @Override
    public void injectReviewActivity(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.reviewActivityInjector.injectMembers(billPaymentReviewActivity);
    }

    /**
     * Goes through the scoped provider, so a second call returns the cached instance instead of
     * building the service again through ServiceFactory.
     */
    @Override
    public BillPaymentService getBillManager() {
        return this.billPaymentServiceProvider.get();
    }

    /**
     * Collects the two inputs before build; the setters reject null at once, and build fills in a
     * missing module with a default.
     */
    public static final class Builder {
        private ServiceModule billCoreModule;
        private MainComponent graph;

        private Builder() {
        }

        /**
         * A fresh ServiceModule is created only when none was set. graph has no default because
         * every MainComponent-backed provider needs it, so build fails fast with
         * IllegalStateException.
         */
        public BillPaymentComponent build() {
            if (this.billCoreModule == null) {
                this.billCoreModule = new ServiceModule();
            }
            if (this.graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            // Each build call creates a separate component with its own scoped service, so service
            // instances are not shared across components.
            return new BillPaymentComponentImpl(this);
        }

        /**
         * Optional; calling it again replaces any earlier module, so the last non-null value wins.
         */
        public Builder billCoreModule(ServiceModule billCoreModule) {
            if (billCoreModule == null) {
                throw new NullPointerException("billCoreModule");
            }
            this.billCoreModule = billCoreModule;
            return this;
        }

        /**
         * Required; initialize reads this reference when build runs.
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
