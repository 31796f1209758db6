/*
 * Loads the bill payment landing data and flattens it into the typed list of rows that the landing
 * screen renders. It also starts the bill fetch, UBC fetch, pay and biller preference calls for
 * that screen. fetchData chains the landing request, the shared error transformer and
 * BuildLandingItemsFunc, which first shows the raw data on the view and then calls
 * buildLandingItems. The other calls run on the io scheduler, deliver on the Android main thread
 * and pass results to small Action1 classes. Each subscription is added to the inherited
 * subscriptions collection.
 */
package com.valvaro.bills.presenter;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.network.NetworkModule;
import com.valvaro.bills.R;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.AccountReference;
import com.valvaro.bills.data.BannerItem;
import com.valvaro.bills.data.Bill;
import com.valvaro.bills.data.BillPaymentLandingData;
import com.valvaro.bills.data.BillReference;
import com.valvaro.bills.data.CategoryGridItem;
import com.valvaro.bills.data.LandingHeaderItem;
import com.valvaro.bills.data.MyBillItem;
import com.valvaro.bills.data.NonDueBillItem;
import com.valvaro.bills.data.SuggestedBillerItem;
import com.valvaro.bills.view.BillPaymentLandingView;
import com.valvaro.bills.model.LandingItem;

import in.garmefen.mvp.lce.LcePresenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentLandingPresenter extends LcePresenter<BillPaymentLandingView, List<LandingItem>> {

  static final String TAG = BillPaymentLandingPresenter.class.getSimpleName();

  /**
   * Assigned from its provider by BillPaymentLandingPresenter_MembersInjector; the constructor
   * asks the module's injector to run that injection.
   */
  @javax.inject.Inject
  public BillPaymentService api;

  public BillPaymentLandingPresenter() {
    BillPaymentModule.getInstance().getInjector().injectBillPaymentOrderFragment(this);
  }

  /**
   * No cached landing data is offered; null is returned instead of an Observable, and saveData
   * below does the same.
   */
  @Override public Observable<List<LandingItem>> fetchCachedData() {
    return null;
  }

  @Override public Observable<Boolean> saveData(List<LandingItem> landingItems) {
    return null;
  }

  /**
   * The mapping step does two things: it updates the view with the raw landing data, and it
   * returns the list of rows.
   */
  @Override public Observable<List<LandingItem>> fetchData() {
    return api.getBillPaymentLanding()
        .compose(NetworkModule.errorTransformer())
        .map(BuildLandingItemsFunc.create(this));
  }

  @Override public boolean isEmpty(List<LandingItem> data) {
    return CollectionUtils.isEmptyList(data);
  }

  /**
   * Rows come in a fixed order: a banner row (type 0) if there are banners, then a header (type 4)
   * and a category grid (type 1) if there are categories, then one header and one row per bill.
   * Null input gives an empty list. Bill row types are 2 for a suggested biller, 6 for UBD, 3 for
   * postpaid with due days, 7 for UBC and 5 for any other bill.
   */
  List<LandingItem> buildLandingItems(BillPaymentLandingData billPaymentLandingData) {
    List<LandingItem> landingItemList = new ArrayList<>();
    if(billPaymentLandingData != null) {
      BannerItem bannerItem = new BannerItem();
      if (!CollectionUtils.isEmptyList(billPaymentLandingData.banners)){
        bannerItem.exploreOffers = billPaymentLandingData.banners;
        bannerItem.landingItemType = 0;
        landingItemList.add(bannerItem);
      }

      if(!CollectionUtils.isEmptyList(billPaymentLandingData.categories)){
        LandingHeaderItem landingHeaderItem = new LandingHeaderItem();
        landingHeaderItem.headerText = ZalretoApplication.getInstanceContext().getString(R.string.tz_header_grid_landing_billpayment);
        landingHeaderItem.landingItemType = 4;
        landingItemList.add(landingHeaderItem);

        CategoryGridItem categoryGridItem = new CategoryGridItem();
        categoryGridItem.billerCategoryList = billPaymentLandingData.categories;
        categoryGridItem.landingItemType = 1;
        landingItemList.add(categoryGridItem);
      }

      // A single header goes before the first bill; its text follows that bill's type
      boolean headerAdded = false;
      // Example: bills typed SUGGESTED, UBD, POSTPAID with dueDays "3", POSTPAID with empty
      // dueDays, and UBC give a suggested-billers header, then rows of types 2, 6, 3, 5 and 7.
      for(int i = 0; i < billPaymentLandingData.bills.size(); i++){
        Bill billItem = billPaymentLandingData.bills.get(i);
        if(!headerAdded){
          LandingHeaderItem landingHeaderItem = new LandingHeaderItem();
          // Type checks ignore case, so "suggested" also picks the suggested-billers header.
          if("SUGGESTED".equalsIgnoreCase(billItem.billType)){
            landingHeaderItem.headerText = ZalretoApplication.getInstanceContext().getString(R.string.tz_header_suggested_billers_landing_billpayment);
          } else{
            landingHeaderItem.headerText = ZalretoApplication.getInstanceContext().getString(R.string.tz_header_my_bills_landing_billpayment);
          }
          landingHeaderItem.landingItemType = 4;
          landingItemList.add(landingHeaderItem);
          headerAdded = true;
        }

        if("SUGGESTED".equalsIgnoreCase(billItem.billType)){
          SuggestedBillerItem suggestedBillerItem = new SuggestedBillerItem();
          suggestedBillerItem.billerName = billItem.billerName;
          suggestedBillerItem.billerCategory = billItem.category;
          suggestedBillerItem.companyId = billItem.companyId;
          suggestedBillerItem.billType = billItem.billType;
          suggestedBillerItem.landingItemType = 2;
          landingItemList.add(suggestedBillerItem);
        } else if ("UBD".equalsIgnoreCase(billItem.billType)){
          MyBillItem myBillItem = new MyBillItem();
          myBillItem.billerName = billItem.billerName;
          myBillItem.billerCategory = billItem.category;
          myBillItem.billAmount = billItem.amount;
          myBillItem.dueStatus = billItem.dueStatus;
          myBillItem.color = billItem.colour;
          myBillItem.billId = billItem.billId;
          myBillItem.accountId = billItem.accountId;
          myBillItem.billType = billItem.billType;
          myBillItem.productId = billItem.productId;
          myBillItem.billCategory = billItem.category;
          myBillItem.landingItemType = 6;
          landingItemList.add(myBillItem);
        } else if("POSTPAID".equalsIgnoreCase(billItem.billType) && !TextUtils.isEmpty(billItem.dueDays)){
          MyBillItem myBillItem = new MyBillItem();
          myBillItem.billerName = billItem.billerName;
          myBillItem.billerCategory = billItem.category;
          myBillItem.billAmount = billItem.amount;
          myBillItem.dueStatus = billItem.dueStatus;
          myBillItem.color = billItem.colour;
          myBillItem.billId = billItem.billId;
          myBillItem.accountId = billItem.accountId;
          myBillItem.billType = billItem.billType;
          myBillItem.productId = billItem.productId;
          myBillItem.billCategory = billItem.category;
          myBillItem.landingItemType = 3;
          landingItemList.add(myBillItem);
        } else {
          // Unlike MyBillItem, this row carries companyId but no colour.
          NonDueBillItem nonDueBillItem = new NonDueBillItem();
          nonDueBillItem.billerName = billItem.billerName;
          nonDueBillItem.billerCategory = billItem.category;
          nonDueBillItem.dueStatus = billItem.dueStatus;
          nonDueBillItem.billId = billItem.billId;
          nonDueBillItem.companyId = billItem.companyId;
          nonDueBillItem.accountId = billItem.accountId;
          nonDueBillItem.billType = billItem.billType;
          nonDueBillItem.productId = billItem.productId;
          nonDueBillItem.billCategory = billItem.category;
          nonDueBillItem.billAmount = billItem.amount;
          if("UBC".equalsIgnoreCase(billItem.billType)){
            nonDueBillItem.landingItemType = 7;
          } else {
            nonDueBillItem.landingItemType = 5;
          }
          landingItemList.add(nonDueBillItem);
        }
      }
    }
    return landingItemList;
  }

  /**
   * billId is what gets requested; callbackBillId is what the view receives with the result. A
   * null or empty billId skips the request and reports an IllegalArgumentException as a load
   * error.
   */
  public void fetchBill(String billId, String callbackBillId){
    if(!TextUtils.isEmpty(billId)) {
      subscriptions.add(api.getBill(billId)
          .compose(NetworkModule.errorTransformer())
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(BillFetchSuccessAction.create(this, callbackBillId),
              BillFetchErrorAction.create(this)));

    } else {
      if(getView() != null){
        getView().showLoadError(new IllegalArgumentException());
      }
    }
  }

  /**
   * accountId and companyId must both be non-empty; they are sent as an AccountReference to the
   * UBC fetch. billId is never sent and only goes to the success callback. If either id is empty,
   * the view gets a load error at once.
   */
  public void payBillWithCallback(String accountId, String companyId, String billId){
    if(!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(companyId)) {
      AccountReference accountReference = new AccountReference();
      accountReference.accountId = accountId;
      accountReference.companyId = companyId;

      subscriptions.add(api.fetchUbcBill(accountReference)
          .compose(NetworkModule.errorTransformer())
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(BillPaySuccessAction.create(this, billId),
              BillPayErrorAction.create(this)));
    } else {
      if(getView() != null){
        getView().showLoadError(new IllegalArgumentException());
      }
    }
  }

  /**
   * Posts to the v5 pay route without checking billId; on success the BillPaymentDetails go to
   * showBillPaymentResult.
   */
  public void fetchBillPayment(String billId) {
    BillReference billReference = new BillReference();
    billReference.billId = billId;
    subscriptions.add(api.payBillV5(billReference)
        .compose(NetworkModule.errorTransformer())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(BillPaymentSuccessAction.create(this),
            BillPaymentErrorAction.create(this)));
  }

  /**
   * Only accountId goes into the PUT path; position is not sent. On success it is handed back to
   * the view's showPosition.
   */
  public void updateBillerPreference(String accountId, int position) {
    subscriptions.add(api.setBillerPreference(accountId).compose(NetworkModule.errorTransformer())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(BillerPreferenceSuccessAction.create(this, position),
            BillerPreferenceErrorAction.create(this)));
  }
}
