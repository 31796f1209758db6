/*
 * Declares the recharge feature's injection surface: one accessor for the RechargeApi, plus one
 * inject() overload for each screen, fragment, adapter, dialogue or presenter that takes recharge
 * dependencies. Its Dagger annotation names RechargeApiModule as the module and MainComponent as
 * the dependency, matching the two inputs RechargeComponentBuilder accepts. RechargeComponent
 * implements it, and RechargeModule hands it out through getInjector(), which is null outside the
 * module's scope.
 */
package com.valvaro.recharge.di.component;

import com.zalreto.activity.transactions.recharge.Audit.AuditPresenter;
import com.zalreto.di.MainComponent;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderUpdateActivity;
import com.valvaro.recharge.activity.orders.recharge.review.OrderReviewPresenter;
import com.valvaro.recharge.activity.transactions.recharge.QuickRechargeTagDialogue;
import com.valvaro.recharge.activity.transactions.recharge.RaiseRechargeIssueActivity;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.recharge.activity.transactions.recharge.adapters.QuickRechargeAdapter;
import com.valvaro.recharge.activity.transactions.recharge.fragment.BaseRechargeFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.FaqOrderIdSelectionFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeCircleFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeComplainFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeOperatorFragment;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.di.network.RechargeApiModule;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;

@dagger.Component(modules = RechargeApiModule.class, dependencies = MainComponent.class)
public interface RechargeInjector {
  /**
   * Returns the component-scoped instance, so all callers holding the same injector share one
   * RechargeApi.
   */
  RechargeApi getRechargeApi();

  void inject(RechargeActivityV2 rechargeActivityV2);

  void inject(AuditPresenter auditPresenter);

  void inject(RechargeOrderUpdateActivity rechargeOrderUpdateActivity);

  /**
   * Overloads are chosen by the argument's compile-time type. Passing an object through a variable
   * typed as a listed supertype runs only that supertype's injector.
   */
  void inject(BaseRechargeFragment baseRechargeFragment);

  void inject(FaqOrderIdSelectionFragment faqOrderIdSelectionFragment);

  /**
   * RechargeComponent builds no members injector for this type or for RechargeOperatorFragment, so
   * adding injected fields to them also needs an injector wired in that class.
   */
  void inject(RechargeCircleFragment rechargeCircleFragment);

  void inject(RechargeComplainFragment rechargeComplainFragment);

  void inject(QuickRechargeAdapter quickRechargeAdapter);

  void inject(RechargeOperatorFragment rechargeOperatorFragment);

  void inject(QuickRechargeTagDialogue quickRechargeTagDialogue);

  void inject(RaiseRechargeIssueActivity raiseRechargeIssueActivity);

  void inject(RechargeBrowsePlansBaseFragment rechargeBrowsePlansBaseFragment);

  void inject(OrderReviewPresenter orderReviewPresenter);

  void inject(RechargeOrderReviewActivity rechargeOrderReviewActivity);
}
