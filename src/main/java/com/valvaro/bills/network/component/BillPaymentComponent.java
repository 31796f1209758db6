/*
 * Declares a Dagger component that depends on MainComponent and installs ServiceModule. It exposes
 * the bill payment service and offers one method per target class, which injects that object's
 * fields, so each screen, dialog or presenter calls its own method to receive its dependencies.
 */
package com.valvaro.bills.network.component;

import com.zalreto.di.MainComponent;
import com.valvaro.bills.activity.BillPaymentBrowser;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.dialog.BillPaymentConvenienceFeesDialog;
import com.valvaro.bills.fragment.BillPaymentBillDetailsFragment;
import com.valvaro.bills.fragment.BillPaymentNoBillsDueFragment;
import com.valvaro.bills.fragment.BillPaymentSelectBillerFragment;
import com.valvaro.bills.network.module.ServiceModule;
import com.valvaro.bills.presenter.BillPaymentLandingPresenter;
import com.valvaro.bills.presenter.BillPaymentPresenter;

import dagger.Component;

@Component(dependencies = {MainComponent.class}, modules = {ServiceModule.class})
public interface BillPaymentComponent {
    // Returns the service from the component's provider; in BillPaymentComponentImpl that provider
    // is scoped, so repeated calls within one component share one instance.
    BillPaymentService getBillManager();

    void injectBillDetailsFragment(BillPaymentBillDetailsFragment billPaymentBillDetailsFragment);

    void injectBillPaymentFragment(BillPaymentPresenter billPaymentPresenter);

    // Despite the method name, the argument is the landing presenter, not a fragment.
    void injectBillPaymentOrderFragment(BillPaymentLandingPresenter billPaymentLandingPresenter);

    void injectBrowser(BillPaymentBrowser billPaymentBrowser);

    void injectConvenienceFeesDialog(BillPaymentConvenienceFeesDialog billPaymentConvenienceFeesDialog);

    void injectNoBillsDueFragment(BillPaymentNoBillsDueFragment billPaymentNoBillsDueFragment);

    void injectReviewActivity(BillPaymentReviewActivity billPaymentReviewActivity);

    void injectSelectBillerFragment(BillPaymentSelectBillerFragment billPaymentSelectBillerFragment);
}
