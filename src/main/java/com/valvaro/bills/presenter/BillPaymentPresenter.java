/*
 * Loads one biller's details for the biller screen and starts the bill fetch and pay calls from
 * it. setCompanyId has to be called before fetchData runs, because the company id is only read
 * there, into the details path. payBill sends its results to PayBillSuccessAction and
 * PayBillErrorAction, while fetchBill handles its results in an inline subscriber. In both,
 * network work runs on the io scheduler, results arrive on the Android main thread, and the view
 * is touched only when attached.
 */
package com.valvaro.bills.presenter;

import com.zalreto.utilities.Logger;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillReference;
import com.valvaro.bills.data.BillerAuthentication;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.view.CategoryBillerView;

import com.zalreto.network.NetworkModule;

import in.garmefen.mvp.lce.LcePresenter;

import rx.Observable;

public class BillPaymentPresenter extends LcePresenter<CategoryBillerView, CategoryBiller> {

  static final String TAG = BillPaymentPresenter.class.getSimpleName();

  /**
   * Package-private so that BillPaymentPresenter_MembersInjector can assign it directly.
   */
  @javax.inject.Inject
  BillPaymentService api;
  private String companyId;

  public BillPaymentPresenter() {
    BillPaymentModule.getInstance().getInjector().injectBillPaymentFragment(this);
  }

  public void setCompanyId(String companyId){ this.companyId = companyId; }

  @Override public Observable<CategoryBiller> fetchCachedData() {
    return null;
  }

  @Override public Observable<Boolean> saveData(CategoryBiller biller) {
    return null;
  }

  /**
   * Only a null biller counts as empty; any non-null biller is treated as content.
   */
  @Override public boolean isEmpty(CategoryBiller biller) {
    return biller == null;
  }

  @Override public Observable<CategoryBiller> fetchData() {
    return api.getBillerDetails(companyId).compose(NetworkModule.errorTransformer());
  }

  public void payBill(String billId) {
    BillReference billReference = new BillReference();
    billReference.billId = billId;
    subscriptions.add(api.payBillV5(billReference)
        .compose(NetworkModule.errorTransformer())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(PayBillSuccessAction.create(this),
            PayBillErrorAction.create(this)));
  }

  /**
   * Errors are logged and shown with showFetchError; each response is passed unchanged to
   * showBillDetails.
   */
  public void fetchBill(BillerAuthentication billerAuthentication) {
    subscriptions.add(api.fetchBill(billerAuthentication)
        .compose(NetworkModule.errorTransformer())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new rx.Subscriber<BillFetchResponse>() {
          // Completion needs no action, because the view is updated in onNext or onError.
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            Logger.logError(TAG, e);
            if (getView() != null) {
              getView().showFetchError(e);
            }
          }

          @Override public void onNext(BillFetchResponse billFetchResponse) {
            if (getView() != null) {
              getView().showBillDetails(billFetchResponse);
            }
          }
        }));
  }

}
