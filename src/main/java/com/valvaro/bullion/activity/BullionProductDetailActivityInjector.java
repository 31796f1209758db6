/*
 * Injects the product detail activity's dependencies. The wrapped injector fills the
 * BaseMvpActivity members first. Then three fields are set from providers: the product detail
 * presenter, the click tracker and an event bus. All four collaborators are passed in once, and a
 * provider is queried each time an activity is injected.
 */
package com.valvaro.bullion.activity;

import dagger.MembersInjector;

import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.presenter.ProductDetailPresenter;
import com.valvaro.bullion.view.ProductDetailView;

import javax.inject.Provider;

public final class BullionProductDetailActivityInjector implements MembersInjector<BullionProductDetailActivity> {
  private final MembersInjector<BaseMvpActivity<ProductDetailView, ProductDetailPresenter, BullionProductDetailModel>> membersInjector;

  private final Provider<ProductDetailPresenter> presenterProvider;

  private final Provider<ClickHandler> analyticsProvider;

  /**
   * Supplies the event bus, the one dependency this injector adds beyond the presenter and
   * tracker.
   */
  private final Provider<EventBus> eventBusProvider;

  public BullionProductDetailActivityInjector(MembersInjector<BaseMvpActivity<ProductDetailView, ProductDetailPresenter, BullionProductDetailModel>> membersInjector, Provider<ProductDetailPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider, Provider<EventBus> eventBusProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(BullionProductDetailActivity instance) {  
    // Fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The presenter goes into productDetailPresenter rather than a field named presenter, so
    // renaming either side means changing this line as well.
    instance.productDetailPresenter = presenterProvider.get();
    instance.tracker = analyticsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static factory that takes the same four arguments in constructor order.
   */
  public static MembersInjector<BullionProductDetailActivity> create(MembersInjector<BaseMvpActivity<ProductDetailView, ProductDetailPresenter, BullionProductDetailModel>> membersInjector, Provider<ProductDetailPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider, Provider<EventBus> eventBusProvider) {  
      return new BullionProductDetailActivityInjector(membersInjector, presenterProvider, analyticsProvider, eventBusProvider);
  }
}
