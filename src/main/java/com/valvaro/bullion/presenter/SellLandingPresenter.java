/*
 * Drives the sell landing screen. It fetches the landing model from the server, treats the
 * response as empty when there is no vendor or the first vendor lacks conversion box data, and
 * shows the first vendor's deposit methods and locker info.
 */
package com.valvaro.bullion.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.api.BullionSellLandingService;
import com.valvaro.bullion.model.BullionSellLandingModel;
import com.valvaro.bullion.view.SellLandingView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.NoSuchElementException;

public class SellLandingPresenter extends LandingPresenter<SellLandingView, BullionSellLandingModel, BullionSellLandingModel.VendorData>  {

    private static final String logTag = SellLandingPresenter.class.getSimpleName();
    private final BullionSellLandingService repository;

    public SellLandingPresenter(SchedulerProvider schedulerProvider, BullionSellLandingService repository) {
        super(schedulerProvider, repository);
        this.repository = repository;
    }

    @Override
    public Observable<BullionSellLandingModel> fetchData() {
        repository.getUtilities().log(logTag, "Fetching sell landing data from server");
        return repository.fetchSellLanding().subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread());
    }

    @Override
    public boolean isEmpty(BullionSellLandingModel model) {
        // Only the first vendor is checked, so later vendors may lack conversion box data.
        return model == null || StringUtils.isEmptyList(model.vendorData) ||
                model.vendorData.get(0).conversionBoxData == null;
    }

    public void showSellLanding(BullionSellLandingModel model) {
        // The base class gets the whole vendor list, but the deposit methods and locker item come
        // only from the first vendor.
        super.showContent(model, model.vendorData);
        if (isViewAttached()) {
            BullionSellLandingModel.VendorData data = model.vendorData.get(0);
            // With no deposit methods the view shows its empty state, yet the locker item below is
            // still shown.
            if (StringUtils.isEmptyList(data.depositMethods)) {
                getView().showEmpty(new NoSuchElementException("No Deposit Method Exception"));
            } else {
                getView().showDepositMethods(data.depositMethodTitle, data.depositMethods);
            }

            getView().showLockerItem(data.lockerInfo);
        }
    }

}
