/*
 * Mosby view state for the product detail screen. The model set through setProductDetail is
 * parceled under deliver_product_detail_data on save and unwrapped on restore. apply shows it only
 * when its specification numbers are set.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.view.ProductDetailView;

import org.parceler.Parcels;

public class ProductDetailViewState implements RestorableViewState<ProductDetailView> {

    private BullionProductDetailModel productDetail;

    public void setProductDetail(BullionProductDetailModel productDetail) {
        this.productDetail = productDetail;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        if (productDetail != null) {
            bundle.putParcelable("deliver_product_detail_data",
                    Parcels.wrap(BullionProductDetailModel.class, productDetail));
        }
    }

    @Override
    public RestorableViewState<ProductDetailView> restoreInstanceState(Bundle bundle) {
        ProductDetailViewState viewState = this;
        if (bundle != null && bundle.containsKey("deliver_product_detail_data")) {
            productDetail = Parcels.unwrap(bundle.getParcelable("deliver_product_detail_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(ProductDetailView view, boolean retained) {
        // All three values, locker balance, product weight and product charge, must differ from
        // 0.0. A weight of exactly 0.0 keeps saved data off screen. The tests are exact
        // floating-point comparisons, so any tiny non-zero value counts as set.
        if (productDetail != null
                && productDetail.productSpecifications.lockerBalance != 0.0
                && productDetail.productSpecifications.productWeight != 0.0
                && productDetail.productSpecifications.productCharge != 0.0) {
            view.showData(productDetail);
        }
    }
}
