/*
 * An LCE presenter that loads product details for the request given to setRequest. It turns the
 * response into view calls: images, details, specifications, price and buy-button visibility.
 * setRequest must be called before fetchData and fetchAddress, since both read the request.
 * fetchAddress looks up saved addresses for the same company to choose between showing an address
 * and showing the buy button. Cached loading and saving return null.
 */
package com.valvaro.bullion.presenter;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.bullion.api.BullionProductDetailService;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;
import com.valvaro.bullion.view.ProductDetailView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailPresenter extends LcePresenter<ProductDetailView, BullionProductDetailModel> {

    private static final String logTag = ProductDetailPresenter.class.getSimpleName();
    private final BullionProductDetailService repository;
    private BullionProductDetailRequest request;

    public ProductDetailPresenter(SchedulerProvider schedulerProvider, BullionProductDetailService repository) {
        super(schedulerProvider);
        this.repository = repository;
    }

    public void setRequest(BullionProductDetailRequest request) {
        this.request = request;
    }

    @Override
    public Observable<BullionProductDetailModel> fetchData() {
        // Without a request, this logs and returns null instead of an Observable.
        if (request != null) {
            // The fetch runs on the io scheduler and results are delivered on the main thread.
            return repository.fetchProductDetail(request).subscribeOn(Schedulers.io()).observeOn(Schedulers.mainThread());
        } else {
            Logger.log(logTag, "Product Detail request not set");
        }
        return null;
    }

    @Override
    public Observable<BullionProductDetailModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BullionProductDetailModel model) {
        return null;
    }

    @Override
    public boolean isEmpty(BullionProductDetailModel model) {
        // Despite its name, valid holds the "empty" result. A null model therefore counts as
        // empty.
        boolean valid = true;
        if (model != null) {
            BullionProductDetailModel.ProductSpecifications productSpecifications = model.productSpecifications;
            // The model counts as not empty only if specifications exist, every numeric field is
            // non-zero, and maxQuantity is not below minQuantity; for example min 5 and max 1 makes it
            // empty.
            valid = false;
            // Example: lockerBalance 0 with every other field set still makes the model empty.
            if (model.productSpecifications == null ||
                    productSpecifications.lockerBalance == 0 ||
                    productSpecifications.productWeight == 0 ||
                    productSpecifications.productCharge == 0 ||
                    productSpecifications.minQuantity == 0 ||
                    productSpecifications.maxQuantity == 0 ||
                    productSpecifications.maxQuantity < productSpecifications.minQuantity) {
                valid = true;
            }
        }
        return valid;
    }

    public void showProductDetails(BullionProductDetailModel model) {
        if (isViewAttached()) {
            // A missing image list hides the details section.
            if (!StringUtils.isEmptyList(model.productImages)) {
                getView().showImages(model.productImages);
            } else getView().hideDetails();

            if (!StringUtils.isEmptyList(model.productDetails)) {
                getView().showDetails(model.productDetails);
            }

            BullionProductDetailModel.ProductSpecifications productSpecifications = model.productSpecifications;
            if (productSpecifications != null) {
                getView().showSpecifications(productSpecifications);

                // Example: lockerBalance 2 with productWeight 5 hides the buy button, yet the
                // price line below is still shown.
                if (productSpecifications.lockerBalance < productSpecifications.productWeight) {
                    getView().hideBuyButton();
                }

                getView().showPrice(productSpecifications.lockerBalance, productSpecifications.productName);
            }
        }
    }

    public void fetchAddress() {
        // If subscriptions is null, nothing is requested and the view gets no callback.
        if (subscriptions != null) {
            Map<String, String> map = new HashMap<>();
            // Reads request.companyId, so this throws if setRequest was never called.
            map.put("company_id", request.companyId);
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(repository.getApi().
                    getAddresses(map)).subscribe(
                    address -> {
                        if (isViewAttached()) {
                            // A null address and a failed call both fall back to showing the buy
                            // button.
                            if (address != null) {
                                getView().showAddress(address);
                            } else {
                                getView().showBuyButton();
                            }
                        }
                    }, throwable -> {
                        if (isViewAttached()) {
                            getView().showBuyButton();
                        }
                    }));
        }
    }

}
